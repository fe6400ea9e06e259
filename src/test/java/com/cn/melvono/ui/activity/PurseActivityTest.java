package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import server.StandInServer;

/** P11 the purse's two record lists, P12 withdrawing to Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PurseActivityTest {

    /**
     * The failure test reassigns this field when it restarts the server, so later assertions read
     * the new instance.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /**
     * Fills only the account and amount fields; the caller picks the channel and presses the
     * button, so each test controls the order of those steps.
     */
    private WithdrawActivity withdraw(String account, String money) {
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.zhi_fu_fang_shi)).setText(account);
        ((EditText) screen.findViewById(R.id.money)).setText(money);
        return screen;
    }

    @Test
    public void theBalanceAndBothRecordLists() throws Exception {
        StandIn.signIn(StandIn.MERCHANT);
        PurseActivity purse = Robolectric.buildActivity(PurseActivity.class).setup().get();
        // The merchant's balance is expected as "¥1200.00" straight after setup, before any wait.
        assertEquals("¥1200.00", ((TextView) purse.findViewById(R.id.mAuthCode)).getText().toString());
        StandIn.waitFor(() -> Screens.find(Screens.root(purse), TextView.class, "提现至支付宝") != null);
        // tv_record2 switches to the second record list; the first list is recognised by its
        // "提现至支付宝" row, the second by a "+5.90" row and a goods name.
        purse.findViewById(R.id.tv_record2).performClick();
        StandIn.waitFor(() -> Screens.find(Screens.root(purse), TextView.class, "+5.90") != null);
        assertNotNull(Screens.find(Screens.root(purse), TextView.class, "纯棉T恤"));
    }

    @Test
    public void aWithdrawalLowersTheBalanceOnTheServerAndInTheCache() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        WithdrawActivity screen = withdraw("buyer@alipay.example", "120");
        screen.findViewById(R.id.button).performClick();
        // Finishing the screen is the sign of success: 120 taken from the buyer's 500 must leave
        // 380.00 both on the server and in the cached user.
        StandIn.waitFor(screen::isFinishing);
        assertEquals("380.00", StandInServer.str(server.user(1), "money"));
        assertEquals("380.00", Screens.cached().getMoney());
        JsonObject row = server.where("withdrawals", "userid", 1).get(0);
        // With no channel clicked, the stored row has accountType 1; the WeChat test expects 2.
        assertEquals(1, StandInServer.num(row, "accountType"));
        assertEquals("buyer@alipay.example", StandInServer.str(row, "account"));
    }

    @Test
    public void weChatTakesTheWholeBalanceButNotMore() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        WithdrawActivity screen = withdraw("wx-buyer", "600");
        // 600 against a balance of 500 must be refused with "余额不足", leave the screen open and
        // leave the server balance at 500.00.
        screen.findViewById(R.id.linear_wx).performClick();
        Screens.idle();
        screen.findViewById(R.id.button).performClick();
        StandIn.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("500.00", StandInServer.str(server.user(1), "money"));

        // all_button fills in the whole balance, so 500 of 500 goes through and leaves 0.00.
        screen.findViewById(R.id.all_button).performClick();
        StandIn.waitFor(screen::isFinishing);
        assertEquals("0.00", StandInServer.str(server.user(1), "money"));
        assertEquals(2, StandInServer.num(server.where("withdrawals", "userid", 1).get(0), "accountType"));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAReturnReloadsTheSharesFromPageOne() throws Exception {
        StandIn.signIn(StandIn.MERCHANT);
        StandIn.copies(server, "fenqian", "id", 1, 12);
        ActivityController<PurseActivity> purse = Robolectric.buildActivity(PurseActivity.class).setup();
        RecyclerView list = purse.get().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = purse.get().findViewById(R.id.smart_refresh);
        // The first list shows 1 row; the shares list then shows a first page of 10, and 13 after
        // the later pull-up.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        purse.get().findViewById(R.id.tv_record2).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // With the server closed the page-2 request fails, and the footer must still reach "加载完成"
        // instead of staying in its loading state.
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // The failed page 2 is asked for again; back on the screen, page 1 of the shares replaces it.
        server = StandIn.start();
        StandIn.signIn(StandIn.MERCHANT);
        StandIn.copies(server, "fenqian", "id", 1, 12);
        Screens.pullUp(refresh, list);
        // 13 rows means the failed page 2 was requested again, not skipped.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // Pause and resume must replace the shown pages with page 1 of the shares (10 rows), and
        // no row from the first list may appear in it.
        purse.pause().resume();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertNull(Screens.find(list, TextView.class, "提现至支付宝"));
    }

    @Test
    public void theStoredAlipayAccountIsNotOfferedAsTheWeChatOne() throws Exception {
        StandIn.signIn(StandIn.MERCHANT);
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        EditText account = screen.findViewById(R.id.zhi_fu_fang_shi);
        // For the merchant the account field starts with the stored Alipay account, and switching
        // to WeChat must leave it empty.
        assertEquals("13800000002", account.getText().toString());
        screen.findViewById(R.id.linear_wx).performClick();
        assertEquals("", account.getText().toString());
    }
}
