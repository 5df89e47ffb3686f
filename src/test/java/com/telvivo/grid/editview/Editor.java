package com.telvivo.grid.editview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.fragments.TemplateListFragmentTest;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.pojos.FrameItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a template in FrameEditActivity as a user does, from the launcher through its item on the
 * home screen, for the editor tests, and reads and fills the editor's views.
 */
public final class Editor {
    private Editor() {
    }

    /** Taps the category's templates in turn, banners aside, until the editor opens with this one. */
    public static FrameEditActivity open(String category, String templateId) {
        MainActivity main = TemplateListFragmentTest.openMain().get();
        RecyclerView list = TemplateListFragmentTest.list(TemplateListFragmentTest.showCategory(main, category));
        Intent edit = null;
        // There is no upper bound: the loop stops only once a tapped item opens templateId.
        for (int i = 0; edit == null; i++) {
            // Only view type 0 is tapped; the other types are the banners.
            if (list.getAdapter().getItemViewType(i) == 0) {
                TemplateListFragmentTest.item(list, i).performClick();
                // A one-element array lets the lambda hand the intent out, since it may only
                // capture effectively final locals.
                Intent[] next = new Intent[1];
                // getNextStartedActivity takes the intent off the queue, so each tap's intent is
                // read only once.
                Host.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
                if (((FrameItem) next[0].getSerializableExtra("item")).getFrameType().equals(templateId)) {
                    edit = next[0];
                }
                // The list takes the next tap a second after the last.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        // A new process starts with no mask entries; Robolectric keeps statics from earlier tests.
        FrameUtils.HORIZONTAL_LIST.clear();
        FrameEditActivity editor = (FrameEditActivity) Host.start(edit);
        // The text editor is set up last, once the layers are in.
        Host.idleUntil(() -> editor.binding.recyclerViewFontsList.getAdapter() != null);
        settle();
        return editor;
    }

    /** Lets the app use storage, as the user does when asked, taps the mask and answers the gallery pick with a photo of one colour. */
    public static void pickPhoto(FrameEditActivity editor, ScaleImageView mask, int colour) throws IOException {
        // Granted before the tap, so the tap opens the gallery and not a permission request.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mask);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // 90 x 160 is 9:16, the card's proportions.
        Bitmap photo = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** Lets layout and the panels' 200 ms slides finish. */
    public static void settle() {
        // 500 ms leaves room beyond the 200 ms slides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The photo masks in index order (blurlayout holds back, mask, front per mask). */
    public static List<ScaleImageView> masks(FrameEditActivity editor) {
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
    public static void tap(View view) {
        // The view's centre, e.g. (180, 320) for a 360 x 640 view.
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** The same at the point (x, y) of the view. */
    static void tap(View view, float x, float y) {
        Host.touch(view, MotionEvent.ACTION_DOWN, x, y);
        Host.touch(view, MotionEvent.ACTION_UP, x, y);
        // settle then runs out the double-tap wait, so the tap counts as single.
        settle();
    }

    /** Puts a finger on the view, a second beside it, and moves both 20 px right and 10 px down. */
    static void dragWithTwoFingers(View view) {
        float x = view.getWidth() / 4f;
        float y = view.getHeight() / 2f;
        Host.touch(view, MotionEvent.ACTION_DOWN, x, y);
        // The second finger is at three quarters of the width, e.g. 100 and 300 px for a 400 px
        // view, so both are on it.
        Host.touch(view, MotionEvent.ACTION_POINTER_DOWN, x, y, 3 * x, y);
        // Both fingers move by the same amount and none is lifted.
        Host.touch(view, MotionEvent.ACTION_MOVE, x + 20, y + 10, 3 * x + 20, y + 10);
        settle();
    }

    /** Taps the swatch at that position of the open colour list (R.array.colors); returns its colour. */
    static int chooseColour(FrameEditActivity editor, int position) {
        settle();
        assertEquals(View.VISIBLE, editor.binding.layoutTextColors.getVisibility());
        RecyclerView list = editor.binding.recyclerViewColors;
        // A holder exists only for a laid-out position, so the list scrolls to it first.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        // The colour comes from the array, not the view, so callers compare drawn pixels with the
        // list's own value.
        return editor.getResources().getIntArray(R.array.colors)[position];
    }

    /** How many pixels of the view, drawn as the screen draws it, have exactly that colour. */
    static int pixels(View view, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Exact ARGB match: blended edge pixels are not counted.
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
