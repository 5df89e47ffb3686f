/*
 * Shows one category's templates as a two-column grid and, on each tap, decides whether the
 * template opens in the editor or must first be rated for, bought or unlocked by watching a video
 * ad. newInstance puts the category name and page index in the arguments. onViewCreated runs
 * initViews, which sets the lock overlay and calls updateUI to fill stringList, build the adapter
 * and, on page 0 only, insert the promo and rate banners. The video route tries facebookAdUtils
 * first and falls back to admobUtils, whose load is bounded by a 12-second timeout on the shared
 * handler and runnable, while the progress dialog field alertDialog is shared by both routes. A
 * receiver registered for the view's lifetime reacts to app broadcasts that refresh lock state,
 * open a bought template, unlock rated templates or recheck the rate banner.
 */
package com.telvivo.grid.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.adapters.FrameAdapter;
import com.telvivo.grid.adnetworks.AdmobUtils;
import com.telvivo.grid.adnetworks.FacebookAdUtils;
import com.telvivo.grid.databinding.DialogUnlockFontBinding;
import com.telvivo.grid.databinding.DialogUnpaidTemplateBinding;
import com.telvivo.grid.databinding.FragmentTemplateListBinding;
import com.telvivo.grid.editview.FrameEditActivity;
import com.telvivo.grid.editview.FrameUtils;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.pojos.FrameItem;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves one category page; its state lives in the fields below and is rebuilt
 * whenever the view is created, since initViews runs from onViewCreated.
 */
public class TemplateListFragment extends BaseFragment {

    /**
     * Set in onCreateView before anything else reads it; every later method reaches the grid, lock
     * overlay and unlock button through it.
     */
    private FragmentTemplateListBinding binding;
    /**
     * Comes from the "name" argument and picks the item list in updateUI, the purchase group in
     * showPaidTemplateDialog, the "Girly" rating gate and the category lock lookups. It defaults
     * to "" when the argument is absent, which matches no category and yields an empty grid.
     */
    private String categoryName = "";
    /**
     * Page position from the "index" argument; only page 0 receives the promo banner and the rate
     * banner, both on creation and on ACTION_CHECK_COUNT.
     */
    private int index = 0;
    /**
     * The same list object is handed to FrameAdapter, so the in-place clear and add(0, ...) calls
     * change what the adapter shows once a notify call follows. Positions passed to the click
     * listener and to the ad callbacks are indexes into this list, so inserting a banner at 0
     * shifts every template down by one.
     */
    private List<FrameItem> stringList = new ArrayList<>();
    /**
     * Progress dialog created by prepareProgressDialog and dismissed by the ad callbacks and the
     * timeout runnable; the other dialog methods declare locals of the same name, which hide this
     * field and leave it alone.
     */
    private AlertDialog alertDialog;
    private FrameAdapter frameAdapter;
    /**
     * Holds per-template and per-category unlock records; every unlock check and every record
     * written after a watched ad goes through it.
     */
    private FontDbHelper fontDbHelper;
    /**
     * Holds flags and counters such as IS_RATE_SELECTED, STORY_SAVED_COUNT and GIRLY_REVIEW_DONE,
     * plus the ids of templates already opened.
     */
    private StoreUserData storeUserData;
    /**
     * SystemClock.elapsedRealtime of the last accepted open; openFrame drops any open that runs
     * less than 1000 ms after it.
     */
    private long mLastClickTime = 0;

