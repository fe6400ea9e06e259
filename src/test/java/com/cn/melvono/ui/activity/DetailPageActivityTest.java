/*
 * Opens DetailPageActivity for product 1 against the StandIn server and checks what it loads, the
 * follow button, the chat for asking the seller, and the buy sheet from address and coupon choice
 * through to payment. open() waits until the product name shows, so later reads see loaded data.
 * The buy sheet is a DialogFragment found by its tag; buyDialog stores its dialog in the buy field
 * that tap reads, so buyDialog must run before tap. Results from picker screens are fed back by
 * hand with receiveResult, and stored orders and follows are checked in the server's tables.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;
import com.cn.melvono.bean.XSPBean;
import com.cn.melvono.ui.fragment.FragmentATest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** G1 to G3 and G6 to G9: a product's page, following its shop, asking, and buying it. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageActivityTest {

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
     * Throws ClassCastException if the view isn't a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Product id 1 goes in as the int extra "id". Waiting for "纯棉T恤" makes sure the load answer is
     * bound before any test reads the page.
     */
    private DetailPageActivity open() throws InterruptedException {
        DetailPageActivity detail = Robolectric.buildActivity(DetailPageActivity.class, new Intent().putExtra("id", 1)).setup().get();
        StandIn.waitFor(() -> text(detail, R.id.shop_name).equals("纯棉T恤"));
        return detail;
    }

    /**
     * No one is signed in here, so the page is shown to a guest, and buy leads to LoginActivity
     * instead of the buy sheet.
     */
    @Test
    public void aGuestSeesTheProductItsShopReviewAndParametersAndIsSentToLoginToBuy() throws Exception {
        DetailPageActivity detail = open();
        // The loaded price and stock are shown with a "¥" prefix and a "件" suffix.
        assertEquals("¥59.00", text(detail, R.id.shop_money));
        assertEquals("100件", text(detail, R.id.shop_number));
        assertEquals("好物小店", text(detail, R.id.dian_pu));
        assertEquals("1人关注", text(detail, R.id.guan_zhu));
        assertEquals("面料很舒服,尺码标准", text(detail, R.id.ping_lun_content));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.datail_recyclerView)).getAdapter().getItemCount());

        detail.findViewById(R.id.linear_can_shu).performClick();
        // The parameters dialog shows through the looper, so the looper is idled before the newest
        // dialog is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "服饰 - 女装") != null);

        detail.findViewById(R.id.buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The seeded buyer already follows this shop, so the first click unfollows and leaves the
     * follows table empty. The second click adds back one row whose attentionUserid is 2.
     */
    @Test
    public void followingTheShopTogglesOnTheServer() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        DetailPageActivity detail = open();
        assertEquals("已关注", text(detail, R.id.jia_guan_zhu));
        detail.findViewById(R.id.jia_guan_zhu).performClick();
        StandIn.waitFor(() -> text(detail, R.id.jia_guan_zhu).equals("未关注"));
        assertTrue(server.table("follows").isEmpty());
        detail.findViewById(R.id.jia_guan_zhu).performClick();
        StandIn.waitFor(() -> text(detail, R.id.jia_guan_zhu).equals("已关注"));
        assertEquals(1, server.where("follows", "attentionUserid", 2).size());
    }

    /**
     * The chat goes to user 3 and carries the product as XSPBean JSON with version 90, the same
     * card shape ChatActivityTest sends.
     */
    @Test
    public void askingTheSellerOpensAChatWithItsStaffAndTheProductCard() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        DetailPageActivity detail = open();
        detail.findViewById(R.id.ke_fu).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        XSPBean card = new Gson().fromJson(chat.getStringExtra("XSPBean"), XSPBean.class);
        assertEquals(90, card.version);
        assertEquals("纯棉T恤", card.getMiaoshu());
    }

    @Test
    public void aRefusedFollowIsToldAndAFailedLoadEndsItsLoadingDialog() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        DetailPageActivity detail = open();
        // With this route set to null, the follow request fails, and the page is expected to toast
        // the status as "错误码：404".
        server.route("app/user/attention/updateAttention", null);
        detail.findViewById(R.id.jia_guan_zhu).performClick();
        StandIn.waitFor(() -> ShadowToast.showedToast("错误码：404"));

        // With the server closed, the next load fails, and its loading dialog must still be
        // dismissed.
        server.close();
        Robolectric.buildActivity(DetailPageActivity.class, new Intent().putExtra("id", 1)).setup();
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Set by buyDialog and read by tap. JUnit makes a new instance for each test, so calling tap
     * before buyDialog in a test throws NullPointerException.
     */
    private Dialog buy;

    /**
     * The sheet is looked up by the tag "shoppingDialogFragment" after the looper has run the
     * fragment transaction. The returned view is its total, which later taps change.
     */
    private TextView buyDialog(DetailPageActivity detail) {
        detail.findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        buy = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment")).getDialog();
        return buy.findViewById(R.id.shop_total_sum);
    }

    private void tap(int id) {
        buy.findViewById(id).performClick();
    }

    @Test
    public void buyingTwoWithACouponAndAnotherAddressCreatesAnUnpaidOrder() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        DetailPageActivity detail = open();
        TextView total = buyDialog(detail);
        // Tapping btn_zj takes the total from one item to two: 2 × 59.00 gives "118.00", shown
        // without "¥" before a coupon is chosen.
        tap(R.id.btn_zj);
        assertEquals("118.00", total.getText().toString());

        TextView address = buy.findViewById(R.id.dizhi_address);
        // The default address loads by itself. Waiting for it first means a late default answer
        // can't replace the address picked next.
        StandIn.waitFor(() -> address.getText().toString().endsWith("文三路1号"));
        tap(R.id.linaer_address);
        Intent pickAddress = shadowOf(detail).getNextStartedActivity();
        assertEquals(IndentAddressActivity.class.getName(), pickAddress.getComponent().getClassName());
        // The picked address comes back as name, phone, address and id extras; id 2 is what the
        // order later stores as addressid.
        shadowOf(detail).receiveResult(pickAddress, Activity.RESULT_OK, new Intent().putExtra("name", "李小花")
                .putExtra("phone", "13800000001").putExtra("address", "上海市上海市浦东新区世纪大道2号").putExtra("id", 2));
        assertEquals("上海市上海市浦东新区世纪大道2号", address.getText().toString());

        tap(R.id.Rl_youhuijaun);
        Intent pickCoupon = shadowOf(detail).getNextStartedActivity();
        // The coupon list gets the current total in "not_use" as a string written like a double,
        // "118.0".
        assertEquals("118.0", pickCoupon.getStringExtra("not_use"));
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, pickCoupon).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).performClick();
        assertTrue(coupons.isFinishing());
        // The coupon screen's result is passed to the detail page by hand. The chosen coupon takes
        // 118.00 down to "¥113.00", so it is worth 5.00 off.
        shadowOf(detail).receiveResult(pickCoupon, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("¥113.00", total.getText().toString());

        // The first pay, through zhifubao, ends in the cancel toast, yet the order is already
        // stored as number 6, with status 1, price "113.00" and addressid 2.
        tap(R.id.zhifubao);
        tap(R.id.pay);
        StandIn.waitFor(() -> "用户中途取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> orders = server.where("orders", "order_info_id", 6);
        assertEquals("113.00", StandInServer.str(orders.get(0), "reality_price"));
        assertEquals(1, StandInServer.num(orders.get(0), "status"));
        assertEquals(2, StandInServer.num(orders.get(0), "addressid"));

        // A second pay through weixin makes a new order, number 7, whose payWith is 2.
        tap(R.id.weixin);
        tap(R.id.pay);
        StandIn.waitFor(() -> server.find("orders", "order_info_id", 7) != null);
        assertEquals(2, StandInServer.num(server.find("orders", "order_info_id", 7), "payWith"));
    }

    /**
     * recreate() replaces the activity. The sheet must come back in the new activity's fragment
     * manager with the product filled in, and an address result sent to the new activity must
     * reach it.
     */
    @Test
    public void theBuySheetComesBackAfterARotation() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        ActivityController<DetailPageActivity> screen = Robolectric.buildActivity(DetailPageActivity.class, new Intent().putExtra("id", 1)).setup();
        StandIn.waitFor(() -> text(screen.get(), R.id.shop_name).equals("纯棉T恤"));
        buyDialog(screen.get());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
        assertEquals("纯棉T恤", ((TextView) sheet.getDialog().findViewById(R.id.shop_name)).getText().toString());
        sheet.getDialog().findViewById(R.id.linaer_address).performClick();
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "李小花").putExtra("phone", "13800000001").putExtra("address", "世纪大道2号").putExtra("id", 2));
        assertEquals("世纪大道2号", ((TextView) sheet.getDialog().findViewById(R.id.dizhi_address)).getText().toString());
    }

    /**
     * With FragmentATest.PaidPayTask as a shadow, the same flow is expected to toast "支付成功" rather
     * than the cancel seen above.
     */
    @Test
    @Config(shadows = FragmentATest.PaidPayTask.class)
    public void aPaidOrderSaysSo() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        DetailPageActivity detail = open();
        buyDialog(detail);
        tap(R.id.zhifubao);
        tap(R.id.pay);
        StandIn.waitFor(() -> ShadowToast.showedToast("支付成功"));
    }

    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber method throws; collecting them
     * here lets the failing check print them.
     */
    private final List<SubscriberExceptionEvent> failures = new ArrayList<>();

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event);
    }

    /**
     * menu_7 shows a screen whose tabs include "买卖专区". Its TabLayout is reached three parents up
     * from that title's TextView, and tab 1 is selected. Posting an address result there, with no
     * buy sheet ever opened, must reach a subscriber without any subscriber throwing.
     */
    @Test
    public void anAddressPickWithTheCircleOpenButItsBuyDialogNeverOpenedIsIgnoredThere() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) Screens.find(home.getWindow().getDecorView(), TextView.class, "买卖专区").getParent().getParent().getParent()).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // This object is registered only around the post and unregistered in finally, so a failing
        // post doesn't leave it subscribed to the shared default EventBus for later tests.
        EventBus.getDefault().register(this);
        try {
            EventBus.getDefault().post(new Intent().putExtra("name", "李小花").putExtra("id", 2));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The first check shows that an Intent subscriber is still registered after this test
        // unregisters. The second check prints any collected exception events if one was caught.
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(Intent.class));
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
