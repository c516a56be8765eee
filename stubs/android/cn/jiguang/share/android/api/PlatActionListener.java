/*
 * Stand-in for cn.jiguang.share.android.api.PlatActionListener (JiGuang JShare SDK, not served by
 * any registry). Written from the callers (ResultActivity implements all three methods).
 */
package cn.jiguang.share.android.api;

import java.util.HashMap;

public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    /** errorCode 40009: the target app is not installed. */
    void onError(Platform platform, int action, int errorCode, Throwable throwable);

    void onCancel(Platform platform, int action);
}
