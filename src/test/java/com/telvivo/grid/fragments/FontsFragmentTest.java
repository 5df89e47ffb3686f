/*
 * Checks FontsFragment against the font database once the start-up copy has filled it with three
 * fonts. Each row shows the font's name, and the download mark shows only on locked fonts, of
 * which DejaVu Mono must be the last. The test then taps that font and accepts the video. When no
 * ad loads, the "Failed to load ad." text appears, and the font stays locked both in the database
 * and in its row.
 */
package com.telvivo.grid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * FontsFragment shown over MainActivity's pages: the fonts of the database with their lock marks,
 * and a locked font that asks for a rewarded video (none fills) stays locked.
 */
@RunWith(AppTestRunner.class)
public class FontsFragmentTest {

    @Test
    public void listsTheDatabasesFontsAndALockedFontStaysLockedWhenNoVideoFills() {
        MyApplication app = MyApplication.getMyApplication();
        FontDbHelper db = new FontDbHelper(app);
        // The fonts reach the database and the application's list after the start-up copy.
        Host.idleUntil(() -> app.getFontPojoList().size() == 3);
        // The database's order is the order the list is expected to show.
        List<FontPojo> fonts = db.getFonts();

        MainActivity main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        FontsFragment fragment = new FontsFragment();
        // commitNow adds the fragment at once, so its view can be read on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameContainerMain, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView_fonts);
        // Rows are bound later; waiting for three children makes a holder available for each
        // position below.
        Host.idleUntil(() -> list.getChildCount() == 3);

        int locked = -1;
        for (int i = 0; i < fonts.size(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(fonts.get(i).getFontName(), ((TextView) row.findViewById(R.id.textView_font)).getText().toString());
            // has_locked 1 means locked, and only then does the download mark show. The last
            // locked index is kept, and a -1 would make fonts.get throw.
            boolean isLocked = fonts.get(i).getHas_locked() == 1;
            assertEquals(isLocked ? View.VISIBLE : View.GONE, row.findViewById(R.id.imageView_download).getVisibility());
            if (isLocked) {
                locked = i;
            }
        }
        assertEquals("DejaVu Mono", fonts.get(locked).getFontName());

        // Tap the locked font, accept the video: no ad fills, the code's failure path runs.
        list.findViewHolderForAdapterPosition(locked).itemView.performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.button_discard).performClick();
        Host.idleUntil(() -> Host.shownText(main.getWindow().getDecorView(), "Failed to load ad.") != null);
        // The unlock dialog has been replaced by another dialog, which is no longer showing.
        assertNotSame(unlock, ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The lock flag in the database and the row's mark are both unchanged.
        assertEquals(1, db.getFonts().get(locked).getHas_locked());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(locked).itemView.findViewById(R.id.imageView_download).getVisibility());
    }
}
