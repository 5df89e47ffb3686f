/*
 * The fragment reads its category name and collection item from its arguments and loads that
 * category's templates from Utils into a two-column FrameAdapter grid. updateLock shows either the
 * lock layout or the grid, using the purchase pref and FontDbHelper. A receiver registered in
 * onCreateView and removed in onDestroyView reacts to purchase broadcasts: it opens a template
 * bought from this screen, or refreshes the lock when this category was bought. A template click
 * passes the lock gates in onTemplateClick, and openFrame then sets FrameUtils' static fields
 * before starting FrameEditActivity.
 */
package com.telvivo.grid.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.telvivo.grid.R;
import com.telvivo.grid.adapters.FrameAdapter;
import com.telvivo.grid.databinding.DialogUnpaidTemplateBinding;
import com.telvivo.grid.databinding.FragmentCollectionListBinding;
import com.telvivo.grid.editview.FrameEditActivity;
import com.telvivo.grid.editview.FrameUtils;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.pojos.CollectionItem;
import com.telvivo.grid.pojos.FrameItem;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One collection's templates in a grid, opened over the home screen from CollectionsFragment. A
 * paid collection stays behind its lock until it is bought; a tapped template opens only when it
 * is neither paid-locked nor locked, and a paid one can be bought from here.
 */
public class CollectionListFragment extends BaseFragment {

