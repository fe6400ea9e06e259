/*
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Users' profiles: the signed-in user sets a nickname and face URL, anyone reads them. Friends: a
 * friend request is accepted at once (both become friends), and either side can end it; these
 * three calls are the stand-in's own, for its friend profile.
 */
public class TIMFriendshipManager {

    private static final String KEY_NICK = "Tag_Profile_IM_Nick";
    private static final String KEY_IMAGE = "Tag_Profile_IM_Image";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Sets the signed-in user's "Tag_Profile_IM_Nick" and "Tag_Profile_IM_Image". */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack cb) {
        ImStore store = TIMManager.getInstance().store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        TIMUserProfile old = store.profile(store.loginUser);
        String nick = old.getNickName();
        String face = old.getFaceUrl();
        for (Map.Entry<String, Object> entry : profileMap.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            if (KEY_NICK.equals(entry.getKey())) {
                nick = value;
            } else if (KEY_IMAGE.equals(entry.getKey())) {
                face = value;
            }
        }
        store.putProfile(new TIMUserProfile(store.loginUser, nick, face));
        store.ok(cb);
    }

    /** Whether the signed-in user and the user are friends. */
    public void checkFriend(String identifier, TIMValueCallBack<Boolean> cb) {
        ImStore store = TIMManager.getInstance().store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        store.ok(cb, store.isFriend(store.loginUser, identifier));
    }

    /** Makes the signed-in user and the user friends. */
    public void addFriend(String identifier, TIMCallBack cb) {
        setFriend(identifier, true, cb);
    }

    /** Ends the friendship of the signed-in user and the user. */
    public void deleteFriend(String identifier, TIMCallBack cb) {
        setFriend(identifier, false, cb);
    }

    private void setFriend(String identifier, boolean friends, TIMCallBack cb) {
        ImStore store = TIMManager.getInstance().store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        store.setFriends(store.loginUser, identifier, friends);
        store.ok(cb);
    }

    /** The users' profiles in the order asked (blank ones for users who never set theirs). */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        ImStore store = TIMManager.getInstance().store();
        if (store.loginUser == null) {
            store.fail(cb, ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> list = new ArrayList<>();
        for (String identifier : identifiers) {
            list.add(store.profile(identifier));
        }
        store.ok(cb, list);
    }
}
