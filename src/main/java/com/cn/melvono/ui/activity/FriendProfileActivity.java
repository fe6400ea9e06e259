/*
 * Shows a contact profile from the serializable "content" extra and handles its two buttons. One
 * starts a one-to-one chat with that contact, and the other returns to the home screen after a
 * friend is deleted.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseActivty;
import com.cn.melvono.common.MyApplication;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends BaseActivty {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_friend_profile_activity);
        hideActionBar();
        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        layout.initData(getIntent().getSerializableExtra("content"));
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean contact) {
                ChatInfo chatInfo = new ChatInfo();
                // C2C marks a one-to-one conversation, whose id is set to the contact id.
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(contact.getId());
                // The chat title falls back from remark to nickname to id. With an empty remark
                // and nickname "abc" the title is "abc"; with both empty it is the contact id.
                String chatName = contact.getId();
                if (!TextUtils.isEmpty(contact.getRemark())) {
                    chatName = contact.getRemark();
                } else if (!TextUtils.isEmpty(contact.getNickname())) {
                    chatName = contact.getNickname();
                }
                chatInfo.setChatName(chatName);
                Intent intent = new Intent(MyApplication.getMyContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // Required because the chat is started from the application context, which is not
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getMyContext().startActivity(intent);
            }

            @Override
            public void onDeleteFriendClick(String id) {
                // Started from this activity, so no new-task flag is needed here.
                Intent intent = new Intent(MyApplication.getMyContext(), HomeActivity.class);
                startActivity(intent);
            }
        });
    }
}
