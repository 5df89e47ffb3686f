/*
 * A floating text box that the user can drag, resize, rotate and delete inside a RelativeLayout
 * container. The constructor inflates the box's layout into itself, centers it in the container
 * and wires each handle to its own touch or click listener. Dragging on the overlay changes the
 * box's left and top margins and snaps it to the container's center lines; the zoom handle changes
 * the box's width, height and margins, and the rotate handle sets the view's rotation. All three
 * gesture listeners share the anchor, center and start fields, and each one overwrites them on its
 * own touch-down. The touch-down, tap, double-tap, edit and delete paths call getTag().toString()
 * and the listeners stored by setViewChangeListener and setEditListener, so a tag and both
 * listeners must be set before the user touches the box.
 */
package com.telvivo.grid.textart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvivo.grid.R;

/**
 * The view is its own artLayout, and it keeps the text's style values (color, gravity index,
 * spacing slider values, font) beside the text view so callers can read them back through the
 * getters.
 */
public class TextArtView extends RelativeLayout {
    /**
     * Bounds that TextViewScaleListener clamps mScaleFactor to after each pinch step.
     */
    private static final float MAX_SCALE_FACTOR =100;
    private static final float MIN_SCALE_FACTOR = 0.1f;
    Activity activity;
    public ViewChangeListener viewChangeListener;
    public EditListener editListener;
    ImageButton closeButton, rotateButton, zoomButton;
    ImageView outRing;
    public FrameLayout frameBaseline;
    ImageView overlayView;
    public RelativeLayout viewContainer;
    public View mVViewBaseLine,mHViewBaseLine;
    /**
     * Shared by the drag, resize and rotate listeners, and each one resets them on touch-down. For
     * a drag they hold the finger's offset from the box's margins; for a resize, the raw
     * touch-down point; for a rotation, the touch vector from the box center in parent
     * coordinates, with y pointing up.
     */
    int anchorX, anchorY,centerX, centerY;
    /**
     * Size and margins taken when a resize or a two-finger touch starts. ScaleListener adds its
     * deltas to these, not to the current size, so the change never builds up between move events.
     */
    int startWidth, startHeight;
    float startLeftMargin, startTopMargin,startRotation;
    RelativeLayout parentLayout,artLayout;
    public LayoutInflater mInflater;
    public AutoResizeTextView textViewArt;
    /**
     * Only stored by setFreeze and read by isFrozen in this class.
     */
    boolean frozen = false;

    long delayMillis=500;
    long lastEventTime=0;
    private int mIndex = 0;
    private int textColor=0;
    /**
     * 0 is start, 1 is center and 2 is end; see setTextGravityIndex.
     */
    private int textGravityIndex =1;
    private int bottomHeight=0;
    private int latterSpacing=0;
    private int lineSpacing =0;
    private String fontName="";
    private Typeface typeface =null;
    /**
     * setFontSelectionIndex replaces this array with the caller's reference, and the getter hands
     * that same array back.
     */
    private int[] fontSelectionIndex=new int[2];
    private GestureDetector mTapDetector;
    /**
     * Starts at MIN_SCALE_FACTOR and only changes inside TextViewScaleListener.onScale.
     */
    private float mScaleFactor = .1f;

    int[] screenSize;
    private boolean mFullZoom  = false;
    /**
     * Last size passed to the constructor or to setTextSize.
     */
    private float mOriginalFontSize;



    /**
     * onScale multiplies the running factor by each step's incremental factor, then clamps it. For
     * example, 0.1 times 0.5 is 0.05, which is clamped back up to 0.1.
     */
    private class TextViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Don't let the object get too small or too large.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(MIN_SCALE_FACTOR, Math.min(mScaleFactor, MAX_SCALE_FACTOR));

