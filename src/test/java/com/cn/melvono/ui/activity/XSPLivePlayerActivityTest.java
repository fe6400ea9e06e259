/*
 * Robolectric tests for the short-video feed screen and the single-video player. setUp starts the
 * server, signs the buyer in through LiveRoom and opens the feed at video 2. It then waits until
 * the list has laid out rows and its adapter holds two items. The tests move through the feed with
 * swipeTo and read pages through page and videos. They check both what the screen shows and what
 * the server recorded: footprint rows, and requests logged by the routes each test installs. The
 * player test reads the private player field by reflection.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.XSPBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The short-video feed from the nut box video (2), watched by the buyer, and one video played alone. */
@RunWith(RobolectricTestRunner.class)
public class XSPLivePlayerActivityTest {

    /**
     * Replaced by each setUp; tests read its tables with filter and override endpoints with route.
     */
    private StandInServer server;
    private XSPLivePlayerActivity feed;
    private RecyclerView pages;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        LiveRoom.signIn(StandIn.BUYER);
        feed = Robolectric.buildActivity(XSPLivePlayerActivity.class, new Intent().putExtra("small_video_id", 2)).setup().get();
        pages = feed.findViewById(R.id.recyclerView);
        // Both conditions are needed: a child count above zero means the list has laid out, and
        // two items means the first load of the feed has arrived.
        StandIn.waitFor(() -> pages.getChildCount() > 0 && LiveRoom.items(pages).size() == 2);
    }

    /**
     * Maps the adapter's items, in adapter order, to their video ids, so a feed opened at video 2
     * prints as "[2, 3]".
     */
    private List<Integer> videos() {
        List<Integer> ids = new ArrayList<>();
        for (Object item : LiveRoom.items(pages)) {
            ids.add(((XSPBean) item).getSmall_video_id());
        }
        return ids;
    }

    /** Swipes to the page and lets the list settle on it (a swipe during a relayout is taken again). */
    private void swipeTo(int position) throws InterruptedException {
        // The lambda is polled until it returns true. Each pass restarts the scroll only when the
        // list is idle and not yet on the target, so a scroll that a relayout cut short is issued
        // again. idleFor moves the main looper 50 ms so the smooth scroll makes progress between
        // checks.
        StandIn.waitFor(() -> {
            if (pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && pages.getChildAdapterPosition(pages.getChildAt(0)) != position) {
                pages.smoothScrollToPosition(position);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && pages.getChildAdapterPosition(pages.getChildAt(0)) == position;
        });
    }

    private View page(int position) {
        // findViewHolderForAdapterPosition has no holder for a page that is not laid out, so the
        // tests swipe to a page before reading it.
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFeedLoadsTheNextPagesAndEachPageShownLeavesAFootprint() throws Exception {
        assertEquals("[2, 3]", videos().toString());
        assertEquals("¥88.00", ((TextView) page(0).findViewById(R.id.shipin_money)).getText().toString());
        swipeTo(1);
        // Showing page 1 (video 3) should store exactly one footprint for user 1. A size of 1, not
        // at least 1, also rules out a duplicate row.
        StandIn.waitFor(() -> server.filter("footprints", row -> StandInServer.num(row, "userid") == 1 && StandInServer.num(row, "videoid") == 3).size() == 1);
        // Reaching the last loaded page makes the feed fetch more; video 1 is appended after 2 and
        // 3.
        StandIn.waitFor(() -> videos().size() == 3);
        assertEquals("[2, 3, 1]", videos().toString());
        swipeTo(2);
        StandIn.waitFor(() -> server.filter("footprints", row -> StandInServer.num(row, "videoid") == 1).size() == 1);
        // Showing the last page leaves the list at three items.
        assertEquals(3, videos().size());
    }

    @Test
    public void fromAVideoTheViewerLikesFollowsOpensTheShopBuysSharesAndAsksTheSeller() throws Exception {
        // app/user/praise/addPraise and app/user/attention/updateAttention belong to the shop area: here they
        // answer as they would.
        List<String> sent = new ArrayList<>();
        server.route("app/user/praise/addPraise", r -> {
            sent.add("praise " + r.get("videoid") + " " + r.get("status"));
            // Worked case: a first like is sent with status "0" and answered 1, which the page
            // stores as is_praise 1. The follow is sent with status "1" and answered 2, stored as
            // is_follow 2.
            return "0".equals(r.get("status")) ? 1 : 2;
        });
        server.route("app/user/attention/updateAttention", r -> {
            sent.add("follow " + r.get("attentionUserid") + " " + r.get("status"));
            return "0".equals(r.get("status")) ? 1 : 2;
        });
        LiveRoom.click(page(0).findViewById(R.id.dianzan));
        LiveRoom.click(page(0).findViewById(R.id.guanzhu));
        StandIn.waitFor(() -> sent.size() == 2 && ((XSPBean) LiveRoom.items(pages).get(0)).getIs_praise() == 1
                && ((XSPBean) LiveRoom.items(pages).get(0)).getIs_follow() == 2);
        // The log fixes the order: the like on video 2 goes first, then the follow of user 2.
        assertEquals("[praise 2 0, follow 2 1]", sent.toString());

        LiveRoom.click(page(0).findViewById(R.id.shop_details));
        Intent shop = LiveRoom.next(feed);
        assertEquals(ShopsDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));

        LiveRoom.click(page(0).findViewById(R.id.shipin_buy));
        assertEquals("30袋不重样", sheetName());
        // Dismissed before the next tap so that sheet() cannot return the previous sheet, which is
        // still found under the same tag.
        sheet().dismiss();
        swipeTo(1);
        LiveRoom.click(page(1).findViewById(R.id.shipin_buy));
        assertEquals("the second video's product", "85度水温刚好", sheetName());
        sheet().dismiss();

        LiveRoom.click(page(1).findViewById(R.id.fenxiang));
        StandIn.waitFor(() -> feed.getSupportFragmentManager().findFragmentByTag("shopZhiBoDialogFragment") != null);

        LiveRoom.click(page(1).findViewById(R.id.lxkf));
        Intent ask = LiveRoom.next(feed);
        assertEquals(ChatActivity.class.getName(), ask.getComponent().getClassName());
        // The chat goes to user "3", and the video's bean travels as a JSON string that carries
        // its version field.
        assertEquals("3", ((ChatInfo) ask.getSerializableExtra("chatInfo")).getId());
        assertTrue(ask.getStringExtra("XSPBean").contains("\"version\":99"));
    }

    /**
     * Polls until a fragment with this tag exists and its dialog is showing, then looks the
     * fragment up again, since the lambda's local cannot be returned.
     */
    private DialogFragment sheet() throws InterruptedException {
        StandIn.waitFor(() -> {
            DialogFragment sheet = (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
            return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
        });
        return (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment");
    }

    private String sheetName() throws InterruptedException {
        return ((TextView) sheet().getDialog().findViewById(R.id.shop_name)).getText().toString();
    }

    @Test
    public void oneVideoPlaysAndStopsOnPause() throws Exception {
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent().putExtra("video", server.base + "files/video.mp4")).setup();
        // Right after setup the most recent dialog is the loading one; once it hides, the player
        // is expected to be running.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        StandIn.waitFor(() -> !loading.isShowing());
        // mVodPlayer is private, so it is read by reflection to ask the player itself whether it
        // plays.
        Field field = PlayVideoActivity.class.getDeclaredField("mVodPlayer");
        field.setAccessible(true);
        TXVodPlayer player = (TXVodPlayer) field.get(controller.get());
        assertTrue(player.isPlaying());
        // Driving the activity to onPause must stop playback.
        controller.pause();
        assertFalse(player.isPlaying());
    }
}
