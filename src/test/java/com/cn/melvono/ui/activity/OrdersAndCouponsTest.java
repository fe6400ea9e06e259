/*
 * Opens CouponListActivity and OrderActivity as a signed-in buyer and checks coupons, order tabs,
 * paging, payment and confirming receipt against the StandInServer's orders. The "id" extra
 * chooses the tab the order screen opens on. With 1 the first row reads "待付款", and with 2 it is
 * the order whose receipt gets confirmed. Paging tests add copied orders with StandIn.copies, so a
 * first page of 10 rows fills and a pull-up adds the rest. Every check waits on adapter counts
 * because the answers arrive asynchronously.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** G10 my coupons, G11 orders by tab, G12 pay an unpaid order, G13 confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndCouponsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    private static String status(RecyclerView list) {
        // Reads the status text of the first row, for example "待付款" for the unpaid order.
        return ((TextView) Screens.row(list, 0).findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void myCouponsAreListed() throws Exception {
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Screens.find(Screens.row(list, 0), TextView.class, "满50减5") != null);
        // Row 0 must show both the coupon's condition text and its end date.
        assertTrue(Screens.find(Screens.row(list, 0), TextView.class, "2027-12-31") != null);
    }

    @Test
    public void eachTabShowsTheOrdersOfItsStatus() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待付款", status(list));
        // tabs and shown pair by index: clicking tabs[i] must leave a single row whose status is
        // shown[i].
        int[] tabs = {R.id.rb_dfh, R.id.rb_dsh, R.id.rb_dpj, R.id.rb_ywc};
        String[] shown = {"待发货", "待收货", "待评价", "已评价"};
        for (int i = 0; i < tabs.length; i++) {
            orders.findViewById(tabs[i]).performClick();
            // Copied into a local that is effectively final so that the lambda can use it.
            String expected = shown[i];
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1 && expected.equals(status(list)));
        }
    }

    @Test
    public void comingBackAfterAPullUpShowsEachOrderOnce() throws Exception {
        // With these copies, the waits below expect 10 rows on the first page and 12 after the
        // pull-up.
        StandIn.copies(server, "orders", "order_info_id", 1, 11);
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("id", 1)).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Screens.pullUp(screen.get().findViewById(R.id.smartRefreshLayout), list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Pausing and resuming must reload from page one. If the page were appended instead, the
        // count would reach 22 rather than drop back to 10.
        screen.pause().resume();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() != 12);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void payingAnUnpaidOrderPaysThatOrder() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).findViewById(R.id.order_button).performClick();
        // Idling lets the dialog fragment's transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment buy = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
        // Choosing zhifubao is what the order row records as payWith 1.
        buy.getDialog().findViewById(R.id.zhifubao).performClick();
        buy.getDialog().findViewById(R.id.pay).performClick();
        // String.valueOf turns a missing toast into "null", so the poll compares strings without a
        // NullPointerException.
        StandIn.waitFor(() -> "用户中途取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The table stays at 5 rows, so paying updated order 1 rather than adding an order.
        assertEquals(5, server.table("orders").size());
        assertEquals(1, StandInServer.num(server.find("orders", "order_info_id", 1), "payWith"));
        assertEquals(1, StandInServer.num(server.find("orders", "order_info_id", 1), "status"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToReview() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("id", 2)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).findViewById(R.id.order_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Confirming sets order 3 to status 4, which empties this tab's list, as the wait above
        // shows.
        assertEquals(4, StandInServer.num(server.find("orders", "order_info_id", 3), "status"));
    }

    @Test
    public void aFailedPullUpIsAskedForAgainAndAConfirmationReloadsFromPageOne() throws Exception {
        StandIn.copies(server, "orders", "order_info_id", 3, 11);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("id", 2)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        View refresh = orders.findViewById(R.id.smartRefreshLayout);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // With the server closed, the pull-up fails, and the footer still ends with "加载完成".
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);
        // The new server starts without the earlier copies, so the buyer signs in again and the
        // same copies are added before the retry.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        StandIn.copies(server, "orders", "order_info_id", 3, 11);
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);

        Screens.row(list, 0).findViewById(R.id.order_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmation reloads from page one, so the 12 rows drop back to 10.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() != 12);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
