package com.telvivo.grid.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {
    private int mParentHeight, mParentWidth, mItemHeight, mItemWidth;

    public CustomLayoutManager(Context context, int parentHeight, int itemHeight) {
        super(context);
        mParentHeight = parentHeight;
        mItemHeight = itemHeight;
    }

    // here we want the first item to be in the center but the last item can scroll to other side
    @Override
    public int getPaddingTop() {
        // Example: parent 1000 and item 200 give top padding 400, which centers the first item.
        return Math.round(mParentHeight/2f - mItemHeight/2f);
    }

    @Override
    public int getPaddingBottom() {
        return super.getPaddingBottom();
    }
}
