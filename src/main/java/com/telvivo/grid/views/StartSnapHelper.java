/*
 * Snaps a LinearLayoutManager list so that an item's leading edge lines up with the list's start
 * padding, not its center. findSnapView picks the orientation helper, and getStartView chooses
 * either the first visible item or the next one. The snap helper base then asks
 * calculateDistanceToFinalSnap how far to scroll to that view. Once the last item is fully
 * visible, no view is returned, so the list stays where it stopped at its end.
 */
package com.telvivo.grid.views;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Both helpers are created on first use and then reused, so they stay bound to the first
     * layout manager passed in.
     */
    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // A positive result means the item starts past the padding and the list scrolls forward by
        // that much; a negative result scrolls back.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {

        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager,
                              OrientationHelper helper){

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();

            // When the last item is fully on screen there is nothing further to align, so no snap
            // view is chosen.
            boolean isLastItem = linearLayoutManager
                    .findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // The first item is kept if its visible end reaches at least half its size. With
            // height 400 and no padding, an end at 250 keeps it and the list scrolls back 150 to
            // show its top, while an end at 150 picks the next item.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {

                if (linearLayoutManager
                        .findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }else{
            // Other layout managers fall back to LinearSnapHelper's own choice.
            return super.findSnapView(layoutManager);
        }



    }

    private OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {

        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        int[] out = new int[2];
        // An axis the layout manager cannot scroll gets 0, so the list moves only along its own
        // orientation.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof LinearLayoutManager){

            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                // Any LinearLayoutManager that does not scroll horizontally is treated as
                // vertical.
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }else {
            // For other layout managers the view comes from LinearSnapHelper's center logic, while
            // the scroll distance still aligns that view's start edge.
            return super.findSnapView(layoutManager);
        }
    }
}
