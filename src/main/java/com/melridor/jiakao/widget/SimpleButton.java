/*
 * A TextView whose background is one rounded GradientDrawable with 16 dp corners. It is filled
 * with translucent black until setBgColor changes the fill.
 */
package com.melridor.jiakao.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button on a rounded background whose colour setBgColor sets.
 */
public class SimpleButton extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        mBackground.setColor(0x88000000);
        setBackground(mBackground);
    }

    public void setBgColor(int color) {
        // Changes the fill of the drawable the view already uses; no new background is set.
        mBackground.setColor(color);
        invalidate();
    }
}
