/*
 * Stand-in for cn.jiguang.share.qqmodel.QQ (JiGuang JShare SDK QQ platform, not served by any
 * registry). Written from the callers (ResultActivity reads Name).
 */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
