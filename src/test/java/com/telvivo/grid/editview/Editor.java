package com.telvivo.grid.editview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.telvivo.grid.Host;
import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.pojos.FrameItem;
import com.telvivo.grid.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Opens a template in FrameEditActivity the way TemplateListFragment.openFrame does, for the
 * editor tests, and reads the editor's views.
 */
final class Editor {
    private Editor() {
    }

    /** category: the Utils list the template is in, e.g. Utils::getNewFrameItemList for "Simple". */
    static FrameEditActivity open(Supplier<List<FrameItem>> category, String templateId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MyApplication loads the fonts when the app starts; the editor lists them.
        Host.idleUntil(() -> !MyApplication.getMyApplication().getFontPojoList().isEmpty());
        Utils.setFrameItemList(app);
        FrameItem item = null;
        for (FrameItem each : category.get()) {
            if (each.getFrameType().equals(templateId)) {
                item = each;
            }
        }
        // A new process starts with no mask entries; Robolectric keeps statics from earlier tests.
        FrameUtils.HORIZONTAL_LIST.clear();
        FrameUtils.FRAME_NAME = templateId;
        FrameUtils.MASK_COUNT = FrameUtils.layerList.get(templateId).getJSONObject(0).getInt("im");
        FrameEditActivity editor = (FrameEditActivity) Host.start(new Intent(app, FrameEditActivity.class).putExtra("item", (Serializable) item));
        // The text editor is set up last, once the layers are in.
        Host.idleUntil(() -> editor.binding.recyclerViewFontsList.getAdapter() != null);
        settle();
        return editor;
    }

    /** Lets layout and the panels' 200 ms slides finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The photo masks in index order (blurlayout holds back, mask, front per mask). */
    static List<ScaleImageView> masks(FrameEditActivity editor) {
        List<ScaleImageView> masks = new ArrayList<>();
        for (int i = 0; i < editor.binding.blurlayout.getChildCount(); i++) {
            View child = editor.binding.blurlayout.getChildAt(i);
            if (child instanceof ScaleImageView) {
                masks.add((ScaleImageView) child);
            }
        }
        return masks;
    }

    /** A tap: finger down and up, then the double-tap wait after which a single tap counts. */
    static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** The same at the point (x, y) of the view. */
    static void tap(View view, float x, float y) {
        Host.touch(view, MotionEvent.ACTION_DOWN, x, y);
        Host.touch(view, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    /** Taps the swatch at that position of the open colour list (R.array.colors); returns its colour. */
    static int chooseColour(FrameEditActivity editor, int position) {
        settle();
        assertEquals(View.VISIBLE, editor.binding.layoutTextColors.getVisibility());
        RecyclerView list = editor.binding.recyclerViewColors;
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        return editor.getResources().getIntArray(R.array.colors)[position];
    }

    /** How many pixels of the view, drawn as the screen draws it, have exactly that colour. */
    static int pixels(View view, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) {
                    count++;
                }
            }
        }
        return count;
    }
}
