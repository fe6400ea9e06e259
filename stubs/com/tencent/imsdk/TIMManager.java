/*
 * Stand-in for the Tencent IM SDK's TIMManager, which can't run here (the served SDK has only Android
 * native libraries and needs the vendor's cloud): messaging is done in-process. Written from the
 * app's calls.
 */
package com.tencent.imsdk;

import android.content.Context;

import java.util.List;

/**
 * The SDK's entry point: start-up, sign-in, conversations and message listeners. Sign-in is a
 * service that can't be reached here: any identifier and signature are accepted.
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private ImStore store = new ImStore();
    private Context appContext;
    private boolean inited;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK for the application. A new application (a new process) starts with an empty
     * store, as nothing outlives the process here.
     */
    public boolean init(Context context) {
        Context app = context.getApplicationContext();
        if (app != appContext) {
            appContext = app;
            store = new ImStore();
        }
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    /** Signs the user in; the callback reports success. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        store.loginUser = identifier;
        store.ok(cb);
    }

    /** Signs the user out; the callback (may be null) reports success. */
    public void logout(TIMCallBack cb) {
        store.loginUser = null;
        store.ok(cb);
    }

    /** The signed-in user's identifier, or null. */
    public String getLoginUser() {
        return store.loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The signed-in user's conversations that hold messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        return store.conversations();
    }

    /**
     * Adds a listener for new messages. It belongs to the user signed in now and hears what others
     * send to that user or to that user's groups.
     */
    public void addMessageListener(TIMMessageListener listener) {
        store.addListener(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        store.removeListener(listener);
    }

    ImStore store() {
        return store;
    }
}
