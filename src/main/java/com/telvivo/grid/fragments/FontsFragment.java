/*
 * Lists the application's fonts in a two-column grid and lets the user unlock a locked font by
 * watching a rewarded video ad. onCreateView fills the grid and registers a receiver for
 * Constants.ACTION_UPDATE_FONTS that rebuilds it; onDestroyView unregisters that receiver. Tapping
 * a font with has_locked == 1 opens an unlock dialog. Confirming it shows a progress dialog, then
 * either plays an ad that is already loaded or starts a load. When the ad completes, the font is
 * saved unlocked through FontDbHelper, the app's font data is reloaded and the row is redrawn.
 * alertDialog holds that progress dialog so every ad callback can close it.
 */
package com.telvivo.grid.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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
import com.telvivo.grid.databinding.FragmentFontsBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.utils.Constants;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FontsFragment extends BaseFragment {

    FragmentFontsBinding fontsBinding;
    /**
     * Replaced with a new adapter on every setAdapter call; the ad-completion callback redraws
     * through whichever adapter is current.
     */
    private FontDownloadAdapter fontDownloadAdapter;
    /**
     * The adapter reads this list directly; setAdapter refills it in place.
     */
    private List<FontPojo> stringList = new ArrayList<>();
    /**
     * The progress dialog from prepareProgressDialog; the ad callbacks and the error path dismiss
     * it if it is still showing.
     */
    private AlertDialog alertDialog;
    private StoreUserData storeUserData;

    /**
     * Called from onCreateView, before the view is returned, so the grid is filled before
     * onViewCreated reports the screen.
     */
    private void initViews() {
        storeUserData = new StoreUserData(getActivity());
        setAdapter((MyApplication.getMyApplication().getFontPojoList()));
    }

    /**
     * Builds a non-cancelable progress dialog and sets its width to 78% of the screen after
     * show(). For example, a 1080 px wide screen gives 1080 × 0.78 = 842.4, truncated to 842 px.
     * Any failure is only logged, and alertDialog keeps its previous value.
     */
    private void prepareProgressDialog() {
        try {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_progress, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setView(view);
            alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            Utils.convertDpToPixel(80, getActivity());
            float dialogWindowWidth = width * 0.78F;
            layoutParams.width = (int) dialogWindowWidth;
            alertDialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the given fonts into stringList and shows the empty view when the list has none. It
     * then builds a new grid adapter whose click listener opens the unlock dialog only for locked
     * fonts.
     */
    private void setAdapter(List<FontPojo> downloadFontPojoList) {
        try {
            stringList.clear();
            stringList.addAll(downloadFontPojoList);
            if (stringList.size() == 0) {
                showHideEmptyView(true);
            } else {
                showHideEmptyView(false);
            }
            fontsBinding.recyclerViewFonts.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
            fontDownloadAdapter = new FontDownloadAdapter(getActivity(), stringList);
            fontsBinding.recyclerViewFonts.setAdapter(fontDownloadAdapter);
            fontDownloadAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    /*
                     * has_locked = 1 means fonts is locked and need to watch video to unlock the font
                     * */
                    if (stringList.get(position).getHas_locked() == 1) {
                        // Fonts that are not locked get no action from this listener.
                        showUnLockFontDialog(position, stringList.get(position));
                    }
                }
            });


            fontsBinding.recyclerViewFonts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    {
                        // Unlike the gradual ramp in CollectionsFragment, the elevation jumps to 7
                        // past an offset of 15 and drops straight back to 0 otherwise.
                        if (fontsBinding.recyclerViewFonts.computeVerticalScrollOffset() > 15) {
                            ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 7);
                        } else {
                            ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 0);
                        }
                    }
                }
            });

            // A rebuilt list starts at the top, so the app bar starts flat.
            ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The message text is only set when the empty view is shown; hiding it leaves the text as it
     * was.
     */
    private void showHideEmptyView(boolean toShow) {
        if (toShow) {
            fontsBinding.layoutEmpty.setVisibility(View.VISIBLE);
            fontsBinding.textViewContent.setText(getString(R.string.something_went_wrong));
        } else {
            fontsBinding.layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Sized like the progress dialog, at 78% of the screen width. buttonCancel only closes the
     * dialog; buttonDiscard closes it and starts the ad flow for the same position and font.
     */
    private void showUnLockFontDialog(int position, FontPojo fontPojos) {

        try {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unlock_font, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setView(dialogView);
            DialogUnlockFontBinding dialogUnlockBackGroundBinding = DataBindingUtil.bind(dialogView);
            final AlertDialog dlg = dialogBuilder.create();
            dlg.show();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dlg.getWindow().getAttributes());
            Utils.convertDpToPixel(140, getActivity());
            float dialogWindowWidth = width * 0.78F;
            layoutParams.width = (int) dialogWindowWidth;
            dlg.getWindow().setAttributes(layoutParams);

            dialogUnlockBackGroundBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });

            dialogUnlockBackGroundBinding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                    showVideoAd(position, fontPojos);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener is installed before checking isVideoAdLoaded, so a load started below reports
     * back to this listener. The progress dialog stays up until an ad is shown, the load fails or
     * an exception occurs.
     */
    private void showVideoAd(int position, FontPojo fontPojos) {
        try {
            prepareProgressDialog();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(new FacebookAdUtils.CVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onVideoAdCompleted() {
                    // fontPojos is the same object held in stringList at position, so clearing its
                    // flags here changes the row that notifyItemChanged redraws. The change is
                    // also saved through updateFont, and getAllDBFonts reloads the app's font data
                    // so later rebuilds see it unlocked.
                    try {
                        FontDbHelper fontDbHelper = new FontDbHelper(getActivity());
                        fontPojos.setHas_premium(0);
                        fontPojos.setHas_locked(0);
                        fontDbHelper.updateFont(fontPojos);
                        MyApplication.getMyApplication().getAllDBFonts();
                        // For changing the lock to download of font pros

                        fontDownloadAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoAdFailed() {
                    // Clears this listener and starts a fresh load, so a later tap may find an ad
                    // ready; then closes the progress dialog and tells the user the load failed.
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    Utils.showSnackBar(getActivity(), fontsBinding.getRoot(), "Failed to load ad.");
                }

                @Override
                public void onVideoAdShown() {
                    //nothing to do here
                }

                @Override
                public void onVideoAdClosed() {
                    // After the ad closes, the listener is dropped and the next ad is preloaded
                    // for the next unlock.
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                }
            });
            // An ad that is already loaded is shown at once; otherwise onVideoAdLoaded shows it
            // when the load finishes.
            if (MyApplication.getMyApplication().facebookAdUtils.isVideoAdLoaded()) {
                MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            } else {
                //Initiate Video Load
                MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
            }
        } catch (Exception e) {
            // Clears the listener so no stale callback reaches this fragment, and closes the
            // progress dialog.
            e.printStackTrace();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fontsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fonts, container, false);
        initViews();
        IntentFilter intentToReceiveFilter = new IntentFilter();
        intentToReceiveFilter.addAction(Constants.ACTION_UPDATE_FONTS);
        // Paired with the unregister in onDestroyView, so updates are received only while this
        // view exists.
        getActivity().registerReceiver(broadcastReceiver, intentToReceiveFilter);
        return fontsBinding.getRoot();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // setAdapter needs the activity for the layout manager, the adapter and the toolbar,
            // so broadcasts that arrive while the fragment is detached are ignored.
            if (getActivity() != null) {
                if (intent != null && intent.getAction().equals(Constants.ACTION_UPDATE_FONTS)) {
                    // Rebuilds the whole grid from the application's current font list, not only
                    // the changed rows.
                    setAdapter((MyApplication.getMyApplication().getFontPojoList()));
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }
}
