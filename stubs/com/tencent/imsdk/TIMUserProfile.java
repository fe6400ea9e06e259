/*
 * Stand-in for the Tencent IM SDK's TIMUserProfile, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** A user's IM profile: the nickname and face URL that the user set. */
public class TIMUserProfile {

    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The nickname, or "" when the user never set one. */
    public String getNickName() {
        return nickName;
    }

    /** The face (avatar) URL, or "" when the user never set one. */
    public String getFaceUrl() {
        return faceUrl;
    }
}
