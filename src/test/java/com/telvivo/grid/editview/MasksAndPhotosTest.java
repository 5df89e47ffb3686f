/*
 * Opens template simple_2 in the editor before each test, with storage granted, and collects its
 * photo masks in index order. Each test then drives taps, gallery results, permission answers and
 * drags through Robolectric shadows. It checks three things: the bitmap each mask shows, the
 * mask's entry in FrameUtils.HORIZONTAL_LIST (the photo's URI string, or "" when empty), and the
 * visibility of the matching "add photo" mark in emptylayout. The helpers below build the photos
 * and replay the system's side of each exchange, so the tests need no real gallery, permission
 * screen or drag service.
 */
package com.telvivo.grid.editview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.RelativeLayout;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Job 5: the two-mask template simple_2 built from its layers, photos picked from the gallery
 * into its masks (and the storage permission that comes first), the photo panel and the drag
 * that swaps two photos.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MasksAndPhotosTest {

    /**
     * The application whose storage permissions the tests grant or deny; it also gives the
     * directory the test photos are written to.
     */
    private Application app;
    /**
     * A fresh editor per test, set by openTwoMaskTemplate.
     */
    private FrameEditActivity editor;
    /**
     * Masks in the order blurlayout holds them, so index i is the mask tagged i.
     */
    private List<ScaleImageView> masks;

    /**
     * Permissions are granted before the editor opens, so a tap on an empty mask goes straight to
     * the gallery; the permission test denies them again afterwards.
     */
    @Before
    public void openTwoMaskTemplate() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor = Editor.open("Simple", "simple_2");
        masks = Editor.masks(editor);
    }

    @Test
    public void eachMaskTakesItsShareOfTheFrame() throws Exception {
        // simple_2 is the two-mask template, so every loop and index below covers masks 0 and 1.
        assertEquals(2, masks.size());
        int frameWidth = editor.binding.mainImagesLayout.getWidth();
        int frameHeight = editor.binding.mainImagesLayout.getHeight();
        // fw = fh = 1: the frame fills the 9:16 card.
        assertEquals(editor.binding.cardViewCapture.getWidth(), frameWidth);
        for (int i = 0; i < 2; i++) {
            // Layer entries from 1 on describe the masks, so mask i reads entry i + 1; x, y, w and
            // h are fractions of the frame.
            JSONObject layer = FrameUtils.layerList.get("simple_2").getJSONObject(i + 1);
            // The casts truncate toward zero: a 720 px frame with w 0.5 gives 360, and with 0.333
            // gives 239, not 240.
            int w = (int) (frameWidth * Float.parseFloat(layer.getString("w")));
            int h = (int) (frameHeight * Float.parseFloat(layer.getString("h")));
            int x = (int) (frameWidth * Float.parseFloat(layer.getString("x")));
            int y = (int) (frameHeight * Float.parseFloat(layer.getString("y")));
            ScaleImageView mask = masks.get(i);
            assertEquals(i, mask.getTag());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mask.getLayoutParams();
            // The right margin is the frame left over beyond the mask: with a 720 px frame, x 360
            // and w 360 it is 720 - 360 - 360 = 0.
            assertEquals(frameWidth - w - x, params.rightMargin);
            assertEquals(frameHeight - h - y, params.bottomMargin);
            assertEquals(x, mask.getLeft());
            assertEquals(y, mask.getTop());
            assertEquals(w, mask.getWidth());
            assertEquals(h, mask.getHeight());
            // Its "add photo" mark sits at its middle.
            View add = editor.binding.emptylayout.getChildAt(i);
            assertEquals(View.VISIBLE, add.getVisibility());
            // Halving odd sizes by integer division can move a centre by one pixel, hence the
            // delta of 1.
            assertEquals(x + w / 2, add.getLeft() + add.getWidth() / 2, 1);
            assertEquals(y + h / 2, add.getTop() + add.getHeight() / 2, 1);
        }
    }

    @Test
    public void aGalleryPickFillsTheTappedMaskAndACancelledOneLeavesItEmpty() throws Exception {
        // Mask 1 is tapped first so that mask 0 stays a witness that nothing else changed.
        Editor.tap(masks.get(1));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick carries no data Intent.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancel still leaves the mask's entry at "", not absent.
        assertEquals("", FrameUtils.HORIZONTAL_LIST.get(1));
        assertNull(bitmapOf(masks.get(1)));

        Uri photo = photo("blue", Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE);
        Editor.tap(masks.get(1));
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Settling lets the photo load and the add mark hide before the checks.
        Editor.settle();

        assertEquals(photo.toString(), FrameUtils.HORIZONTAL_LIST.get(1));
        // The photo is blue all over, so the centre is blue whatever crop or scale the mask
        // applies.
        assertEquals(Color.BLUE, centreOf(masks.get(1)));
        assertEquals(View.GONE, editor.binding.emptylayout.getChildAt(1).getVisibility());
        assertEquals("", FrameUtils.HORIZONTAL_LIST.get(0));
        assertNull(bitmapOf(masks.get(0)));
        assertEquals(View.VISIBLE, editor.binding.emptylayout.getChildAt(0).getVisibility());
    }

    @Test
    public void withoutStorageATapAsksForItADenialOffersSettingsAndAnAllowOpensTheGallery() {
        // Both permissions are denied, but the editor asks only for WRITE_EXTERNAL_STORAGE, as the
        // next checks show.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Editor.tap(masks.get(0));
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(99, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Denial makes the editor show a dialog whose positive button opens the app's details in
        // Settings.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.settle();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // A second tap asks again; the grant is recorded in the shadow before the answer arrives,
        // so the answer matches the real state and the gallery opens.
        Editor.tap(masks.get(0));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void thePhotoPanelFlipsChangesAndDeletesOnlyTheSelectedPhoto() throws Exception {
        // Top-left red, top-right blue, bottom-left green, bottom-right yellow.
        fill(0, photo("quarters", Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW));
        // Mask 1 gets the same quartered layout under its own file name, so its flips can be told
        // apart from mask 0.
        fill(1, photo("other", Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW));

        Editor.tap(masks.get(1));
        assertEquals(View.VISIBLE, editor.binding.layoutPhotoEdit.getVisibility());
        // A horizontal flip brings the top-right quarter to the top-left: red becomes blue.
        editor.binding.layoutXImage.performClick();
        assertEquals(Color.BLUE, topLeftOf(masks.get(1)));
        // A vertical flip on top of it brings the bottom-right quarter there: yellow.
        editor.binding.layoutYImage.performClick();
        assertEquals(Color.YELLOW, topLeftOf(masks.get(1)));
        // The flips touch only the selected mask 1; mask 0 still starts red.
        assertEquals(Color.RED, topLeftOf(masks.get(0)));

        Uri green = photo("green", Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN);
        // Change reuses the gallery pick for the selected mask, replacing both its bitmap and its
        // list entry.
        editor.binding.layoutChangeImage.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(green));
        assertEquals(Color.GREEN, centreOf(masks.get(1)));
        assertEquals(green.toString(), FrameUtils.HORIZONTAL_LIST.get(1));

        // Delete empties the selected mask, shows its add mark again and closes the panel, while
        // mask 0 keeps its photo.
        editor.binding.layoutDeleteImage.performClick();
        Editor.settle();
        assertNull(bitmapOf(masks.get(1)));
        assertEquals("", FrameUtils.HORIZONTAL_LIST.get(1));
        assertEquals(View.VISIBLE, editor.binding.emptylayout.getChildAt(1).getVisibility());
        assertEquals(View.GONE, editor.binding.layoutPhotoEdit.getVisibility());
        assertEquals(Color.RED, topLeftOf(masks.get(0)));
        assertEquals(View.GONE, editor.binding.emptylayout.getChildAt(0).getVisibility());
    }

    @Test
    public void aLongPressDragSwapsTwoPhotosAndADropOnAnEmptiedMaskMovesIt() throws Exception {
        Uri red = photo("red", Color.RED, Color.RED, Color.RED, Color.RED);
        Uri blue = photo("blue", Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE);
        fill(0, red);
        fill(1, blue);
        // The shown bitmaps are kept so that assertSame can prove the drag moves the same objects
        // rather than loading the photos again.
        Bitmap redShown = bitmapOf(masks.get(0));
        Bitmap blueShown = bitmapOf(masks.get(1));

        drag(masks.get(0), masks.get(1));
        assertSame(blueShown, bitmapOf(masks.get(0)));
        assertSame(redShown, bitmapOf(masks.get(1)));
        assertEquals(blue.toString(), FrameUtils.HORIZONTAL_LIST.get(0));
        assertEquals(red.toString(), FrameUtils.HORIZONTAL_LIST.get(1));

        // Empty mask 0, then drag the red photo from mask 1 onto it.
        Editor.tap(masks.get(0));
        // Mask 0 is now the selected one, so delete empties it.
        editor.binding.layoutDeleteImage.performClick();
        drag(masks.get(1), masks.get(0));
        assertSame(redShown, bitmapOf(masks.get(0)));
        assertNull(bitmapOf(masks.get(1)));
        assertEquals(red.toString(), FrameUtils.HORIZONTAL_LIST.get(0));
        assertEquals("", FrameUtils.HORIZONTAL_LIST.get(1));
        assertEquals(View.GONE, editor.binding.emptylayout.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, editor.binding.emptylayout.getChildAt(1).getVisibility());
    }

    /**
     * A long press on from asks the platform for a drag. Robolectric's window (native graphics)
     * has no surface, so the platform refuses it and logs why: that log line is how the test sees
     * the request. The window then gets the drag as the system sends it: started, the finger over
     * to's middle, the drop there, ended.
     */
    private void drag(ScaleImageView from, ScaleImageView to) {
        // Counting before the press keeps refused drags logged earlier in the test from counting.
        int asked = dragRequests();
        Host.touch(from, MotionEvent.ACTION_DOWN);
        // 800 ms of main-looper time is longer than the long-press timeout, so the long press
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("the long press asks for a drag", asked + 1, dragRequests());
        // A cancel ends the press without an up event, so no tap follows the long press.
        Host.touch(from, MotionEvent.ACTION_CANCEL);

        int[] at = new int[2];
        // The drag events below are dispatched to the view root, so their coordinates must be
        // window coordinates, not coordinates within the view.
        to.getLocationInWindow(at);
        ViewRootImpl window = from.getViewRootImpl();
        // Every event carries the same point, the middle of to, in the order the system sends
        // them.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                    .setX(at[0] + to.getWidth() / 2f).setY(at[1] + to.getHeight() / 2f).build());
            // Idling after each event lets the handlers posted for it run before the next event
            // arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Editor.settle();
    }

    private static int dragRequests() {
        int count = 0;
        // The platform's refusal of the drag is logged under tag "View" with a message starting
        // "startDragAndDrop"; each such line is one request.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("View")) {
            if (item.msg.startsWith("startDragAndDrop")) {
                count++;
            }
        }
        return count;
    }

    /** Answers the system's permission screen, which the editor's request has started. */
    private void answerPermissions(int result) {
        // The editor's permission request shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS; returning its result reaches the editor's permission
        // callback.
        Intent ask = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(editor).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        Editor.settle();
    }

    /** Taps the empty mask and answers the gallery pick with the photo. */
    private void fill(int index, Uri photo) {
        // The mask must be empty: a tap on a filled mask opens the photo panel instead of the
        // gallery.
        Editor.tap(masks.get(index));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Editor.settle();
        // Fails at once if the photo did not load, rather than in a later check.
        assertNotNull(bitmapOf(masks.get(index)));
    }

    /** A 200 x 100 PNG in quarters of the given colours, as a gallery file. */
    private Uri photo(String name, int topLeft, int topRight, int bottomLeft, int bottomRight) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        int[] colours = {topLeft, topRight, bottomLeft, bottomRight};
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                // The index adds 2 for the bottom half and 1 for the right half: pixel (150, 70)
                // gives 2 + 1 = 3, bottomRight.
                bitmap.setPixel(x, y, colours[(y < 50 ? 0 : 2) + (x < 100 ? 0 : 1)]);
            }
        }
        // Files go in the app's files directory; a repeated name overwrites the earlier file.
        File file = new File(app.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Bitmap bitmapOf(ScaleImageView mask) {
        // The mask's drawable must be a BitmapDrawable, or this cast throws.
        return ((BitmapDrawable) mask.getDrawable()).getBitmap();
    }

    private static int centreOf(ScaleImageView mask) {
        Bitmap bitmap = bitmapOf(mask);
        // The middle pixel by integer halving, so for odd sizes it is the lower of the two middle
        // pixels.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int topLeftOf(ScaleImageView mask) {
        return bitmapOf(mask).getPixel(0, 0);
    }
}
