/*
 * Implements an on-screen box that can be dragged, resized and rotated, kept inside a
 * RelativeLayout container and placed only through its RelativeLayout margins. Dragging the inner
 * image sets leftMargin and topMargin to the raw touch position minus a stored anchor, and shows
 * guide views and briefly holds the box when its centre reaches the container's centre. The zoom
 * handle grows width and height symmetrically about the centre, and the rotate handle turns the
 * box by the angle swept around its centre. The three touch listeners share anchorX/anchorY,
 * centerX/centerY and the start* fields, and each listener sets the ones it uses on its own
 * ACTION_DOWN, so its MOVE handling relies on that DOWN having run first. Touches and deletion are
 * reported through ViewChangeListener, which is called without a null check, so it and the view's
 * tag must be set before the user interacts.
 */
package com.telvivo.grid.textart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvivo.grid.R;
import com.telvivo.grid.utils.Utils;

/**
 * The layout itself is the item being moved: itemView is this, so margin and rotation changes
 * apply to the whole box, handles included.
 */
public class StorkeArtView extends RelativeLayout {

    public FrameLayout frameBaseline;
    /**
     * Meaning depends on the active listener: the drag listener stores raw touch minus margin, the
     * rotate listener stores the down vector from the centre (y flipped), and the scale listener
     * stores the raw down point.
     */
    int anchorX;
    int anchorY;
    Activity activity;
    /**
     * Box centre in parent coordinates, set by the rotate listener's ACTION_DOWN from margins plus
     * half size; starts at the container centre.
     */
    int centerX;
    int centerY;
    ImageButton closeButton;
    public RelativeLayout viewContainer;
    public View mHViewBaseLine;
    RelativeLayout itemView;
    public LayoutInflater mInflater;
    public View mVViewBaseLine;
    RelativeLayout parentLayout;
    ImageButton rotateButton;
    int[] screenSizeInPixels;
    /**
     * Size and margins captured at gesture start so each MOVE is computed from the same baseline
     * rather than compounding.
     */
    int startHeight;
    float startLeftMargin;
    float startRotation;
    float startTopMargin;
    int startWidth;
    public ViewChangeListener viewChangeListener;
    ImageButton zoomButton;
    private int bgColor = Color.BLACK;
    private int strokeColor = Color.BLACK;
    ImageView frameImage;
    boolean isSelected = false;

    /**
     * onViewChanged arrives with confirmed false on touch-down and true on a confirmed single tap;
     * onViewDeleted arrives while the view is still attached.
     */
    public interface ViewChangeListener {
        void onViewChanged(View view, String tag, float rawX, float rawY, boolean confirmed);

        void onViewDeleted(View view, String tag);
    }


    /**
     * Hides the three handles; visibleAll brings them back and is called on every touch-down and
     * confirmed tap on the image.
     */
    public void disableAll() {
        this.closeButton.setVisibility(GONE);
        this.rotateButton.setVisibility(View.GONE);
        this.zoomButton.setVisibility(View.GONE);
    }
    
    public void visibleAll() {
        this.closeButton.setVisibility(View.VISIBLE);
        this.rotateButton.setVisibility(View.VISIBLE);
        this.zoomButton.setVisibility(View.VISIBLE);
    }

