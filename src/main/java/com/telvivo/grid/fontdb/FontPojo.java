/*
 * Serializable data holders for a font and its styles: FontPojo carries a font's id, name, file
 * path, flags and a list of FontTypePojo entries, and each FontTypePojo carries its own id, its
 * parent font's id, a name, a file path and a loaded Typeface. String fields start as empty
 * strings and the list starts empty, so getters return non-null values until a setter stores null.
 * Because the Typeface is transient, a deserialized FontTypePojo returns null from getTypeface
 * until it is set again.
 */
package com.telvivo.grid.fontdb;

import android.graphics.Typeface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FontPojo implements Serializable {

    private String fontId = "";
    private String fontName = "";
    private int hasType = 0;
    private String filePath = "";

    /**
     * setFontTypesList stores the caller's list by reference, so later changes the caller makes to
     * that list show through getFontTypesList.
     */
    private List<FontTypePojo> fontTypesList = new ArrayList<>();
    private int has_premium = 0;
    private int has_locked = 0;
    /**
     * Unlike the id, name, type, premium, lock and path fields, selected, selectedIndex and
     * fontCount have no matching column in the tb_fonts table built by FontStructure.
     */
    private boolean selected = false;
    private int selectedIndex = 0;

    private int fontCount = 0;

    public FontPojo() {
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFontCount() {
        return fontCount;
    }

    public String getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public java.util.List<FontTypePojo> getFontTypesList() {
        return fontTypesList;
    }

    public int getHasType() {
        return hasType;
    }

    public int getHas_locked() {
        return has_locked;
    }

    public int getHas_premium() {
        return has_premium;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFontCount(int fontCount) {
        this.fontCount = fontCount;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontTypesList(java.util.List<FontTypePojo> fontTypesList) {
        this.fontTypesList = fontTypesList;
    }

    public void setHasType(int hasType) {
        this.hasType = hasType;
    }

    public void setHas_locked(int has_locked) {
        this.has_locked = has_locked;
    }

    public void setHas_premium(int has_premium) {
        this.has_premium = has_premium;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class FontTypePojo implements Serializable {

        private String typeId = "";
        /**
         * Corresponds to the font_id column of tb_font_types, which holds the _id of the font row
         * this style belongs to.
         */
        private String fontId = "";
        private String typeName = "";
        private String filePath = "";


        /**
         * A Typeface is not Serializable, so it is left out when this object is serialized.
         */
        private transient Typeface typeface;

        public FontTypePojo() {
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFontId() {
            return fontId;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFontId(String fontId) {
            this.fontId = fontId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
