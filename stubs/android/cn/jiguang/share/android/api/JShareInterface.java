/*
 * Stand-in for cn.jiguang.share.android.api.JShareInterface (JiGuang JShare SDK, not served by any
 * registry). Written from the callers (ResultActivity: share(platform, params, listener)).
 * It looks the platform's app up through PackageManager (com.tencent.mm for Wechat and
 * WechatMoments, com.tencent.mobileqq for QQ). When it is not installed the listener gets
 * onError(platform, 9, 40009, ...), as the SDK reports it; otherwise an ACTION_SEND intent for
 * that package is started (the image through the app's FileProvider "<package>.fileprovider" when
 * the manifest declares one, else the path as text) and the listener gets onComplete.
 * The context is the running application.
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.HashMap;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {

    public static final int ERROR_NOT_INSTALLED = 40009;
    public static final int ERROR_SHARE_FAILED = 40001;

    static String packageOf(String platformName) {
        if (Wechat.Name.equals(platformName) || WechatMoments.Name.equals(platformName)) {
            return "com.tencent.mm";
        } else if (QQ.Name.equals(platformName)) {
            return "com.tencent.mobileqq";
        }
        return null;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform();
        Context context = context();
        String pkg = packageOf(platformName);
        if (context == null || pkg == null || !isInstalled(context, pkg)) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INSTALLED, new Throwable("not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String path = params.getImagePath();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        } catch (RuntimeException e) {
            uri = null;
        }
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, path);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_SHARE_FAILED, e);
            return;
        }
        listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
