/*
 * Opens StorySavedActivity on an empty file in the app's main directory and taps its share
 * buttons, reading each intent it starts from the Robolectric shadow. The three buttons tied to a
 * package are checked after those packages are registered with the shadow package manager; the
 * message button is checked through a chooser. The second test registers nothing, so the tap
 * starts nothing and the screen shows a not-installed text instead.
 */
package com.telvivo.grid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.screenshot.ScreenshotUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * The share buttons of the story-saved screen (job 9): each sends the saved file.
 */
@RunWith(AppTestRunner.class)
// Same sandbox as the other app tests: one JVM loads native-lib into one sandbox only.
public class StorySavedActivityTest {

    private Application app;
    private File story;
    private StorySavedActivity saved;

    @Before
    public void openSavedStory() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // createNewFile makes an empty file; only its path is needed, as the share intent carries
        // it as a file Uri.
        story = new File(ScreenshotUtils.getMainDirectory(app), "Grid Story Maker1.jpg");
        story.createNewFile();
        // The path is handed over in the "image" extra.
        saved = (StorySavedActivity) Host.start(new Intent(app, StorySavedActivity.class).putExtra("image", story.getAbsolutePath()));
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, enough for the activity to
     * find the package as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * getNextStartedActivity takes the intent from the queue, so calls in a row each see the
     * intent of their own button.
     */
    private Intent shareOf(int button) {
        saved.findViewById(button).performClick();
        return shadowOf(saved).getNextStartedActivity();
    }

    private void assertSendsStory(Intent share, String packageName) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(packageName, share.getPackage());
        // The stream is compared with the plain file Uri of the saved story.
        assertEquals(Uri.fromFile(story), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void eachShareButtonSendsTheStory() {
        install("com.instagram.android");
        install("com.facebook.katana");
        install("com.whatsapp");
        assertSendsStory(shareOf(R.id.imageView_insta), "com.instagram.android");
        assertSendsStory(shareOf(R.id.imageView_fb), "com.facebook.katana");
        assertSendsStory(shareOf(R.id.imageView_wp), "com.whatsapp");

        // The message button names no package; its send intent sits in the chooser's EXTRA_INTENT.
        Intent chooser = shareOf(R.id.imageView_message);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsStory(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
    }

    @Test
    public void anAppThatIsNotInstalledIsNamedInsteadOfOpened() {
        // Without the package installed nothing is started.
        assertNull(shareOf(R.id.imageView_wp));
        // Idling for one second lets the posted message appear before it is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(Host.shownText(saved.getWindow().getDecorView(), "WhatsApp is not installed."));
    }
}
