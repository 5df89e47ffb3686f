/*
 * Builds a category pager whose tabs live in the host activity's toolbar rather than in this
 * fragment's own layout. On view creation it reads the stored category list, keeps only names also
 * found in the categories resource array, and adds one custom tab and one page fragment per kept
 * name in the same order, so tab i and page i name the same category. Swiping a page selects and
 * restyles the matching tab, while tapping a tab moves the pager through the listener kept in
 * tabSelectedListener. The host must be MainActivity, since every toolbar access casts getActivity
 * to it.
 */
package com.telvivo.grid.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivo.grid.R;
import com.telvivo.grid.databinding.FragmentTemplateBinding;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateFragment extends BaseFragment {
    FragmentTemplateBinding binding;
    /**
     * Index of the page last selected; it starts at 0 and decides which tab is selected and styled
     * when the pager is built.
     */
    private int currentPage = 0;
    private TemplatePagerAdapter templatePagerAdapter;
    private ArrayList<String> categoryList = new ArrayList<>();
    private StoreUserData storeUserData;
    /**
     * Kept so onDestroyView can remove the exact listener this view added to the activity's tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The toolbar's tabs outlive this view, so they let go of its pager.
        ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.removeOnTabSelectedListener(tabSelectedListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        // StoreUserData must exist before setTemplatePager runs, because that method reads the
        // category list from it and updateTabItem writes to it.
        storeUserData = new StoreUserData(getActivity());
        Utils.setFrameItemList(getActivity());
        setTemplatePager();
    }

    /**
     * The side icon is shown only for the exact title "Premium". The tab is created by the
     * toolbar's TabLayout but is not added to it here.
     */
    private TabLayout.Tab setCustomTabItem(String category) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_templates, null);
        TextView tvTitle = v.findViewById(R.id.textView_tab);
        ImageView ivIcon = v.findViewById(R.id.imageView_tab);
        if (category.equals("Premium")) {
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvTitle.setText(category);
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_item_text_color));
        return (((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.newTab().setCustomView(v));
    }

    private void setTemplatePager() {
        try {

            // Only categories named in this resource array get a tab or page. Stored names outside
            // it are dropped, and tab order comes from the stored list, not the array.
            String categoriesList[] = getResources().getStringArray(R.array.categories);
            ArrayList<String> listOfCategories = new ArrayList<>(Arrays.asList(categoriesList));
            categoryList = storeUserData.getCategoryList();
            ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.removeAllTabs();
            // The tabs were just cleared, so each rebuild starts empty and does not append
            // duplicates to tabs from an earlier view.
            for (int i = 0; i < categoryList.size(); i++) {
                if (listOfCategories.contains(categoryList.get(i))) {
                    ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.addTab(setCustomTabItem(categoryList.get(i)));
                }
            }
            ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.getTabAt(currentPage).select();
            // The restored tab is styled right away, since selecting it does not by itself change
            // the custom views.
            updateTabItem(currentPage);
            wrapTabIndicatorToTitle(((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates, 10, 10);
            ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ((MainActivity) (getActivity())).hideFollowToolTips();
                    ((MainActivity) (getActivity())).hideRateToolTips();
                    // Returning false lets the TabLayout still handle the touch normally after the
                    // tooltips are hidden.
                    return false;
                }
            });

            // The child fragment manager ties the page fragments to this fragment's lifecycle.
            templatePagerAdapter = new TemplatePagerAdapter(getChildFragmentManager());

            for (int i = 0; i < categoryList.size(); i++) {
                // Uses the same filter as the tab loop so pages line up with tabs. A name equal to
                // "Collection", ignoring case, gets a CollectionsFragment and all others get a
                // TemplateListFragment. The index passed is the position in the stored list: for
                // stored A, X, B with X not in the array, B gets 2 but sits at page 1.
                if (listOfCategories.contains(categoryList.get(i)))
                    if (categoryList.get(i).equalsIgnoreCase("Collection")) {
                        templatePagerAdapter.addFragment(CollectionsFragment.newInstance(categoryList.get(i), i));
                    } else {
                        templatePagerAdapter.addFragment(TemplateListFragment.newInstance(categoryList.get(i), i));
                    }
            }

            binding.viewPagerList.setAdapter(templatePagerAdapter);
            // Keeps one page on each side of the current one alive, so at most three page views
            // exist at once.
            binding.viewPagerList.setOffscreenPageLimit(1);
            binding.viewPagerList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    if (getActivity() != null) {
                        ((MainActivity) (getActivity())).hideFollowToolTips();
                        ((MainActivity) (getActivity())).hideRateToolTips();
                    }
                    ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.getTabAt(position).select();
                    // Saving the position means a rebuilt view reopens on the same page while this
                    // fragment instance lives.
                    currentPage = position;
                    updateTabItem(position);
                    binding.viewPagerList.setCurrentItem(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.setSmoothScrollingEnabled(true);
            ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.addOnTabSelectedListener(tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPagerList));
        } catch (Exception e) {
            // Any failure during setup is printed and the remaining steps are skipped, leaving
            // whatever tabs and adapter were already set.
            e.printStackTrace();
        }


    }

    // Updates text color, icon, background and icon visibility of each tab for the selected position
    private void updateTabItem(int selPos) {
        // Restyles every tab, not just the old and new selections, so the result does not depend
        // on the tabs' earlier state.
        try {
            for (int i = 0; i < ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.getTabCount(); i++) {
                View v = ((MainActivity) (getActivity())).binding.includeToolBar.tabLayoutTemplates.getTabAt(i).getCustomView();
                TextView tv = v.findViewById(R.id.textView_tab);
                ImageView iv = v.findViewById(R.id.imageView_tab);
                if (selPos == i) {
                    // Passes the selected tab's trimmed title to storeUserData.addCategoryName
                    // each time a tab is styled as selected.
                    storeUserData.addCategoryName(tv.getText().toString().trim());
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    // Example for selPos 1 with tabs Premium, Collection, New: Collection gets
                    // black text, ic_collection_ac and the selected background; Premium gets
                    // ic_premium and the plain background; New's icon is hidden by the check
                    // below.
                    if (tv.getText().toString().trim().equals("Premium")) {
                        iv.setImageResource(R.drawable.ic_premium_act);
                    } else if (tv.getText().toString().trim().equals("Collection")) {
                        iv.setImageResource(R.drawable.ic_collection_ac);
                    } else {
                        // This icon is set for other categories but stays hidden, because the
                        // visibility check below shows icons only for Premium and Collection.
                        iv.setImageResource(R.drawable.ic_premium);
                    }
                    v.setBackgroundResource(R.drawable.tab_radius_selected);
                } else {
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_item_text_color));
                    v.setBackgroundResource(R.drawable.tab_radius);
                    if (tv.getText().toString().trim().equals("Premium")) {
                        iv.setImageResource(R.drawable.ic_premium);
                    } else if (tv.getText().toString().trim().equals("Collection")) {
                        iv.setImageResource(R.drawable.ic_collection);
                    }
                }
                // Visibility is decided by title alone, after the icon choice, for selected and
                // unselected tabs alike.
                if (tv.getText().toString().trim().equals("Premium") || tv.getText().toString().trim().equals("Collection")) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds pages in the order they were added. getItem returns the prebuilt instance rather than
     * creating one, and getCount is the number added.
     */
    private class TemplatePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragmentList = new ArrayList<>();

        public TemplatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
