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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }
}
