/*
 * Renders chat-room messages in chat_list_item, choosing background, name visibility and content
 * text from each message's version code. Versions 0, 1 and 200 each have a branch; any other
 * version changes nothing, so a recycled row keeps what its last binding set.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.ChatBean;

public class ChatListAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    private Context context;

    public ChatListAdapter(Context context) {
        super(R.layout.chat_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatBean data) {
        // Registering the name as a child view lets the hosting screen react to taps on the
        // sender's name through the adapter's child-click listener.
        holder.addOnClickListener(R.id.chat_name);

        switch (data.getVersion()) {
            case 0://文字消息
                holder.setBackgroundRes(R.id.chat_bg, R.drawable.bg_radius_ff000000);
                // setGone with true makes the view visible and false makes it gone, so only plain
                // text messages show the "name: " prefix; welcome and follow messages put the name
                // inside the content instead.
                holder.setGone(R.id.chat_name, true);
                holder.setText(R.id.chat_name, data.getName() + ": ");
                holder.setText(R.id.chat_content, data.getContent());
                break;
            case 1://欢迎消息
                holder.setBackgroundRes(R.id.chat_bg, R.mipmap.group_join);
                holder.setGone(R.id.chat_name, false);
                holder.setText(R.id.chat_content, "欢迎" + data.getName() + "进入直播间");
                break;
            case 200://关注消息
                holder.setBackgroundRes(R.id.chat_bg, R.mipmap.group_follow);
                holder.setGone(R.id.chat_name, false);
                holder.setText(R.id.chat_content, data.getName() + "关注成功");

                break;
        }
    }
}
