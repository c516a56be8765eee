/*
 * Draws the TextView normally, then a 1 dp stroked rounded rectangle with 3 dp corners around its
 * edges. The border is grey until setBorderColor changes it.
 */
package com.melridor.jiakao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws a thin rounded border around itself in the colour given to
 * setBorderColor; the text colour is left to the caller.
 */
public class TextViewBorder extends TextView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.GRAY);
        mRadius = 3 * density;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public int getBorderColor() {
        // Reads the colour back from the paint, so it returns whatever setBorderColor last set.
        return mBorderPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the view instead of clipping half of it at the edges.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        // Drawn after super.onDraw so the border lies over the background and the text.
        canvas.drawRoundRect(mRect, mRadius, mRadius, mBorderPaint);
    }
}
