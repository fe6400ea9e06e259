package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.Screens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import server.StandInServer;

/** S1 my goods, S2 delete goods, S3 publish goods, S4 my sold items (the merchant 13800000002). */
@RunWith(RobolectricTestRunner.class)
public class SellerGoodsTest {

    /**
     * Reassigned when a test restarts the server, so later checks read the new instance.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.MERCHANT);
    }

    @Test
    public void myGoodsAreListedAndTheMarkedOnesDeleted() throws Exception {
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The merchant has 4 goods; clicking the third row must start a screen with id 3.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 4);
        Screens.row(list, 2).performClick();
        assertEquals(3, shadowOf(goods).getNextStartedActivity().getIntExtra("id", 0));

        // "管理" makes the selection radios usable; marking row 1 and pressing "删除宝贝" must remove
        // shop 2 on the server and shrink the list to 3.
        Screens.find(goods.getWindow().getDecorView(), TextView.class, "管理").performClick();
        Screens.row(list, 1).findViewById(R.id.radioButton).performClick();
        Screens.find(goods.getWindow().getDecorView(), TextView.class, "删除宝贝").performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(null, server.find("shops", "shopid", 2));
    }

    @Test
    public void aDeleteAfterAPullUpReloadsTheFirstPage() throws Exception {
        StandIn.copies(server, "shops", "shopid", 1, 9);
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Screens.pullUp(goods.findViewById(R.id.smart_refresh), list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 13);

        // Only one row is marked, so the server table is expected to lose exactly one row.
        int kept = server.table("shops").size() - 1;
        Screens.find(goods.getWindow().getDecorView(), TextView.class, "管理").performClick();
        Screens.row(list, 0).findViewById(R.id.radioButton).performClick();
        Screens.find(goods.getWindow().getDecorView(), TextView.class, "删除宝贝").performClick();
        // The test waits for the server first and the list second; the list must show a reloaded
        // page 1 (10), not the 13 minus one.
        StandIn.waitFor(() -> server.table("shops").size() == kept);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() != 13);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadOfMyGoodsEndsItsLoadingAndIsAskedForAgain() throws Exception {
        StandIn.copies(server, "shops", "shopid", 1, 9);
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        server.close();
        Screens.pullUp(goods.findViewById(R.id.smart_refresh), list);
        // The failed pull-up must dismiss its loading dialog, or this wait never ends.
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // After the restart and re-seeding, pulling again must bring page 2 and a total of 13.
        server = StandIn.start();
        StandIn.signIn(StandIn.MERCHANT);
        StandIn.copies(server, "shops", "shopid", 1, 9);
        Screens.pullUp(goods.findViewById(R.id.smart_refresh), list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    /**
     * Writes one temp copy of the sample image per name, using the name as the file suffix. It
     * then answers the most recently started intent with RESULT_OK and the file paths under
     * "photos". It must run right after a click that started a picker, because
     * getNextStartedActivity consumes that intent.
     */
    private static void pick(Activity screen, String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = File.createTempFile("pick", name);
            Files.write(file.toPath(), Files.readAllBytes(new File("stubs/server/files/goods.png").toPath()));
            paths.add(file.getPath());
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("photos", paths));
    }

    /**
     * Reads a private RecyclerView field by name; a renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static RecyclerView popup(PublishGoodsActivity publish, String name) throws Exception {
        Field field = PublishGoodsActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (RecyclerView) field.get(publish);
    }

    @Test
    public void publishedGoodsWaitForReview() throws Exception {
        PublishGoodsActivity publish = Robolectric.buildActivity(PublishGoodsActivity.class).setup().get();
        RecyclerView kinds = popup(publish, "listRecyclerView1");
        RecyclerView subKinds = popup(publish, "listRecyclerView2");
        // The two kinds arrive from the server before textView1 opens the list; choosing kind 0
        // loads its two sub-kinds, and sub-kind 1 is the one stored as type_id 12.
        StandIn.waitFor(() -> kinds.getAdapter().getItemCount() == 2);
        publish.findViewById(R.id.textView1).performClick();
        Screens.row(kinds, 0).performClick();
        StandIn.waitFor(() -> subKinds.getAdapter().getItemCount() == 2);
        publish.findViewById(R.id.textView2).performClick();
        Screens.row(subKinds, 1).performClick();

        GridView carousel = publish.findViewById(R.id.grigview);
        // Cell 0 starts the picker; two returned pictures make the grid 3 cells long.
        carousel.performItemClick(null, 0, 0);
        pick(publish, ".png", ".png");
        StandIn.waitFor(() -> carousel.getAdapter().getCount() == 3);
        // Runs pending main-looper work so that the grid's new cells are in place before the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // Cell 2, after the two pictures, starts another pick with maxSelect 7; that pick is
        // cancelled, so the carousel keeps two pictures.
        carousel.performItemClick(null, 2, 0);
        Intent more = shadowOf(publish).getNextStartedActivity();
        assertEquals(7, more.getIntExtra("maxSelect", 0));
        shadowOf(publish).receiveResult(more, Activity.RESULT_CANCELED, null);
        // scaleImageView starts the picker for detail pictures, and one picture gives one row.
        publish.findViewById(R.id.scaleImageView).performClick();
        pick(publish, ".png");
        RecyclerView details = publish.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> details.getAdapter().getItemCount() == 1);

        ((EditText) publish.findViewById(R.id.ming_cheng)).setText("工装裤");
        ((EditText) publish.findViewById(R.id.editText2)).setText("耐磨帆布");
        ((EditText) publish.findViewById(R.id.jia_ge)).setText("149");
        ((EditText) publish.findViewById(R.id.ku_cun)).setText("20");
        ((EditText) publish.findViewById(R.id.gui_ge)).setText("L,XL");
        Screens.find(publish.getWindow().getDecorView(), TextView.class, "发布").performClick();
        StandIn.waitFor(publish::isFinishing);
        assertEquals("发布成功,请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject shop = server.find("shops", "shop_name", "工装裤");
        // status 0 goes with the "请等待审核" toast, and a price entered as 149 is stored as "149.00".
        assertEquals(0, StandInServer.num(shop, "status"));
        assertEquals(12, StandInServer.num(shop, "type_id"));
        assertEquals("149.00", StandInServer.str(shop, "shop_price"));
        assertEquals(2, StandInServer.str(shop, "shuffling_imgs").split(",").length);
        assertEquals(1, StandInServer.str(shop, "shop_details_img").split(",").length);
    }

    @Test
    public void mySoldItemsAreListed() throws Exception {
        StandIn.copies(server, "orders", "order_info_id", 3, 10);
        MySaleActivity sold = Robolectric.buildActivity(MySaleActivity.class).setup().get();
        ListView list = sold.findViewById(R.id.mlist);
        // The adapter is null until the first answer arrives, hence the null check before
        // counting.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        Screens.pullUp(sold.findViewById(R.id.smartRefreshLayout), list);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 13);
        // Row 0 is built through getView, because a ListView only holds views for the rows it lays
        // out.
        assertTrue(Screens.find(list.getAdapter().getView(0, null, list), TextView.class, "坚果礼盒") != null);
    }

    @Test
    public void aFailedPullUpOfMySoldItemsEndsAndIsAskedForAgain() throws Exception {
        StandIn.copies(server, "orders", "order_info_id", 3, 10);
        MySaleActivity sold = Robolectric.buildActivity(MySaleActivity.class).setup().get();
        ListView list = sold.findViewById(R.id.mlist);
        View refresh = sold.findViewById(R.id.smartRefreshLayout);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // The first failure comes from replacing the sell route with null and the second from
        // closing the server. After each one, the "正在加载..." footer must go away.
        server.route("app/user/selectMySell", null);
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "正在加载...") == null);
        server.close();
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "正在加载...") == null);

        server = StandIn.start();
        StandIn.signIn(StandIn.MERCHANT);
        StandIn.copies(server, "orders", "order_info_id", 3, 10);
        Screens.pullUp(refresh, list);
        // Only after both failures does a working server give page 2, for a total of 13.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 13);
    }
}
