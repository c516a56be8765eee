/*
 * Stand-in for cn.jiguang.share.wechat.WechatMoments (JiGuang JShare SDK WeChat Moments platform,
 * not served by any registry). Written from the callers (ResultActivity reads Name).
 */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
