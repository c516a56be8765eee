/*
 * Stand-in for cn.jiguang.share.android.api.Platform (JiGuang JShare SDK, not served by any
 * registry). Written from the callers (ResultActivity's PlatActionListener parameters, which it
 * does not read).
 */
package cn.jiguang.share.android.api;

public class Platform {

    /** The action code reported to PlatActionListener for a share. */
    public static final int ACTION_SHARE = 9;
}
