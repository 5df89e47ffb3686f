/*
 * Robolectric tests, on native graphics and a fixed xhdpi screen, that put one text on simple_2
 * before each test and then exercise it. The text is placed on the frame, edited and returned
 * through EditAreaActivity, restyled from the editor's own font, colour, alignment and spacing
 * panels, and dragged. The editor and text fields are set by addAText, and every test works on
 * that one TextArtView. The helpers select the text, open EditArea, drive SeekBars and tap list
 * items. The results of activities started for a result are fed back by hand with receiveResult,
 * using the same request intent.
 */
package com.telvivo.grid.editview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.main.EditAreaActivity;
import com.telvivo.grid.pojos.FontItem;
import com.telvivo.grid.textart.TextArtView;
import com.telvivo.grid.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 6: a text added to the two-mask template simple_2 (which has none of its own), edited in
 * EditAreaActivity and back, changed in place from the editor's text panel, and dragged.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextEditingTest {

    private FrameEditActivity editor;
    /**
     * The one TextArtView that addAText puts on the frame.
     */
    private TextArtView text;

    @Before
    public void addAText() throws Exception {
        editor = Editor.open("Simple", "simple_2");
        // simple_2 brings no text layer of its own, so the added text is the only child and sits
        // at index 0.
        assertEquals(0, editor.binding.textView.getChildCount());
        editor.binding.layoutTextEdit1.performClick();
        // The text appears only after the main looper has run, so the looper settles before
        // children are counted again.
        Editor.settle();
        assertEquals(1, editor.binding.textView.getChildCount());
        text = (TextArtView) editor.binding.textView.getChildAt(0);
    }

    @Test
    public void anAddedTextShowsThePromptInItsBoxOnTheFrame() {
        assertEquals(View.VISIBLE, editor.binding.layoutEditTextArea.getVisibility());
        assertEquals(editor.getString(R.string.doubletaptoedit), text.getText());
        assertEquals(View.VISIBLE, text.textViewArt.getVisibility());
        assertEquals(Color.BLACK, text.textViewArt.getCurrentTextColor());
        assertEquals(Gravity.CENTER, text.textViewArt.getGravity());
        // The editor's text layer: x 0.243, y 0.477, w 0.5 of the frame, with 32dp of room around.
        int frameWidth = editor.binding.mainImagesLayout.getWidth();
        int frameHeight = editor.binding.mainImagesLayout.getHeight();
        // room is the 32dp margin in pixels. Half of it sits on each side of the box, so left and
        // top move back by room / 2 and the width grows by all of it. For a frame 720 px wide and
        // a room of 64, the width is 360 + 64 = 424.
        int room = Utils.convertDpToPixel(32, editor);
        assertEquals((int) (frameWidth * 0.2430555555555556f) - room / 2, text.getLeft());
        assertEquals((int) (frameHeight * 0.4765625f) - room / 2, text.getTop());
        assertEquals((int) (frameWidth * 0.5f) + room, text.getWidth());
        // The words fit their box: one line no wider than the text view.
        assertTrue(text.textViewArt.getWidth() > 0);
        assertEquals(1, text.textViewArt.getLineCount());
        assertTrue(text.textViewArt.getLayout().getLineWidth(0) <= text.textViewArt.getWidth());
    }

    @Test
    public void anEditInEditAreaComesBackWithItsTextFontColourAndAlignment() {
        Intent edit = openEditArea();
        // The editor hands EditArea the text, its colour and its gravity index, which is 1 for the
        // centred start.
        assertEquals(EditAreaActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(text.getText(), edit.getStringExtra("text"));
        assertEquals(Color.BLACK, edit.getIntExtra("color", 0));
        assertEquals(1, edit.getIntExtra("gravity", -1));
        EditAreaActivity area = (EditAreaActivity) Host.start(edit);
        EditText field = area.findViewById(R.id.editText_text);
        assertEquals(text.getText(), field.getText().toString());

        field.setText("Hello story");
        area.findViewById(R.id.imageView_text_color).performClick();
        // Colour position 10; its expected value is read from the same R.array.colors the list is
        // built from.
        tapItem(area.findViewById(R.id.recyclerView_colors), 10);
        int blue = area.getResources().getIntArray(R.array.colors)[10];
        area.findViewById(R.id.imageView_text_font).performClick();
        List<FontItem> fonts = MyApplication.getMyApplication().getFontItemList();
        // EditArea's font list is built from FontItem, unlike the editor panel's FontPojo list. A
        // missing font gives -1, and the list lookups below then fail.
        int serif = indexOfFont(fonts, "DejaVu Serif");
        RecyclerView families = area.findViewById(R.id.recyclerView_fonts_keyboard);
        families.scrollToPosition(serif);
        Editor.settle();
        // Each font row nests its own list of styles. Style 1 of DejaVu Serif is the one the later
        // asserts name Italic.
        tapItem(families.findViewHolderForAdapterPosition(serif).itemView.findViewById(R.id.recyclerView_font_types), 1);
        Typeface italic = fonts.get(serif).getTypes().get(1).getTypeface();
        assertNotNull(italic);
        // One tap on the alignment button moves the gravity index from 1 to 2, which is checked
        // after the return.
        area.findViewById(R.id.layout_text_align).performClick();
        area.findViewById(R.id.imageView_text_line).performClick();
        Editor.settle();
        // Progress 10 counts as zero spacing, so subtracting 10 gives the value the text later
        // reports. A thumb at 35% of the track must land below -2.
        int lineHeight = drag(area.findViewById(R.id.lineBar), 0.35f) - 10;
        assertTrue(lineHeight < -2);
        assertEquals(blue, field.getCurrentTextColor());
        assertSame(italic, field.getTypeface());

        area.findViewById(R.id.layoutSave).performClick();
        // Saving finishes EditArea with RESULT_OK, and its result intent carries the edits.
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        // The result is not routed back to the editor here, so it is delivered with the request
        // intent and EditArea's result intent.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        Editor.settle();

        assertEquals("Hello story", text.getText());
        assertEquals(blue, text.textViewArt.getCurrentTextColor());
        assertEquals("DejaVu Serif Italic", text.getFontName());
        assertSame(italic, text.textViewArt.getTypeface());
        assertEquals(2, text.getTextGravityIndex());
        // Gravity index 2 maps to END with vertical centring.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, text.textViewArt.getGravity());
        // EditArea showed the lines as the story's text now has them.
        assertEquals(lineHeight, text.getLineSpacing());
        // The multiplier EditArea showed must be the one the frame's text now uses.
        assertEquals(field.getLineSpacingMultiplier(), text.textViewArt.getLineSpacingMultiplier(), 0.0001f);
    }

    @Test
    public void anEditLeftBlankTakesTheTextOffTheFrameAndACancelledOneChangesNothing() {
        Intent edit = openEditArea();
        EditAreaActivity area = (EditAreaActivity) Host.start(edit);
        ((EditText) area.findViewById(R.id.editText_text)).setText("Gone");
        // Back leaves EditArea with RESULT_CANCELED, so the typed "Gone" must not reach the frame.
        area.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(area).getResultCode());
        shadowOf(editor).receiveResult(edit, Activity.RESULT_CANCELED, shadowOf(area).getResultIntent());
        assertEquals(editor.getString(R.string.doubletaptoedit), text.getText());

        edit = openEditArea();
        area = (EditAreaActivity) Host.start(edit);
        ((EditText) area.findViewById(R.id.editText_text)).setText("  ");
        // Text of nothing but spaces, saved with OK, counts as blank, and the editor removes the
        // text view from the frame.
        area.findViewById(R.id.layoutSave).performClick();
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        Editor.settle();
        assertEquals(0, editor.binding.textView.getChildCount());
    }

    @Test
    public void aFontFromTheListSetsItsTypefaceAndASecondTapTheNextStyle() {
        select();
        editor.binding.layoutTextFont.performClick();
        Editor.settle();
        assertEquals(View.VISIBLE, editor.binding.layoutTextFonts.getVisibility());
        // The editor's panel lists FontPojo entries. The last entry named DejaVu Serif wins, and
        // -1 would make fonts.get throw.
        List<FontPojo> fonts = MyApplication.getMyApplication().getFontPojoList();
        int serif = -1;
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).getFontName().equals("DejaVu Serif")) {
                serif = i;
            }
        }
        List<Typeface> styles = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (FontPojo.FontTypePojo type : fonts.get(serif).getFontTypesList()) {
            styles.add(type.getTypeface());
            names.add("DejaVu Serif " + type.getTypeName());
        }
        // DejaVu Serif has exactly two styles, which lets 1 - first name the other one.
        assertEquals(2, styles.size());

        tapItem(editor.binding.recyclerViewFontsList, serif);
        // The first tap may apply either style, so the test finds which one and expects the name
        // to match it. For example, first = 0 means the second tap must give style 1.
        int first = styles.indexOf(text.textViewArt.getTypeface());
        assertTrue("a DejaVu Serif style", first >= 0);
        assertEquals(names.get(first), text.getFontName());
        tapItem(editor.binding.recyclerViewFontsList, serif);
        assertSame(styles.get(1 - first), text.textViewArt.getTypeface());
        assertEquals(names.get(1 - first), text.getFontName());
    }

    @Test
    public void colourAlignmentAndTheSpacingBarsChangeTheSelectedText() {
        select();
        editor.binding.layoutTextColor.performClick();
        // Colour 4 is tapped from the opened colour list, and its value is returned for
        // comparison.
        int brown = Editor.chooseColour(editor, 4);
        assertEquals(brown, text.textViewArt.getCurrentTextColor());

        editor.binding.layoutTextAlign.performClick();
        // Alignment cycles from the centred start to END and then to START, each with vertical
        // centring.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, text.textViewArt.getGravity());
        editor.binding.layoutTextAlign.performClick();
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, text.textViewArt.getGravity());

        editor.binding.layoutTextLine.performClick();
        Editor.settle();
        assertEquals(View.VISIBLE, editor.binding.layoutTextEditCharLine.getVisibility());
        // charBar progress minus 10 is the spacing value; the letter spacing is that value over
        // 20, and the label shows the value. Progress 18 gives 8, a letter spacing of 0.4 and the
        // label "8".
        int charSpace = drag(editor.binding.charBar, 0.9f) - 10;
        assertTrue(charSpace > 0);
        assertEquals(charSpace / 20f, text.textViewArt.getLetterSpacing(), 0.0001f);
        assertEquals(String.valueOf(charSpace), editor.binding.textViewCharValue.getText().toString());
        int lineHeight = drag(editor.binding.lineBar, 0.75f) - 10;
        assertTrue(lineHeight > 0);
        // The line spacing multiplier is 1 plus the value over 10, so progress 15 gives 5 and a
        // multiplier of 1.5.
        assertEquals(1f + lineHeight / 10f, text.textViewArt.getLineSpacingMultiplier(), 0.0001f);
        assertEquals(String.valueOf(lineHeight), editor.binding.textViewLineValue.getText().toString());
    }

    @Test
    public void aTextDraggedWithASecondFingerOnItStaysUnderTheFirst() {
        int left = text.getLeft();
        int top = text.getTop();
        Editor.dragWithTwoFingers(text.findViewById(R.id.clipart_overlay));
        // After the two-finger drag, left must have grown by exactly 20 and top by 10.
        assertEquals(left + 20, text.getLeft());
        assertEquals(top + 10, text.getTop());
    }

    @Test
    public void aSlowDragTakesTheTextOffTheCentreLineItStartsOn() {
        View frame = editor.binding.textView;
        float x = text.getLeft() + text.getWidth() / 2f;
        float y = text.getTop() + text.getHeight() / 2f;
        int left = text.getLeft();
        // The drag starts from the centre of the text box, given in the frame's coordinates.
        Host.touch(frame, MotionEvent.ACTION_DOWN, x, y);
        // Two pixels a move with a frame drawn after each, as a slow finger: the text holds on the
        // line for a few pixels, then goes on with the finger.
        for (int dx = 2; dx <= 40; dx += 2) {
            Host.touch(frame, MotionEvent.ACTION_MOVE, x + dx, y);
            Editor.settle();
        }
        // After 40 px the base line view is gone, and the text has followed most of the way, more
        // than 30 px.
        assertEquals(View.GONE, editor.binding.viewBaseVertical.getVisibility());
        assertTrue(text.getLeft() - left > 30);
    }

    /** Selects the text with a tap, as the user does before using the text panel. */
    private void select() {
        Editor.tap(text);
        // image_edit showing marks the text as selected; openEditArea clicks that button next.
        assertEquals(View.VISIBLE, text.findViewById(R.id.image_edit).getVisibility());
    }

    /** Selects the text and taps its edit button; returns the intent the editor starts. */
    private Intent openEditArea() {
        select();
        text.findViewById(R.id.image_edit).performClick();
        // The editor starts EditArea for a result. The intent is returned so that the result can
        // later be fed back with it.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    /** Moves the bar's thumb with a finger to that share of its width; returns the new progress. */
    private static int drag(SeekBar bar, float share) {
        // x is the share of the track that lies between the paddings. For a width of 300, paddings
        // of 20 and a share of 0.5, x = 20 + 0.5 * 260 = 150.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // Down, move and up all happen at x, so the thumb ends there and the gesture is over
        // before the progress is read.
        Host.touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        Host.touch(bar, MotionEvent.ACTION_MOVE, x, bar.getHeight() / 2f);
        Host.touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        Editor.settle();
        return bar.getProgress();
    }

    /** Taps the item at that position of a list once it is laid out. */
    private static void tapItem(RecyclerView list, int position) {
        // The looper settles before the scroll so the list is laid out, and again after so a
        // holder exists for the position. findViewHolderForAdapterPosition gives null for an item
        // that is not laid out.
        Editor.settle();
        list.scrollToPosition(position);
        Editor.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Editor.settle();
    }

    private static int indexOfFont(List<FontItem> fonts, String name) {
        // Returns the index of the first font with that exact name, or -1.
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).getFont().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
