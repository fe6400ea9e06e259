/*
 * Checks HomeActivity's version check and its red-packet rain with the buyer signed in, starting a
 * fresh HomeActivity against the StandIn server each time. A newer androidCode in the server's
 * versions table is expected to bring a dialog whose button opens the download address, and an
 * older one none. The rain test taps a real packet through reflection on the falling packets,
 * claims a coupon, and checks that a later HomeActivity hides the rain's entry.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;
import com.cn.melvono.bean.RedPacket;
import com.cn.melvono.common.UserSession;
import com.cn.melvono.widget.RedPacketTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityShopTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    @Test
    public void aNewerVersionOnTheServerOffersItsDownload() throws Exception {
        // The first row of versions is raised to androidCode 25, which this test expects to count
        // as newer than the app.
        server.table("versions").get(0).addProperty("androidCode", 25);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's go_down button must open the server's files/app.apk address with
        // ACTION_VIEW.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_down).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.base + "files/app.apk", download.getDataString());
    }

    @Test
    public void anOlderVersionOnTheServerOffersNothing() throws Exception {
        server.table("versions").get(0).addProperty("androidCode", 23);
        // The nickname change marks when start-up requests have been answered. The real-time sleep
        // and idle after it give a late version answer time to show a dialog before the test
        // asserts that none did.
        server.user(1).addProperty("nickname", "新昵称");
        Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.waitFor(() -> "新昵称".equals(UserSession.get().getAppUser().getNickname()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Taps packets of the rain where a real one falls (a new rain when none is real) until a real one is caught. */
    private static void tapRealPacket(RedPacketTest rain, View caught) throws Exception {
        // mPackets is read as a private list of falling packets, and each entry's own fields
        // packet, x and y are read the same way.
        Field packets = RedPacketTest.class.getDeclaredField("mPackets");
        packets.setAccessible(true);
        // The loop runs at most 50 rounds and stops as soon as caught is visible. It throws
        // nothing if caught never shows, so the caller checks visibility itself.
        for (int tries = 0; tries < 50 && caught.getVisibility() != View.VISIBLE; tries++) {
            boolean tapped = false;
            for (Object falling : (List<?>) packets.get(rain)) {
                Field packet = falling.getClass().getDeclaredField("packet");
                Field x = falling.getClass().getDeclaredField("x");
                Field y = falling.getClass().getDeclaredField("y");
                packet.setAccessible(true);
                x.setAccessible(true);
                y.setAccessible(true);
                if (((RedPacket) packet.get(falling)).isRealRed) {
                    long now = SystemClock.uptimeMillis();
                    // The ACTION_UP lands 5 px right of and below the packet's x, y. Only the
                    // first real packet in a round is tapped.
                    rain.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x.getFloat(falling) + 5, y.getFloat(falling) + 5, 0));
                    tapped = true;
                    break;
                }
            }
            if (!tapped) {
                // When no real packet is falling, a new rain is started so that the next round has
                // fresh packets to check.
                rain.startRain();
            }
        }
    }

    @Test
    public void aRealPacketOpensTheCouponsAndAClaimEndsTheRainForTheDay() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rain's entry shows before any claim, and clicking it opens ObtainRedActivity, whose
        // two coupons stay hidden until a real packet is tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_yu).getVisibility());
        home.findViewById(R.id.red_yu).performClick();
        ObtainRedActivity red = Robolectric.buildActivity(ObtainRedActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView coupons = red.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, coupons.getVisibility());

        tapRealPacket(red.findViewById(R.id.red_packets_view1), coupons);
        assertEquals(View.VISIBLE, coupons.getVisibility());
        // Row 1's button claims coupon 2, which must then be stored exactly once for user 1.
        Screens.row(coupons, 1).findViewById(R.id.button).performClick();
        StandIn.waitFor(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.filter("userCoupons", c -> StandInServer.num(c, "userid") == 1 && StandInServer.num(c, "couponsid") == 2).size());

        // A HomeActivity started after the claim must hide the entry.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.red_yu).getVisibility());
    }
}
