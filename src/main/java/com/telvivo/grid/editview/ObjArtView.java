/*
 * Each constructor runs initViews after the superclass constructor, so per-view setup placed in
 * initViews sees a fully constructed ObjImageView base.
 */
package com.telvivo.grid.editview;

import android.content.Context;
import android.util.AttributeSet;

public class ObjArtView extends ObjImageView {

    public ObjArtView(Context context) {
        super(context);
        initViews();
    }

    public ObjArtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ObjArtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {

    }

}
