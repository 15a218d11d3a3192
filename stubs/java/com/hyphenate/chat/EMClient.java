package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMClient, with no chat server: accounts live in
 * memory. login answers on a worker thread, 204 (user not found) until createAccount made the user.
 * notifyDisconnected lets a test report a lost connection (206 = logged in on another device).
 */
public class EMClient {
    private static final int USER_NOT_FOUND = 204;
    private static final EMClient sInstance = new EMClient();

    private final Set<String> mAccounts = Collections.synchronizedSet(new HashSet<String>());
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final EMChatManager mChatManager = new EMChatManager();

    public static EMClient getInstance() {
        return sInstance;
    }

    public void init(Context context, EMOptions options) {
    }

    public void addConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    /**
     * The password is never checked, so any password logs in a created user, while the Hyphenate
     * SDK rejects a wrong one with an authentication error.
     */
    public void login(final String userName, String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!mAccounts.contains(userName)) {
                    callback.onError(USER_NOT_FOUND, "User dose not exist");
                    return;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : mConnectionListeners) {
                    listener.onConnected();
                }
            }
        }).start();
    }

    public void createAccount(String userName, String password) throws HyphenateException {
        if (!mAccounts.add(userName)) {
            throw new HyphenateException("User already exist");
        }
    }

    /** 测试用：通知所有连接监听者连接已断开 */
    public void notifyDisconnected(int errorCode) {
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    /** 群组：本地没有群组可载入 */
    public static class EMGroupManager {
        public void loadAllGroups() {
        }
    }

    /** 会话：本地没有会话可载入 */
    public static class EMChatManager {
        public void loadAllConversations() {
        }
    }
}
