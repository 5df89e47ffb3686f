/*
 * Shows a row of color swatches and keeps one selected color, marked by each ColorItem's selected
 * flag. Binding paints each swatch and enlarges the selected one. A tap moves the flag to the
 * tapped item, redraws the list and then reports the position to an
 * AdapterView.OnItemClickListener set from outside. setSelectedPosition moves the selection from
 * code and redraws only the rows that changed.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemColorBinding;
import com.telvivo.grid.pojos.ColorItem;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private List<ColorItem> colorList = new ArrayList<>();

    public ColorsAdapter(Context context, List<ColorItem> colorList) {
        this.context = context;
        this.colorList = colorList;
    }


    @Override
    public int getItemCount() {
        return colorList.size();
    }


    /**
     * Returns the index of the first item marked selected, or -1 when none is, which the click
     * handler checks before clearing.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < colorList.size(); i++) {
            if (colorList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            final ItemViewHolder itemholder = (ItemViewHolder) holder;

            itemholder.binding.viewColor.setBackgroundColor(colorList.get(position).getColorCode());

            // The selected swatch is scaled to 1.2 times its size and given a shadow through Utils
            // on API 21 and above. The else branch resets scale and shadow, because a recycled row
            // may still carry them from a selected item.
            if (colorList.get(position).isSelected()) {
                itemholder.binding.itemLayout.setScaleX(1.2f);
                itemholder.binding.itemLayout.setScaleY(1.2f);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Utils.setShadow(itemholder.binding.itemLayout);
                }

            } else {
                itemholder.binding.itemLayout.setScaleX(1f);
                itemholder.binding.itemLayout.setScaleY(1f);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Utils.setDefaultShadow(itemholder.binding.itemLayout);
                }

            }

            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int indexSelected = getSelectedPosition();
                    // If nothing is selected yet, indexSelected is -1 and there is none to clear.
                    if (indexSelected != -1)
                        colorList.get(indexSelected).setSelected(false);

                    // The flag is set before notifyDataSetChanged so the redraw already shows the
                    // new selection, and the listener is told last, after the list state has
                    // changed. setOnItemClickListener must have been called first.
                    colorList.get(position).setSelected(true);
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(null, view, position, getItemId(position));
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_color, viewGroup, false);
        return new ItemViewHolder(view);
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemColorBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }

    /**
     * Moves the selection while rebinding only the old and new rows. For example, with item 2
     * selected, setSelectedPosition(5) clears 2 and selects 5, while passing the already selected
     * index clears it and sets it again. The position must lie within the list, since it is not
     * checked here.
     */
    public void setSelectedPosition(int position){
        for (int i = 0; i < colorList.size(); i++) {
            if (colorList.get(i).isSelected()) {
                colorList.get(i).setSelected(false);
                notifyItemChanged(i);
                break;
            }
        }

        colorList.get(position).setSelected(true);
        notifyItemChanged(position);

    }

}
