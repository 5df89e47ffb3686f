/*
 * Builds and runs the frame editor. The current frame's JSON layer array, FrameUtils.layerList
 * under FrameUtils.FRAME_NAME, becomes photo mask slots, coloured shapes, stickers, movable
 * objects and editable text, each placed by fractions of the computed frame size. onCreate chains
 * layout callbacks so that views are built only after real sizes exist. Taps pass through shared
 * selection tags and showHideViews, which keeps one bottom panel at a time. Picked photo URIs are
 * stored per mask index in FrameUtils.HORIZONTAL_LIST. Saving captures layoutCapture to a JPEG,
 * then goes through the full-screen ad flow to StorySavedActivity.
 */
package com.telvivo.grid.editview;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.adapters.ColorsAdapter;
import com.telvivo.grid.adapters.FontHorizontalAdapter;
import com.telvivo.grid.adnetworks.AdmobUtils;
import com.telvivo.grid.adnetworks.FacebookAdUtils;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.DialogStorageSpaceBinding;
import com.telvivo.grid.databinding.DialogStoryUnsavedBinding;
import com.telvivo.grid.databinding.EdditingViewBinding;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.main.EditAreaActivity;
import com.telvivo.grid.main.PreviewActivity;
import com.telvivo.grid.main.StorySavedActivity;
import com.telvivo.grid.pojos.ColorItem;
import com.telvivo.grid.pojos.FontItem;
import com.telvivo.grid.pojos.FrameItem;
import com.telvivo.grid.pojos.TextUndoRedoItem;
import com.telvivo.grid.screenshot.ScreenshotType;
import com.telvivo.grid.screenshot.ScreenshotUtils;
import com.telvivo.grid.stickerview.StickerLayout;
import com.telvivo.grid.stickerview.StickerView;
import com.telvivo.grid.textart.TextArtView;
import com.telvivo.grid.textart.ViewArtView;
import com.telvivo.grid.utils.Utils;
import com.telvivo.grid.views.ImageDragShadowBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All editor state lives on the activity. The mSelected...Tag strings record which kind of item
 * currently owns the colour palette. onBackPressed clears those tags before it closes panels or
 * leaves the screen.
 */
public class FrameEditActivity extends BaseActivity {
    /**
     * Slide time in milliseconds used by every showHideViews call. hideShowOptions also waits this
     * long before it sets a hidden panel to GONE.
     */
    private static long ANIMATION_DURATION = 200;
    EdditingViewBinding binding;
    AppCompatActivity activity;
    /**
     * Display density truncated to an int, so a density of 2.75 is stored as 2.
     */
    int density;
    int offsetX;
    int offsetY;
    /**
     * Built in onCreate around MySimpleGestureListener.
     */
    GestureDetectorCompat gestureDetector;
    ImageLoader imageLoader;
    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;
    private ColorsAdapter colorsAdapter;
    /**
     * Path of the last saved JPEG. takeScreenshot sets it before the ad flow starts, so the 12
     * second timeout runnable can still open StorySavedActivity with it.
     */
    private String tempStoreFilePath = "";
    /**
     * Template for the text that the add-text button inserts. x, y, w and h are fractions of the
     * frame. tc is a hex colour without '#'. aln L, C or R maps to align index 0, 1 or 2, and agl
     * is a rotation in degrees. On a 720 by 1280 frame, x lands at 175 px and y at 610 px before
     * addTextView applies its padding.
     */
    private String textJson = "{\n" +
            "        \"x\": \"0.2430555555555556\",\n" +
            "        \"y\": \"0.4765625\",\n" +
            "        \"w\": \"0.5\",\n" +
            "        \"h\": \"0.06484375\",\n" +
            "        \"in\": \"tx1\",\n" +
            "        \"t\": \"tx1\",\n" +
            "        \"txt\": \"Double tap to edit\",\n" +
            "        \"tc\": \"000000\",\n" +
            "        \"font\": \"Rubik Regular\",\n" +
            "        \"aln\": \"C\",\n" +
            "        \"agl\": \"0\"\n" +
            "      }";
    /**
     * Holds the last text layer that addLayerView dispatched.
     */
    private JSONObject textJsonObject = null;
    /**
     * Set by a palette pick and by any RESULT_OK activity result. isTextEmpty treats all text as
     * empty until this is true.
     */
    private boolean isEdited = false;
    private int _xTextDelta;
    private int _yTextDelta;
    private int _xDelta;
    private int _yDelta;
    private ObjectAnimator transAnimation;
    /**
     * Slot width and half the pointer width, both measured in the tour layout callbacks. The
     * pointer's X for step k is width / 2 - minusValue + width * k.
     */
    private int width = 0;
    private int minusValue = 0;
    /**
     * Step counter shared by both tooltip tours. Each tour resets it to 1 when it starts.
     */
    private int toolTipIndex = 0;
    /**
     * One plain ImageView per mask. createMaskViews adds them below (b) and above (f) that mask's
     * ScaleImageView, and loadFrameLayers clears and hides them.
     */
    private ArrayList<ImageView> b_obj_list = new ArrayList<>();
    private ArrayList<ImageView> f_obj_list = new ArrayList<>();
    /**
     * Plus icons that setEmptyView creates in the order mask layers are read. Handlers index this
     * list with FrameUtils.SELECTED_INDEX, so an icon matches its mask only when mask layers
     * appear in ascending mask order.
     */
    private List<ImageView> emptyImageList = new ArrayList<>();
    /**
     * Photo slot views indexed by mask number, created once in createMaskViews.
     */
    private ArrayList<ScaleImageView> maskList = new ArrayList<>();
    private ArrayList<BGImageView> bgImageList = new ArrayList<>();
    private ArrayList<StrokeImageView> strokeImageList = new ArrayList<>();
    /**
     * Reset to false on every mask touch. Both long-press paths start a drag only while it is
     * false.
     */
    boolean isLongPressBlocked = false;
    /**
     * Bitmap given to mask views whose slot has no photo. Its initial value is null.
     */
    Bitmap emptyBitmap = null;
    /**
     * ViewArtView objects created by addObjectView. onViewDeleted removes entries by tag, and
     * disableFrameArt deselects every entry.
     */
    private ArrayList<View> object_list = new ArrayList<>();
    private ArrayList<TextView> text_list = new ArrayList<>();
    /**
     * Copy of the selected mask index, taken before the gallery opens.
     */
    private int mSelectedImageIndex = 0;
    /**
     * Chooses what onRequestPermissionsResult resumes after storage permission is granted. 0
     * reopens the gallery pick and 1 retries the save.
     */
    private int mSelectOrSave = 0;
    private String frameImagePath = "";
    /**
     * Folder under external storage named after the app name with its spaces removed.
     * takeScreenshot assigns APPLICATION_NAME.
     */
    private String IMAGE_SAVE_PATH = "";
    private String APPLICATION_NAME = "";
    private boolean fromGalleryPick = true;
    private boolean isAdVisible = false;
    private boolean isVideoAdVisible = false;
    List<String> paths = new ArrayList<>();
    /**
     * Set when the permission dialog sends the user to the app settings screen.
     */
    boolean openedSettings = false;
    /**
     * Font family and type indexes that are passed to EditAreaActivity and read back from its
     * result.
     */
    private int mSelectedFontIndex = 0;
    private int mSelectedFontTypeIndex = 0;
    /**
     * Values copied from the focused text view by onTextArtViewChanged. They drive the palette
     * highlight and both seek bars. The spacing values range from -10 to 10, and mSelectedAlign
     * uses 0 for left, 1 for center and 2 for right.
     */
    private int mSelectedColor = Color.BLACK;
    private int mSelectedCharSpace = 0;
    private int mSelectedLineHeight = 0;
    private int mSelectedAlign = 1;
    /**
     * The panel last requested through showHideViews: 0 main bar, 1 text options, 2 fonts, 3
     * colours, 4 none, 5 photo edit, 6 spacing. goBackOptions steps back from it, and
     * onBackPressed leaves the screen only when it is 0.
     */
    private int mSelectedBottomIndex = 0;
    /**
     * Tag of the focused TextArtView. Every text operation finds its target by comparing view tags
     * with this string. An empty value means no text is selected.
     */
    private String mSelectedTag = "";
    /**
     * Selection keys, one per item kind. A click handler compares the tapped view's tag with its
     * key, so a second tap on the same item does not rebind the palette. Each handler also clears
     * the other kinds' keys, so only one kind is selected at a time. mSelectedBgMainTag is set to
     * "1" for frame and main background items.
     */
    private String mSelectedBgObjectTag = "";
    private String mSelectedBgMainTag = "";
    private String mSelectedObjectTag = "";
    private String mSelectedStrokeTag = "";
    private String mSelectedDrawableTag = "";
    private String mSelectedStickerTag = "";
    private FontHorizontalAdapter fontHorizontalAdapter;
    /**
     * Font families shown in the font strip, in display order with the Roboto family first.
     * initFontAdapter sets the list; selectFont and showVideoAd then address entries by adapter
     * position.
     */
    private List<FontPojo> fontItemList = new ArrayList<>();
    /**
     * Text views in creation order. addTextView relies on the new view landing at the index that
     * equalled textArtViewList.size() before the call. EditAreaActivity results also address views
     * by this index.
     */
    private List<TextArtView> textArtViewList = new ArrayList<>();
    /**
     * Main-thread handler that holds the 12 second ad timeout posted by showAdMobFullAd.
     */
    private Handler timeOutHandler = new Handler();
    /**
     * Fallback navigation. If no full-screen ad has loaded when the timeout fires, it opens
     * StorySavedActivity with tempStoreFilePath. If an ad has loaded by then it does nothing, and
     * the ad listener navigates instead.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // onAdLoaded and onAdFailed cancel this runnable before they act, so each of them and
            // this check cover separate outcomes.
            if (!MyApplication.getMyApplication().admobUtils.isFullAdLoaded()) {
                // The listener is detached before the next ad is preloaded, so that load is not
                // tied to this activity's callbacks.
                MyApplication.getMyApplication().admobUtils.setAdListener(null);
                MyApplication.getMyApplication().admobUtils.loadFullAd();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startActivity(new Intent(activity, StorySavedActivity.class)
                        .putExtra("image", tempStoreFilePath));
                finish();
            }
        }
    };
    /**
     * The serializable "item" extra read in onCreate. addTextView reuses and extends its text item
     * list.
     */
    private FrameItem frameItem;

