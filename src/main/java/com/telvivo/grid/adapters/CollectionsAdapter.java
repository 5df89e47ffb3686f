/*
 * Shows a list of collection items as rows, each with an image loaded by Glide and a status badge
 * for paid or locked items. onCreateViewHolder inflates a row and binds it through data binding.
 * onBindViewHolder fills the row from the list at that position, and clicks go to an
 * AdapterView.OnItemClickListener set from outside. Whether a paid item's badge shows depends on a
 * flag read from StoreUserData.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemCollectionBinding;
import com.telvivo.grid.pojos.CollectionItem;
import com.telvivo.grid.utils.StoreUserData;

import java.util.ArrayList;

public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private StoreUserData storeUserData;
    private ArrayList<CollectionItem> arrayList =new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later changes appear
     * after a notify call. StoreUserData is built once here and reused on every bind.
     */
    public CollectionsAdapter(Context context, ArrayList<CollectionItem> stringList) {
        this.context = context;
        this.arrayList = stringList;
        this.storeUserData = new StoreUserData(context);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            final ItemViewHolder itemholder = (ItemViewHolder) holder;

            // Loads the item's resource id into the image, showing a thumbnail at half the full
            // size first and cross-fading to the full image.
            Glide.with(context)
                    .load(arrayList.get(position).getResourceId())
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemholder.binding.imageViewCollection);


            // The parent argument is null and the id is getItemId's default, since this adapter
            // neither overrides it nor turns on stable ids. The position is the one captured at
            // bind time, and setOnItemClickListener must have been called before any click.
            itemholder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(null, view, position, getItemId(position));
                }
            });

            // A paid item's flag key is its upper-cased category name plus _PAID_DONE, so category
            // Nature gives NATURE_PAID_DONE. The paid badge is hidden only when that key exists
            // and holds true, and shown when the key is missing or false.
            if (arrayList.get(position).isCheckPaid()) {
                if (storeUserData.is_exist(arrayList.get(position).getCategoryName().toUpperCase() + "_PAID_DONE")) {
                    boolean isSubs = storeUserData.getBoolean(arrayList.get(position).getCategoryName().toUpperCase() + "_PAID_DONE");
                    if (isSubs) {
                        itemholder.binding.imageViewStatus.setVisibility(View.GONE);
                    } else {
                        itemholder.binding.imageViewStatus.setImageResource(R.drawable.ic_paid_black);
                        itemholder.binding.imageViewStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemholder.binding.imageViewStatus.setImageResource(R.drawable.ic_paid_black);
                    itemholder.binding.imageViewStatus.setVisibility(View.VISIBLE);
                }
            } else {
                // Every branch sets the visibility itself because row views are recycled and would
                // otherwise keep the badge of an earlier item.
                if (arrayList.get(position).isCheckLocked()) {
                    itemholder.binding.imageViewStatus.setImageResource(R.drawable.ic_lock_black);
                    itemholder.binding.imageViewStatus.setVisibility(View.VISIBLE);
                } else {
                    itemholder.binding.imageViewStatus.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            // A failure while binding, such as a null category name, is only logged and leaves the
            // row partly filled.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_collection, viewGroup, false);
        return new ItemViewHolder(view);
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemCollectionBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }
}
