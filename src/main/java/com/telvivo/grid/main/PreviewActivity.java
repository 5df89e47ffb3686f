package com.telvivo.grid.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivityPreviewBinding;

/**
 * Shows the story picture the editor left in MyApplication.tempBitmap; back or a tap on the
 * picture closes it.
 */
public class PreviewActivity extends BaseActivity {

    ActivityPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_preview);
        // The bitmap is read once, when the screen is created; a later change to tempBitmap is not
        // shown until it is opened again.
        binding.imageViewLarge.setImageBitmap(MyApplication.getMyApplication().tempBitmap);
        binding.imageViewLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so a tap closes the screen with the same fade as
                // the back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The editor opens this screen with a fade, so it closes the same way.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
