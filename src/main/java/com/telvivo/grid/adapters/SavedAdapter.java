/*
 * Shows saved image files as thumbnail rows loaded with Glide and keeps a multi-selection of
 * positions. Callers change the selection with toggleSelection, selectAll and clearSelections, and
 * read it back with getSelectedItems or getSelectedItemCount. removeData deletes the file from
 * disk before it changes the list. Every selection change triggers a rebind, so each row's checked
 * overlay and activated state follow the selection.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemSavedBinding;
import com.telvivo.grid.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so one value is shared by all SavedAdapter instances. toggleSelection sets it, and
     * resetCurrentIndex puts it back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context context;
    private List<File> fileList = new ArrayList<>();
    private DeleteClick deleteClick;
    /**
     * Keyed by adapter position, and only selected positions are stored, because deselecting
     * deletes the key. That keeps size() equal to the number of selected rows.
     */
    private SparseBooleanArray selectedItems;

    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;


    public SavedAdapter(Context context, List<File> fileList) {
        this.context = context;
        this.fileList = fileList;
        selectedItems = new SparseBooleanArray();
        setHasStableIds(true);
    }

    public void clearSelections() {
        selectedItems.clear();
        // A full rebind is needed because any visible row may have had its overlay shown.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    @Override
    public long getItemId(int position) {
        // File.hashCode is computed from the path, so a row's ID follows its file path rather than
        // its position.
        return fileList.get(position).hashCode();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        // Keys come back in ascending order because SparseBooleanArray keeps its keys sorted, e.g.
        // selecting position 5 and then position 2 returns [2, 5].
        List<Integer> items =
                new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ItemViewHolder mainHolder = (ItemViewHolder) holder;
            // Glide decodes each thumbnail at 432x768 instead of full resolution and cross-fades
            // it in when it is ready.
            Glide.with(context)
                    .load(fileList.get(position))
                    .apply(new RequestOptions().override(432, 768))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mainHolder.binding.imageViewThumb);

            // The activated state lets state-list backgrounds reflect the selection, and the
            // overlay below mirrors the same flag.
            holder.itemView.setActivated(selectedItems.get(position, false));
            if (selectedItems.get(position, false)) {
                mainHolder.binding.layoutChecked.setVisibility(View.VISIBLE);
            } else {
                mainHolder.binding.layoutChecked.setVisibility(View.GONE);
            }

            // Both handlers capture bind-time position and fire 80 ms later; a null listener
            // throws inside the Runnable, outside this catch.
            mainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            onItemClickListener.onItemClick(null, view, position, getItemId(position));
                        }
                    }, 80);
                }
            });
            mainHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            onItemLongClickListener.onItemLongClick(null, view, position, getItemId(position));
                            // The haptic pulse fires only after the listener has run, 80 ms after
                            // the press.
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        }
                    }, 80);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for the same gesture.
                    return true;
                }
            });

            Utils.setTouchEvent(mainHolder.binding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to get layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_saved, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public void removeData(int position) {
        try {
            // File.delete returns false when the file cannot be removed, and in that case the
            // list, the view and the index are left untouched.
            if (fileList.get(position).delete()) {
                fileList.remove(position);
                // A full refresh is used because every row after the removed one moves up by one
                // position.
                notifyDataSetChanged();
                resetCurrentIndex();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            // Marks every index from 0 to getItemCount()-1, e.g. with 4 files keys 0 through 3 are
            // set and getSelectedItemCount returns 4.
            selectedItems.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void toggleSelection(int pos) {
        currentSelectedIndex = pos;
        if (selectedItems.get(pos, false)) {
            // Deleting the key rather than storing false keeps size() as the selected count, e.g.
            // toggleSelection(3) twice takes the count from 0 to 1 and back to 0.
            selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }
        // Only the toggled row rebinds, which refreshes its overlay and activated state.
        notifyItemChanged(pos);
    }

    public void updateData(int position) {
        resetCurrentIndex();
    }

    public interface DeleteClick {
        void onDeleted(View view, int pos);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemSavedBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }
}
