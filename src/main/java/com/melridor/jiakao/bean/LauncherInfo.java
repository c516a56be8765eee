/*
 * Launch-ad fields filled by JSON parsing. It is Serializable with only String and int fields, so
 * it can be put whole into an Intent extra or Bundle.
 */
package com.melridor.jiakao.bean;

import java.io.Serializable;

/**
 * Launch ad from GET ad. path is set by LauncherLoader to the downloaded image file.
 */
public class LauncherInfo implements Serializable {
    private String img;
    /**
     * The only field with a setter; it stays null until setPath is called.
     */
    private String path;
    private String url;
    private String title;
    private String color;
    private int duration;
    private String text;

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public int getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }
}