    /**
     * The container must be a RelativeLayout because of the cast, and the initial anchors and
     * centre read its current size, which is 0 if it has not been laid out yet. getParent() is
     * still null during construction, so every listener re-reads the parent when it fires.
     */
    public StorkeArtView(Activity activity, View container, View vBaseLine, View hBaseLine, int width, int height) {
        super(activity);
        this.activity = activity;
        this.viewContainer = (RelativeLayout) container;
        this.mVViewBaseLine = vBaseLine;
        this.mHViewBaseLine = hBaseLine;
        this.screenSizeInPixels = getScreenSizeInPixels();
        this.itemView = this;
        this.anchorX = container.getWidth() / 2;
        this.anchorY = container.getHeight() / 2;
        this.centerX = container.getWidth() / 2;
        this.centerY = container.getHeight() / 2;
        this.mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls below find the handles and image.
        this.mInflater.inflate(R.layout.viewart, this, true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        this.itemView.setLayoutParams(layoutParams);
        this.parentLayout = (RelativeLayout) getParent();
        this.closeButton = (ImageButton) findViewById(R.id.close);
        this.rotateButton = (ImageButton) findViewById(R.id.rotate);
        this.zoomButton = (ImageButton) findViewById(R.id.zoom);
        this.frameBaseline = (FrameLayout) findViewById(R.id.frame_baseline);
        this.frameBaseline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.zoomButton.setOnTouchListener(new ScaleListener());
        this.rotateButton.setOnTouchListener(new RotationListener());
        this.closeButton.setOnClickListener(new DeleteListener());
        frameImage = (ImageView) findViewById(R.id.frameView);
        frameImage.setOnTouchListener(new OverlayTouchListener());
        frameImage.setBackgroundResource(Utils.getClickableBG(getContext()));
    }

    /**
     * Reads the default display's metrics and returns them as {widthPixels, heightPixels}.
     */
    public int[] getScreenSizeInPixels() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    /**
     * Sets a plain colour first; on Lollipop and later that same ColorDrawable, read back with
     * getDrawable, becomes the content of a RippleDrawable with no mask, so the colour shows with
     * a touch ripple on top.
     */
    public void setBgColor(int color) {
        this.bgColor = color;
        this.frameImage.setImageDrawable(new ColorDrawable(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameImage.setImageDrawable(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), frameImage.getDrawable(), null));
        }
    }

    /**
     * Colours the inner image's background rather than this layout, and leaves bgColor as it was.
     */
    @Override
    public void setBackgroundColor(int color) {
        frameImage.setBackgroundColor(color);
    }


    public int getBgColor() {
        return this.bgColor;
    }


    public void setViewChangeListener(ViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    /**
     * Order matters: the parent gets its click first, then the listener is told while the view is
     * still attached, then the view is removed.
     */
    class DeleteListener implements View.OnClickListener {
        public void onClick(View view) {
            parentLayout = (RelativeLayout) getParent();
            parentLayout.performClick();
            viewChangeListener.onViewDeleted(StorkeArtView.this, getTag().toString());
            parentLayout.removeView(itemView);
        }
    }

    /**
     * Moves the box by dragging the inner image and snaps its centre to the container's centre
     * lines. horizontalSnapped and lastSnapX govern the x axis and the vertical guide; the Y pair
     * governs the y axis and the horizontal guide. A lastSnap value of 0 means no snap is
     * recorded.
     */
    class OverlayTouchListener implements OnTouchListener {
        private static final int DRAG = 1;
        private static final int NONE = 0;
        private static final int ZOOM = 2;
        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        private int mode = NONE;
        private PointF start = new PointF();
        private PointF mid = new PointF();
        private float oldDist = 1.0f;
        private float newDist = 1.0f;
        private float rotationStep = 0.0f;
        private float newRot = 0.0f;
        private float[] lastEvent = null;
        private int pivotX = 0;
        private int pivotY = 0;

        private float baseX1 = 0.0f;
        private float baseY1 = 0.0f;
        private float baseX2 = 0.0f;
        private float baseY2 = 0.0f;
        boolean horizontalSnapped = false;
        boolean verticalSnapped = false;
        int lastSnapX = 0;
        int lastSnapY = 0;
        ScaleListener scaleListener = new ScaleListener();

        int lastRawX = 0;
        int lastRawY = 0;


        /**
         * Reports the tap as confirmed with its raw screen position and shows the handles; this
         * fires only once the detector rules out a double tap.
         */
        class ClickGesture extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                viewChangeListener.onViewChanged(StorkeArtView.this, getTag().toString(), motionEvent.getRawX(), motionEvent.getRawY(), true);
                visibleAll();
                return true;
            }
        }

        /**
         * Receives every event, because onTouch returns whatever the detector returns.
         */
        final GestureDetector gestureDetector = new GestureDetector(activity, new ClickGesture());

