/*
 * Covers a signed-in buyer's profile screens: nickname, introduction, feedback, invite code, team
 * list paging and the settings rows. Each edit screen submits through Screens.right or a button
 * and finishes on success. The test then compares the StandInServer's user 1 row or feedback table
 * with the cached user from Screens.cached(). The team tests add copied users so that load-more
 * has a second page, including a retry after the server was closed.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** P3, P8, P9, P10, P20, P21: the profile's own screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    @Test
    public void nicknameIsSavedAndTheAnswerKeptAsTheImSignature() throws Exception {
        ChangeNameActivity screen = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        String before = StandInServer.str(server.user(1), "nickname");
        // With the name field empty, the submit only shows a toast.
        Screens.right(screen);
        // The sleep gives a request time to arrive if one were sent, so the unchanged nickname
        // below shows that nothing went out.
        Thread.sleep(500);
        Screens.idle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("the empty field sends nothing", before, StandInServer.str(server.user(1), "nickname"));
        ((EditText) screen.findViewById(R.id.mName)).setText("新昵称");
        Screens.right(screen);
        StandIn.waitFor(screen::isFinishing);
        assertEquals("新昵称", StandInServer.str(server.user(1), "nickname"));
        assertEquals("新昵称", Screens.cached().getNickname());
        // The answer's signature is kept on the cached user as usersigIm, and it is "usersig-1"
        // for user 1.
        assertEquals("usersig-1", Screens.cached().getUsersigIm());
    }

    @Test
    public void introductionIsSaved() throws Exception {
        ChangeUserInfo screen = Robolectric.buildActivity(ChangeUserInfo.class).setup().get();
        EditText text = screen.findViewById(R.id.tv_personal_info);
        // The screen opens filled with the introduction stored for user 1.
        assertEquals("爱逛直播间", text.getText().toString());
        text.setText("只买好物");
        Screens.right(screen);
        StandIn.waitFor(screen::isFinishing);
        assertEquals("只买好物", StandInServer.str(server.user(1), "introduction"));
        assertEquals("只买好物", Screens.cached().getIntroduction());
    }

    @Test
    public void feedbackIsStored() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.button).performClick();
        // The empty-feedback toast is shown during the click itself, before anything is sent.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        ((EditText) screen.findViewById(R.id.tv_personal_info)).setText("希望多些直播");
        screen.findViewById(R.id.button).performClick();
        StandIn.waitFor(screen::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望多些直播", StandInServer.str(server.table("feedback").get(0), "text"));
        // The feedback row records the sender's id, which is 1 for the buyer.
        assertEquals(1, StandInServer.num(server.table("feedback").get(0), "userid"));
    }

    @Test
    public void inviteCodeAndTeam() throws Exception {
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
        // The invite code shown is the user id, giving "邀请码:1" for user 1.
        assertEquals("邀请码:1", ((TextView) code.findViewById(R.id.code)).getText().toString());

        // With these copies, the waits below expect a first page of 10 members and 13 after the
        // pull-up.
        StandIn.copies(server, "users", "userid", 5, 12);
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        ListView members = team.findViewById(R.id.mlist);
        StandIn.waitFor(() -> members.getAdapter().getCount() == 10);
        Screens.pullUp(team.findViewById(R.id.smartRefreshLayout), members);
        StandIn.waitFor(() -> members.getAdapter().getCount() == 13);
        // Row 0 must show "ID：5", the id the copies start from.
        assertTrue(Screens.find(members.getAdapter().getView(0, null, members), TextView.class, "ID：5") != null);
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // rows and opened pair by index, and the ids do not match their targets by name. For
        // example, nameLayout opens IndentAddressActivity.
        int[] rows = {R.id.nameLayout, R.id.sexLayout, R.id.majorLayout, R.id.userInfo};
        Class<?>[] opened = {IndentAddressActivity.class, ChangePasswordActivity.class, AboutMeActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Each start is handed out once, so the loop reads only the start made by this click.
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aFailedTeamPageIsAskedForAgain() throws Exception {
        // The server is closed before the screen is built, so that the screen's first load fails.
        server.close();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        ListView members = team.findViewById(R.id.mlist);
        SmartRefreshLayout refresh = team.findViewById(R.id.smartRefreshLayout);
        // The first load failed; the load-more after it fails too and closes its footer.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Screens.pullUp(refresh, members);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // Page 2 is asked for again and fills the list that never loaded.
        server = StandIn.start();
        StandIn.copies(server, "users", "userid", 5, 12);
        Screens.pullUp(refresh, members);
        // 3 is what is left of the 13 members after the first 10, so the list holds page 2 alone.
        StandIn.waitFor(() -> members.getAdapter().getCount() == 3);
    }
}
