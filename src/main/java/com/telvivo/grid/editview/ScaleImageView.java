/*
 * A zoomable, pannable image view that places its picture through a Matrix so that it covers the
 * view frame. For the view whose tag equals FrameUtils.SELECTED_INDEX, setFrame computes a cover
 * scale and stores it as the minimum zoom. onTouchEvent first passes each event to a
 * GestureDetector, which forwards taps, scrolls, flings and long presses to an ImageTouchListener.
 * Events the detector does not consume then drive one-finger panning and two-finger pinch zoom.
 * After each pan, zoom, flip or layout, cutting() clamps the translation so the image covers the
 * frame, or centers it when it is smaller. onDraw can cut the image to a tinted mask shape with
 * SRC_IN.
 */
package com.telvivo.grid.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ScaleImageView extends AppCompatImageView implements View.OnTouchListener, View.OnDragListener {

    /**
     * An absolute matrix scale checked by zoomTo and zoomTo1, not a multiple of mMinScale.
     */
    private float MAX_SCALE = 6f; // 최대 6배
    private GestureDetector mDetector;
    /**
     * Holds the tinted copy made by setMaskBitmap, not the caller's bitmap.
     */
    private Bitmap maskBitmap;
    /**
     * mScale is a working value inside setFrame; mMinScale is the lower limit that the zoom
     * methods enforce.
     */
    private float    mMinScale, mScale;            		// 설정된 최소 scale (최소 해상도 고려해서)
    /**
     * Read in initialize only when a drawable exists; otherwise they keep their earlier values.
     */
    private int     mIntrinsicWidth,
            		mIntrinsicHeight;  			// 원본 해상도
    /**
     * Set only by setFrame, and only when this view is the selected one; cutting and zooming
     * measure against them.
     */
    private int     mWidth,
            		mHeight;           			// 생성된 화면 해상도
    private Matrix  mMatrix;
    /**
     * The distance between two pointers at the last pinch step; each move scales by the change
     * from it.
     */
    private float   mPrevDistance;      		// 이전 위치정보
    /**
     * The last one-finger position, truncated to whole pixels.
     */
    private int     mPrevMoveX,
            		mPrevMoveY;           			// 이전 move 정보
    /**
     * Set when a second pointer goes down; while it is true, one-finger moves do not pan.
     */
    private boolean isScaling;            		// 스케일중
    private Context mContext;
    // 매트릭스 값을 빼오기 위한 임시 변수
    private final float[] mMatrixValues = new float[9];
    private ImageTouchListener imageTouchListener;

    String TAG = "ScaleImageView";
    
    private boolean isFirst = true;

    private boolean isTouching = false;

    //get from parent
    public interface ImageTouchListener {
        void onClick(MotionEvent event);
        void onScrolled(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY);
        void onDoubleTapped(MotionEvent event);
        /**
         * The last two arguments receive the detector's fling velocities, not distances.
         */
        void onFling(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY);
        void onDragged(View view, DragEvent event);
        void onLongPressed(View view, MotionEvent event);

        /**
         * Called from the detector's onDown. Returning true marks the down event as consumed, so
         * onTouchEvent returns before recording the pan start point.
         */
        boolean onTouch(View view, MotionEvent event);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        mContext = context;

        // Must run before the first setFrame, which uses the matrix and the MATRIX scale type set
        // up here.
        initialize();
    }

    public ScaleImageView(Context context) {

        super(context);

        mContext = context;

        initialize();
    }

    private float dispDistance() {

        // Diagonal of the view, used to normalise pinch changes; a 300×400 frame gives 500.
        return (float) Math.sqrt(mWidth * mWidth + mHeight * mHeight);
    }

    private float distance(float x0, float x1, float y0, float y1) {

        // The arguments are ordered x0, x1, y0, y1, not as two points.
        return (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
    }

    // 초기화
    private void initialize() {

        // MATRIX scale type makes setImageMatrix alone decide the image placement.
        setScaleType(ScaleType.MATRIX);

        // A fresh identity matrix discards any earlier zoom and pan.
        mMatrix = new Matrix();

        Drawable d = getDrawable();

        // The listeners are attached only when a drawable already exists, so a view built without
        // one gets them on a later setImageBitmap or setImageResource.
        if (d != null) {

            mIntrinsicWidth = d.getIntrinsicWidth();

            mIntrinsicHeight = d.getIntrinsicHeight();

            setOnTouchListener(this);
            setOnDragListener(this);
        }

        mDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(imageTouchListener!=null){
                    imageTouchListener.onDoubleTapped(e);
                }
                // Returns the default false, so the double-tap event still reaches the pan and
                // zoom code.
                return super.onDoubleTap(e);
            }
            @Override
            public boolean onDown(MotionEvent e) {

                if(imageTouchListener!=null){
                    return imageTouchListener.onTouch(ScaleImageView.this,e);
                }
                return false;
            }
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if(imageTouchListener!=null){
                    imageTouchListener.onFling(e1,e2,velocityX, velocityY);
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if(imageTouchListener!=null){
                    imageTouchListener.onLongPressed(ScaleImageView.this,e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if(imageTouchListener!=null){
                    imageTouchListener.onScrolled(e1, e2,distanceX, distanceY);
                }
                // Returns false, so the same moves also pan the image.
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if(imageTouchListener!=null){
                    imageTouchListener.onClick(event);
                }

                // Consumed, because by this point the tap has been confirmed as a single tap.
                return true;
            }

        });
    }

    //색변경
    private Bitmap tintImage(Bitmap bitmap, int color) 
    {
        // SRC_IN as a color filter gives every pixel the given color while keeping its alpha, so
        // only the bitmap's shape survives. A pixel at half alpha becomes the color at half alpha.
        // The result is a new ARGB_8888 bitmap of the same size.
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    // 이미지의 mMatrix 보정 영역으로 이동
    public void cutting() {

        // The current on-screen image size, truncated to whole pixels.
        int width = (int) (mIntrinsicWidth * getScale());

        int height = (int) (mIntrinsicHeight * getScale());

        // Allowed X translation is from mWidth − width up to 0. With a 400-pixel view and a
        // 600-pixel image that is −200..0, so −250 is shifted by +50 to −200.
        if (getTranslateX() < -(width - mWidth)) {

            mMatrix.postTranslate(-(getTranslateX() + width - mWidth), 0);
        }

        if (getTranslateX() > 0) {

            mMatrix.postTranslate(-getTranslateX(), 0);
        }

        if (getTranslateY() < -(height - mHeight)) {

            mMatrix.postTranslate(0, -(getTranslateY() + height - mHeight));
        }

        if (getTranslateY() > 0) {

            mMatrix.postTranslate(0, -getTranslateY());
        }

        // Checked last, after the edge clamps. A 300-pixel image in a 400-pixel view is first
        // pushed to 100, then pulled back to 0, then shifted by (400−300)/2 = 50. Integer division
        // can leave it one pixel off center.
        if (width < mWidth) {

            mMatrix.postTranslate((mWidth - width) / 2, 0);
        }

        if (height < mHeight) {

            mMatrix.postTranslate(0, (mHeight - height) / 2);
        }
        setImageMatrix(mMatrix);
    }

    public void flipHorizontal(){
        try {
            // The cast needs a BitmapDrawable. Any other drawable, such as a ripple, throws; the
            // catch prints the error and the image stays as it was.
            Bitmap oldBitmap = ((BitmapDrawable)this.getDrawable()).getBitmap();

            Matrix matrix = new Matrix();
            matrix.preScale(-1, 1);
            Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);

            // Calls super to bypass the override, so the current zoom and minimum scale are kept
            // and only re-clamped.
            super.setImageBitmap(newBitmap);
            cutting();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void flipVertical()
    {
        try
        {
            Bitmap oldBitmap = ((BitmapDrawable)this.getDrawable()).getBitmap();

            Matrix matrix = new Matrix();
            matrix.preScale(1, -1);
            Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);

            super.setImageBitmap(newBitmap);
            Log.d("TestData", "Data : " + matrix);
            cutting();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    // mMatrix의 scale 값을 빼온다.
    protected float getScale() {

        // Reads only the X scale. Every postScale call here uses equal X and Y factors.
        return getMatrixValue(mMatrix, Matrix.MSCALE_X);
    }

    // 이미지의  x,y 축 translate 위치 offset 값을 빼옴
    public float getTranslateX() {

        return getMatrixValue(mMatrix, Matrix.MTRANS_X);
    }

    protected float getTranslateY() {

        return getMatrixValue(mMatrix, Matrix.MTRANS_Y);
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (imageTouchListener != null) {
            imageTouchListener.onDragged(view,event);
        }
        // Always true, so drag events keep arriving even when no listener is set.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rec = new RectF(0, 0, getWidth(), getHeight());
        Drawable drawable = getDrawable();
        if (maskBitmap != null && drawable != null) {
            // Uses the drawable's own paint so that the Xfermode set below also applies when
            // super.onDraw draws the image; the mode is restored afterwards.
            Paint paint = ((BitmapDrawable) drawable).getPaint();
            int saveCount = canvas.saveLayer(rec, null,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG
                            | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                            | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                            | Canvas.CLIP_SAVE_FLAG);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);
            RectF dst = new RectF();
            dst.left = 0;
            dst.top = 0;
            dst.right = this.getWidth();
            dst.bottom = this.getHeight();
            // The mask is stretched to the view bounds; its alpha becomes the destination for the
            // blend.
            canvas.drawBitmap(maskBitmap, new Rect(0, 0,
                    maskBitmap.getWidth(), maskBitmap.getHeight()), rec, paint);
            Xfermode oldXfermode = paint.getXfermode();
            // SRC_IN keeps image pixels only where the mask has alpha, weighted by it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);

            paint.setXfermode(oldXfermode);
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs ahead of onTouchEvent and calls View's own handler, not the override. When that
        // returns true, the override is skipped.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Events the detector consumes, such as a down accepted by the listener or a confirmed
        // tap, skip the pan and zoom code.
        if(mDetector.onTouchEvent(event)){
            return true;
        }

        int action = event.getAction();

        int pCount = event.getPointerCount();

        float deltaScale = 0f;

        // Matches on getAction() with its pointer index bits. A second pointer going down matches
        // ACTION_POINTER_2_DOWN, while a third pointer's actions fall to default.
        switch (action) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:

                if (pCount >= 2){

                    mPrevDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));

                    isScaling = true;

                }else{

                    mPrevMoveX = (int) event.getX();

                    mPrevMoveY = (int) event.getY();
                }

                // fall through
            case MotionEvent.ACTION_MOVE:

                if (pCount >= 2 && isScaling) {

                    float dist = distance(event.getX(0), event.getX( 1), event.getY( 0), event.getY(1));

                    // The change in finger spread relative to the diagonal. With a 500 diagonal
                    // and fingers going from 200 to 250 apart, this gives 0.1. Adding 1 makes 1.1,
                    // and squaring gives a 1.21 zoom factor.
                    deltaScale = ((dist - mPrevDistance) / dispDistance());

                    mPrevDistance = dist;

                    deltaScale += 1;

                    zoomTo(deltaScale * deltaScale, mWidth / 2, mHeight / 2);

                    cutting();

                } else if (!isScaling) {

                    int moveX = (int) event.getX();

                    int moveY = (int) event.getY();

                    // Previous minus current, so translating by the negative makes the image
                    // follow the finger: a move from x 100 to 130 gives −30, which is translated
                    // by +30.
                    int gabX = mPrevMoveX - moveX;

                    int gabY = mPrevMoveY - moveY;

                    mPrevMoveX = (int) event.getX();

                    mPrevMoveY = (int) event.getY();

                    // 자연스러운 translate 보정
                    mMatrix.postTranslate(-gabX, -gabY);

                    cutting();
                }
                break;

            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_POINTER_UP:

            case MotionEvent.ACTION_POINTER_2_UP:

                // The pointer count still includes the pointer being lifted. Lifting one of two
                // fingers reads 2, so scaling only ends at the final ACTION_UP.
                if(event.getPointerCount() <=1) isScaling = false;
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        // The tag must be non-null and parse as an int, or this throws. Views that are not
        // selected keep their matrix and frame fields.
        if (FrameUtils.SELECTED_INDEX != Integer.parseInt(getTag().toString()))
            return super.setFrame(l, t, r, b);

        Log.d("TestData", "Dimen 1 : " + mIntrinsicWidth + ", " + mIntrinsicHeight);

        int paddingW = 0;

        int paddingH = 0;

        mWidth = r - l;             // 최소 width 값을 계산한다.

        mHeight = b - t;

        Log.d("TestData","Dimen 2 : "+mWidth+", "+mHeight);

        mMatrix.reset();

        // Cover fit: scale to the width, then to the height if the image would be too short. A
        // 1000×500 image in a 400×400 frame gets 0.4, giving a height of 200 < 400, so it gets 0.8
        // (800×400).
        mScale = mWidth / (float) mIntrinsicWidth;  // 최소 width 값을 기준으로 스케일을 구한다.

        Log.d("TestData", "Dimen 3 : " + mScale);

        if (mIntrinsicHeight * mScale < mHeight) {   // 이미지가 너무 납작하다면 최소 height 값을 기준으로 다시 스케일을 구한다.

            mScale = mHeight / (float) mIntrinsicHeight;

            mMatrix.postScale(mScale, mScale);

            paddingW = r - mWidth / 2;
        }else {

            mMatrix.postScale(mScale, mScale);

            paddingH = b - mHeight / 2;
        }

        // Whatever offset is applied here is clamped afterwards by cutting().
        mMatrix.postTranslate(paddingW, paddingH);

        setImageMatrix(mMatrix);

        // The cover scale becomes the zoom floor, so pinching can never reveal a gap.
        mMinScale = mScale;

        Log.d("TestData","Dimen 4 : " +mScale);

        cutting();

        return super.setFrame(l, t, r, b);
    }

    // View가 만들어지면서 ImageSource가 바뀔때 초기화를 위해 재정의
    @Override
    public void setImageBitmap(Bitmap bm) {

        setScaleType(ScaleType.MATRIX);

        super.setImageBitmap(bm);

        // Resets the scales before initialize reads the new bitmap's size and rebuilds the matrix;
        // setFrame then refits with the current bounds.
        mMinScale = 0F;

        mScale = 0f;

        initialize();

        setFrame(getLeft(), getTop(), getRight(), getBottom());
    }

    // View가 만들어지면서 ImageSource가 바뀔때 초기화를 위해 재정의
    @Override
    public void setImageResource(int resId) {

        super.setImageResource(resId);

        // Unlike setImageBitmap, this does not call setFrame, so the scale is refit only on the
        // next layout.
        initialize();
    }

    public void setImageTouchListener(ImageTouchListener listener){
        imageTouchListener =listener;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        // The caller's bitmap is not kept, only a tinted copy; a null argument fails inside
        // tintImage.
        this.maskBitmap = tintImage(maskBitmap, Color.parseColor("#e5e5e5"));
        invalidate();
    }

    // image view 중심을 줌한다.
    /**
     * @param scale
     * @param x (x=mWidth/2)
     * @param y (y=mHeight/2)
     */
    public void zoomTo(float scale, int x, int y) {
        // With mMinScale 0.8, a current scale of 1.0 and a request of 0.5, the factor becomes 0.8.
        // With a current scale of 5 and a request of 1.5, 7.5 > 6, so the factor becomes max(1,
        // 1.2) = 1.2.
        float tempRate = scale;
        // The factor is limited so the resulting scale stays between mMinScale and MAX_SCALE. The
        // upper limit is applied only when zooming in, and never shrinks an image whose cover
        // scale is already above it.
        if (getScale() * scale < mMinScale) {
            tempRate = mMinScale / getScale();
        }

        if (scale >= 1f && getScale() * scale > MAX_SCALE) {
            tempRate = Math.max(1f, MAX_SCALE / getScale());
        }

        mMatrix.postScale(tempRate, tempRate);

        // Keeps the view center fixed: with mWidth 400 and a factor of 2, the center moves from
        // 200 to 400, and −200 brings it back.
        mMatrix.postTranslate(-(mWidth*tempRate - mWidth)/2f, -(mHeight*tempRate - mHeight)/2f);  // 좌측상단을 기준으로 확대/축소를 진행하게된다. -> 중심으로 보정을 해준다.

        // Zero when x and y are the view center, as the pinch code passes.
        mMatrix.postTranslate(-(x - mWidth/2f)*tempRate, -(y - mHeight/2f)*tempRate);            // 더블탭을 중심으로 (제자리)

        setImageMatrix(mMatrix);                                                            // 확대/축소가 완료된 행렬을 현대의 이미지에 적용시킨다.
    }

    /**
     * Unlike zoomTo, the clamped factor replaces scale and there is no centering step, so the zoom
     * pivots on the view origin. The offsets use integer halves of the frame size.
     */
    public void zoomTo1(float scale, int x, int y) {
        //rate: (zoom변경률)
        float tempRate=scale;
        if (getScale() * scale < mMinScale) {
            tempRate = mMinScale / getScale();
            scale = tempRate;
        }

        if (scale >= 1f && getScale() * scale > MAX_SCALE) {
            tempRate = Math.max(1f, MAX_SCALE / getScale());

            scale = tempRate;
        }

        mMatrix.postScale(scale, scale);  // 이미지 전체를 줌한다.

        mMatrix.postTranslate(-(x - mWidth / 2) * scale, 0);
        mMatrix.postTranslate(0, -(y - mHeight / 2) * scale );

        setImageMatrix(mMatrix);    // 확대/축소가 완료된 행렬을 현대의 이미지에 적용시킨다.
    }

    // Matrix Values를 빼온다.
    protected float getMatrixValue(Matrix matrix, int valueIndex) {

        // Copies all nine values into the shared buffer before one is picked.
        matrix.getValues(mMatrixValues);

        return mMatrixValues[valueIndex];
    }

}
