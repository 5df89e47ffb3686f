/*
 * Shows the list returned by Utils.getCollectionsList in a vertical RecyclerView, and opens a
 * CollectionListFragment over the main container when a row is tapped. onCreateView inflates the
 * binding and registers a receiver for "UPDATE_COLLECTION". onViewCreated then reads the "name"
 * and "index" arguments and fills the list, and onDestroyView unregisters the receiver. Scrolling
 * sets the host activity's app-bar elevation from the list's offset and hides its tooltips once
 * scrolling stops, so the host is expected to be MainActivity.
 */
package com.telvivo.grid.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.R;
import com.telvivo.grid.adapters.CollectionsAdapter;
import com.telvivo.grid.databinding.FragmentCollectionsBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.pojos.CollectionItem;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;

public class CollectionsFragment extends BaseFragment {
    private FragmentCollectionsBinding binding;
    private AlertDialog alertDialog;
    private CollectionsAdapter collectionsAdapter;
    private String categoryName = "";
    private int index = 0;
    private StoreUserData storeUserData;
    /**
     * This one list instance is handed to the adapter; updateUI refills it in place rather than
     * replacing it.
     */
    private ArrayList<CollectionItem> collectionList = new ArrayList<>();
    private FontDbHelper fontDbHelper;
    private long mLastClickTime = 0;

    /**
     * Expects the arguments set by newInstance; a missing key falls back to an empty name and
     * index 0.
     */
    private void initViews() {
        categoryName = getArguments().getString("name", "");
        index = getArguments().getInt("index", 0);
        storeUserData = new StoreUserData(getActivity());
        // If FontDbHelper cannot be built, the failure is only logged and fontDbHelper stays null.
        try {
            fontDbHelper = new FontDbHelper(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.recyclerViewFrame.setVisibility(View.VISIBLE);
        updateUI();
    }

    /**
     * Stores the category under "name" and the index under "index", the two keys initViews reads
     * back.
     */
    public static CollectionsFragment newInstance(String category, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("name", category);
        bundle.putInt("index", index);
        CollectionsFragment fragment = new CollectionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Each call builds a new layout manager and adapter over collectionList and clears the
     * recycled-view pool, so no view holders from a previous adapter are reused. Any exception
     * here is only logged, which leaves the list without an adapter.
     */
    private void setAdapter() {

        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerViewFrame.setLayoutManager(linearLayoutManager);
            binding.recyclerViewFrame.getRecycledViewPool().clear();
            collectionsAdapter = new CollectionsAdapter(getActivity(), collectionList);
            binding.recyclerViewFrame.setAdapter(collectionsAdapter);
            collectionsAdapter.notifyDataSetChanged();

            collectionsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // add keeps this fragment underneath the new one, and addToBackStack lets Back
                    // return to the list. The tapped item itself is passed along with its category
                    // name and position.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.frameContainerMain, CollectionListFragment.newInstance(collectionList.get(position).getCategoryName(), position,
                                    collectionList.get(position))).addToBackStack("CollectionListFragment")
                            .commit();
                }
            });

            binding.recyclerViewFrame.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Tooltips are hidden only when a scroll settles, not while the list is still
                    // moving.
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
            // Elevation starts at 0 because a freshly set adapter shows the top of the list.
            ViewCompat.setElevation(((MainActivity) getActivity()).binding.includeToolBar.appBarLayout, 0);
            binding.recyclerViewFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectionsAdapter.notifyDataSetChanged();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears and refills the same list object before setAdapter, so the adapter never sees an old
     * list. A failure here is only logged.
     */
    private void updateUI() {
        try {
            collectionList.clear();
            collectionList.addAll(Utils.getCollectionsList());
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collections, container, false);
        IntentFilter intentToReceiveFilter = new IntentFilter();
        intentToReceiveFilter.addAction("UPDATE_COLLECTION");
        // Registered on the activity here and unregistered in onDestroyView, so the receiver lives
        // exactly as long as this view.
        getActivity().registerReceiver(broadcastReceiver, intentToReceiveFilter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only redraws rows from the current collectionList; it does not fetch the list again
            // from Utils.
            if (intent != null && intent.getAction().equals("UPDATE_COLLECTION")) {
                if (collectionsAdapter != null) {
                    collectionsAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Elevation follows the scroll offset with integer division by 8. An offset of 40 gives 5, and
     * an offset of 80 still takes the division and gives 10. Any offset above 80 is fixed at 8. An
     * exception, for example a host that is not MainActivity, is only logged.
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


    @Override
    public void onDestroyView() {
        // Unregistering a receiver that is not registered throws, so a failure here is only logged
        // before the view is torn down.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