    /**
     * Opens the system image picker for the selected mask slot with request code 1;
     * onActivityResult receives the answer. If storage permission is missing, checkPermissions
     * requests it and this method returns without picking. onRequestPermissionsResult calls it
     * again when mSelectOrSave is 0.
     */
    private void accessImages() {
        if (checkPermissions()) {
            if (activity instanceof FrameEditActivity) {
                // Makes sure the app folder exists before the pick. mkdirs also creates any
                // missing parent folders.
                IMAGE_SAVE_PATH = new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()
                                .toString())
                        .append("/").append(APPLICATION_NAME).toString();
                File file = new File(IMAGE_SAVE_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                    file.mkdir();
                }
                fromGalleryPick = true;
                try {
                    // ACTION_PICK on the external images collection asks for one photo. Its URI
                    // arrives in data.getData().
                    Intent intent = new Intent();
                    intent.setDataAndType(Uri.parse("content://media/external/images/media"), "image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    if (activity instanceof FrameEditActivity) {
                        startActivityForResult(intent, 1);
                    }
                } catch (Exception e) {
                    // If no activity handles the pick, an ACTION_VIEW on internal images is tried
                    // with the same request code. A snack bar appears if that also fails.
                    try {
                        if (activity instanceof FrameEditActivity) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));

                            intent.setType("image/*");
                            startActivityForResult(intent, 1);
                        }
                    } catch (Exception e1) {
                        Utils.showSnackBar(activity, binding.getRoot(), "Your phone does not have any gallery APP, please download from play store");
                    }
                }
            }
        }
    }

    /**
     * Adds a "bg" layer as a BGImageView in bgLayout, placed by its left and top margins only.
     * Geometry is fractional: on a 720 px wide frame, w 0.5 and x 0.25 give a 360 px view with a
     * 180 px left margin. clk "1" makes the view open the palette. fn "0" means a flat colour; any
     * other fn is a tinted drawable resource. A JSON or colour parse error is printed and the
     * layer is skipped.
     */
    private void addBgView(JSONObject jsonObject) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));
            // Integer casts truncate, so 0.3333 of 720 px gives 239 rather than 239.98.
            int width = (int) (FrameUtils.frameWidth * w);
            int height = (int) (FrameUtils.frameHeight * h);
            int xLeft = (int) (FrameUtils.frameWidth * x);
            int yTop = (int) (FrameUtils.frameHeight * y);

            params.width = width;
            params.height = height;
            params.setMargins(xLeft, yTop, 0, 0);
            BGImageView bgImageView = new BGImageView(activity);
            // Id and tag both take the list size before insertion, giving 0, 1, 2 in add order.
            // The click handler compares this tag's string form with mSelectedBgObjectTag.
            bgImageView.setId(bgImageList.size());
            bgImageView.setTag(bgImageList.size());
            bgImageView.setLayoutParams(params);
            bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // JSON colours are hex without '#', so one is prepended before Color.parseColor.
            bgImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bg")));
            if (jsonObject.getString("clk").equals("1")) {
                bgImageView.setClickable(true);
                bgImageView.setRippleEnabled(true);
                bgImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Other selections are cleared and the palette opened only when the
                        // palette is not already showing. Tapping from one colourable item to
                        // another therefore keeps the panel up.
                        if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                            disableFrameArt();
                            showHideViews(3, ANIMATION_DURATION);
                            disableTextArt();
                        }
                        mSelectedStickerTag = "";
                        binding.stickerLayout.disableAll();
                        mSelectedDrawableTag = "";
                        mSelectedStrokeTag = "";
                        // A repeated tap on the item that is already selected does nothing. A new
                        // item rebinds the palette to this view and preselects its current colour.
                        if (!mSelectedBgObjectTag.equals(v.getTag().toString())) {
                            mSelectedBgObjectTag = v.getTag().toString();
                            hideTextToolTip();
                            changeImageBGColor(bgImageView, bgImageView.getBgColor());
                        }
                    }
                });
            } else {
                // A non-colourable background still has clickable set, only without ripple, so
                // taps on it are consumed here.
                bgImageView.setClickable(true);
                bgImageView.setRippleEnabled(false);
            }
            // Here flp is parsed as a float and applied as a rotation in degrees, including zero
            // and negative values.
            if (jsonObject.has("flp")) {
                float rotation = Float.parseFloat(jsonObject.getString("flp"));
                bgImageView.setRotation(rotation);
            }
            // fn "0" keeps a plain colour fill with tint off. Any other fn shows the drawable
            // resource it names, with tinting enabled.
            if (jsonObject.getString("fn").equals("0")) {
                bgImageView.setTintEnabled(false);
                bgImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bg")));
            } else {
                bgImageView.setTintEnabled(true);
                bgImageView.setImageResource(FrameUtils.getDrawable(activity, jsonObject.getString("fn")));
            }
            binding.bgLayout.addView(bgImageView);
            bgImageList.add(bgImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "draw" layer: a DrawableImageView filled with colour bgc. Shape "C" gives shape type
     * 1 and any other value type 0, with an optional corner radius "rad". view "b" puts it in
     * bgLayout; any other value puts it in objectView. Margins on all four sides pin it inside the
     * frame: w 0.5 and x 0.25 on 720 px give left 180, width 360 and right 180.
     */
    private void addDrawableView(JSONObject jsonObject) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));

            int width = (int) (FrameUtils.frameWidth * w);
            int height = (int) (FrameUtils.frameHeight * h);
            int xLeft = (int) (FrameUtils.frameWidth * x);
            int yTop = (int) (FrameUtils.frameHeight * y);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;
            params.width = width;
            params.height = height;
            params.setMargins(xLeft, yTop, xRight, yBottom);
            DrawableImageView drawableImageView = new DrawableImageView(activity);
            drawableImageView.setLayoutParams(params);
            if (jsonObject.getString("clk").equals("1")) {
                drawableImageView.setClickable(true);
                drawableImageView.setRippleEnabled(true);
                drawableImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                            disableFrameArt();
                            showHideViews(3, ANIMATION_DURATION);
                            disableTextArt();
                        }
                        mSelectedStickerTag = "";
                        binding.stickerLayout.disableAll();
                        mSelectedStrokeTag = "";
                        mSelectedBgObjectTag = "";
                        if (!mSelectedDrawableTag.equals(v.getTag().toString())) {
                            mSelectedDrawableTag = v.getTag().toString();
                            hideTextToolTip();
                            changeImageBGColor(drawableImageView, drawableImageView.getBgColor());
                        }
                    }
                });
            } else {
                // When clk is not "1" the view is not clickable, so taps reach the views beneath
                // it.
                drawableImageView.setClickable(false);
                drawableImageView.setRippleEnabled(false);
            }
            drawableImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bgc")));
            if (jsonObject.getString("shp").equals("C")) {
                drawableImageView.setShapeType(1);
            } else {
                drawableImageView.setShapeType(0);
            }
            if (jsonObject.has("rad")) {
                float radius = (float) jsonObject.getDouble("rad");
                drawableImageView.setShapeRadius(radius);
            }
            // prepareDrawable runs after colour, shape and radius are set, so the drawable is
            // built from the final values.
            drawableImageView.prepareDrawable();
            // The tag is the parent's child count before the add, as a string such as "3". The
            // click handler matches it against mSelectedDrawableTag.
            if (jsonObject.getString("view").equals("b")) {
                drawableImageView.setTag("" + binding.bgLayout.getChildCount());
                binding.bgLayout.addView(drawableImageView);
            } else {
                drawableImageView.setTag("" + binding.objectView.getChildCount());
                binding.objectView.addView(drawableImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an "obj" layer to frameView. fn "0" gives a flat-colour BGImageView; otherwise an
     * ObjImageView shows the fn drawable, tinted and stretched with FIT_XY. In both cases clk "1"
     * opens the palette and marks mSelectedBgMainTag.
     */
    private void addFrameView(JSONObject jsonObject) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));

            int width = (int) (FrameUtils.frameWidth * w);
            int height = (int) (FrameUtils.frameHeight * h);
            int xLeft = (int) (FrameUtils.frameWidth * x);
            int yTop = (int) (FrameUtils.frameHeight * y);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;
            params.width = width;
            params.height = height;
            // Only the left and top margins are set, so the view's position depends on x and y
            // alone.
            params.setMargins(xLeft, yTop, 0, 0);
            if (jsonObject.getString("fn").equals("0")) {
                BGImageView bgImageView = new BGImageView(activity);
                bgImageView.setLayoutParams(params);
                bgImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bg")));
                if (jsonObject.getString("clk").equals("1")) {
                    bgImageView.setRippleEnabled(true);
                    bgImageView.setClickable(true);
                    bgImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                                disableFrameArt();
                                showHideViews(3, ANIMATION_DURATION);
                                disableTextArt();
                            }
                            mSelectedStickerTag = "";
                            binding.stickerLayout.disableAll();
                            hideTextToolTip();
                            // mSelectedBgMainTag is set after changeImageBGColor, because that
                            // call goes through showHideViews, which clears the tag. In the other
                            // order the mark would be lost and onBackPressed would not see it.
                            changeImageBGColor(bgImageView, bgImageView.getBgColor());
                            mSelectedBgMainTag = "1";
                        }
                    });
                } else {
                    bgImageView.setRippleEnabled(false);
                    bgImageView.setClickable(false);
                }
                // Here flp must be an integer string; a value such as "90.0" throws, and the catch
                // skips the whole layer. Only positive angles are applied.
                if (jsonObject.has("flp")) {
                    int rotation = Integer.parseInt(jsonObject.getString("flp"));
                    if (rotation > 0)
                        bgImageView.setRotation(rotation);
                }
                bgImageView.setTintEnabled(false);
                bgImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bg")));
                binding.frameView.addView(bgImageView);
            } else {
                ObjImageView objImageView = new ObjImageView(activity);
                objImageView.setLayoutParams(params);
                objImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bg")));
                if (jsonObject.getString("clk").equals("1")) {
                    objImageView.setRippleEnabled(true);
                    objImageView.setClickable(true);
                    objImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                                disableFrameArt();
                                showHideViews(3, ANIMATION_DURATION);
                                disableTextArt();
                            }
                            mSelectedStickerTag = "";
                            binding.stickerLayout.disableAll();
                            hideTextToolTip();
                            changeImageBGColor(objImageView, objImageView.getBgColor());
                            // The ordering rule noted for the BGImageView branch applies here too:
                            // the tag must be set after changeImageBGColor.
                            mSelectedBgMainTag = "1";
                        }
                    });
                } else {
                    objImageView.setRippleEnabled(false);
                    objImageView.setClickable(false);
                }
                if (jsonObject.has("flp")) {
                    int rotation = Integer.parseInt(jsonObject.getString("flp"));
                    if (rotation > 0)
                        objImageView.setRotation(rotation);
                }
                objImageView.setTintEnabled(true);
                objImageView.setImageResource(FrameUtils.getDrawable(activity, jsonObject.getString("fn")));
                objImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.frameView.addView(objImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a movable, deletable ViewArtView to objectView and object_list for an "o" layer. The
     * box is padded by 30 dp, split half on each side. At density 3 that is 90 px, so w 0.5 on a
     * 720 px frame gives width 450 and a left margin 45 px before the layer's x. The view is given
     * objectView and both base guide views.
     */
    private void addObjectView(final JSONObject jsonObject) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            int extraSpace = Utils.convertDpToPixel(30, activity);
            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));
            int width = (int) (FrameUtils.frameWidth * w) + extraSpace;
            int height = (int) (FrameUtils.frameHeight * h) + extraSpace;
            int xLeft = (int) (FrameUtils.frameWidth * x) - (extraSpace / 2);
            int yTop = (int) (FrameUtils.frameHeight * y) - (extraSpace / 2);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;

            params.width = width;
            params.height = height;
            params.setMargins(xLeft, yTop, xRight, yBottom);

            final ViewArtView artView = new ViewArtView(activity, binding.objectView,
                    binding.viewBaseVertical, binding.viewBaseHorizontal, width, height);
            artView.setTag("" + binding.objectView.getChildCount());
            artView.setLayoutParams(params);
            artView.setClickable(true);
            artView.setBgColor(Color.parseColor("#" + jsonObject.getString("bg")));
            binding.objectView.addView(artView);
            // The object is created deselected.
            artView.disableAll();
            object_list.add(artView);

            artView.setViewChangeListener(new ViewArtView.ViewChangeListener() {
                @Override
                public void onViewChanged(View view, String tag, float centerX, float centerY, boolean isMoved) {
                    if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                        showHideViews(3, ANIMATION_DURATION);
                        disableTextArt();
                    }
                    try {
                        mSelectedStickerTag = "";
                        binding.stickerLayout.disableAll();
                        if (!mSelectedObjectTag.equals(tag)) {
                            mSelectedObjectTag = tag;
                            // clk is read from the captured layer JSON when the callback runs. An
                            // object without "1" can still change, but it never gets the palette.
                            if (jsonObject.getString("clk").equals("1")) {
                                changeImageBGColor(artView, artView.getBgColor());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onViewDeleted(View view, String tag) {
                    for (int i = 0; i < object_list.size(); i++) {
                        if (object_list.get(i).getTag().toString().equals(tag)) {
                            object_list.remove(i);
                            break;
                        }
                    }
                    showHideViews(0, ANIMATION_DURATION);
                    mSelectedObjectTag = "";
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an "stk" layer through stickerLayout.addSticker, which returns the new sticker's index
     * into stickerViews. That index sets the background colour immediately and is captured by the
     * click listener, which opens the palette for the sticker.
     */
    private void addStickerView(final JSONObject jsonObject) {
        try {
            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));

            int width = (int) (FrameUtils.frameWidth * w);
            int height = (int) (FrameUtils.frameHeight * h);
            int xLeft = (int) (FrameUtils.frameWidth * x);
            int yTop = (int) (FrameUtils.frameHeight * y);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;
            int index = binding.stickerLayout.addSticker(FrameUtils.getDrawable(activity, jsonObject.getString("fn")), width, height, xLeft, yTop);
            // false is passed for this initial colour; palette picks pass true.
            binding.stickerLayout.stickerViews.get(index).setBgColor(Color.parseColor("#" + jsonObject.getString("bg")), false);
            binding.stickerLayout.stickerViews.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeImageBGColor(v, binding.stickerLayout.stickerViews.get(index).getBgColor());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "stro" layer: a StrokeImageView with fill bgc and border colour strc. The corner
     * radius strr and border width strw are fractions of the screen width, not the frame: strw
     * 0.01 on a 1080 px screen gives a 10 px border. view "b" or any other value chooses bgLayout
     * or objectView, as in addDrawableView.
     */
    private void addStrokeObjectView(JSONObject jsonObject) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));

            int width = (int) (FrameUtils.frameWidth * w);
            int height = (int) (FrameUtils.frameHeight * h);
            int xLeft = (int) (FrameUtils.frameWidth * x);
            int yTop = (int) (FrameUtils.frameHeight * y);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;
            params.width = width;
            params.height = height;
            params.setMargins(xLeft, yTop, xRight, yBottom);
            final StrokeImageView strokeImageView = new StrokeImageView(activity);
            strokeImageView.setLayoutParams(params);
            if (jsonObject.getString("clk").equals("1")) {
                strokeImageView.setClickable(true);
                strokeImageView.setRippleEnabled(true);
                strokeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                            disableFrameArt();
                            showHideViews(3, ANIMATION_DURATION);
                            disableTextArt();
                        }
                        mSelectedStickerTag = "";
                        binding.stickerLayout.disableAll();
                        mSelectedDrawableTag = "";
                        mSelectedBgObjectTag = "";
                        if (!mSelectedStrokeTag.equals(v.getTag().toString())) {
                            mSelectedStrokeTag = v.getTag().toString();
                            hideTextToolTip();
                            // The palette starts from the stroke colour, because
                            // changeImageBGColor changes a StrokeImageView's stroke, not its fill.
                            changeImageBGColor(strokeImageView, strokeImageView.getStrokeColor());
                        }
                    }
                });
            } else {
                strokeImageView.setClickable(false);
                strokeImageView.setRippleEnabled(false);
            }
            strokeImageView.setBgColor(Color.parseColor("#" + jsonObject.getString("bgc")));
            if (jsonObject.getString("shp").equals("C")) {
                strokeImageView.setShapeType(1);
            } else {
                strokeImageView.setShapeType(0);
            }
            strokeImageView.setStrokeColor(Color.parseColor("#" + jsonObject.getString("strc")));
            double value = jsonObject.getDouble("strr");
            // The (int) cast truncates: strr 0.0125 on 1080 px is 13.5, stored as 13.
            strokeImageView.setStrokeCorner((int) (value * Utils.getScreenWidth(activity)));
            value = jsonObject.getDouble("strw");
            strokeImageView.setStrokeWidth((int) (value * Utils.getScreenWidth(activity)));
            // The drawable is prepared after colours, shape, corner and width are all set.
            strokeImageView.prepareDrawable();
            if (jsonObject.getString("view").equals("b")) {
                strokeImageView.setTag("" + binding.bgLayout.getChildCount());
                binding.bgLayout.addView(strokeImageView);
            } else {
                strokeImageView.setTag("" + binding.objectView.getChildCount());
                binding.objectView.addView(strokeImageView);
            }
            // strokeImageList keeps every stroke view, whichever parent received it.
            strokeImageList.add(strokeImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a TextArtView in binding.textView from a FrameItem.TextItem. It copies text, colour,
     * spacing, alignment index, font name, size and rotation, then resolves the font name to a
     * typeface through setTextFont. Three listeners are wired: a plain click clears the sticker
     * selection, the edit listener opens EditAreaActivity through textArtEdit, and the change and
     * delete callbacks keep mSelectedTag and textArtViewList in step.
     */
    private void addTextArtView(final FrameItem.TextItem textItem, boolean isEdit) {
        try {
            // The third argument is the index the view will have in textArtViewList, taken before
            // the view is added.
            TextArtView artView = new TextArtView(FrameEditActivity.this, binding.textView,
                    textArtViewList.size(),
                    binding.viewBaseVertical, binding.viewBaseHorizontal,
                    textItem.getWidth(),
                    textItem.getHeight(),
                    textItem.getTextSize(),
                    0);
            // The creation time in milliseconds becomes the tag that every lookup compares with
            // mSelectedTag.
            artView.setTag("" + System.currentTimeMillis());
            artView.setText(textItem.getText());
            artView.setTextColor(textItem.getTextColor());
            artView.setLineSpacing(textItem.getLineHeight());
            artView.setLatterSpacing(textItem.getCharSpacing());
            artView.setTextGravityIndex(textItem.getTextAlignIndex());
            artView.setFontName(textItem.getFontName());
            artView.setTextSize(textItem.getTextSize());
            artView.setRotation(textItem.getAngle());
            setTextFont(artView, textItem.getFontName());
            artView.setSoundEffectsEnabled(false);
            // mSelectedTag points at the new view, so toolbar actions target it until another text
            // is selected.
            mSelectedTag = artView.getTag().toString();
            artView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                }
            });

            artView.setEditListener(new TextArtView.EditListener() {
                @Override
                public void onClick(View view, String selTag) {
                    // Double tap editing hides the mask border, clears the sticker selection and
                    // hands off to textArtEdit.
                    if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                        binding.selectedborder.setVisibility(View.GONE);
                    }
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    textArtEdit(selTag);
                }
            });

            artView.setViewChangeListener(new TextArtView.ViewChangeListener() {
                @Override
                public void onViewChanged(View view, String tag, float centerX, float centerY, boolean isMoved) {
                    // The changed view becomes the selection and frame-art selection is cleared,
                    // so only one kind of item is active. onTextArtViewChanged then focuses the
                    // view and syncs the toolbar.
                    mSelectedTag = tag;
                    if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                        binding.selectedborder.setVisibility(View.GONE);
                    }
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    disableFrameArt();
                    hideTextToolTip();
                    onTextArtViewChanged(mSelectedTag);
                }

                @Override
                public void onViewDeleted(View view, String tag) {
                    // Removes the first list entry with this tag. The view itself is not removed
                    // from binding.textView here.
                    for (int i = 0; i < textArtViewList.size(); i++) {
                        if (textArtViewList.get(i).getTag().toString().equals(tag)) {
                            textArtViewList.remove(i);
                            break;
                        }
                    }
                    showHideViews(0, ANIMATION_DURATION);
                    mSelectedTag = "";
                }
            });

            artView.disableAll();
            textArtViewList.add(artView);
            binding.textView.addView(artView);
            // caps "1" turns on all-caps display; any other value turns it off.
            if (textItem.getAllCaps().equals("1")) {
                artView.textViewArt.setAllCaps(true);
            } else {
                artView.textViewArt.setAllCaps(false);
            }
            // With more than one text view, every view, including the new one, is deselected and
            // loses focus.
            if (textArtViewList.size() > 1) {
                for (int i = 0; i < textArtViewList.size(); i++) {
                    textArtViewList.get(i).disableAll();
                    textArtViewList.get(i).changeTextFocus(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the FrameItem text entry at index textArtViewList.size() from a "tx" layer or the
     * textJson template, builds the view with addTextArtView, then re-applies its layout. Padding
     * is 32 dp split around the box. At density 2 that is 64 px, so w 0.5 on a 720 px frame gives
     * width 424 and a left margin 32 px before the layer's x. The text size is width * 4, which is
     * 1696 for that box.
     */
    private void addTextView(JSONObject jsonObject) {
        try {
            FrameLayout parent = new FrameLayout(activity);
            parent.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            int extraSpace = Utils.convertDpToPixel(32, activity);
            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));

            int width = (int) (FrameUtils.frameWidth * w) + extraSpace;
            int height = (int) (FrameUtils.frameHeight * h) + extraSpace;
            int xLeft = (int) (FrameUtils.frameWidth * x) - (extraSpace / 2);
            int yTop = (int) (FrameUtils.frameHeight * y) - (extraSpace / 2);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;
            params.width = width;
            params.height = height;
            params.setMargins(xLeft, yTop, xRight, yBottom);
            parent.setLayoutParams(params);
            parent.setClickable(true);

            // size is both the FrameItem entry to fill and the index the new view will take,
            // because addTextArtView appends exactly one view when it succeeds.
            int size = textArtViewList.size();
            // An existing entry at this index is overwritten with the layer values. Only a missing
            // entry is first appended with Roboto defaults, sized from 60% and 15% of the screen
            // width.
            if (frameItem.getTextItemList().size() <= size) {
                frameItem.getTextItemList().add(new FrameItem.TextItem("Roboto Regular", Color.BLACK,
                        1, 0, 0, 1.0f, 280f, (int) (Utils.getScreenWidth(activity) * 0.6),
                        (int) (Utils.getScreenWidth(activity) * 0.5 * 0.3)));
            }
            frameItem.getTextItemList().get(size).setWidth(width);
            frameItem.getTextItemList().get(size).setHeight(height);
            frameItem.getTextItemList().get(size).setFontName(jsonObject.getString("font"));
            frameItem.getTextItemList().get(size).setText(jsonObject.getString("txt"));
            frameItem.getTextItemList().get(size).setTextColor(Color.parseColor("#" + jsonObject.getString("tc")));
            frameItem.getTextItemList().get(size).setTextSize(width * 4);
            frameItem.getTextItemList().get(size).setAngle(Integer.parseInt(jsonObject.getString("agl")));
            // aln maps L, C and R to alignment index 0, 1 and 2. Any other value keeps the entry's
            // existing index.
            switch (jsonObject.getString("aln")) {
                case "L":
                    frameItem.getTextItemList().get(size).setTextAlignIndex(0);
                    break;
                case "C":
                    frameItem.getTextItemList().get(size).setTextAlignIndex(1);
                    break;
                case "R":
                    frameItem.getTextItemList().get(size).setTextAlignIndex(2);
                    break;
            }
            // lh, ls and caps are optional. When a key is absent the entry keeps its previous
            // value.
            if (jsonObject.has("lh"))
                frameItem.getTextItemList().get(size).setLineHeight(jsonObject.getInt("lh"));
            if (jsonObject.has("ls"))
                frameItem.getTextItemList().get(size).setCharSpacing(jsonObject.getInt("ls"));
            if (jsonObject.has("caps"))
                frameItem.getTextItemList().get(size).setAllCaps(jsonObject.getString("caps"));
            addTextArtView(frameItem.getTextItemList().get(size), true);
            // The view's params are read back and edited. Left and top keep the layer position,
            // while the right and bottom margins are replaced by fixed negative values instead of
            // the computed xRight and yBottom.
            params = (RelativeLayout.LayoutParams) textArtViewList.get(size).getLayoutParams();
            params.width = width;
            params.height = height;
            xRight = -500;
            yBottom = -50;
            params.setMargins(xLeft, yTop, xRight, yBottom);
            textArtViewList.get(size).setLayoutParams(params);
            // Allows up to 100 lines, then calls reAdjust and invalidate so the text is laid out
            // again at the new size.
            textArtViewList.get(size).textViewArt.setMaxLines(100);
            textArtViewList.get(size).textViewArt.reAdjust();
            textArtViewList.get(size).invalidate();
            // The view ends deselected and unfocused, even when it is the only text.
            textArtViewList.get(size).disableAll();
            textArtViewList.get(size).changeTextFocus(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the single imageViewFrameTileMain from a "tile" layer instead of adding a view. A
     * later tile layer therefore replaces an earlier one's drawable, colour and click behaviour.
     * The tile's click only clears the sticker selection.
     */
    private void addTileView(JSONObject jsonObject) {
        try {
            binding.imageViewFrameTileMain.setImageResource(FrameUtils.getDrawable(activity, jsonObject.getString("fn")));
            binding.imageViewFrameTileMain.setBgColor(Color.parseColor("#" + jsonObject.getString("bgc")));
            if (jsonObject.getString("clk").equals("1")) {
                binding.imageViewFrameTileMain.setClickable(true);
                binding.imageViewFrameTileMain.setRippleEnabled(true);
                binding.imageViewFrameTileMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedStickerTag = "";
                        binding.stickerLayout.disableAll();
                    }
                });
            } else {
                binding.imageViewFrameTileMain.setClickable(false);
                binding.imageViewFrameTileMain.setRippleEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the top of the window's visible display frame in FrameUtils.STATUSBAR_HEIGHT; this is
     * the status bar height in pixels while the bar is showing. onCreate calls it from its first
     * layout callback, after the decor view is laid out.
     */
    private void calculateTopStatusBarHeight() {
        try {
            Rect rectangleTop = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangleTop);
            FrameUtils.STATUSBAR_HEIGHT = rectangleTop.top;
            int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending ad timeout. onAdLoaded and onAdFailed call this before they act, so the
     * runnable cannot navigate a second time.
     */
    private void cancelHandlerifExist() {
        try {
            if (timeOutHandler != null && runnable != null) {
                timeOutHandler.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the colour panel and binds its palette to one view. The palette comes from
     * R.array.colors, and the preselected position is the last entry equal to selectedColor, or 0
     * when none matches; with [red, blue, red] and red selected, position 2 is highlighted. A pick
     * sets isEdited and recolours by view type. Any view not of the listed types is cast to
     * ViewArtView, so callers must pass only these types.
     */
    private void changeImageBGColor(final View view, int selectedColor) {
        int[] colors = getResources().getIntArray(R.array.colors);
        final List<ColorItem> colorList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            colorList.add(new ColorItem(colors[i], false));
            if (colors[i] == selectedColor) {
                index = i;
            }
        }
        // Closing this palette returns to the main bar; closing the text palette returns to text
        // options instead.
        binding.layoutCloseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideViews(0, ANIMATION_DURATION);
            }
        });
        showHideViews(3, ANIMATION_DURATION);
        // A new adapter is built on each call, so the click listener below captures this view. The
        // scroll is posted so it runs after the RecyclerView has laid out the new adapter.
        binding.recyclerViewColors.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colorsAdapter = new ColorsAdapter(activity, colorList);
        binding.recyclerViewColors.setAdapter(colorsAdapter);
        // When the colour matches no palette entry, the highlight stays at position 0 without
        // changing the view.
        colorsAdapter.setSelectedPosition(index);
        binding.recyclerViewColors.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerViewColors.scrollToPosition(colorsAdapter.getSelectedPosition());
            }
        });
        colorsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                isEdited = true;
                // A StrokeImageView needs prepareDrawable after a stroke change so the new colour
                // is drawn.
                if (view instanceof ObjImageView) {
                    ((ObjImageView) view).setBgColor(colorList.get(position).getColorCode());
                } else if (view instanceof BGImageView) {
                    ((BGImageView) view).setBgColor(colorList.get(position).getColorCode());
                } else if (view instanceof StrokeImageView) {
                    ((StrokeImageView) view).setStrokeColor(colorList.get(position).getColorCode());
                    ((StrokeImageView) view).prepareDrawable();
                } else if (view instanceof DrawableImageView) {
                    ((DrawableImageView) view).setBgColor(colorList.get(position).getColorCode());
                } else if (view instanceof StickerView) {
                    ((StickerView) view).setBgColor(colorList.get(position).getColorCode(), true);
                } else {
                    ((ViewArtView) view).setBgColor(colorList.get(position).getColorCode());
                }
            }
        });
    }

    /**
     * Runs the same palette flow as changeImageBGColor, aimed at the text selected by
     * mSelectedTag. The highlight starts from mSelectedColor. A pick stores the new colour there
     * and applies it to the first view with that tag. Closing returns to text options (1) instead
     * of the main bar.
     */
    private void changeTextEntityColor() {
        int[] colors = getResources().getIntArray(R.array.colors);
        final List<ColorItem> colorList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            colorList.add(new ColorItem(colors[i], false));
            if (colors[i] == mSelectedColor) {
                index = i;
            }
        }
        binding.layoutCloseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideViews(1, ANIMATION_DURATION);
            }
        });
        showHideViews(3, ANIMATION_DURATION);
        binding.recyclerViewColors.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colorsAdapter = new ColorsAdapter(activity, colorList);
        binding.recyclerViewColors.setAdapter(colorsAdapter);
        colorsAdapter.setSelectedPosition(index);
        binding.recyclerViewColors.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerViewColors.scrollToPosition(colorsAdapter.getSelectedPosition());
            }
        });
        colorsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextUndoRedoItem textRedoItem = new TextUndoRedoItem();
                textRedoItem.setIndex(mSelectedTag);
                textRedoItem.setTextColor(mSelectedColor);
                // mSelectedColor changes even when no view matches, so the next palette opening
                // starts from the picked colour.
                mSelectedColor = colorList.get(position).getColorCode();
                for (int i = 0; i < textArtViewList.size(); i++) {
                    if (textArtViewList.get(i).getTag().toString().equals(mSelectedTag)) {
                        textArtViewList.get(i).setTextColor(mSelectedColor);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is granted. Otherwise it requests the permission
     * with code 99 and returns false, and the caller stops. onRequestPermissionsResult receives
     * the answer and resumes the action chosen by mSelectOrSave.
     */
    private boolean checkPermissions() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 99);
            return false;
        }
        return true;
    }

    /**
     * Clears the object, background-object, stroke and drawable selection keys and deselects every
     * ViewArtView. The sticker and main-background keys are left as they are.
     */
    private void disableFrameArt() {
        mSelectedObjectTag = "";
        mSelectedBgObjectTag = "";
        mSelectedStrokeTag = "";
        mSelectedDrawableTag = "";
        for (int i = 0; i < object_list.size(); i++) {
            if (object_list.get(i) instanceof ViewArtView)
                ((ViewArtView) object_list.get(i)).disableAll();
        }
    }

    /**
     * Clears mSelectedTag and hides the handles on every text view. Text focus is not changed.
     */
    private void disableTextArt() {
        mSelectedTag = "";
        for (int i = 0; i < textArtViewList.size(); i++) {
            textArtViewList.get(i).disableAll();
        }
    }

    /**
     * Captures layoutCapture through ScreenshotUtils. It passes the navigation bar height when
     * hasNavBar reports a bar, and 0 otherwise. Both preview and save use it; a null result means
     * the capture failed.
     */
    private Bitmap getBitmap() {
        int bottomHeight = 0;
        if (hasNavBar(activity)) {
            bottomHeight = getBottomNavigationBarHeight();
        }
        return ScreenshotUtils.loadBitmapFromView(binding.layoutCapture, bottomHeight);
    }

    /**
     * Steps back one panel from mSelectedBottomIndex. Text options (1) and the empty state (4)
     * return to the main bar with text deselected; photo edit (5) has no case and changes nothing.
     * Fonts (2), colours (3) and spacing (6) return to text options (1), and the main bar (0)
     * stays. The mask border and frame-art selection are hidden first in every case.
     */
    private void goBackOptions() {
        try {
            if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                binding.selectedborder.setVisibility(View.GONE);
            }
            disableFrameArt();
            switch (mSelectedBottomIndex) {
                case 0:
                    break;
                case 1:
                    disableTextArt();
                    showHideViews(0, ANIMATION_DURATION);
                    break;
                case 2:
                    showHideViews(1, ANIMATION_DURATION);
                    break;
                case 3:
                    showHideViews(1, ANIMATION_DURATION);
                    break;
                case 4:
                    disableTextArt();
                    showHideViews(0, ANIMATION_DURATION);
                    break;
                case 5:
                    disableTextArt();
                    showHideViews(0, ANIMATION_DURATION);
                    break;
                case 6:
                    showHideViews(1, ANIMATION_DURATION);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the swap hint only when it is visible.
     */
    private void hideSwapToolTip() {
        try {
            if (binding.frameSwapToolTips.getVisibility() == View.VISIBLE) {
                binding.frameSwapToolTips.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records IS_SHOW_TOOLTIPS_3 as true in storeUserData, then hides the tips overlay and both
     * hint bubbles. Nearly every tap handler calls this, so any interaction dismisses the hints.
     */
    private void hideTextToolTip() {
        try {
            storeUserData.setBoolean("IS_SHOW_TOOLTIPS_3", true);
            binding.viewOptionsOverlay.setVisibility(View.GONE);
            hideToolTip();
            hideSwapToolTip();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideToolTip() {
        try {
            if (binding.frameTextToolTips.getVisibility() == View.VISIBLE) {
                binding.frameTextToolTips.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the font strip from the application's font list. The entry named "roboto" (any case)
     * is removed, the rest are sorted by name, and the Roboto entry is reinserted at position 0.
     * Each family is then checked for a type whose "family type" name equals the selected text's
     * font, and a match is marked selected with that type index. Taps go to selectFont, and the
     * close button returns to text options.
     */
    private void initFontAdapter() {
        String selFontName = "";
        for (int i = 0; i < textArtViewList.size(); i++) {
            if (textArtViewList.get(i).getTag().toString().equals(mSelectedTag)) {
                selFontName = textArtViewList.get(i).getFontName();
            }
        }
        fontItemList = MyApplication.getMyApplication().getFontPojoList();
        FontPojo fontPojo = null;
        // Searching from the end and stopping at the first hit takes the last "roboto" entry when
        // several exist.
        for (int i = fontItemList.size() - 1; i >= 0; i--) {
            try {
                if (fontItemList.get(i).getFontName().equalsIgnoreCase("roboto")) {
                    fontPojo = fontItemList.get(i);
                    fontItemList.remove(i);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // compareTo is case-sensitive, so names that start with an uppercase letter sort before
        // lowercase ones.
        Collections.sort(fontItemList, new Comparator<FontPojo>() {
            @Override
            public int compare(FontPojo f1, FontPojo f2) {
                return f1.getFontName().compareTo(f2.getFontName());
            }
        });
        // Position 0 is reserved for the removed Roboto family. The list must contain one, because
        // the loops below read every entry's type list.
        fontItemList.add(0, fontPojo);
        for (int i = 0; i < fontItemList.size(); i++) {
            for (int j = 0; j < fontItemList.get(i).getFontTypesList().size(); j++) {
                String fontName = fontItemList.get(i).getFontName() + " " + fontItemList.get(i).getFontTypesList().get(j).getTypeName();
                fontName = fontName.trim();
                // break leaves only the inner loop, so several families can be marked, each with
                // the type index that matched.
                if (fontName.equals(selFontName)) {
                    fontItemList.get(i).setSelected(true);
                    fontItemList.get(i).setSelectedIndex(j);
                    break;
                }
            }
        }
        binding.recyclerViewFontsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        Log.d("TestData", "Font Final Size : " + fontItemList.size());
        fontHorizontalAdapter = new FontHorizontalAdapter(activity, fontItemList);
        binding.recyclerViewFontsList.setAdapter(fontHorizontalAdapter);
        fontHorizontalAdapter.setItemClickListener(new FontHorizontalAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                mSelectedStickerTag = "";
                binding.stickerLayout.disableAll();
                hideToolTip();
                selectFont(position);
            }
        });
        binding.layoutCloseFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToolTip();
                showHideViews(1, ANIMATION_DURATION);
            }
        });
    }

    /**
     * Wires the photo edit panel. Close returns to the main bar, and the two flip buttons act on
     * the mask at FrameUtils.SELECTED_INDEX. Preview captures the canvas into the application's
     * tempBitmap and opens PreviewActivity. Flipping needs a selected mask, and a mask touch sets
     * one before this panel is shown.
     */
    private void initImageEditor() {
        try {
            binding.layoutClosePhotoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    showHideViews(0, ANIMATION_DURATION);
                }
            });
            binding.layoutXImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    maskList.get(FrameUtils.SELECTED_INDEX).flipHorizontal();
                }
            });
            binding.layoutYImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    maskList.get(FrameUtils.SELECTED_INDEX).flipVertical();
                }
            });
            binding.layoutPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mSelectedStickerTag = "";
                        binding.stickerLayout.disableAll();
                        hideToolTip();
                        hideTextToolTip();
                        hideSwapToolTip();
                        // Every selection is cleared, the mask border is hidden and the panels are
                        // closed before getBitmap runs, so the preview shows the layout with
                        // nothing selected. SELECTED_INDEX becomes -1.
                        FrameUtils.SELECTED_INDEX = -1;
                        showHideViews(0, ANIMATION_DURATION);
                        disableTextArt();
                        disableFrameArt();
                        MyApplication.getMyApplication().tempBitmap = getBitmap();
                        // PreviewActivity gets the bitmap through the application object, so it
                        // opens only when the capture succeeded.
                        if (MyApplication.getMyApplication().tempBitmap != null) {
                            startActivity(new Intent(activity, PreviewActivity.class));
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the text tools: the font strip through initFontAdapter, the close, add, colour,
     * spacing, alignment and font buttons, and both seek bars. The guide views are switched to
     * software layers. For frames with a text strip it runs twice; the second call rebuilds the
     * adapter and replaces the same listeners.
     */
    private void initTextEditor() {
        try {
            initFontAdapter();
            binding.viewBaseHorizontal.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            binding.viewBaseVertical.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            binding.layoutCloseEditArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBackOptions();
                }
            });
            // Each tap parses textJson into a fresh object and adds one text layer from it. It
            // then opens text options and resets the seek bars to the current spacing values.
            binding.layoutTextEdit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    try {
                        JSONObject jsonObject = new JSONObject(textJson);
                        addTextView(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showHideViews(1, ANIMATION_DURATION);
                    updateSeekProgress();
                }
            });
            // Loads the selected view's colour into mSelectedColor before opening the palette, so
            // the matching swatch is highlighted. With no text selected nothing happens.
            binding.layoutTextColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    for (int i = 0; i < textArtViewList.size(); i++) {
                        if (textArtViewList.get(i).getTag().toString().equals(mSelectedTag)) {
                            mSelectedColor = textArtViewList.get(i).getTextColor();
                            changeTextEntityColor();
                        }
                    }
                }
            });
            // Opens the spacing panel (6).
            binding.layoutTextLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    showHideViews(6, ANIMATION_DURATION);
                }
            });
            binding.layoutTextAlign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    for (int i = 0; i < textArtViewList.size(); i++) {
                        TextUndoRedoItem textRedoItem = new TextUndoRedoItem();
                        textRedoItem.setIndex(mSelectedTag);
                        if (textArtViewList.get(i).getTag().toString().equals(mSelectedTag)) {
                            // Cycle the alignment: center -> right -> left -> center
                            if (textArtViewList.get(i).textViewArt.getGravity() == Gravity.CENTER) {
                                textRedoItem.setTextAlignIndex(1);
                                binding.imageViewAlign.setImageResource(R.drawable.ic_align_right);
                                mSelectedAlign = 2;
                            } else if (textArtViewList.get(i).textViewArt.getGravity() == (Gravity.START | Gravity.CENTER_VERTICAL)) {
                                textRedoItem.setTextAlignIndex(0);
                                binding.imageViewAlign.setImageResource(R.drawable.ic_align_center);
                                mSelectedAlign = 1;
                            } else if (textArtViewList.get(i).textViewArt.getGravity() == (Gravity.END | Gravity.CENTER_VERTICAL)) {
                                textRedoItem.setTextAlignIndex(2);
                                binding.imageViewAlign.setImageResource(R.drawable.ic_align_left);
                                mSelectedAlign = 0;
                            }
                            // mSelectedAlign uses the same 0 left, 1 center, 2 right indexes as
                            // onTextArtViewChanged. If the current gravity matches none of the
                            // three tests, the previous mSelectedAlign is applied again unchanged.
                            textArtViewList.get(i).setTextGravityIndex(mSelectedAlign);
                            break;
                        }
                    }
                }
            });
            // Opens the font panel and scrolls the strip to the selected text's font. The scroll
            // is posted so it runs after the adapter updates its selection. Without a font name,
            // the strip clears its selection and scrolls back to the start.
            binding.layoutTextFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    showHideViews(2, ANIMATION_DURATION);
                    String fontName = "";
                    for (int m = 0; m < textArtViewList.size(); m++) {
                        if (textArtViewList.get(m).getTag().toString().equals(mSelectedTag)) {
                            fontName = textArtViewList.get(m).getFontName();
                            break;
                        }
                    }
                    if (fontHorizontalAdapter != null) {
                        if (fontName.length() > 0) {
                            fontHorizontalAdapter.setSelectedFont(fontName);
                            binding.recyclerViewFontsList.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.recyclerViewFontsList.scrollToPosition(fontHorizontalAdapter.getSelectedIndex());
                                }
                            });
                        } else {
                            fontHorizontalAdapter.setSelectedFont("");
                            binding.recyclerViewFontsList.scrollToPosition(0);
                        }
                    }
                }
            });
            // Sets the seek bars from the current spacing values when the editor is first wired.
            updateSeekProgress();
            // Consumes every touch on the spacing panel so none reaches the canvas beneath it.
            binding.layoutTextEditCharLine.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the empty-space, image-edit and save controls. Tapping empty space clears every
     * selection and returns to the main bar. The image button moves to panel state 4. Save clears
     * the selection, sets mSelectOrSave to 1 so a permission grant retries the save, then calls
     * saveImage.
     */
    private void initViews() {
        binding.frameSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                    binding.selectedborder.setVisibility(View.GONE);
                }
                mSelectedStickerTag = "";
                binding.stickerLayout.disableAll();
                hideTextToolTip();
                disableTextArt();
                disableFrameArt();
                showHideViews(0, ANIMATION_DURATION);
            }
        });
        binding.layoutImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedStickerTag = "";
                binding.stickerLayout.disableAll();
                hideTextToolTip();
                // Utils.removeShadow is called only on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Utils.removeShadow(binding.layoutBottomOptions);
                }
                showHideViews(4, ANIMATION_DURATION);
            }
        });
        binding.layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                    binding.selectedborder.setVisibility(View.GONE);
                }
                mSelectedStickerTag = "";
                binding.stickerLayout.disableAll();
                hideTextToolTip();
                showHideViews(0, ANIMATION_DURATION);
                disableTextArt();
                disableFrameArt();
                mSelectOrSave = 1;
                saveImage(false);
            }
        });
    }

    /**
     * Reports an empty story only when the frame has masks and every slot in HORIZONTAL_LIST is
     * blank. With 3 masks and one photo URI stored it returns false. A frame with MASK_COUNT 0
     * never counts as empty.
     */
    private boolean isStoryEmpty() {
        boolean isEmpty = false;
        if (FrameUtils.MASK_COUNT != 0) {
            isEmpty = true;
            for (int i = 0; i < FrameUtils.HORIZONTAL_LIST.size(); i++) {
                if (!FrameUtils.HORIZONTAL_LIST.get(i).equals("")) {
                    isEmpty = false;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Counts text as empty unless isEdited is set and at least one view's text differs from the
     * R.string.doubletaptoedit placeholder. Before any edit it returns true even when template
     * texts were loaded.
     */
    private boolean isTextEmpty() {
        boolean isTextEmpty = true;
        try {
            if (isEdited) {
                if (textArtViewList.size() == 0) {
                    isTextEmpty = true;
                } else {
                    for (int i = 0; i < textArtViewList.size(); i++) {
                        if (!textArtViewList.get(i).getText().equals(getString(R.string.doubletaptoedit))) {
                            isTextEmpty = false;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTextEmpty;
    }

    /**
     * Makes selText the focused text. Only that view shows handles and focus. Text options open,
     * and its alignment, colour, line spacing and letter spacing are copied into the mSelected
     * fields and the seek bars.
     */
    private void onTextArtViewChanged(String selText) {
        mSelectedTag = selText;
        for (int i = 0; i < textArtViewList.size(); i++) {
            if (!textArtViewList.get(i).getTag().toString().equals(selText)) {
                textArtViewList.get(i).disableAll();
                textArtViewList.get(i).changeTextFocus(false);
            } else {
                textArtViewList.get(i).visibleAll();
                textArtViewList.get(i).changeTextFocus(true);
            }
        }
        showHideViews(1, ANIMATION_DURATION);
        for (int j = 0; j < textArtViewList.size(); j++) {
            if (textArtViewList.get(j).getTag().toString().equals(selText)) {
                // The alignment icon is chosen from the view's own gravity index, so it matches
                // the text rather than the last button press.
                mSelectedAlign = textArtViewList.get(j).getTextGravityIndex();
                switch (textArtViewList.get(j).getTextGravityIndex()) {
                    case 0:
                        binding.imageViewAlign.setImageResource(R.drawable.ic_align_left);
                        break;
                    case 1:
                        binding.imageViewAlign.setImageResource(R.drawable.ic_align_center);
                        break;
                    case 2:
                        binding.imageViewAlign.setImageResource(R.drawable.ic_align_right);
                        break;
                }
                mSelectedColor = textArtViewList.get(j).getTextColor();
                mSelectedLineHeight = textArtViewList.get(j).getLineSpacing();
                mSelectedCharSpace = textArtViewList.get(j).getLatterSpacing();
                updateSeekProgress();
            }
        }
        // showHideViews(1) above only starts hiding the colour panel; it becomes GONE after
        // ANIMATION_DURATION. This test therefore still sees VISIBLE when the palette was open,
        // and moves the highlight to the new text's colour.
        if (colorsAdapter != null && binding.layoutTextColors.getVisibility() == View.VISIBLE) {
            int[] colors = getResources().getIntArray(R.array.colors);
            int index = 0;
            for (int i = 0; i < colors.length; i++) {
                if (colors[i] == mSelectedColor) {
                    index = i;
                }
            }
            colorsAdapter.setSelectedPosition(index);
            binding.recyclerViewColors.post(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerViewColors.scrollToPosition(colorsAdapter.getSelectedPosition());
                }
            });
        }
    }

    /**
     * Shows a non-cancelable dialog from dialog_show_progress while a video ad loads. It is 78% of
     * the screen wide, so 1080 px gives 842. The dialog is kept in alertDialog, which the video ad
     * callbacks dismiss.
     */
    private void prepareProgressDialog() {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            @SuppressLint("InflateParams") View bottomSheetView = inflater.inflate(R.layout.dialog_show_progress, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(bottomSheetView);
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            int height = Utils.convertDpToPixel(80, activity);
            int width = (int) (screenWidth * 0.78f);
            layoutParams.width = width;
            alertDialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the header layer at index 0 of the current frame. fw and fh go to
     * FrameUtils.calculateFrameSize together with the card's size, and mainImagesLayout is then
     * sized to frameWidth by frameHeight. After that layout pass the layers load and both editors
     * are wired. txt "1" also shows the text strip below the frame.
     */
    private void resetWorkSpaceSize() {
        try {
            JSONObject jsonObject = FrameUtils.layerList.get(FrameUtils.FRAME_NAME).getJSONObject(0);
            // txt must be an integer string; a parse failure stops the whole setup in the catch.
            final int textType = Integer.parseInt(jsonObject.getString("txt"));
            FrameUtils.calculateFrameSize(binding.cardViewCapture.getWidth(), binding.cardViewCapture.getHeight(), jsonObject.getString("fw"), jsonObject.getString("fh"));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.mainImagesLayout.getLayoutParams();
            params.width = FrameUtils.frameWidth;
            params.height = FrameUtils.frameHeight;
            binding.mainImagesLayout.setLayoutParams(params);
            binding.mainImagesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each listener removes itself first so the setup runs once. loadFrameLayers
                    // needs the final frame size, because every layer is placed in fractions of
                    // it.
                    binding.mainImagesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadFrameLayers();
                    initImageEditor();
                    initTextEditor();
                    if (textType == 1) {
                        binding.layoutTextArt.setVisibility(View.VISIBLE);
                        // The strip takes the card height the frame does not use: a 1280 px card
                        // with a 1000 px frame leaves 280 px.
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(binding.cardViewCapture.getWidth(), binding.cardViewCapture.getHeight() - binding.mainImagesLayout.getHeight());
                        binding.layoutTextArt.setLayoutParams(params1);
                        binding.layoutTextArt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.layoutTextArt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                initTextEditor();
                            }
                        });

                    } else {
                        binding.layoutTextArt.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves only when at least one slot holds a photo, or the frame has no masks, and storage
     * permission is granted. A missing permission is requested, and the grant calls this method
     * again because initViews set mSelectOrSave to 1.
     */
    private void saveImage(boolean isPreview) {
        if (!isStoryEmpty()) {
            if (checkPermissions()) {
                takeScreenshot(ScreenshotType.FULL, isPreview);
            }
        } else {
            Utils.showSnackBar(activity, binding.getRoot(),"Story is Empty");
        }
    }

    /**
     * Selects the font family at position and advances its type, wrapping to the first type after
     * the last. With three types, index 2 goes to 0 and index 0 goes to 1, so repeated taps on one
     * family cycle its styles. The combined "family type" name and its typeface are applied to the
     * text matching mSelectedTag.
     */
    private void selectFont(int position) {
        try {
            for (int i = 0; i < fontItemList.size(); i++) {
                fontItemList.get(i).setSelected(false);
            }
            fontItemList.get(position).setSelected(true);
            if (fontItemList.get(position).getSelectedIndex() == fontItemList.get(position).getFontTypesList().size() - 1) {
                fontItemList.get(position).setSelectedIndex(0);
            } else {
                fontItemList.get(position).setSelectedIndex(fontItemList.get(position).getSelectedIndex() + 1);
            }
            mSelectedFontIndex = position;
            // trim gives the name the same form that initFontAdapter and setTextFont compare, such
            // as "Rubik Regular".
            String font = fontItemList.get(position).getFontName() + " " +
                    fontItemList.get(position).getFontTypesList().get(fontItemList.get(position)
                            .getSelectedIndex()).getTypeName();
            font = font.trim();
            fontHorizontalAdapter.notifyDataSetChanged();
            for (int k = 0; k < textArtViewList.size(); k++) {
                if (textArtViewList.get(k).getTag().toString().equals(mSelectedTag)) {
                    TextUndoRedoItem textRedoItem = new TextUndoRedoItem();
                    textRedoItem.setIndex(mSelectedTag);
                    textRedoItem.setFontName(textArtViewList.get(k).getFontName());
                    textArtViewList.get(k).setFont(fontItemList.get(position).getFontTypesList().get(fontItemList.get(position).getSelectedIndex()).getTypeface());
                    textArtViewList.get(k).setFontName(font);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a 24 dp plus icon, centred on a mask's rectangle, to emptylayout. On a 720 px frame, x
     * 0.1 and w 0.4 give left 72, width 288 and centre 216. At density 3 the icon is 72 px, so its
     * left margin is 180. Its tag and list position both come from emptyImageList.size().
     */
    private void setEmptyView(JSONObject jsonObject) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            float w = Float.parseFloat(jsonObject.getString("w"));
            float h = Float.parseFloat(jsonObject.getString("h"));
            float x = Float.parseFloat(jsonObject.getString("x"));
            float y = Float.parseFloat(jsonObject.getString("y"));

            int width = (int) (FrameUtils.frameWidth * w);
            int height = (int) (FrameUtils.frameHeight * h);
            int xLeft = (int) (FrameUtils.frameWidth * x);
            int yTop = (int) (FrameUtils.frameHeight * y);
            int xRight = FrameUtils.frameWidth - width - xLeft;
            int yBottom = FrameUtils.frameHeight - height - yTop;

            int centerX = xLeft + (width / 2);
            int centerY = yTop + (height / 2);
            params.width = Utils.convertDpToPixel(24, activity);
            params.height = Utils.convertDpToPixel(24, activity);
            params.setMargins(centerX - (params.width / 2), centerY - (params.height / 2), 0, 0);
            ImageView imageView = new ImageView(activity);
            imageView.setTag(emptyImageList.size());
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.ic_add);
            imageView.setVisibility(View.VISIBLE);
            emptyImageList.add(imageView);
            binding.emptylayout.addView(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the typeface whose "font type" name equals fontFace, searching the application's
     * FontItem list. No match, or a null typeface, leaves the view's font unchanged. The loop does
     * not stop early, so when several entries match, the last one wins.
     */
    private void setTextFont(TextArtView textArtView, String fontFace) {
        try {
            List<FontItem> fontItemList = MyApplication.getMyApplication().getFontItemList();
            for (int i = 0; i < fontItemList.size(); i++) {
                for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {
                    String fontName = fontItemList.get(i).getFont() + " " + fontItemList.get(i).getTypes().get(j).getType();
                    fontName = fontName.trim();
                    if (fontName.equals(fontFace)) {
                        if (fontItemList.get(i).getTypes().get(j).getTypeface() != null) {
                            textArtView.setFont(fontItemList.get(i).getTypes().get(j).getTypeface());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the main background tappable only when bgclk is "1". In that case frm "0" fills it
     * with the bi colour and any other frm loads that drawable. Without bgclk, or with another
     * value, it is neither clickable nor rippled and frm is not read here.
     */
    private void setupMainBgView(JSONObject jsonObject) {
        try {
            if (jsonObject.has("bgclk")) {
                if (jsonObject.getString("bgclk").equals("1")) {
                    binding.imageViewFrameBGMain.setClickable(true);
                    binding.imageViewFrameBGMain.setRippleEnabled(true);
                    binding.imageViewFrameBGMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                                disableFrameArt();
                                showHideViews(3, ANIMATION_DURATION);
                                disableTextArt();
                            }
                            mSelectedStickerTag = "";
                            binding.stickerLayout.disableAll();
                            mSelectedDrawableTag = "";
                            mSelectedStrokeTag = "";
                            hideTextToolTip();
                            changeImageBGColor(binding.imageViewFrameBGMain, binding.imageViewFrameBGMain.getBgColor());
                            // The tag is set after changeImageBGColor, because showHideViews
                            // inside that call clears it.
                            mSelectedBgMainTag = "1";
                        }
                    });
                    if (jsonObject.getString("frm").equals("0")) {
                        binding.imageViewFrameBGMain.setBgColor(Color.parseColor("#" + jsonObject.getString("bi")));
                    } else {
                        binding.imageViewFrameBGMain.setImageResource(FrameUtils.getDrawable(activity, jsonObject.getString("frm")));
                    }
                } else {
                    binding.imageViewFrameBGMain.setClickable(false);
                    binding.imageViewFrameBGMain.setRippleEnabled(false);
                }
            } else {
                binding.imageViewFrameBGMain.setClickable(false);
                binding.imageViewFrameBGMain.setRippleEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the zoom, remove and rotate handle icons and routes sticker taps. An index above -1
     * opens the palette for that sticker and records the index as mSelectedStickerTag. An index of
     * -1 only hides the mask border.
     */
    private void setupStickerView() {
        try {
            binding.stickerLayout.setZoomRes(R.drawable.ic_text_scale);
            binding.stickerLayout.setRemoveRes(R.drawable.ic_text_delete);
            binding.stickerLayout.setRotateRes(R.drawable.ic_text_rotate);
            binding.stickerLayout.setStickerClickListener(new StickerLayout.StickerClickListener() {
                @Override
                public void onClick(int index) {
                    if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                        binding.selectedborder.setVisibility(View.GONE);
                    }
                    if (index > -1) {
                        // When the palette is already open, a tap on another sticker neither
                        // rebinds the palette nor changes mSelectedStickerTag.
                        if (binding.layoutTextColors.getVisibility() != View.VISIBLE) {
                            disableFrameArt();
                            showHideViews(3, ANIMATION_DURATION);
                            disableTextArt();
                            mSelectedDrawableTag = "";
                            mSelectedStrokeTag = "";
                            mSelectedBgMainTag = "";
                            mSelectedStickerTag = String.valueOf(index);
                            hideTextToolTip();
                            changeImageBGColor(binding.stickerLayout.stickerViews.get(index), binding.stickerLayout.stickerViews.get(index).getBgColor());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the post-save flow. If admobUtils already has an ad loaded, it is shown, and
     * closing it leads to StorySavedActivity. Otherwise loading starts and a 12 second timeout is
     * posted. The first event wins: onAdLoaded cancels the timeout and shows the ad, onAdFailed
     * cancels it and navigates, and the runnable navigates if nothing loaded. An exception also
     * navigates.
     */
    private void showAdMobFullAd(final String localPath) {
        try {
            MyApplication.getMyApplication().admobUtils.setAdListener(new AdmobUtils.CAdListener() {
                @Override
                public void onAdClosed() {
                    // The listener is detached before the next ad is preloaded, then the saved
                    // image screen opens and this activity finishes.
                    isAdVisible = false;
                    MyApplication.getMyApplication().admobUtils.setAdListener(null);
                    MyApplication.getMyApplication().admobUtils.loadFullAd();
                    startActivity(new Intent(activity, StorySavedActivity.class)
                            .putExtra("image", localPath));
                    finish();
                }

                @Override
                public void onAdFailed() {
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().admobUtils.setAdListener(null);
                    MyApplication.getMyApplication().admobUtils.loadFullAd();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    startActivity(new Intent(activity, StorySavedActivity.class)
                            .putExtra("image", localPath));
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    cancelHandlerifExist();
                    MyApplication.getMyApplication().admobUtils.showFullAd();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onAdShown() {
                    isAdVisible = true;
                }
            });
            // A ready ad is shown without posting the timeout, so only onAdClosed navigates on
            // this path.
            if (MyApplication.getMyApplication().admobUtils.isFullAdLoaded()) {
                MyApplication.getMyApplication().admobUtils.showFullAd();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else {
                MyApplication.getMyApplication().admobUtils.loadFullAd();
                // The 12 second timeout is posted only on the load path, where onAdLoaded or
                // onAdFailed may cancel it.
                timeOutHandler.postDelayed(runnable, 12000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.getMyApplication().admobUtils.setAdListener(null);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            startActivity(new Intent(activity, StorySavedActivity.class)
                    .putExtra("image", localPath));
            finish();
        }
    }

    private void showCustomDialog(String msg, DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("Ok", clickListener)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * First step after a save. If facebookAdUtils already has an ad loaded, it is shown, and
     * closing it opens StorySavedActivity with imagePath. Otherwise a load starts for later use
     * and the flow moves straight to showAdMobFullAd. A failure reported later, or an exception
     * here, also falls back to showAdMobFullAd.
     */
    private void showFullAd(final String imagePath) {
        try {
            MyApplication.getMyApplication().facebookAdUtils.setAdListener(new FacebookAdUtils.CAdListener() {
                @Override
                public void onAdClosed() {
                    isAdVisible = false;
                    MyApplication.getMyApplication().facebookAdUtils.setAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadFullAd();
                    startActivity(new Intent(activity, StorySavedActivity.class)
                            .putExtra("image", imagePath));
                    finish();
                }

                @Override
                public void onAdFailed() {
                    MyApplication.getMyApplication().facebookAdUtils.setAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadFullAd();
                    showAdMobFullAd(imagePath);
                }

                @Override
                public void onAdLoaded() {
                    // The progress dialog stays up until an ad is on screen or the flow navigates.
                    MyApplication.getMyApplication().facebookAdUtils.showFullAd();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onAdShown() {
                    isAdVisible = true;
                }
            });
            if (MyApplication.getMyApplication().facebookAdUtils.isFullAdLoaded()) {
                MyApplication.getMyApplication().facebookAdUtils.showFullAd();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else {
                MyApplication.getMyApplication().facebookAdUtils.setAdListener(null);
                MyApplication.getMyApplication().facebookAdUtils.loadFullAd();
                showAdMobFullAd(imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.getMyApplication().facebookAdUtils.setAdListener(null);
            showAdMobFullAd(imagePath);
        }
    }

    /**
     * Switches the bottom area to one panel and records type in mSelectedBottomIndex. The types
     * are 0 main bar, 1 main bar plus text options, 2 fonts, 3 colours, 4 no panel, 5 photo edit
     * and 6 spacing; 7 acts like 0 but records 0, and unknown types also act like 0. The method
     * first clears mSelectedBgMainTag, so callers that set it must do so afterwards.
     */
    private void showHideViews(int type, long duration) {
        try {
            mSelectedBgMainTag = "";
            mSelectedBottomIndex = type;
            switch (type) {
                case 0:
                    if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                        binding.selectedborder.setVisibility(View.GONE);
                    }
                    // Other panels are hidden before the target is shown. Hidden panels slide down
                    // and become GONE after the duration.
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, true, duration);
                    break;
                case 1:
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, true, duration);
                    hideShowOptions(binding.layoutEditTextArea, true, duration);
                    break;
                case 2:
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutTextFonts, true, duration);
                    break;
                case 3:
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutTextColors, true, duration);
                    break;
                case 4:
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    break;
                case 5:
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, true, duration);
                    break;
                case 6:
                    hideShowOptions(binding.layoutBottomOptions, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutTextEditCharLine, true, duration);
                    break;
                // Type 7 is the back-button path. Recording 0 lets the next back press reach the
                // exit checks.
                case 7:
                    if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                        binding.selectedborder.setVisibility(View.GONE);
                    }
                    mSelectedBottomIndex = 0;
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, true, duration);
                    break;
                default:
                    hideShowOptions(binding.layoutTextEditCharLine, false, duration);
                    hideShowOptions(binding.layoutPhotoEdit, false, duration);
                    hideShowOptions(binding.layoutTextColors, false, duration);
                    hideShowOptions(binding.layoutTextFonts, false, duration);
                    hideShowOptions(binding.layoutEditTextArea, false, duration);
                    hideShowOptions(binding.layoutBottomOptions, true, duration);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the photo edit panel when the selected slot holds a photo, and rebinds the change and
     * delete buttons to the current selection each time.
     */
    private void showImageEditOptions(int index) {
        hideTextToolTip();
        disableTextArt();
        disableFrameArt();
        if (FrameUtils.HORIZONTAL_LIST.size() > 0 && FrameUtils.HORIZONTAL_LIST.get(FrameUtils.SELECTED_INDEX).length() > 0) {
            showHideViews(5, ANIMATION_DURATION);
        }
        // Consumes touches on the panel so none reaches the masks below it.
        binding.layoutPhotoEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.layoutChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedStickerTag = "";
                binding.stickerLayout.disableAll();
                disableTextArt();
                disableFrameArt();
                hideTextToolTip();
                mSelectedImageIndex = FrameUtils.SELECTED_INDEX;
                // mSelectOrSave 0 makes a permission grant reopen the picker for this slot.
                mSelectOrSave = 0;
                accessImages();
            }
        });
        binding.layoutDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting blanks the slot URI, clears the image and shows the plus icon again, so
                // isStoryEmpty then counts the slot as empty.
                showHideViews(0, ANIMATION_DURATION);
                FrameUtils.HORIZONTAL_LIST.set(FrameUtils.SELECTED_INDEX, "");
                maskList.get(FrameUtils.SELECTED_INDEX).setImageBitmap(emptyBitmap);
                emptyImageList.get(FrameUtils.SELECTED_INDEX).setVisibility(View.VISIBLE);
                showHideViews(0, ANIMATION_DURATION);

            }
        });
    }

    /**
     * Shows the swap hint once: IS_SHOW_SWAP is stored before the hint appears, so later calls
     * hide it instead.
     */
    private void showSwapToolTipIfNeeded() {
        try {
            if (!storeUserData.getBoolean("IS_SHOW_SWAP")) {
                storeUserData.setBoolean("IS_SHOW_SWAP", true);
                binding.frameSwapToolTips.setVisibility(View.VISIBLE);
                Animation transAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
                transAnimation.setDuration(150);
                binding.frameSwapToolTips.startAnimation(transAnimation);
            } else {
                hideSwapToolTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the font hint once. IS_SHOW_FONT is stored before showing, so later calls hide the
     * hint.
     */
    private void showToolTipIfNeeded() {
        try {
            if (!storeUserData.getBoolean("IS_SHOW_FONT")) {
                storeUserData.setBoolean("IS_SHOW_FONT", true);
                binding.frameTextToolTips.setVisibility(View.VISIBLE);
                Animation transAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
                transAnimation.setDuration(150);
                binding.frameTextToolTips.startAnimation(transAnimation);
            } else {
                hideToolTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-step tour over the bottom bar, which is split into thirds. The pointer sits at the
     * centre of slot k. With a 1080 px bar and a 48 px pointer, the slot width is 360 and the
     * offset 24, giving 156, 516 and 876 px. Each Next tap moves the pointer over 250 ms and
     * cross-fades the caption. The third tap zooms out and hides the tour 200 ms later.
     */
    private void showToolTipsIfNeeded(final int x) {
        try {
            binding.frameToolTips.setVisibility(View.VISIBLE);
            binding.frameToolTips.bringToFront();
            binding.viewOptionsOverlay.setVisibility(View.VISIBLE);
            Animation zoomInAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
            zoomInAnimation.setDuration(150);
            binding.frameToolTips.startAnimation(zoomInAnimation);
            binding.clTipsLayer.startAnimation(zoomInAnimation);
            binding.layoutBottomOptions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Measured in a layout callback because widths are 0 before the bar is laid
                    // out. The listener removes itself so this runs once.
                    width = binding.layoutBottomOptions.getMeasuredWidth() / 3;
                    minusValue = binding.imgTips.getMeasuredWidth() / 2;
                    binding.layoutBottomOptions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    transAnimation = ObjectAnimator.ofFloat(binding.imgTips, "translationX", width / 2 - minusValue);
                    transAnimation.setDuration(0);
                    transAnimation.start();
                    binding.txtHintDes.setText("Add text");
                }
            });
            toolTipIndex = 1;
            binding.txtOkay.setText("Next");
            binding.txtOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String des = "";
                    if (toolTipIndex == 1) {
                        des = "Tap to check preview";
                        toolTipIndex++;
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips, "translationX", width / 2 - minusValue + width);
                    } else if (toolTipIndex == 2) {
                        des = "Save story";
                        toolTipIndex++;
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips, "translationX", width / 2 - minusValue + width * 2);
                        binding.txtOkay.setText("Done");
                        // The finished flag is stored on reaching the last step, before Done is
                        // tapped.
                        storeUserData.setBoolean("IS_SHOW_TOOLTIPS_1", true);
                    } else {
                        binding.txtOkay.setText("Done");
                        Animation zoom_out = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                        binding.frameToolTips.startAnimation(zoom_out);
                        binding.viewOptionsOverlay.startAnimation(zoom_out);
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips, "translationX", width / 2 - minusValue + width * 3);
                        des = "Add text";
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.frameToolTips.setVisibility(View.GONE);
                                binding.viewOptionsOverlay.setVisibility(View.GONE);
                            }
                        }, 200);
                    }
                    final String text = des;
                    // The caption fades out and back in once. It is swapped in onAnimationRepeat,
                    // at the fully faded point, so the change is not seen.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(250);
                    alphaAnimation.setRepeatCount(1);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            binding.txtHintDes.setText(text);
                        }
                    });
                    binding.txtHintDes.startAnimation(alphaAnimation);
                    transAnimation.setDuration(250);
                    transAnimation.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Five-slot tour over the bottom bar, with two caption sets chosen by x. 0 walks image border,
     * add text, undo and redo; any other value walks font, colour, spacing and alignment. Slot
     * width is the bar width divided by 5, and the pointer formula matches showToolTipsIfNeeded.
     * toolTipIndex advances the steps, and the tour closes with a zoom-out that hides its views
     * 200 ms later.
     */
    private void showToolTipsIfNeeded1(final int x) {
        try {
            binding.frameToolTips1.setVisibility(View.VISIBLE);
            binding.viewOptionsOverlay.setVisibility(View.VISIBLE);
            Animation zoomInAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
            zoomInAnimation.setDuration(150);
            binding.frameToolTips1.startAnimation(zoomInAnimation);
            binding.clTipsLayer1.startAnimation(zoomInAnimation);
            binding.layoutBottomOptions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    width = binding.layoutBottomOptions.getMeasuredWidth() / 5;
                    minusValue = binding.imgTips1.getMeasuredWidth() / 2;
                    binding.layoutBottomOptions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue);
                    transAnimation.setDuration(0);
                    transAnimation.start();
                    if (x == 0) {
                        binding.txtHintDes1.setText("Update image corner and border thickness");
                    } else {
                        binding.txtHintDes1.setText("Change text font");
                    }
                }
            });
            toolTipIndex = 1;
            binding.txtOkay1.setText("Next");
            binding.txtOkay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts from the first caption of the chosen set and replaces it on
                    // the branches that set one. A closing step therefore fades back to that first
                    // caption.
                    String des = (x == 0) ? "Update image corner and border thickness" : "Change text font";
                    if (toolTipIndex == 1) {
                        toolTipIndex++;
                        des = (x == 0) ? "Add text" : "Change text color";
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width);
                    } else if (toolTipIndex == 2) {
                        des = (x == 0) ? "Undo" : "Line height and character spacing";
                        toolTipIndex++;
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width * 2);
                    } else if (toolTipIndex == 3) {
                        des = (x == 0) ? "Redo" : "Change text alignment";
                        toolTipIndex++;
                        binding.txtOkay1.setText("Done");
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width * 3);
                        // The finished flag is stored at step 4, when the button first reads Done.
                        storeUserData.setBoolean("IS_SHOW_TOOLTIPS_2", true);
                    } else if (toolTipIndex == 4) {
                        toolTipIndex++;
                        binding.txtOkay1.setText("Done");
                        Animation zoom_out = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                        binding.frameToolTips1.startAnimation(zoom_out);
                        binding.viewOptionsOverlay.startAnimation(zoom_out);
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width * 5);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.frameToolTips1.setVisibility(View.GONE);
                                binding.viewOptionsOverlay.setVisibility(View.GONE);
                            }
                        }, 200);
                    } else if (toolTipIndex == 5) {
                        if (x == 0) {
                            binding.txtOkay.setText("Done");
                            Animation zoom_out = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                            binding.frameToolTips1.startAnimation(zoom_out);
                            binding.viewOptionsOverlay.startAnimation(zoom_out);
                            transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width * 4);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.frameToolTips1.setVisibility(View.GONE);
                                    binding.viewOptionsOverlay.setVisibility(View.GONE);
                                    binding.txtOkay1.setOnClickListener(null);
                                }
                            }, 200);
                        } else {
                            toolTipIndex++;
                            binding.txtOkay1.setText("Done");
                            transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width * 5);
                            des = "Redo";
                            storeUserData.setBoolean("IS_SHOW_TOOLTIPS_2", true);
                        }
                    } else {
                        binding.txtOkay1.setText("Done");
                        Animation zoom_out = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                        binding.frameToolTips1.startAnimation(zoom_out);
                        binding.viewOptionsOverlay.startAnimation(zoom_out);
                        transAnimation = ObjectAnimator.ofFloat(binding.imgTips1, "translationX", width / 2 - minusValue + width * 5);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.frameToolTips1.setVisibility(View.GONE);
                                binding.viewOptionsOverlay.setVisibility(View.GONE);
                            }
                        }, 200);
                    }
                    final String text = des;
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(250);
                    alphaAnimation.setRepeatCount(1);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            binding.txtHintDes1.setText(text);
                        }
                    });
                    binding.txtHintDes1.startAnimation(alphaAnimation);
                    transAnimation.setDuration(250);
                    transAnimation.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlocks the font at index through a rewarded video. A progress dialog covers loading, and a
     * load failure shows a snack bar. Completion clears the font's locked and premium flags
     * through FontDbHelper, reloads the application's fonts, broadcasts ACTION_UPDATE_FONTS and
     * selects the font. The dialog is dismissed when the ad shows, when loading fails and on an
     * exception.
     */
    private void showVideoAd(final int index, final FontPojo fontPojo) {
        try {
            prepareProgressDialog();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(new FacebookAdUtils.CVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onVideoAdFailed() {
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    Utils.showSnackBar(activity, binding.getRoot(),"Failed to load ad.");
                }

                @Override
                public void onVideoAdClosed() {
                    MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
                    MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
                }

                @Override
                public void onVideoAdShown() {
                }

                @Override
                public void onVideoAdCompleted() {
                    try {
                        FontDbHelper fontDbHelper = new FontDbHelper(activity);
                        // Both flags are written to the database before the in-memory list and
                        // adapter change, so the stored state is already updated when the
                        // broadcast goes out.
                        fontPojo.setHas_locked(0);
                        fontPojo.setHas_premium(0);
                        fontDbHelper.updateFont(fontPojo);
                        MyApplication.getMyApplication().getAllDBFonts();
                        fontItemList.set(index, fontPojo);
                        fontHorizontalAdapter.notifyItemChanged(index);
                        Intent intent = new Intent();
                        intent.setAction("ACTION_UPDATE_FONTS");
                        sendBroadcast(intent);
                        selectFont(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An ad that is already loaded is shown at once; otherwise onVideoAdLoaded shows it
            // when loading finishes.
            if (MyApplication.getMyApplication().facebookAdUtils.isVideoAdLoaded()) {
                MyApplication.getMyApplication().facebookAdUtils.showVideoAd();
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            } else {
                MyApplication.getMyApplication().facebookAdUtils.loadVideoAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.getMyApplication().facebookAdUtils.setcVideoAdListener(null);
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Saves the canvas as a JPEG. The background step only sleeps 500 ms while a non-cancelable
     * "Story Saving..." dialog shows. Capture, file write and media scan run in onPostExecute on
     * the main thread, where views can be read. A null capture shows an error chosen by isPreview,
     * and a null file shows the storage dialog. On success the ad flow starts with the dialog
     * still up.
     */
    @SuppressLint("StaticFieldLeak")
    private void takeScreenshot(final ScreenshotType screenshotType, final boolean isPreview) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always returns null; onPostExecute replaces its argument with getBitmap.
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Story Saving...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                try {
                    bitmap = getBitmap();
                    if (bitmap != null) {
                        // APPLICATION_NAME is assigned here, so IMAGE_SAVE_PATH takes its final
                        // form once a capture has succeeded.
                        APPLICATION_NAME = getString(R.string.app_name).replace(" ", "").trim();
                        IMAGE_SAVE_PATH = new StringBuilder()
                                .append(Environment.getExternalStorageDirectory()
                                        .toString())
                                .append("/").append(APPLICATION_NAME).toString();
                        File file = new File(IMAGE_SAVE_PATH);
                        if (!file.exists()) {
                            file.mkdirs();
                            file.mkdir();
                        }
                        File dir = ScreenshotUtils.getMainDirectory(activity);
                        // The JPEG name is the app name followed by the current time in
                        // milliseconds, stored in ScreenshotUtils.getMainDirectory.
                        File imageFile = ScreenshotUtils.store(activity, bitmap, getString(R.string.app_name) + System.currentTimeMillis() + ".jpg", dir);
                        // A null file from ScreenshotUtils.store shows the storage space dialog,
                        // 85% of the screen wide and 206 dp tall; a 1080 px screen gives 918 px.
                        if (imageFile == null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_storage_space, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setView(view);
                            DialogStorageSpaceBinding dialogBinding = DataBindingUtil.bind(view);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setCancelable(true);
                            alertDialog.show();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int screenWidth = displayMetrics.widthPixels;
                            int screenHeight = displayMetrics.heightPixels;
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                            int height = Utils.convertDpToPixel(206, activity);
                            int width = (int) (screenWidth * 0.85f);

                            layoutParams.width = width;
                            layoutParams.height = height;
                            alertDialog.getWindow().setAttributes(layoutParams);
                            dialogBinding.buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            // The media scan lists the new JPEG in the media store, and the
                            // broadcast tells other screens to refresh their saved items.
                            MediaScannerConnection.scanFile(activity,
                                    new String[]{imageFile.getAbsolutePath()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path,
                                                                    Uri uri) {
                                        }
                                    });
                            Intent intent = new Intent();
                            intent.setAction("ACTION_UPDATE_SAVED");
                            sendBroadcast(intent);
                            // Frame state is reset before the ad flow starts, because every
                            // navigating ad path finishes this activity.
                            FrameUtils.FRAME_NAME = "";
                            FrameUtils.MASK_COUNT = 0;
                            FrameUtils.HORIZONTAL_LIST.clear();
                            // Kept in the field so the timeout runnable can navigate with it.
                            tempStoreFilePath = imageFile.getAbsolutePath();
                            showFullAd(imageFile.getAbsolutePath());
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (isPreview) {
                            Utils.showSnackBar(activity, binding.getRoot(),"Failed to create preview.");
                        } else {
                            Utils.showSnackBar(activity, binding.getRoot(),"Failed to save story.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Opens EditAreaActivity with request code 1002 for the text with this tag. Its list index,
     * text, font, alignment, colour and spacing go as extras. The typeface travels in the static
     * Utils.tempTypeFace instead, which onActivityResult reads and clears.
     */
    private void textArtEdit(String tag) {
        try {
            mSelectedTag = tag;
            showHideViews(1, ANIMATION_DURATION);
            for (int i = 0; i < textArtViewList.size(); i++) {
                if (textArtViewList.get(i).getTag().toString().equals(tag)) {
                    Utils.tempTypeFace = textArtViewList.get(i).getTypeFace();
                    startActivityForResult(new Intent(activity, EditAreaActivity.class)
                                    .putExtra("textIndex", i)
                                    .putExtra("text", textArtViewList.get(i).getText())
                                    .putExtra("fontName", textArtViewList.get(i).getFontName())
                                    .putExtra("fontIndex", mSelectedFontIndex)
                                    .putExtra("fontTypeIndex", mSelectedFontTypeIndex)
                                    .putExtra("gravity", textArtViewList.get(i).getTextGravityIndex())
                                    .putExtra("color", textArtViewList.get(i).getTextColor())
                                    .putExtra("lineHeight", textArtViewList.get(i).getLineSpacing())
                                    .putExtra("charSpace", textArtViewList.get(i).getLatterSpacing())
                            , 1002);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies an EditAreaActivity result to the view at textIndex and syncs the alignment icon and
     * font indexes. reAdjust runs last so the text is laid out again with every new value.
     */
    private void updateTextArtView(int textIndex, String text, String fontName, int fontIndex, int
            fontTypeIndex, Typeface typeface, int gravity, int textColor, int lineSpacing, int charSpacing) {
        try {
            mSelectedFontIndex = fontIndex;
            mSelectedFontTypeIndex = fontTypeIndex;
            textArtViewList.get(textIndex).setTextColor(textColor);
            textArtViewList.get(textIndex).setText(text);
            textArtViewList.get(textIndex).setTextGravityIndex(gravity);
            textArtViewList.get(textIndex).setFontName(fontName);
            textArtViewList.get(textIndex).setFont(typeface);
            textArtViewList.get(textIndex).setLineSpacing(lineSpacing);
            textArtViewList.get(textIndex).setLatterSpacing(charSpacing);
            mSelectedAlign = gravity;
            switch (gravity) {
                case 0:
                    binding.imageViewAlign.setImageResource(R.drawable.ic_align_left);
                    break;
                case 1:
                    binding.imageViewAlign.setImageResource(R.drawable.ic_align_center);
                    break;
                case 2:
                    binding.imageViewAlign.setImageResource(R.drawable.ic_align_right);
                    break;
            }
            textArtViewList.get(textIndex).textViewArt.reAdjust();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the letter spacing as a signed number, for example -3.
     */
    private void updateCharProgressValue() {
        String value = "" + mSelectedCharSpace;
        binding.textViewCharValue.setText(value);
    }

    /**
     * Maps both spacing values, -10 to 10, onto seek bars of 0 to 20 by adding 10: spacing -2
     * shows at 8, and progress 13 stores 3. User moves apply to the text matching mSelectedTag.
     * Each call replaces both listeners.
     */
    private void updateSeekProgress() {
        try {
            binding.charBar.setMax(20);
            binding.charBar.setProgress(mSelectedCharSpace + 10);
            updateCharProgressValue();
            binding.charBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags apply, so the setProgress calls above do not write back into
                    // the text.
                    if (fromUser) {
                        for (int i = 0; i < textArtViewList.size(); i++) {
                            if (textArtViewList.get(i).getTag().toString().equals(mSelectedTag)) {
                                mSelectedCharSpace = progress - 10;
                                textArtViewList.get(i).setLatterSpacing(mSelectedCharSpace);
                                updateCharProgressValue();
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    try {
                        TextUndoRedoItem textRedoItem = new TextUndoRedoItem();
                        textRedoItem.setIndex(mSelectedTag);
                        textRedoItem.setCharSpacing(seekBar.getProgress() - 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            binding.lineBar.setMax(20);
            binding.lineBar.setProgress(mSelectedLineHeight + 10);
            binding.textViewLineValue.setText(String.valueOf(mSelectedLineHeight));
            binding.lineBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        for (int i = 0; i < textArtViewList.size(); i++) {
                            if (textArtViewList.get(i).getTag().toString().equals(mSelectedTag)) {
                                mSelectedLineHeight = progress - 10;
                                textArtViewList.get(i).setLineSpacing(mSelectedLineHeight);
                                break;
                            }
                        }
                        // When no text matches mSelectedTag, the label still shows the unchanged
                        // mSelectedLineHeight.
                        binding.textViewLineValue.setText(String.valueOf(mSelectedLineHeight));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    try {
                        TextUndoRedoItem textRedoItem = new TextUndoRedoItem();
                        textRedoItem.setIndex(mSelectedTag);
                        textRedoItem.setLineHeight(seekBar.getProgress() - 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the system navigation_bar_height dimension in pixels, or 0 when the resource is
     * absent. It is read whether or not the bar is visible.
     */
    public int getBottomNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Uses the system config_showNavigationBar flag when it exists. Otherwise it assumes an
     * on-screen bar when the device has neither a permanent menu key nor a back key.
     */
    public boolean hasNavBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    /**
     * Shows a panel by making it visible and sliding translationY to 0. Hides a panel by sliding
     * it down by its own height, then setting GONE after the same duration through a Handler.
     * Because GONE is delayed, a panel being hidden still reports VISIBLE during the slide, and
     * visibility checks made right after a switch see that.
     */
    public void hideShowOptions(final View view, boolean isShow, long duration) {
        try {
            if (isShow) {
                view.setVisibility(View.VISIBLE);
                ObjectAnimator transAnimation = ObjectAnimator.ofFloat(view, "translationY", 0);
                transAnimation.setDuration(duration);
                transAnimation.start();
            } else {
                ObjectAnimator transAnimation = ObjectAnimator.ofFloat(view, "translationY", view.getHeight());
                transAnimation.setDuration(duration);
                transAnimation.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                }, duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the gallery pick (1) and the text editor (1002). Only RESULT_OK is processed, and
     * any such result sets isEdited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            isEdited = true;
            if (requestCode == 1) {
                try {
                    // The URI string is stored for the slot, and the image loads synchronously on
                    // the main thread with FrameUtils.ALBUM_OPTIONS. The plus icon hides only when
                    // a bitmap comes back; the URI is kept either way.
                    FrameUtils.HORIZONTAL_LIST.set(FrameUtils.SELECTED_INDEX, data.getData().toString());
                    Bitmap bitmap = MyApplication.getMyApplication().IMAGE_LOADER.loadImageSync(data.getData().toString(),
                            FrameUtils.ALBUM_OPTIONS);
                    maskList.get(FrameUtils.SELECTED_INDEX).setImageBitmap(bitmap);
                    if (bitmap != null) {
                        emptyImageList.get(FrameUtils.SELECTED_INDEX).setVisibility(View.GONE);
                    }
                    if (bitmap != null) {
                        // After 450 ms, and only for frames with several masks, the swap hint
                        // moves to the filled mask's top-left corner and is shown after its next
                        // layout.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (FrameUtils.MASK_COUNT > 1) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.frameSwapToolTips.getLayoutParams();
                                    params.topMargin = maskList.get(FrameUtils.SELECTED_INDEX).getTop();
                                    params.leftMargin = maskList.get(FrameUtils.SELECTED_INDEX).getLeft();
                                    binding.frameSwapToolTips.setLayoutParams(params);
                                    binding.frameSwapToolTips.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            binding.frameSwapToolTips.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            showSwapToolTipIfNeeded();

                                        }
                                    });

                                }
                            }
                        }, 450);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1002) {
                // The typeface is read and cleared before anything else, so it cannot carry over
                // into a later edit.
                Typeface tempFace = Utils.tempTypeFace;
                Utils.tempTypeFace = null;
                int position = data.getExtras().getInt("textIndex");
                String text = data.getExtras().getString("text");
                String fontName = data.getExtras().getString("fontName");
                int fontIndex = data.getExtras().getInt("fontIndex");
                int fontTypeIndex = data.getExtras().getInt("fontTypeIndex");
                int gravity = data.getExtras().getInt("gravity");
                int color = data.getExtras().getInt("color");
                int lineSpacing = data.getExtras().getInt("lineHeight");
                int charSpacing = data.getExtras().getInt("charSpace");
                // Text that is blank after trim deletes the view and its list entry and returns to
                // the main bar. Otherwise the edited values are applied untrimmed, so " a " is
                // kept as is.
                if (text.trim().length() > 0) {
                    updateTextArtView(position, text, fontName, fontIndex, fontTypeIndex, tempFace, gravity, color, lineSpacing, charSpacing);
                } else {
                    binding.textView.removeView(textArtViewList.get(position));
                    textArtViewList.remove(position);
                    showHideViews(0, ANIMATION_DURATION);
                    mSelectedTag = "";
                }
            }
        }
    }

    /**
     * Back unwinds in priority order. First the main-background selection, then any other item
     * selection, cleared together. Next the mask border, the swap hint and the font hint. Then
     * open panels, through goBackOptions. While either tour is visible, back is ignored. Only on
     * the main bar can it leave: directly when text and story are both empty, otherwise through
     * the unsaved-story dialog.
     */
    @Override
    public void onBackPressed() {
        if (mSelectedBgMainTag.length() > 0) {
            mSelectedBgMainTag = "";
            showHideViews(7, ANIMATION_DURATION);
        } else if (mSelectedBgObjectTag.length() > 0 || mSelectedStrokeTag.length() > 0 || mSelectedDrawableTag.length() > 0 || mSelectedObjectTag.length() > 0 || mSelectedStickerTag.length() > 0) {
            mSelectedStickerTag = "";
            mSelectedBgObjectTag = "";
            mSelectedStrokeTag = "";
            mSelectedDrawableTag = "";
            mSelectedObjectTag = "";
            binding.stickerLayout.disableAll();
            showHideViews(7, ANIMATION_DURATION);
        } else {
            if (binding.selectedborder.getVisibility() == View.VISIBLE) {
                binding.selectedborder.setVisibility(View.GONE);
            } else {
                disableFrameArt();
                if (binding.frameSwapToolTips.getVisibility() == View.VISIBLE) {
                    binding.frameSwapToolTips.setVisibility(View.GONE);
                } else if (binding.frameTextToolTips.getVisibility() == View.VISIBLE) {
                    binding.frameTextToolTips.setVisibility(View.GONE);
                } else if (binding.frameToolTips.getVisibility() == View.VISIBLE || binding.frameToolTips1.getVisibility() == View.VISIBLE) {
                } else {
                    if (mSelectedBottomIndex != 0) {
                        goBackOptions();
                    } else {
                        // Leaves without asking only when no slot holds a photo and no text was
                        // changed from the placeholder.
                        if (isTextEmpty() && isStoryEmpty()) {
                            super.onBackPressed();
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_story_unsaved, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setView(view);
                            DialogStoryUnsavedBinding dialogBinding = DataBindingUtil.bind(view);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int screenWidth = displayMetrics.widthPixels;
                            int screenHeight = displayMetrics.heightPixels;
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                            int height = Utils.convertDpToPixel(206, activity);
                            int width = (int) (screenWidth * 0.85f);

                            layoutParams.width = width;
                            layoutParams.height = height;
                            alertDialog.getWindow().setAttributes(layoutParams);
                            dialogBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            // Discard resets the shared FrameUtils state so the next frame starts
                            // clean, then finishes the activity.
                            dialogBinding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    FrameUtils.FRAME_NAME = "";
                                    FrameUtils.MASK_COUNT = 0;
                                    FrameUtils.HORIZONTAL_LIST.clear();
                                    activity.finish();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the layout, reads the "item" extra and chains layout callbacks so sizes are real. The
     * root pass sizes the card to 9:16 from its height, and the card pass creates the mask views,
     * the sticker setup and the workspace. The synchronous code below runs first, before any
     * callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.edditing_view);
        frameItem = (FrameItem) getIntent().getExtras().getSerializable("item");
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = binding.cardViewCapture.getWidth();
                int height = binding.cardViewCapture.getHeight();
                calculateTopStatusBarHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardViewCapture.getLayoutParams();
                // 0.5625 is 9 / 16, so a 1280 px tall card becomes 720 px wide.
                layoutParams.width = (int) (height * 0.5625f);
                layoutParams.height = height;
                binding.cardViewCapture.setLayoutParams(layoutParams);
                binding.cardViewCapture.invalidate();
                binding.cardViewCapture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.cardViewCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        createMaskViews();
                        setupStickerView();
                        resetWorkSpaceSize();
                    }
                });
            }
        });

        density = (int) getResources().getDisplayMetrics().density;
        imageLoader = ImageLoader.getInstance();
        binding.selectedborder.setVisibility(View.GONE);
        // The lists are replaced here, before the layout callbacks that fill them run.
        maskList = new ArrayList<ScaleImageView>();
        b_obj_list = new ArrayList<ImageView>();
        f_obj_list = new ArrayList<ImageView>();
        object_list = new ArrayList<View>();
        // Entries are appended, not replaced, so the list must be empty on entry for slot i to be
        // entry i. Save and discard clear it.
        for (int i = 0; i < FrameUtils.MASK_COUNT; i++)
            FrameUtils.HORIZONTAL_LIST.add("");
        binding.redBorder.setVisibility(View.INVISIBLE);
        binding.pipbackground.setVisibility(View.GONE);
        gestureDetector = new GestureDetectorCompat(getApplicationContext(), new FrameEditActivity.MySimpleGestureListener());
        mSelectedTag = "";
        initViews();
        try {
            // Logs templateOpen with the frame type as templateId. Any failure is printed and
            // ignored.
            Bundle bundle = new Bundle();
            bundle.putString("templateId", frameItem.getFrameType());
            MyApplication.getMyApplication().mFirebaseAnalytics.logEvent("templateOpen", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 99 is the storage request. Any denial shows a dialog that opens this app's settings
     * page. A full grant resumes picking when mSelectOrSave is 0, or saving when it is 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 99:
                boolean isDenied = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Permissions", "Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.d("Permissions", "Permission Denied: " + permissions[i]);
                        isDenied = true;
                    }
                }
                if (isDenied) {
                    showCustomDialog("You need to allow access to some permissions.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    openedSettings = true;
                                }
                            });
                } else {
                    // all permissions were granted
                    if (mSelectOrSave == 0) {
                        accessImages();
                    } else {
                        saveImage(false);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Creates three views for each of FrameUtils.MASK_COUNT slots in blurlayout, in this order:
     * background, ScaleImageView, foreground. Each photo therefore sits between its two overlays.
     * Mask views are tagged with their Integer index, which the touch, drag and drop handlers
     * read. SELECTED_INDEX is -1 until a mask is touched.
     */
    void createMaskViews() {
        FrameUtils.SELECTED_INDEX = -1;
        for (int index = 0; index < FrameUtils.MASK_COUNT; index++) {
            ImageView bg = new ImageView(this);
            b_obj_list.add(bg);
            binding.blurlayout.addView(bg);
            final ScaleImageView scaleImageView = new ScaleImageView(this);
            maskList.add(scaleImageView);
            binding.blurlayout.addView(scaleImageView);
            scaleImageView.setTag(index);
            scaleImageView.setImageTouchListener(new ScaleImageView.ImageTouchListener() {
                @Override
                public void onClick(MotionEvent e) {
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    hideTextToolTip();
                    disableTextArt();
                    disableFrameArt();
                    if (FrameUtils.HORIZONTAL_LIST.size() > 0 && FrameUtils.HORIZONTAL_LIST.get(FrameUtils.SELECTED_INDEX).length() > 0) {
                        showHideViews(5, ANIMATION_DURATION);
                    } else {
                        showHideViews(0, ANIMATION_DURATION);
                        mSelectOrSave = 0;
                        accessImages();
                    }
                }

                @Override
                public void onDoubleTapped(MotionEvent e) {
                }

                @Override
                public void onLongPressed(View view, MotionEvent event) {
                    // A drag starts only for a filled slot in a frame with more than one mask. The
                    // mask view is the local state and its bitmap is the shadow.
                    if (FrameUtils.HORIZONTAL_LIST.get(Integer.parseInt(view.getTag().toString())).length() > 0) {
                        if (FrameUtils.MASK_COUNT != 1) {
                            if (isLongPressBlocked) {
                            } else {
                                try {
                                    Bitmap bitmap = ((BitmapDrawable) ((ScaleImageView) view).getDrawable()).getBitmap();
                                    view.startDrag(null, ImageDragShadowBuilder.fromBitmap(activity, bitmap), view, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returns false so the event keeps flowing to click, long-press and drag
                    // handling. The touched mask becomes the selection, and the border copies its
                    // layout params.
                    FrameUtils.SELECTED_INDEX = (Integer) view.getTag();
                    isLongPressBlocked = false;
                    mSelectedStickerTag = "";
                    binding.stickerLayout.disableAll();
                    showImageEditOptions(FrameUtils.SELECTED_INDEX);
                    binding.selectedborder.setLayoutParams(view.getLayoutParams());
                    binding.selectedborder.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                }

                @Override
                public void onScrolled(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                }

                @Override
                public void onDragged(View view, DragEvent dragEvent) {
                    switch (dragEvent.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            // Entering another mask moves the border onto it; entering the source
                            // mask hides the border.
                            if (FrameUtils.SELECTED_INDEX == (Integer) view.getTag()) {
                                binding.selectedborder.setVisibility(View.GONE);
                            } else {
                                binding.selectedborder.setLayoutParams(view.getLayoutParams());
                                binding.selectedborder.setVisibility(View.VISIBLE);
                            }
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            binding.selectedborder.setVisibility(View.GONE);
                            break;
                        case DragEvent.ACTION_DROP:
                            // Swap the images of the dragged mask and the drop target
                            if (FrameUtils.SELECTED_INDEX != (Integer) view.getTag()) {
                                // Example: dragging slot 0 with photo A onto slot 2 with photo B
                                // turns [A, "", B] into [B, "", A]. The two bitmaps are swapped
                                // and the selection moves to slot 2.
                                String draggedUri = FrameUtils.HORIZONTAL_LIST.get(FrameUtils.SELECTED_INDEX);
                                FrameUtils.HORIZONTAL_LIST.set(FrameUtils.SELECTED_INDEX, FrameUtils.HORIZONTAL_LIST.get((int) view.getTag()));
                                FrameUtils.HORIZONTAL_LIST.set((int) view.getTag(), draggedUri);
                                Bitmap targetBitmap = ((BitmapDrawable) maskList.get((int) view.getTag()).getDrawable()).getBitmap();
                                Bitmap draggedBitmap = ((BitmapDrawable) maskList.get(FrameUtils.SELECTED_INDEX).getDrawable()).getBitmap();

                                maskList.get(FrameUtils.SELECTED_INDEX).setImageBitmap(emptyBitmap);
                                maskList.get((int) view.getTag()).setImageBitmap(emptyBitmap);

                                maskList.get(FrameUtils.SELECTED_INDEX).setImageBitmap(targetBitmap);

                                // The source slot shows its plus icon when it received a null
                                // bitmap from the target.
                                if (targetBitmap == null) {
                                    emptyImageList.get(FrameUtils.SELECTED_INDEX).setVisibility(View.VISIBLE);
                                } else {
                                    emptyImageList.get(FrameUtils.SELECTED_INDEX).setVisibility(View.GONE);
                                }
                                // After the swap the target is the selected slot and shows the
                                // dragged photo, so its plus icon is hidden.
                                FrameUtils.SELECTED_INDEX = (int) view.getTag();
                                emptyImageList.get(FrameUtils.SELECTED_INDEX).setVisibility(View.GONE);
                                maskList.get((int) view.getTag()).setImageBitmap(draggedBitmap);
                            }
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            break;
                    }
                }
            });
            ImageView fg = new ImageView(this);
            f_obj_list.add(fg);
            binding.blurlayout.addView(fg);
        }
    }

    /**
     * Rebuilds the frame from its layer array. It first clears the overlay views and the main
     * image. Each layer after the header at index 0 then skips the exact types listed and passes
     * other known types to addLayerView. Every layer, the header included, may also set the main
     * image from frm and the workspace background from bi.
     */
    void loadFrameLayers() {
        binding.bframeImgview.setVisibility(View.INVISIBLE);
        offsetX = 0;
        offsetY = 0;
        binding.pipbackground.setVisibility(View.GONE);
        for (int index = 0; index < f_obj_list.size(); index++) {
            ImageView imageView = f_obj_list.get(index);
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.GONE);
        }
        for (int index = 0; index < b_obj_list.size(); index++) {
            ImageView imageView = b_obj_list.get(index);
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.GONE);
        }
        binding.mainimageview.setImageBitmap(null);
        try {
            JSONArray list = FrameUtils.layerList.get(FrameUtils.FRAME_NAME);
            for (int i = 0; i < list.length(); i++) {
                JSONObject subLayer = list.getJSONObject(i);
                if (i != 0) {
                    String type = subLayer.getString("t");
                    switch (type) {
                        case "l1":
                            break;
                        case "l2":
                            break;
                        case "d1":
                            break;
                        case "d2":
                            break;
                        case "d3":
                            break;
                        case "n":
                            break;
                        case "o":
                            break;
                        case "t":
                            break;
                        // Exact "o" and "t" are skipped above, but "o1" and "tx1" reach this test.
                        // "n1" passes and becomes mask 0 in addLayerView.
                        default:
                            // Only known layer types are added to the workspace
                            if (type.equals("n1") || type.contains("c") || type.contains("o") || type.contains("tx")
                                    || type.contains("bg") || type.contains("bobj") || type.contains("mObj")
                                    || type.contains("stro") || type.contains("draw") || type.contains("tile")
                                    || type.contains("stk"))
                                addLayerView(subLayer);
                    }
                }
                // frm "1" shows the fn drawable. A longer frm is a hex colour for the main image
                // background, wrapped in a ripple on API 21 and above. A single character other
                // than "1" changes nothing.
                if (subLayer.has("frm") && subLayer.getString("frm").compareToIgnoreCase("1") == 0) {
                    binding.mainimageview.setImageResource(FrameUtils.getDrawable(activity, subLayer.getString("fn")));
                } else if (subLayer.has("frm") && subLayer.getString("frm").length() > 1) {
                    binding.mainimageview.setBackgroundColor(Color.parseColor("#" + subLayer.getString("frm")));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), binding.mainimageview.getDrawable(), null);
                        binding.mainimageview.setImageDrawable(ripple);
                    }
                }
                // bi "1" gives a white workspace with bframeImgview shown, and "0" gives white
                // only. Any other value is a hex colour, and setupMainBgView then sets the tap
                // behaviour.
                if (subLayer.has("bi")) {
                    if (subLayer.getString("bi").compareToIgnoreCase("1") == 0) {
                        binding.mainImagesLayout.setBackgroundColor(Color.WHITE);
                        binding.bframeImgview.setVisibility(View.VISIBLE);
                    } else if (subLayer.getString("bi").compareToIgnoreCase("0") == 0) {
                        binding.mainImagesLayout.setBackgroundColor(Color.WHITE);
                    } else {
                        String bgColor = subLayer.getString("bi");
                        int bg = Color.parseColor("#".concat(bgColor));
                        binding.mainImagesLayout.setBackgroundColor(bg);
                        setupMainBgView(subLayer);
                        binding.bframeImgview.setVisibility(View.INVISIBLE);
                        binding.bframeImgview.setImageBitmap(null);
                    }
                }
                // Layers of type FrameUtils.PORTRAIT_INITIAL keep pipbackground hidden.
                if (subLayer.getString("t").equals(FrameUtils.PORTRAIT_INITIAL))
                    binding.pipbackground.setVisibility(View.GONE);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Dispatches a layer by its type string, and the order of tests matters. Exact "obj" is tested
     * before the "o" prefix, so it becomes a frame view rather than a movable object. "mObj" is
     * matched before the prefix as well, so it adds nothing. Anything left unmatched is a mask
     * whose second character is its 1-based number: "c3" fills mask 2.
     */
    void addLayerView(JSONObject layerObj) throws JSONException {
        if (layerObj.getString("t").compareToIgnoreCase("obj") == 0) {
            addFrameView(layerObj);
        } else if (layerObj.getString("t").compareToIgnoreCase("mObj") == 0) {
            // mObj layers are not shown
        } else if (layerObj.getString("t").substring(0, 1).compareToIgnoreCase("o") == 0) {
            addObjectView(layerObj);
        } else if (layerObj.getString("t").substring(0, 2).compareToIgnoreCase("tx") == 0) {
            textJsonObject = layerObj;
            addTextView(layerObj);
        } else if (layerObj.getString("t").substring(0, 2).compareToIgnoreCase("bg") == 0) {
            addBgView(layerObj);
        } else if (layerObj.getString("t").compareToIgnoreCase("bobj") == 0) {
            // A "bobj" layer reuses the single bgImageview, so the last such layer wins.
            binding.bgImageview.setVisibility(View.VISIBLE);
            binding.bgImageview.setImageResource(FrameUtils.getDrawable(activity, layerObj.getString("fn")));
        } else if (layerObj.getString("t").equals("stro")) {
            addStrokeObjectView(layerObj);
        } else if (layerObj.getString("t").equals("draw")) {
            addDrawableView(layerObj);
        } else if (layerObj.getString("t").equals("tile")) {
            addTileView(layerObj);
        } else if (layerObj.getString("t").compareToIgnoreCase("stk") == 0) {
            addStickerView(layerObj);
        } else {
            // Mask layer: the second character of the type is the 1-based mask number
            final int maskNum = Integer.parseInt(layerObj.getString("t").substring(1, 2)) - 1;
            // maskList holds one view per MASK_COUNT, so the mask number must fall within that
            // count.
            ScaleImageView maskView = maskList.get(maskNum);
            setEmptyView(layerObj);
            // A slot with a stored URI reloads its photo synchronously, so a rebuild keeps photos
            // already picked.
            if (FrameUtils.HORIZONTAL_LIST.get(maskNum).length() > 0)
                maskView.setImageBitmap(imageLoader.loadImageSync(FrameUtils.HORIZONTAL_LIST.get(maskNum),
                        FrameUtils.ALBUM_OPTIONS));
            else
                maskView.setImageBitmap(emptyBitmap);
            // With "in" present the layer is a shaped mask: its drawable is decoded and optionally
            // rotated; without it the mask keeps no mask bitmap and shows the whole photo. Both
            // branches pass the geometry to maskSize in x, y, w, h order.
            if (layerObj.has("in")) {
                Bitmap maskBitmap = BitmapFactory.decodeResource(activity.getResources(), FrameUtils.getDrawable(activity, layerObj.getString("fn")));
                // flp is required on this path and rotates the mask bitmap; 0 or less keeps the
                // bitmap as decoded.
                float angle = Float.parseFloat(layerObj.getString("flp"));
                if (angle > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(angle);
                    maskBitmap = Bitmap.createBitmap(maskBitmap, 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), matrix, true);
                }
                maskView.setMaskBitmap(maskBitmap);
                FrameUtils.maskSize(maskView, layerObj.getString("x"), layerObj.getString("y"), layerObj.getString("w"), layerObj.getString("h"));
            } else {
                FrameUtils.maskSize(maskView, layerObj.getString("x"), layerObj.getString("y"), layerObj.getString("w"), layerObj.getString("h"));
            }
        }
    }

    /**
     * Gesture callbacks for gestureDetector. Single taps report handled, while down, fling and
     * scroll do not. A long press drags redBorder unless the frame has one mask or long press is
     * blocked.
     */
    class MySimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);

            if (FrameUtils.MASK_COUNT == 1) {
            } else if (isLongPressBlocked) {
            } else {
                ImageView view = binding.redBorder;
                // redBorder is both the drag's local state and the source of its default shadow.
                view.startDrag(null, new View.DragShadowBuilder(view), binding.redBorder, 0);
            }
        }
    }
}
