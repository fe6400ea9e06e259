/*
 * Lists the signed-in user's IM conversations, each row showing a name and a preview, and opens
 * ChatActivity for the tapped row. refresh rebuilds the rows from the SDK's conversation list on
 * resume, when the fragment is shown again, and on every new message. Each row starts with the
 * peer id as its name and an empty preview. Two asynchronous lookups then fill these in: one
 * getLocalMessage per conversation and one batched profile request for C2C peers. Any callback
 * that changes rows calls notifyDataSetChanged. The message listener is added in onCreateView and
 * removed in onDestroyView.
 */
package com.cn.melvono.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.ui.activity.ChatActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: the signed-in user's conversations, latest first, each with its last message;
 * a row opens the chat.
 */
public class ConversationFragment extends Fragment implements TIMMessageListener {

    /**
     * Shared by refresh, its asynchronous callbacks and the adapter; it is cleared and refilled on
     * every refresh.
     */
    private final List<Row> mRows = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new ConversationAdapter();
    private TextView mEmptyView;

    /**
     * name falls back to the peer id when no nickname arrives, and preview stays empty until the
     * last message is loaded.
     */
    private static final class Row {
        final TIMConversation conversation;
        String name;
        String preview = "";

        Row(TIMConversation conversation) {
            this.conversation = conversation;
            this.name = conversation.getPeer();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        RecyclerView list = view.findViewById(R.id.rv_conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        mEmptyView = view.findViewById(R.id.tv_conversation_empty);
        // ImmersionBar's setTitleBar moves the title view below the status bar.
        ImmersionBar.setTitleBar(getActivity(), view.findViewById(R.id.tv_conversation_title));
        // Paired with the removal in onDestroyView, so new messages stop triggering refresh once
        // the view is gone.
        TIMManager.getInstance().addMessageListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here and in onHiddenChanged updates the list both when the fragment resumes
        // and when it is shown again after being hidden.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Returning false leaves the messages for any other registered listeners as well.
        refresh();
        return false;
    }

    private void refresh() {
        mRows.clear();
        List<String> users = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            final Row row = new Row(conversation);
            mRows.add(row);
            // Only C2C peers are user ids whose profiles can be fetched; other conversations keep
            // their peer id as the name.
            if (conversation.getType() == TIMConversationType.C2C) {
                users.add(conversation.getPeer());
            }
            // Asks for one local message with a null anchor, which gives the newest stored
            // message.
            conversation.getLocalMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // A conversation with no local messages keeps an empty preview; errors are
                    // ignored with the same result.
                    if (!messages.isEmpty()) {
                        row.preview = previewOf(messages.get(0));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (!users.isEmpty()) {
            // One request covers every C2C peer, and false means the server fetch is not forced.
            TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMUserProfile> profiles) {
                    for (TIMUserProfile profile : profiles) {
                        for (Row row : mRows) {
                            // Each profile is matched to rows by peer id, and an empty nickname
                            // keeps the current name. For example, peer "u1" with nickname ""
                            // stays "u1".
                            if (row.conversation.getPeer().equals(profile.getIdentifier()) && !TextUtils.isEmpty(profile.getNickName())) {
                                row.name = profile.getNickName();
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        // The empty view follows the conversation count right away, without waiting for the
        // callbacks.
        mEmptyView.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the text of the first text element, or "[消息]" when there is none. For example, an
     * image followed by text gives that text, and an image alone gives the placeholder.
     */
    private static String previewOf(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                return ((TIMTextElem) elem).getText();
            }
        }
        return "[消息]";
    }

    /**
     * The chat is identified by the conversation's type and peer id and titled with the row's
     * current name. It is passed to ChatActivity under the key "chatInfo".
     */
    private void open(Row row) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(row.conversation.getType());
        chatInfo.setId(row.conversation.getPeer());
        chatInfo.setChatName(row.name);
        startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("chatInfo", chatInfo));
    }

    private final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // Each row gets an opaque white background.
            view.setBackgroundColor(0xFFFFFFFF);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row and its click listener are set on every bind, so a recycled holder opens the
            // row it currently shows.
            final Row row = mRows.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row.name);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row.preview);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(row);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
