package com.melridor.jiakao.bean;

/**
 * Newer app version from GET version: url of the apk, context = the change notes.
 */
public class VersionInfo {
    private String url;
    private String context;
    private boolean forceUpdate;

    public String getUrl() {
        return url;
    }

    public String getContext() {
        return context;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
