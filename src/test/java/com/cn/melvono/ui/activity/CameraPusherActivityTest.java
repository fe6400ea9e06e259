package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** The host's jobs in a broadcasting room with one viewer in it. */
@RunWith(RobolectricTestRunner.class)
public class CameraPusherActivityTest {

    private StandInServer server;
    private LiveRoom live;
    private CameraPusherActivity pusher;
    private ZBLivePlayerActivity room;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        live = new LiveRoom(server);
        pusher = live.broadcast();
        room = live.enter(live.viewer, 1, 1);
        // The tests begin on the pusher screen, so the session is set to the host after the viewer
        // has entered.
        live.as(live.host);
    }

    @Test
    public void theHostChatsAndMutesAViewerFromTheMemberListAndTheViewerIsToldSo() throws Exception {
        LiveRoom.say(pusher, "欢迎大家");
        // The line reaches the viewer asynchronously, so the viewer's chat is waited for before
        // the host's own chat is checked directly.
        StandIn.waitFor(() -> LiveRoom.chat(room).contains("好物小店: 欢迎大家"));
        assertTrue(LiveRoom.chat(pusher).contains("好物小店: 欢迎大家"));

        // The staff user enters as a second viewer, so the member dialog lists more than one
        // member.
        live.enter(StandIn.signIn(StandIn.STAFF), 1, 1);
        live.as(live.host);
        LiveRoom.click(pusher.findViewById(R.id.linear_group_chat));
        List<String> members = LiveRoom.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(members.toString(), members.containsAll(Arrays.asList("小买家", "禁言", "3")));
        // Tapping the viewer's row and muting it makes the server add a jinyan row keyed by
        // Member_Account.
        LiveRoom.tapRow("小买家");
        StandIn.waitFor(() -> server.find("jinyan", "Member_Account", "1") != null);
        // Each poll opens the member dialog, reads whether the muted label shows and dismisses it
        // again, so no dialog stays open between polls.
        StandIn.waitFor(() -> {
            LiveRoom.click(pusher.findViewById(R.id.linear_group_chat));
            boolean muted = LiveRoom.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已禁言");
            ShadowDialog.getLatestDialog().dismiss();
            return muted;
        });

        // The server's mute reaches the IM cloud (as the backend's call to it would).
        long seconds = server.find("jinyan", "Member_Account", "1").get("ShuttedUntil").getAsLong() - System.currentTimeMillis() / 1000;
        TIMGroupManager.ModifyMemberInfoParam mute = new TIMGroupManager.ModifyMemberInfoParam(live.groupId, "1");
        mute.setSilence(seconds);
        // Setting the same silence on the IM group makes the viewer's next message rejected.
        TIMGroupManager.getInstance().modifyMemberInfo(mute, (TIMCallBack) null);
        live.as(live.viewer);
        LiveRoom.say(room, "我想说话");
        // The muted viewer gets a toast, and the message never reaches the host's chat.
        StandIn.waitFor(() -> "禁言中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LiveRoom.chat(pusher).contains("小买家: 我想说话"));
    }

    @Test
    public void theNoticeSwitchShowsAndHidesTheViewersNotice() throws Exception {
        View notice = room.findViewById(R.id.notice);
        assertEquals(View.GONE, notice.getVisibility());
        // Each press flips the notice, and the viewer's view follows only once the change arrives,
        // so both states are waited for.
        pusher.findViewById(R.id.switchButton).performClick();
        StandIn.waitFor(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("今晚八点上新", ((TextView) notice).getText().toString());
        pusher.findViewById(R.id.switchButton).performClick();
        StandIn.waitFor(() -> notice.getVisibility() == View.GONE);
    }

    @Test
    public void recordingIsAskedForOnceAndTheCameraAndShareButtonsWork() throws Exception {
        LiveRoom.click(pusher.findViewById(R.id.record));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(LiveRoom.texts(ask.getWindow().getDecorView()).contains("是否开始录播"));
        // Confirming stores one recording on the server with the room's group id and its stream
        // name.
        LiveRoom.tap("是");
        StandIn.waitFor(() -> server.table("recordings").size() == 1);
        JsonObject recording = server.table("recordings").get(0);
        assertEquals(live.groupId, StandInServer.str(recording, "groupId"));
        assertEquals("2", StandInServer.str(recording, "StreamName"));
        // A second tap while recording opens no new dialog, so the latest dialog is still the
        // first question.
        LiveRoom.click(pusher.findViewById(R.id.record));
        assertSame("a second tap asks nothing", ask, ShadowDialog.getLatestDialog());

        LiveRoom.click(pusher.findViewById(R.id.sxt));
        LiveRoom.click(pusher.findViewById(R.id.fenxiang));
        // Sharing opens a DialogFragment found by its tag; its dialog is now the latest, so it
        // differs from the record question.
        StandIn.waitFor(() -> pusher.getSupportFragmentManager().findFragmentByTag("shopZhiBoDialogFragment") != null);
        assertNotSame(ask, ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionsGrantedWhenAskedStartThePushAgain() {
        int shown = ShadowDialog.getShownDialogs().size();
        // Calls the permission callback directly with the camera granted under request code 100,
        // the code the activity answers by starting the push again.
        pusher.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The push starts again and meets the licence check as the first start did.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(LiveRoom.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("推流失败"));
    }

    @Test
    public void endingTheBroadcastClosesTheRoomOnTheServerAndTellsTheViewer() throws Exception {
        // Leaving asks for confirmation. Confirming ends the push, sets is_streaming to 2 and
        // shows the viewer a notice that the host has left.
        LiveRoom.click(pusher.findViewById(R.id.tuihui));
        LiveRoom.tap("退出");
        StandIn.waitFor(pusher::isFinishing);
        assertEquals(2, StandInServer.num(server.find("homes", "user_home_id", 1), "is_streaming"));
        assertTrue(LiveRoom.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("主播已离开房间"));

        // The viewer leaves through that notice, which finishes the room and brings home_look on
        // the server to 12.
        live.as(live.viewer);
        LiveRoom.tap("退出");
        StandIn.waitFor(room::isFinishing);
        StandIn.waitFor(() -> StandInServer.num(server.find("homes", "user_home_id", 1), "home_look") == 12);
    }
}
