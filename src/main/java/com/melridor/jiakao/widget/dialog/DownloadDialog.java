/*
 * A dialog the user cannot cancel, which starts a worker thread on its first show. The thread
 * streams the file at the given url into update.apk in the cache directory and posts each new
 * whole percentage to the main thread through mHandler. On success the main thread dismisses the
 * dialog and calls install; on any IOException it dismisses the dialog and shows a toast.
 */
package com.melridor.jiakao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melridor.jiakao.R;
import com.melridor.jiakao.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update apk with a progress bar, then asks the system to install it.
 */
public class DownloadDialog extends Dialog {

    /** Must match the manifest's FileProvider authority (package name + this suffix). */
    public static final String AUTHORITY_SUFFIX = ".fileprovider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;

    private final String mUrl;
    /**
     * Bound to the main looper so the worker thread can update views and dismiss the dialog
     * through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps a later show from starting a second download.
     */
    private boolean mStarted;

    public DownloadDialog(Context context, String url) {
        super(context);
        mUrl = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        if (!mStarted) {
            mStarted = true;
            download();
        }
    }

    private void download() {
        // A relative url is taken relative to the server address.
        final HttpUrl url = HttpUrl.parse(getContext().getString(R.string.api_url)).resolve(mUrl);
        // Uses the external cache when available, else the internal one. The file name is the same
        // either way, so a new download overwrites the last one.
        final File dir = getContext().getExternalCacheDir() != null
                ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        final File file = new File(dir, "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url == null) {
                        throw new IOException("bad url " + mUrl);
                    }
                    // execute blocks until the response arrives, so it runs on this worker thread
                    // and not on the main one.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    // The response is closed before throwing so its connection is released; the
                    // catch block then reports the failure.
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; every update then shows
                    // 0.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // Example: with total 2,000,000 bytes, done*100/total is 0 after 8,192
                            // bytes and 1 after 20,000 bytes. last starts at -1, so the first
                            // chunk always posts, and later posts happen only when the whole
                            // percentage changes.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                showProgress(percent);
                            }
                        }
                    } finally {
                        // Closing here covers both the normal and the error path, releasing the
                        // file and the connection.
                        out.close();
                        response.close();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Shows 100% even when the length was unknown.
                            showProgress(100);
                            dismiss();
                            install(getContext(), file);
                        }
                    });
                } catch (IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            ToastUtils.showToast("下载失败，请稍后重试！");
                        }
                    });
                }
            }
        }).start();
    }

    private void showProgress(final int percent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(percent);
                txtProgress.setText(percent + "%");
            }
        });
    }

    /**
     * Hands the apk to the system installer (a content uri from Android 7 on).
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // Lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
