package com.melridor.jiakao.bean;

/**
 * One row of a list: a chapter or category (id, name, number of questions in count) or a team member (id, name, phone, registration time, number of own referrals in count).
 */
public class ItemInfo {
    private int id;
    private String name;
    private int count;
    private String phone;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setCount(int count) {
        this.count = count;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
