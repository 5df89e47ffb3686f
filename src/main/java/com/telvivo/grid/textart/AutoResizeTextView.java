package com.telvivo.grid.textart;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Text view whose text size shrinks to fit its bounds. The size set through setTextSize is the
 * largest size; the text is shown at the largest whole pixel size between the minimum and that
 * which fits the view's width and height (no word broken, no more lines than getMaxLines()).
 * reAdjust() refits after changes the view does not see itself, such as typeface, spacing or caps.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8;

    private boolean sizeCacheEnabled = true;
    private float maxTextSize;
    private float minTextSize;
    private boolean initialized = false;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixels, from the XML or style size; the constructor setting it through setTextSize is
        // ignored until this point.
        maxTextSize = getTextSize();
        // Stored in pixels, e.g. 8 sp at a scaled density of 2 gives 16 px.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        initialized = true;
    }

    /**
     * There is no size cache (the text is fitted anew each time), so this only records the setting.
     */
    public void enableSizeCache(boolean enable) {
        sizeCacheEnabled = enable;
    }

    /**
     * In scaled pixels, like setTextSize(float).
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics());
        reAdjust();
    }

    /**
     * Sets the largest size the text may take.
     */
    @Override
    public void setTextSize(int unit, float size) {
        // The super constructor may set the size before this class is set up; the constructor
        // then takes that size as the largest.
        if (!initialized) {
            super.setTextSize(unit, size);
            return;
        }
        // Stored in pixels, so the fitting compares like units whatever unit the caller used.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        reAdjust();
    }

    public void reAdjust() {
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }

    private void adjustTextSize() {
        // onTextChanged runs from the super constructor too, before this class is set up.
        if (!initialized) {
            return;
        }
        int availableWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int availableHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before layout there is no room to measure, so the largest size is shown and
        // onSizeChanged refits later.
        if (availableWidth <= 0 || availableHeight <= 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            return;
        }
        CharSequence text = getText();
        TransformationMethod method = getTransformationMethod();
        if (method != null) {
            // Measured as shown, e.g. with all-caps applied, since capitals are wider.
            text = method.getTransformation(text, this);
        }
        // Calls super so the fitted size does not replace maxTextSize.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingSize(text, availableWidth, availableHeight));
    }

    /**
     * Binary search over whole pixel sizes from the minimum to the maximum; the minimum is used
     * when nothing fits.
     */
    private int findFittingSize(CharSequence text, int availableWidth, int availableHeight) {
        // The casts drop fractions, e.g. 24.7 px is searched as 24.
        int low = (int) minTextSize;
        int high = (int) maxTextSize;
        // A largest size under the minimum is kept as it is.
        int best = Math.min(low, high);
        TextPaint paint = new TextPaint(getPaint());
        while (low <= high) {
            // Unsigned shift keeps the sum from going negative; low 16 and high 72 try 44 first,
            // about six layouts in all.
            int mid = (low + high) >>> 1;
            paint.setTextSize(mid);
            if (fits(text, paint, availableWidth, availableHeight)) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return best;
    }

    private boolean fits(CharSequence text, TextPaint paint, int availableWidth, int availableHeight) {
        // A word wider than the line would be broken by the layout, so such a size is refused at
        // once. A leading space gives an empty first word, which measures 0.
        for (String word : text.toString().split("\\s+")) {
            if (paint.measureText(word) > availableWidth) {
                return false;
            }
        }
        StaticLayout layout = new StaticLayout(text, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // getMaxLines() is -1 when the height is limited in pixels instead of lines.
        int maxLines = getMaxLines();
        // The layout height includes line spacing and font padding, as the view draws them.
        return (maxLines < 0 || layout.getLineCount() <= maxLines) && layout.getHeight() <= availableHeight;
    }
}
