package com.melridor.jiakao.bean;

import java.util.List;

/**
 * A points record from GET jf (id, jf = the change, remark, time), or the balance from GET userjf
 * (jf = the balance, remark = HTML notes, rules = the exchange methods).
 */
public class JfInfo {
    private int id;
    private int jf;
    private String remark;
    private String time;
    private List<Rule> rules;

    public int getId() {
        return id;
    }

    public int getJf() {
        return jf;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public List<Rule> getRules() {
        return rules;
    }

    /**
     * An exchange method (id, name).
     */
    public static class Rule {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
