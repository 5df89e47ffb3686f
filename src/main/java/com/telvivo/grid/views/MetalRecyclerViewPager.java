/*
 * A vertical RecyclerView that pages one item at a time and sizes its items using a margin read
 * from XML. init sets up the layout manager and a PagerSnapHelper. setAdapter accepts only a
 * MetalAdapter; it passes the adapter the margin and has it compute item sizes before binding
 * starts. The adapter subtracts the margin on each side from the full width and height it was
 * given. While binding, it sets the height of each holder's fontView and pads the first and last
 * items.
 */
package com.telvivo.grid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public class MetalRecyclerViewPager extends RecyclerView {

    /**
     * Stays 0 for views built in code, since only an AttributeSet supplies it.
     */
    private int itemMargin;


    public MetalRecyclerViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public MetalRecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MetalRecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MetalRecyclerViewPager, 0, 0);
            // getDimension returns pixels as a float; the cast drops the fraction.
            itemMargin = (int) typedArray.getDimension(R.styleable.MetalRecyclerViewPager_itemMargin, 0);
            typedArray.recycle();
        }
        // Replaces any layout manager set earlier; scrolling is vertical and not reversed.
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Each fling or drag settles on a single item.
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // null also fails isInstance, so passing null to clear the adapter throws here.
        if (!(MetalAdapter.class.isInstance(adapter))) {
            throw new IllegalArgumentException("Only MetalAdapter is allowed here");
        }
        final MetalAdapter metalAdapter = (MetalAdapter) adapter;
        // The margin must be set before computeItemSize, which reads it; swapping the two calls
        // would size items from the previous margin.
        metalAdapter.setItemMargin(itemMargin);
        metalAdapter.computeItemSize();
        super.setAdapter(adapter);
    }

    public static abstract class MetalViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView fontView;

        public MetalViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain R.id.textView_font, otherwise fontView is null and
            // binding fails.
            this.fontView = itemView.findViewById(R.id.textView_font);
        }
    }

    public static abstract class MetalAdapter<VH extends MetalViewHolder> extends RecyclerView.Adapter<VH> {

        /**
         * Until computeItemSize runs, itemWidth and itemHeight equal the full size and itemMargin
         * is 0.
         */
        private int mWidth = 0, mHeight = 0, itemMargin, itemWidth, itemHeight;

        private DisplayMetrics metrics;

        public MetalAdapter(int mWidth, int mHeight) {
            this.mWidth = mWidth;
            this.itemWidth = mWidth;
            this.mHeight = mHeight;
            this.itemHeight = mHeight;
        }

        /**
         * The display's width and height in pixels size the items.
         */
        public MetalAdapter(DisplayMetrics metrics) {
            this(metrics.widthPixels, metrics.heightPixels);
            this.metrics = metrics;
        }

        void setItemMargin(int itemMargin) {
            this.itemMargin = itemMargin;
        }

        void computeItemSize() {
            // E.g. height 800 and margin 20 give itemHeight 760.
            itemWidth = mWidth - (2 * itemMargin);
            itemHeight = mHeight - (2 * itemMargin);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            int width = itemWidth;
            int height = itemHeight;
            // The first item gets extra top margin. The last gets bottom padding of margin plus
            // half the height, e.g. 20 + 800/2 = 420, so it can scroll up. A single item only
            // takes the first branch. Items between get no padding, which a recycled view may
            // still carry from an end.
            if (position == 0) {
                height += itemMargin;
                holder.fontView.setPadding(0, itemMargin, 0, 0);
            } else if (position == getItemCount() - 1) {
                height += itemMargin;
                holder.fontView.setPadding(0, 0, 0, itemMargin + mHeight / 2);
            } else {
                holder.fontView.setPadding(0, 0, 0, 0);
            }
            // Only the existing width is kept; the height is replaced, so with height 800 and
            // margin 20 the first and last items get 780 and middle items 760.
            int layoutwidth = holder.fontView.getLayoutParams().width;
            int layoutheight = holder.fontView.getLayoutParams().height;

            // A plain ViewGroup.LayoutParams replaces the old params, so any margin fields they
            // held are not carried over.
            holder.fontView.setLayoutParams(new ViewGroup.LayoutParams(layoutwidth, height));
        }
    }

}
