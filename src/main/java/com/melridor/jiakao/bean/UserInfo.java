package com.melridor.jiakao.bean;

/**
 * The signed-in user (login, register, user, settings, order). type: car type (2 small car,
 * 3 bus, 5 truck, 7 motorcycle); pass is only sent, never returned; viptype: VipTypeK1 / K4 / All;
 * alljf: points earned in all, todayjf: the points left (shown as 余 and 剩余积分), exchangejf:
 * points exchanged.
 */
public class UserInfo {
    /** VIP for subject 1 only (the code compares the VIP type with km 1). */
    public static final int VipTypeK1 = 1;
    /** VIP for subject 4 only (compared with km 4). */
    public static final int VipTypeK4 = 4;
    /** VIP for all subjects. */
    public static final int VipTypeAll = 3;

    private String phone;
    private String name;
    private int sex;
    private int type;
    private String typeName;
    private String pass;
    private String regtg;
    private String token;
    private boolean vip;
    private int viptype;
    private int alljf;
    private int todayjf;
    private int exchangejf;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getRegtg() {
        return regtg;
    }

    public void setRegtg(String regtg) {
        this.regtg = regtg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getViptype() {
        return viptype;
    }

    public void setViptype(int viptype) {
        this.viptype = viptype;
    }

    public int getAlljf() {
        return alljf;
    }

    public void setAlljf(int alljf) {
        this.alljf = alljf;
    }

    public int getTodayjf() {
        return todayjf;
    }

    public void setTodayjf(int todayjf) {
        this.todayjf = todayjf;
    }

    public int getExchangejf() {
        return exchangejf;
    }

    public void setExchangejf(int exchangejf) {
        this.exchangejf = exchangejf;
    }
}
