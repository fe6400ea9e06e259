/*
 * Stand-in for TUIKit's ContactItemBean (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

/** A contact: id, remark (none here: there are no friends' remarks) and nickname. */
public class ContactItemBean {

    private String id;
    private String remark = "";
    private String nickname = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
