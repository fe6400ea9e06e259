/*
 * Stand-in for the Tencent IM SDK's TIMGroupManager, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Groups: create, join, quit, delete, members, mute and the notice. Members hear of a join, a quit
 * or a new notice by a group tip, and of a deletion by a system notice. Errors: 6014 not logged
 * in, 10010 no such group, 10007 no permission (not the owner, or not a member), 10009 the owner
 * can't quit, 10013 already a member.
 */
public class TIMGroupManager {

    /** What a new group is. */
    public static class CreateGroupParam {
        final String type;
        final String name;
        /** Every group here takes anyone, so this is kept only as set. */
        TIMGroupAddOpt addOption = TIMGroupAddOpt.TIM_GROUP_ADD_ANY;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
        }
    }

    /** Changes to a group's information: here, its notice. */
    public static class ModifyGroupInfoParam {
        final String groupId;
        String notification;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }
    }

    /** Changes to a member: here, a mute of some seconds (0 lifts it). */
    public static class ModifyMemberInfoParam {
        final String groupId;
        final String identifier;
        long silence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public void setSilence(long seconds) {
            this.silence = seconds;
        }

        /** The mute, in seconds, that this change sets. */
        public long getSilence() {
            return silence;
        }
    }

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    private static ImStore store() {
        return TIMManager.getInstance().store();
    }

    /** Creates a group owned by the signed-in user; the callback gets its new id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        ImStore store = store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id = "@TGS#" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
        ImStore.Group group = store.createGroup(id, param.type, param.name, store.loginUser);
        group.members.put(store.loginUser, 0L);
        store.ok(cb, id);
    }

    /**
     * Joins the group (groups take anyone). A group id this process has never seen is a group made
     * on another device, so it is taken as an existing public group.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        ImStore store = store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImStore.Group group = store.group(groupId);
        if (group == null) {
            if (groupId == null || groupId.isEmpty() || store.wasDeleted(groupId)) {
                store.fail(cb, ImStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            group = store.createGroup(groupId, "Public", groupId, null);
        }
        if (group.members.containsKey(store.loginUser)) {
            store.fail(cb, ImStore.ERR_ALREADY_MEMBER, "already a member of the group");
            return;
        }
        group.members.put(store.loginUser, 0L);
        store.ok(cb);
        store.tip(group, TIMGroupTipsType.Join, Collections.<TIMGroupTipsElemGroupInfo>emptyList());
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        ImStore store = store();
        ImStore.Group group = memberGroup(store, groupId, cb);
        if (group == null) {
            return;
        }
        if (store.loginUser.equals(group.owner)) {
            store.fail(cb, ImStore.ERR_OWNER_CANNOT_QUIT, "the owner can't quit the group");
            return;
        }
        group.members.remove(store.loginUser);
        store.ok(cb);
        store.tip(group, TIMGroupTipsType.Quit, Collections.<TIMGroupTipsElemGroupInfo>emptyList());
    }

    /** Deletes a group that the signed-in user owns; the other members get a system notice. */
    public void deleteGroup(String groupId, TIMCallBack cb) {
        ImStore store = store();
        ImStore.Group group = ownedGroup(store, groupId, cb);
        if (group == null) {
            return;
        }
        store.deleteGroup(group);
        store.ok(cb);
        TIMMessage msg = new TIMMessage();
        msg.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE,
                group.id, store.profile(store.loginUser)));
        msg.sent(store.loginUser, store.profile(store.loginUser).getNickName(),
                new TIMConversation(TIMConversationType.System, ""));
        store.deliverToGroup(group, store.loginUser, msg);
    }

    /** Sets the notice of a group that the signed-in user owns; the members get a tip with it. */
    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack cb) {
        ImStore store = store();
        ImStore.Group group = ownedGroup(store, param.groupId, cb);
        if (group == null) {
            return;
        }
        store.ok(cb);
        if (param.notification != null) {
            group.notification = param.notification;
            store.tip(group, TIMGroupTipsType.ModifyGroupInfo,
                    Collections.singletonList(new TIMGroupTipsElemGroupInfo(param.notification)));
        }
    }

    /** Mutes a member of a group that the signed-in user owns. */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack cb) {
        ImStore store = store();
        ImStore.Group group = ownedGroup(store, param.groupId, cb);
        if (group == null) {
            return;
        }
        if (!group.members.containsKey(param.identifier)) {
            store.fail(cb, ImStore.ERR_NO_PERMISSION, "not a member of the group");
            return;
        }
        group.members.put(param.identifier, System.currentTimeMillis() + param.silence * 1000);
        store.ok(cb);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        ImStore store = store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImStore.Group group = store.group(groupId);
        if (group == null) {
            store.fail(cb, ImStore.ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        for (String user : group.members.keySet()) {
            list.add(new TIMGroupMemberInfo(user));
        }
        store.ok(cb, list);
    }

    /** The groups that the signed-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        ImStore store = store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        for (ImStore.Group group : store.groupsOf(store.loginUser)) {
            list.add(new TIMGroupBaseInfo(group.id));
        }
        store.ok(cb, list);
    }

    /** The information (here: the notice) of those of the groups that exist. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> cb) {
        ImStore store = store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        for (String id : groupIds) {
            ImStore.Group group = store.group(id);
            if (group != null) {
                list.add(new TIMGroupDetailInfoResult(group.id, group.notification));
            }
        }
        store.ok(cb, list);
    }

    /** The group when the signed-in user is one of its members; otherwise reports the error. */
    private static ImStore.Group memberGroup(ImStore store, String groupId, TIMCallBack cb) {
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        ImStore.Group group = store.group(groupId);
        if (group == null) {
            store.fail(cb, ImStore.ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        if (!group.members.containsKey(store.loginUser)) {
            store.fail(cb, ImStore.ERR_NO_PERMISSION, "not a member of the group");
            return null;
        }
        return group;
    }

    /** The group when the signed-in user owns it; otherwise reports the error. */
    private static ImStore.Group ownedGroup(ImStore store, String groupId, TIMCallBack cb) {
        ImStore.Group group = memberGroup(store, groupId, cb);
        if (group != null && !store.loginUser.equals(group.owner)) {
            store.fail(cb, ImStore.ERR_NO_PERMISSION, "only the owner may do this");
            return null;
        }
        return group;
    }
}
