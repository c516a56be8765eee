package com.melridor.jiakao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

/**
 * Image loading through Glide 3.
 */
public class ImageLoader {

    /**
     * Loads url into view, showing placeholder while loading and error if it fails.
     */
    public static void load(Context context, String url, ImageView view, int placeholder, int error) {
        Glide.with(context).load(url).crossFade().placeholder(placeholder).error(error)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    /**
     * Loads url fit-center into view; the listener hears of success and failure.
     */
    public static void loadFitCenter(Context context, String url, ImageView view,
                                     RequestListener<String, GlideDrawable> listener) {
        Glide.with(context).load(url).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(listener).into(view);
    }
}
