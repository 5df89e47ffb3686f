/*
 * Shows the application's cached font entries in a two-column grid and lets the user unlock a
 * locked entry by watching a rewarded video ad. onCreateView inflates the binding, fills the grid
 * through initViews and setAdapter, and registers a receiver that refills it on
 * ACTION_UPDATE_FRAMES; onDestroyView unregisters that receiver. Tapping an entry whose has_locked
 * is 1 opens a confirm dialog, and its discard button starts showVideoAd. showVideoAd shows a
 * progress dialog kept in alertDialog and sets a listener on the application's shared ad helper.
 * When the ad completes, the entry is marked unlocked in the database, the application's font
 * cache is reloaded and that grid cell is redrawn.
 */
package com.telvivo.grid.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.adapters.FontDownloadAdapter;
import com.telvivo.grid.adnetworks.FacebookAdUtils;
import com.telvivo.grid.databinding.DialogUnlockFontBinding;
import com.telvivo.grid.databinding.FragmentFramesBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.utils.Constants;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FramesFragment extends Fragment {

    /**
     * Assigned in onCreateView before initViews runs, so every method that touches views must only
     * run after inflation.
     */
    FragmentFramesBinding binding;
    private FontDownloadAdapter fontDownloadAdapter;
    /**
     * The fragment's own list that the adapter is built on; click positions index into it, and
     * setAdapter refills it in place so the adapter and click listener keep reading this same
     * object.
     */
    private List<FontPojo> stringList = new ArrayList<>();
    private StoreUserData storeUserData;
    /**
     * Progress dialog shown while an ad loads; each call to prepareProgressDialog replaces it, and
     * the ad callbacks dismiss whichever one is current.
     */
    private AlertDialog alertDialog;

    /**
     * Needs an attached activity, since both the StoreUserData constructor and setAdapter use
     * getActivity().
     */
    private void initViews() {
        //STORE USER DATA
        storeUserData = new StoreUserData(getActivity());

        //SET ADAPTER
        setAdapter(MyApplication.getMyApplication().getFontPojoList());
    }

    /**
     * Builds and shows a non-cancelable progress dialog, so only the ad callbacks or the failure
     * path in showVideoAd can close it.
     */
    private void prepareProgressDialog() {
        try {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_progress, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogView);
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the shown window's attributes keeps everything except the width, which is
            // set next.
            lp.copyFrom(alertDialog.getWindow().getAttributes());

            Utils.convertDpToPixel(80, getActivity());
            // Width is 78% of the screen width, truncated: a 1080 px wide screen gives 842 px
            // (1080 × 0.78 = 842.4).
            lp.width = (int) (screenWidth * 0.78f);
            alertDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will set the adapter
     */
    private void setAdapter(List<FontPojo> stringList) {
        // Copies the given entries into stringList, then rebuilds the layout manager, adapter,
        // click listener and scroll listener on every call, including each refresh from the
        // receiver.
        try {
            this.stringList.clear();
            this.stringList.addAll(stringList);

            // An empty list shows the empty layout, whose text is set to the "something went
            // wrong" string.
            if (this.stringList.size() == 0) {
                showHideEmptyView(true);
            } else {
                showHideEmptyView(false);
            }

            //SET ADAPTER
            binding.recyclerViewFrames.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
            // The adapter gets this.stringList, so the position it reports to the click listener
            // is a valid index into that list.
            fontDownloadAdapter = new FontDownloadAdapter(getActivity(), this.stringList);
            binding.recyclerViewFrames.setAdapter(fontDownloadAdapter);

            fontDownloadAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only entries with has_locked equal to 1 react to a tap here; any other value
                    // is ignored.
                    if (FramesFragment.this.stringList.get(position).getHas_locked() == 1) {
                        showUnLockFontDialog(position, FramesFragment.this.stringList.get(position));
                    }
                }
            });

            //ADD SCROLL LISTENER
            binding.recyclerViewFrames.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Raises the toolbar to elevation 7 once the list has scrolled more than 15 px
                    // and flattens it otherwise; for example, an offset of 10 gives 0. The host
                    // activity must be MainActivity for the cast to work.
                    if (binding.recyclerViewFrames.computeVerticalScrollOffset() > 15) {
                        ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 7.0f);
                    } else {
                        ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 0.0f);
                    }
                }
            });

            //RESET TOOLBAR ELEVATION
            ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 0.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will show or hide empty screen view
     */
    private void showHideEmptyView(boolean status) {
        // true shows the empty layout with its message; false hides it with GONE so it takes no
        // space.
        if (status) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.textViewContent.setText(getString(R.string.something_went_wrong));
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Captures the tapped position and entry for the ad flow. Unlike the progress dialog, this one
     * keeps the default cancelable behaviour.
     */
    private void showUnLockFontDialog(final int position, final FontPojo fontPojo) {
        try {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unlock_font, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogView);
            // Binding the inflated view gives typed access to the dialog's two buttons.
            DialogUnlockFontBinding fontBinding = DataBindingUtil.bind(dialogView);
            final AlertDialog unlockDialog = builder.create();
            unlockDialog.show();

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(unlockDialog.getWindow().getAttributes());

            Utils.convertDpToPixel(140, getActivity());
            // Uses the same 78%-of-screen-width rule as the progress dialog.
            lp.width = (int) (screenWidth * 0.78f);

            unlockDialog.getWindow().setAttributes(lp);

            fontBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unlockDialog.dismiss();
                }
            });

            fontBinding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the confirm dialog first, so that only the progress dialog is on
                    // screen while the ad loads.
                    unlockDialog.dismiss();
                    showVideoAd(position, fontPojo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the listener before checking whether an ad is loaded, so a load started below reports
     * back to this fragment. The helper is shared by the whole application, so this replaces any
     * listener set earlier.
     */
    private void showVideoAd(final int position, final FontPojo fontPojo) {
        try {
            prepareProgressDialog();

            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(new FacebookAdUtils.CVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    // Shows the ad and then removes the progress dialog.
                    MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                }

                @Override
                public void onVideoAdFailed() {
                    // Detaches this listener and starts a new load so a later attempt may find an
                    // ad ready, then closes the progress dialog and tells the user.
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                    Utils.showSnackBar(getActivity(), binding.getRoot(), "Failed to load ad.");
                }

                @Override
                public void onVideoAdShown() {

                }

                @Override
                public void onVideoAdCompleted() {
                    try {
                        FontDbHelper fontDbHelper = new FontDbHelper(getActivity());
                        // fontPojo is the same object held in stringList, so clearing its flags
                        // also updates what the adapter draws before the cell is redrawn. The
                        // database row is written and the application's font list is reloaded so
                        // that other screens see the unlock.
                        fontPojo.setHas_premium(0);
                        fontPojo.setHas_locked(0);
                        fontDbHelper.updateFont(fontPojo);
                        MyApplication.getMyApplication().getAllDBFonts();
                        fontDownloadAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoAdClosed() {
                    // Detaches this listener and preloads the next ad.
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                }
            });

            // A ready ad is shown at once; otherwise loading starts and onVideoAdLoaded or
            // onVideoAdFailed finishes the flow.
            if (MyApplication.getMyApplication().facebookAdUtils.isVideoAdLoaded()) {
                MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
            } else {
                MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
            }
        } catch (Exception e) {
            // Detaches the listener and closes the progress dialog, so the screen is not left
            // stuck behind a dialog that cannot be cancelled.
            e.printStackTrace();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initViews because setAdapter writes to views in this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frames, container, false);
        initViews();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_UPDATE_FRAMES);
        // Registered on the activity, so it must be paired with the unregister call in
        // onDestroyView.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters while the activity is still reachable, before the view is torn down.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    /**
     * This broadcast receiver will receive intents from somewhere in the app
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After the fragment is detached, getActivity() returns null and the broadcast is
            // ignored.
            if (getActivity() != null && intent != null) {
                String action = intent.getAction();
                if (action.equals(Constants.ACTION_UPDATE_FRAMES)) {
                    setAdapter(MyApplication.getMyApplication().getFontPojoList());
                }
            }
        }
    };
}
