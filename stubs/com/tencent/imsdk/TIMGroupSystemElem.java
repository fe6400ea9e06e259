/*
 * Stand-in for the Tencent IM SDK's TIMGroupSystemElem, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

/** A group notice, sent in a {@link TIMConversationType#System} conversation. */
public class TIMGroupSystemElem extends TIMElem {

    private final TIMGroupSystemElemType subtype;
    private final String groupId;
    private final TIMUserProfile opUserInfo;

    TIMGroupSystemElem(TIMGroupSystemElemType subtype, String groupId, TIMUserProfile opUserInfo) {
        super(TIMElemType.GroupSystem);
        this.subtype = subtype;
        this.groupId = groupId;
        this.opUserInfo = opUserInfo;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOpUser() {
        return opUserInfo.getIdentifier();
    }

    public TIMUserProfile getOpUserInfo() {
        return opUserInfo;
    }
}
