/*
 * Binds a list of FontPojo items into rows that show each font's name drawn in its own typeface,
 * with a download icon and a label on the text view. The typeface is fetched from the application
 * object using a key built from the font name and its first type name. Row taps are delayed by 80
 * ms and then passed to the listener set through setOnItemClickListener, but only for items whose
 * has_locked value is 1. Row IDs come from each item's hashCode, and every position has its own
 * view type.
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

public class FrameDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FontDbHelper fontDbHelper;
    private Context context;
    List<FontPojo> stringList = new ArrayList<>();
    AdapterView.OnItemClickListener onItemClickListener;
    private long mLastClickTime = 0;

    public FrameDownloadAdapter(Context context, List<FontPojo> stringList) {
        this.context = context;
        this.stringList = stringList;
        fontDbHelper = new FontDbHelper(context);
        // With stable IDs, RecyclerView matches rows across notify calls by getItemId instead of
        // by position alone.
        setHasStableIds(true);
    }

    public int getItemCount() {
        return stringList.size();
    }

    public long getItemId(int position) {
        // Widens the item's int hashCode to the long ID that RecyclerView uses once stable IDs are
        // on.
        return stringList.get(position).hashCode();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.binding.textViewFont.setText(this.stringList.get(i).getFontName());
            // The key joins the font name and the first type name with a space and then trims it,
            // e.g. "Sans" and "Bold" give "Sans Bold", and "Sans" with an empty type name gives
            // "Sans". An empty type list throws here, and the catch below leaves the row half
            // bound.
            String trim = (this.stringList.get(i).getFontName() + " " + this.stringList.get(i).getFontTypesList().get(0).getTypeName()).trim();
            // Both branches apply the same typeface and differ only in the icon: it is hidden in
            // the first branch and shown with the downloaded-font drawable in the second.
            if (this.stringList.get(i).getHas_locked() != 1 && this.stringList.get(i).getHas_locked() != 1) {
                itemViewHolder.binding.textViewFont.setTypeface(MyApplication.getMyApplication().getTypeface(trim));
                itemViewHolder.binding.imageViewDownload.setVisibility(View.GONE);
            } else {
                itemViewHolder.binding.textViewFont.setTypeface(MyApplication.getMyApplication().getTypeface(trim));
                itemViewHolder.binding.imageViewDownload.setImageResource(R.drawable.ic_downloaded_font);
                itemViewHolder.binding.imageViewDownload.setVisibility(View.VISIBLE);
            }
            // For locked items the icon depends on the row: row 0 hides it, row 1 shows it, and
            // later rows keep whatever the block above set.
            if (this.stringList.get(i).getHas_locked() == 1) {
                if (i == 0) {
                    itemViewHolder.binding.textViewFont.setLabelEnable(true);
                    itemViewHolder.binding.imageViewDownload.setVisibility(View.GONE);
                } else if (i == 1) {
                    itemViewHolder.binding.textViewFont.setLabelEnable(false);
                    itemViewHolder.binding.imageViewDownload.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.binding.textViewFont.setLabelEnable(true);
                }
                itemViewHolder.binding.textViewFont.setLabelDistance(20);
                itemViewHolder.binding.textViewFont.setLabelText("Lock");
            } else if (this.stringList.get(i).getHas_locked() == 1) {
                itemViewHolder.binding.textViewFont.setLabelEnable(true);
                itemViewHolder.binding.textViewFont.setLabelDistance(34);
                itemViewHolder.binding.textViewFont.setLabelText("Premium");
            } else {
                itemViewHolder.binding.textViewFont.setLabelDistance(20);
                itemViewHolder.binding.textViewFont.setLabelEnable(false);
                itemViewHolder.binding.textViewFont.setLabelText("Free");
            }
            itemViewHolder.binding.textViewFont.setLabelEnable(false);
            itemViewHolder.binding.textViewLocked.setVisibility(View.GONE);
            // A new listener is attached on every bind and replaces the one left from the holder's
            // previous position.
            itemViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Handler handler = new Handler();
                    // new Handler() binds to the looper of the thread running onClick, which is
                    // the main thread, so the callback runs there 80 ms later with the bind-time
                    // index i and a null AdapterView.
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            // Taps on items whose has_locked is not 1 are dropped silently.
                            if (stringList.get(i).getHas_locked() == 1) {
                                onItemClickListener.onItemClick(null, view, i, getItemId(i));
                            }
                        }
                    }, 80);
                }
            });

            Utils.setTouchEvent(itemViewHolder.binding.getRoot());
        } catch (Exception e) {
            // Any failure while binding is printed and swallowed, so the row keeps whatever was
            // set before the failure.
            e.printStackTrace();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the view itself.
        return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_item_download_font, viewGroup, false));
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemDownloadFontBinding binding;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }


    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means RecyclerView only reuses a holder for the
        // same position.
        return position;
    }
}
