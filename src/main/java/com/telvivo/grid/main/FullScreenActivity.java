package com.telvivo.grid.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.telvivo.grid.R;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivityFullScreenBinding;

import java.io.File;

/**
 * Shows one saved story, the file at extra "path", in a zoomable view.
 */
public class FullScreenActivity extends BaseActivity {

    ActivityFullScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_full_screen);
        // The caller must pass extras and a "path"; getExtras() is null without them.
        String path = getIntent().getExtras().getString("path", "");
        try {
            // Only exceptions thrown by this call are caught here; Glide itself loads the image
            // asynchronously.
            Glide.with(activity).load(new File(path)).into(binding.imageViewLarge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Its openers start it with a fade, so it closes the same way.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
