/*
 * Shared static state and helpers that size an edit frame from a widget and place views on it by
 * fractions of that frame. calculateFrameSize stores frameWidth and frameHeight as the widget size
 * times two scale factors. maskSize and objectSize read those fields to turn fractional position
 * and size values into pixel sizes and margins, so calculateFrameSize has to run first.
 * getDrawable and getImageUri resolve a resource id by name and a PNG path under the current
 * frame's folder.
 */
package com.telvivo.grid.editview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvivo.grid.R;
import com.telvivo.grid.utils.FileUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

public class FrameUtils {

    public static int SELECTED_INDEX = -1;
    public static int SELECTED = 0;
    public static int MASK_COUNT = 0;
    public static int CACHE = 0;
    public static int STATUSBAR_HEIGHT = 0;

    public static DisplayImageOptions ALBUM_OPTIONS = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageOnLoading(R.mipmap.ic_launcher)
            .considerExifParams(true)
            .build();
    public static DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(null)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public static DisplayImageOptions DOWNLOAD_OPTIONS = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .showImageOnLoading(null)
            .showImageForEmptyUri(null)
            .resetViewBeforeLoading(true)
            .build();

    public static String FRAME_NAME = "";
    public static String path = "";
    public static String LOADURL = "";
    public static String URL = "";

    public static String PORTRAIT_INITIAL = "p";
    public static String SQUARE_INITIAL = "s";

    public static List<String> DOWNLOAD_IMAGES = new ArrayList<>();
    public static List<String> HORIZONTAL_LIST = new ArrayList<>();
    public static List<String> categoryList = new ArrayList<>();
    public static List<String> priorityList = new ArrayList<>();
    public static List<String> reviewList = new ArrayList<>();
    public static HashMap<String, JSONArray> layerList = new HashMap<>();

    public static Bitmap originalBits = null;

    public static List<TreeMap<Integer, ArrayList<String>>> LIST_OF_TREE_MAP = new ArrayList<>();
    /**
     * Written only by calculateFrameSize.
     */
    public static int frameWidth = 0, frameHeight = 0;

    public static void calculateFrameSize(int widgetWidth, int widgetHeight, String frameWScale, String frameHScale) {
        int imageWidth = widgetWidth, imageHeight = widgetHeight;

        // Parsing is not guarded, so bad text throws to the caller; if the height factor fails,
        // frameWidth has already changed while frameHeight keeps its old value.
        float ratio = Float.parseFloat(frameWScale);

        // The compound assignment multiplies in float and truncates back to int; for example, 1080
        // with "0.9" gives 972.
        imageWidth *= ratio;

        frameWidth = imageWidth;

        ratio = Float.parseFloat(frameHScale);

        imageHeight *= ratio;

        frameHeight = imageHeight;
    }

    private static int getScreenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Set Mask Photo Size and Position
     */
    public static void maskSize(ScaleImageView maskView, String x, String y, String width, String height) {
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
            // Each value is a fraction of the frame. For example, with a 1000 by 800 frame, x 0.1
            // and width 0.5 give left 100, width 500 and right 400. Because each cast truncates on
            // its own, the right and bottom margins absorb the rounding.
            int w = (int) (frameWidth * Float.parseFloat(width));
            int h = (int) (frameHeight * Float.parseFloat(height));
            int l = (int) (frameWidth * Float.parseFloat(x));
            int t = (int) (frameHeight * Float.parseFloat(y));
            int r = (frameWidth - (w + l));
            int b = (frameHeight - (h + t));
            
            layoutParams.width = w;
            layoutParams.height = h;
            layoutParams.setMargins(l, t, r, b);

            maskView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fractional arithmetic as maskSize, but for any ImageView whose parent is a
     * RelativeLayout.
     */
    public static void objectSize(final ImageView view, String x, String y, String width, String height) {
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            int w = (int) (frameWidth * Float.parseFloat(width));
            int h = (int) (frameHeight * Float.parseFloat(height));
            int l = (int) (frameWidth * Float.parseFloat(x));
            int t = (int) (frameHeight * Float.parseFloat(y));
            int r = (frameWidth - (w + l));
            int b = (frameHeight - (h + t));

            layoutParams.width =  w;
            layoutParams.height = h;
            layoutParams.setMargins(l, t, r, b);

            view.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getDrawable(Context context, String imgName) {
        // Returns 0 when the app package has no drawable with that name.
        return context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
    }

    public static Uri getImageUri(Activity context, String sourcePath) {
        // Resolves to the image directory, then "frame_" plus FRAME_NAME, then sourcePath with
        // ".png"; FRAME_NAME must be set first, and the file's existence is not checked.
        return Uri.fromFile(new File(FileUtils.getImageDir(context), "frame_" + FRAME_NAME + "/" + sourcePath + ".png"));
    }

}
