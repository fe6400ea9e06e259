/*
 * Exercises the buyer's record screens (footprints, liked videos, own evaluations, follows and
 * notices) and the unread dot on Home, each test against a freshly started StandInServer. Several
 * tests load a first page and then close the server so that the pull-up for page 2 fails. They
 * then start a new server, seed it again and pull once more, to show that the failed page is asked
 * for again and not skipped. StandIn.copies and direct table edits set the data, so page sizes,
 * counts and empty answers are known in advance. tearDown settles pending answers and then closes
 * whichever server is current.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** P13 footprints, P14 likes, P17 evaluations shared to the circle, P18 notices, P19 the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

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
        server.close();
    }

    /**
     * Searches the whole view tree of the screen for a TextView that shows exactly this text.
     */
    private static boolean shows(android.app.Activity screen, String text) {
        return Screens.find(Screens.root(screen), TextView.class, text) != null;
    }

    @Test
    public void footprintsOfBothTabsOpenTheRoomAndEmpty() throws Exception {
        // With follows emptied, the room's host is not followed, and the mark check below depends
        // on that.
        server.table("follows").clear();
        MyFootActivity foot = Robolectric.buildActivity(MyFootActivity.class).setup().get();
        StandIn.waitFor(() -> shows(foot, "好物直播间"));
        // The room's host is not followed: the row shows the not-followed mark.
        assertEquals(foot.getDrawable(R.mipmap.pay_close_attention_to).getConstantState(),
                Screens.root(foot).findViewById(R.id.img_attention).getBackground().getConstantState());
        Screens.tapRow(Screens.root(foot), "好物直播间");
        // The tap also reloads the live tab: its answer is in (loading closed) before the tab changes.
        StandIn.waitFor(() -> shadowOf(foot).peekNextStartedActivity() != null && !ShadowDialog.getLatestDialog().isShowing());
        Intent room = shadowOf(foot).getNextStartedActivity();
        assertEquals(ZBLivePlayerActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("home_id", 0));
        assertEquals(1, room.getIntExtra("judge", 0));
        TabLayout tabs = foot.findViewById(R.id.mytab);
        // Selecting the second tab loads that tab's own footprint list.
        tabs.getTabAt(1).select();
        StandIn.waitFor(() -> shows(foot, "坚果礼盒开箱"));

        // The right-hand action clears the footprints: the server keeps none for user 1, and the
        // stored user's footprint count drops to 0.
        Screens.right(foot);
        StandIn.waitFor(() -> !shows(foot, "坚果礼盒开箱"));
        assertTrue(server.where("footprints", "userid", 1).isEmpty());
        assertEquals(0, GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class).getFootprintnum());
    }

    @Test
    public void likedVideosAndAFailedPageIsAskedForAgain() throws Exception {
        AppreciateActivity likes = Robolectric.buildActivity(AppreciateActivity.class).setup().get();
        StandIn.waitFor(() -> shows(likes, "T恤上身效果"));
        assertTrue(shows(likes, "¥59.0"));
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = likes.findViewById(R.id.smart_refresh);
        // Closing the server makes the page-2 request fail. The refresh footer still ends its
        // loading state, and the wait below watches for that.
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // The failed page 2 is asked for again.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        // Twelve copies of user 1's praise row give page 2 rows to return, and the list reaching 4
        // items shows that page 2 was asked for after the failure.
        for (int i = 0; i < 12; i++) {
            server.table("praises").add(server.find("praises", "userid", 1).deepCopy());
        }
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void anEvaluationIsSharedForReviewAndItsPicturesOpenWithoutTheVideo() throws Exception {
        MyEvaluationActivity mine = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        StandIn.waitFor(() -> shows(mine, "面料很舒服,尺码标准"));
        mine.findViewById(R.id.to_cui).performClick();
        StandIn.waitFor(() -> "晒单成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The newest circle row is the one the share made: it points at evaluation 1, has type 1,
        // and has is_show 0 while it waits for review.
        JsonObject shared = server.table("circle").get(server.table("circle").size() - 1);
        assertEquals(1, StandInServer.num(shared, "evaluate_id"));
        assertEquals(1, StandInServer.num(shared, "type"));
        assertEquals(0, StandInServer.num(shared, "is_show"));

        // The picture grid is nested inside the first evaluation row.
        RecyclerView pictures = ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        // The third cell (child 2) opens the viewer at index 1 with only two pictures, so the
        // grid's first cell is the video and it is left out of the image list.
        pictures.getChildAt(2).performClick();
        Intent viewer = shadowOf(mine).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        List<String> expected = Arrays.asList(server.base + "files/goods.png", server.base + "files/detail.png");
        assertEquals(expected, viewer.getStringArrayListExtra("images"));
        assertEquals(1, viewer.getIntExtra("index", -1));
    }

    @Test
    public void anEvaluationWithoutPicturesShowsOnlyItsVideo() throws Exception {
        // With evaluate_img blank, the grid holds one cell, the video.
        server.find("evaluations", "evaluate_id", 1).addProperty("evaluate_img", "");
        MyEvaluationActivity mine = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        StandIn.waitFor(() -> shows(mine, "面料很舒服,尺码标准"));
        RecyclerView pictures = ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    @Test
    public void noticesAreReadAndTheHomeDotGoes() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View dot = home.get().findViewById(R.id.msg);
        // Back on Home once it shows: here the first answer can come before the tab is on screen.
        home.pause().resume();
        StandIn.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        InformActivity inform = Robolectric.buildActivity(InformActivity.class).setup().get();
        StandIn.waitFor(() -> shows(inform, "上新通知") && shows(inform, "欢迎使用"));
        // onLoadMore is called directly. With both notices already shown, it gives the no-more
        // toast, and by now the server records readNotice 2 for user 1.
        inform.onLoadMore((SmartRefreshLayout) inform.findViewById(R.id.smartRefreshLayout));
        assertEquals("没有啦", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StandInServer.num(server.user(1), "readNotice"));

        // Returning to Home checks the dot again, and it hides now that the notices are read.
        home.pause().resume();
        StandIn.waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aFailedFootprintPageIsAskedForAgainATapReloadsPageOneAndAFailedClearSaysSo() throws Exception {
        // StandIn.copies seeds copies of footprint 1, so there are more rows than the 10 that page
        // 1 shows.
        StandIn.copies(server, "footprints", "id", 1, 12);
        MyFootActivity foot = Robolectric.buildActivity(MyFootActivity.class).setup().get();
        RecyclerView list = foot.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = foot.findViewById(R.id.smart_refresh);
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // The failed page 2 is asked for again; a tap then reloads page 1.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        StandIn.copies(server, "footprints", "id", 1, 12);
        Screens.pullUp(refresh, list);
        // Reaching 13 means the repeated page 2 added its rows to the 10 from page 1.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 13);
        Screens.tapRow(Screens.root(foot), "好物直播间");
        // A row tap reloads page 1, which replaces the list and brings it back to 10.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // With the delete route set to null, the server answers 404, and the screen puts that code
        // into its error toast.
        server.route("app/user/footprint/delMyFootprint", null);
        Screens.right(foot);
        StandIn.waitFor(() -> "错误码：404".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedFollowPageIsAskedForAgainAndAnEmptyRefreshEmptiesTheRows() throws Exception {
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = follows.findViewById(R.id.smart_refresh);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // The failed page 2 is asked for again.
        server = StandIn.start();
        // Extra homes give the follow list more to page through, and the repeated page 2 takes it
        // to 6.
        StandIn.copies(server, "homes", "user_home_id", 1, 12);
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 6);
        // The follow-list route now uses a handler that returns null. A refresh that gets that
        // empty answer clears every row and does not keep the old ones.
        server.route("app/user/attention/selectAppUserAttentionByUserid", r -> null);
        refresh.autoRefresh(0);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aFailedNoticePageIsAskedForAgainAndAReturnReloadsPageOne() throws Exception {
        // Extra announcements make more notices than the 10 that page 1 shows.
        StandIn.copies(server, "announcements", "id", 1, 12);
        ActivityController<InformActivity> inform = Robolectric.buildActivity(InformActivity.class).setup();
        ListView list = inform.get().findViewById(R.id.mlist);
        SmartRefreshLayout refresh = inform.get().findViewById(R.id.smartRefreshLayout);
        StandIn.waitFor(() -> list.getCount() == 10);
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // The failed page 2 is asked for again; back on the screen, page 1 replaces the list.
        server = StandIn.start();
        StandIn.copies(server, "announcements", "id", 1, 12);
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> list.getCount() == 14);
        // Pausing and resuming reloads page 1, which replaces the 14 rows with 10.
        inform.pause().resume();
        StandIn.waitFor(() -> list.getCount() == 10);
    }
}
