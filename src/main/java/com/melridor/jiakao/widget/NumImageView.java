/*
 * Draws the ImageView as usual, then adds a badge for a positive number set through setNum. The
 * badge is a red circle with the number in white at the view's top right corner, and values above
 * 99 show as 99+.
 */
package com.melridor.jiakao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon with a number badge at its top right corner; no badge when the number is 0.
 */
public class NumImageView extends ImageView {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNum;

    public NumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNum(int num) {
        mNum = num;
        invalidate();
    }

    public int getNum() {
        return mNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero and negative numbers draw no badge.
        if (mNum <= 0) {
            return;
        }
        String text = mNum > 99 ? "99+" : String.valueOf(mNum);
        // The radius is at least the text size (10 dp) and grows for wide text. At density 2 the
        // circle is at least 20 px in radius.
        float radius = Math.max(mTextPaint.getTextSize(), mTextPaint.measureText(text) / 2 + 2);
        // The centre is one radius in from the right and top edges, so the circle stays inside the
        // view.
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