        /**
         * Distance between pointers 0 and 1, so at least two pointers must be down; for (0,0) and
         * (30,40) it gives 50.
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt((x * x) + (y * y));
        }


        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            parentLayout = (RelativeLayout) getParent();
            // These params are changed in place and reapplied on MOVE, so margins persist between
            // events.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
            // Masking removes the pointer-index bits, so secondary pointer down and up events
            // match their cases.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Moves follow the first finger's raw position, so the anchor is its raw
                    // position minus the margins, as on touch-down.
                    anchorX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
                    anchorY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
                    startWidth = itemView.getWidth();
                    startHeight = itemView.getHeight();
                    itemView.getLocationOnScreen(new int[2]);
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    baseX1 = motionEvent.getX(0);
                    baseY1 = motionEvent.getY(0);
                    baseX2 = motionEvent.getX(1);
                    baseY2 = motionEvent.getY(1);
                    // Fingers closer than 50 px leave mode unchanged.
                    oldDist = spacing(motionEvent);
                    if (oldDist > 50.0f) {
                        mode = ZOOM;
                        break;
                    }
                    break;
                // Hides both guides and clears snap state so the next drag starts unsnapped.
                case MotionEvent.ACTION_UP:
                    mVViewBaseLine.setVisibility(View.GONE);
                    mHViewBaseLine.setVisibility(View.GONE);
                    horizontalSnapped = false;
                    verticalSnapped = false;
                    lastSnapX = 0;
                    lastSnapY = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    mode = NONE;
                    newDist = 1.0f;
                    oldDist = 1.0f;
                    lastEvent = null;
                    // Re-anchors from the current raw position and margins, so the first move
                    // after a finger lifts continues from where the box is.
                    anchorX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
                    anchorY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
                    break;
                case MotionEvent.ACTION_MOVE:
                    lastRawX = (int) motionEvent.getRawX();
                    lastRawY = (int) motionEvent.getRawY();
                    // The new margin must lie between -(2w/6) and parentWidth - w/6; with w=300
                    // and parent 1080, integer maths gives a range above -100 and below 1030.
                    if (((lastRawX - anchorX) > (-(itemView.getWidth() * 2) / 6)) && ((lastRawX - anchorX) < (parentLayout.getWidth() - itemView.getWidth() / 6))) {
                        // While snapped, the anchor tracks the finger so the margin stays put;
                        // once the finger is more than 3 px from lastSnapX the snap releases and
                        // the margin follows again. Snapped at raw 540, a finger at 542 stays
                        // held, at 544 it moves.
                        if (horizontalSnapped) {
                            if (Math.abs(lastSnapX - lastRawX) > 3) {
                                horizontalSnapped = false;
                                lastSnapX = 0;
                                // A further cap keeps the left margin under containerWidth - 150,
                                // so at least that much of the box's start stays inside.
                                if ((lastRawX - anchorX) < (viewContainer.getWidth() - 150)) {
                                    layoutParams.leftMargin = (lastRawX - anchorX);
                                }
                            } else {
                                anchorX = lastRawX - layoutParams.leftMargin;
                            }

                        } else {
                            if ((lastRawX - anchorX) < (viewContainer.getWidth() - 150)) {
                                layoutParams.leftMargin = (lastRawX - anchorX);
                            }
                        }
                        // Show the vertical guide and hold the view when its centre is near the container's centre
                        if (getX() + getWidth() / 2 >= viewContainer.getWidth() / 2 - 3 && getX() + getWidth() / 2 <= viewContainer.getWidth() / 2 + 3) {
                            mVViewBaseLine.setVisibility(View.VISIBLE);
                            horizontalSnapped = true;
                            try {
                                // Only the first frame that enters the snap zone resets the anchor,
                                // records the snap position and pauses the UI thread for 50 ms.
                                // lastSnapX holds the raw x where the snap took hold. The drift
                                // check above compares against it.
                                if (lastSnapX <= 0) {
                                    anchorX = lastRawX - layoutParams.leftMargin;
                                    lastSnapX = lastRawX;
                                    Thread.sleep(50);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mVViewBaseLine.setVisibility(View.GONE);
                            horizontalSnapped = false;
                        }
                    }

                    // Same scheme on the y axis, but with a looser 8 px release distance and a
                    // topMargin cap of containerHeight - 80.
                    if (((lastRawY - anchorY) > (-(itemView.getHeight() * 2) / 6)) && ((lastRawY - anchorY) < (parentLayout.getHeight() - itemView.getHeight() / 6))) {
                        if (verticalSnapped) {
                            if (Math.abs(lastSnapY - lastRawY) > 8) {
                                verticalSnapped = false;
                                lastSnapY = 0;
                                if ((lastRawY - anchorY) < (viewContainer.getHeight() - 80))
                                    layoutParams.topMargin = (lastRawY - anchorY);
                            } else {
                                anchorY = lastRawY - layoutParams.topMargin;
                            }
                        } else {
                            if ((lastRawY - anchorY) < (viewContainer.getHeight() - 80))
                                layoutParams.topMargin = (lastRawY - anchorY);
                        }
                        if (getY() + getHeight() / 2 >= viewContainer.getHeight() / 2 - 3 && getY() + getHeight() / 2 <= viewContainer.getHeight() / 2 + 3) {
                            mHViewBaseLine.setVisibility(View.VISIBLE);
                            verticalSnapped = true;
                            try {
                                if (lastSnapY <= 0) {
                                    anchorY = lastRawY - layoutParams.topMargin;
                                    lastSnapY = lastRawY;
                                    Thread.sleep(50);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mHViewBaseLine.setVisibility(View.GONE);
                            verticalSnapped = false;
                        }
                    }

                    layoutParams.rightMargin = -500;
                    layoutParams.bottomMargin = -50;
                    // Reapplying the mutated params requests a layout, which is what actually
                    // moves the box.
                    itemView.setLayoutParams(layoutParams);
                    break;
                // Resets snap state for the new gesture, reports an unconfirmed touch, raises the
                // box above its siblings, then sets the anchor so that margin = raw - anchor
                // already holds: with raw 400 and margin 100 the anchor is 300, and a move to 420
                // gives margin 120.
                case MotionEvent.ACTION_DOWN:

                    lastRawX = (int) motionEvent.getRawX();
                    lastRawY = (int) motionEvent.getRawY();

                    horizontalSnapped = false;
                    verticalSnapped = false;

                    lastSnapX = 0;
                    lastSnapY = 0;

                    parentLayout = (RelativeLayout) getParent();
                    itemView.performClick();
                    viewChangeListener.onViewChanged(StorkeArtView.this, getTag().toString(), lastRawX, lastRawY, false);
                    visibleAll();
                    itemView.bringToFront();
                    anchorX = lastRawX - layoutParams.leftMargin;
                    anchorY = lastRawY - layoutParams.topMargin;
                    break;
            }
            itemView.invalidate();
            return gestureDetector.onTouchEvent(motionEvent);
        }


        /**
         * Scales around the given pivot in view-local coordinates by setting view properties only,
         * so layout params and the measured size are unchanged.
         */
        public void zoom(Float scaleX, Float scaleY, PointF pivot) {
            itemView.setPivotX(pivot.x);
            itemView.setPivotY(pivot.y);
            itemView.setScaleX(scaleX);
            itemView.setScaleY(scaleY);
        }

    }

    /**
     * Rotates the box by the angle the handle sweeps around the box centre, working in
     * parent-relative coordinates by subtracting the parent's screen location from raw positions.
     */
    class RotationListener implements View.OnTouchListener {
        boolean rotating = false;
        int downOffsetX = 0;
        int downOffsetY = 0;
        int touchX = 0;
        int touchY = 0;
        int[] parentLocation = new int[2];

        @SuppressLint("NewApi")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
            parentLayout = (RelativeLayout) getParent();
            int action = motionEvent.getAction();
            int angle;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    parentLayout.getLocationOnScreen(this.parentLocation);
                    this.touchX = ((int) motionEvent.getRawX()) - this.parentLocation[0];
                    this.touchY = ((int) motionEvent.getRawY()) - this.parentLocation[1];
                    this.rotating = false;
                    this.downOffsetX = 0;
                    this.downOffsetY = 0;
                    startRotation = itemView.getRotation();
                    centerX = layoutParams.leftMargin + (getWidth() / 2);
                    centerY = layoutParams.topMargin + (getHeight() / 2);
                    anchorX = this.touchX - centerX;
                    // Y is flipped (centre minus touch) so atan2 gives counter-clockwise-positive
                    // angles in the usual maths orientation.
                    anchorY = centerY - this.touchY;
                    break;
                case MotionEvent.ACTION_UP:
                    frameBaseline.setVisibility(View.GONE);
                    this.rotating = false;
                    this.downOffsetX = 0;
                    this.downOffsetY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    parentLayout.getLocationOnScreen(this.parentLocation);
                    this.touchX = ((int) motionEvent.getRawX()) - this.parentLocation[0];
                    this.touchY = ((int) motionEvent.getRawY()) - this.parentLocation[1];
                    // Start angle minus current angle, so a clockwise drag gives a positive value,
                    // matching View rotation. With the down vector (100,0) at 0° and the finger
                    // 100 px below the centre, atan2(-100,0) is -90 and rawAngle is 90. The int
                    // cast truncates to whole degrees.
                    int rawAngle = (int) (Math.toDegrees(Math.atan2(anchorY, anchorX)) - Math.toDegrees(Math.atan2(centerY - this.touchY, this.touchX - centerX)));
                    // rawAngle lies in (-360, 360); negatives are shifted up, so -30 becomes 330.
                    if (rawAngle >= 0) {
                        angle = rawAngle;
                    } else {
                        angle = 360 + rawAngle;
                    }
                    itemView.setRotation((angle + startRotation) % 360.0f);
                    // Exact float equality, so the guide appears only when startRotation is whole
                    // degrees and the sum lands on a multiple of 90.
                    if (itemView.getRotation() == 0.0f || itemView.getRotation() == 90.0f || itemView.getRotation() == 180.0f || itemView.getRotation() == 270.0f || itemView.getRotation() == 360.0f) {
                        frameBaseline.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        frameBaseline.setVisibility(View.GONE);
                        break;
                    }
            }
            itemView.invalidate();
            // Consumes the whole gesture so the handle keeps getting MOVE and UP events.
            return true;
        }
    }

    /**
     * Resizes the box from the zoom handle about a fixed centre: each axis grows by twice the
     * projected drag, and its margin moves back by one drag, so the centre stays in place.
     */
    class ScaleListener implements View.OnTouchListener {
        @SuppressLint("NewApi")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            parentLayout = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The anchor here is the raw down point, and every MOVE measures the drag from
                    // it.
                    anchorX = rawX;
                    anchorY = rawY;
                    startWidth = itemView.getWidth();
                    startHeight = itemView.getHeight();
                    itemView.getLocationOnScreen(new int[2]);
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Direction of the drag in screen coordinates, normalised to [0, 360) for the
                    // projection below.
                    float angle = (float) Math.toDegrees(Math.atan2(rawY - anchorY, rawX - anchorX));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    Log.d("rot", "BA: " + itemView.getRotation() + " CA:" + angle);
                    int dx = rawX - anchorX;
                    int dy = rawY - anchorY;
                    int dySquared = dy * dy;
                    // Project the drag onto the view's rotated axes
                    int widthDelta = (int) (Math.sqrt((dx * dx) + dySquared) * Math.cos(Math.toRadians(angle - itemView.getRotation())));
                    // Height change is the same drag length projected on the rotated y axis. In
                    // the unrotated example dx=30 and dy=40, so heightDelta is 50·sin(53°), 40.
                    int heightDelta = (int) (Math.sqrt((dx * dx) + dySquared) * Math.sin(Math.toRadians(angle - itemView.getRotation())));
                    // With start width 300, widthDelta 30 and start leftMargin 100, the new width
                    // is 360 and the margin 70; the centre stays at 250 (100+150 and 70+180).
                    int newWidth = startWidth + (widthDelta * 2);
                    int newHeight = startHeight + (heightDelta * 2);
                    Log.d("TestData", "ScaleGesture : " + angle + ", " + widthDelta + ", " + heightDelta + ", " + newWidth + ", " + newHeight + ", " + startLeftMargin + ", " + startTopMargin);
                    // Each axis is accepted only when its new size is over 150 and at most 1.5
                    // times the parent's, for example 1620 for a 1080 parent. A rejected axis
                    // keeps its previous size and margin while the other may still change.
                    if (newWidth <= (parentLayout.getWidth() + (parentLayout.getWidth() / 2)) && newWidth > 150) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = (int) (startLeftMargin - widthDelta);
                    }
                    if (newHeight <= (parentLayout.getHeight() + (parentLayout.getHeight() / 2)) && newHeight > 150) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = (int) (startTopMargin - heightDelta);
                    }
                    itemView.setLayoutParams(layoutParams);
                    break;
            }
            itemView.invalidate();
            // Returning false lets the button's own touch handling run; as a clickable view it
            // still receives the rest of the gesture.
            return false;
        }
    }
}
