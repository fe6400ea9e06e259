/*
 * Holds version data with separate Android and iOS codes and a url. The codes are Integer, not
 * int, so they are null when unset, and unboxing null into an int throws NullPointerException.
 */
package com.cn.melvono.bean;

public class VersionBean {
    private String id;
    private Integer androidCode;
    private Integer iosCode;
    private String url;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public Integer getAndroidCode() {
        return androidCode;
    }
    public void setAndroidCode(Integer androidCode) {
        this.androidCode = androidCode;
    }
    public Integer getIosCode() {
        return iosCode;
    }
    public void setIosCode(Integer iosCode) {
        this.iosCode = iosCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
