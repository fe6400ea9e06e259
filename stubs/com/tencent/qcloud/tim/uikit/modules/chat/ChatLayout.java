/*
 * Stand-in for TUIKit's ChatLayout (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * A chat: title bar, message list and input. Once given a {@link ChatInfo} it shows the
 * conversation's stored messages and each new one that arrives; what the user sends goes through
 * the IM SDK and shows when it was sent.
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private TIMConversation mConversation;
    private TIMMessageListener mListener;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The default behaviour: the back arrow closes the screen and the input sends. */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(v -> {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** Opens the chat: its title, its stored messages, and from now on each new one. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        mConversation.getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // The latest comes first.
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    if (isChatMessage(msgs.get(i))) {
                        mMessageLayout.addMessage(new MessageInfo(msgs.get(i), msgs.get(i).isSelf()));
                    }
                }
            }
        });
        if (mListener != null) {
            TIMManager.getInstance().removeMessageListener(mListener);
        }
        mListener = msgs -> {
            for (TIMMessage msg : msgs) {
                TIMConversation conversation = msg.getConversation();
                if (conversation.getType() == mChatInfo.getType() && conversation.getPeer().equals(mChatInfo.getId())
                        && isChatMessage(msg)) {
                    mMessageLayout.addMessage(new MessageInfo(msg, false));
                }
            }
            return false;
        };
        TIMManager.getInstance().addMessageListener(mListener);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /**
     * Sends the message in the open chat; it shows once sent, and a failure shows a toast.
     *
     * @param retry whether this resends a failed message (failed ones aren't listed here, so it
     *              is sent and shown like a new one)
     */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        if (mConversation == null) {
            return;
        }
        mConversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败: " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                mMessageLayout.addMessage(msg);
            }
        });
    }

    /** Leaves the chat: new messages no longer come in. */
    public void exitChat() {
        if (mListener != null) {
            TIMManager.getInstance().removeMessageListener(mListener);
            mListener = null;
        }
        AudioPlayer.getInstance().stopPlay();
    }

    private static boolean isChatMessage(TIMMessage msg) {
        TIMElem elem = msg.getElement(0);
        return elem != null && (elem.getType() == TIMElemType.Text || elem.getType() == TIMElemType.Custom);
    }
}
