/*
 * Opens a chat screen by handing the launching intent's extras, which must carry a serializable
 * "chatInfo" entry, to a ChatFragment placed into the layout's empty_view container.
 */
package com.cn.melvono.ui.activity;

import android.os.Bundle;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.ui.fragment.ChatFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 聊天界面
 */
public class ChatActivity extends MyActivity {

    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    private String bean;

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();

        // With no extras, or no chatInfo among them, only a short toast appears and no fragment is
        // added, leaving the screen empty.
        if (extras == null) {
            ToastUtil.toastShortMessage("bundle == null");
            return;
        }
        mChatInfo = (ChatInfo) extras.getSerializable("chatInfo");
        if (mChatInfo == null) {
            ToastUtil.toastShortMessage("mChatInfo == null");
            return;
        }

        mChatFragment = new ChatFragment();
        // The whole bundle is passed on, so other extras from the caller reach the fragment too,
        // such as the XSPBean JSON put by DetailPageActivity.
        mChatFragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData() {

    }

}
