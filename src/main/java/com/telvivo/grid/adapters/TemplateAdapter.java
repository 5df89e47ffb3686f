/*
 * Shows template rows in which the string list only sets the row count, since every row binds the
 * same frame drawable. Clicks are wired once per holder and forwarded with the holder's position
 * at click time.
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

import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemTemplateBinding;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> stringList = new ArrayList<>();

    private android.widget.AdapterView.OnItemClickListener onItemClickListener;

    public TemplateAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        try {
            ItemViewHolder mainHolder = (ItemViewHolder) holder;

            // The string at position i is not read, so every row shows ui_simple_frame_1 whatever
            // the list holds.
            mainHolder.binding.imageViewFrame.setImageResource(R.drawable.ui_simple_frame_1);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_template, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterItemTemplateBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The click listener is set once when the holder is created, not on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time and returns NO_POSITION (-1) while a
            // removal is still pending layout. getItemId gives NO_ID because this adapter neither
            // enables stable IDs nor overrides getItemId.
            onItemClickListener.onItemClick(null, v, getAdapterPosition(), getItemId());
        }
    }
}
