/*
 * Shared static state and helpers for laying out an edit frame and the views placed on it.
 * myCalculation picks a frame size by the key's first letter, scales it to fit the given bounds,
 * and leaves the result in newWidth and newHeight. maskSize and objectSize read those two fields
 * to turn a left and top offset plus a size into margins, so myCalculation has to run before them.
 * The image loader option sets are also kept here for reuse.
 */
package com.telvivo.grid.editview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvivo.grid.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

public class EditViewUtils {


    /**
     * Downsamples by powers of two, caches in memory and on disk, decodes to RGB_565 without
     * alpha, shows the launcher icon while loading and applies EXIF rotation.
     */
    public static DisplayImageOptions ALBUM_OPTIONS = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageOnLoading(R.mipmap.ic_launcher)
            .considerExifParams(true)
            .build();
    /**
     * Same caching and decoding as ALBUM_OPTIONS but with the default scale type and no loading
     * placeholder.
     */
    public static DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(null)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Disk cache only, and the target view is cleared before each load.
     */
    public static DisplayImageOptions DOWNLOAD_OPTIONS = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .showImageOnLoading(null)
            .showImageForEmptyUri(null)
            .resetViewBeforeLoading(true)
            .build();


    /**
     * scalePercent is the scale percentage, so 100 means the frame's own size. newWidth and newHeight hold
     * the scaled frame size.
     */
    public static float scalePercent = 0;
    /**
     * Written only by setNewMaster; maskSize and objectSize derive right and bottom margins from
     * them.
     */
    public static int newHeight = 0, newWidth = 0;
    /**
     * The unscaled frame size; the "p", "b" and "s" branches of myCalculation set it, while the
     * default branch reuses whatever an earlier call left.
     */
    public static int frameHeight = 0, frameWidth = 0;
    public static int COUNT = 0;
    public static int MASK_COUNT = 0;
    public static int SELECTED = 0;
    public static int CACHE = 0;
    public static int PRIORITY_ITEM = 0;
    public static int STATUSBAR_HEIGHT = 0;
    public static String FRAME_NAME = "";
    public static String path = "";
    public static String LOADURL = "";
    public static String URL = "";

    /**
     * These match the "p" and "s" branches of myCalculation.
     */
    public static String PORTRAIT_INITIAL = "p";
    public static String SQUARE_INITIAL = "s";

    public static List<String> DOWNLOAD_IMAGES = new ArrayList<>();
    public static List<String> HORIZONTAL_LIST = new ArrayList<>();
    public static List<String> categoryList = new ArrayList<>();
    public static List<String> priorityList = new ArrayList<>();
    public static List<String> reviewList = new ArrayList<>();
    public static HashMap<String, JSONArray> layerList = new HashMap<>();

    public static Bitmap originalBits = null;


    public static List<TreeMap<Integer, ArrayList<String>>> LIST_OF_TREE_MAP= new ArrayList<>();



    private static int getScreenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    /**
     * Set Mask Photo Size and Position
     */


