/*
 * Stand-in for com.github.ybq.android.spinkit.SpinKitView (ybq Android-SpinKit loading animation),
 * which no registry serves in a usable form. Written from the callers (PhotoActivity only shows
 * and hides it): a plain indeterminate ProgressBar.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
