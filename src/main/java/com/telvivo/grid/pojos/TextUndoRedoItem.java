/*
 * Serializable set of text style values tied to an index string: font name, color, alignment
 * index, character spacing and line height.
 */
package com.telvivo.grid.pojos;

import java.io.Serializable;

public class TextUndoRedoItem implements Serializable {
    private String index = "";
    private String fontName = "";
    /**
     * Every int field starts at -1 and both strings start empty; with only the default
     * constructor, an item gets its values through the setters alone.
     */
    private int textColor = -1;
    private int textAlignIndex = -1;
    private int charSpacing = -1;
    private int lineHeight = -1;

    public int getCharSpacing() {
        return charSpacing;
    }

    public String getFontName() {
        return fontName;
    }

    public String getIndex() {
        return index;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getTextAlignIndex() {
        return textAlignIndex;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setCharSpacing(int charSpacing) {
        this.charSpacing = charSpacing;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setTextAlignIndex(int textAlignIndex) {
        this.textAlignIndex = textAlignIndex;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
