/*
 * Carries one custom IM message both ways. A sender fills it through the setters before it is
 * written out as JSON, and a receiver reads the parsed copy through the getters. Both ends share
 * this class, so renaming a field or changing its type has to be done for every sender and
 * receiver at once.
 */
package com.cn.melvono.bean;

/**
 * The payload of the app's custom IM messages, sent and read as JSON: the field names are the
 * wire format. version tells the message kind (200 to 206 in the live rooms).
 */
public class ChatCustomMsg {
    private int version;
    private String toID;
    private int myId;
    private String nickName;
    private String avatarUrl;
    private String imageUrl;
    private String title;
    private String price;
    private String num;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getToID() {
        return toID;
    }

    public void setToID(String toID) {
        this.toID = toID;
    }

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * avatarUrl has a setter but no getter, so code outside this class can write it into an
     * outgoing message but cannot read it from a received one.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
