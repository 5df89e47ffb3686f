package com.telvivo.grid.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telvivo.grid.R;
import com.telvivo.grid.editview.FrameUtils;
import com.telvivo.grid.pojos.CollectionItem;
import com.telvivo.grid.pojos.FrameItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared static helpers: screen sizes, assets, store and browser links, snackbars, elevation and
 * press effects, and the template lists built from the bundled new_frames.json.
 */
public class Utils {

    /**
     * Templates that count as already seen on a fresh install, so they get no "new" marker.
     */
    public static List<String> defaultFramesList = Arrays.asList("simple_1", "simple_2", "fashion_1", "news_1",
            "pop_1", "sports_1", "summer_1", "love_1", "food_1");

    /**
     * The banner rows of the template grid: viewType 1 = promo banner, 2 = rate banner.
     */
    public static FrameItem promoBannerItem = new FrameItem(1);
    public static FrameItem rateBannerItem = new FrameItem(2);

    public static String BITLY_LINK = "";

    /**
     * The typeface of the text being edited, handed from the editor to the text edit screen and
     * back.
     */
    public static Typeface tempTypeFace = null;

    /**
     * Category name -> its templates, in the order of new_frames.json. Filled by setFrameItemList.
     */
    private static Map<String, List<FrameItem>> frameItemMap = new HashMap<>();

    public static int convertDpToPixel(int dp, Context context) {
        // Truncates: 3 dp at density 1.5 is 4.5 px, which becomes 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The theme's selectableItemBackground, as a drawable resource id.
     */
    public static int getClickableBG(Context context) {
        TypedValue outValue = new TypedValue();
        // Passing true resolves references, so resourceId names the drawable itself.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        return outValue.resourceId;
    }

    /**
     * The whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            // Decoding only after all the bytes are in keeps multi-byte characters that straddle
            // chunks intact.
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the Play Store page of the given package to rate it; an empty package means this app.
     */
    public static void rateApp(Context context, String packageName) {
        // packageName must not be null; calling length() on null throws.
        openPlayStore(context, packageName.length() > 0 ? packageName : context.getPackageName());
    }

    /**
     * The Play Store app's page of the package, or the web page when no store app can open it.
     */
    public static void openPlayStore(Context context, String packageName) {
        try {
            // The market: scheme needs a store app; without one the call throws
            // ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A short snackbar on the view's screen, with the app's snackbar background.
     */
    public static void showSnackBar(Context context, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        // The background is replaced after make and before show.
        snackbar.getView().setBackgroundResource(R.drawable.drawable_snackbar_back);
        snackbar.show();
    }

    /**
     * Raised look of a selected or pressed item.
     */
    public static void setShadow(View view) {
        // 8 dp raised, against 2 dp at rest.
        ViewCompat.setElevation(view, convertDpToPixel(8, view.getContext()));
    }

    /**
     * Resting look of an item.
     */
    public static void setDefaultShadow(View view) {
        ViewCompat.setElevation(view, convertDpToPixel(2, view.getContext()));
    }

    public static void removeShadow(View view) {
        ViewCompat.setElevation(view, 0);
    }

    /**
     * Shrinks the view a little while it is pressed. The touch is not consumed, so clicks still
     * arrive.
     */
    public static void setTouchEvent(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Reads assets/new_frames.json ({"success":1,"list":{templateId: [layers]}}) into
     * FrameUtils.layerList and the category lists. Layer 0 of each template names its category
     * ("cat"); its thumbnail is the drawable "frm_" + templateId. Every call reloads both.
     */
    public static void setFrameItemList(Context context) {
        try {
            // A missing asset or a malformed root throws before anything is cleared, so the
            // previous lists stay. A failure later inside the loop leaves partly filled lists.
            JSONObject object = new JSONObject(loadJSONFromAsset(context, "new_frames.json"));
            JSONObject list = object.getJSONObject("list");
            FrameUtils.layerList.clear();
            frameItemMap.clear();
            Iterator<String> keys = list.keys();
            while (keys.hasNext()) {
                String templateId = keys.next();
                JSONArray layers = list.getJSONArray(templateId);
                FrameUtils.layerList.put(templateId, layers);

                // Each template needs a layer 0 with a "cat" value; otherwise a JSONException ends
                // the loading.
                String category = layers.getJSONObject(0).getString("cat");
                List<FrameItem> items = frameItemMap.get(category);
                if (items == null) {
                    items = new ArrayList<>();
                    frameItemMap.put(category, items);
                }
                // The first parameter is the template's position within its category, starting at
                // 0.
                FrameItem item = new FrameItem(items.size(), Constants.FRAME_WIDTH, Constants.FRAME_HEIGHT, 0f, 0f);
                item.setFrameType(templateId);
                item.setImageItem(new FrameItem.ImageItem(FrameUtils.getDrawable(context, "frm_" + templateId), 0, 0));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A copy of the category's template list; empty before setFrameItemList has run.
     */
    private static List<FrameItem> getFrameItemList(String category) {
        List<FrameItem> items = frameItemMap.get(category);
        if (items == null)
            return new ArrayList<>();
        // A shallow copy: callers may add or reorder rows, but the FrameItem objects are shared.
        return new ArrayList<>(items);
    }

    /**
     * The collections shown on the "Collection" page. Each name is also a template category.
     */
    public static List<CollectionItem> getCollectionsList() {
        List<CollectionItem> list = new ArrayList<>();
        // A new list on every call.
        list.add(new CollectionItem("Paper", R.drawable.frm_col_paper, false, false));
        list.add(new CollectionItem("Film", R.drawable.frm_col_film, false, false));
        list.add(new CollectionItem("Brush", R.drawable.frm_col_brush, false, true));
        return list;
    }

    public static List<FrameItem> getNewFrameItemList() {
        // Each getter below reads one category key. The key must equal a "cat" value in
        // new_frames.json exactly, case included, or the list comes back empty.
        return getFrameItemList("Simple");
    }

    public static List<FrameItem> getStaylishFrameItemList() {
        return getFrameItemList("Fashion");
    }

    public static List<FrameItem> getNewsFrameItemList() {
        return getFrameItemList("News");
    }

    public static List<FrameItem> getPopFrameItemList() {
        return getFrameItemList("Pop");
    }

    public static List<FrameItem> getSportFrameItemList() {
        return getFrameItemList("Sports");
    }

    public static List<FrameItem> getTravelFrameItemList() {
        return getFrameItemList("Travel");
    }

    public static List<FrameItem> getSummerFrameItemList() {
        return getFrameItemList("Summer");
    }

    public static List<FrameItem> getLoveFrameItemList() {
        return getFrameItemList("Love");
    }

    public static List<FrameItem> getPaperFrameItemList() {
        return getFrameItemList("Paper");
    }

    public static List<FrameItem> getFilmFrameItemList() {
        return getFrameItemList("Film");
    }

    public static List<FrameItem> getBrushFrameItemList() {
        return getFrameItemList("Brush");
    }

    public static List<FrameItem> getFoodFrameItemList() {
        return getFrameItemList("Food");
    }

    public static List<FrameItem> getMarketingFrameItemList() {
        return getFrameItemList("Marketing");
    }

    public static List<FrameItem> getPremiumFrameItemList() {
        return getFrameItemList("Premium");
    }

    public static List<FrameItem> getGirlyFrameItemList() {
        return getFrameItemList("Girly");
    }

    public static List<FrameItem> getCelebrationFrameItemList() {
        return getFrameItemList("Celebration");
    }
}
