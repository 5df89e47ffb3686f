package com.telvivo.grid.editview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.R;
import com.telvivo.grid.stickerview.StickerView;
import com.telvivo.grid.textart.ViewArtView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 7: a part of the frame is tapped, the colour list opens, and the swatch chosen there
 * recolours that part and no other (edge pixels blend, hence the 2% leeway in the counts).
 * Colours by position in R.array.colors: 2 grey 9E9E9E, 4 brown 795548, which no shipped
 * template uses. Tiles are not here: a tile tap opens no colour list and TileImageView does not
 * draw its colour. A movable object also goes with the finger that drags it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FramePartColoursTest {
    /**
     * Positions in R.array.colors, not colour values.
     */
    private static final int GREY = 2;
    private static final int BROWN = 4;

    @Test
    public void theTemplateBackgroundAndABackgroundLayerTakeTheirOwnColours() throws Exception {
        FrameEditActivity editor = Editor.open("News", "news_1");
        BGImageView background = editor.binding.imageViewFrameBGMain;
        View layer = editor.binding.bgLayout.getChildAt(0);
        // news_1's first background layer is the part recoloured second.
        assertTrue(layer instanceof BGImageView);

        background.performClick();
        int brown = Editor.chooseColour(editor, BROWN);
        // Every pixel of the background is brown and none of the layer's, so the colour stayed on
        // the tapped part.
        assertEquals(background.getWidth() * background.getHeight(), Editor.pixels(background, brown));
        assertEquals(0, Editor.pixels(layer, brown));

        layer.performClick();
        int grey = Editor.chooseColour(editor, GREY);
        assertEquals(layer.getWidth() * layer.getHeight(), Editor.pixels(layer, grey));
        // Recolouring the layer leaves the background's brown in place.
        assertEquals(background.getWidth() * background.getHeight(), Editor.pixels(background, brown));
    }

    @Test
    public void frameArtAndAMovableObjectTakeTheColour() throws Exception {
        FrameEditActivity editor = Editor.open("Fashion", "fashion_1");
        View art = editor.binding.frameView.getChildAt(0);
        assertTrue(art instanceof ObjImageView);
        // The placeholder ring is white; the template's colour only names it for the list.
        int ring = Editor.pixels(art, Color.WHITE);
        assertTrue(ring > 0);
        // The ring sits on the oval mask's corner: the mask's middle still takes a tap for a photo.
        Editor.pickPhoto(editor, Editor.masks(editor).get(0), Color.BLUE);
        Editor.tap(art);
        int brown = Editor.chooseColour(editor, BROWN);
        // The 2% leeway: ring / 50, e.g. 100 pixels for a 5000-pixel ring.
        assertEquals(ring, Editor.pixels(art, brown), ring / 50);
        // No white left: the whole ring took the colour.
        assertEquals(0, Editor.pixels(art, Color.WHITE));

        editor = Editor.open("Summer", "summer_1");
        View object = editor.binding.objectView.getChildAt(0);
        assertTrue(object instanceof ViewArtView);
        Editor.tap(object);
        int grey = Editor.chooseColour(editor, GREY);
        // The object must show the chosen grey after the change.
        assertTrue(Editor.pixels(object, grey) > 0);
        assertEquals(0, Editor.pixels(object, 0xFFFF9800));
    }

    @Test
    public void aMovableObjectDraggedWithASecondFingerOnItStaysUnderTheFirst() {
        FrameEditActivity editor = Editor.open("Summer", "summer_1");
        View object = editor.binding.objectView.getChildAt(0);
        int left = object.getLeft();
        int top = object.getTop();
        // The fingers land on the object's inner frameView; the object itself must follow them.
        Editor.dragWithTwoFingers(object.findViewById(R.id.frameView));
        // The object moves exactly as far as the first finger: 20 px right and 10 px down.
        assertEquals(left + 20, object.getLeft());
        assertEquals(top + 10, object.getTop());
    }

    @Test
    public void aStrokeTakesTheColourOnItsOutlineAndAShapeOnItsFill() throws Exception {
        FrameEditActivity editor = Editor.open("Sports", "sports_1");
        View stroke = editor.binding.objectView.getChildAt(0);
        assertTrue(stroke instanceof StrokeImageView);
        // This count, taken before the change, is what the new colour must match after it.
        int outline = Editor.pixels(stroke, 0xFF4CAF50);
        assertTrue(outline > 0);
        Editor.pickPhoto(editor, Editor.masks(editor).get(0), Color.BLUE);
        Editor.tap(stroke);
        int brown = Editor.chooseColour(editor, BROWN);
        assertEquals(outline, Editor.pixels(stroke, brown), outline / 50);
        assertEquals(0, Editor.pixels(stroke, 0xFF4CAF50));

        editor = Editor.open("Pop", "pop_1");
        View shape = editor.binding.objectView.getChildAt(0);
        assertTrue(shape instanceof DrawableImageView);
        int fill = Editor.pixels(shape, 0xFFFF4081);
        assertTrue(fill > 0);
        shape.performClick();
        int grey = Editor.chooseColour(editor, GREY);
        // The same 2% leeway: fill / 50.
        assertEquals(fill, Editor.pixels(shape, grey), fill / 50);
    }

    @Test
    public void aTappedStickerTakesTheColour() throws Exception {
        FrameEditActivity editor = Editor.open("Love", "love_1");
        StickerView sticker = editor.binding.stickerLayout.stickerViews.get(0);
        // The placeholder art is white; the template's colour only names it for the list.
        int heart = Editor.pixels(sticker, Color.WHITE);
        assertTrue(heart > 0);

        // The sticker's place is its layer's box in the frame.
        JSONObject layer = FrameUtils.layerList.get("love_1").getJSONObject(1);
        int frameWidth = editor.binding.mainImagesLayout.getWidth();
        int frameHeight = editor.binding.mainImagesLayout.getHeight();
        // The box's centre, e.g. width 720, x 0.25, w 0.5: 720 * (0.25 + 0.25) = 360.
        float x = frameWidth * (Float.parseFloat(layer.getString("x")) + Float.parseFloat(layer.getString("w")) / 2);
        float y = frameHeight * (Float.parseFloat(layer.getString("y")) + Float.parseFloat(layer.getString("h")) / 2);
        // These are frame coordinates, used as the sticker view's own.
        Editor.tap(sticker, x, y);
        int brown = Editor.chooseColour(editor, BROWN);
        // The heart's pixel count must carry over to brown within 2%.
        assertEquals(heart, Editor.pixels(sticker, brown), heart / 50);
        assertEquals(0, Editor.pixels(sticker, Color.WHITE));
    }
}
