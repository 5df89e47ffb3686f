/*
 * Shows a category's frames in a RecyclerView mixed with promo and rate banners, choosing the row
 * layout from each FrameItem's view type: 1 is a promo banner, 2 a rate banner, and anything else
 * a frame thumbnail. Frame rows load a thumbnail with Glide and show an indicator when
 * StoreUserData holds no template for the frame. They also show a paid or lock badge from
 * FontDbHelper's unlock state, and send clicks to ItemClickListener. Banner rows act directly: the
 * promo button opens a link or a store page, and the rate buttons write flags to StoreUserData,
 * remove the banner from the shared list and may start the rating flow.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemFrameBinding;
import com.telvivo.grid.databinding.AdapterItemPromoBannerBinding;
import com.telvivo.grid.databinding.AdapterItemRateBannerBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.pojos.FrameItem;
import com.telvivo.grid.pojos.UpdateItem;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplied by the constructor; rate banners are removed from this same list in place.
     */
    private List<FrameItem> stringList = new ArrayList<>();
    private Context context;
    private ItemClickListener onItemClickListener;
    private StoreUserData storeUserData;
    private FontDbHelper fontDbHelper;
    private String categoryName = "";

    public FrameAdapter(Context context, List<FrameItem> stringList, String categoryName) {
        this.context = context;
        this.stringList = stringList;
        this.categoryName = categoryName;
        // If FontDbHelper construction fails, the failure is logged and the field stays null.
        // Frame rows then throw at the badge checks, which the outer handler in onBindViewHolder
        // catches, so the badge is left unset.
        storeUserData = new StoreUserData(context);
        try {
            fontDbHelper = new FontDbHelper(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when category equals any entry of the R.array.collection string array.
     */
    private boolean checkIfCollections(Context context, String category) {
        boolean tempBoolean = false;
        String[] array = context.getResources().getStringArray(R.array.collection);
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(category)) {
                tempBoolean = true;
                break;
            }

        }
        return tempBoolean;

    }


    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * The item's own view type must match the values 1 and 2 that onCreateViewHolder checks.
     */
    @Override
    public int getItemViewType(int position) {
        return stringList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        try {


            if (holder instanceof PromoItemViewHolder) {
                final PromoItemViewHolder promoItemViewHolder = (PromoItemViewHolder) holder;
                final UpdateItem.DataBean.PromoBannerBean.ListBean promoItem = stringList.get(position).getPromoBannerItem();
                // The promo text and icon load have their own try, so a failure there still lets
                // the button listener be set below.
                try {
                    promoItemViewHolder.p.textViewPromoTitle.setText(promoItem.getTitle());
                    promoItemViewHolder.p.textViewPromoDesc.setText(promoItem.getDesc());
                    Glide.with(context)
                            .load(promoItem.getIcon())
                            .thumbnail(0.4f)
                            .apply(new RequestOptions().fitCenter())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(promoItemViewHolder.p.imageViewAppIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                promoItemViewHolder.p.buttonPromoAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null or empty link opens the store page for the promo's package;
                            // otherwise the link opens in a browser.
                            if (promoItem.getLink() == null || promoItem.getLink().isEmpty()) {
                                Utils.openPlayStore(context, promoItem.getPackageX());

                            } else {
                                Utils.openBrowser(context, promoItem.getLink());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


            } else if (holder instanceof RateItemViewHolder) {
                final RateItemViewHolder rateItemViewHolder = (RateItemViewHolder) holder;
                rateItemViewHolder.p.cardNoRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The banner is hidden first. If 10 or more saves are counted, visibility
                        // is turned back on and IS_RATE_SELECTED is marked; otherwise
                        // ACTION_TEMP_RATE_CLICK is recorded. Example: a count of 12 leaves
                        // RATE_VISIBILITY and IS_RATE_SELECTED true, while a count of 3 leaves
                        // RATE_VISIBILITY false and ACTION_TEMP_RATE_CLICK true.
                        storeUserData.setBoolean("RATE_VISIBILITY", false);
                        int STORY_SAVE_COUNT = storeUserData.getInt("STORY_SAVED_COUNT");
                        if (STORY_SAVE_COUNT >= 10) {
                            storeUserData.setBoolean("RATE_VISIBILITY", true);
                            storeUserData.setBoolean("IS_RATE_SELECTED", true);
                        } else {
                            storeUserData.setBoolean("ACTION_TEMP_RATE_CLICK", true);
                        }
                        // position is the index captured at bind time. Removing it shifts later
                        // items down, and notifyDataSetChanged rebinds every row so their captured
                        // positions match the new indices.
                        stringList.remove(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                    }
                });
                rateItemViewHolder.p.cardYesRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeUserData.setBoolean("RATE_VISIBILITY", false);
                        storeUserData.setBoolean("IS_RATE_SELECTED", true);
                        stringList.remove(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                        // Posting makes the rating flow run on a later pass of the UI thread,
                        // after the removal and refresh calls have returned.
                        rateItemViewHolder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.rateApp(context, "");
                            }
                        });

                    }
                });
            } else {
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.p.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("TestData", "FrameId : " + stringList.get(position).getFrameType());
                        onItemClickListener.onItemClick(stringList.get(position), position);
                    }
                });


                // Shows a half-size preview first, then cross-fades to the full image.
                Glide.with(context)
                        .load(stringList.get(position).getImageItem().getDrawableResourceId())
                        .thumbnail(0.5f)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(itemHolder.p.imageViewFrame);

                // The indicator is hidden once a template for this frame type is stored, and shown
                // otherwise.
                if (storeUserData.isExistTemplate(stringList.get(position).getFrameType())) {
                    itemHolder.p.imageViewInit.setVisibility(View.GONE);
                } else {
                    itemHolder.p.imageViewInit.setVisibility(View.VISIBLE);
                }

                // Outside the "Colors" category, or inside it once paid-unlocked: a frame that is
                // not paid-unlocked shows the paid badge, and one paid-unlocked but not
                // frame-unlocked shows the lock badge. A frame unlocked both ways hides the badge.
                // A "Colors" frame that is not paid-unlocked skips this block and keeps whatever
                // badge visibility the view already had.
                if (!categoryName.equals("Colors") || fontDbHelper.isPaidUnLocked(stringList.get(position).getFrameType())) {
                    if (!fontDbHelper.isPaidUnLocked(stringList.get(position).getFrameType())) {
                        itemHolder.p.imageViewDownload.setImageResource(R.drawable.ic_paid_black);
                        itemHolder.p.imageViewDownload.setVisibility(View.VISIBLE);
                    } else if (!fontDbHelper.isFrameUnLocked(stringList.get(position).getFrameType())) {
                        itemHolder.p.imageViewDownload.setImageResource(R.drawable.ic_lock_black);
                        itemHolder.p.imageViewDownload.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.p.imageViewDownload.setVisibility(View.GONE);
                    }
                }


            }

        } catch (

                Exception e) {
            // Any other bind failure is only logged.
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 maps to the promo layout, 2 to the rate layout, and every other value to the frame
        // layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_item_promo_banner, parent, false);

            return new PromoItemViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_item_rate_banner, parent, false);

            return new RateItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_item_frame, parent, false);

            return new ItemViewHolder(view);

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {

        AdapterItemFrameBinding p;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            p = DataBindingUtil.bind(itemView);
        }
    }

    private class PromoItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemPromoBannerBinding p;

        public PromoItemViewHolder(@NonNull View itemView) {
            super(itemView);
            p = DataBindingUtil.bind(itemView);
        }
    }

    private class RateItemViewHolder extends RecyclerView.ViewHolder {
        AdapterItemRateBannerBinding p;

        public RateItemViewHolder(@NonNull View itemView) {
            super(itemView);
            p = DataBindingUtil.bind(itemView);
        }
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked frame item and its current index in the list.
     */
    public interface ItemClickListener {
        void onItemClick(FrameItem frameItem, int position);
    }


}
