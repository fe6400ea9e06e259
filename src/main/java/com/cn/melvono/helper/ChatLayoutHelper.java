/*
 * Styles a chat layout from the IM UI kit and installs a drawer for custom messages. The drawer
 * reads the message's first element as a custom element and parses its bytes as a JSON object. It
 * then picks the card's content by the version field: 98 fills the card from a LivePlayerBean, and
 * any other value fills it from an XSPBean. Within that product branch, 99 shows the video cover
 * instead of the shop picture.
 */
package com.cn.melvono.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.LivePlayerBean;
import com.cn.melvono.bean.XSPBean;
import com.cn.melvono.network.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.image.ImageLoader;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The app's look of a chat: a light grey message list, round avatars, and the card that a chat
 * opened from a product (version 90), a live room (98) or a short video (99) sends first.
 */
public final class ChatLayoutHelper {

    private ChatLayoutHelper() {
    }

    public static void customizeChatLayout(Context context, ChatLayout layout) {
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Avatars are 40dp square with radius half their side: on density 2.0 that is 80 px with
        // radius 40, a circle.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        messageLayout.setAvatarSize(new int[]{size, size});
        messageLayout.setAvatarRadius(size / 2);
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(context));
    }

    /** Draws a custom message as a card: picture, title, and price or host. */
    private static final class CustomMessageDraw implements IOnCustomMessageDrawListener {

        private final Context context;

        CustomMessageDraw(Context context) {
            this.context = context;
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            // Expects the first element to be a custom element; its bytes become a String in the
            // default charset, which is UTF-8 on Android.
            String data = new String(((TIMCustomElem) info.getTIMMessage().getElement(0)).getData());
            // Inflated without a parent, so the layout_ attributes of the card's root are not
            // applied.
            View card = LayoutInflater.from(context).inflate(R.layout.chat_custom_card, null, false);
            ImageView image = card.findViewById(R.id.card_img);
            TextView title = card.findViewById(R.id.card_title);
            TextView desc = card.findViewById(R.id.card_desc);
            // The text is parsed here only to read the version; the chosen bean is parsed again
            // from the same text.
            JsonObject json = new JsonParser().parse(data).getAsJsonObject();
            // A missing version counts as 0 and takes the product branch, as 90 does.
            int version = json.has("version") ? json.get("version").getAsInt() : 0;
            if (version == 98) {
                LivePlayerBean room = GsonUtils.getPerson(data, LivePlayerBean.class);
                ImageLoader.with(context).load(room.getHome_img()).into(image);
                title.setText(room.getHome_name());
                desc.setText("主播：" + room.getNickname());
            } else {
                XSPBean goods = GsonUtils.getPerson(data, XSPBean.class);
                // A short video's card shows its cover, a product's its picture.
                ImageLoader.with(context).load(version == 99 ? goods.getImg() : goods.getShop_img()).into(image);
                title.setText(goods.getMiaoshu());
                desc.setText("¥" + goods.getShop_price());
            }
            // The card becomes the message bubble's content.
            parent.addMessageContentView(card);
        }
    }
}