    /**
     * Set in onCreateView; initViews runs from onViewCreated, so the binding exists by then.
     */
    private FragmentCollectionListBinding binding;
    private String categoryName = "";
    private int index = 0;
    private CollectionItem collectionItem;
    private List<FrameItem> stringList = new ArrayList<>();
    private FrameAdapter frameAdapter;
    private FontDbHelper fontDbHelper;
    private StoreUserData storeUserData;
    /**
     * Holds the id of the template bought from this screen's dialog. It is cleared when the
     * matching broadcast arrives, so each purchase opens that template at most once.
     */
    private String purchaseTemplateId = "";
    /**
     * The elapsed-realtime time of the last accepted openFrame call, used to drop a repeat within
     * 1000 ms.
     */
    private long mLastClickTime = 0;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or no action are ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("UPDATE_AND_OPEN_TEMPLATE")) {
                // Only the template bought from this screen is opened here.
                String templateId = intent.getExtras().getString("templateId");
                // Any template purchase redraws the grid so its lock badges reflect the new
                // status, even when the template was bought elsewhere.
                if (frameAdapter != null)
                    frameAdapter.notifyDataSetChanged();
                if (templateId != null && templateId.equals(purchaseTemplateId)) {
                    purchaseTemplateId = "";
                    // The first item whose frame type equals the bought id is opened; none is
                    // opened if the id is not in this list.
                    for (int i = 0; i < stringList.size(); i++) {
                        if (stringList.get(i).getFrameType().equals(templateId)) {
                            openFrame(i);
                            break;
                        }
                    }
                }
            } else if (intent.getAction().equals("UPDATE_AND_OPEN_CATEGORY")) {
                String name = intent.getExtras().getString("categoryName");
                // A category purchase refreshes the lock only when it names this fragment's
                // category.
                if (categoryName.equals(name)) {
                    updateLock();
                }
            }
        }
    };

    private void initViews() {
        // Missing arguments fall back to an empty name and index 0.
        categoryName = getArguments().getString("name", "");
        index = getArguments().getInt("index", 0);
        collectionItem = (CollectionItem) getArguments().getSerializable("item");

        storeUserData = new StoreUserData(getActivity());
        try {
            fontDbHelper = new FontDbHelper(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.textViewCollectionTitle.setText(categoryName);
        binding.toolBarMain.setNavigationIcon(R.drawable.ic_home_24);
        binding.toolBarMain.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.imageViewUnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).purchaseCategoryItem("storystar_category", categoryName);
            }
        });

        // stringList is a field that outlives the view, so it is cleared before refilling;
        // otherwise a recreated view would show each item twice.
        stringList.clear();
        stringList.addAll(getFrameItemList(categoryName));
        setAdapter();
        // Runs after setAdapter, so the adapter exists when the grid is refreshed.
        updateLock();
    }

    /**
     * The same category-to-list mapping as TemplateListFragment.updateUI.
     */
    private List<FrameItem> getFrameItemList(String category) {
        // Names must match exactly and with the same case; any other name gives an empty grid.
        if (category.equals("Simple")) {
            return Utils.getNewFrameItemList();
        } else if (category.equals("Fashion")) {
            return Utils.getStaylishFrameItemList();
        } else if (category.equals("News")) {
            return Utils.getNewsFrameItemList();
        } else if (category.equals("Pop")) {
            return Utils.getPopFrameItemList();
        } else if (category.equals("Sports")) {
            return Utils.getSportFrameItemList();
        } else if (category.equals("Travel")) {
            return Utils.getTravelFrameItemList();
        } else if (category.equals("Summer")) {
            return Utils.getSummerFrameItemList();
        } else if (category.equals("Love")) {
            return Utils.getLoveFrameItemList();
        } else if (category.equals("Paper")) {
            return Utils.getPaperFrameItemList();
        } else if (category.equals("Film")) {
            return Utils.getFilmFrameItemList();
        } else if (category.equals("Brush")) {
            return Utils.getBrushFrameItemList();
        } else if (category.equals("Food")) {
            return Utils.getFoodFrameItemList();
        } else if (category.equals("Marketing")) {
            return Utils.getMarketingFrameItemList();
        } else if (category.equals("Premium")) {
            return Utils.getPremiumFrameItemList();
        } else if (category.equals("Girly")) {
            return Utils.getGirlyFrameItemList();
        } else if (category.equals("Celebration")) {
            return Utils.getCelebrationFrameItemList();
        }
        return new ArrayList<>();
    }

    /**
     * A collection is locked while it is paid (its item's flag, as CollectionsAdapter badges it,
     * or the category table's lock) and the user has not bought it (the pref CollectionsAdapter
     * reads).
     */
    private boolean isCollectionLocked() {
        // The pref key is the upper-cased name plus "_PAID_DONE", for example "Love" gives
        // "LOVE_PAID_DONE"; once bought, the collection is open whatever its flags say.
        if (storeUserData.getBoolean(categoryName.toUpperCase() + "_PAID_DONE")) {
            return false;
        }
        // For example, an unbought collection whose item flag is false but whose category row
        // holds "1" is still locked.
        return collectionItem.isCheckPaid() || !fontDbHelper.isCategoryUnLocked(categoryName);
    }

    public static CollectionListFragment newInstance(String categoryName, int position, CollectionItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("name", categoryName);
        bundle.putInt("index", position);
        bundle.putSerializable("item", item);
        CollectionListFragment fragment = new CollectionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onTemplateClick(FrameItem item, int position) {
        String id = item.getFrameType();
        // Gates in TemplateListFragment's order: rate-to-unlock, paid, locked, then open.
        if (categoryName.equals("Girly") && !storeUserData.getBoolean("GIRLY_REVIEW_DONE") && !fontDbHelper.isFrameUnLocked(id)) {
            Utils.showSnackBar(getActivity(), binding.getRoot(), "This template is locked.");
        } else if (!fontDbHelper.isPaidUnLocked(id)) {
            showPaidTemplateDialog(position);
        } else if (!fontDbHelper.isFrameUnLocked(id)) {
            Utils.showSnackBar(getActivity(), binding.getRoot(), "This template is locked.");
        } else {
            // Before opening, the view is logged as an AppsFlyer event of type PURCHASE with the
            // template as its content, and also through MainActivity's content event.
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "template");
            eventValue.put(AFInAppEventParameterName.CONTENT_ID, id);
            AppsFlyerLib.getInstance().trackEvent(getActivity(), AFInAppEventType.PURCHASE, eventValue);
            ((MainActivity) getActivity()).logViewContentEvent("template", "", id, "0", 0);
            openFrame(position);

            // Records the template id once, skipping ids already stored.
            if (!storeUserData.isExistTemplate(id))
                storeUserData.addTemplatedId(id);
        }
    }

    private void openFrame(int position) {
        // For example, taps at 5000 ms and 5600 ms open once; a tap at 6100 ms opens again.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The time is stored before the try, so an open that throws still starts a new 1000 ms
        // window.
        mLastClickTime = SystemClock.elapsedRealtime();
        try {
            FrameItem item = stringList.get(position);
            FrameUtils.FRAME_NAME = item.getFrameType();
            // The mask count is the "im" value of the first object in the template's layer array.
            // If the lookup throws, the catch logs it and no activity starts, though FRAME_NAME
            // has already been set.
            FrameUtils.MASK_COUNT = FrameUtils.layerList.get(item.getFrameType()).getJSONObject(0).getInt("im");
            startActivity(new Intent(getActivity(), FrameEditActivity.class).putExtra("item", (Serializable) item));
            // Redraws the opened item so its view reflects any state changed by the open.
            frameAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Two columns per row.
        binding.recyclerViewFrame.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        frameAdapter = new FrameAdapter(getActivity(), stringList, categoryName);
        binding.recyclerViewFrame.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(new FrameAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FrameItem item, int position) {
                onTemplateClick(item, position);
            }
        });
    }

    private void showPaidTemplateDialog(final int position) {
        try {
            // The dialog layout is inflated without a parent, then bound to reach its buttons.
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unpaid_template, null);

            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
            alertDialogBuilderUserInput.setView(mView);
            final DialogUnpaidTemplateBinding dialogBinding = DataBindingUtil.bind(mView);

            final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
            // The width is set after show(). For example, a 1080 px wide screen gives (int)(1080 ×
            // 0.78) = 842 px.
            alertDialog.show();

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            layoutParams.width = (int) (metrics.widthPixels * 0.78f);
            alertDialog.getWindow().setAttributes(layoutParams);

            dialogBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            dialogBinding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The template id is kept so the UPDATE_AND_OPEN_TEMPLATE broadcast can open
                    // it once the purchase completes.
                    purchaseTemplateId = stringList.get(position).getFrameType();
                    // Templates in the Premium category are sold under a different product id from
                    // all other categories.
                    if (categoryName.equals("Premium")) {
                        ((MainActivity) getActivity()).purchaseItem("premium_templates", purchaseTemplateId);
                    } else {
                        ((MainActivity) getActivity()).purchaseItem("storystar_templates", purchaseTemplateId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLock() {
        if (isCollectionLocked()) {
            // While locked, the lock layout replaces the grid entirely.
            binding.layoutLock.setVisibility(View.VISIBLE);
            binding.recyclerViewFrame.setVisibility(View.GONE);
        } else {
            binding.layoutLock.setVisibility(View.GONE);
            binding.recyclerViewFrame.setVisibility(View.VISIBLE);
            // The grid is refreshed after an unlock so per-item badges redraw.
            if (frameAdapter != null)
                frameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection_list, container, false);

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("UPDATE_AND_OPEN_TEMPLATE");
        mFilter.addAction("UPDATE_AND_OPEN_CATEGORY");
        // The receiver is registered on the activity each time the view is created and must be
        // removed in onDestroyView to keep registrations one-to-one.
        getActivity().registerReceiver(broadcastReceiver, mFilter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so a recreated view does not leave a second
        // receiver behind.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
