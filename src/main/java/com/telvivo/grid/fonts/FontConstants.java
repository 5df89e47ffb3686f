/*
 * Integer bounds and defaults for font weight and width, and float bounds and a default for
 * italic, each given as a minimum, default and maximum.
 */
package com.telvivo.grid.fonts;

public class FontConstants {

    public static final int WEIGHT_MIN     = 0;

    public static final int WEIGHT_DEFAULT = 400;

    public static final int WEIGHT_MAX     = 1000;

    /**
     * Width axis values
     */

    public static final int WIDTH_MIN     = 0;
    public static final int WIDTH_DEFAULT = 100;
    public static final int WIDTH_MAX     = 1000;

    /**
     * Italic axis values
     */

    public static final float ITALIC_MIN     = 0f;
    public static final float ITALIC_DEFAULT = 0f;
    public static final float ITALIC_MAX     = 1f;
}
