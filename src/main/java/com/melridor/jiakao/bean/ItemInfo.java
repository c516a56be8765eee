package com.melridor.jiakao.bean;

/**
 * One row of a list: a chapter or category (id, name, number of questions in count) or a team member (id, name, phone, number of own referrals in count).
 */
public class ItemInfo {
    private int id;
    private String name;
    private int count;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getPhone() {
        return phone;
    }
}
