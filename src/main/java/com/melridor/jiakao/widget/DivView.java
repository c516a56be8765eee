/*
 * Fills the whole canvas black on every draw, then draws a short line from (0,1) to (10,20) with a
 * default Paint.
 */
package com.melridor.jiakao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DivView extends View
{
    private final Paint paint = new Paint();

    public DivView(Context context)
    {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(Color.BLACK);
        canvas.drawLine(0,1,10,20,paint);
    }
}
