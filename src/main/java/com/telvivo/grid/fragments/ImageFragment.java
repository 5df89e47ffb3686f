/*
 * Displays one image file, whose path is passed in the arguments under "image", and opens
 * FullScreenActivity with that path on a single tap. newInstance stores the path; onCreateView
 * inflates the layout and calls initViews, which loads the file with Glide and attaches a
 * CustomTouchListener to the root view. The listener changes the root's shadow while it is pressed
 * and passes each event to a GestureDetector, whose confirmed single tap starts the full-screen
 * screen with a fade.
 */
package com.telvivo.grid.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvivo.grid.R;
import com.telvivo.grid.databinding.FragmentImageBinding;
import com.telvivo.grid.main.FullScreenActivity;
import com.telvivo.grid.utils.Utils;

import java.io.File;

public class ImageFragment extends Fragment {

    FragmentImageBinding binding;
    private boolean shouldClick = true;
    /**
     * Stays empty until initViews reads the argument; it is later sent as the "path" extra.
     */
    private String capturedImage = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        try {
            // Arguments exist only when the fragment is created through newInstance; without them
            // this throws, the outer catch swallows it, and nothing is loaded.
            capturedImage = getArguments().getString("image");

            try {
                binding.imageViewLarge.setSelected(true);

                // Caps the decoded size at 70% of each screen dimension with aspect kept by
                // fitCenter; for example, a 1080×1920 screen gives at most 756×1344.
                Glide.with(getActivity())
                        .load(new File(capturedImage))
                        .apply(new RequestOptions()
                                .fitCenter()
                                .override((int) (0.7 * Utils.getScreenWidth(getActivity())), (int) (0.7 * Utils.getScreenHeight(getActivity()))))
                        .into(binding.imageViewLarge);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //SET CLICK LISTENER
            try {
                binding.getRoot().setOnTouchListener(new CustomTouchListener());

                //SET DROP SHADOW
                Utils.setDefaultShadow(binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ImageFragment newInstance(String image) {
        Bundle bundle = new Bundle();
        bundle.putString("image", image);

        //CREATE INSTANCE
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setArguments(bundle);

        return imageFragment;
    }

    public void resetImageZoom() {
        getActivity();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false);
        initViews();
        return binding.getRoot();
    }

    public class CustomTouchListener implements View.OnTouchListener {

        GestureDetector gestureDetector = null;

        public CustomTouchListener() {
            gestureDetector = new GestureDetector(getActivity(), new ClickGesture());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Press raises the shadow; release or cancel restores the default one.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        Utils.setShadow(binding.getRoot());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        Utils.setDefaultShadow(binding.getRoot());
                    break;
            }
            // Every event, not only down and up, goes to the detector so it can tell a single tap
            // from other gestures.
            return gestureDetector.onTouchEvent(event);
        }

        class ClickGesture extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Runs only after the double-tap timeout passes with no second tap, then opens the
                // full-screen view with fade transitions.
                startActivity(new Intent(getActivity(), FullScreenActivity.class).putExtra("path", capturedImage));
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            }

        }
    }
}
