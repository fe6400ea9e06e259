/*
 * Robolectric tests of the home screen's category tab and its live-channel tab. Each test opens
 * HomeActivity, switches tabs with a menu button and idles the main looper so the fragment
 * appears. It then waits for the adapters to load from the server. Some tests override an endpoint
 * with route or stop and restart the server to drive the empty and failure paths, and tearDown
 * settles any requests still running.
 */
package com.cn.melvono.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.ZBLivePlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** H4 categories (FragmentB) and H7 the live channel's category tabs (FragmentF). */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {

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

    private static boolean shows(GridView grid, int position, String text) {
        // Builds the grid cell straight from the adapter, so no layout pass is needed, and looks
        // for a TextView with the text.
        return Screens.find(grid.getAdapter().getView(position, null, grid), TextView.class, text) != null;
    }

    @Test
    public void aGuestBrowsesTheCategoriesAndASubTypeAsksForLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView kinds = home.findViewById(R.id.kindlistview);
        GridView subTypes = home.findViewById(R.id.shopgridview);
        // The first kind is selected by default, so its two sub-types load with the two kinds.
        StandIn.waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 2 && subTypes.getAdapter().getCount() == 2);
        assertTrue(shows(subTypes, 0, "女装"));

        // Tapping the second kind's background swaps the sub-types to its list and sets the
        // heading.
        kinds.getAdapter().getView(1, null, kinds).findViewById(R.id.background).performClick();
        StandIn.waitFor(() -> shows(subTypes, 0, "零食"));
        assertEquals("美食", ((TextView) home.findViewById(R.id.tv_classify)).getText().toString());

        subTypes.performItemClick(null, 1, 1);
        // A guest is not signed in, so a sub-type tap opens login instead of a product list.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLiveChannelListsTheRoomsOfEachSubTypeAndATapEntersTheRoom() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = home.findViewById(R.id.mytab);
        StandIn.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("茶饮", tabs.getTabAt(3).getText().toString());
        GridView rooms = (GridView) tabs.getRootView().findViewById(R.id.mylistview);
        StandIn.waitFor(() -> rooms.getAdapter().getCount() == 1);

        tabs.getTabAt(3).select();
        // The count alone could still be the previous tab's single room, so the room's title is
        // awaited as well.
        StandIn.waitFor(() -> rooms.getAdapter().getCount() == 1 && Screens.find(rooms.getAdapter().getView(0, null, rooms), TextView.class, "会员茶课") != null);
        rooms.performItemClick(null, 0, 0);
        // peek leaves the intent in place; get then takes it.
        StandIn.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(ZBLivePlayerActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(3, room.getIntExtra("home_id", 0));
    }

    @Test
    public void theLiveChannelWithoutCategoriesShowsNoTabs() throws Exception {
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] asked = {false};
        server.route("app/home/selectAllShopTypeTwo", r -> {
            asked[0] = true;
            return new JsonArray();
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_6).performClick();
        StandIn.waitFor(() -> asked[0]);
        // waitFor only proves the request arrived; the sleep gives the reply time to be posted,
        // and idle then runs it on the main thread.
        Thread.sleep(300); // the answer's way back to the screen
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((TabLayout) home.findViewById(R.id.mytab)).getTabCount());
    }

    @Test
    public void aFailedPullUpOfTheLiveChannelIsAskedForAgain() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        StandIn.copies(server, "homes", "user_home_id", 1, 10);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView rooms = home.findViewById(R.id.mylistview);
        View refresh = home.findViewById(R.id.smartRefreshLayout);
        StandIn.waitFor(() -> rooms.getAdapter().getCount() == 10);
        // With the server closed the pull-up fails, yet the footer still reports the load as
        // finished.
        server.close();
        Screens.pullUp(refresh, Screens.find(refresh, ScrollView.class, null));
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);
        // A new server needs the sign-in and the room rows again before the retry.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        StandIn.copies(server, "homes", "user_home_id", 1, 10);
        Screens.pullUp(refresh, Screens.find(refresh, ScrollView.class, null));
        // Going from 10 to 11 rooms shows the failed page was asked for again and not skipped.
        StandIn.waitFor(() -> rooms.getAdapter().getCount() == 11);
    }
}
