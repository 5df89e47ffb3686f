/*
 * Serializable description of one font: its name, a list of TypesBean entries, a selected flag, a
 * selected index starting at -1, and premium and lock values kept as ints starting at 0. Each
 * TypesBean carries a type string, a boolean flag and a Typeface.
 */
package com.telvivo.grid.pojos;

import android.graphics.Typeface;

import java.io.Serializable;
import java.util.List;

public class FontItem implements Serializable {

    private boolean isSelected = false;
    private String font;
    private int selectedIndex = -1;
    private int premium =0;
    private int lock=0;

    public int getPremium() {
        return premium;
    }

    public int getLock() {
        return lock;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Left null until setTypes is called, so getTypes can return null.
     */
    private List<TypesBean> types;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    /**
     * The Typeface, which is not Serializable, is left out when this bean is serialized.
     */
    public static class TypesBean implements Serializable {

        /**
         * After a serialize and deserialize round trip, getTypeface returns null until
         * setTypeface(Typeface) is called again, while the flag and type string come back intact.
         */
        private transient Typeface typeface;

        public Typeface getTypeface() {
            return typeface;
        }

        public boolean isTypeface() {
            return isTypeface;
        }

        /**
         * Overloads setTypeface(Typeface): this boolean version sets only the isTypeface flag and
         * leaves the Typeface field unchanged.
         */
        public void setTypeface(boolean typeface) {
            isTypeface = typeface;
        }

        private boolean isTypeface = false;

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