    public static void maskSize(ScaleImageView maskView, String widthPercent, String heightPercent, String leftPercent, String topPercent) {
        try {
            // The view's parent must be a RelativeLayout; otherwise the cast throws, the exception
            // is printed and the layout is left unchanged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
            layoutParams.width = masterSize(widthPercent, maskView.getContext());
            layoutParams.height = masterSize(heightPercent, maskView.getContext());
            // Right and bottom margins are what remains of the scaled frame; for example newWidth
            // 1000, left 100 and width 300 give a right margin of 600.
            layoutParams.setMargins(masterSize(leftPercent, maskView.getContext()), masterSize(topPercent, maskView.getContext()),
                    newWidth - (masterSize(leftPercent, maskView.getContext()) + layoutParams.width),
                    newHeight - (masterSize(topPercent, maskView.getContext()) + layoutParams.height));
            maskView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the string as whole pixels and ignores the context; text such as "12.5" throws
     * NumberFormatException, which the try blocks of maskSize and objectSize catch.
     */
    private static int masterSize(String value, Context context) {
        return Integer.parseInt(value);
    }

    /**
     * Calculating Variables To Get Master Height
     */
    public static List<Integer> myCalculation(String key, int defaultHeight, int maxWidth, int maxHeight) {
        List<Integer> list = new ArrayList<Integer>();
        // The key must be non-empty, because substring(0, 1) throws on an empty string and nothing
        // here catches it.
        switch (key.substring(0, 1)) {
            case "p":
                frameHeight = maxHeight;
                frameWidth = maxWidth;
                // The frame equals the bounds, so the integer division gives 100 and the result is
                // exactly maxWidth by maxHeight, for example 720 by 1280. The first check then
                // always holds, so the width branch is not reached. A maxHeight of 0 throws
                // ArithmeticException.
                scalePercent = (maxHeight * 100) / frameHeight;
                setNewMaster();
                if (newHeight <= maxHeight) {
                    scalePercent = (maxHeight * 100) / frameHeight;
                    setNewMaster();
                } else if (newWidth > maxWidth) {
                    scalePercent = (maxWidth * 100) / frameWidth;
                    setNewMaster();
                }
                list.add(newWidth);
                list.add(newHeight);
                return list;
            case "b":
                // Same as "p" except the width check is a separate if; because the frame equals
                // the bounds, the result is again maxWidth by maxHeight.
                frameHeight = maxHeight;
                frameWidth = maxWidth;
                scalePercent = (maxHeight * 100) / frameHeight;
                setNewMaster();
                if (newHeight <= maxHeight) {
                    scalePercent = (maxHeight * 100) / frameHeight;
                    setNewMaster();
                }
                if (newWidth > maxWidth) {
                    scalePercent = (maxWidth * 100) / frameWidth;
                    setNewMaster();
                }
                list.add(newWidth);
                list.add(newHeight);
                return list;
            case "s":
                // The square case uses a fixed 844 by 844 frame with float division. For example,
                // maxHeight 1688 gives scalePercent 200 and newHeight 1688. If the width then exceeds
                // maxWidth, the frame is rescaled to fit the width.
                frameHeight = 844;
                frameWidth = 844;
                scalePercent = (maxHeight * 100) / (float) frameHeight;
                setNewMaster();
                if (newHeight <= maxHeight) {
                    scalePercent = (maxHeight * 100) / (float) frameHeight;
                    setNewMaster();
                }
                // For example, maxWidth 720 and maxHeight 1688 first give 1688 by 1688; the width
                // is too large, so scalePercent becomes 72000 / 844, about 85.3, and the square
                // shrinks to about 720 on each side after the int casts.
                if (newWidth > maxWidth) {
                    scalePercent = (maxWidth * 100) / (float) frameWidth;
                    setNewMaster();
                }
                list.add(newWidth);
                list.add(newHeight);
                return list;
            default:
                // Integer division with frameHeight left from earlier calls; for example, frame
                // height 1000 and maxHeight 1500 give 150. A frame height still at its initial 0
                // throws ArithmeticException.
                scalePercent = (maxHeight * 100) / frameHeight;
                setNewMaster();
                if (newHeight <= maxHeight) {
                    scalePercent = (maxHeight * 100) / frameHeight;
                    setNewMaster();
                }
                if (newWidth > maxWidth) {
                    scalePercent = (maxWidth * 100) / frameWidth;
                    setNewMaster();
                }
                list.add(newWidth);
                list.add(newHeight);
                return list;
        }
    }

    /**
     * Set Object Size And Position
     */

    public static void objectSize(ImageView child, String leftPercent, String topPercent) {
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
            // The size comes from the drawable's intrinsic size, and a view with no drawable
            // throws inside the try, so nothing is changed.
            layoutParams.width = masterSize(String.valueOf(child.getDrawable().getIntrinsicWidth()), child.getContext());
            layoutParams.height = masterSize(String.valueOf(child.getDrawable().getIntrinsicHeight()), child.getContext());
            layoutParams.setMargins(masterSize(leftPercent, child.getContext()), masterSize(topPercent, child.getContext()),
                    newWidth - (masterSize(leftPercent, child.getContext()) + layoutParams.width),
                    newHeight - (masterSize(topPercent, child.getContext()) + layoutParams.height));
            child.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set Background Depending On Android Version
     */
    public static void setBackground_Drawable(View view, Drawable bg) {
        try {
            // setBackground exists only from Jelly Bean on, so older versions use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(bg);
            } else {
                view.setBackground(bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set Drawable Alpha Depending On Android Version
     */
    private void setImageAlphaOnsetAlpha(ImageView view, int value) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // Both calls take an opacity from 0 to 255.
                view.setAlpha(value);
            } else {
                view.setImageAlpha(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scale the frame size by the scalePercent percentage
     */
    private static void setNewMaster() {
        try {
            // Multiplying before dividing keeps the fraction of scalePercent until the cast
            // truncates; frame 844 at 85.3 gives 71993.2 / 100 = 719.93, stored as 719.
            newHeight = (int) ((frameHeight * scalePercent) / 100);
            newWidth = (int) ((frameWidth * scalePercent) / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
