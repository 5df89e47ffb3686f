/*
 * Shows fonts in a horizontal list, each name drawn in the typeface of its chosen style and
 * colored to mark the selected font. setSelectedFont matches a full font-and-style name against
 * the list, sets each font's selected flag and style index, then redraws, and binding reads those
 * fields back. Taps report only the position, through the adapter's own ItemClickListener
 * interface.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapteriItemHorizontalFontBinding;
import com.telvivo.grid.fontdb.FontPojo;

import java.util.ArrayList;
import java.util.List;

public class FontHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener itemClickListener;
    Context context;
    private List<FontPojo> fontList = new ArrayList<>();

    public FontHorizontalAdapter(Context context, List<FontPojo> fontList) {
        this.context = context;
        this.fontList = fontList;
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    /**
     * Returns the index of the first selected font, or 0 when none is, so a non-empty list always
     * yields a valid index.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < fontList.size(); i++) {
            if (fontList.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            final ItemViewHolder itemholder = (ItemViewHolder) holder;

            // Reading the first style here means a font with no styles throws before anything is
            // set, and the catch below only logs it.
            Log.d("FontData", "Adapter Item : "+position+" ==> "+fontList.get(position).getFontName() + " ==> " +fontList.get(position).getFontTypesList().get(0).getTypeface());

            itemholder.binding.textViewFontName.setText(fontList.get(position).getFontName());

            // ADD TYPEFACE FONT
            if (fontList.get(position).getSelectedIndex() != -1) {
                // A style index of -1 means none was chosen, so the first style's typeface is used
                // instead. The index is not reset when a font is deselected, so an unselected font
                // keeps showing the style it last matched.
                itemholder.binding.textViewFontName.setTypeface(fontList.get(position).getFontTypesList().get(fontList.get(position).getSelectedIndex()).getTypeface());
            } else {
                itemholder.binding.textViewFontName.setTypeface(fontList.get(position).getFontTypesList().get(0).getTypeface());
            }

            // SET FONT COLOR
            if (fontList.get(position).isSelected()) {
                itemholder.binding.textViewFontName.setTextColor(ContextCompat.getColor(context,R.color.selected_text_color));
            } else {
                itemholder.binding.textViewFontName.setTextColor(ContextCompat.getColor(context,R.color.default_text_color));
            }

            itemholder.binding.imageViewPremium.setVisibility(View.GONE);

            itemholder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapteri_item_horizontal_font, viewGroup, false);
        return new ItemViewHolder(view);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * filterName must not be null. A non-empty name clears every flag, then selects each font
     * whose name, a space and a style name, trimmed, equals it, and stores that style's index; for
     * example, Lato Italic selects Lato with the index of its Italic style. If several styles
     * match, the last one's index stays, and a name matching nothing leaves no font selected.
     */
    public void setSelectedFont(String filterName) {

        if (filterName.length() > 0) {
            for (int i = 0; i < fontList.size(); i++) {
                fontList.get(i).setSelected(false);
                for (int j = 0; j < fontList.get(i).getFontTypesList().size(); j++) {
                    String fontTypeName = fontList.get(i).getFontName() + " " + fontList.get(i).getFontTypesList().get(j).getTypeName();
                    if (fontTypeName.trim().equals(filterName)) {
                        fontList.get(i).setSelected(true);
                        fontList.get(i).setSelectedIndex(j);
                    }
                }
            }
        } else {
            // An empty name selects the first font with its first style. The list must not be
            // empty, since this part runs outside any catch.
            for (int i = 0; i < fontList.size(); i++) {
                fontList.get(i).setSelected(false);
            }

            fontList.get(0).setSelected(true);
            fontList.get(0).setSelectedIndex(0);
        }

        notifyDataSetChanged();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapteriItemHorizontalFontBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }

    /**
     * Callback for taps, given only the adapter position captured when the row was bound. It has
     * to be set before any row is tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
