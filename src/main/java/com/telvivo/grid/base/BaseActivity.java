package com.telvivo.grid.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.io.File;

/**
 * Base of the app's activities: sets activity and storeUserData before a subclass's onCreate body
 * runs, and shares a saved image to Instagram, Facebook, WhatsApp or any app.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Both stay null until BaseActivity.onCreate has run; a subclass may use them only after its
     * super.onCreate call.
     */
    public Activity activity;
    public StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(this);
    }

    /**
     * A file Uri is used as is; MyApplication sets a VM policy without file-Uri detection, and the
     * manifest declares no FileProvider.
     */
    private Intent getImageShareIntent(String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The image type is not checked against the file, so any path is sent as an image.
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return share;
    }

    /**
     * Sends the image to the one app given by packageName, or tells the user it is not installed.
     */
    private void shareToApp(View view, String packageName, String appName, Intent share) {
        try {
            // Checked first so a missing app brings a snackbar instead of a failed start.
            if (Utils.isAppInstalled(activity, packageName)) {
                share.setPackage(packageName);
                startActivity(share);
            } else {
                Utils.showSnackBar(activity, view, appName + " is not installed.");
            }
        } catch (Exception e) {
            // A failure here is only logged; the user sees nothing.
            e.printStackTrace();
        }
    }

    public void shareToInstagram(View view, String subject, String title, String path) {
        Intent share = getImageShareIntent(path);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TITLE, title);
        shareToApp(view, "com.instagram.android", "Instagram", share);
    }

    public void shareToFacebook(View view, String title, String path) {
        Intent share = getImageShareIntent(path);
        share.putExtra(Intent.EXTRA_TITLE, title);
        shareToApp(view, "com.facebook.katana", "Facebook", share);
    }

    public void shareToWhatsApp(View view, String title, String path) {
        Intent share = getImageShareIntent(path);
        share.putExtra(Intent.EXTRA_TITLE, title);
        shareToApp(view, "com.whatsapp", "WhatsApp", share);
    }

    public void shareToAll(View view, String title, String path) {
        try {
            // A chooser lets the user pick any app that takes the image. When none can, the catch
            // shows a snackbar.
            startActivity(Intent.createChooser(getImageShareIntent(path), title));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showSnackBar(activity, view, "No app found to share.");
        }
    }
}
