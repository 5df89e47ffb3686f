/*
 * Handles each incoming OneSignal push by posting its own system notification.
 * onNotificationProcessing reads title, body and bigPicture from the payload; when an image URL is
 * present, LoadDataTask downloads and decodes it off the main thread and then calls
 * sendNotification, otherwise sendNotification runs at once with no bitmap. sendNotification
 * creates the channel on Android O and later, builds a high-priority notification that opens
 * MainActivity with ACTION_NOTIFICATION, and posts it.
 */
package com.telvivo.grid.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.telvivo.grid.R;
import com.telvivo.grid.main.MainActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationExtenderBareBonesExample extends NotificationExtenderService {
    /**
     * Used both when creating the channel and in the builder; on Android O and later the two must
     * match for the notification to show.
     */
    String notificationChannelId = "notification_details";

    private static void initChannels(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
    }


    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        try {
            Log.d("TestData", "OneSignalNotification Data : " + notification.payload.toJSONObject().toString());
            String title = notification.payload.title;
            String message = notification.payload.body;
            String imageUrl = notification.payload.bigPicture;
            // An empty string is treated like a missing URL.
            if (imageUrl != null && imageUrl.length() > 0) {
                // download image from url
                LoadDataTask task = new LoadDataTask(notification, title, message, imageUrl);
                task.execute();
            } else {
                // send local notification
                sendNotification(title, message, null, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // restoring is set both on this error path and on the success path in
            // sendNotification.
            notification.restoring = true;
        }
        // Returns true on every path, including after an exception.
        return true;
    }

    private void sendNotification(String title, String message, Bitmap bitmap, OSNotificationReceivedResult osNotification) {
        try {

            if (bitmap != null) {
                Log.d("TestData", "OneSignalNotification onPost : NOT NULL");
            } else {
                Log.d("TestData", "OneSignalNotification onPost : NULL");
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setAction(Constants.ACTION_NOTIFICATION);
            // The request code is the current time cast to int, which keeps the low 32 bits;
            // distinct codes give each notification its own PendingIntent instead of reusing an
            // earlier one. Flags are 0.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(),
                    intent, 0);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Created on every call, before the builder is used; the channel carries high
                // importance, vibration and the default notification sound.
                NotificationChannel channel = new NotificationChannel(notificationChannelId,
                        "tag",
                        android.app.NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("");
                channel.enableVibration(true);
                channel.setSound(notificationSound, new AudioAttributes.Builder().build());

                notificationManager.createNotificationChannel(channel);
            }


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), notificationChannelId);
            // With a bitmap the expanded view uses BigPictureStyle, showing the image with the
            // title and the message as summary; otherwise the same settings are applied without a
            // style.
            if (null != bitmap) {
                notificationBuilder.setContentTitle(title)
                        .setContentText(message).setPriority(Notification.PRIORITY_HIGH)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_noti_small)
                        .setStyle(new NotificationCompat.BigPictureStyle().
                                bigPicture(bitmap)
                                .setBigContentTitle(title)
                                .setSummaryText(message))
                        .setSound(notificationSound).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(contentIntent);
            } else {
                notificationBuilder.setContentTitle(title)
                        .setContentText(message).setPriority(Notification.PRIORITY_HIGH)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_noti_small)
                        .setSound(notificationSound).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(contentIntent);

            }
            Notification notification = notificationBuilder.build();
            // The id is also derived from the current time, so each push is posted as a separate
            // notification rather than replacing the previous one.
            notificationManager.notify((int) System.currentTimeMillis(), notification);

            osNotification.restoring = true;

        } catch (Exception e) {
            Log.d("TestData", "OneSignalNotification Error : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so onPostExecute can call the enclosing service's sendNotification.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Bitmap> {
        private String title = "";
        private String message = "";
        private String imageUrl = "";
        private OSNotificationReceivedResult notification;

        public LoadDataTask(OSNotificationReceivedResult notification, String title, String message, String imageUrl) {
            this.title = title;
            this.message = message;
            this.imageUrl = imageUrl;
            this.notification = notification;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // A malformed URL throws MalformedURLException, a subclass of IOException, so it
                // lands in the catch below.
                URL url = new URL(imageUrl);

                // The connection is wrapped for Firebase Performance network monitoring. The input
                // stream and the connection are closed after decoding.
                HttpURLConnection myConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                myConnection.setDoInput(true);
                myConnection.connect();
                try (InputStream input = myConnection.getInputStream()) {
                    // decodeStream returns null for data it cannot decode, which leads to the same
                    // no-picture path as a failed download.
                    return BitmapFactory.decodeStream(input);
                } finally {
                    myConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A null bitmap still reaches onPostExecute, so the notification is posted without
                // the big picture.
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("TestData", "OneSignalNotification onPre : ");
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            sendNotification(title, message, result, notification);

        }
    }
}