            textViewArt.invalidate();
            return true;
        }
    }

    private ScaleGestureDetector mScaleDetector;

    /**
     * startAtView must be a RelativeLayout, because it is cast and kept as viewContainer. Its
     * width and height are read right away, so it should already be measured; with zero size the
     * margins become -w/2 and -h/2. For example, a 1080x1920 container and a 600x300 box give a
     * left margin of 240 and a top margin of 810.
     */
    public TextArtView(Activity context, View startAtView, int startAtViewIndex, View vBaseLine, View hBaseLine, int w, int h, float fontSize,int actionBarHeight) {
        super(context);
        activity = context;
        viewContainer = (RelativeLayout) startAtView;
        mVViewBaseLine=vBaseLine;
        mHViewBaseLine=hBaseLine;
        mIndex = startAtViewIndex;
        bottomHeight=actionBarHeight;
        screenSize = getScreenSizeInPixels();
        artLayout = this;
        anchorX = startAtView.getWidth() / 2;
        anchorY = startAtView.getHeight() / 2;
        centerX = startAtView.getWidth() / 2;
        centerY = startAtView.getHeight() / 2;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children are added to this view and the returned
        // view is this view, so view.findViewById and findViewById search the same tree.
        View view = mInflater.inflate(R.layout.textart, this, true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.leftMargin = startAtView.getWidth() / 2 - lp.width / 2;
        lp.topMargin = startAtView.getHeight() / 2 - lp.height / 2;
        artLayout.setLayoutParams(lp);
        // The view has no parent yet when it is constructed, which is why every listener reads
        // getParent() again on each event.
        parentLayout = ((RelativeLayout) getParent());
        textViewArt=(AutoResizeTextView)findViewById(R.id.textviewart);
        textViewArt.setText(R.string.app_name);
        textViewArt.setGravity(Gravity.CENTER);
        textGravityIndex =1;
        textViewArt.enableSizeCache(false);
        textViewArt.setCursorVisible(false);
        mOriginalFontSize =fontSize;
        textViewArt.setTextSize(fontSize);
        textViewArt.setTextColor(Color.BLACK);
        textColor=Color.BLACK;
        textViewArt.setMinTextSize(12);
        closeButton = (ImageButton) view.findViewById(R.id.close);
        rotateButton = (ImageButton) view.findViewById(R.id.rotate);
        zoomButton = (ImageButton) view.findViewById(R.id.zoom);
        outRing = (ImageView) view.findViewById(R.id.outring);
        frameBaseline=view.findViewById(R.id.frame_baseline);
        frameBaseline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        zoomButton.setOnTouchListener(new ScaleListener());
        rotateButton.setOnTouchListener(new RotationListener());
        closeButton.setOnClickListener(new DeleteListener());
        overlayView = (ImageView) view.findViewById(R.id.clipart_overlay);
        overlayView.setVisibility(VISIBLE);
        overlayView.setOnTouchListener(new OverlayTouchListener());
        // The detector's only job is to run TextViewScaleListener, which updates mScaleFactor.
        mScaleDetector = new ScaleGestureDetector(getContext(), new TextViewScaleListener());
        editButton = (ImageButton) view.findViewById(R.id.image_edit);
        // Does what a double tap on the overlay does. It marks the text as selected, then passes
        // the tag string to editListener.
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextFocus(true);
                editListener.onClick(TextArtView.this,getTag().toString());
            }
        });
    }

    /**
     * Selected and clickable are always switched together, so the text view is interactive only
     * while it is selected.
     */
    public void changeTextFocus(boolean hasFocus){
        textViewArt.setSelected(hasFocus);
        textViewArt.setClickable(hasFocus);
    }

    /**
     * Hides the handles but not overlayView, so the box can still be dragged and tapped. A
     * touch-down or a confirmed single tap on the overlay calls visibleAll and brings the handles
     * back.
     */
    public void disableAll(){
        closeButton.setVisibility(GONE);
        rotateButton.setVisibility(GONE);
        zoomButton.setVisibility(GONE);
        outRing.setVisibility(GONE);
        editButton.setVisibility(GONE);
    }


    public String getFontName() {
        return fontName;
    }

    public int[] getFontSelectionIndex() {
        return fontSelectionIndex;
    }

    public int getLatterSpacing() {
        return latterSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public TextPaint getPaint(){
       return textViewArt.getPaint();
    }

    /**
     * Returns {width, height} in pixels for the activity's default display.
     */
    public int[] getScreenSizeInPixels() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int[] size = new int[2];
        size[0] = displaymetrics.widthPixels;
        size[1] = displaymetrics.heightPixels;
        return size;
    }

    public String getText(){
        return textViewArt.getText().toString();
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextGravityIndex() {
        return textGravityIndex;
    }


    public float getTextSize() {
        return textViewArt.getTextSize();
    }

    public Typeface getTypeFace() {
        return typeface;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Clears the typeface to normal before applying the new one, and keeps the typeface so
     * getTypeFace can return it. reAdjust runs last so the text is sized again with the new
     * metrics.
     */
    public void setFont(Typeface typeface) {
        this.typeface = typeface;
        textViewArt.setTypeface(null,Typeface.NORMAL);
        textViewArt.setTypeface(typeface);
        textViewArt.reAdjust();
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSelectionIndex(int[] fontSelectionIndex) {
        this.fontSelectionIndex = fontSelectionIndex;
    }

    public void setFreeze(boolean freeze){
        frozen=freeze;
    }

    /**
     * Sets a vertical top-to-bottom gradient over the text view's current height on the shared
     * paint. The height is 0 before layout. textColor is not changed here, so getTextColor still
     * returns the last solid color.
     */
    public void setGradient(int startColor,int endColor) {
        TextPaint textPaint = textViewArt.getPaint();
        float gradientHeightPart = textViewArt.getHeight();
        Shader shader = new LinearGradient(0, 0, 0, gradientHeightPart,
                new int[] {startColor ,endColor},
                new float[] {0.0f,1.0f},
                Shader.TileMode.CLAMP);
        textPaint.setShader(shader);
    }

    /**
     * Keeps the raw slider value for getLatterSpacing. A negative value tightens the text: -10
     * gives -0.5em, or text scale X 0.5 before Lollipop.
     */
    public void setLatterSpacing(int value) {
        latterSpacing = value;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            // Slider values are divided by 20, so 10 gives 0.5em letter spacing. Before Lollipop,
            // text scale X is used instead, from 1 (plain width) at 0, so 10 gives 1.5.
            textViewArt.setLetterSpacing(((float)latterSpacing/20));
        } else {
            textViewArt.setTextScaleX(1 + ((float)latterSpacing/20));
        }
        textViewArt.reAdjust();
    }
    /**
     * Maps a slider value to a line-height multiplier, while the added spacing stays 1.0 px. For 0
     * to 10 the multiplier is 1 + value/10, so 5 gives 1.5. -1 gives 0.9 and the listed cases from
     * -3 to -10 give 0.8 down to 0.1. Any value with no case, including values outside that range,
     * falls to 1.0.
     */
    public void setLineSpacing(int value) {
        lineSpacing = value;
        // Switches on the decimal string form of the int, so each case label must match
        // String.valueOf exactly, including the minus sign.
        switch (String.valueOf(lineSpacing)){
            case "0":
                textViewArt.setLineSpacing(1.0f, 1);
                break;
            case "1":
                textViewArt.setLineSpacing(1.0f, 1.1f);
                break;
            case "2":
                textViewArt.setLineSpacing(1.0f, 1.2f);
                break;
            case "3":
                textViewArt.setLineSpacing(1.0f, 1.3f);
                break;
            case "4":
                textViewArt.setLineSpacing(1.0f, 1.4f);
                break;
            case "5":
                textViewArt.setLineSpacing(1.0f, 1.5f);
                break;
            case "6":
                textViewArt.setLineSpacing(1.0f, 1.6f);
                break;
            case "7":
                textViewArt.setLineSpacing(1.0f, 1.7f);
                break;
            case "8":
                textViewArt.setLineSpacing(1.0f, 1.8f);
                break;
            case "9":
                textViewArt.setLineSpacing(1.0f, 1.9f);
                break;
            case "10":
                textViewArt.setLineSpacing(1.0f, 2.0f);
                break;
            case "-1":
                textViewArt.setLineSpacing(1.0f, .9f);
                break;
            case "-3":
                textViewArt.setLineSpacing(1.0f, .8f);
                break;
            case "-4":
                textViewArt.setLineSpacing(1.0f, .7f);
                break;
            case "-5":
                textViewArt.setLineSpacing(1.0f, .6f);
                break;
            case "-6":
                textViewArt.setLineSpacing(1.0f, .5f);
                break;
            case "-7":
                textViewArt.setLineSpacing(1.0f, .4f);
                break;
            case "-8":
                textViewArt.setLineSpacing(1.0f, .3f);
                break;
            case "-9":
                textViewArt.setLineSpacing(1.0f, .2f);
                break;
            case "-10":
                textViewArt.setLineSpacing(1.0f, .1f);
                break;
            default:
                textViewArt.setLineSpacing(1.0f, 1);
                break;
        }
        textViewArt.reAdjust();
    }

    public void setShadowColor(int shadowColor) {
    }

    public void setStorkeColor(int storkeColor) {
    }

    public void setText(String text){
        textViewArt.setText(text);
    }

    public void setTextColor(int color) {
        textColor = color;
        textViewArt.setTextColor(textColor);
        textViewArt.reAdjust();
    }

    /**
     * An index other than 0, 1 or 2 is still stored but leaves the gravity as it was. Both the
     * horizontal choices center the text vertically.
     */
    public void setTextGravityIndex(int switchType) {
        textGravityIndex = switchType;
        switch (textGravityIndex){
            case 0:
                textViewArt.setGravity(Gravity.START| Gravity.CENTER_VERTICAL);
                break;
            case 1:
                textViewArt.setGravity(Gravity.CENTER);
                break;
            case 2:
                textViewArt.setGravity(Gravity.END| Gravity.CENTER_VERTICAL);
                break;
        }
        
    }

    /**
     * Sets any raw gravity without changing textGravityIndex, so getTextGravityIndex can then
     * report a value that no longer matches the view.
     */
    public void setTextGrevity(int gravity){
        textViewArt.setGravity(gravity);
    }

    /**
     * Also records the size as mOriginalFontSize. No reAdjust is called here.
     */
    public void setTextSize(float textSize) {
        mOriginalFontSize =textSize;
        textViewArt.setTextSize(textSize);
    }

    public void setViewChangeListener(ViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    /**
     * Centers the box horizontally on v and puts its vertical center at half of v's height scaled
     * by s. For example, v of 1080x1600, s of 0.5 and a 400x200 box give a center Y of 400, a left
     * margin of 340 and a top margin of 300.
     */
    public void updateLayoutParams(View v, float s, int w, int h) {
        anchorX = v.getWidth()/2;
        anchorY = (int) ((v.getHeight()/2)*s);
        centerX = v.getWidth()/2;
        centerY = (int) ((v.getHeight()/2)*s);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.leftMargin = v.getWidth()/2 - lp.width/2;
        lp.topMargin = (int) ((v.getHeight()/2)*s) - lp.height/2;
        artLayout.setLayoutParams(lp);
        parentLayout = ((RelativeLayout) getParent());
    }

    public void visibleAll(){
        closeButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        zoomButton.setVisibility(VISIBLE);
        outRing.setVisibility(VISIBLE);
        editButton.setVisibility(VISIBLE);
    }

    ImageButton editButton;

    /**
     * position is always the box's tag as a string. xPos and yPos are raw screen coordinates, and
     * clicked is true only for a confirmed single tap.
     */
    public interface ViewChangeListener {
        void onViewDeleted(View v,String position);
        void onViewChanged(View v,String position, float xPos, float yPos, boolean clicked);
    }

    public interface EditListener {
        void onClick(View v,String position);
    }

    /**
     * Handles drags on the overlay, which covers the box. It moves the box by changing its
     * margins, shows the center guide lines while the box is aligned with the container's center,
     * and passes each event on to a tap detector.
     */
    class OverlayTouchListener implements OnTouchListener {

        private final GestureDetector gestureDetector;

        private static final int NONE = 0;
        private static final int DRAG = 1;
        private static final int ZOOM = 2;

        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        private int mode = NONE;

        private PointF start = new PointF();
        private PointF mid = new PointF();

        private float oldDist = 1f;
        private float newDist = 1f;
        private float dist = 0f;
        private float newRot = 0f;
        private float[] lastEvent = null;
        private int pivotX = 0;
        private int pivotY = 0;
        private float baseX1 = 0f;
        private float baseY1 = 0f;
        private float baseX2 = 0f;
        private float baseY2 = 0f;

        /**
         * snapped* is true while the box sits on a center line. lastSnap* holds the raw finger
         * position where the current snap began, and 0 means no snap point has been taken yet.
         */
        boolean snappedX=false,snappedY=false;
        int lastSnapX=0, lastSnapY=0, rawX=0,rawY=0;

        OverlayTouchListener() {
            gestureDetector = new GestureDetector(activity, new ClickGesture());
        }

        /**
         * Changes the box's existing LayoutParams object directly and calls setLayoutParams on it
         * at the end of ACTION_MOVE so the new margins take effect.
         */
        public boolean onTouch(View v, MotionEvent event) {
            parentLayout = ((RelativeLayout) getParent());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) artLayout.getLayoutParams();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The anchor is the finger's offset from the box's margins. For example, a
                    // touch at raw X 500 with left margin 300 gives anchorX 200, and moving to 560
                    // later sets the left margin to 360. Raw and parent coordinates are mixed, but
                    // the offset between them cancels out.
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    this.snappedX=false;
                    this.snappedY=false;
                    this.lastSnapX=0;
                    this.lastSnapY=0;
                    parentLayout = ((RelativeLayout) getParent());
                    // Every touch-down reports the box to the listener with clicked false, shows
                    // the handles and raises the box above its siblings before the drag starts.
                    artLayout.performClick();

                    viewChangeListener.onViewChanged(TextArtView.this,getTag().toString(),this.rawX,this.rawY,false);
                    visibleAll();
                    artLayout.bringToFront();
                    anchorX = rawX - lp.leftMargin;
                    anchorY = rawY - lp.topMargin;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Moves follow the first pointer's raw position, so the anchor is re-based on it.
                    anchorX = (int) (event.getRawX() - lp.leftMargin);
                    anchorY = (int) (event.getRawY() - lp.topMargin);
                    // Records the same start values as the resize handle's touch-down.
                    startWidth = artLayout.getWidth();
                    startHeight = artLayout.getHeight();
                    artLayout.getLocationOnScreen(new int[2]);
                    startLeftMargin = lp.leftMargin;
                    startTopMargin = lp.topMargin;
                    // Start for rotation
                    baseX1 = event.getX(0);
                    baseY1 = event.getY(0);
                    baseX2 = event.getX(1);
                    baseY2 = event.getY(1);
                    oldDist = spacing(event);
                    // Only a finger spacing over 50 px sets ZOOM mode; for example, fingers 30 and
                    // 40 px apart on each axis are exactly 50 px apart and stay out of it.
                    if (oldDist > 50f){
                        mode = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // The new left margin has to be above minus a third of the box width, below
                    // the parent width minus a sixth of the box width, and below the container
                    // width minus 150. For example, with a 600 px box in a 1080 px parent, margins
                    // between -200 and 980 pass the first two checks.
                    if (rawX - anchorX > -(artLayout.getWidth() * 2 / 6)) {
                        if (rawX - anchorX < parentLayout.getWidth() - artLayout.getWidth() / 6) {
                            // While the box is snapped, finger moves of up to 3 px from the snap
                            // point keep the margin still and just move the anchor with the
                            // finger. Once the finger goes more than 3 px away, the snap is
                            // released and the margin follows the finger again from the moved
                            // anchor, so the box does not jump.
                            if(snappedX) {

                                if(Math.abs(lastSnapX - rawX)>3) {
                                    this.snappedX=false;
                                    lastSnapX=0;
                                    if (rawX - anchorX < viewContainer.getWidth() - 150) {
                                        lp.leftMargin = rawX - anchorX;
                                    }
                                }else{
                                    anchorX = rawX - lp.leftMargin;
                                }
                            }else{
                                if (rawX - anchorX < viewContainer.getWidth() - 150) {
                                    lp.leftMargin = rawX - anchorX;
                                }
                            }
                        }
                    }
                    // The same rule as for X, but the lower limit is the container height minus
                    // 70.
                    if (rawY - anchorY > -(artLayout.getHeight() * 2 / 6)) {
                        if (rawY - anchorY < parentLayout.getHeight() - artLayout.getHeight() / 6) {
                            if(snappedY) {

                                if(Math.abs(lastSnapY - rawY)>3) {
                                    this.snappedY=false;
                                    lastSnapY=0;
                                    if (rawY - anchorY < viewContainer.getHeight() - 70) {
                                        lp.topMargin = rawY - anchorY;
                                    }
                                }else{
                                    anchorY = rawY - lp.topMargin;
                                }
                            }else{
                                if (rawY - anchorY < viewContainer.getHeight() - 70) {
                                    lp.topMargin = rawY - anchorY;
                                }
                            }
                        }
                    }
                    lp.rightMargin=-500;
                    lp.bottomMargin = -50;
                    
                    int centerViewX = viewContainer.getWidth() / 2;
                    // getX() still gives the position from the last layout pass, not the margin
                    // just computed, so the snap uses the box's previous position. For example,
                    // with a 1080 px container and a 400 px box, it snaps when getX() is between
                    // 333 and 339.
                    if ((getX()+4 +  getWidth() / 2) >= (centerViewX -3) && (getX() + 4 + getWidth() / 2) <= (centerViewX + 3)) {
                        mVViewBaseLine.setVisibility(View.VISIBLE);
                        this.snappedX=true;
                        // lastSnapX is 0 only on the first snapped move after touch-down or a
                        // release, so the anchor is re-based, the snap point is taken and the
                        // short pause runs once per snap rather than on every move event.
                        if(lastSnapX<=0) {
                            anchorX = rawX - lp.leftMargin;
                            lastSnapX=rawX;
                            try {
                                Thread.sleep(50);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Leaving the center window hides the guide and clears snappedX, but
                        // lastSnapX keeps its value until it is cleared by a release past 3 px or
                        // by ACTION_UP.
                        mVViewBaseLine.setVisibility(View.GONE);
                        this.snappedX=false;
                    }


                    int centerViewY = viewContainer.getHeight() / 2;

                    if ( (getY()+4 +  getHeight() / 2) >= (centerViewY-3) && (getY()+4 +  getHeight() / 2) <= (centerViewY+3) ) {
                        mHViewBaseLine.setVisibility(View.VISIBLE);
                        this.snappedY=true;
                        if(lastSnapY<=0) {
                            anchorY = rawY - lp.topMargin;
                            lastSnapY=rawY;
                            try {
                                Thread.sleep(50);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        mHViewBaseLine.setVisibility(View.GONE);
                        this.snappedY=false;
                    }
                    artLayout.setLayoutParams(lp);
                    break;
                // Lifting the last finger hides both guides and clears all snap state, so the next
                // drag starts unsnapped.
                case MotionEvent.ACTION_UP:
                    mVViewBaseLine.setVisibility(View.GONE);
                    mHViewBaseLine.setVisibility(View.GONE);
                    this.snappedX=false;
                    this.snappedY=false;
                    this.lastSnapY=0;
                    this.lastSnapX=0;
                    break;
                // The anchor is set again from this event so that the finger still down can keep
                // dragging from the box's current margins.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    newDist = 1f;
                    oldDist = 1f;
                    lastEvent = null;
                    anchorX = (int) (event.getRawX() - lp.leftMargin);
                    anchorY = (int) (event.getRawY() - lp.topMargin);
                    break;
            }
            artLayout.invalidate();
            // The drag handling has already run, and the tap detector's result is what this method
            // returns.
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Scales the box about the given pivot, in the box's own coordinates, using view scale
         * rather than layout size.
         */
        public void zoom(Float xs, Float ys, PointF xy) {
            artLayout.setPivotX(xy.x);
            artLayout.setPivotY(xy.y);
            artLayout.setScaleX(xs);
            artLayout.setScaleY(ys);
        }

        /**
         * The distance between the first two pointers in view coordinates. For example, pointers
         * at (0,0) and (30,40) give 50.
         */
        private float spacing(MotionEvent event) {

            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * The angle, in degrees from -180 to 180, of the line from the second pointer to the
         * first.
         */
        private float rotation(MotionEvent event) {

            double delta_x = (event.getX(0) - event.getX(1));
            double delta_y = (event.getY(0) - event.getY(1));
            double radians = Math.atan2(delta_y, delta_x);
            return (float) Math.toDegrees(radians);
        }

        /**
         * A double tap does the same as the edit button. A confirmed single tap reports the box
         * with clicked true and shows the handles again.
         */
        class ClickGesture extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                changeTextFocus(true);
                editListener.onClick(TextArtView.this,getTag().toString());
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                viewChangeListener.onViewChanged(TextArtView.this,getTag().toString(),e.getRawX(),e.getRawY(),true);
                visibleAll();
                return true;
            }

        }

        ScaleListener scaleListener=new ScaleListener();
    }

		/**
		 * Resizes the box from the zoom handle, keeping its center fixed. The drag is projected
		 * onto the box's rotated axes. Each axis grows by twice the projected delta while its
		 * margin moves back by one delta. For example, at rotation 0 a 50 px drag to the right
		 * adds 100 to the width and moves the left margin 50 to the left.
		 */
		class ScaleListener implements OnTouchListener {
        @SuppressLint("NewApi")
		@Override
        public boolean onTouch(View v, MotionEvent event) {
            int x_cord = (int) event.getRawX();
            int y_cord = (int) event.getRawY();
            parentLayout = ((RelativeLayout) getParent());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) artLayout.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    anchorX = x_cord;
                    anchorY = y_cord;
                    startWidth = artLayout.getWidth();
                    startHeight = artLayout.getHeight();
                    artLayout.getLocationOnScreen(new int[2]);
                    startLeftMargin = lp.leftMargin;
                    startTopMargin = lp.topMargin;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The drag's angle on screen. Subtracting getRotation() below moves it into
                    // the box's frame. At rotation 90, that same rightward drag gives dxr 0 and
                    // dyr -50, so the height shrinks by 100 instead.
                    float angle = (float) Math.toDegrees(Math.atan2(y_cord - anchorY, x_cord - anchorX));
                    if (angle < 0 ){
                        angle =  angle+360;
                    }
                    Log.d("rot", "BA: " + getRotation() + " CA:" + angle);
                    int dx = x_cord - anchorX;
                    int dy = y_cord - anchorY;
                    int dxr = (int) (Math.sqrt((dx * dx) + (dy * dy)) * Math.cos(Math.toRadians(angle-getRotation())));
                    int dyr = (int) (Math.sqrt((dx * dx) + (dy * dy)) * Math.sin(Math.toRadians(angle-getRotation())));
                    int w = startWidth + (dxr * 2);
                    int h = startHeight + (dyr * 2);

                    Log.d("TestData","ScaleGesture : "+angle+", "+dxr+", "+dyr+", "+w+", "+h+", "+startLeftMargin+", "+startTopMargin);
                    // The width changes only if the new width is more than 100 px, at most 1.5
                    // times the parent width, and the text size is at least 10. The height uses
                    // its own limits, so one axis can change while the other stays as it is.
                    if (w <= parentLayout.getWidth() + parentLayout.getWidth()/2 && textViewArt.getTextSize() >= 10&&w>100) {
                            lp.width = w;
                        	lp.leftMargin = (int) (startLeftMargin - dxr);
                    }

                    if (h <= parentLayout.getHeight() + parentLayout.getHeight()/2 && textViewArt.getTextSize() >= 10 && h>90) {
                        lp.height = h;
			        	lp.topMargin = (int) (startTopMargin - dyr);
                    }
                    artLayout.setLayoutParams(lp);
                    break;
                }
            }
            artLayout.invalidate();
            return false;
        }
    }

    /**
     * Rotates the box about its layout center as the rotate handle is dragged. The y axis is
     * flipped so that atan2 angles grow counterclockwise. The change is the start angle minus the
     * current angle, so a clockwise drag gives a positive change, which is the direction
     * setRotation uses.
     */
    class RotationListener implements OnTouchListener {
        boolean active = false;
        int[] screenLocation = new int[2];
        int touchX = 0, touchY = 0, savedX = 0, savedY = 0;

        @SuppressLint("NewApi")
        public boolean onTouch(View v, MotionEvent event) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) artLayout.getLayoutParams();
            parentLayout = ((RelativeLayout) getParent());
            parentLayout.getLocationOnScreen(screenLocation);
            touchX = (int) event.getRawX() - screenLocation[0];
            touchY = (int) event.getRawY() - screenLocation[1];
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {  // Remember the start rotation and the touch offset from the center.
                    active = false;
                    savedX = 0;
                    savedY = 0;
                    startRotation = artLayout.getRotation();
                    // The center is worked out from the unrotated layout box, which matches the
                    // default rotation pivot at the view's center.
                    centerX = lp.leftMargin + getWidth() / 2;
                    centerY = lp.topMargin + getHeight() / 2;
                    anchorX = touchX - centerX;
                    anchorY = centerY - touchY;
                    break;
                }
                case MotionEvent.ACTION_UP: {  // We are finished rotating. Disable rotation.
                    frameBaseline.setVisibility(View.GONE);
                    active = false;
                    savedX = 0;
                    savedY = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE: { //Rotate the image.
                    int dx = touchX - centerX;
                    int dy = centerY - touchY;
                    // compute angle change amount
                    int angle = (int) (Math.toDegrees(Math.atan2(anchorY, anchorX)) - Math.toDegrees(Math.atan2(dy, dx)));
                    // Make sure that the angle of the layout sits on the Range(0-360).
                    if (angle < 0) {
                        angle = angle + 360;
                    }
                    // Set the rotation angle to the new one.
                    artLayout.setRotation((startRotation+angle) % 360);
                    // The guide frame is shown only at exact right angles. Because the change is a
                    // whole number, starting from 0 and dragging exactly a quarter turn lands on
                    // 90.
                    if(artLayout.getRotation()!=0 && artLayout.getRotation()!=90 && artLayout.getRotation()!=180 && artLayout.getRotation()!=270 && artLayout.getRotation()!=360){
                        frameBaseline.setVisibility(View.GONE);
                    }else{
                        frameBaseline.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            artLayout.invalidate();
            artLayout.setEnabled(true);
            // Returning true keeps the handle receiving the move and up events of the gesture it
            // started.
            return true;
        }
    }


    /**
     * Notifies the listener before the box is taken out, so the callback still gets the box while
     * it is in its parent.
     */
    class DeleteListener implements OnClickListener {

		@Override
        public void onClick(View v) {
            parentLayout = ((RelativeLayout) getParent());
            parentLayout.performClick();
            viewChangeListener.onViewDeleted(TextArtView.this,getTag().toString());
            parentLayout.removeView(artLayout);
        }
    }

}
