/*
 * Serializable pairing of an image Uri, a Bitmap and an image index. The three-argument
 * constructor fills them, and the no-argument one sets both references to null and the index to 0.
 */
package com.telvivo.grid.pojos;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Serializable;

public class UndoRedoImageItem implements Serializable {
    private Uri uri = null;
    private int imageIndex = 0;
    private Bitmap bitmap = null;

    /**
     * Stores the arguments as given; the Bitmap reference itself is kept, so changes to that
     * Bitmap show through this item.
     */
    public UndoRedoImageItem(Uri uri, Bitmap bitmap, int imageIndex) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.imageIndex = imageIndex;
    }

    public UndoRedoImageItem() {
        this.uri = null;
        this.bitmap = null;
        this.imageIndex = 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public Uri getUri() {
        return uri;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
