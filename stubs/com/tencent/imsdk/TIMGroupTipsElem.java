/*
 * Stand-in for the Tencent IM SDK's TIMGroupTipsElem, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import java.util.List;

/** A tip sent to a group's members when someone joins or quits or the group's information changes. */
public class TIMGroupTipsElem extends TIMElem {

    private final TIMGroupTipsType tipsType;
    private final String opUser;
    private final TIMUserProfile opUserInfo;
    private final List<TIMGroupTipsElemGroupInfo> groupInfoList;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, TIMUserProfile opUserInfo, List<TIMGroupTipsElemGroupInfo> groupInfoList) {
        super(TIMElemType.GroupTips);
        this.tipsType = tipsType;
        this.opUser = opUserInfo.getIdentifier();
        this.opUserInfo = opUserInfo;
        this.groupInfoList = groupInfoList;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    /** The user who joined, quit or changed the group. */
    public String getOpUser() {
        return opUser;
    }

    public TIMUserProfile getOpUserInfo() {
        return opUserInfo;
    }

    /** The changed items of a {@link TIMGroupTipsType#ModifyGroupInfo} tip; empty for the others. */
    public List<TIMGroupTipsElemGroupInfo> getGroupInfoList() {
        return groupInfoList;
    }
}
