/*
 * Robolectric tests, on native graphics and a 360x640dp xhdpi screen, that open the editor on
 * simple_2 with a red photo picked into its first mask before each test. They then check the
 * preview, a save that works and a save that cannot write. The editor and mask fields are set
 * fresh by the @Before method, so each test starts from an editor with one filled mask.
 * assertComposedStory holds any picture of the story to the editor's capture layout, so the
 * preview bitmap and the decoded saved JPEG face the same checks. assertColour lets each channel
 * drift a little for JPEG loss.
 */
package com.telvivo.grid.editview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.main.PreviewActivity;
import com.telvivo.grid.main.StorySavedActivity;
import com.telvivo.grid.screenshot.ScreenshotUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;

/**
 * The editor's preview and save (jobs 8 and 9, and the Saved page a save lands on): simple_2
 * (background EDE7F6) with a red photo in its first mask, opened as TemplateListFragment.openFrame
 * opens it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreviewAndSaveTest {

    private Application app;
    private FrameEditActivity editor;
    private ScaleImageView mask;

    @Before
    public void openEditorWithPhoto() throws Exception {
        app = RuntimeEnvironment.getApplication();
        editor = Editor.open("Simple", "simple_2");
        // The first of the template's masks; the photo goes here, and assertComposedStory looks
        // for red at its centre.
        mask = Editor.masks(editor).get(0);

        Editor.pickPhoto(editor, mask, Color.RED);
    }

    /** The story as a picture: template background around the mask, the photo at the mask's centre. */
    private void assertComposedStory(Bitmap story) {
        View capture = editor.binding.layoutCapture;
        // The story must be exactly the capture layout's size, so a scaled or cropped picture
        // fails here before any pixel is read.
        assertEquals(capture.getWidth(), story.getWidth());
        assertEquals(capture.getHeight(), story.getHeight());
        // Pixel (2,2) lies in the template background outside any mask, so it must be the
        // background colour.
        assertColour(0xFFEDE7F6, story.getPixel(2, 2));
        int[] maskAt = new int[2], captureAt = new int[2];
        mask.getLocationInWindow(maskAt);
        capture.getLocationInWindow(captureAt);
        // The mask centre is moved from window coordinates into the capture's own: a mask at
        // window x 100 with a capture at x 20 and a mask width of 80 gives 100 - 20 + 40 = 120.
        assertColour(Color.RED, story.getPixel(maskAt[0] - captureAt[0] + mask.getWidth() / 2, maskAt[1] - captureAt[1] + mask.getHeight() / 2));
    }

    /** Equal colours, give or take the few steps that JPEG's compression moves a channel. */
    private static void assertColour(int expected, int actual) {
        // Walks the four 8-bit channels, blue at shift 0 up to alpha at 24, and compares each as
        // doubles within 6. For example, an expected 0xF6 passes against an actual 0xF3 and fails
        // against 0xEE. The failure message is the actual colour in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xFF, (actual >>> shift) & 0xFF, 6);
        }
    }

    @Test
    public void previewShowsTheComposedStory() {
        editor.binding.layoutPreview.performClick();
        Activity preview = Host.follow(editor);
        assertTrue(preview instanceof PreviewActivity);
        assertComposedStory(((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageView_large)).getDrawable()).getBitmap());
    }

    @Test
    public void savingWritesTheJpegAndOpensStorySavedWithItAndSavedListsIt() throws Exception {
        // A home screen; its Saved page listens for new stories.
        MainActivity main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        editor.binding.layoutSave.performClick();
        Activity saved = Host.follow(editor);
        assertTrue(saved instanceof StorySavedActivity);
        // The saved path arrives as the "image" extra of the intent that StorySavedActivity was
        // started with.
        File file = new File(saved.getIntent().getStringExtra("image"));
        assertEquals(ScreenshotUtils.getMainDirectory(app), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // JPEG data starts with the bytes FF D8 FF; the first three bytes are packed big-endian
        // into one int so they are compared in one step.
        assertEquals(0xFFD8FF, (jpeg[0] & 0xFF) << 16 | (jpeg[1] & 0xFF) << 8 | jpeg[2] & 0xFF);
        Bitmap story = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertComposedStory(story);
        // The first path handed to the media scanner must be the file just written.
        assertEquals(file.getAbsolutePath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(editor.isFinishing());

        ImageView shown = saved.findViewById(R.id.imageView_preview);
        // The Saved screen fills its ImageView later, so the looper runs until a drawable is
        // there.
        Host.idleUntil(() -> shown.getDrawable() != null);
        assertColour(0xFFEDE7F6, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(2, 2));

        // "Check" on the snackbar leads to the Saved page, which lists the story.
        saved.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Editor.settle();
        // The snackbar action closes the Saved screen and moves the home screen's pager to page 1.
        // That page's list must hold the one story written above, which only counts because
        // MainActivity was started before the save.
        assertTrue(saved.isFinishing());
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        RecyclerView list = main.findViewById(R.id.recyclerView_saved);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aStoreThatFailsShowsTheStorageDialogAndTheEditorStaysUsable() throws Exception {
        // A plain file where the save folder should be: the picture cannot be written into it.
        File folder = ScreenshotUtils.getMainDirectory(app);
        // delete succeeds only on an existing empty folder; createNewFile then puts a plain file
        // of the same name in its place.
        assertTrue(folder.delete());
        assertTrue(folder.createNewFile());

        editor.binding.layoutSave.performClick();
        // Waits for a dialog that carries button_ok, because the failing store reports after the
        // click and other dialogs may show first.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_ok).performClick();
        Editor.settle();

        assertFalse(dialog.isShowing());
        // Every dialog shown during the test must be closed, not just the storage one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("still showing: " + shown, shown.isShowing());
        }
        // No activity has been started and the editor is not finishing, so the user stays in a
        // working editor.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }
}
