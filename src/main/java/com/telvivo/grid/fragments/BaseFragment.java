/*
 * Reports the current screen to Firebase Analytics once a fragment's view exists, and offers
 * helpers that restyle tab titles and shrink tab indicators to the width of their titles.
 * onViewCreated calls trackScreen, so a subclass that overrides onViewCreated must call super for
 * its screen to be reported. changeTabsFont and wrapTabIndicatorToTitle both treat the tab
 * layout's first child as the strip that holds one view per tab. settingMargin chooses start/end
 * or left/right margins according to the API level.
 */
package com.telvivo.grid.fragments;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.xtablayout.XTabLayout;

public class BaseFragment extends Fragment {
    /**
     * On API 17 and later this writes start/end margins, which mirror in right-to-left layouts;
     * older devices get plain left/right margins, which ignore layout direction.
     */
    private void settingMargin(ViewGroup.MarginLayoutParams p, int marginStart, int marginEnd) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            p.setMarginStart(marginStart);
            p.setMarginEnd(marginEnd);
        } else {
            p.leftMargin = marginStart;
            p.rightMargin = marginEnd;
        }
    }

    private void trackScreen() {
        String screenName = "";
        try {
            // TemplateFragment and any unlisted subclass both report "Template screen"; only
            // SavedFragment gets its own name.
            if (this instanceof TemplateFragment) {
                screenName = "Template screen";
            } else if (this instanceof SavedFragment) {
                screenName = "Story saved list screen";
            } else {
                screenName = "Template screen";
            }
            // getActivity() is null when the fragment is detached; the catch below turns a failure
            // into a log, so no screen is reported.
            MyApplication.getMyApplication().mFirebaseAnalytics.setCurrentScreen(BaseFragment.this.getActivity(), screenName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every tab view in the strip at child 0 and restyles each TextView inside it to no
     * all-caps, 14 sp and Roboto Medium. Only the tab at position index is bold. For example, with
     * three tabs and index 1, the second tab is bold and the other two are normal. An index
     * outside 0..count-1 leaves every tab normal.
     */
    public void changeTabsFont(XTabLayout tabLayout, int index) {
        final ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        final int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            final ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            final int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                final View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setAllCaps(false);
                    // 14 sp, as the home screen's tab titles (tab_item_templates).
                    ((TextView) tabViewChild).setTextSize(14);

                    // j is the tab's position, not the child's position inside the tab, so every
                    // TextView in the selected tab turns bold.
                    if (j == index) {
                        ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_medium), Typeface.BOLD);
                    } else {
                        ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(getActivity(), R.font.roboto_medium), Typeface.NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Returns whatever the superclass builds; the subclasses in this package override it to
     * inflate their own data-binding layouts.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs each time the view is created, including when the fragment comes back from the back
     * stack, so the screen is reported again then.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackScreen();
    }

    /**
     * Wrap android tab layout indicator to its title length
     */
    public void wrapTabIndicatorToTitle(TabLayout tabs, int externalMargin, int internalMargin) {
        // Child 0 must be the tab strip; if it is not a ViewGroup, nothing changes and no layout
        // is requested.
        View tabStrip = tabs.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.setMinimumWidth(0);
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                // setting custom margin between tabs
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // Example with externalMargin 16 and internalMargin 8 over three tabs: tab 0
                    // gets start 16 and end 8, tab 1 gets 8 and 8, and tab 2 gets 8 and 16. A
                    // single tab matches i == 0 first, so it gets 16 at the start and 8 at the
                    // end.
                    if (i == 0) {
                        // left
                        settingMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        // right
                        settingMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        // internal
                        settingMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }

            // Margins and padding were changed in place, so a new layout pass is needed for them
            // to show.
            tabs.requestLayout();
        }
    }
}
