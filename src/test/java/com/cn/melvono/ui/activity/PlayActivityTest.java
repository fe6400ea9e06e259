/*
 * Checks the order of PlayActivity's checks before going live, and a full broadcast started
 * through the LiveRoom helper. The first test signs in as MERCHANT and taps start with only a
 * title. It then picks a cover through PhotoActivity and taps again until the category check is
 * reached. The second test lets LiveRoom.broadcast run the whole path. It then reads the "homes"
 * row and the pusher's intent, and expects an alert refusing the pusher's licence check.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.MyHome;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void theCoverIsUploadedAndTheTitleTypedBeforeACategoryIsAskedFor() throws Exception {
        LiveRoom.signIn(StandIn.MERCHANT);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        ((EditText) play.findViewById(R.id.edt_title)).setText("上新直播");
        play.findViewById(R.id.btn_play).performClick();
        // A title alone is not enough, because the cover is checked before anything else.
        assertEquals("请给直播间选择一张封面", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        play.findViewById(R.id.img_cover).performClick();
        Intent picker = shadowOf(play).getNextStartedActivity();
        // The cover button must open PhotoActivity, whose "photos" result is answered below.
        assertEquals(PhotoActivity.class.getName(), picker.getComponent().getClassName());
        File cover = new File(play.getCacheDir(), "cover.png");
        Files.copy(Paths.get("stubs/server/files/cover.png"), cover.toPath());
        shadowOf(play).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", new ArrayList<>(Collections.singletonList(cover.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        // Until the cover's upload is answered, a tap still asks for the cover.
        StandIn.waitFor(() -> {
            StandIn.tap(play.findViewById(R.id.btn_play));
            return "请给直播间选择选择分类信息".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("请给直播间选择选择分类信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startingFromTheDraftOpensTheRoomAndThePusherWhoseLicenceCheckRefuses() throws Exception {
        LiveRoom live = new LiveRoom(server);
        live.broadcast();
        JsonObject home = server.find("homes", "user_home_id", 1);
        // The home row must hold the room's groupId, the title typed, category 11 and the
        // streaming flag 1.
        assertEquals(live.groupId, StandInServer.str(home, "groupId"));
        assertEquals("上新直播", StandInServer.str(home, "home_name"));
        assertEquals(11, StandInServer.num(home, "type_id"));
        assertEquals(1, StandInServer.num(home, "is_streaming"));
        // The pusher gets the room as the JSON extra "myHome", which Gson decodes to read its push
        // url.
        MyHome myHome = new Gson().fromJson(live.pusher.getIntent().getStringExtra("myHome"), MyHome.class);
        assertEquals("rtmp://127.0.0.1/live/2", myHome.getPushUrl());

        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("推流失败", shadowOf(refusal).getTitle().toString());
        // The first text in the alert's view must start with the licence failure message.
        assertTrue(LiveRoom.texts(shadowOf(refusal).getView()).get(0).startsWith("License 校验失败"));
    }
}
