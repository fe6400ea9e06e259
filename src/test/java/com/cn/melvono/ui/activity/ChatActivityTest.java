/*
 * Drives ChatActivity, the conversations tab of HomeActivity and FriendProfileActivity against the
 * server that StandIn.start returns, switching the signed-in user with StandIn.signIn so that two
 * users' screens can be open in one test. Helpers build a one-to-one ChatInfo intent, start an
 * activity and run the main looper, then read or click views by the text they show. Checks go
 * through StandIn.waitFor on what the screens show, or through the rows the server has stored.
 * Each sign-in call comes right before the open it belongs to: the staff screen is opened while
 * STAFF is signed in, and the buyer's while BUYER is.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.XSPBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

/** Chat jobs I1 to I4 through the IM stand-in, with two seeded users signed in in turn. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Set in setUp from StandIn.start and read for its base address and its stored rows.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    /**
     * Runs the main looper for 300 ms of Robolectric's simulated time, so posted and delayed UI
     * work due within that window runs before the caller reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Builds the intent ChatActivity reads under the key "chatInfo": a one-to-one (C2C)
     * conversation whose id is the peer id and whose title is name. For example, chatWith("3",
     * "客服") opens the buyer's chat with user 3.
     */
    private static Intent chatWith(String peer, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(peer);
        info.setChatName(name);
        return new Intent().putExtra("chatInfo", info);
    }

    /**
     * setup() takes the activity through create, start and resume before the looper is idled once,
     * so the returned screen has already handled what it posted while starting.
     */
    private static ChatActivity open(Intent intent) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        return chat;
    }

    private static ChatLayout layout(Activity chat) {
        return chat.findViewById(R.id.chat_layout);
    }

    /** Every text shown under the view, depth first. */
    private static List<String> texts(View view) {
        // Only TextView leaves add text, so EditText and button labels are collected too, and a
        // view that is neither a TextView nor a ViewGroup adds nothing. The list follows the
        // tree's child order, which the conversation-row checks rely on, e.g. "[2, 在吗]".
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * A match needs the whole text of one TextView to be equal, and only the chat layout's message
     * list is searched, so a message typed but not yet listed doesn't count.
     */
    private static boolean shows(Activity chat, String text) {
        return texts(layout(chat).getMessageLayout()).contains(text);
    }

    /** Clicks the view under root that shows this text. */
    private static void click(View root, String text) {
        // Every TextView whose full text equals text gets a click, not just the first, and a tree
        // with no match is left untouched without any error, so callers use texts that occur once.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Types the text into the chat's input and sends it. */
    private static void send(Activity chat, String text) {
        // The input bar is taken as the chat layout's third child and the EditText as that bar's
        // first child; if the layout order changes, these casts throw ClassCastException.
        ViewGroup input = (ViewGroup) layout(chat).getChildAt(2);
        ((EditText) input.getChildAt(0)).setText(text);
        // The send button is looked up by its label "发送" inside the input bar only, then idle lets
        // the send go out.
        click(input, "发送");
        idle();
    }

    /**
     * The staff screen is opened first, so it is already showing the conversation with user 1 when
     * the buyer's screen opens with a product card as JSON under "XSPBean". The card must then
     * show on both screens.
     */
    @Test
    public void aProductCardIsSentOnOpenAndMessagesReachTheOtherUser() throws Exception {
        StandIn.signIn(StandIn.STAFF);
        ChatActivity staff = open(chatWith("1", "小买家"));
        StandIn.signIn(StandIn.BUYER);
        XSPBean card = new XSPBean();
        card.setShop_img(server.base + "files/goods.png");
        card.setMiaoshu("纯棉T恤");
        card.setShop_price("59.00");
        card.setShopid("1");
        card.version = 90;
        ChatActivity buyer = open(chatWith("3", "客服").putExtra("XSPBean", new Gson().toJson(card)));

        // The card's price "59.00" is shown with a "¥" prefix, so the check looks for "¥59.00".
        StandIn.waitFor(() -> shows(buyer, "纯棉T恤") && shows(buyer, "¥59.00"));
        StandIn.waitFor(() -> shows(staff, "纯棉T恤"));
        send(buyer, "这件有L码吗");
        StandIn.waitFor(() -> shows(staff, "这件有L码吗"));

        // The extra can also be a plain JSON object with version 98 and live-room fields instead
        // of a product. The chat is expected to show home_name as it is and nickname after "主播：",
        // here "主播：好物小店".
        JsonObject room = new JsonObject();
        room.addProperty("version", 98);
        room.addProperty("home_name", "好物直播间");
        room.addProperty("nickname", "好物小店");
        ChatActivity fromRoom = open(chatWith("3", "客服").putExtra("XSPBean", room.toString()));
        StandIn.waitFor(() -> shows(fromRoom, "好物直播间") && shows(fromRoom, "主播：好物小店"));
    }

    /**
     * User 3 is messaged before user 2, so with the newest first the row at position 0 is user
     * 2's. Each row's texts read as [peer id, last message].
     */
    @Test
    public void theConversationsTabListsTheNewestFirstAndOpensTheChat() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        send(open(chatWith("3", "客服")), "你好");
        send(open(chatWith("2", "好物小店")), "在吗");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_3).performClick();
        idle();
        RecyclerView list = home.findViewById(R.id.rv_conversation_list);
        // The count alone isn't enough: the second row must also be laid out, or
        // findViewHolderForAdapterPosition returns null and the reads below throw.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("[2, 在吗]", texts(list.findViewHolderForAdapterPosition(0).itemView).toString());
        assertEquals("[3, 你好]", texts(list.findViewHolderForAdapterPosition(1).itemView).toString());

        // Clicking a row only queues an intent in Robolectric. The test checks that intent's
        // target, then opens it itself to see the earlier message load.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = open(next);
        StandIn.waitFor(() -> shows(chat, "在吗"));
    }

    /**
     * The buyer writes first so that the staff's chat has rows. Clicking the first child of a row
     * brings up a confirmation, and its "是" opens the order dialog.
     */
    @Test
    public void staffMakeAnOrderForTheCustomerFromTheChat() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        send(open(chatWith("3", "客服")), "想定制一件");
        StandIn.signIn(StandIn.STAFF);
        ChatActivity staff = open(chatWith("1", "小买家"));
        StandIn.waitFor(() -> shows(staff, "想定制一件"));

        // The row at adapter position 1 is kept in row and clicked again for the second order.
        View row = layout(staff).getMessageLayout().findViewHolderForAdapterPosition(1).itemView;
        ((ViewGroup) row).getChildAt(0).performClick();
        idle();
        // The confirmation is the newest dialog, and its "是" is found by text across the dialog's
        // whole decor view.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        idle();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.shop_img).performClick();
        // The picture is copied to a temp file so that the uploaded name differs from goods.png,
        // which the last checks on shop_img rely on.
        File picture = File.createTempFile("order", ".png");
        Files.copy(Paths.get("stubs/server/files/goods.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Shop_img starts a picker for a result; sending back RESULT_OK with a "photos" list of
        // one path starts the upload.
        Intent picker = shadowOf(staff).getNextStartedActivityForResult().intent;
        shadowOf(staff).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The newest dialog right after the result is the upload's loading dialog. Waiting for it
        // to close makes sure the image is stored before the form is confirmed.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.waitFor(() -> !loading.isShowing());

        ((EditText) order.findViewById(R.id.shop_title)).setText("定制T恤");
        ((EditText) order.findViewById(R.id.shop_money)).setText("99");
        ((EditText) order.findViewById(R.id.shop_number)).setText("2");
        order.findViewById(R.id.confirm).performClick();
        StandIn.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored row follows the form: "99" comes back as "99.00", the count 2 becomes
        // shop_stock, and customer is 1, the peer id the staff's chat was opened with.
        JsonObject item = server.find("shops", "shop_name", "定制T恤");
        assertEquals(2, StandInServer.num(item, "status"));
        assertEquals(1, StandInServer.num(item, "customer"));
        assertEquals("99.00", StandInServer.str(item, "shop_price"));
        assertEquals(2, StandInServer.num(item, "shop_stock"));
        assertTrue(StandInServer.str(item, "shop_img").endsWith(".png"));
        assertTrue(!StandInServer.str(item, "shop_img").endsWith("goods.png"));

        // A second order, with no picture of its own, sends none.
        ((ViewGroup) row).getChildAt(0).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.shop_title)).setText("定制卫衣");
        ((EditText) second.findViewById(R.id.shop_money)).setText("129");
        ((EditText) second.findViewById(R.id.shop_number)).setText("1");
        second.findViewById(R.id.confirm).performClick();
        StandIn.waitFor(() -> server.find("shops", "shop_name", "定制卫衣") != null);
        // The stored picture is the server's files/goods.png address, not the first order's
        // upload, so that upload was not reused.
        assertEquals(server.base + "files/goods.png", StandInServer.str(server.find("shops", "shop_name", "定制卫衣"), "shop_img"));
    }

    /**
     * The profile gets the ChatInfo under "content". "发送消息" must start a chat with the same id,
     * and after "加为好友" and then "删除好友", the next screen started is HomeActivity.
     */
    @Test
    public void theFriendProfileStartsAChatAndDeletingTheFriendGoesHome() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class,
                new Intent().putExtra("content", (ChatInfo) chatWith("2", "好物小店").getSerializableExtra("chatInfo"))).setup().get();
        idle();
        View root = profile.findViewById(R.id.friend_profile);
        click(root, "发送消息");
        // The chat intent is read from the application's queue of started activities rather than
        // from the profile's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        click(root, "加为好友");
        idle();
        click(root, "删除好友");
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
