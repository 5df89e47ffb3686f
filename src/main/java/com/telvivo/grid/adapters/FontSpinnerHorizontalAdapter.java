/*
 * Shows font families as rows of a RecyclerView, and keeps one family and one of its types marked
 * as chosen. Each row holds its own vertical nested list of that family's types, built by
 * FontTypeAdapter. The choice is stored in the shared FontItem objects: isSelected on a family and
 * isTypeface on a type. getSelectedIndex reads that choice back and setSelectedFont can reset it.
 * A type click goes from the nested adapter's listener to this adapter, which clears the old
 * family's flags, marks the new pair, refreshes both rows and reports the pair through
 * ItemClickListener. Typefaces can also be fetched from a downloadable-fonts provider on a
 * background thread that is started lazily and then kept.
 */
package com.telvivo.grid.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.databinding.AdapterItemFontSpinnerBinding;
import com.telvivo.grid.fonts.QueryBuilder;
import com.telvivo.grid.pojos.FontItem;

import java.util.ArrayList;
import java.util.List;

public class FontSpinnerHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list, so the adapter changes the caller's FontItem objects
     * directly rather than copies.
     */
    private List<FontItem> fontItemList = new ArrayList<>();
    Context context;
    private ItemClickListener itemClickListener;
    /**
     * Stays null until the first getHandlerThreadHandler call creates it.
     */
    private Handler mHandler = null;

    public FontSpinnerHorizontalAdapter(Context context, List<FontItem> fontItemList) {
        this.context = context;
        this.fontItemList = fontItemList;

    }

    /**
     * Starts one HandlerThread named "fonts" on first use and caches a Handler on its looper, so
     * every later font request reuses that thread instead of starting another.
     */
    private Handler getHandlerThreadHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    @Override
    public int getItemCount() {
        return fontItemList.size();
    }

    /**
     * Returns {familyIndex, typeIndex} for the first family with isSelected set and the first of
     * its types with isTypeface set. If no family is selected the result is {0, 0}, and if the
     * selected family has no flagged type the type index is 0. For example, family 3 selected with
     * only type 2 flagged gives {3, 2}.
     */
    public int[] getSelectedIndex() {
        int[] vals = new int[2];
        for (int i = 0; i < fontItemList.size(); i++) {
            if (fontItemList.get(i).isSelected()) {
                vals[0] = i;
                vals[1] = 0;
                for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {
                    if (fontItemList.get(i).getTypes().get(j).isTypeface()) {
                        vals[1] = j;
                        break;
                    }
                }
                break;
            }
        }
        return vals;
    }

    /**
     * Every position is its own view type, so a holder is never rebound to a different position.
     * This is what lets onBindViewHolder keep one nested FontTypeAdapter per holder and only
     * refresh it on later binds.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        try {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Later binds of a row: the nested list reads the same TypesBean objects, so
            // refreshing it is enough to show changed flags.
            if (itemHolder.fontTypeAdapter != null) {
                Log.d("TestData", "FontAdapter " + position);
                itemHolder.fontTypeAdapter.notifyDataSetChanged();
            } else {
                Log.d("TestData", "FontAdapter init " + position);
                // First bind: a family that is not the selected one must show no highlighted type,
                // so all its type flags are cleared before the nested list is built.
                if (!fontItemList.get(position).isSelected()) {
                    for (int i = 0; i < fontItemList.get(position).getTypes().size(); i++) {
                        fontItemList.get(position).getTypes().get(i).setTypeface(false);
                    }
                }
                itemHolder.binding.recyclerViewFontTypes.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                itemHolder.binding.recyclerViewFontTypes.setHasFixedSize(true);
                // The nested adapter receives this family's own types list, so flags it changes
                // are seen here and by getSelectedIndex.
                itemHolder.fontTypeAdapter = new FontTypeAdapter(context, fontItemList.get(position).getTypes(), itemHolder.binding.recyclerViewFontTypes.getHeight());
                itemHolder.binding.recyclerViewFontTypes.setAdapter(itemHolder.fontTypeAdapter);
                itemHolder.fontTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int fontTypePosition, long id) {
                        // Unselects the first selected family, clears its flagged types and
                        // refreshes that row. If the click is inside the already-selected family,
                        // this also clears the flag the nested adapter just set, and the lines
                        // below set it again.
                        for (int i = 0; i < fontItemList.size(); i++) {
                            if (fontItemList.get(i).isSelected()) {
                                fontItemList.get(i).setSelected(false);
                                for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {
                                    if (fontItemList.get(i).getTypes().get(j).isTypeface()) {
                                        fontItemList.get(i).getTypes().get(j).setTypeface(false);
                                    }
                                }
                                notifyItemChanged(i);
                                break;
                            }
                        }
                        // position is the family row captured at bind time, which stays valid
                        // because each position has its own holder. itemClickListener must be set
                        // before any click, since it is called without a null check.
                        fontItemList.get(position).setSelected(true);
                        fontItemList.get(position).getTypes().get(fontTypePosition).setTypeface(true);
                        notifyItemChanged(position);
                        itemClickListener.onItemClick(position, fontTypePosition);
                    }
                });
                // Makes the nested vertical list settle with one type row aligned after a fling.
                SnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(itemHolder.binding.recyclerViewFontTypes);

            }
            itemHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        } catch (Exception e) {
            // A bind failure is only logged, leaving the row as far as it got.
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_font_spinner, parent, false);

        return new ItemViewHolder(view);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Maps 0 to 100 progress onto 0.0 to 1.0, so 20 gives 0.2.
     */
    private float progressToItalic(int progress) {
        return progress / 100.0F;
    }

    /**
     * 0 maps to 1 and 100 maps to 999; anything else becomes progress times 10, so 20 gives 200.
     */
    private int progressToWeight(int progress) {
        if (progress == 0) return 1;
        else if (progress == 100) return 999;
        return progress * 1000 / 100;
    }

    /**
     * 0 maps to 1.0; otherwise the integer product progress times 10 is widened to float, so 20
     * gives 200.0.
     */
    private float progressToWidth(int progress) {
        if (progress == 0) return 1.0F;
        return progress * 1000 / 100;
    }

    /**
     * Builds a query for the family name with fixed progress 20 (width 200.0, weight 200, italic
     * 0.2, best effort) and sends it to the downloadable-fonts provider. Callbacks arrive through
     * the "fonts" handler thread.
     */
    private void requestDownload(final String name,  final AppCompatTextView textView, final int fontItemPosition, final int fontTypePosition) {

        String fontName = new QueryBuilder(name)
                .withWidth(progressToWidth(20))
                .withWeight(progressToWeight(20))
                .withItalic(progressToItalic(20))
                .withBestEffort(true)
                .build();
        Log.d("Constraints", "Requesting a font. Query: " + fontName);
        FontRequest request = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                fontName, R.array.com_google_android_gms_fonts_certs);
        FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                // On success the typeface goes on the text view and on the matching TypesBean
                // here. Any exception while updating the application-wide list is only logged.
                textView.setTypeface(typeface);
                fontItemList.get(fontItemPosition).getTypes().get(fontTypePosition).setTypeface(typeface);
                try {
                    MyApplication.getMyApplication().fontItemList.get(fontItemPosition).getTypes().get(fontTypePosition).setTypeface(typeface);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
            }
        };
        FontsContractCompat.requestFont(context, request,callback, getHandlerThreadHandler());
    }

    /**
     * Pager adapter with one page per type of a family. Each page shows the app name, in the
     * selected colour at 17sp when the type is flagged and the default colour at 12sp otherwise.
     */
    public class CustomViewPager extends PagerAdapter {

        private Context context;
        private List<FontItem.TypesBean> typeList = new ArrayList<>();

        public CustomViewPager(Context context, List<FontItem.TypesBean> typeList) {
            this.context = context;
            this.typeList = typeList;
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so a page matches its key by identity.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // The click listener is cleared before the view leaves the container.
            view.setOnClickListener(null);
            container.removeView(view);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FontItem.TypesBean bean = typeList.get(position);
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_textview, container, false);
            AppCompatTextView textViewFont = view.findViewById(R.id.textView_font);
            textViewFont.setText(context.getString(R.string.app_name));
            if (bean.isTypeface()) {
                textViewFont.setTextColor(ContextCompat.getColor(context, R.color.selected_text_color));
                textViewFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                textViewFont.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
                textViewFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * An empty family name resets the choice to the first family and its first type and unselects
     * every other family. A non-empty name changes no flags and only refreshes all rows. With an
     * empty list, or a first family without types, get(0) throws.
     */
    public void setSelectedFont(String fontFamily) {

        if (fontFamily.length() <= 0) {
            for (int i = 0; i < fontItemList.size(); i++) {
                fontItemList.get(i).setSelected(false);
            }
            fontItemList.get(0).setSelected(true);
            for (int i = 0; i < fontItemList.get(0).getTypes().size(); i++) {
                fontItemList.get(0).getTypes().get(i).setTypeface(false);
            }
            fontItemList.get(0).getTypes().get(0).setTypeface(true);

        }
        // Rows keep their nested adapters, so this reaches the rebind branch that only refreshes
        // each nested list.
        notifyDataSetChanged();
    }


    /**
     * Holds the row's data binding and, once the first bind creates it, the row's nested
     * FontTypeAdapter.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public CustomViewPager customViewPager;
        AdapterItemFontSpinnerBinding binding;
        public FontTypeAdapter fontTypeAdapter;
        public SlideFontAdapter slideFontAdapter;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Receives the family index and the index of the chosen type within that family.
     */
    public interface ItemClickListener {
        void onItemClick(int family, int type);
    }
}
