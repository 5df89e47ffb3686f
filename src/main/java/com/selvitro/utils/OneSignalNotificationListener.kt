/*
 * Turns each incoming notification into a system notification of the app's own, reading the title,
 * message, image URL and JSON payload from it and dropping "sale" notifications while the app
 * reports pro. When an image URL is present, ImageLoadTask downloads the image in the background,
 * and its onPostExecute calls showNotification with the bitmap. Otherwise h calls showNotification
 * directly with a null bitmap. showNotification maps the payload's "type" to extras on a
 * SplashActivity intent, wraps that in a PendingIntent, creates the channel on Android O and
 * later, and posts the notification. Exceptions in these paths are printed and swallowed.
 */
package com.selvitro.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri

import com.selvitro.activity.SplashActivity
import com.selvitro.application.MyApplication
import com.selvitro.base.CoroutineAsyncTask
import com.selvitro.retrofit.RetrofitHelper
import com.storystar.story.maker.creator.R

import java.io.IOException

import org.json.JSONObject

import unnamed.Constants
import unnamed.e9
import unnamed.g9
import unnamed.n76
import unnamed.s86

class OneSignalNotificationListener : n76() {
    /**
     * Used both as the channel id for the g9 builder and for the NotificationChannel created on O
     * and later. Changing it makes a new channel rather than editing an existing one.
     */
    var channelId = "notification_details"

    /**
     * Returns false only for a "sale" type while the app is pro. Every other path returns true,
     * including a caught exception. With an image, it returns before the download finishes.
     */
    @SuppressLint("NewApi", "WrongConstant")
    override fun h(notification: s86): Boolean {

        try {
            val newPackageName =
                packageName.replace("\\.".toRegex(), "_")
                    .toLowerCase();

            notification.a.a()

            val title: String
            val message: String
            val imageUrl: String?

            title = notification.a.d
            message = notification.a.e
            imageUrl = notification.a.i

            var type = ""
            // type stays empty when the payload is null or has no "type" key.
            if (notification.a.f != null && notification.a.f.has("type"))
                type = notification.a.f.getString("type")

            // Sale notifications are not shown to pro users
            if (type == "sale"){
                if (MyApplication.getInstance().isPro()){
                    return false
                }
            }

            // An empty URL counts as no image, so the notification is posted at once without a
            // bitmap.
            if (imageUrl != null && imageUrl.length > 0) {
                ImageLoadTask(
                    notification,
                    title,
                    message,
                    imageUrl,
                    notification.a.f,
                ).execute()
            } else {
                showNotification(
                    title,
                    message,
                    notification.a.f,
                    null,
                    notification
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    fun showNotification(
        title: String?,
        message: String?,
        data: JSONObject?,
        bitmap: Bitmap?,
        notification: s86
    ) {
        try {
            val intent: Intent

            // The type is read again from notification.a.f rather than from data, though both
            // callers pass that same object as data.
            var type = ""
            if (notification.a.f != null && notification.a.f.has("type"))
                type = notification.a.f.getString("type")

            // For example, {"type":"category","categoryId":"7","categoryName":"Art"} yields
            // activityName MainActivity, catId 7, an empty subCatId and name Art. A missing key
            // makes getString throw, and the outer catch then swallows it, so nothing is posted.
            // Unknown or empty types open SplashActivity with no extras.
            when (type) {

                "category" -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                    intent.putExtra("activityName", "MainActivity")
                    intent.putExtra("catId", data!!.getString("categoryId"))
                    intent.putExtra("subCatId", "")
                    intent.putExtra("name", data.getString("categoryName"))
                }

                "subcategory" -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                    intent.putExtra("activityName", "MainActivity")
                    intent.putExtra("catId", "")
                    intent.putExtra("subCatId", data!!.getString("SubCategoryId"))
                    intent.putExtra("name", data.getString("SubCategoryName"))
                }

                "pro" -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                    intent.putExtra("activityName", "ProActivity")
                }

                "search" -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                    intent.putExtra("activityName", "search")
                    // The tag extra is added only when it is non-empty, so the intent carries no
                    // "tag" key otherwise.
                    if (data!!.has("tag") && data.getString("tag").length>0)
                        intent.putExtra("tag", data.getString("tag"))
                }

                else -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                }
            }


            intent.action = Constants.NOTIFICATION_ACTION
            // The request code is the current time truncated to Int. PendingIntents whose intents
            // differ only in extras would otherwise match and reuse the older extras.
            val contentIntent = PendingIntent.getActivity(applicationContext,
                System.currentTimeMillis().toInt(),
                intent,
                defaultFlags)

            val defaultRingtoneUri: Uri = RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = g9(applicationContext, channelId)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O. Recreating an existing id does nothing harmful,
            // so this runs on every notification, attaching the default sound with default
            // AudioAttributes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val notificationChannel: NotificationChannel?
                notificationChannel = NotificationChannel(channelId,
                    "tag",
                    NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.description = ""
                notificationChannel.enableVibration(true)
                val att: AudioAttributes = AudioAttributes.Builder().build()
                notificationChannel.setSound(defaultRingtoneUri, att)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Both branches set the same title, text, icons, sound, flag and content intent. Only
            // this one adds the e9 object carrying the downloaded image.
            if (bitmap != null) {
                notificationBuilder.d(title)
                notificationBuilder.c(message)
                notificationBuilder.j = 1

                notificationBuilder.g(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher
                    )
                )
                notificationBuilder.v.icon = R.drawable.ic_noti_small

                // Receives the bitmap, plus title and message passed through g9.b, before j
                // attaches it to the builder.
                val bigPictureStyle = e9()
                bigPictureStyle.e = bitmap
                bigPictureStyle.b_3 = g9.b(title)
                bigPictureStyle.c = g9.b(message)
                bigPictureStyle.d = true
                notificationBuilder.j(bigPictureStyle)
                notificationBuilder.i(defaultRingtoneUri)
                notificationBuilder.e(-0x1)

                notificationBuilder.f(16, true)
                notificationBuilder.g = contentIntent

            } else {
                notificationBuilder.d(title)
                notificationBuilder.c(message)
                notificationBuilder.j = 1

                notificationBuilder.g(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher
                    )
                )
                notificationBuilder.v.icon = R.drawable.ic_noti_small

                notificationBuilder.i(defaultRingtoneUri)
                notificationBuilder.e(-0x1)

                notificationBuilder.f(16, true)
                notificationBuilder.g = contentIntent
            }

