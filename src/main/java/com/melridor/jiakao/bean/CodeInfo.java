package com.melridor.jiakao.bean;

/**
 * Promotion code info from GET qr: the register url the QR code encodes, a remark page url and the code to show.
 */
public class CodeInfo {
    private String url;
    private String remark;
    private String requestCode;

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestCode() {
        return requestCode;
    }
}
