/*
 * Lists fonts for download, each row showing the font name drawn in its own typeface, with a
 * downloaded icon and a text label on the name view. Rows are inflated and bound through data
 * binding. Taps are passed on after a short delay, and only for items whose locked flag equals 1,
 * to an AdapterView.OnItemClickListener set from outside. Stable ids come from each item's hash
 * code.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemDownloadFontBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FontDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<FontPojo> stringList = new ArrayList<>();
    AdapterView.OnItemClickListener onItemClickListener;
    public FontDbHelper fontDbHelper;
    private Context context;
    private long mLastClickTime = 0;


    public FontDownloadAdapter(Context context, List<FontPojo> stringList) {
        this.context = context;
        this.stringList = stringList;
        fontDbHelper = new FontDbHelper(context);
        // Turns on stable ids, so RecyclerView uses getItemId to match rows to items when the data
        // changes. It has to be set before the adapter is attached to a RecyclerView.
        setHasStableIds(true);
    }


    @Override
    public int getItemCount() {
        return stringList.size();
    }


    @Override
    public long getItemId(int position) {
        // The item's hashCode, widened to long, serves as its stable id.
        return stringList.get(position).hashCode();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ItemViewHolder itemholder = (ItemViewHolder) holder;

            itemholder.binding.textViewFont.setText(stringList.get(position).getFontName());

            // The typeface key is the font name, a space and its first type's name, trimmed. For
            // example, Roboto with type Bold gives Roboto Bold, and an empty type name leaves just
            // Roboto. A font with no types throws here, and the catch below only logs it, leaving
            // the row with its name but no typeface set.
            String fontCompleteName = stringList.get(position).getFontName() + " " + stringList.get(position).getFontTypesList().get(0).getTypeName();

            fontCompleteName = fontCompleteName.trim();

            if (stringList.get(position).getHas_locked() == 1 || stringList.get(position).getHas_locked() == 1) {
                itemholder.binding.textViewFont.setTypeface(MyApplication.getMyApplication().getTypeface(fontCompleteName));
                itemholder.binding.imageViewDownload.setImageResource(R.drawable.ic_downloaded_font);
                itemholder.binding.imageViewDownload.setVisibility(View.VISIBLE);
            } else {
                itemholder.binding.textViewFont.setTypeface(MyApplication.getMyApplication().getTypeface(fontCompleteName));
                itemholder.binding.imageViewDownload.setVisibility(View.GONE);
            }


            if (stringList.get(position).getHas_locked() == 1) {

                if(position == 0) {
                    itemholder.binding.textViewFont.setLabelEnable(true);
                    itemholder.binding.imageViewDownload.setVisibility(View.GONE);
                }
                else if(position == 1) {
                    itemholder.binding.textViewFont.setLabelEnable(false);
                    itemholder.binding.imageViewDownload.setVisibility(View.VISIBLE);
                }
                else{
                    itemholder.binding.textViewFont.setLabelEnable(true);
                }

                itemholder.binding.textViewFont.setLabelDistance(20);
                itemholder.binding.textViewFont.setLabelText("Lock");

            } else if (stringList.get(position).getHas_locked() == 1) {
                itemholder.binding.textViewFont.setLabelEnable(true);
                itemholder.binding.textViewFont.setLabelDistance(34);
                itemholder.binding.textViewFont.setLabelText("Premium");
            } else {
                itemholder.binding.textViewFont.setLabelDistance(20);
                itemholder.binding.textViewFont.setLabelEnable(false);
                itemholder.binding.textViewFont.setLabelText("Free");
            }

            itemholder.binding.textViewFont.setLabelEnable(false);
            itemholder.binding.textViewLocked.setVisibility(View.GONE);

            itemholder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Short delay before reporting the click
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The position is the one captured at bind time, and
                            // setOnItemClickListener must have been called before a locked item is
                            // tapped.
                            if (stringList.get(position).getHas_locked() == 1) {
                                onItemClickListener.onItemClick(null, view, position, getItemId(position));
                            }
                        }
                    }, 80);

                }
            });

            Utils.setTouchEvent(itemholder.binding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_download_font, viewGroup, false);
        return new ItemViewHolder(view);
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemDownloadFontBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses a holder only for items of
        // the same type. A row view is therefore never rebound to a different position, and every
        // position inflates its own row.
        return position;
    }
}
