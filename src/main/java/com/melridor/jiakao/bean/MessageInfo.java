/*
 * Read-only after JSON parsing, with no setters; NotificationAdapter uses id to open a message and
 * uses title and time for each row.
 */
package com.melridor.jiakao.bean;

/**
 * A notification message (GET messages, message, newmessage).
 */
public class MessageInfo {
    private int id;
    private String title;
    private String time;
    private String context;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
