/*
 * Adapter for MetalRecyclerViewPager that shows one text item per FontItem.TypesBean and passes
 * the given width and height to the MetalAdapter base. Each bind runs the base bind first and then
 * sets and styles the type name. Taps go straight to the ItemClickListener with no delay.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemTextviewBinding;
import com.telvivo.grid.pojos.FontItem;
import com.telvivo.grid.views.MetalRecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

public class SlideFontAdapter extends MetalRecyclerViewPager.MetalAdapter<MetalRecyclerViewPager.MetalViewHolder> {
    Context context;
    /**
     * Holds the caller's list itself, so getItemCount and each bind read whatever that list
     * contains at the moment.
     */
    private List<FontItem.TypesBean> typeList = new ArrayList<>();

    private ItemClickListener itemClickListener;


    private Handler mHandler = null;

    public SlideFontAdapter(Context context, int width, int height, List<FontItem.TypesBean> typeList) {
        super(width, height);
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MetalRecyclerViewPager.MetalViewHolder metalViewHolder, final int position) {
        // The base class's bind runs before the text and styling below are applied.
        super.onBindViewHolder(metalViewHolder, position);

        try {
            ItemViewHolder holder = (ItemViewHolder) metalViewHolder;
            holder.binding.textViewFont.setText(typeList.get(position).getType());
            // An entry flagged by isTypeface is drawn larger and in the selected color, at 17sp
            // against 12sp for the others.
            if (typeList.get(position).isTypeface()) {
                holder.binding.textViewFont.setTextColor(ContextCompat.getColor(context, R.color.selected_text_color));
                // COMPLEX_UNIT_SP sizes scale with the user's system font-size setting.
                holder.binding.textViewFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                holder.binding.textViewFont.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
                holder.binding.textViewFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time on the main thread, without the
                    // delay the other adapters use.
                    itemClickListener.onItemClick(position);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public MetalRecyclerViewPager.MetalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false; the pager's RecyclerView adds the view and the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_textview, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * Callback that receives the adapter position of the tapped item.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private class ItemViewHolder extends MetalRecyclerViewPager.MetalViewHolder {

        AdapterItemTextviewBinding binding;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
