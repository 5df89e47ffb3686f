/*
 * Robolectric tests of the home screen's Saved tab, fed with small one-colour pictures written
 * straight into the folder that ScreenshotUtils.getMainDirectory names. story writes each picture
 * and back-dates its file time, and openSavedPage then starts MainActivity, selects tab 1 and
 * finds the SavedFragment's view. The tests check the empty state, the list order by file age, and
 * deletion that waits for confirmation. They also check that a tap opens FullScreenActivity on the
 * tapped file. idle advances the main looper clock so that delayed work runs between steps.
 */
package com.telvivo.grid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.main.FullScreenActivity;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.screenshot.ScreenshotUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The Saved page of MainActivity (job 10): the stories in the folder ScreenshotUtils saves to,
 * named as the editor names them, each opened full screen by a tap.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavedFragmentTest {

    private Application app;
    private File folder;
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        folder = ScreenshotUtils.getMainDirectory(app);
    }

    /** A story of one colour, saved the given number of minutes ago. */
    private File story(String name, int color, int minutesAgo) throws Exception {
        // The file is named app name + name + ".jpg", the pattern the page is expected to list.
        File file = new File(folder, app.getString(R.string.app_name) + name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // minutesAgo * 60000L is computed in long; 3 minutes gives 180000 ms before now, and these
        // times set the stories' order.
        assertTrue(file.setLastModified(System.currentTimeMillis() - minutesAgo * 60000L));
        return file;
    }

    /** MainActivity with its Saved tab chosen, as the user chooses it. */
    private RecyclerView openSavedPage() {
        main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        // Tab 1 is Saved; half a second of looper time lets the page and its list load.
        main.binding.tabLayoutBottom.getTabAt(1).select();
        idle(500);
        // The Saved page is found by type among the manager's fragments. If there is none, page
        // stays null and the next line throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavedFragment) {
                page = fragment.getView();
            }
        }
        return page.findViewById(R.id.recyclerView_saved);
    }

    private static void idle(long millis) {
        // Runs the main looper's tasks that fall due within that much clock time, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anEmptyFolderShowsTheEmptyState() {
        RecyclerView list = openSavedPage();
        // With no files the list is empty and hidden, and the empty layout shows instead.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void deletionRemovesTheSelectedStoriesOnlyOnceConfirmed() throws Exception {
        File oldest = story("1", Color.BLUE, 3);
        File middle = story("2", Color.BLUE, 2);
        File newest = story("3", Color.BLUE, 1);
        RecyclerView list = openSavedPage();

        // Newest first: a long press selects the newest, a tap adds the oldest.
        item(list, 0).performLongClick();
        // Short idles let each selection change be handled before the next tap.
        idle(100);
        item(list, 2).performClick();
        idle(100);

        // Delete is found by its shown text. Cancel in its dialog must leave all three files and
        // list items in place.
        Host.shownText(main.getWindow().getDecorView(), "Delete").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_cancel).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertTrue(oldest.exists() && middle.exists() && newest.exists());
        assertEquals(3, list.getAdapter().getItemCount());

        Host.shownText(main.getWindow().getDecorView(), "Delete").performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Discard deletes only the two selected files: the newest and oldest go, and the middle
        // one stays as the only item.
        dialog.findViewById(R.id.button_discard).performClick();
        idle(100);
        assertFalse(oldest.exists() || newest.exists());
        assertTrue(middle.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapShowsTheStoryFullScreen() throws Exception {
        story("1", Color.BLUE, 2);
        File tapped = story("2", Color.RED, 1);
        RecyclerView list = openSavedPage();

        // Position 0 is the newest story, the red one, so its path is the one FullScreenActivity
        // must receive.
        item(list, 0).performClick();
        Activity full = Host.follow(main);
        assertTrue(full instanceof FullScreenActivity);
        assertEquals(tapped.getAbsolutePath(), full.getIntent().getStringExtra("path"));
        ImageView image = full.findViewById(R.id.imageView_large);
        // The full-screen image loads after the activity starts, so the test waits for the
        // drawable before reading its centre pixel.
        Host.idleUntil(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
