/*
 * Serializable pair of an int color code and a selected flag, both set by the constructor.
 */
package com.telvivo.grid.pojos;

import java.io.Serializable;

public class ColorItem implements Serializable {
    /**
     * Both fields are package-private, so classes in this package can change them without the
     * setters.
     */
    int colorCode = 0;
    boolean isSelected = false;
    public ColorItem(int colorCode, boolean isSelected) {
        this.colorCode = colorCode;
        this.isSelected = isSelected;
    }

    public int getColorCode() {
        return colorCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
