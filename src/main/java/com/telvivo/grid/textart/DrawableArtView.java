/*
 * Builds a colored block that can be moved, resized and rotated inside a RelativeLayout container,
 * with close, zoom and rotate handle buttons inflated from a layout. Position and size live in the
 * block's RelativeLayout margins and width/height, and rotation in the view's own rotation
 * property, so each touch listener reads the layout params, changes them and then calls
 * setLayoutParams or setRotation. Each gesture starts on a down event that records anchor values
 * in fields shared by the listeners, and later moves are computed from those values. Dragging the
 * block body snaps its center to the container's center lines and shows the passed-in guide views
 * while snapped. Selection and deletion are reported through ViewChangeListener, which must be set
 * before touches arrive when touch is enabled.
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
import android.widget.RelativeLayout;

import com.telvivo.grid.R;
import com.telvivo.grid.editview.DrawableImageView;
import com.telvivo.grid.utils.Utils;

/**
 * The layout is inflated into this view itself, so rootLayout and this are the same object, and
 * every geometry change goes through rootLayout.
 */
public class DrawableArtView extends RelativeLayout {

    public DrawableImageView frameView;
    public FrameLayout frameBaseline;
    ImageButton closeButton;
    ImageButton zoomButton;
    ImageButton rotateButton;
    public ViewChangeListener viewChangeListener;
    /**
     * Kept apart from the drawable so getBgColor can still report the plain color after setBgColor
     * has wrapped it in a ripple.
     */
    private int bgColor = Color.BLACK;
    boolean selected = false;
    Activity activity;
    RelativeLayout rootLayout, parentLayout;

    /**
     * Shared by all the listeners, and each listener rewrites them on its down event, so their
     * meaning depends on the gesture. For a resize they hold the raw start point, for a rotate the
     * pivot-to-finger vector, and for a drag the finger's offset from the margins.
     */
    int anchorX, anchorY, pivotX, pivotY, initialWidth, initialHeight;
    /**
     * Captured when a resize or rotate starts, so each move is computed from the gesture's start
     * rather than from the previous move.
     */
    float startLeftMargin, startTopMargin, startRotation;
    public RelativeLayout viewContainer;
    public LayoutInflater mInflater;

    /**
     * Hides the three handles; visibleAll shows them again, and the drag listener calls it on
     * every touch down.
     */
    public void disableAll() {
        closeButton.setVisibility(GONE);
        rotateButton.setVisibility(GONE);
        zoomButton.setVisibility(GONE);
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Returns {width, height} of the default display in pixels, read through the activity's window
     * manager.
     */
    public int[] getScreenSizeInPixels() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return new int[]{width, height};
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so that a background color set on this view lands on the inner image view
        // rather than on the outer layout that holds the handles.
        frameView.setBackgroundColor(color);
    }

    int[] screenSize;

    public View mVViewBaseLine, mHViewBaseLine;

    /**
     * The container is cast to RelativeLayout, so it must be one. Anchor and pivot start at the
     * container's center, taken from its current size. With enableTouch false no listeners are
     * attached, and the block cannot be moved, resized, rotated or deleted by touch.
     */
    public DrawableArtView(Activity act, View vContainer, View mVBaseLine, View mHBaseLine, int width, int height, boolean enableTouch) {
        super(act);
        activity = act;
        viewContainer = (RelativeLayout) vContainer;
        mVViewBaseLine = mVBaseLine;
        mHViewBaseLine = mHBaseLine;
        screenSize = getScreenSizeInPixels();
        rootLayout = this;
        anchorX = vContainer.getWidth() / 2;
        anchorY = vContainer.getHeight() / 2;
        pivotX = vContainer.getWidth() / 2;
        pivotY = vContainer.getHeight() / 2;
        mInflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's views as children of this view, which
        // the findViewById calls below rely on.
        mInflater.inflate(R.layout.drawableart, this, true);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        rootLayout.setLayoutParams(lp);
        // A newly constructed view has no parent yet, so this is null here; each listener reads
        // getParent() again when it runs.
        parentLayout = (RelativeLayout) getParent();

        closeButton = (ImageButton) findViewById(R.id.close);
        rotateButton = (ImageButton) findViewById(R.id.rotate);
        zoomButton = (ImageButton) findViewById(R.id.zoom);

        frameBaseline = (FrameLayout) findViewById(R.id.frame_baseline);
        frameBaseline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        frameView = (DrawableImageView) findViewById(R.id.frameView);

        if (enableTouch) {
            zoomButton.setOnTouchListener(new ScaleListener());
            rotateButton.setOnTouchListener(new RotationListener());
            closeButton.setOnClickListener(new DeleteListener());
            frameView.setOnTouchListener(new OverlayTouchListener());

            frameView.setBackgroundResource(Utils.getClickableBG(getContext()));
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // On API 21 and later, the plain color drawable becomes the content of a RippleDrawable,
        // so taps show a ripple over the color; older versions keep the plain color.
        frameView.setImageDrawable(new ColorDrawable(bgColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), frameView.getDrawable(), null);
            frameView.setImageDrawable(rippleDrawable);
        }
    }

