/*
 * Robolectric tests of a viewer inside a live room, with the host's pushing screen running at the
 * same time. setUp starts the server, builds a LiveRoom helper, starts the broadcast and enters
 * room (1, 1) as the viewer. Each test acts on one side and checks the other: the chat, likes,
 * follows, danmu and viewer counts that travel between the two screens. live.as switches which
 * user is active before the test acts as host or as viewer. Helpers read TextViews, count running
 * danmu rows by reflection, and find the buy sheet once it shows.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.AudienceBean;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.widget.DanmuView;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The viewer's jobs in the host's broadcasting room (13800000002 hosts, 13800000001 watches). */
@RunWith(RobolectricTestRunner.class)
public class ZBLivePlayerActivityTest {

    private StandInServer server;
    /**
     * Holds both users, the room controller used when leaving, and the enter and broadcast steps.
     */
    private LiveRoom live;
    private CameraPusherActivity pusher;
    private ZBLivePlayerActivity room;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        live = new LiveRoom(server);
        // Broadcast starts first; room (1, 1) is the one the pusher hosts, since its chat reaches
        // the pusher's screen.
        pusher = live.broadcast();
        room = live.enter(live.viewer, 1, 1);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The danmu rows running on the screen. */
    private static int danmu(android.app.Activity screen) {
        try {
            Field items = DanmuView.class.getDeclaredField("mItems");
            items.setAccessible(true);
            return ((List<?>) items.get(screen.findViewById(R.id.danmuView))).size();
        } catch (ReflectiveOperationException e) {
            // Wraps reflective failures in AssertionError so this helper can run inside waitFor
            // lambdas without checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The buy sheet once it shows. */
    private static DialogFragment sheet(ZBLivePlayerActivity room) throws InterruptedException {
        StandIn.waitFor(() -> {
            DialogFragment sheet = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
            return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
        });
        return (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
    }

    private static View shown(DialogFragment sheet) {
        // The decor view covers the sheet's whole window, so findViewById reaches every view in
        // the dialog.
        return sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    public void theLiveRoomTheReplayAndThePaidRoomShowTheirHostViewersAndNotice() throws Exception {
        View screen = room.getWindow().getDecorView();
        assertEquals("好物小店", text(screen, R.id.room_name));
        assertEquals("13人观看", text(screen, R.id.room_num));
        assertEquals("欢迎来到好物直播间,下单立减", text(screen, R.id.marqueeView));
        assertEquals("今晚八点上新", text(screen, R.id.notice));
        // The not-live banner stays hidden in a live room and shows in the replay room below.
        assertEquals(View.GONE, room.findViewById(R.id.wei_zhi_bo).getVisibility());
        // The audience list fills asynchronously, so item 0 is read only after it is non-empty.
        StandIn.waitFor(() -> !LiveRoom.items(room.findViewById(R.id.user_recyclerView)).isEmpty());
        assertEquals("小买家", ((AudienceBean) LiveRoom.items(room.findViewById(R.id.user_recyclerView)).get(0)).getNickname());

        ZBLivePlayerActivity replay = live.enter(live.viewer, 2, 3);
        assertEquals("41人观看", text(replay.getWindow().getDecorView(), R.id.room_num));
        assertEquals(View.VISIBLE, replay.findViewById(R.id.wei_zhi_bo).getVisibility());

        ZBLivePlayerActivity paid = live.enter(live.viewer, 3, 4);
        assertEquals("茶园直播", text(paid.getWindow().getDecorView(), R.id.room_name));
        assertEquals("品茶入门第一课", text(paid.getWindow().getDecorView(), R.id.marqueeView));
        assertEquals("6人观看", text(paid.getWindow().getDecorView(), R.id.room_num));
    }

    @Test
    public void roomChatBlocksPhoneNumbersAndBannedWordsAndStaffMessagesAskTheBot() throws Exception {
        // Messages are checked on the viewer side before sending: a phone number and then a banned
        // word are each refused with a toast.
        LiveRoom.say(room, "加我13812345678");
        assertEquals("不能发送电话号码", ShadowToast.getTextOfLatestToast());
        LiveRoom.say(room, "可以加微信吗");
        assertEquals("包含违禁词不能发送", ShadowToast.getTextOfLatestToast());
        LiveRoom.say(room, "有M码吗");
        // A message that is allowed shows as "nickname: text" on the host's screen and also in the
        // viewer's own chat.
        StandIn.waitFor(() -> LiveRoom.chat(pusher).contains("小买家: 有M码吗"));
        assertTrue(LiveRoom.chat(room).contains("小买家: 有M码吗"));

        List<String> asked = new ArrayList<>();
        // Records which room and question reach the bot endpoint. The staff account's message must
        // reach the bot with room 1 and still show in the host's chat under the staff name.
        server.route("web/botAnswerConfig/botAnswer", r -> asked.add(r.get("userHomeId") + " " + r.get("question")));
        ZBLivePlayerActivity staffRoom = live.enter(LiveRoom.signIn(StandIn.STAFF), 1, 1);
        LiveRoom.say(staffRoom, "什么时候发货");
        StandIn.waitFor(() -> asked.contains("1 什么时候发货"));
        StandIn.waitFor(() -> LiveRoom.chat(pusher).contains("客服小美: 什么时候发货"));
    }

    @Test
    public void aLikeIsCountedOnTheServerAndReachesTheHost() throws Exception {
        LiveRoom.click(room.findViewById(R.id.dianzan));
        StandIn.waitFor(() -> text(room.getWindow().getDecorView(), R.id.dian_zan_num).equals("当前点赞数：31"));
        // The like is counted on the server, in the home row's parise_num column, as well as on
        // both screens.
        assertEquals("31", StandInServer.str(server.find("homes", "user_home_id", 1), "parise_num"));
        StandIn.waitFor(() -> text(pusher.getWindow().getDecorView(), R.id.dian_zan_num).equals("当前点赞数：31"));
    }

    @Test
    public void followingTheHostTellsTheRoom() throws Exception {
        // app/user/attention/updateAttention belongs to the shop area: here it answers as it would.
        List<String> sent = new ArrayList<>();
        server.route("app/user/attention/updateAttention", r -> {
            sent.add(r.get("userid") + ">" + r.get("attentionUserid") + " " + r.get("status"));
            // Answers 1 for status "0" and 2 otherwise, so each toggle of the follow label follows
            // the server's reply.
            return "0".equals(r.get("status")) ? 1 : 2;
        });
        TextView follow = room.findViewById(R.id.room_gz);
        assertEquals("已关注", follow.getText().toString());
        LiveRoom.click(follow);
        StandIn.waitFor(() -> follow.getText().toString().equals("未关注"));
        LiveRoom.click(follow);
        StandIn.waitFor(() -> follow.getText().toString().equals("已关注"));
        // The viewer already follows, so the first tap sends status 1 (unfollow) and the second
        // sends 0. Both go from user 1 to host 2.
        assertEquals("[1>2 1, 1>2 0]", sent.toString());
        // The follow is also announced in the host's chat as a line carrying the viewer's
        // nickname.
        StandIn.waitFor(() -> LiveRoom.chat(pusher).contains("小买家: 小买家"));
    }

    @Test
    public void theRoomsGoodsOpenTheDetailPageAndTheBuySheetOfTheTappedProduct() throws Exception {
        LiveRoom.click(room.findViewById(R.id.gwc));
        // The goods dialog is used only after it lists the second product, so both rows exist.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && LiveRoom.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("真丝衬衫"));
        Dialog goods = ShadowDialog.getLatestDialog();
        String[] products = {"纯棉T恤", "真丝衬衫"};
        for (String product : products) {
            LiveRoom.row(goods, product).findViewById(R.id.shop_buy).performClick();
            DialogFragment sheet = sheet(room);
            assertEquals(product, text(shown(sheet), R.id.shop_name));
            // The sheet is shown again for the next product with its own quantity of 1.
            assertEquals(product.equals("纯棉T恤") ? "¥59.0" : "¥139.0", text(shown(sheet), R.id.shop_total_sum));
            // Raising the quantity here is what the next pass checks against, because the fresh
            // sheet must start again at the unit price.
            shown(sheet).findViewById(R.id.btn_zj).performClick();
            sheet.dismiss();
            // Lets the dismissal finish before sheet() looks up the tag again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tapping the row itself, not its buy button, opens the detail page with the product's int
        // id.
        LiveRoom.row(goods, "纯棉T恤").performClick();
        Intent detail = LiveRoom.next(room);
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void theHostsPushedOrderIsBoughtWithTheQuantityLockedAndShownAsDanmu() throws Exception {
        LiveRoom.say(room, "主播我要这件");
        StandIn.waitFor(() -> LiveRoom.chat(pusher).contains("小买家: 主播我要这件"));
        // The order is made on the host's side: tap the asker's name in the pusher chat, confirm
        // with "是", then fill in title, price and number.
        live.as(live.host);
        RecyclerView chat = pusher.findViewById(R.id.recyclerView);
        int line = LiveRoom.chat(pusher).indexOf("小买家: 主播我要这件");
        // The chat row may not be bound yet, so the test waits for its view holder before tapping.
        StandIn.waitFor(() -> chat.findViewHolderForAdapterPosition(line) != null);
        chat.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.chat_name).performClick();
        LiveRoom.tap("是");
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.shop_number) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.shop_title)).setText("真丝衬衫特价");
        ((EditText) form.findViewById(R.id.shop_money)).setText("99");
        ((EditText) form.findViewById(R.id.shop_number)).setText("2");
        form.findViewById(R.id.confirm).performClick();
        live.as(live.viewer);
        StandIn.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("真丝衬衫特价", ((TextView) offer.findViewById(R.id.shop_title)).getText().toString());
        assertEquals("2件", ((TextView) offer.findViewById(R.id.shop_num)).getText().toString());

        // A second audience member enters, so the danmu broadcast is seen in a room other than the
        // buyer's; the viewer is made active again before buying.
        ZBLivePlayerActivity other = live.enter(LiveRoom.signIn(StandIn.STAFF), 1, 1);
        live.as(live.viewer);
        offer.findViewById(R.id.buy).performClick();
        DialogFragment sheet = sheet(room);
        JsonObject order = server.find("shops", "shop_name", "真丝衬衫特价");
        // The pushed order is stored as a shop row with status 2 and owner userid 2.
        assertEquals(2, StandInServer.num(order, "status"));
        assertEquals(2, StandInServer.num(order, "userid"));
        // Worked price: 99 × 2 pieces gives ¥198.00.
        assertEquals("¥198.00", text(shown(sheet), R.id.shop_price));
        shown(sheet).findViewById(R.id.btn_zj).performClick();
        // The count stays 1 after the add button, because the pushed order's quantity is locked.
        assertEquals("1", text(shown(sheet), R.id.et_gm_count));
        // Opening the sheet already sends one danmu to the host and the other viewer; paying sends
        // the second.
        StandIn.waitFor(() -> danmu(pusher) == 1 && danmu(other) == 1);

        shown(sheet).findViewById(R.id.pay).performClick();
        StandIn.waitFor(() -> danmu(pusher) == 2 && danmu(other) == 2);
    }

    @Test
    public void theAudienceTheCustomerServiceAndLeavingTheRoom() throws Exception {
        StandIn.waitFor(() -> !LiveRoom.items(room.findViewById(R.id.user_recyclerView)).isEmpty());
        LiveRoom.click(room.findViewById(R.id.user_list));
        StandIn.waitFor(() -> LiveRoom.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("小买家"));

        LiveRoom.click(room.findViewById(R.id.lxkf));
        Intent chat = LiveRoom.next(room);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        assertTrue(chat.getStringExtra("XSPBean").contains("\"version\":98"));

        LiveRoom.click(room.findViewById(R.id.tuihui));
        assertTrue(room.isFinishing());
        // Tapping back only marks the room finishing. Running the lifecycle to destroy is what
        // makes the viewer leave, so the host's count falls to 0 and home_look to 12.
        live.roomController.pause().stop().destroy();
        live.as(live.host);
        StandIn.waitFor(() -> text(pusher.getWindow().getDecorView(), R.id.room_num).equals("0人观看"));
        StandIn.waitFor(() -> StandInServer.num(server.find("homes", "user_home_id", 1), "home_look") == 12);

        ZBLivePlayerActivity again = live.enter(live.viewer, 1, 1);
        live.as(live.host);
        LiveRoom.say(pusher, "欢迎回来");
        StandIn.waitFor(() -> LiveRoom.chat(again).contains("好物小店: 欢迎回来"));
        // The destroyed room must not keep receiving room messages; only the new room hears the
        // host.
        assertFalse("the room left hears nothing", LiveRoom.chat(room).contains("好物小店: 欢迎回来"));

        ZBLivePlayerActivity paid = live.enter(live.viewer, 3, 4);
        live.as(live.viewer);
        // Clearing stored preferences leaves the viewer as a guest, and back must still close the
        // paid room.
        SPUtils.removeAll();
        LiveRoom.click(paid.findViewById(R.id.tuihui));
        assertTrue("a guest leaves too", paid.isFinishing());
    }
}
