/*
 * Drives HomeActivity's home tab under Robolectric against the StandInServer that setUp starts. A
 * guest browses the feed and banner, a signed-in buyer likes a video, and a paid room starts a
 * membership purchase whose outcome follows PayTask.pay's answer. Every test calls home(), which
 * waits for the room grid to fill, then clicks views and waits with StandIn.waitFor for toasts,
 * session fields or server rows. Server state is read back through filter, find, user and the num
 * and str helpers.
 */
package com.cn.melvono.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;
import com.cn.melvono.common.UserSession;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.WebActivity;
import com.alipay.sdk.app.PayTask;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentATest {

    /** Billing that answers paid, for the tests that need a paid order. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public String pay(String orderInfo, boolean showPayLoading) {
            return "resultStatus={9000};memo={};result={}";
        }
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so tests can read its tables and close it.
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    /**
     * Returns only after the room grid holds three entries, so every test starts from a loaded
     * feed.
     */
    private HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView rooms = home.findViewById(R.id.zhibogridview);
        StandIn.waitFor(() -> rooms.getAdapter().getCount() == 3);
        return home;
    }

    @Test
    public void aGuestSeesTheFeedOpensAnHtmlBannerAndIsSentToLoginByAPaidRoom() throws Exception {
        HomeActivity home = home();
        GridView videos = home.findViewById(R.id.siftgridview);
        assertEquals(3, videos.getAdapter().getCount());
        XBanner banner = home.findViewById(R.id.xbanner);
        assertEquals(2, banner.getRealCount());

        GridView rooms = home.findViewById(R.id.zhibogridview);
        // Room position 2 is the paid room; with nobody signed in the click starts LoginActivity
        // instead of the room.
        rooms.performItemClick(null, 2, 2);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // img_qiehuan swaps the grids: the goods grid becomes visible and the room grid is gone.
        home.findViewById(R.id.img_qiehuan).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.shangpingridview).getVisibility());
        assertEquals(View.GONE, rooms.getVisibility());

        ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The banner page clicked just above is an HTML banner, so the next started activity must
        // be WebActivity.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void likingAVideoStoresThePraise() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        HomeActivity home = home();
        GridView videos = home.findViewById(R.id.siftgridview);
        // getView builds a fresh row for position 1, so its like button can be clicked without
        // scrolling the grid; that row is video 2, the id the praise must carry.
        videos.getAdapter().getView(1, null, videos).findViewById(R.id.dian_zan).performClick();
        StandIn.waitFor(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // One praise row for video 2 and a praise counter of 1 show that a single click stores
        // once and counts once.
        assertEquals(1, server.filter("praises", p -> StandInServer.num(p, "videoid") == 2).size());
        assertEquals(1, StandInServer.num(server.find("videos", "small_video_id", 2), "praise"));
    }

    /**
     * Taps paid room 2, confirms 支付 in the dialog it opens, then picks 支付宝 in the next dialog;
     * what happens after depends on PayTask.pay's answer.
     */
    private void buyMembership(HomeActivity home) {
        ((GridView) home.findViewById(R.id.zhibogridview)).performItemClick(null, 2, 2);
        Screens.click(Screens.dialog(), "支付");
        Screens.click(Screens.dialog(), "支付宝");
    }

    @Test
    public void anUnpaidMembershipLeavesTheAuthority() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        HomeActivity home = home();
        buyMembership(home);
        StandIn.waitFor(() -> "用户中途取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a cancelled payment the kind 3 order stays at status 1, and both the session user
        // and server user 1 keep authority "0".
        assertEquals(1, server.filter("orders", o -> StandInServer.num(o, "kind") == 3 && StandInServer.num(o, "status") == 1).size());
        assertEquals("0", UserSession.get().getAppUser().getAuthority());
        assertEquals("0", StandInServer.str(server.user(1), "authority"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidMembershipRaisesTheAuthority() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        HomeActivity home = home();
        buyMembership(home);
        // Waits on the session user rather than the toast, then checks that server user 1 got the
        // same authority.
        StandIn.waitFor(() -> "2".equals(UserSession.get().getAppUser().getAuthority()));
        assertEquals("2", StandInServer.str(server.user(1), "authority"));
        assertTrue(ShadowToast.showedToast("支付成功"));
    }

    @Test
    public void aFailedRefreshOfTheFeedClosesItsHeader() throws Exception {
        HomeActivity home = home();
        View refresh = home.findViewById(R.id.smart_refresh);
        // Closing the server first makes the refresh request fail.
        server.close();
        long now = SystemClock.uptimeMillis();
        // Down at y 200, moves to 300, 600 and 1000, then up at 1000, all at x 100 with one
        // timestamp: an 800-pixel downward drag on the refresh view.
        float[] ys = {200, 300, 600, 1000, 1000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.onTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
        // Even after a failed request the header must end by showing 刷新完成 inside the refresh view.
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "刷新完成") != null);
    }
}
