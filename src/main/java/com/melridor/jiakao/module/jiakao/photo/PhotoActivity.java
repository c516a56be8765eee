/*
 * Shows one image full screen from a URL passed in the Intent, with a spinner while it loads and a
 * reload text on failure. The same Glide listener serves the first load and every reload, so both
 * paths toggle the spinner and reload views the same way. Tapping the photo or the view around it
 * closes the activity.
 */
package com.melridor.jiakao.module.jiakao.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.utils.ImageLoader;
import com.melridor.jiakao.utils.Utils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description: 大图展示Activity
 */

public class PhotoActivity extends BaseActivity {

    private static final String PHOTO_KEY = "PhotoKey";

    /**
     * context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(PHOTO_KEY, url);
        Utils.startActivity((Activity) context, intent);
        ((Activity) context).overridePendingTransition(R.anim.zoom_in_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        // Reverses the zoom entry animation started in launch.
        overridePendingTransition(R.anim.hold, R.anim.zoom_in_exit);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Views are found by hand and kept in final locals so the anonymous listeners below can
        // use them.
        final PhotoView photo = (PhotoView) findViewById(R.id.iv_photo);
        final SpinKitView loadingView = (SpinKitView) findViewById(R.id.loading_view);
        final TextView tvReload = (TextView) findViewById(R.id.tv_reload);

        final RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                tvReload.setVisibility(View.VISIBLE);
                // Returning false lets Glide continue its normal failure handling after the reload
                // text is shown.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                tvReload.setVisibility(View.GONE);
                photo.setImageDrawable(resource);
                // Returning true means the drawable is set here and Glide does not set it on the
                // target again.
                return true;
            }
        };

        ImageLoader.loadFitCenter(this, getIntent().getStringExtra(PHOTO_KEY), photo, requestListener);

        // Both tap listeners finish the activity, so a tap on the photo or elsewhere on the view
        // closes it.
        photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                PhotoActivity.this.finish();
            }
        });

        photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                PhotoActivity.this.finish();
            }
        });

        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload swaps the reload text back to the spinner and repeats the same URL
                // request with the shared listener.
                tvReload.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                ImageLoader.loadFitCenter(PhotoActivity.this, getIntent().getStringExtra(PHOTO_KEY), photo, requestListener);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
