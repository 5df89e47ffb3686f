/*
 * A box that the user can move, rotate and resize inside a RelativeLayout container; its position
 * comes from its layout margins. The constructor inflates the control layout into the view and
 * connects three touch handlers. Dragging the body moves the box and holds it briefly on the
 * container's center lines. The rotate handle turns it around its center. The zoom handle resizes
 * it evenly along its rotated axes, and the close button removes it. The handlers share the outer
 * offset, pivot and start-size fields and overwrite the ones they use on their own down event, so
 * each gesture must begin with an ACTION_DOWN on that handle. Changes and deletions are reported
 * to a ViewChangeListener by tag, so a listener and a tag must be set before any touch.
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

public class ViewArtView extends RelativeLayout {
    ImageButton closeButton;
    ImageButton rotateButton;
    ImageButton zoomButton;
    public ViewChangeListener viewChangeListener;
    Activity activity;
    public RelativeLayout viewContainer;
    RelativeLayout artRoot;

    public LayoutInflater mInflater;
    RelativeLayout parentLayout;
    ImageView frameView;
    /**
     * Meaning depends on the last gesture: the finger's offset from the left and top margins while
     * dragging, the down point's vector from the pivot with y pointing up while rotating, and the
     * raw screen down point while resizing.
     */
    int touchOffsetX;
    int touchOffsetY;
    public FrameLayout frameBaseline;
    public View mHViewBaseLine;
    public View mVViewBaseLine;
    int[] screenSize;
    /**
     * Center of the box in parent coordinates, recomputed from the margins on each rotate-handle
     * down.
     */
    int pivotX;
    int pivotY;
    /**
     * Size and margins taken at the start of a resize or a second-finger down; growth is measured
     * from these, so sizes don't compound across move events.
     */
    int startWidth;
    int startHeight;
    float startLeftMargin;
    float startTopMargin;
    float startRotation;
    private int bgColor = Color.BLACK;

    boolean isInteracting = false;

    /**
     * width and height become the first layout size. The container's current size seeds the
     * offsets and pivot, so a container that has not been laid out yet gives zeros here until the
     * first down event replaces them.
     */
    public ViewArtView(Activity activity, View viewContainer, View viewVBaseline, View viewHBaseline, int width, int height) {
        super(activity);
        this.activity = activity;
        this.viewContainer = (RelativeLayout) viewContainer;
        this.mVViewBaseLine = viewVBaseline;
        this.mHViewBaseLine = viewHBaseline;
        // Needs activity assigned first, because getScreenSizeInPixels reaches the window manager
        // through it.
        this.screenSize = getScreenSizeInPixels();
        this.artRoot = this;
        touchOffsetX = viewContainer.getWidth() / 2;
        touchOffsetY = viewContainer.getHeight() / 2;
        pivotX = viewContainer.getWidth() / 2;
        pivotY = viewContainer.getHeight() / 2;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the layout to this view makes its children descendants, so the findViewById
        // calls below find them.
        mInflater.inflate(R.layout.viewart, this, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        artRoot.setLayoutParams(params);
        // A view that has just been built has no parent yet, so each listener reads getParent()
        // again when it runs instead of relying on this value.
        parentLayout = (RelativeLayout) getParent();
        closeButton = (ImageButton) findViewById(R.id.close);
        rotateButton = (ImageButton) findViewById(R.id.rotate);
        zoomButton = (ImageButton) findViewById(R.id.zoom);
        frameBaseline = (FrameLayout) findViewById(R.id.frame_baseline);
        frameBaseline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        zoomButton.setOnTouchListener(new ScaleListener());
        rotateButton.setOnTouchListener(new RotationListener());
        closeButton.setOnClickListener(new DeleteListener());
        frameView = findViewById(R.id.frameView);
        frameView.setOnTouchListener(new OverlayTouchListener());
        frameView.setBackgroundResource(Utils.getClickableBG(getContext()));
    }

    /**
     * Uses GONE, so the hidden handles also give up their layout space until visibleAll runs.
     */
    public void disableAll() {
        closeButton.setVisibility(GONE);
        rotateButton.setVisibility(GONE);
        zoomButton.setVisibility(GONE);
    }

    public int getBgColor() {
        return bgColor;
    }

    public int[] getScreenSizeInPixels() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        frameView.setBackgroundColor(backgroundColor);
    }

    /**
     * The color is shown as the frame's image. From Lollipop on, that drawable becomes the content
     * of an unmasked RippleDrawable, so taps show a ripple over the color.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        frameView.setImageDrawable(new ColorDrawable(bgColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), frameView.getDrawable(), null);
            frameView.setImageDrawable(rippleDrawable);
        }
    }

    public void setViewChangeListener(ViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    public void visibleAll() {
        closeButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        zoomButton.setVisibility(VISIBLE);
    }

    /**
     * Order matters: the parent is clicked and the listener told while the view is still attached,
     * and only then is it removed.
     */
    class DeleteListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            parentLayout = (RelativeLayout) artRoot.getParent();
            parentLayout.performClick();
            // Needs a listener and a tag to be set; getTag().toString() fails on a view without a
            // tag.
            viewChangeListener.onViewDeleted(ViewArtView.this, getTag().toString());
            parentLayout.removeView(artRoot);
        }
    }

    class RotationListener implements OnTouchListener {
        boolean isRotating = false;
        int accumulatedX = 0;
        int accumulatedY = 0;
        int touchX = 0;
        int touchY = 0;
        int[] parentLocation = new int[2];

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) artRoot.getLayoutParams();

            parentLayout = (RelativeLayout) getParent();

            switch (motionEvent.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    parentLayout.getLocationOnScreen(parentLocation);
                    // Raw screen position minus the parent's on-screen origin puts the touch in
                    // the same coordinates as the margins.
                    this.touchX = (int) motionEvent.getRawX() - parentLocation[0];
                    this.touchY = (int) motionEvent.getRawY() - parentLocation[1];
                    isRotating = false;
                    accumulatedX = 0;
                    accumulatedY = 0;
                    startRotation = artRoot.getRotation();
                    // The pivot is the box center, found from the margins and the unrotated width
                    // and height.
                    pivotX = layoutParams.leftMargin + getWidth() / 2;
                    pivotY = layoutParams.topMargin + getHeight() / 2;
                    touchOffsetX = this.touchX - pivotX;
                    // Y is flipped (pivot minus touch) so this vector points up-positive, like the
                    // vector used in the move case.
                    touchOffsetY = pivotY - this.touchY;
                    break;

                // Lifting the finger hides the right-angle guide and clears the counters for the
                // next drag.
                case MotionEvent.ACTION_UP: {
                    frameBaseline.setVisibility(GONE);
                    isRotating = false;
                    accumulatedX = 0;
                    accumulatedY = 0;
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    parentLayout.getLocationOnScreen(parentLocation);
                    this.touchX = (int) motionEvent.getRawX() - parentLocation[0];
                    this.touchY = (int) motionEvent.getRawY() - parentLocation[1];

                    double dy = pivotY - this.touchY;
                    double dx = this.touchX - pivotX;
                    // Angle swept around the pivot from the down point to the current point. Both
                    // atan2 calls take (up, right) with y flipped, so a clockwise drag on screen
                    // gives a positive sweep, matching View rotation direction. Example: touch
                    // starts right of the pivot (offset 100,0 → 0°), moves below it (dy=-100, dx=0
                    // → -90°), angle = 90.
                    double angle = Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX)) - Math.toDegrees(Math.atan2(dy, dx));
                    // Truncation toward zero and a +360 shift keep the sweep in 0..359. Example:
                    // -30.7 becomes -30, then 330; with a start rotation of 45 the result is (330
                    // + 45) % 360 = 15.
                    int sweepAngle = (int) angle;
                    if (sweepAngle < 0) {
                        sweepAngle += 360;
                    }
                    artRoot.setRotation((sweepAngle + startRotation) % 360);

                    // Exact equality shows the frame guide only at right angles. Sweeps are whole
                    // degrees, so a whole-degree start rotation can land exactly on these values.
                    if (artRoot.getRotation() == 0 || artRoot.getRotation() == 90 || artRoot.getRotation() == 180 || artRoot.getRotation() == 270 || artRoot.getRotation() == 360) {
                        frameBaseline.setVisibility(VISIBLE);
                    } else {
                        frameBaseline.setVisibility(GONE);
                    }

                }
                break;
            }

            artRoot.invalidate();

            // Returning true consumes the event, so the rest of the handle's touch stream keeps
            // coming to this listener.
            return true;
        }
    }

    class ScaleListener implements OnTouchListener {
        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int screenTouchX = (int) motionEvent.getRawX();
            int screenTouchY = (int) motionEvent.getRawY();
            parentLayout = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) artRoot.getLayoutParams();

            switch (motionEvent.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // The raw down point is where the drag starts; the move case measures the
                    // finger's screen movement from it.
                    touchOffsetX = screenTouchX;
                    touchOffsetY = screenTouchY;
                    startWidth = artRoot.getWidth();
                    startHeight = artRoot.getHeight();
                    artRoot.getLocationOnScreen(new int[2]);
                    startLeftMargin = ll.leftMargin;
                    startTopMargin = ll.topMargin;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Screen-space direction of the drag, in 0..360 with y pointing down, so 90
                    // means straight down.
                    float currentAngle = (float) Math.toDegrees(Math.atan2(screenTouchY - touchOffsetY, screenTouchX - touchOffsetX));
                    if (currentAngle < 0) {
                        currentAngle += 360;
                    }
                    Log.d("rot", "BA: " + artRoot.getRotation() + " CA:" + currentAngle);

                    // project the drag vector onto the view's rotated axes
                    int screenDeltaX = screenTouchX - touchOffsetX;
                    int screenDeltaY = screenTouchY - touchOffsetY;
                    double screenDistance = Math.sqrt(screenDeltaX * screenDeltaX + screenDeltaY * screenDeltaY);
                    // Subtracting the box rotation expresses the drag in the box's own axes.
                    // Example: with the box rotated 90, a 40 px drag straight down gives a
                    // difference of 0, so projectedDeltaX = 40 and projectedDeltaY = 0, and the
                    // box's own width grows.
                    int projectedDeltaX = (int) ((screenDistance) * Math.cos(Math.toRadians(currentAngle - artRoot.getRotation())));
                    int projectedDeltaY = (int) ((screenDistance) * Math.sin(Math.toRadians(currentAngle - artRoot.getRotation())));
                    // Doubling the projection and moving the margin back by one projection keeps
                    // the center fixed. Example: startWidth 300 and startLeftMargin 100 with a 50
                    // px projection give width 400 and margin 50, so the center stays at 250.
                    int newWidth = projectedDeltaX * 2 + startWidth;
                    int newHeight = projectedDeltaY * 2 + startHeight;
                    Log.d("TestData", "ScaleGesture : " + currentAngle + ", " + projectedDeltaX + ", " + projectedDeltaY + ", " + newWidth + ", " + newHeight + ", " + startLeftMargin + ", " + startTopMargin);

                    // Each axis changes only while its new size stays above 150 px and at most one
                    // and a half times the parent's size; otherwise it keeps its earlier value for
                    // this event.
                    if (newWidth <= parentLayout.getWidth() + parentLayout.getWidth() / 2 && newWidth > 150) {
                        ll.width = newWidth;
                        ll.leftMargin = (int) (startLeftMargin - projectedDeltaX);
                    }
                    if (newHeight <= parentLayout.getHeight() + parentLayout.getHeight() / 2 && newHeight > 150) {
                        ll.height = newHeight;
                        ll.topMargin = (int) (startTopMargin - projectedDeltaY);
                    }
                    artRoot.setLayoutParams(ll);

                    break;

            }
            artRoot.invalidate();

            // Returning false lets the button's own onTouchEvent handle the events as well.
            return false;
        }
    }

    //Image view move and resize
    class OverlayTouchListener implements OnTouchListener {
        /**
         * Receives every event at the end of onTouch, so it can detect confirmed single taps.
         */
        final GestureDetector gestureDetector;
        ScaleListener scaleListener;

        private static final int NONE = 0;
        private static final int DRAG = 1;
        private static final int ZOOM = 2;

        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        private int mode = NONE;
        private PointF start = new PointF();
        private PointF mid = new PointF();
        /**
         * Pointer spacing at the second-finger down; ZOOM is set only when this spacing is over 50
         * px.
         */
        private float oldDist = 1f, newDist = 1f;
        private float rotationDelta = 0f;
        private float newRot = 0f;
        private float[] lastEvent = null;
        private int pivotX = 0;
        private int pivotY = 0;
        private float baseX1;
        private float baseY1;
        private float baseX2;
        private float baseY2;
        /**
         * Hold state for each axis: whether the box is held on the center line, and the raw finger
         * coordinate where the hold began, with 0 meaning no hold yet.
         */
        boolean horizontalSnapped = false;
        boolean verticalSnapped = false;
        int lastSnapX = 0;
        int lastSnapY = 0;
        int rawX = 0;
        int rawY = 0;

        OverlayTouchListener() {
            gestureDetector = new GestureDetector(activity, new ClickGesture());
            scaleListener = new ScaleListener();
        }

        /**
         * Distance between the first two pointers in view coordinates; it needs an event with at
         * least two pointers.
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            parentLayout = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) artRoot.getLayoutParams();
            // Masking removes the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match for any finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    horizontalSnapped = false;
                    verticalSnapped = false;
                    lastSnapX = 0;
                    lastSnapY = 0;
                    parentLayout = (RelativeLayout) getParent();
                    // On a first-finger down the box becomes selected: it is clicked, reported
                    // with isClicked false, its handles are shown and it is raised above its
                    // siblings.
                    artRoot.performClick();
                    viewChangeListener.onViewChanged(ViewArtView.this, getTag().toString(), rawX, rawY, false);
                    visibleAll();
                    artRoot.bringToFront();
                    // Moves set each margin to the raw position minus this offset, so the box
                    // follows the finger without jumping.
                    touchOffsetX = rawX - ll.leftMargin;
                    touchOffsetY = rawY - ll.topMargin;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Moves follow the first pointer's raw position, so the offset is taken from
                    // it as on the down event, not from the view-local midpoint.
                    touchOffsetX = (int) (event.getRawX() - ll.leftMargin);
                    touchOffsetY = (int) (event.getRawY() - ll.topMargin);
                    startWidth = artRoot.getWidth();
                    startHeight = artRoot.getHeight();
                    artRoot.getLocationOnScreen(new int[2]);
                    startLeftMargin = ll.leftMargin;
                    startTopMargin = ll.topMargin;
                    baseX1 = event.getX(0);
                    baseY1 = event.getY(0);
                    baseX2 = event.getX(1);
                    baseY2 = event.getY(1);
                    oldDist = spacing(event);
                    if (oldDist > 50) {
                        mode = ZOOM;
                    }
                    break;
                }
                // Lifting one of two fingers resets the pinch state and re-anchors the offset, so
                // a one-finger drag carries on from the current margins.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    newDist = 1;
                    oldDist = 1;
                    lastEvent = null;
                    touchOffsetX = (int) (event.getRawX() - ll.leftMargin);
                    touchOffsetY = (int) (event.getRawY() - ll.topMargin);
                    break;
                case MotionEvent.ACTION_UP:
                    mVViewBaseLine.setVisibility(View.GONE);
                    mHViewBaseLine.setVisibility(View.GONE);
                    horizontalSnapped = false;
                    verticalSnapped = false;
                    lastSnapY = 0;
                    lastSnapX = 0;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // The margins the box would take if it simply followed the finger.
                    int constraintX = rawX - touchOffsetX;
                    int constraintY = rawY - touchOffsetY;
                    //sticky horizontal

                    if (constraintX > -(artRoot.getWidth() * 2 / 6) && constraintX < (parentLayout.getWidth() - artRoot.getWidth() / 6)) {
                        if (horizontalSnapped) {
                            // While held, the finger may drift up to 3 px from the hold point.
                            // Beyond that the hold breaks and the box follows again; within it the
                            // offset is re-anchored, so the margin stays the same.
                            if (Math.abs(lastSnapX - rawX) > 3) {
                                horizontalSnapped = false;
                                lastSnapX = 0;
                                if (constraintX < viewContainer.getWidth() - 150) {
                                    ll.leftMargin = rawX - touchOffsetX;
                                }
                            } else {
                                touchOffsetX = rawX - ll.leftMargin;
                            }
                        } else {
                            if (constraintX < viewContainer.getWidth() - 150) {
                                ll.leftMargin = rawX - touchOffsetX;

                            }
                        }
                        int containerCenterX = viewContainer.getWidth() / 2;
                        // getX() gives the position from the last layout pass, not the margin just
                        // set. A center within 3 px of the container's center shows the vertical
                        // guide and holds the box.
                        if (ViewArtView.this.getX() + ViewArtView.this.getWidth() / 2 >= containerCenterX - 3 && ViewArtView.this.getX() + ViewArtView.this.getWidth() / 2 <= containerCenterX + 3) {
                            mVViewBaseLine.setVisibility(View.VISIBLE);
                            horizontalSnapped = true;
                            // lastSnapX is 0 only on the first frame of a snap; the offset is
                            // re-anchored there, the snap point is taken and the UI thread is
                            // briefly paused to give a tactile stop.
                            if (lastSnapX <= 0) {
                                touchOffsetX = rawX - ll.leftMargin;
                                lastSnapX = rawX;
                                try {
                                    Thread.sleep(50);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            mVViewBaseLine.setVisibility(View.GONE);
                            horizontalSnapped = false;

                        }

                    }
                    //sticky vertical
                    if (constraintY > -(artRoot.getHeight() * 2 / 6) && constraintY < (parentLayout.getHeight() - artRoot.getHeight() / 6)) {
                        // Same hold logic as the horizontal axis, but the hold breaks after 8 px
                        // and the bottom limit is the container height minus 80.
                        if (verticalSnapped) {
                            if (Math.abs(lastSnapY - rawY) > 8) {
                                verticalSnapped = false;
                                lastSnapY = 0;
                                if (constraintY < viewContainer.getHeight() - 80) {
                                    ll.topMargin = rawY - touchOffsetY;

                                }
                            } else {
                                touchOffsetY = rawY - ll.topMargin;
                            }
                        } else {
                            if (constraintY < viewContainer.getHeight() - 80) {
                                ll.topMargin = rawY - touchOffsetY;
                            }
                        }
                        // A center within 3 px of the container's vertical middle shows the
                        // horizontal guide and holds the box.
                        if (ViewArtView.this.getY() + ViewArtView.this.getHeight() / 2 >= viewContainer.getHeight() / 2 - 3 && ViewArtView.this.getY() + ViewArtView.this.getHeight() / 2 <= viewContainer.getHeight() / 2 + 3) {
                            mHViewBaseLine.setVisibility(View.VISIBLE);
                            verticalSnapped = true;
                            if (lastSnapY <= 0) {
                                touchOffsetY = rawY - ll.topMargin;
                                lastSnapY = rawY;
                                try {
                                    Thread.sleep(50);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            mHViewBaseLine.setVisibility(View.GONE);
                            verticalSnapped = false;
                        }

                    }
                    // Negative end margins widen the space RelativeLayout gives the child, so its
                    // set width and height are not cut short near the right and bottom edges.
                    ll.rightMargin = -500;
                    ll.bottomMargin = -50;
                    artRoot.setLayoutParams(ll);
                    break;
                }
            }
            artRoot.invalidate();
            // Each event, including those handled above, also goes to the gesture detector so it
            // can recognise single taps; the detector's result is returned.
            return gestureDetector.onTouchEvent(event);

        }

        /**
         * Scales the box about the given point in its own coordinates. This changes the drawing
         * scale and pivot, not the layout size or margins, and the pivot also becomes the center
         * for later rotations.
         */
        public void zoom(Float x, Float y, PointF point) {
            artRoot.setPivotX(point.x);
            artRoot.setPivotY(point.y);
            artRoot.setScaleX(x);
            artRoot.setScaleY(y);
        }

        /**
         * onSingleTapConfirmed fires only after the detector has ruled out a double tap; the raw
         * tap point is reported with isClicked true.
         */
        class ClickGesture extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                viewChangeListener.onViewChanged(ViewArtView.this, getTag().toString(), e.getRawX(), e.getRawY(), true);
                visibleAll();

                return true;
            }
        }
    }

    /**
     * Callbacks pass the view's tag as its name. x and y are raw screen coordinates, and isClicked
     * tells a confirmed tap apart from the start of a drag.
     */
    public interface ViewChangeListener {
        void onViewChanged(View view, String name, float x, float y, boolean isClicked);

        /**
         * Called while the view is still attached to its parent, just before it is removed.
         */
        void onViewDeleted(View view, String name);
    }
}