            // The id also comes from the clock, so each post normally appears as a separate
            // notification instead of replacing the last one.
            notificationManager.notify(System.currentTimeMillis().toInt(),
                notificationBuilder.a())

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Inner so that onPostExecute can reach the outer showNotification. It keeps the values read
     * in h until the download ends.
     */
    internal inner class ImageLoadTask(
        val notification: s86,
        var title: String,
        var message: String,
        var imageUrl: String,
        var data: JSONObject?
    ) :
        CoroutineAsyncTask<Void?, Void?, Bitmap?>() {

        override fun doInBackground(vararg voids: Void?): Bitmap? {
            try {
                // Runs inside doInBackground, so a blocking download does not hold up h, which has
                // already returned.
                val response = RetrofitHelper().getApi().downloadFile(imageUrl).b()

                if (response != null && response.a()) {
                    val body = response.b
                    if (body != null) {
                        val inputStream = body.b()

                        // use closes the stream after decoding. decodeStream gives null for data
                        // it cannot decode, which leads to a notification without a picture.
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                        return bitmap
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // A failed response, a missing body or an IOException all end here with null. Other
            // exception types are not caught in this method.
            return null
        }

        override fun onPreExecute() {}

        /**
         * Also reached with a null bitmap, so a failed download still posts the plain
         * notification.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            showNotification(
                title,
                message,
                data,
                bitmap,
                notification
            )
        }
    }

    companion object {
        /**
         * Passed as the PendingIntent flags, so no flag is set.
         */
        const val defaultFlags = 0
    }
}
