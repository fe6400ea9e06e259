package com.cn.melvono.bean;

/**
 * A member of the host's live room as the member menu shows it, built locally.
 */
public class UserProfile {
    private String identifier;
    private String faceUrl;
    private String nickName;
    /**
     * true while the member is muted.
     */
    private boolean jinYan;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isJinYan() {
        return jinYan;
    }

    public void setJinYan(boolean jinYan) {
        this.jinYan = jinYan;
    }
}
