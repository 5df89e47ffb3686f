/*
 * Stand-in for the app's native-lib: ApiController.show() answers the request token that the
 * system property "grid.token" gives, or an empty string when none is set.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_telvivo_grid_utils_ApiController_show(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "grid.token"), (*env)->NewStringUTF(env, ""));
}
