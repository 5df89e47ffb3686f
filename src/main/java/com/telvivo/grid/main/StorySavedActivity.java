/*
 * Shows a saved story image taken from the "image" extra, with buttons that pass its path to the
 * Instagram, Facebook, WhatsApp or general share helpers, plus a native ad when one is available.
 * On creation it shows a "Story saved." snackbar, counts the save toward rating prompts and
 * displays the message stored under "hashTag". Back, home and the snackbar's Check action each
 * send the ACTION_CHECK_COUNT broadcast; Check also sends ACTION_SAVED before finishing.
 */
package com.telvivo.grid.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivityStorySavedBinding;
import com.telvivo.grid.utils.Constants;

public class StorySavedActivity extends BaseActivity {

    ActivityStorySavedBinding binding;
    private String imagePath = "";

    private void initViews() {
        // The launching intent must carry extras, since getExtras() returns null without them; a
        // missing "image" key gives an empty path.
        imagePath = getIntent().getExtras().getString("image", "");
        setSupportActionBar(binding.includeToolBar.toolBarMain);
        binding.includeToolBar.layoutTabs.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_home_24);
        getSupportActionBar().setTitle("");

        try {
            // An exception while starting the load is caught, so the share buttons are still
            // wired.
            Glide.with(activity).load(imagePath).apply(new RequestOptions()).into(binding.imageViewPreview);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.imageViewInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToInstagram(binding.getRoot(), "Subject", "Instagram Share", imagePath);
            }
        });

        binding.imageViewFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToFacebook(binding.getRoot(), "Facebook Share", imagePath);
            }
        });

        binding.imageViewWp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWhatsApp(binding.getRoot(), "WhatsApp Share", imagePath);
            }
        });

        binding.imageViewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToAll(binding.getRoot(), "Share to", imagePath);
            }
        });

        try {
            // The ad is loaded only when MyApplication holds a facebookAdUtils instance.
            if (MyApplication.getMyApplication().facebookAdUtils != null) {
                MyApplication.getMyApplication().facebookAdUtils.loadNativeAd(binding.includeNativeAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts saved stories once APP_OPEN_COUNT is above 0. A stored negative count is reset to 0
     * before incrementing. On reaching 2, 6 or 10, it sets RATE_VISIBILITY true and
     * ACTION_TEMP_RATE_CLICK false. Example: a stored 5 becomes 6 and sets both flags; the next
     * save, 7, sets neither.
     */
    private void shareRateCount() {
        try {
            if (storeUserData.getInt("APP_OPEN_COUNT") > 0) {
                int u_count = storeUserData.getInt("STORY_SAVED_COUNT");
                if (u_count < 0) {
                    u_count = 0;
                }
                u_count += 1;
                storeUserData.setInt("STORY_SAVED_COUNT", u_count);

                if (u_count == 2 || u_count == 6 || u_count == 10) {
                    storeUserData.setBoolean("ACTION_TEMP_RATE_CLICK", false);
                    storeUserData.setBoolean("RATE_VISIBILITY", true);
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    private void showSnackBar() {
        try {
            final Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), "Story saved.", Snackbar.LENGTH_LONG);
            // Insets the snackbar 20 pixels on every side; the cast expects the snackbar view to
            // use FrameLayout layout params.
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.leftMargin = 20;
            params.topMargin = 20;
            params.rightMargin = 20;
            params.bottomMargin = 20;
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.getView().setLayoutParams(params);
            snackbar.getView().setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.drawable_snackbar_back, null));
            // Check sends ACTION_SAVED, then ACTION_CHECK_COUNT, and closes this screen.
            snackbar.setAction("Check", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setAction(Constants.ACTION_SAVED);
                    sendBroadcast(i);

                    Intent j = new Intent();
                    j.setAction(Constants.ACTION_CHECK_COUNT);
                    sendBroadcast(j);

                    snackbar.dismiss();
                    finish();
                }
            });
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Intent i = new Intent();
            i.setAction(Constants.ACTION_CHECK_COUNT);
            sendBroadcast(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initViews, which reads it throughout.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_story_saved);
        initViews();
        showSnackBar();
        shareRateCount();
        // Shows the on-save message that SplashActivity stored under "hashTag".
        binding.textViewShare.setText(storeUserData.getString("hashTag"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home sends ACTION_CHECK_COUNT and finishes directly instead of going through
        // onBackPressed.
        if (id == android.R.id.home) {
            Intent i = new Intent();
            i.setAction(Constants.ACTION_CHECK_COUNT);
            sendBroadcast(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
