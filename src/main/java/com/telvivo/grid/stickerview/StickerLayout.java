/*
 * Hosts a stretched background ImageView beneath full-size StickerView children, one per added
 * sticker, and tracks them in stickerViews in the order they were added. Each add or delete runs
 * redraw, which pushes the handle resources to every sticker and leaves only the last list entry
 * in edit mode. Selecting a sticker brings it to the front, takes the others out of edit mode and
 * reports its list index to StickerClickListener. generateCombinedBitmap clears edit mode and
 * renders the whole layout into one bitmap.
 */
package com.telvivo.grid.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvivo.grid.editview.FrameUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerLayout extends FrameLayout {
    public List<StickerView> stickerViews;
    private Context context;
    /**
     * One LayoutParams instance is shared by every sticker view, and each view fills the layout.
     */
    private FrameLayout.LayoutParams stickerParams;
    private ImageView ivImage;
    /**
     * Handle resources reach sticker views only during redraw, so set them before adding or
     * deleting stickers for them to take effect.
     */
    private int zoomRes;
    private int rotateRes;
    private int removeRes;
    /**
     * Must be set before any sticker is selected, since onEdit calls it without a null check.
     */
    private StickerClickListener stickerClickListener;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Added first in init, so it stays at the bottom of the child order under every sticker.
     */
    private void addBackgroundImage() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        ivImage = new ImageView(context);
        ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ivImage.setLayoutParams(params);

        addView(ivImage);
    }

    private void init(Context context) {
        this.context = context;
        stickerViews = new ArrayList<>();

        stickerParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        addBackgroundImage();
    }

    private void redraw() {
        redraw(true);
    }

    /**
     * Walks the list from the end, so the most recently added sticker gets isEdit and every other
     * one leaves edit mode; an empty list does nothing. List order stays the add order even after
     * bringToFront reorders the children.
     */
    private void redraw(boolean isEdit) {
        final int N = stickerViews.size();
        if (N <= 0)
            return;

        int count = N - 1;
        for (int i = count; i >= 0; i--) {
            StickerView stickerView = stickerViews.get(i);
            if (stickerView != null) {
                stickerView.setZoomRes(zoomRes);
                stickerView.setRotateRes(rotateRes);
                stickerView.setRemoveRes(removeRes);
                if (i == count) {
                    stickerView.setEdit(isEdit);
                } else {
                    stickerView.setEdit(false);
                }
                stickerViews.set(i, stickerView);
            }
        }
    }

    /**
     * Decodes the resource and adds it scaled, then clears edit mode on all stickers, the new one
     * included.
     */
    public int addSticker(int stickerRes, final int width, final int height, final int x, final int y) {
        Bitmap sticker = BitmapFactory.decodeResource(context.getResources(), stickerRes);
        final int index = addSticker(sticker, width, height);
        stickerViews.get(index).invalidate();

        disableAll();

        // Deferred with post so the translation runs after the view's queued work. Example: with
        // FrameUtils.frameWidth 1000, width 100 and x 300, the horizontal shift is 300 - 500 + 50
        // = -150.
        stickerViews.get(index).post(new Runnable() {
            @Override
            public void run() {
                Matrix matrix = new Matrix();
                matrix.set(stickerViews.get(index).getSticker().getMatrix());
                matrix.postTranslate(x - FrameUtils.frameWidth / 2 + width / 2, y - FrameUtils.frameHeight / 2 + height / 2);
                stickerViews.get(index).getSticker().getMatrix().set(matrix);
                stickerViews.get(index).invalidate();
            }
        });

        return index;
    }

    /**
     * Scales the bitmap to width by height without filtering and returns its list index, which is
     * size minus one. That index shifts down if an earlier sticker is deleted.
     */
    public int addSticker(Bitmap bitmap, final int width, final int height) {
        final StickerView stickerView = new StickerView(context);
        stickerView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, false));
        stickerView.setLayoutParams(stickerParams);
        stickerView.setOnStickerActionListener(new OnStickerActionListener() {
            @Override
            public void onDelete() {
                // Removes the view from both the layout and the list, then redraw puts the last
                // remaining sticker in edit mode.
                StickerLayout.this.removeView(stickerView);
                stickerViews.remove(stickerView);
                redraw();
            }

            @Override
            public void onEdit(final StickerView stickerView) {
                // The index passed to the click listener is the list position, not the child draw
                // order.
                final int index = stickerViews.indexOf(stickerView);

                stickerView.setEdit(true);
                stickerView.bringToFront();

                stickerClickListener.onClick(index);

                int n = stickerViews.size();
                for (int i = 0; i < n; i++) {
                    StickerView stickerView1 = stickerViews.get(i);
                    if (stickerView1 != null) {
                        if (index != i) {
                            stickerView1.setEdit(false);
                        }
                    }
                }
            }
        });
        this.addView(stickerView);
        stickerViews.add(stickerView);
        redraw();

        return stickerViews.size() - 1;
    }

    public int addStickerUri(Uri uri, final int width, final int height) {
        Bitmap sticker = null;
        try {
            // On IOException no sticker is added, and -1 stands for its index.
            sticker = MediaStore.Images.Media.getBitmap(this.getContext().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        return addSticker(sticker, width, height);
    }

    /**
     * Turns edit mode off on every sticker, skipping null entries.
     */
    public void disableAll() {
        for (final StickerView v : stickerViews) {
            if (v == null) {
                continue;
            }
            v.setEdit(false);
        }
    }

    public Bitmap generateCombinedBitmap() {
        // redraw(false) takes every sticker out of edit mode before the capture, and they stay
        // that way afterward.
        redraw(false);
        // Sized to the layout's current size; before layout, a zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap combinedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);
        StickerLayout.this.draw(canvas);

        return combinedBitmap;
    }

    /**
     * Does the same as disableAll, turning edit mode off on every non-null sticker.
     */
    public void getPreview() {
        for (final StickerView v : stickerViews) {
            if (v == null) {
                continue;
            }
            v.setEdit(false);
        }
    }

    public void setBackgroundImage(int id) {
        ivImage.setImageResource(id);
    }

    public void setRemoveRes(int removeRes) {
        this.removeRes = removeRes;
    }

    public void setRotateRes(int rotateRes) {
        this.rotateRes = rotateRes;
    }

    public void setStickerClickListener(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    public void setZoomRes(int zoomRes) {
        this.zoomRes = zoomRes;
    }

    public interface StickerClickListener {
        void onClick(int id);
    }
}
