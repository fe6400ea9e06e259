package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** H5 a category's goods and videos, H6 search. */
@RunWith(RobolectricTestRunner.class)
public class ShopTypeAndSearchTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    @Test
    public void aCategoryShowsItsGoodsAndItsVideos() throws Exception {
        StandIn.copies(server, "shops", "shopid", 5, 10);
        ShopTypeActivity type = Robolectric.buildActivity(ShopTypeActivity.class, new Intent().putExtra("type_id", 11)).setup().get();
        RecyclerView grid = type.findViewById(R.id.recyclerView);
        // Category 11 has 12 goods here: 10 on page 1 and 2 more after the pull-up.
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        Screens.pullUp(type.findViewById(R.id.smartRefreshLayout), grid);
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals("纯棉T恤", ((android.widget.TextView) Screens.row(grid, 0).findViewById(R.id.text)).getText().toString());
        Screens.row(grid, 0).performClick();
        Intent detail = shadowOf(type).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 opens the detail screen with the goods id 1 as an int extra.
        assertEquals(1, detail.getIntExtra("id", 0));

        ((TabLayout) type.findViewById(R.id.mytab)).getTabAt(1).select();
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        Screens.row(grid, 0).performClick();
        Intent video = shadowOf(type).getNextStartedActivity();
        assertEquals(XSPLivePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("small_video_id", 0));
    }

    @Test
    public void searchFindsRoomsAndVideosByNameAndOpensThem() throws Exception {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        GridView results = search.findViewById(R.id.mgridview);
        ((EditText) search.findViewById(R.id.search)).setText("好物");
        // With the default tab, "好物" finds one room, and tapping it opens the live player with
        // home_id 1.
        search.findViewById(R.id.btnSearch).performClick();
        StandIn.waitFor(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        // The room intent is started asynchronously, so the test polls for it before taking it.
        StandIn.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent room = shadowOf(search).getNextStartedActivity();
        assertEquals(ZBLivePlayerActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("home_id", 0));

        ((EditText) search.findViewById(R.id.search)).setText("");
        ((TabLayout) search.findViewById(R.id.mytab)).getTabAt(2).select();
        StandIn.waitFor(() -> results.getAdapter().getCount() == 3);
        results.performItemClick(null, 2, 2);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(XSPLivePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("small_video_id", 0));
    }

    @Test
    public void searchPagesComeAgainAfterAFailedPullUpAndStartAtOneAfterAPraiseOrATabChange() throws Exception {
        StandIn.copies(server, "videos", "small_video_id", 1, 10);
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        GridView results = search.findViewById(R.id.mgridview);
        View refresh = search.findViewById(R.id.smartRefreshLayout);
        TabLayout tabs = search.findViewById(R.id.mytab);
        tabs.getTabAt(2).select();
        StandIn.waitFor(() -> results.getAdapter().getCount() == 10);
        server.close();
        Screens.pullUp(refresh, results);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        StandIn.copies(server, "videos", "small_video_id", 1, 10);
        Screens.pullUp(refresh, results);
        // 13 means the page that failed while the server was down was requested again.
        StandIn.waitFor(() -> results.getAdapter().getCount() == 13);

        // A praise tap on row 0 must reload page 1, so the count falls back to 10, and a pull-up
        // then brings page 2 again.
        results.getAdapter().getView(0, null, results).findViewById(R.id.imgDZ).performClick();
        StandIn.waitFor(() -> results.getAdapter().getCount() != 13);
        assertEquals(10, results.getAdapter().getCount());
        Screens.pullUp(refresh, results);
        StandIn.waitFor(() -> results.getAdapter().getCount() == 13);
        // Switching to tab 1 starts that tab at page 1, where 2 results are expected.
        tabs.getTabAt(1).select();
        StandIn.waitFor(() -> results.getAdapter().getCount() == 2);
    }
}
