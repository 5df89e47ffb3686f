/*
 * Serializable model of one frame entry: a frame index, frame and text-art sizes, an optional
 * ImageItem, an optional promo banner entry, a list of TextItem entries, a frame type string and a
 * view type. One constructor fills in index and sizes. The other sets only the view type, leaving
 * sizes at 0 and the image and banner null. The nested ImageItem holds a drawable resource id,
 * corner radius and border thickness. TextItem holds font, color, alignment, spacing, margin,
 * size, dimensions, text, angle and an all-caps string.
 */
package com.telvivo.grid.pojos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FrameItem implements Serializable {
    private int frameIndex = 0;
    /**
     * Sizes are floats with no unit fixed here; all four stay 0 when the view-type constructor is
     * used.
     */
    private float frameWidth = 0f;
    private float frameHeight = 0f;
    private float textArtWidth = 0f;
    private float textArtHeight = 0f;

    private ImageItem imageItem;
    /**
     * Neither constructor sets this, so it stays null until setPromoBannerItem is called.
     */
    private UpdateItem.DataBean.PromoBannerBean.ListBean promoBannerItem;
    /**
     * Starts as an empty ArrayList, so getTextItemList is non-null until setTextItemList replaces
     * it, possibly with null. The getter returns this same list, so adding to it changes this
     * item.
     */
    private List<TextItem> textItemList = new ArrayList<>();
    private String frameType = "";
    private int viewType = 0;


    /**
     * Leaves viewType at 0, frameType empty, imageItem and promoBannerItem null, and the text list
     * empty.
     */
    public FrameItem(int frameIndex, float frameWidth, float frameHeight, float textArtWidth, float textArtHeight) {
        this.frameIndex = frameIndex;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.textArtWidth = textArtWidth;
        this.textArtHeight = textArtHeight;
    }

    /**
     * Takes only the view type, so frameIndex and every size stay 0.
     */
    public FrameItem(int viewType) {
        this.viewType = viewType;
    }

    public float getFrameHeight() {
        return frameHeight;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public String getFrameType() {
        return frameType;
    }

    public float getFrameWidth() {
        return frameWidth;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public UpdateItem.DataBean.PromoBannerBean.ListBean getPromoBannerItem() {
        return promoBannerItem;
    }

    public float getTextArtHeight() {
        return textArtHeight;
    }

    public float getTextArtWidth() {
        return textArtWidth;
    }

    public List<TextItem> getTextItemList() {
        return textItemList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setFrameHeight(float frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }

    public void setFrameWidth(float frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public void setPromoBannerItem(UpdateItem.DataBean.PromoBannerBean.ListBean promoBannerItem) {
        this.promoBannerItem = promoBannerItem;
    }

    public void setTextArtHeight(float textArtHeight) {
        this.textArtHeight = textArtHeight;
    }

    public void setTextArtWidth(float textArtWidth) {
        this.textArtWidth = textArtWidth;
    }

    public void setTextItemList(List<TextItem> textItemList) {
        this.textItemList = textItemList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The field default of 20 for borderThickness is always replaced by the constructor argument,
     * so each ImageItem takes its thickness from the caller.
     */
    public static class ImageItem implements Serializable {
        private int drawableResourceId = 0;
        private int cornerRadius = 0;
        private int borderThickness = 20;

        public ImageItem(int drawableResourceId, int cornerRadius, int borderThickness) {
            this.drawableResourceId = drawableResourceId;
            this.cornerRadius = cornerRadius;
            this.borderThickness = borderThickness;
        }

        public int getBorderThickness() {
            return borderThickness;
        }

        public int getCornerRadius() {
            return cornerRadius;
        }

        public int getDrawableResourceId() {
            return drawableResourceId;
        }

        public void setBorderThickness(int borderThickness) {
            this.borderThickness = borderThickness;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public void setDrawableResourceId(int drawableResourceId) {
            this.drawableResourceId = drawableResourceId;
        }
    }

    /**
     * Holds the styling, size and content of one text entry of a frame.
     */
    public static class TextItem implements Serializable {
        private String fontName = "";
        private int textColor = 0;
        private int textAlignIndex = 1;
        private int charSpacing = 0;
        private int lineHeight = 0;
        private float marginRatio = 0f;
        private float textSize = 0f;
        private int width = 0;
        private int height = 0;
        private String text = "";
        private int angle = 0;

        public String getAllCaps() {
            return allCaps;
        }

        public void setAllCaps(String allCaps) {
            this.allCaps = allCaps;
        }

        /**
         * A String flag starting at "0" rather than a boolean; no other value is set here.
         */
        private String allCaps = "0";

        /**
         * Sets nine properties, replacing their field defaults (textAlignIndex would otherwise be
         * 1); text stays empty, angle 0 and allCaps "0" until their setters are called.
         */
        public TextItem(String fontName, int textColor, int textAlignIndex, int charSpacing, int lineHeight, float marginRatio, float textSize, int width, int height) {
            this.fontName = fontName;
            this.textColor = textColor;
            this.textAlignIndex = textAlignIndex;
            this.charSpacing = charSpacing;
            this.lineHeight = lineHeight;
            this.marginRatio = marginRatio;
            this.textSize = textSize;
            this.width = width;
            this.height = height;
        }

        public int getAngle() {
            return angle;
        }

        public int getCharSpacing() {
            return charSpacing;
        }

        public String getFontName() {
            return fontName;
        }

        public int getHeight() {
            return height;
        }

        public int getLineHeight() {
            return lineHeight;
        }

        public float getMarginRatio() {
            return marginRatio;
        }

        public String getText() {
            return text;
        }

        public int getTextAlignIndex() {
            return textAlignIndex;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Stores the value as given with no wrapping into a 0 to 359 range, so 450 stays 450.
         */
        public void setAngle(int angle) {
            this.angle = angle;
        }

        public void setCharSpacing(int charSpacing) {
            this.charSpacing = charSpacing;
        }

        public void setFontName(String fontName) {
            this.fontName = fontName;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLineHeight(int lineHeight) {
            this.lineHeight = lineHeight;
        }

        public void setMarginRatio(float marginRatio) {
            this.marginRatio = marginRatio;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextAlignIndex(int textAlignIndex) {
            this.textAlignIndex = textAlignIndex;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