    public void setViewChangeListener(ViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void visibleAll() {
        closeButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        zoomButton.setVisibility(VISIBLE);
    }

    public interface ViewChangeListener {
        /**
         * x and y are raw screen coordinates; singleClick is false for the press that starts a
         * drag and true only after a confirmed single tap.
         */
        void onViewChanged(View selectedView, String tag, float x, float y, boolean singleClick);

        /**
         * Called before the view is removed from its parent, so the receiver still sees it
         * attached.
         */
        void onViewDeleted(View selectedView, String tag);
    }

    class DeleteListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The parent is read now, once the view is attached. It is clicked first, then the
            // listener is notified, and only then is this view removed. The tag must be set, since
            // its toString is passed on.
            parentLayout = (RelativeLayout) getParent();
            parentLayout.performClick();
            viewChangeListener.onViewDeleted(DrawableArtView.this, getTag().toString());
            parentLayout.removeView(rootLayout);
        }
    }

    class ScaleListener implements View.OnTouchListener {
        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            parentLayout = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Here the anchor is the raw screen point where the drag began, not an offset.
                    anchorX = x;
                    anchorY = y;
                    initialWidth = rootLayout.getWidth();
                    initialHeight = rootLayout.getHeight();
                    rootLayout.getLocationOnScreen(new int[2]);
                    startLeftMargin = params.leftMargin;
                    startTopMargin = params.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Direction of the drag in degrees, shifted from atan2's -180..180 range into
                    // 0..360.
                    float finalAngle = (float) Math.toDegrees(Math.atan2(y - anchorY, x - anchorX));
                    if (finalAngle < 0) {
                        finalAngle = 360 + finalAngle;
                    }
                    Log.d("rot", "BA: " + rootLayout.getRotation() + " CA:" + finalAngle);
                    int distanceX = x - anchorX;
                    int distanceY = y - anchorY;
                    int distanceYSquared = distanceY * distanceY;
                    // The drag vector is projected onto the view's rotated axes: the cosine gives
                    // the part along its width, the sine the part along its height. For rotation 0
                    // and a drag of 30 right and 40 down, the length is 50 at about 53 degrees,
                    // giving about 30 and 40.
                    int deltaWidth = (int) (Math.sqrt(distanceX * distanceX + distanceYSquared) * Math.cos(Math.toRadians(finalAngle - rootLayout.getRotation())));
                    int deltaHeight = (int) (Math.sqrt(distanceX * distanceX + distanceYSquared) * Math.sin(Math.toRadians(finalAngle - rootLayout.getRotation())));
                    // Each side grows by the delta, so the size changes by twice the drag; from a
                    // 200 by 200 start the example above gives about 260 by 280.
                    int newWidth = deltaWidth * 2 + initialWidth;
                    int newHeight = deltaHeight * 2 + initialHeight;
                    Log.d("TestData", "ScaleGesture : " + finalAngle + ", " + deltaWidth + ", "
                            + deltaHeight + ", " + newWidth + ", " + newHeight + ", " + startLeftMargin + ", " + startTopMargin);
                    // A width is accepted only above 150 px and up to one and a half times the
                    // parent's width. Moving the left margin back by the delta keeps the view
                    // centered where it was. Height is checked on its own below, so one axis can
                    // change while the other is held at a limit.
                    if (newWidth <= parentLayout.getWidth() + (parentLayout.getWidth() / 2) && newWidth > 150) {
                        params.width = newWidth;
                        params.leftMargin = (int) (startLeftMargin - deltaWidth);
                    }
                    if (newHeight <= parentLayout.getHeight() + (parentLayout.getHeight() / 2) && newHeight > 150) {
                        params.height = newHeight;
                        params.topMargin = (int) (startTopMargin - deltaHeight);
                    }
                    rootLayout.setLayoutParams(params);
                    break;
            }
            rootLayout.invalidate();
            // Returning false lets the button's own touch handling run as well.
            return false;
        }
    }

    /**
     * Rotates the whole block about its center by the angle the finger sweeps around that center.
     */
    class RotationListener implements View.OnTouchListener {
        boolean dragging = false;
        int lastX = 0;
        int lastY = 0;
        int[] parentOffset = new int[2];
        int offsetX = 0;
        int offsetY = 0;

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            parentLayout = (RelativeLayout) getParent();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touch points are converted from raw screen coordinates into the parent's
                    // coordinates, the same space as the margins.
                    parentLayout.getLocationOnScreen(parentOffset);
                    offsetX = (int) event.getRawX() - parentOffset[0];
                    offsetY = (int) event.getRawY() - parentOffset[1];
                    dragging = false;
                    lastX = 0;
                    lastY = 0;
                    startRotation = rootLayout.getRotation();
                    // The pivot is the view's center in parent coordinates, from its margins plus
                    // half its laid-out size.
                    pivotX = lp.leftMargin + getWidth() / 2;
                    pivotY = lp.topMargin + getHeight() / 2;
                    // The anchor is the vector from pivot to finger, with y flipped so that up is
                    // positive, as atan2 expects.
                    anchorX = offsetX - pivotX;
                    anchorY = pivotY - offsetY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    parentLayout.getLocationOnScreen(parentOffset);
                    offsetX = (int) event.getRawX() - parentOffset[0];
                    offsetY = (int) event.getRawY() - parentOffset[1];
                    double startAngle = Math.atan2(anchorY, anchorX);
                    int dy = pivotY - offsetY;
                    int dx = offsetX - pivotX;
                    double currentAngle = Math.atan2(dy, dx);
                    // Subtracting the current angle from the start angle turns a counterclockwise
                    // math angle into the clockwise sense of View rotation. For example, starting
                    // right of the pivot (0 degrees) and moving straight below it (-90) gives 90,
                    // so the view turns 90 degrees clockwise from its start rotation.
                    int angle = (int) (Math.toDegrees(startAngle) - Math.toDegrees(currentAngle));
                    // Negative differences are lifted into 0..360 before being added to the start
                    // rotation and wrapped with % 360.
                    if (angle < 0) angle = 360 + angle;
                    rootLayout.setRotation((startRotation + angle) % 360);
                    // Because the angle is cast to int, rotation moves in whole-degree steps from
                    // its start value, which lets these exact comparisons match. The baseline
                    // frame shows only while the block sits at a right angle.
                    if (rootLayout.getRotation() == 0 || rootLayout.getRotation() == 90
                            || rootLayout.getRotation() == 180 || rootLayout.getRotation() == 270
                            || rootLayout.getRotation() == 360) {

                        frameBaseline.setVisibility(VISIBLE);
                    } else {
                        frameBaseline.setVisibility(GONE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing hides the baseline frame whatever angle the block ends at.
                    frameBaseline.setVisibility(GONE);
                    dragging = false;
                    lastX = 0;
                    lastY = 0;
                    break;
            }
            rootLayout.invalidate();
            // Returning true consumes the events, so the rotate button keeps receiving the moves
            // of this gesture.
            return true;
        }
    }

    /**
     * Drags the block by its body, snapping it to the container's center lines, and passes every
     * event to a gesture detector that picks out single taps.
     */
    class OverlayTouchListener implements View.OnTouchListener {

        private static final int NONE = 0;
        private static final int DRAG = 1;
        private static final int ZOOM = 2;
        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        /**
         * Becomes ZOOM when a second finger lands more than 50 px from the first, and returns to
         * NONE when a finger lifts.
         */
        private int mode = NONE;
        private PointF start = new PointF();
        private PointF mid = new PointF();
        private float oldDist = 1f;
        private float newDist = 1f;
        private float angle = 0f;
        private float newRot = 0f;
        private float[] lastEvent = null;
        private int pivotX = 0;
        private int pivotY = 0;
        private float baseX1 = 0.0f;
        private float baseY1 = 0.0f;
        private float baseX2 = 0.0f;
        private float baseY2 = 0.0f;
        /**
         * Set while the view's center is within 3 px of a container center line; while set, small
         * finger moves leave the view in place.
         */
        boolean snappedHorizontal = false;
        boolean snappedVertical = false;

        /**
         * Raw finger coordinate at which the snap began. 0 means no snap point is held, so a new
         * one is taken at the next snap.
         */
        int snapAnchorX = 0;
        int snapAnchorY = 0;
        int touchX = 0;
        int touchY = 0;


        /**
         * Distance in pixels between the first two pointers, so at least two must be down.
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            parentLayout = (RelativeLayout) getParent();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();

                    snappedHorizontal = false;
                    snappedVertical = false;
                    snapAnchorX = 0;
                    snapAnchorY = 0;

                    parentLayout = (RelativeLayout) getParent();
                    // The press selects the block first: performClick, the listener is notified
                    // with singleClick false, the handles are shown and the block is raised above
                    // its siblings.
                    rootLayout.performClick();
                    viewChangeListener.onViewChanged(DrawableArtView.this, getTag().toString(), touchX, touchY, false);
                    visibleAll();
                    rootLayout.bringToFront();


                    // Offset of the finger inside the view, so that during the drag leftMargin
                    // equals touchX - anchorX. Raw screen coordinates are compared with margins,
                    // so this assumes the parent starts at the screen origin.
                    anchorX = touchX - params.leftMargin;
                    anchorY = touchY - params.topMargin;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Moves follow the first finger's raw position, so the grab offset is taken
                    // from it as on the down event, not from the view-local midpoint.
                    anchorX = (int) (event.getRawX() - params.leftMargin);
                    anchorY = (int) (event.getRawY() - params.topMargin);
                    initialWidth = rootLayout.getWidth();
                    initialHeight = rootLayout.getHeight();
                    rootLayout.getLocationOnScreen(new int[2]);
                    startLeftMargin = params.leftMargin;
                    startTopMargin = params.topMargin;

                    // Positions of the first and second fingers in view coordinates at the moment
                    // the second finger lands.
                    baseX1 = event.getX(0);
                    baseY1 = event.getY(0);
                    baseX2 = event.getX(1);
                    baseY2 = event.getY(1);

                    oldDist = spacing(event);
                    // Fingers closer than 50 px leave the mode unchanged.
                    if (oldDist > 50f) {
                        mode = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();

                    // The candidate left margin touchX - anchorX must lie above minus a third of
                    // the view's width and below the parent's width minus a sixth of it, so the
                    // block can overhang either edge but not leave. Example: a 300 px view in a
                    // 1080 px parent accepts margins above -100 and below 1030.
                    if (touchX - anchorX > -(rootLayout.getWidth() * 2 / 6)
                            && touchX - anchorX < parentLayout.getWidth() - (rootLayout.getWidth() / 6)) {

                        // While snapped, a move within 3 px of the snap point keeps the margin and
                        // re-bases anchorX, so the block stays put and later moves resume from
                        // here. A larger move releases the snap and applies the margin.
                        if (snappedHorizontal) {
                            if (Math.abs(snapAnchorX - touchX) > 3) {
                                snappedHorizontal = false;
                                snapAnchorX = 0;
                                // The margin is also capped at the container's width minus 150.
                                if (touchX - anchorX < viewContainer.getWidth() - 150) {
                                    params.leftMargin = touchX - anchorX;
                                }
                            } else {
                                anchorX = touchX - params.leftMargin;
                            }
                        } else {
                            if (touchX - anchorX < viewContainer.getWidth() - 150) {
                                params.leftMargin = touchX - anchorX;
                            }
                        }
                        int containerWidth = viewContainer.getWidth();
                        int containerCenterX = containerWidth / 2;
                        // getX reflects the last layout pass, so the center test uses the position
                        // from before the margin just set is applied.
                        float left = DrawableArtView.this.getX();
                        float viewCenterX = left + DrawableArtView.this.getWidth() / 2;
                        // Example: a container 1080 wide has its center at 540; a 300 px view with
                        // left 388 has center 538, which lies inside 537 to 543, so it snaps and
                        // shows the vertical guide.
                        if (viewCenterX >= containerCenterX - 3 && viewCenterX <= containerCenterX + 3) {
                            mVViewBaseLine.setVisibility(View.VISIBLE);
                            snappedHorizontal = true;
                            if (snapAnchorX <= 0) {
                                anchorX = touchX - params.leftMargin;
                                // The snap point is taken once, when the snap first happens.
                                snapAnchorX = touchX;
                                try {
                                    Thread.sleep(50);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            mVViewBaseLine.setVisibility(View.GONE);
                            snappedHorizontal = false;
                        }
                    }

                    if (touchY - anchorY > -(rootLayout.getHeight() * 2 / 6)
                            && touchY - anchorY < parentLayout.getHeight() - (rootLayout.getHeight() / 6)) {

                        // The vertical axis mirrors the horizontal one, but it releases after 8 px
                        // and caps the top margin at the container's height minus 80.
                        if (snappedVertical) {
                            if (Math.abs(snapAnchorY - touchY) > 8) {
                                snappedVertical = false;
                                snapAnchorY = 0;
                                if (touchY - anchorY < viewContainer.getHeight() - 80) {
                                    params.topMargin = touchY - anchorY;
                                }

                            } else {
                                anchorY = touchY - params.topMargin;
                            }
                        } else {
                            if (touchY - anchorY < viewContainer.getHeight() - 80) {
                                params.topMargin = touchY - anchorY;
                            }
                        }
                        int containerHeight = viewContainer.getHeight();
                        int containerCenterY = containerHeight / 2;
                        float top = DrawableArtView.this.getY();

                        float viewCenterY = top + DrawableArtView.this.getHeight() / 2;
                        if (viewCenterY >= containerCenterY - 3 && viewCenterY <= containerCenterY + 3) {
                            mHViewBaseLine.setVisibility(View.VISIBLE);
                            snappedVertical = true;
                            if (snapAnchorY <= 0) {
                                anchorY = touchY - params.topMargin;
                                snapAnchorY = touchY;
                                try {
                                    Thread.sleep(50);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            mHViewBaseLine.setVisibility(View.GONE);
                            snappedVertical = false;
                        }
                    }
                    // Negative right and bottom margins widen the space RelativeLayout allows the
                    // child. A block pushed past the right or bottom edge therefore keeps its
                    // width and height instead of being narrowed.
                    params.rightMargin = -500;
                    params.bottomMargin = -50;

                    rootLayout.setLayoutParams(params);

                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the last finger hides both guides and clears the snap state, so the
                    // next drag starts unsnapped.
                    mVViewBaseLine.setVisibility(View.GONE);
                    mHViewBaseLine.setVisibility(View.GONE);
                    snappedHorizontal = false;
                    snappedVertical = false;
                    snapAnchorY = 0;
                    snapAnchorX = 0;

                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    newDist = 1f;
                    oldDist = 1f;
                    lastEvent = null;
                    // When a finger lifts, the grab offset is taken again from the event's raw
                    // position against the current margins, so later moves are computed from where
                    // the block now is.
                    anchorX = (int) (event.getRawX() - params.leftMargin);
                    anchorY = (int) (event.getRawY() - params.topMargin);
                    break;
            }

            rootLayout.invalidate();
            // Every event is fed to the gesture detector, and its result becomes this listener's
            // return value; the detector reports a confirmed single tap through ClickGesture.
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Scales the whole block about a point in its own coordinates; scaleX and scaleY leave the
         * layout params unchanged.
         */
        public void zoom(Float scaleX, Float scaleY, PointF point) {
            rootLayout.setPivotX(point.x);
            rootLayout.setPivotY(point.y);
            rootLayout.setScaleX(scaleX);
            rootLayout.setScaleY(scaleY);
        }

        final GestureDetector gestureDetector = new GestureDetector(activity, new ClickGesture());

        class ClickGesture extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Reports the tap with singleClick true and raw screen coordinates, then shows the
                // handles.
                viewChangeListener.onViewChanged(DrawableArtView.this, getTag().toString(), e.getRawX(), e.getRawY(), true);
                visibleAll();
                return true;
            }
        }

        ScaleListener scaleListener = new ScaleListener();
    }

}
