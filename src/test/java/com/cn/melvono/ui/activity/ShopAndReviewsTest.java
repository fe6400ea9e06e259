package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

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

import server.StandInServer;

/** G3 and G4 the shop page, G5 all reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndReviewsTest {

    /**
     * failedThenGoodPullUp replaces this field, so code after that call uses the restarted server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /**
     * Opens the shop page once both answers to page 1, which the screen asks for twice (initView
     * and MyActivity), have reached it, so that neither comes back after a later one.
     */
    private ShopsDetailsActivity openShop() throws Exception {
        // The shop id is passed as the string "2", and the follow check later looks for
        // attentionUserid 2.
        ShopsDetailsActivity shop = Robolectric.buildActivity(ShopsDetailsActivity.class, new Intent().putExtra("id", "2")).setup().get();
        StandIn.settle();
        return shop;
    }

    @Test
    public void aGuestSeesTheShopsGoodsAndMoreAreShownWhenPulledUp() throws Exception {
        StandIn.copies(server, "shops", "shopid", 1, 9);
        ShopsDetailsActivity shop = openShop();
        RecyclerView goods = shop.findViewById(R.id.recyclerView);
        assertEquals(10, goods.getAdapter().getItemCount());
        assertEquals("纯棉T恤", ((TextView) Screens.row(goods, 0).findViewById(R.id.text)).getText().toString());
        // Only change notifications seen while 13 items are present are counted, so the test waits
        // for the adapter to be notified of page 2, not merely for the backing count to change.
        int[] told = {0};
        goods.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] += goods.getAdapter().getItemCount() == 13 ? 1 : 0;
            }
        });
        Screens.pullUp(shop.findViewById(R.id.smartRefreshLayout), goods);
        StandIn.waitFor(() -> told[0] > 0);
        assertEquals(13, goods.getAdapter().getItemCount());
    }

    @Test
    public void followingFromTheShopPageIsStored() throws Exception {
        // Clearing follows first means the single row checked at the end is the one this click
        // made.
        server.table("follows").clear();
        StandIn.signIn(StandIn.BUYER);
        ShopsDetailsActivity shop = openShop();
        // The title bar shows "未关注" before the page's answer says whether the user follows.
        StandIn.waitFor(() -> Screens.find(shop.getWindow().getDecorView(), TextView.class, "未关注") != null);
        Screens.find(shop.getWindow().getDecorView(), TextView.class, "未关注").performClick();
        StandIn.waitFor(() -> Screens.find(shop.getWindow().getDecorView(), TextView.class, "已关注") != null);
        assertEquals(1, server.where("follows", "attentionUserid", 2).size());
    }

    @Test
    public void allReviewsAppendTheNextPage() throws Exception {
        StandIn.copies(server, "evaluations", "evaluate_id", 1, 12);
        ActivityController<GradeActivity> screen = Robolectric.buildActivity(GradeActivity.class, new Intent().putExtra("id", 1)).setup();
        GradeActivity grade = screen.get();
        RecyclerView reviews = grade.findViewById(R.id.mlist);
        // The 13 evaluations give a first page of 10 and a second page of 3.
        StandIn.waitFor(() -> reviews.getAdapter().getItemCount() == 10);
        Screens.pullUp(grade.findViewById(R.id.smartRefreshLayout), reviews);
        StandIn.waitFor(() -> reviews.getAdapter().getItemCount() != 10);
        assertEquals(13, reviews.getAdapter().getItemCount());
        // Row 12 is the last of the 13 and must show the second page's review text.
        assertTrue(Screens.find(Screens.row(reviews, 12), TextView.class, "面料很舒服,尺码标准") != null);
        // Coming back reloads page 1 in place of the pages shown.
        screen.pause().resume();
        StandIn.waitFor(() -> reviews.getAdapter().getItemCount() != 13);
        assertEquals(10, reviews.getAdapter().getItemCount());
    }

    /** Fails a pull-up (the server is down), then pulls again with the server back: that page comes. */
    private void failedThenGoodPullUp(View refresh, RecyclerView list, String table, String key, int count) throws Exception {
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);
        // The new server is seeded again with the caller's table and count, so the second pull-up
        // has a page 2 to return.
        server = StandIn.start();
        StandIn.copies(server, table, key, 1, count);
        Screens.pullUp(refresh, list);
    }

    @Test
    public void aFailedPullUpOfTheShopPageOrTheReviewsIsAskedForAgain() throws Exception {
        StandIn.copies(server, "shops", "shopid", 1, 9);
        ShopsDetailsActivity shop = openShop();
        RecyclerView goods = shop.findViewById(R.id.recyclerView);
        failedThenGoodPullUp(shop.findViewById(R.id.smartRefreshLayout), goods, "shops", "shopid", 9);
        StandIn.waitFor(() -> goods.getAdapter().getItemCount() == 13);

        // This seeds the server started inside failedThenGoodPullUp, not the one from setUp.
        StandIn.copies(server, "evaluations", "evaluate_id", 1, 12);
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView reviews = grade.findViewById(R.id.mlist);
        StandIn.waitFor(() -> reviews.getAdapter().getItemCount() == 10);
        failedThenGoodPullUp(grade.findViewById(R.id.smartRefreshLayout), reviews, "evaluations", "evaluate_id", 12);
        StandIn.waitFor(() -> reviews.getAdapter().getItemCount() != 10);
        assertEquals(13, reviews.getAdapter().getItemCount());
    }

    @Test
    public void aReviewWithoutPicturesShowsNoneInARecycledRow() throws Exception {
        StandIn.copies(server, "evaluations", "evaluate_id", 1, 1);
        // The row with evaluate_id 100 gets an empty picture string.
        server.find("evaluations", "evaluate_id", 100).addProperty("evaluate_img", "");
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView reviews = grade.findViewById(R.id.mlist);
        StandIn.waitFor(() -> reviews.getAdapter().getItemCount() == 2);
        // One holder is bound to row 0 and then to row 1, as a recycled row would be, and row 1's
        // empty pictures must leave the grid with none left over from row 0.
        RecyclerView.ViewHolder row = reviews.getAdapter().createViewHolder(reviews, 0);
        reviews.getAdapter().bindViewHolder(row, 0);
        reviews.getAdapter().bindViewHolder(row, 1);
        GridView pictures = row.itemView.findViewById(R.id.grigview);
        assertEquals(0, pictures.getAdapter() == null ? 0 : pictures.getAdapter().getCount());
    }
}
