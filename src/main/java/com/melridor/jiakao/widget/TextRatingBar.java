/*
 * Custom view with five fixed steps. onMeasure gives it a fixed 56 dp height, and stepX places the
 * steps evenly across the width. onDraw draws a line, a dot per step and the labels, and a touch
 * maps the finger's x to the nearest step. The selected step lives in mRating: dragging updates it
 * on screen, and the listener hears of it only when the finger lifts.
 */
package com.melridor.jiakao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A step bar with a label under each step (the font-size choice of the question screen). Step 0 is
 * the first label; a touch selects the nearest step and reports it through OnRatingListener.
 */
public class TextRatingBar extends View {

    public interface OnRatingListener {
        void onRating(int rating);
    }

    /**
     * The label count sets the step count, so the highest step is LABELS.length - 1 = 4.
     */
    private static final String[] LABELS = {"标准", "中", "大", "较大", "特大"};

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mRating = 0;
    private OnRatingListener mListener;

    public TextRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.parseColor("#BDBDBD"));
        mLinePaint.setStrokeWidth(2 * mDensity);
        mDotPaint.setColor(Color.parseColor("#2196F3"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(13 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRatingListener(OnRatingListener listener) {
        mListener = listener;
    }

    public void setRating(int rating) {
        // Clamps to 0..4, so 7 becomes 4 and -1 becomes 0; the listener is not called.
        mRating = Math.max(0, Math.min(LABELS.length - 1, rating));
        invalidate();
    }

    public int getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fills what the parent offers. The height is 56 dp plus padding unless the spec
        // forces another value.
        int height = (int) (56 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Steps sit between 24 dp insets inside the padding. Example at density 1, width 360 and no
     * padding: left = 24 and span = 312, so step 2 is at 24 + 312 * 2 / 4 = 180.
     */
    private float stepX(int step) {
        float margin = 24 * mDensity;
        float left = getPaddingLeft() + margin;
        float span = getWidth() - getPaddingRight() - margin - left;
        return left + span * step / (LABELS.length - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineY = getPaddingTop() + 16 * mDensity;
        canvas.drawLine(stepX(0), lineY, stepX(LABELS.length - 1), lineY, mLinePaint);
        for (int i = 0; i < LABELS.length; i++) {
            float x = stepX(i);
            // The selected step gets a larger dot in the blue paint; the others use the grey line
            // paint.
            if (i == mRating) {
                canvas.drawCircle(x, lineY, 9 * mDensity, mDotPaint);
            } else {
                canvas.drawCircle(x, lineY, 4 * mDensity, mLinePaint);
            }
            canvas.drawText(LABELS[i], x, lineY + 30 * mDensity, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // While the finger is down, the view follows it without telling the listener.
                select(event.getX(), false);
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the step on lift even when it did not change.
                select(event.getX(), true);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps whatever step was last shown and reports nothing.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(float x, boolean report) {
        int nearest = 0;
        for (int i = 1; i < LABELS.length; i++) {
            // The strict < keeps the lower step when x lies exactly between two steps.
            if (Math.abs(stepX(i) - x) < Math.abs(stepX(nearest) - x)) {
                nearest = i;
            }
        }
        if (nearest != mRating) {
            mRating = nearest;
            invalidate();
        }
        if (report && mListener != null) {
            mListener.onRating(mRating);
        }
    }
}
