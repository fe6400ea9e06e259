/*
 * Stand-in for TUIKit's MessageLayout (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMElemType;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list: the other side's messages on the left, the user's own on the right,
 * each with an avatar (the sender's initial) and a bubble; a custom message shows as "[自定义消息]"
 * unless a custom message drawer is set. Position 0 is a header row, so a
 * message's adapter position is its index + 1.
 */
public class MessageLayout extends RecyclerView {

    /** Clicks on a message. {@code position} is the adapter position (the message's index + 1). */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo info);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final Adapter mAdapter = new MessageAdapter();
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private int mAvatarRadius = 4;
    private int[] mAvatarSize = {40, 40};
    private Drawable mRightBubble;
    private Drawable mLeftBubble;
    private int mRightFontColor = 0xFF000000;
    private int mLeftFontColor = 0xFF000000;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    /** Appends a message and scrolls to it. */
    public void addMessage(MessageInfo info) {
        mMessages.add(info);
        mAdapter.notifyItemInserted(mMessages.size());
        scrollToPosition(mMessages.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Draws each custom message's content in its row in place of the bubble's text. */
    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the menu of a message at its index in the list: copy (for text) and delete (from the
     * list and the store).
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // The menu offers only copy (for a text message) and delete; TUIKit's own menu can also
        // revoke the user's recent messages.
        if (messageInfo.getTIMMessage().getElement(0).getType() == TIMElemType.Text) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
            } else {
                messageInfo.getTIMMessage().remove();
                mMessages.remove(index);
                mAdapter.notifyItemRemoved(index + 1);
            }
            return true;
        });
        menu.show();
    }

    /** The avatar's corner radius, in dp. */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    /** The avatar's width and height, in dp. */
    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        mRightFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable bubble(boolean self) {
        Drawable bubble = self ? mRightBubble : mLeftBubble;
        if (bubble != null) {
            // One drawable can't back several views: each row gets its own copy.
            Drawable.ConstantState state = bubble.getConstantState();
            return state != null ? state.newDrawable(getResources()).mutate() : bubble;
        }
        GradientDrawable plain = new GradientDrawable();
        plain.setCornerRadius(dp(6));
        plain.setColor(self ? 0xFFA0E75A : 0xFFFFFFFF);
        return plain;
    }

    private static final class RowHolder extends ViewHolder {
        final LinearLayout row;
        final TextView avatar;
        final TextView bubble;
        final FrameLayout custom;

        RowHolder(LinearLayout row, TextView avatar, TextView bubble, FrameLayout custom) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.bubble = bubble;
            this.custom = custom;
        }
    }

    private final class MessageAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mMessages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            if (viewType == TYPE_HEADER) {
                View header = new View(context);
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(10), dp(6), dp(10), dp(6));
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView avatar = new TextView(context);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(0xFFFFFFFF);
            TextView bubble = new TextView(context);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setMaxWidth(dp(240));
            FrameLayout custom = new FrameLayout(context);
            final RowHolder holder = new RowHolder(row, avatar, bubble, custom);
            View.OnLongClickListener longClick = v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position > 0) {
                    mOnItemClickListener.onMessageLongClick(v, position, mMessages.get(position - 1));
                }
                return true;
            };
            bubble.setOnLongClickListener(longClick);
            custom.setOnLongClickListener(longClick);
            avatar.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position > 0) {
                    mOnItemClickListener.onUserIconClick(v, position, mMessages.get(position - 1));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            if (position == 0) {
                return;
            }
            RowHolder holder = (RowHolder) viewHolder;
            MessageInfo info = mMessages.get(position - 1);
            boolean self = info.isSelf();

            String name = info.getTIMMessage().getSenderNickname();
            if (TextUtils.isEmpty(name)) {
                name = info.getFromUser();
            }
            // The avatar is the first character of the sender's nickname, or of the sender id when
            // the nickname is empty, or "?" when both are empty; TUIKit instead shows the sender's
            // face image.
            holder.avatar.setText(TextUtils.isEmpty(name) ? "?" : name.substring(0, 1));
            GradientDrawable face = new GradientDrawable();
            face.setColor(self ? 0xFF5B8DEF : 0xFFB0B0B0);
            face.setCornerRadius(dp(mAvatarRadius));
            holder.avatar.setBackground(face);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(mAvatarSize[0]), dp(mAvatarSize[1]));

            holder.bubble.setText(info.getExtra());
            holder.bubble.setTextColor(self ? mRightFontColor : mLeftFontColor);
            holder.bubble.setBackground(bubble(self));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View content = holder.bubble;
            if (mOnCustomMessageDrawListener != null && info.getTIMMessage().getElement(0).getType() == TIMElemType.Custom) {
                final FrameLayout custom = holder.custom;
                custom.removeAllViews();
                custom.setBackground(null);
                mOnCustomMessageDrawListener.onDraw(new ICustomMessageViewGroup() {
                    @Override
                    public void addMessageItemView(View view) {
                        custom.addView(view);
                    }

                    @Override
                    public void addMessageContentView(View view) {
                        custom.setBackground(bubble(self));
                        custom.addView(view);
                    }
                }, info);
                content = custom;
            }

            holder.row.removeAllViews();
            holder.row.setGravity(self ? Gravity.END : Gravity.START);
            if (self) {
                bubbleParams.rightMargin = dp(8);
                holder.row.addView(content, bubbleParams);
                holder.row.addView(holder.avatar, avatarParams);
            } else {
                bubbleParams.leftMargin = dp(8);
                holder.row.addView(holder.avatar, avatarParams);
                holder.row.addView(content, bubbleParams);
            }
        }
    }
}
