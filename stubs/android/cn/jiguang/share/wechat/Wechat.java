/*
 * Stand-in for cn.jiguang.share.wechat.Wechat (JiGuang JShare SDK WeChat platform, not served by
 * any registry). Written from the callers (ResultActivity reads Name).
 */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
