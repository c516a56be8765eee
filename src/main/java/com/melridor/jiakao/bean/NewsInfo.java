package com.melridor.jiakao.bean;

import java.io.Serializable;

/**
 * A news article (GET newslist, news, and the recommended list of GET kad); content is HTML.
 */
public class NewsInfo {
    private int id;
    private String title;
    private String time;
    private String classTitle;
    private String classTitleColor;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public String getClassTitleColor() {
        return classTitleColor;
    }

    public String getContent() {
        return content;
    }

    /**
     * A slider ad or a page to open: title, url of the page, img of the picture.
     */
    public static class AdData implements Serializable {
        private String title;
        private String url;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }
    }
}
