/*
 * Lists one font family's types vertically, drawing each as the app name in that type's Typeface.
 * A type is shown at 16sp in the selected colour when its isTypeface flag is set, and at 12sp
 * otherwise. A row click moves the flag within the list, refreshes the clicked row and forwards
 * the position to an AdapterView.OnItemClickListener, whose owner updates the rest of the choice.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemTextviewBinding;
import com.telvivo.grid.pojos.FontItem;

import java.util.ArrayList;
import java.util.List;

public class FontTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FontItem.TypesBean> typesBeanList = new ArrayList<>();
    private int viewHeight = 0;
    private Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    public FontTypeAdapter(Context context, List<FontItem.TypesBean> typesBeanList, int viewHeight) {
        this.context = context;
        this.typesBeanList = typesBeanList;
        this.viewHeight = viewHeight;
    }
    @Override
    public int getItemCount() {
        return typesBeanList.size();
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        try {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.binding.textViewFont.setText(context.getString(R.string.app_name));
            itemHolder.binding.textViewFont.setTypeface(typesBeanList.get(position).getTypeface());

            if (typesBeanList.get(position).isTypeface()) {
                itemHolder.binding.textViewFont.setTextColor(ContextCompat.getColor(context, R.color.selected_text_color));
                itemHolder.binding.textViewFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                itemHolder.binding.textViewFont.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
                itemHolder.binding.textViewFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }

            itemHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears only the first flagged type, then sets and refreshes only the clicked
                    // row. The old row is redrawn when the owning family row is refreshed and
                    // calls notifyDataSetChanged on this adapter. Example: with type 1 flagged,
                    // clicking type 3 clears 1 and flags 3.
                    for (int i = 0; i < typesBeanList.size(); i++) {
                        if (typesBeanList.get(i).isTypeface()) {
                            typesBeanList.get(i).setTypeface(false);
                            break;
                        }
                    }
                    typesBeanList.get(position).setTypeface(true);
                    notifyItemChanged(position);
                    // There is no AdapterView, so the parent is passed as null. The listener must
                    // be set before any click, since it is called without a null check.
                    onItemClickListener.onItemClick(null, v, position, getItemId(position));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_textview, parent, false);

        return new ItemViewHolder(view);
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {

        AdapterItemTextviewBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