    /**
     * Removes the pending 12-second ad timeout so it cannot dismiss the progress dialog or show
     * the failure snackbar after the ad has loaded or failed, the dialog was cancelled, or the
     * view was destroyed. Removing a runnable that is not queued does nothing.
     */
    private void cancelHandlerifExist() {
        try {
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts Utils.rateBannerItem at the top of the grid unless the user has already rated or
     * already tapped the banner. When RATE_VISIBILITY is set, the banner is added once, guarded by
     * contains. Otherwise it is added only when STORY_SAVED_COUNT is exactly 2, 6 or 10, so a
     * count of 6 shows it while 5 or 7 do not.
     */
    private void checkIfRateNeeded() {
        try {
            if ((!storeUserData.getBoolean("IS_RATE_SELECTED")) && (!storeUserData.getBoolean("ACTION_TEMP_RATE_CLICK"))) {
                if (storeUserData.getBoolean("RATE_VISIBILITY")) {
                    if (!stringList.contains(Utils.rateBannerItem)) {
                        // updateUI calls this after inserting the promo banner, so the rate banner
                        // ends up at position 0 and the promo banner at position 1.
                        stringList.add(0, Utils.rateBannerItem);
                        frameAdapter.notifyItemInserted(0);
                        frameAdapter.notifyDataSetChanged();
                        // Posting lets the RecyclerView lay out the inserted row first, so the
                        // scroll lands on the new banner rather than leaving the list where it
                        // was.
                        binding.recyclerViewFrame.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.recyclerViewFrame.scrollToPosition(0);
                            }
                        });
                    }
                } else if ((storeUserData.getInt("STORY_SAVED_COUNT") == 2 || storeUserData.getInt("STORY_SAVED_COUNT") == 6 || storeUserData.getInt("STORY_SAVED_COUNT") == 10)) {
                    stringList.add(0, Utils.rateBannerItem);
                    frameAdapter.notifyItemInserted(0);
                    frameAdapter.notifyDataSetChanged();
                    binding.recyclerViewFrame.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerViewFrame.scrollToPosition(0);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the arguments that newInstance stores; a fragment built without them gets null from
     * getArguments() and this throws. It needs binding, so it runs from onViewCreated.
     */
    private void initViews() {
        categoryName = getArguments().getString("name", "");
        index = getArguments().getInt("index", 0);

        storeUserData = new StoreUserData(getActivity());
        try {
            fontDbHelper = new FontDbHelper(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page shows its category's lock from the start; UPDATE_CONTENT updates it later.
        boolean locked = !fontDbHelper.isCategoryUnLocked(categoryName);
        binding.layoutLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.recyclerViewFrame.setVisibility(locked ? View.GONE : View.VISIBLE);
        // The list is loaded even when the category is locked, so it is ready as soon as
        // UPDATE_CONTENT reveals the grid.
        updateUI();
    }

    /**
     * The name must equal one of the category strings tested in updateUI for the grid to have
     * items; an i of 0 marks the page that carries the banners.
     */
    public static TemplateListFragment newInstance(String name, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("index", i);
        TemplateListFragment fragment = new TemplateListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the editor for stringList[position] after an 80 ms delay. The 1000 ms guard is checked
     * when the delayed runnable runs, not at the tap, so two opens whose runnables run 300 ms
     * apart start the editor only once. Items whose frame type is empty are never opened.
     */
    private void openFrame(final int position) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (stringList.get(position).getFrameType().length() > 0) {
                        String key = "";
                        try {
                            // FrameUtils.FRAME_NAME and FrameUtils.MASK_COUNT are static fields
                            // set before the editor starts. MASK_COUNT is the "im" value of the
                            // first JSON object stored for this frame in FrameUtils.layerList. Any
                            // exception here is printed and the editor is not started.
                            key = FrameUtils.FRAME_NAME = stringList.get(position).getFrameType();
                            FrameUtils.MASK_COUNT = FrameUtils.layerList.get(key).getJSONObject(0).getInt("im");
                            // The item is passed whole under the "item" extra, so FrameItem must
                            // be Serializable for the cast and the intent to work.
                            startActivity(new Intent(getActivity(), FrameEditActivity.class).putExtra("item", (Serializable) stringList.get(position)));

                            // Redraws the tapped cell 200 ms after launch, so the adapter rebinds
                            // it once the editor has been started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    frameAdapter.notifyItemChanged(position);
                                }
                            }, 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 80);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable progress dialog in the shared alertDialog field while a video ad loads.
     * Cancelling it or pressing back dismisses it, removes the timeout and detaches the
     * facebookAdUtils listener, so a late load no longer shows the ad. It then starts a fresh load
     * for later use.
     */
    private void prepareProgressDialog() {
        try {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
            View mView = layoutInflaterAndroid.inflate(R.layout.dialog_show_progress, null);

            android.support.v7.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.support.v7.app.AlertDialog.Builder(getActivity());
            alertDialogBuilderUserInput.setView(mView);
            alertDialog = alertDialogBuilderUserInput.create();
            alertDialog.setCancelable(true);
            alertDialog.show();

            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    alertDialog.dismiss();
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                }
            });

            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false lets the dialog handle the key as usual. onKey sees both the
                    // press and the release, and a cancelable dialog also cancels on back, so this
                    // cleanup may run more than once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        alertDialog.dismiss();
                        cancelHandlerifExist();
                        MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                        MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                    }
                    return false;
                }
            });

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            // The dialog takes 78% of the screen width: on a 1080 px wide screen, (int) (1080 *
            // 0.78f) gives 842 px.
            int dialogWindowWidth = (int) (width * 0.78f);
            int dialogWindowHeight = (int) Utils.convertDpToPixel(80, getActivity());
            layoutParams.width = dialogWindowWidth;
            alertDialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh two-column GridLayoutManager and adapter over stringList and wires up taps
     * and scrolling. Items of view type 1 or 2 span both columns: with a type 1 item at 0,
     * positions 1 and 2 share the next row.
     */
    private void setAdapter() {
        try {
            GridLayoutManager layoutManagerImage = new GridLayoutManager(getActivity(), 2);
            layoutManagerImage.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // banner rows take the full width
                    if (stringList.get(position).getViewType() == 1 || stringList.get(position).getViewType() == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            binding.recyclerViewFrame.setLayoutManager(layoutManagerImage);
            binding.recyclerViewFrame.getRecycledViewPool().clear();
            frameAdapter = new FrameAdapter(getActivity(), stringList, categoryName);
            binding.recyclerViewFrame.setAdapter(frameAdapter);
            frameAdapter.notifyDataSetChanged();
            // The gates run in this order: the Girly rating gate, then payment, then the per-frame
            // unlock, and only an item passing all three opens. A Girly template that is neither
            // rated for nor frame-unlocked gets the rating dialog even if it is also unpaid.
            frameAdapter.setOnItemClickListener(new FrameAdapter.ItemClickListener() {
                @Override
                public void onItemClick(FrameItem item, int position) {
                    ((MainActivity) getActivity()).hideFollowToolTips();
                    ((MainActivity) getActivity()).hideRateToolTips();

                    if (categoryName.equals("Girly") && !storeUserData.getBoolean("GIRLY_REVIEW_DONE") && (!fontDbHelper.isFrameUnLocked(stringList.get(position).getFrameType()))) {
                        showReviewDialog();
                    } else if (!fontDbHelper.isPaidUnLocked(item.getFrameType())) {
                        showPaidTemplateDialog(position);
                    } else if (!fontDbHelper.isFrameUnLocked(item.getFrameType())) {
                        showUnLockFontDialog(position);
                    } else {
                        // The AppsFlyer purchase event carries content type "template" and the
                        // frame type as content id. It and the MainActivity log are sent before
                        // openFrame, whose 1000 ms guard may still drop the open.
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE,"template");
                        eventValue.put(AFInAppEventParameterName.CONTENT_ID  , item.getFrameType());
                        AppsFlyerLib.getInstance().trackEvent(getActivity(), AFInAppEventType.PURCHASE, eventValue);
                        ((MainActivity) getActivity()).logViewContentEvent("template", "", item.getFrameType(), "0", 0);
                        openFrame(position);

                        // Records the template id once; isExistTemplate keeps duplicates out.
                        if (!storeUserData.isExistTemplate(item.getFrameType()))
                            storeUserData.addTemplatedId(item.getFrameType());
                    }
                }
            });

            // Tooltips close only when scrolling stops, while elevation is recomputed on every
            // scroll step.
            binding.recyclerViewFrame.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ((MainActivity) getActivity()).hideFollowToolTips();
                        ((MainActivity) getActivity()).hideRateToolTips();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    updateElevation();
                }
            });

            // The grid starts at the top, so the shared app bar begins flat; updateElevation
            // raises it once scrolling starts.
            ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 0);

            // A second full refresh 500 ms after setup, after the first layout pass has had time
            // to run.
            binding.recyclerViewFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameAdapter.notifyDataSetChanged();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewarded video fallback through admobUtils, used when the facebookAdUtils route cannot
     * deliver. On loaded, the listener cancels the timeout, shows the ad and dismisses the
     * progress dialog. On completed, it writes an UnFrame record with value "0" and redraws the
     * cell. On closed, it detaches itself, preloads the next ad and opens the template only if
     * fontDbHelper reports it unlocked at that moment.
     */
    private void showAdmobVideoAd(final int position) {
        try {
            MyApplication.getMyApplication().admobUtils.setcVideoAdListener(new AdmobUtils.CVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().admobUtils.showVideoAd();
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                }

                @Override
                public void onVideoAdClosed() {
                    MyApplication.getMyApplication().admobUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().admobUtils.loadVideoAd();
                    try {
                        if (fontDbHelper.isFrameUnLocked(stringList.get(position).getFrameType())) {
                            if (!storeUserData.isExistTemplate(stringList.get(position).getFrameType()))
                                storeUserData.addTemplatedId(stringList.get(position).getFrameType());
                            openFrame(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoAdShown() {
                }

                @Override
                public void onVideoAdFailed() {
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().admobUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().admobUtils.loadVideoAd();
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                    Utils.showSnackBar(getActivity(), binding.getRoot(), "Failed to load ad. Try after some time.");
                }

                @Override
                public void onVideoAdCompleted() {
                    try {
                        // Updates an existing record or inserts a new one, so a frame already
                        // present is updated rather than inserted again.
                        if (fontDbHelper.isUnFrameExist(stringList.get(position).getFrameType())) {
                            fontDbHelper.updateUnFrame(stringList.get(position).getFrameType(), "0");
                        } else {
                            fontDbHelper.insertUnFrame(stringList.get(position).getFrameType(), "0");
                        }
                        frameAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (MyApplication.getMyApplication().admobUtils.isVideoAdLoaded()) {
                MyApplication.getMyApplication().admobUtils.showVideoAd();
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
            } else {
                MyApplication.getMyApplication().admobUtils.loadVideoAd();
                // With no ad ready, loading starts and the shared runnable fires after 12000 ms.
                // If the ad still has not loaded by then, it detaches the listener, dismisses the
                // progress dialog and shows the failure message.
                handler.postDelayed(runnable, 12000);
            }
        } catch (Exception e) {
            // Any exception detaches the listener and closes the progress dialog, so the user is
            // not left waiting on it.
            e.printStackTrace();
            MyApplication.getMyApplication().admobUtils.setcVideoAdListener(null);
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        }
    }

    /**
     * Offers purchase of a template the user has not paid for. The confirm button dismisses the
     * dialog and asks MainActivity to buy the frame under "premium_templates" on the Premium page
     * and "storystar_templates" for every other category; no unlock record is written here.
     */
    private void showPaidTemplateDialog(final int position) {
        try {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
            View mView = layoutInflaterAndroid.inflate(R.layout.dialog_unpaid_template, null);

            android.support.v7.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.support.v7.app.AlertDialog.Builder(getActivity());
            alertDialogBuilderUserInput.setView(mView);
            // This binding and the alertDialog below are locals that shadow the fragment's fields,
            // so the grid's binding and the shared progress dialog are untouched.
            final DialogUnpaidTemplateBinding binding = DataBindingUtil.bind(mView);

            final android.support.v7.app.AlertDialog alertDialog = alertDialogBuilderUserInput.create();
            alertDialog.show();

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            int dialogWindowWidth = (int) (width * 0.78f);
            int dialogWindowHeight = (int) Utils.convertDpToPixel(180, getActivity());
            layoutParams.width = dialogWindowWidth;
            alertDialog.getWindow().setAttributes(layoutParams);

            binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            binding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();

                    if (categoryName.equals("Premium")) {
                        ((MainActivity) getActivity()).purchaseItem("premium_templates", stringList.get(position).getFrameType());
                    } else {
                        ((MainActivity) getActivity()).purchaseItem("storystar_templates", stringList.get(position).getFrameType());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a rating before a locked Girly template opens, reusing the unlock dialog layout
     * with its own text and YES/NO labels. YES opens the rating page through Utils.rateApp and
     * calls MainActivity.checkForReview. Here the templates are unlocked only when an
     * UPDATE_REVIEWS broadcast reaches a Girly page and runs unLockReviewTemplate.
     */
    private void showReviewDialog() {
        try {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
            View mView = layoutInflaterAndroid.inflate(R.layout.dialog_unlock_font, null);

            android.support.v7.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.support.v7.app.AlertDialog.Builder(getActivity());
            alertDialogBuilderUserInput.setView(mView);
            final DialogUnlockFontBinding binding = DataBindingUtil.bind(mView);

            binding.textViewContent.setText("Rate us on Play Store to unlock this template.");
            binding.buttonCancel.setText("NO");
            binding.buttonDiscard.setText("YES");

            final android.support.v7.app.AlertDialog alertDialog = alertDialogBuilderUserInput.create();
            alertDialog.show();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            int dialogWindowWidth = (int) (width * 0.78f);
            int dialogWindowHeight = (int) Utils.convertDpToPixel(180, getActivity());
            layoutParams.width = dialogWindowWidth;
            alertDialog.getWindow().setAttributes(layoutParams);

            binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            binding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Utils.rateApp(getActivity(), "");
                    ((MainActivity) getActivity()).checkForReview();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to unlock a single template by watching a video; confirming dismisses the dialog and
     * starts showVideoAd for the same position.
     */
    private void showUnLockFontDialog(final int position) {
        try {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
            View mView = layoutInflaterAndroid.inflate(R.layout.dialog_unlock_font, null);

            android.support.v7.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.support.v7.app.AlertDialog.Builder(getActivity());
            alertDialogBuilderUserInput.setView(mView);
            final DialogUnlockFontBinding binding = DataBindingUtil.bind(mView);

            final android.support.v7.app.AlertDialog alertDialog = alertDialogBuilderUserInput.create();
            alertDialog.show();

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            int dialogWindowWidth = (int) (width * 0.78f);
            int dialogWindowHeight = (int) Utils.convertDpToPixel(180, getActivity());
            layoutParams.width = dialogWindowWidth;
            alertDialog.getWindow().setAttributes(layoutParams);

            binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            binding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    showVideoAd(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog first, so the shared alertDialog exists before any callback tries
     * to dismiss it, then tries facebookAdUtils. A ready ad is shown at once. Otherwise, or on
     * failure or any exception, the listener is detached and showAdmobVideoAd takes over with the
     * same position. Unlike the admob route, this one posts no timeout of its own.
     */
    private void showVideoAd(final int position) {
        try {
            prepareProgressDialog();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(new FacebookAdUtils.CVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                }

                @Override
                public void onVideoAdClosed() {
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                    try {
                        if (fontDbHelper.isFrameUnLocked(stringList.get(position).getFrameType())) {
                            if (!storeUserData.isExistTemplate(stringList.get(position).getFrameType()))
                                storeUserData.addTemplatedId(stringList.get(position).getFrameType());
                            openFrame(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoAdShown() {
                }

                @Override
                public void onVideoAdFailed() {
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                    showAdmobVideoAd(position);
                }

                @Override
                public void onVideoAdCompleted() {
                    try {
                        // Same record step as the admob route: update if the frame exists, else
                        // insert, with value "0", then redraw its cell.
                        if (fontDbHelper.isUnFrameExist(stringList.get(position).getFrameType())) {
                            fontDbHelper.updateUnFrame(stringList.get(position).getFrameType(), "0");
                        } else {
                            fontDbHelper.insertUnFrame(stringList.get(position).getFrameType(), "0");
                        }
                        frameAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (MyApplication.getMyApplication().facebookAdUtils.isVideoAdLoaded()) {
                MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
            } else {
                // Detaching before loading means this load only warms the cache; the user's
                // request moves straight to admob.
                MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                showAdmobVideoAd(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
            showAdmobVideoAd(position);
        }
    }

    /**
     * Refills stringList from the Utils list whose category exactly matches categoryName; a name
     * not listed leaves the grid empty. setAdapter then builds a new adapter. On page 0, the promo
     * banner goes in at position 0 before checkIfRateNeeded, which may push it down to 1.
     */
    private void updateUI() {
        try {
            stringList.clear();
            if (categoryName.equals("Simple")) {
                stringList.addAll(Utils.getNewFrameItemList());
            } else if (categoryName.equals("Fashion")) {
                stringList.addAll(Utils.getStaylishFrameItemList());
            } else if (categoryName.equals("News")) {
                stringList.addAll(Utils.getNewsFrameItemList());
            } else if (categoryName.equals("Pop")) {
                stringList.addAll(Utils.getPopFrameItemList());
            } else if (categoryName.equals("Sports")) {
                stringList.addAll(Utils.getSportFrameItemList());
            } else if (categoryName.equals("Travel")) {
                stringList.addAll(Utils.getTravelFrameItemList());
            } else if (categoryName.equals("Summer")) {
                stringList.addAll(Utils.getSummerFrameItemList());
            } else if (categoryName.equals("Love")) {
                stringList.addAll(Utils.getLoveFrameItemList());
            } else if (categoryName.equals("Paper")) {
                stringList.addAll(Utils.getPaperFrameItemList());
            } else if (categoryName.equals("Film")) {
                stringList.addAll(Utils.getFilmFrameItemList());
            } else if (categoryName.equals("Brush")) {
                stringList.addAll(Utils.getBrushFrameItemList());
            } else if (categoryName.equals("Food")) {
                stringList.addAll(Utils.getFoodFrameItemList());
            } else if (categoryName.equals("Marketing")) {
                stringList.addAll(Utils.getMarketingFrameItemList());
            } else if (categoryName.equals("Premium")) {
                stringList.addAll(Utils.getPremiumFrameItemList());
            } else if (categoryName.equals("Girly")) {
                stringList.addAll(Utils.getGirlyFrameItemList());
            } else if (categoryName.equals("Celebration")) {
                stringList.addAll(Utils.getCelebrationFrameItemList());
            }

            setAdapter();

            if (index == 0) {
                if (MyApplication.getMyApplication().getPromoAd() != null) {
                    // Utils.promoBannerItem is one shared item whose promo data is replaced with
                    // MyApplication's current promo ad each time it is inserted.
                    FrameItem item = Utils.promoBannerItem;
                    item.setPromoBannerItem(MyApplication.getMyApplication().getPromoAd());
                    stringList.add(0, item);
                    frameAdapter.notifyItemInserted(0);
                }
                checkIfRateNeeded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to app broadcasts while the view exists. UPDATE_CONTENT redraws the grid and resets
     * the lock overlay from MyApplication's fontDbHelper, and UPDATE_AND_OPEN_TEMPLATE opens the
     * template named in its extras. UPDATE_AND_OPEN_CATEGORY hides the overlay on the matching
     * page, ACTION_CHECK_COUNT rechecks the rate banner on page 0, and UPDATE_REVIEWS unlocks the
     * rated templates on the Girly page.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_CONTENT")) {
                if (frameAdapter != null)
                    frameAdapter.notifyDataSetChanged();
                if (MyApplication.getMyApplication().fontDbHelper.isCategoryUnLocked(categoryName)) {
                    binding.layoutLock.setVisibility(View.GONE);
                    binding.recyclerViewFrame.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutLock.setVisibility(View.VISIBLE);
                    binding.recyclerViewFrame.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals("UPDATE_AND_OPEN_TEMPLATE")) {
                // Only the first item whose frame type equals templateId is redrawn and opened;
                // when none matches, nothing opens and the grid is only refreshed.
                String templateId = intent.getExtras().getString("templateId");
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).getFrameType().equals(templateId)) {
                        frameAdapter.notifyItemChanged(i);
                        openFrame(i);
                        break;
                    }
                }
                if (frameAdapter != null)
                    frameAdapter.notifyDataSetChanged();
            } else if (intent.getAction().equals("UPDATE_AND_OPEN_CATEGORY")) {
                String name = intent.getExtras().getString("categoryName");
                // Every page receives this broadcast, so the name comparison keeps other
                // categories' overlays in place.
                if (categoryName.equals(name)) {
                    binding.layoutLock.setVisibility(View.GONE);
                }
            } else if (intent != null && intent.getAction().equals("ACTION_CHECK_COUNT")) {
                if (index == 0) {
                    checkIfRateNeeded();
                }
            } else if (intent != null && intent.getAction().equals("UPDATE_REVIEWS")) {
                if (categoryName.equals("Girly")) {
                    unLockReviewTemplate();
                }
            }
        }
    };

    /**
     * The single timeout shared by the ad flow: showAdmobVideoAd posts runnable here and
     * cancelHandlerifExist removes it.
     */
    private Handler handler = new Handler();
    /**
     * Acts only if admobUtils still has no ad; when the ad loaded in time, the timeout does
     * nothing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!MyApplication.getMyApplication().admobUtils.isVideoAdLoaded()) {
                MyApplication.getMyApplication().admobUtils.setcVideoAdListener(null);
                MyApplication.getMyApplication().admobUtils.loadVideoAd();
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
                Utils.showSnackBar(getActivity(), binding.getRoot(), "Failed to load ad. Try after some time.");
            }
        }
    };

    /**
     * Registers the receiver for the five actions with the activity, and onDestroyView unregisters
     * it, so each view lifetime holds one registration. binding is assigned first because the
     * receiver's callbacks use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_list, container, false);

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("UPDATE_CONTENT");
        mFilter.addAction("UPDATE_AND_OPEN_TEMPLATE");
        mFilter.addAction("UPDATE_AND_OPEN_CATEGORY");
        mFilter.addAction("UPDATE_REVIEWS");
        mFilter.addAction("ACTION_CHECK_COUNT");
        getActivity().registerReceiver(broadcastReceiver, mFilter);

        return binding.getRoot();
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so this
     * must stay paired with the registration in onCreateView.
     */
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        // A rewarded ad still loading must not reach this page's views once they are gone.
        cancelHandlerifExist();
        super.onDestroyView();
    }

    /**
     * initViews runs here because it needs binding from onCreateView; the unlock button on the
     * lock overlay buys the whole category under "storystar_category".
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        binding.imageViewUnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).purchaseCategoryItem("storystar_category", categoryName);
            }
        });

    }

    /**
     * Sets GIRLY_REVIEW_DONE, which lifts the rating gate in the click listener. It then reads
     * review_data.json from assets, splits its "data" string on commas and writes an UnFrame
     * record with value "0" for each part. For "a,b", two records are written; parts are used
     * exactly as split, so spaces around commas stay in the ids.
     */
    public void unLockReviewTemplate() {
        try {

            storeUserData.setBoolean("GIRLY_REVIEW_DONE", true);
            String jsonData = Utils.loadJSONFromAsset(getActivity(), "review_data.json");
            JSONObject object = new JSONObject(jsonData);
            String reviewContent = object.getString("data");
            String str[] = reviewContent.split(",");

            for (int i = 0; i < str.length; i++) {
                if (fontDbHelper.isUnFrameExist(str[i])) {
                    fontDbHelper.updateUnFrame(str[i], "0");
                } else {
                    fontDbHelper.insertUnFrame(str[i], "0");
                }
            }
            frameAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ties the app bar's elevation to how far the grid has scrolled: above 80 px it is 8,
     * otherwise it is the offset divided by 8 in integer arithmetic. An offset of 40 gives 5, 7
     * gives 0 and 200 gives 8.
     */
    public void updateElevation() {
        try {
            if (binding.recyclerViewFrame.computeVerticalScrollOffset() > 80) {
                ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 8);
            } else {
                ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, binding.recyclerViewFrame.computeVerticalScrollOffset() / 8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
