/*
 * Walks from the order list into EvaluateActivity and posts a review with two pictures and a
 * video. The video is sent first with no frame that can be decoded, then with one. Afterwards the
 * test checks the review and order the server stored. Picked files are temp copies of goods.png
 * named with the wanted suffix and handed back through receiveResult. Upload progress is read from
 * the activity's private video_url and video_img fields by reflection, and the test treats "0"
 * there as not uploaded.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

/** G14: review an order with text, two pictures and a video with its thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    /**
     * The suffix ends the temp file's name, so file(".mp4") is a PNG's bytes under an .mp4 name.
     */
    private static String file(String name) throws Exception {
        File file = File.createTempFile("pick", name);
        Files.write(file.toPath(), Files.readAllBytes(new File("stubs/server/files/goods.png").toPath()));
        return file.getPath();
    }

    /**
     * Reads a private String field of EvaluateActivity. A renamed field throws
     * NoSuchFieldException, and a field of another type throws ClassCastException.
     */
    private static String uploaded(Activity screen, String name) throws Exception {
        Field field = EvaluateActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(screen);
    }

    @Test
    public void aReviewWithPicturesAndAVideoIsStoredAndTheOrderMovesOn() throws Exception {
        // The list is opened with the int extra "id" 0 and must hold exactly one order before its
        // button is used.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("id", 0)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).findViewById(R.id.order_button).performClick();
        // The order button queues an intent, and EvaluateActivity is built from that same intent
        // with all its extras.
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();

        evaluate.findViewById(R.id.take_pic).performClick();
        Intent pick = shadowOf(evaluate).getNextStartedActivity();
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", new ArrayList<>(Arrays.asList(file(".png"), file(".png")))));
        StandIn.waitFor(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A video with no frame that can be decoded goes up without a thumbnail.
        evaluate.findViewById(R.id.take_video).performClick();
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.jay.daguerre.RESULT", new ArrayList<>(Arrays.asList(file(".mp4")))));
        // The lambda wraps checked reflection errors in AssertionError, since the condition passed
        // to waitFor can't throw them.
        StandIn.waitFor(() -> {
            try {
                return !uploaded(evaluate, "video_url").equals("0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("0", uploaded(evaluate, "video_img"));

        String video = file(".mp4");
        // addFrame gives the retriever an 8 × 8 frame at time 1 for this path, so this time a
        // thumbnail can be taken and uploaded too.
        ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        evaluate.findViewById(R.id.take_video).performClick();
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.jay.daguerre.RESULT", new ArrayList<>(Arrays.asList(video))));
        StandIn.waitFor(() -> {
            try {
                return !uploaded(evaluate, "video_url").equals("0") && !uploaded(evaluate, "video_img").equals("0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ((EditText) evaluate.findViewById(R.id.bianji)).setText("茶香浓郁");
        // The publish button is found by its text "发表" anywhere in the window.
        Screens.find(evaluate.getWindow().getDecorView(), TextView.class, "发表").performClick();
        StandIn.waitFor(evaluate::isFinishing);
        JsonObject review = server.find("evaluations", "text", "茶香浓郁");
        // The stored review has the order code, two comma-joined picture addresses, an .mp4 video
        // address and a thumbnail under the server's files, and order 4 has moved to status 5.
        assertEquals("202603100004", StandInServer.str(review, "ordercode"));
        assertEquals(2, StandInServer.str(review, "evaluate_img").split(",").length);
        assertTrue(StandInServer.str(review, "video_url").endsWith(".mp4"));
        assertTrue(StandInServer.str(review, "video_img").startsWith(server.base + "files/"));
        assertEquals(5, StandInServer.num(server.find("orders", "order_info_id", 4), "status"));
    }
}
