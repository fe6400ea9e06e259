/*
 * Drives MySellActivity and MyBuyActivity as a signed-in buyer who posts a sale item or a buy
 * request, then reads the newest "circle" row from the StandInServer to check what was stored.
 * Pictures and videos reach a screen as temp copies of files under stubs/server/files. They are
 * handed back through the result of the picker that the screen started last. Uploads are answered
 * asynchronously. Before each next tap, a test waits on something it can see: an adapter count, a
 * toast count, a private field or isFinishing.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import server.StandInServer;

/** Jobs C3 and C4: an item for sale and a buy request are posted and wait for review. */
@RunWith(RobolectricTestRunner.class)
public class MySellActivityTest {

    /**
     * A new server is started in every setUp, and the tests read its tables after a post.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    /** A copy of one of the server's placeholder files, as a file picked on the device. */
    private static String picked(String name) throws Exception {
        // The temp file takes the extension from the last dot of the name, so "goods.png" gives a
        // path ending in ".png". With no dot, lastIndexOf returns -1 and substring throws.
        File file = File.createTempFile("picked", name.substring(name.lastIndexOf('.')));
        // REPLACE_EXISTING is needed because createTempFile has already made an empty file there,
        // and a plain copy would fail with FileAlreadyExistsException.
        Files.copy(Paths.get("stubs/server/files", name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file.getPath();
    }

    /** Answers the picker that the activity opened last with these paths. */
    private static void pick(Activity activity, String extra, String... paths) {
        // Call this only after the click that opened a picker. The shadow hands out each recorded
        // start once, so each call must pair with one click.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The paths go back as a string ArrayList under the key the screen reads. That key is
        // "photos" for pictures and the video picker's key for videos.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(extra, new ArrayList<>(Arrays.asList(paths))));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the video's frame has been uploaded (video_img leaves "0"). */
    private static void waitForFrameUpload(MySellActivity sell) throws Exception {
        // Reads the private field by reflection. If the field is renamed, getDeclaredField throws
        // NoSuchFieldException and this helper fails.
        Field frameUrl = MySellActivity.class.getDeclaredField("video_img");
        frameUrl.setAccessible(true);
        StandIn.waitFor(() -> {
            try {
                return !"0".equals(frameUrl.get(sell));
            } catch (IllegalAccessException e) {
                // Rethrown as an unchecked error because the condition lambda cannot throw a
                // checked exception.
                throw new AssertionError(e);
            }
        });
    }

    private JsonObject newest() {
        // Takes the last row of "circle". The tests read it right after the screen finishes and
        // treat it as the row just posted.
        return server.table("circle").get(server.table("circle").size() - 1);
    }

    @Test
    public void anItemForSaleIsPostedWithItsPicturesAndVideo() throws Exception {
        // setup() runs create, start and resume, so the views exist before text is typed into
        // them.
        MySellActivity sell = Robolectric.buildActivity(MySellActivity.class).setup().get();
        type(sell, R.id.title, "九成新咖啡机");
        type(sell, R.id.content, "用过三个月,送咖啡豆");
        type(sell, R.id.number, "1");
        // The plain "350" typed here is checked below as "350.00" in the stored row.
        type(sell, R.id.money, "350");
        sell.findViewById(R.id.take_pic).performClick();
        pick(sell, "photos", picked("goods.png"), picked("detail.png"));
        RecyclerView pictures = sell.findViewById(R.id.recyclerView);
        // Both picked pictures must be in the adapter before the video step starts.
        StandIn.waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        String video = picked("video.mp4");
        Bitmap frame = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // A 32x32 frame is registered at time 1 for this path, so the screen's metadata retriever
        // has a frame to upload as video_img.
        ShadowMediaMetadataRetriever.addFrame(video, 1, frame);
        // The count is taken before the video so that the wait below counts only the two toasts
        // the video upload adds.
        int toasts = ShadowToast.shownToastCount();
        sell.findViewById(R.id.take_video).performClick();
        pick(sell, "com.jay.daguerre.RESULT", video);
        // "上传成功" then "上传完成"; the video's frame goes up beside it.
        StandIn.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        // The frame's upload answers on its own, with no toast.
        waitForFrameUpload(sell);

        ((TitleBar) sell.findViewById(R.id.title_bar)).getRightView().performClick();
        // Tapping the title bar's right view submits the post, and finishing shows that the post
        // was answered.
        StandIn.waitFor(sell::isFinishing);
        assertEquals("发布成功,请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject row = newest();
        assertEquals("九成新咖啡机", StandInServer.str(row, "title"));
        assertEquals("用过三个月,送咖啡豆", StandInServer.str(row, "content"));
        // imgs_url joins the two picture urls with commas, so splitting it gives 2.
        assertEquals(2, StandInServer.str(row, "imgs_url").split(",").length);
        assertTrue(StandInServer.str(row, "video_url").endsWith(".mp4"));
        assertTrue(StandInServer.str(row, "video_img").endsWith(".png"));
        assertEquals("350.00", StandInServer.str(row, "money"));
        // type 2 marks a sale post, against 3 for the buy request below. is_show 0 is the
        // waiting-for-review state that the toast announces.
        assertEquals(2, StandInServer.num(row, "type"));
        assertEquals(0, StandInServer.num(row, "is_show"));
    }

    @Test
    public void aBuyRequestIsPostedWithItsTitle() throws Exception {
        // MyBuyActivity uses the same title, content, take_pic and recyclerView ids as the sale
        // screen, but submits through R.id.button.
        MyBuyActivity buy = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        type(buy, R.id.title, "求购儿童自行车");
        type(buy, R.id.content, "16寸,八成新以上");
        buy.findViewById(R.id.take_pic).performClick();
        pick(buy, "photos", picked("circle.png"));
        StandIn.waitFor(() -> ((RecyclerView) buy.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);

        buy.findViewById(R.id.button).performClick();
        StandIn.waitFor(buy::isFinishing);
        assertEquals("发布成功,请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject row = newest();
        assertEquals("求购儿童自行车", StandInServer.str(row, "title"));
        assertEquals(3, StandInServer.num(row, "type"));
        assertEquals(0, StandInServer.num(row, "is_show"));
    }

    @Test
    public void aRefusedUploadOfABuyRequestEndsTheLoading() throws Exception {
        // Every upload now answers with a 500 error, and its message "上传失败" becomes the toast
        // waited for below.
        server.route("app/user/upload", r -> {
            throw new StandInServer.Refusal(500, "上传失败");
        });
        MyBuyActivity buy = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        buy.findViewById(R.id.take_pic).performClick();
        pick(buy, "photos", picked("circle.png"));
        StandIn.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog that the upload opened must be dismissed even though the upload
        // failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVideoIsPostedWithoutAFrameOrWithALargeOne() throws Exception {
        MySellActivity sell = Robolectric.buildActivity(MySellActivity.class).setup().get();
        // No frame is registered for this path, so the wait below ends on the "上传完成" toast alone.
        String blank = picked("video.mp4");
        sell.findViewById(R.id.take_video).performClick();
        pick(sell, "com.jay.daguerre.RESULT", blank);
        StandIn.waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));

        String large = picked("video.mp4");
        // The frame is 1000x1000 with random opaque pixels, which compress poorly, so the encoded
        // frame stays large. Seed 1 gives the same pixels on every run.
        Bitmap frame = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1000; y++) {
            for (int x = 0; x < 1000; x++) {
                // 0xFF000000 sets full alpha, and nextInt(0x1000000) picks any of the 16,777,216
                // RGB colours.
                frame.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        ShadowMediaMetadataRetriever.addFrame(large, 1, frame);
        sell.findViewById(R.id.take_video).performClick();
        pick(sell, "com.jay.daguerre.RESULT", large);
        // Passes once video_img leaves "0", which shows that the large frame was uploaded too.
        waitForFrameUpload(sell);
    }
}
