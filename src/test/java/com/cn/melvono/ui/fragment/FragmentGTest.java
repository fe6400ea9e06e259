/*
 * Exercises the circle screen, which HomeActivity.changeFragment(6) shows, for a signed-in buyer
 * against a StandInServer. Each test selects one of FragmentG's tabs, finds the visible child
 * fragment's RecyclerView and works its rows, checking both the shown texts and the server tables
 * they write. idle() advances the main looper by 500 ms so tab switches, dialogs and fragment
 * transactions run. Paging tests seed extra rows with secondPages, close the server to make one
 * load fail, start and reseed a new one, then check the list grew by exactly the missing page. The
 * h2000dp qualifier gives a tall screen, so more rows are laid out and reachable through
 * findViewHolderForAdapterPosition.
 */
package com.cn.melvono.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.ImageActivity;
import com.cn.melvono.ui.activity.KnowledgePopularizationActivity;
import com.cn.melvono.ui.activity.PlayVideoActivity;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/** The circle's six tabs (FragmentG) against the stand-in server: jobs C1, C2, C5 (list), C6, C7. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentGTest {

    private StandInServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The circle is fragment 6; idle lets its transaction and first requests start before a
        // test picks a tab.
        home.changeFragment(6);
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    /**
     * Runs everything posted to the paused main looper within the next 500 ms of its clock,
     * including delayed posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Keeps the last FragmentG found; it stays null if the circle was never added, and tab() would
     * then fail on it.
     */
    private FragmentG circle() {
        FragmentG circle = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentG) {
                circle = (FragmentG) fragment;
            }
        }
        return circle;
    }

    /** Opens the circle's tab and waits until its list shows rows. */
    private RecyclerView tab(int index, Class<? extends Fragment> type) throws Exception {
        FragmentG circle = circle();
        circle.mytab.getTabAt(index).select();
        idle();
        // More than one fragment of the type can sit in the child manager after tab switches, so
        // only a visible one counts, and the last visible one wins.
        Fragment shown = null;
        for (Fragment fragment : circle.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                shown = fragment;
            }
        }
        RecyclerView list = shown.getView().findViewById(R.id.recyclerView);
        // Waits for a bound first row as well as a non-empty adapter, because row() and text()
        // read view holders, which are null until a row is laid out.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Types into the comment dialog and confirms. */
    private static void comment(String content) {
        // The latest dialog is the comment box that the preceding tap on a row's comment button
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(content);
        dialog.findViewById(R.id.tv_input_confirm).performClick();
    }

    /**
     * Counts the comments shown under a post through the nested list inside its row.
     */
    private int count(RecyclerView list, int position) {
        return ((RecyclerView) row(list, position, R.id.comment_recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void sharedReviewsAreLikedAndCommentedAndTheirMediaOpen() throws Exception {
        // Tab 0 lists shared reviews; its first row is circle 1, which starts with one praise.
        RecyclerView list = tab(0, FragmentCui1.class);
        assertEquals("面料很舒服,尺码标准", text(list, 0, R.id.title));
        assertEquals("1", text(list, 0, R.id.praise_num));

        // The first tap likes (1 to 2, also stored on circle 1's praise_num); the second unlikes,
        // back to 1, leaving one row in circlePraises.
        row(list, 0, R.id.praise).performClick();
        StandIn.waitFor(() -> "2".equals(text(list, 0, R.id.praise_num)));
        assertEquals(2, StandInServer.num(server.find("circle", "id", 1), "praise_num"));
        row(list, 0, R.id.praise).performClick();
        StandIn.waitFor(() -> "1".equals(text(list, 0, R.id.praise_num)));
        assertEquals(1, server.table("circlePraises").size());

        // The comment is stored with circleid 1 and the row's nested list then shows two comments.
        row(list, 0, R.id.comment).performClick();
        comment("质量很好");
        StandIn.waitFor(() -> count(list, 0) == 2);
        assertEquals(1, StandInServer.num(server.find("circleEvas", "content", "质量很好"), "circleid"));
        ((FragmentCui1) circle().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCui1).findFirst().get()).onRefresh(null);
        // After a direct refresh the row is rebound, and it must still show two comments, so the
        // new comment comes back from the server and is not only kept on screen.
        idle();
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && count(list, 0) == 2);

        // The post's media list has the video at 0, opening PlayVideoActivity, and an image at 1,
        // opening ImageActivity.
        RecyclerView media = (RecyclerView) row(list, 0, R.id.cui_recyclerView);
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        media.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBuySellZoneLikesCommentsWantsTooAndOpensTheBuySheet() throws Exception {
        RecyclerView list = tab(1, FragmentCui2.class);
        // Three items are the header plus two posts, so the last post is at 2 and its holder must
        // be laid out before the taps below.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        // Position 0 is the header; the buy request (newest) comes before the item for sale.
        assertEquals("我也要", text(list, 1, R.id.sell_buy));
        assertEquals("我要买", text(list, 2, R.id.sell_buy));

        // Liking the item for sale takes its count from 0 to 1, and its comment is stored with
        // circleid 2.
        row(list, 2, R.id.praise).performClick();
        StandIn.waitFor(() -> "1".equals(text(list, 2, R.id.praise_num)));
        row(list, 2, R.id.comment).performClick();
        comment("还能便宜吗");
        StandIn.waitFor(() -> count(list, 2) == 1);
        assertEquals(2, StandInServer.num(server.find("circleEvas", "content", "还能便宜吗"), "circleid"));

        // 我也要 on the buy request stores a buyToo row naming user 1 and circle 3.
        row(list, 1, R.id.sell_buy).performClick();
        StandIn.waitFor(() -> !server.table("buyToo").isEmpty());
        JsonObject wanted = server.table("buyToo").get(0);
        assertEquals(1, StandInServer.num(wanted, "userid"));
        assertEquals(3, StandInServer.num(wanted, "circleid"));

        // Waits for the third holder again before using it, since row() needs it laid out.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        row(list, 2, R.id.sell_buy).performClick();
        idle();
        // 我要买 opens ShopBuyDialogFragment in the activity's manager under this tag, filled with
        // circle 2's title.
        ShopBuyDialogFragment sheet = (ShopBuyDialogFragment) home.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
        assertEquals("闲置相机转让", ((TextView) sheet.getView().findViewById(R.id.shop_name)).getText().toString());
    }

    @Test
    public void knowledgeAndActivitiesListAndAnArticleOpens() throws Exception {
        // Tab 2 lists knowledge articles; tapping the first opens KnowledgePopularizationActivity
        // with its id, 2, as a string extra.
        RecyclerView knowledge = tab(2, FragmentCui3.class);
        assertEquals(2, knowledge.getAdapter().getItemCount());
        assertEquals("龙井的冲泡方法", text(knowledge, 0, R.id.textView1));
        knowledge.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgePopularizationActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra("id"));

        RecyclerView activities = tab(3, FragmentCui4.class);
        assertEquals("春季上新,满150减20", text(activities, 0, R.id.textView1));
    }

    @Test
    public void mySoldAndBoughtListsShowMyPostsPendingOrNot() throws Exception {
        // Adds a copy of circle 3 owned by user 1 with is_show 0 and the title 求购茶宠, and gives
        // circle 2 to user 1 with is_finish 1, before either tab loads.
        JsonObject pending = server.find("circle", "id", 3).deepCopy();
        pending.addProperty("userid", 1);
        pending.addProperty("is_show", 0);
        pending.addProperty("title", "求购茶宠");
        server.insert("circle", "id", pending);
        JsonObject sale = server.find("circle", "id", 2);
        sale.addProperty("userid", 1);
        sale.addProperty("is_finish", 1);

        // Tab 4 shows only the sale (circle 2) with imagView visible; tab 5 shows only the new
        // request.
        RecyclerView sold = tab(4, FragmentCui5.class);
        assertEquals(1, sold.getAdapter().getItemCount());
        assertEquals("闲置相机转让", text(sold, 0, R.id.title));
        assertEquals(View.VISIBLE, row(sold, 0, R.id.imagView).getVisibility());

        RecyclerView bought = tab(5, FragmentCui6.class);
        assertEquals(1, bought.getAdapter().getItemCount());
        assertEquals("求购茶宠", text(bought, 0, R.id.title));
    }

    /** A second page in the knowledge and activity tabs and in the buyer's sale and buy tabs. */
    private static void secondPages(StandInServer server) {
        // Seeds the knowledge and activities tables from their row 1 for the paging tests.
        StandIn.copies(server, "knowledge", "id", 1, 10);
        StandIn.copies(server, "activities", "id", 1, 10);
        // Alternates copies of circle 2 and circle 3 (2 + i % 2), so user 1 gets 11 of each.
        for (int i = 0; i < 22; i++) {
            JsonObject post = server.find("circle", "id", 2 + i % 2).deepCopy();
            post.addProperty("userid", 1);
            server.insert("circle", "id", post);
        }
    }

    /**
     * Pulls up on the list's parent and waits until 正在加载... is gone, which happens whether the
     * load worked or failed.
     */
    private static void loadMore(RecyclerView list) throws Exception {
        Screens.pullUp((View) list.getParent(), list);
        StandIn.waitFor(() -> Screens.find((View) list.getParent(), TextView.class, "正在加载...") == null);
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        secondPages(server);
        // The first page holds 10 rows, so the retried load must add 2 knowledge rows and 1 row in
        // each other tab.
        int[] totals = {12, 11, 11, 11};
        Class<?>[] tabs = {FragmentCui3.class, FragmentCui4.class, FragmentCui5.class, FragmentCui6.class};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView list = tab(2 + i, tabs[i].asSubclass(Fragment.class));
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
            // With the server closed the first load more fails; StandIn.start then gives a new
            // server, which secondPages seeds again before the retry.
            server.close();
            loadMore(list);
            // The field is reassigned so tearDown and later lookups use the new server.
            server = StandIn.start();
            secondPages(server);
            loadMore(list);
            assertEquals(totals[i], list.getAdapter().getItemCount());
        }

        // A failed refresh keeps the two pages shown, and the next load more asks for the third.
        RecyclerView knowledge = tab(2, FragmentCui3.class);
        server.close();
        // Taken before the refresh so the wait below sees the toast of its failure.
        int toasts = ShadowToast.shownToastCount();
        ((FragmentCui3) circle().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCui3).findFirst().get()).onRefresh(null);
        // Its error is handled (told last) before the server is back.
        StandIn.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        server = StandIn.start();
        secondPages(server);
        loadMore(knowledge);
        // Still 12: the reseeded server has no third page, whereas asking for page two again would
        // add its two rows a second time.
        assertEquals(12, knowledge.getAdapter().getItemCount());
    }
}
