/*
 * Stand-in for TUIKit's FriendProfileLayout (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Collections;
import java.util.List;

/**
 * A user's profile: nickname and id, read from the IM profile, and a button to start a chat. A
 * second button adds the user as a friend (accepted at once) or, for a friend, deletes the friend
 * and tells the listener.
 */
public class FriendProfileLayout extends LinearLayout {

    /** The profile's buttons. */
    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);
    }

    private final TitleBarLayout mTitleBar;
    private final TextView mNickname;
    private final TextView mId;
    private final Button mFriend;
    private boolean mIsFriend;
    private ContactItemBean mContact;
    private OnButtonClickListener mListener;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mTitleBar = new TitleBarLayout(context);
        mTitleBar.setTitle("详细资料");
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mNickname = new TextView(context);
        mNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mNickname.setTextColor(0xFF000000);
        mNickname.setPadding(padding, padding, padding, 0);
        addView(mNickname);
        mId = new TextView(context);
        mId.setPadding(padding, padding / 2, padding, padding);
        addView(mId);
        Button chat = new Button(context);
        chat.setText("发送消息");
        chat.setOnClickListener(v -> {
            if (mListener != null && mContact != null) {
                mListener.onStartConversationClick(mContact);
            }
        });
        addView(chat, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFriend = new Button(context);
        mFriend.setVisibility(View.GONE);
        mFriend.setOnClickListener(v -> {
            final String id = mContact.getId();
            TIMCallBack done = new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                    if (mIsFriend && mListener != null) {
                        mListener.onDeleteFriendClick(id);
                    }
                    showFriend(!mIsFriend);
                }
            };
            if (mIsFriend) {
                TIMFriendshipManager.getInstance().deleteFriend(id, done);
            } else {
                TIMFriendshipManager.getInstance().addFriend(id, done);
            }
        });
        addView(mFriend, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void showFriend(boolean friend) {
        mIsFriend = friend;
        mFriend.setText(friend ? "删除好友" : "加为好友");
        mFriend.setVisibility(View.VISIBLE);
    }

    /** Shows a user: {@code data} is a {@link ChatInfo} (a one-to-one chat) or a {@link ContactItemBean}. */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            mContact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            mContact = new ContactItemBean();
            mContact.setId(((ChatInfo) data).getId());
            mContact.setNickname(((ChatInfo) data).getChatName());
        } else {
            return;
        }
        show();
        TIMFriendshipManager.getInstance().checkFriend(mContact.getId(), new TIMValueCallBack<Boolean>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(Boolean friend) {
                showFriend(friend);
            }
        });
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(mContact.getId()), true,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        if (!profiles.isEmpty() && !TextUtils.isEmpty(profiles.get(0).getNickName())) {
                            mContact.setNickname(profiles.get(0).getNickName());
                            show();
                        }
                    }
                });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    private void show() {
        mNickname.setText(TextUtils.isEmpty(mContact.getNickname()) ? mContact.getId() : mContact.getNickname());
        mId.setText("ID：" + mContact.getId());
    }
}
