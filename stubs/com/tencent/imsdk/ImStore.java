/*
 * Part of the stand-in for the Tencent IM SDK, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): the in-process store that takes the cloud's place.
 * The stand-in's own class, written from the app's calls.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the cloud would hold, kept in this process: the signed-in user, profiles, groups and
 * messages. One process can stand for several devices: each message listener belongs to the user
 * signed in when it was added and hears what reaches that user from others (never the user's own
 * messages, as on a phone). Results and new messages reach the app on the main thread.
 */
final class ImStore {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NO_RECEIVER = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_MUTED = 10017;

    /** A group: its owner (null when it was made on another device), members and notice. */
    static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        /** Each member with the time (System.currentTimeMillis) that the member's mute ends. */
        final Map<String, Long> members = new LinkedHashMap<>();
        String notification = "";

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    private static final class Registration {
        final TIMMessageListener listener;
        final String owner;

        Registration(TIMMessageListener listener, String owner) {
            this.listener = listener;
            this.owner = owner;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> deletedGroups = new HashSet<>();
    private final List<TIMMessage> messages = new ArrayList<>();
    private final List<Registration> registrations = new ArrayList<>();
    /** Friendships, each as "a|b" with a before b. */
    private final Set<String> friendships = new HashSet<>();

    /** The signed-in user's identifier, or null. */
    String loginUser;

    // ---- results, on the main thread ----

    void ok(final TIMCallBack cb) {
        if (cb != null) {
            main.post(cb::onSuccess);
        }
    }

    <T> void ok(final TIMValueCallBack<T> cb, final T value) {
        main.post(() -> cb.onSuccess(value));
    }

    void fail(final TIMCallBack cb, final int code, final String desc) {
        main.post(() -> cb.onError(code, desc));
    }

    <T> void fail(final TIMValueCallBack<T> cb, final int code, final String desc) {
        main.post(() -> cb.onError(code, desc));
    }

    // ---- profiles ----

    TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        return profile != null ? profile : new TIMUserProfile(identifier, "", "");
    }

    void putProfile(TIMUserProfile profile) {
        profiles.put(profile.getIdentifier(), profile);
    }

    // ---- friends ----

    private static String friendship(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    boolean isFriend(String a, String b) {
        return friendships.contains(friendship(a, b));
    }

    void setFriends(String a, String b, boolean friends) {
        if (friends) {
            friendships.add(friendship(a, b));
        } else {
            friendships.remove(friendship(a, b));
        }
    }

    // ---- groups ----

    /** The group, or null when it doesn't exist or was deleted. */
    Group group(String id) {
        return TextUtils.isEmpty(id) ? null : groups.get(id);
    }

    Group createGroup(String id, String type, String name, String owner) {
        Group group = new Group(id, type, name, owner);
        groups.put(id, group);
        return group;
    }

    void deleteGroup(Group group) {
        groups.remove(group.id);
        deletedGroups.add(group.id);
    }

    boolean wasDeleted(String id) {
        return deletedGroups.contains(id);
    }

    List<Group> groupsOf(String user) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(user)) {
                list.add(group);
            }
        }
        return list;
    }

    /** Tells the group's members but the signed-in user what the signed-in user did. */
    void tip(Group group, TIMGroupTipsType type, List<TIMGroupTipsElemGroupInfo> infos) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(new TIMGroupTipsElem(type, profile(loginUser), infos));
        msg.sent(loginUser, profile(loginUser).getNickName(),
                new TIMConversation(TIMConversationType.Group, group.id));
        deliverToGroup(group, loginUser, msg);
    }

    // ---- messages ----

    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        if (loginUser == null) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(conversation.getPeer())) {
            fail(cb, ERR_NO_RECEIVER, "no receiver");
            return;
        }
        Group group = null;
        if (conversation.getType() == TIMConversationType.Group) {
            group = group(conversation.getPeer());
            if (group == null) {
                fail(cb, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            Long mutedUntil = group.members.get(loginUser);
            if (mutedUntil == null) {
                fail(cb, ERR_NO_PERMISSION, "not a member of the group");
                return;
            }
            if (mutedUntil > System.currentTimeMillis()) {
                fail(cb, ERR_MUTED, "muted in the group");
                return;
            }
        }
        msg.sent(loginUser, profile(loginUser).getNickName(), conversation);
        messages.add(msg);
        ok(cb, msg);
        if (group != null) {
            deliverToGroup(group, loginUser, msg);
        } else if (conversation.getType() == TIMConversationType.C2C && !conversation.getPeer().equals(loginUser)) {
            deliverToUser(conversation.getPeer(),
                    msg.copyFor(new TIMConversation(TIMConversationType.C2C, loginUser)));
        }
    }

    void remove(TIMMessage msg) {
        messages.remove(msg);
    }

    /** The conversation's messages as the signed-in user sees them, oldest first. */
    List<TIMMessage> history(TIMConversation conversation) {
        List<TIMMessage> list = new ArrayList<>();
        String peer = conversation.getPeer();
        for (TIMMessage msg : messages) {
            TIMConversation c = msg.getConversation();
            if (c.getType() != conversation.getType()) {
                continue;
            }
            if (c.getType() == TIMConversationType.Group) {
                if (c.getPeer().equals(peer)) {
                    list.add(msg);
                }
            } else if (msg.getSender().equals(loginUser) && c.getPeer().equals(peer)) {
                list.add(msg);
            } else if (msg.getSender().equals(peer) && c.getPeer().equals(loginUser)) {
                list.add(msg.copyFor(conversation));
            }
        }
        return list;
    }

    /** The signed-in user's conversations that hold messages, the latest first. */
    List<TIMConversation> conversations() {
        Map<String, TIMConversation> found = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            TIMMessage msg = messages.get(i);
            TIMConversation c = msg.getConversation();
            TIMConversation mine = null;
            if (c.getType() == TIMConversationType.Group) {
                Group group = group(c.getPeer());
                if (group != null && group.members.containsKey(loginUser)) {
                    mine = c;
                }
            } else if (msg.getSender().equals(loginUser)) {
                mine = c;
            } else if (c.getPeer().equals(loginUser)) {
                mine = new TIMConversation(TIMConversationType.C2C, msg.getSender());
            }
            if (mine != null && !found.containsKey(mine.getType() + "/" + mine.getPeer())) {
                found.put(mine.getType() + "/" + mine.getPeer(), mine);
            }
        }
        return new ArrayList<>(found.values());
    }

    // ---- listeners ----

    void addListener(TIMMessageListener listener) {
        registrations.add(new Registration(listener, loginUser));
    }

    void removeListener(TIMMessageListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }

    /** Hands the message to the listeners of the group's members, leaving out {@code except}. */
    void deliverToGroup(Group group, String except, TIMMessage msg) {
        List<TIMMessageListener> to = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.owner != null && !r.owner.equals(except) && group.members.containsKey(r.owner)) {
                to.add(r.listener);
            }
        }
        deliver(to, msg);
    }

    private void deliverToUser(String user, TIMMessage msg) {
        List<TIMMessageListener> to = new ArrayList<>();
        for (Registration r : registrations) {
            if (user.equals(r.owner)) {
                to.add(r.listener);
            }
        }
        deliver(to, msg);
    }

    private void deliver(final List<TIMMessageListener> to, final TIMMessage msg) {
        if (to.isEmpty()) {
            return;
        }
        main.post(() -> {
            for (TIMMessageListener listener : to) {
                if (listener.onNewMessages(new ArrayList<>(Collections.singletonList(msg)))) {
                    break;
                }
            }
        });
    }
}
