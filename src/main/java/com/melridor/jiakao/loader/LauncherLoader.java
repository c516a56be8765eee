/*
 * Fetches the launch ad through ApiService and, when it names an image, makes sure a copy of that
 * image exists in a caller-given folder before the response reaches subscribers. getAd chains the
 * ad request either into an immediate pass-through or into a download, and save writes the body
 * beside the target before renaming it into place. The ad's path is set both when a cached file is
 * reused and after a download succeeds. The whole chain runs on the io scheduler and delivers on
 * the main thread.
 */
package com.melridor.jiakao.loader;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.LauncherInfo;
import com.melridor.jiakao.http.RetrofitServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The launch ad. Its image is downloaded once into a folder and its path set on the ad.
 */
public class LauncherLoader {
    private final ApiService mService;

    public LauncherLoader() {
        mService = RetrofitServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * Fetches the ad; when it has an image, saves it into dir (named after the last segment of
     * its URL) unless the file is already there, and sets the ad's path. Errors are passed on.
     */
    public Observable<BaseResponse<LauncherInfo>> getAd(final String dir) {
        return mService.getAd()
                .flatMap(new Func1<BaseResponse<LauncherInfo>, Observable<BaseResponse<LauncherInfo>>>() {
                    @Override
                    public Observable<BaseResponse<LauncherInfo>> call(final BaseResponse<LauncherInfo> response) {
                        final LauncherInfo info = response.getData();
                        // A failed response, missing data or a null or empty image URL passes
                        // through unchanged, and no path is set.
                        if (!response.isSuccess() || info == null || info.getImg() == null || info.getImg().isEmpty()) {
                            return Observable.just(response);
                        }
                        String name = info.getImg();
                        // File name derivation, for example "x/ad/b.png?v=2" becomes "x/ad/b.png"
                        // after the query is cut, then "b.png" after the last slash; with no slash
                        // lastIndexOf gives -1, so the whole string is kept.
                        int query = name.indexOf('?');
                        if (query >= 0) {
                            name = name.substring(0, query);
                        }
                        name = name.substring(name.lastIndexOf('/') + 1);
                        final File file = new File(dir, name);
                        // A zero-length file counts as missing and is downloaded again.
                        if (file.isFile() && file.length() > 0) {
                            info.setPath(file.getAbsolutePath());
                            return Observable.just(response);
                        }
                        return mService.download(info.getImg())
                                .map(new Func1<ResponseBody, BaseResponse<LauncherInfo>>() {
                                    @Override
                                    public BaseResponse<LauncherInfo> call(ResponseBody body) {
                                        try {
                                            save(body, file);
                                        } catch (IOException e) {
                                            // Wraps the checked IOException so it reaches the
                                            // subscriber's onError.
                                            throw Exceptions.propagate(e);
                                        }
                                        // The path is set only after save has returned, so a
                                        // failed download never leaves a path on the ad.
                                        info.setPath(file.getAbsolutePath());
                                        return response;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the body to a temporary file beside target, then renames it.
     */
    private static void save(ResponseBody body, File target) throws IOException {
        File folder = target.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        // The bytes go to "b.png.tmp" in the same folder first, so a file under the target name is
        // never half-written.
        File tmp = new File(folder, target.getName() + ".tmp");
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
            body.close();
        }
        // If the rename fails, the temporary file is deleted and the failure surfaces as an
        // IOException.
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot write " + target);
        }
    }
}
