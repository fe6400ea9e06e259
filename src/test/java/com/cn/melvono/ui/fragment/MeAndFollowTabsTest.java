/*
 * Covers HomeActivity's Me tab (FragmentD, through menu_4) and follow tab (FragmentE, through
 * menu_5) against a StandInServer that each test starts and tearDown closes after pending answers
 * settle. me() builds the activity and switches tabs, tab() finds a fragment's view by type, and
 * tap() clicks a row and returns the Intent of the screen it started. Tests check what the
 * signed-in buyer sees and opens, that a guest is sent to login from every row tried, and that the
 * follow list asks again for a page whose pull-up failed.
 */
package com.cn.melvono.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.cn.melvono.ui.activity.ChatActivity;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.ImageActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.WebActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import server.StandInServer;

/** P1 the Me tab, P2 the avatar, P24 platform customer service, P26 the info page, P16 the follow channel. */
@RunWith(RobolectricTestRunner.class)
public class MeAndFollowTabsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
        server.close();
    }

    private HomeActivity me() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // menu_4 switches to the Me tab; Screens.idle lets the switch and its views settle.
        home.findViewById(R.id.menu_4).performClick();
        Screens.idle();
        return home;
    }

    /** The view of home's tab of this type: the home tab's rooms also have a headerImage. */
    private static View tab(HomeActivity home, Class<? extends Fragment> type) {
        // The last fragment of the type wins, and the result is null when there is none.
        View view = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            view = type.isInstance(fragment) ? fragment.getView() : view;
        }
        return view;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) tab(home, FragmentD.class).findViewById(id)).getText().toString();
    }

    /** Taps a row of the Me tab and answers the screen it opened. */
    private static Intent tap(HomeActivity home, int id) throws Exception {
        // The wait peeks so the Intent stays queued; getNextStartedActivity then removes it, so
        // the next tap reads a fresh one.
        tab(home, FragmentD.class).findViewById(id).performClick();
        StandIn.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Screens.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theCachedUserAndItsCounts() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        HomeActivity home = me();
        // These are the signed-in buyer's values: level 1, a balance shown with two decimals, and
        // counts 2, 1 and 1 under tv_zj, tv_yhq and tv_dz.
        assertEquals("小买家", text(home, R.id.niceName));
        assertEquals("1", text(home, R.id.tv_level));
        assertEquals("500.00", text(home, R.id.tv_ye));
        assertEquals("2", text(home, R.id.tv_zj));
        assertEquals("1", text(home, R.id.tv_yhq));
        assertEquals("1", text(home, R.id.tv_dz));

        Intent avatar = tap(home, R.id.headerImage);
        assertEquals(ImageActivity.class.getName(), avatar.getComponent().getClassName());
        // The avatar tap passes one full address, server.base plus files/avatar.png, as a one-item
        // list in the images extra.
        assertEquals(Collections.singletonList(server.base + "files/avatar.png"), avatar.getStringArrayListExtra("images"));

        Intent web = tap(home, R.id.me_menu8);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // me_menu8 opens WebActivity with a fixed page address in the content extra.
        assertEquals("http://app.example/a/APPxiangguan/2020/0103/31.html", web.getStringExtra("content"));
    }

    @Test
    public void customerServiceOpensAChatWithThePlatformService() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        Intent chat = tap(me(), R.id.me_kefu);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target travels as the serializable chatInfo extra: id "4", named 平台客服.
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("4", info.getId());
        assertEquals("平台客服", info.getChatName());
    }

    @Test
    public void aGuestIsAskedToLogInByEveryRow() throws Exception {
        HomeActivity home = me();
        assertEquals("请登录", text(home, R.id.niceName));
        // layout_ye, me_menu3 and me_kefu must each start LoginActivity while nobody is signed in.
        for (int row : new int[]{R.id.layout_ye, R.id.me_menu3, R.id.me_kefu}) {
            assertEquals(LoginActivity.class.getName(), tap(home, row).getComponent().getClassName());
        }
    }

    @Test
    public void theFollowChannelsFourTabsAndTheUnfollowQuestion() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_5).performClick();
        Screens.idle();
        View follows = tab(home, FragmentE.class);
        TabLayout tabs = follows.findViewById(R.id.tabLayout);
        // Each tab's first row, newest first (goods: shop 5 is the seller's newest on sale).
        String[] shown = {"好物直播间", "好物小店", "T恤上身效果", "真丝衬衫"};
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        // An answer is read by the tab shown when it comes, and each tab brings its own adapter:
        // wait for it before the next tab.
        RecyclerView.Adapter<?>[] before = {null};
        // The one-element array lets the lambda read a value the loop changes, since a lambda
        // captures only effectively final locals.
        for (int i = 0; i < shown.length; i++) {
            tabs.getTabAt(i).select();
            String text = shown[i];
            StandIn.waitFor(() -> list.getAdapter() != before[0] && Screens.find(list, TextView.class, text) != null);
            before[0] = list.getAdapter();
        }
        // The first row's attention button asks 是否取消关注; answering 暂不取消 closes the question without
        // unfollowing.
        list.getChildAt(0).findViewById(R.id.attention).performClick();
        assertNotNull(Screens.find(Screens.dialog(), TextView.class, "是否取消关注"));
        Screens.click(Screens.dialog(), "暂不取消");
        Screens.idle();
    }

    @Test
    public void aFailedPullUpOfTheFollowChannelIsAskedForAgain() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        // With these rows the first page is full at 10 and a second page exists; the final count
        // of 12 shows it holds 2.
        StandIn.copies(server, "homes", "user_home_id", 1, 10);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_5).performClick();
        Screens.idle();
        RecyclerView list = tab(home, FragmentE.class).findViewById(R.id.recyclerView);
        View refresh = tab(home, FragmentE.class).findViewById(R.id.smart_refresh);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Closing the server makes the pull-up fail, and the footer still ends on 加载完成.
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);
        // The rows are taller than the list: Screens.pullUp reaches its end from the top.
        list.scrollToPosition(0);
        // 100 ms of looper time lets the scroll back to the top settle before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The new server is signed in to and seeded again, as the first one was.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        StandIn.copies(server, "homes", "user_home_id", 1, 10);
        Screens.pullUp(refresh, list);
        // 12 rows show that the page whose load failed was asked for again.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
