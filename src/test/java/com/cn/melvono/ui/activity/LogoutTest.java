/*
 * Checks the ways a signed-in buyer leaves the app from HomeActivity: the plain logout menu item,
 * the logout that also ends the server token, and a forced-offline push message. Each of these
 * paths ends in assertLoggedOutTo, which expects the stored user to be removed, no IM user, and a
 * LoginActivity start that carries the logout extra. One more test seeds IM groups before Home
 * opens. It shows that Home logs the stored user into IM and leaves that user in no group from the
 * earlier session. tearDown settles answers still pending.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.cn.melvono.utils.SPUtils;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private StandInServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The token is kept so each test can check afterwards whether the server still holds that
        // session.
        token = StandIn.signIn(StandIn.BUYER).getAppUser().getToken();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    private static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The condition is already true, so this call only runs a single pass of waitFor's wait
        // step before Home is returned.
        StandIn.waitFor(() -> true);
        return home;
    }

    /**
     * Dialogs can appear only after an answer arrives or the looper runs, so the text is waited
     * for before the tap.
     */
    private static void tapInDialog(String text) throws InterruptedException {
        StandIn.waitFor(() -> find(text) != null);
        StandIn.tap(find(text));
    }

    /** The view showing text in the newest dialog on screen that has one. */
    private static View find(String text) {
        View found = null;
        // Each shown dialog is scanned in order, and a later match replaces an earlier one, so the
        // last dialog that is still showing and holds the text wins. Dismissed dialogs are skipped
        // through isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? Screens.find(dialog.getWindow().getDecorView(), TextView.class, text) : null;
            found = view != null ? view : found;
        }
        return found;
    }

    private static void assertLoggedOutTo(HomeActivity home) throws InterruptedException {
        StandIn.waitFor(() -> !SPUtils.contains("UserBean"));
        assertNull(TIMManager.getInstance().getLoginUser());
        Intent login = shadowOf(home).getNextStartedActivity();
        // Other started activities are skipped; the loop stops at the first LoginActivity intent
        // or when no intents remain.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("logout", login.getStringExtra("logout"));
    }

    @Test
    public void logOutWipesTheSessionAndOpensLogin() throws Exception {
        HomeActivity home = home();
        // menu_4 opens the tab that holds the logout items tapped next.
        StandIn.tap(home.findViewById(R.id.menu_4));
        StandIn.tap(home.findViewById(R.id.me_menu9));
        // Confirming here clears the session only on the device; the final assert shows that the
        // server still holds the token.
        tapInDialog("确定");
        assertLoggedOutTo(home);
        assertTrue("the server's session stays", server.tokens.containsKey(token));
    }

    @Test
    public void logOutThroughTheServerEndsTheToken() throws Exception {
        HomeActivity home = home();
        StandIn.tap(home.findViewById(R.id.menu_4));
        StandIn.tap(home.findViewById(R.id.me_menu10));
        // This item ends the server session as soon as it is tapped, before the confirm dialog is
        // answered.
        StandIn.waitFor(() -> !server.tokens.containsKey(token));
        tapInDialog("确定");
        assertLoggedOutTo(home);
    }

    @Test
    public void aForcedOfflinePushShowsTheNoticeWhoseButtonLogsOut() throws Exception {
        HomeActivity home = home();
        // The broadcast goes to the app's own package with the message "offline", and the app
        // answers with the notice waited for below.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "offline"));
        StandIn.waitFor(() -> find("下线通知") != null);
        tapInDialog("重新登录");
        assertLoggedOutTo(home);
    }

    @Test
    public void homeSignsTheUserInToImAndLeavesItsOldGroups() throws Exception {
        List<String> made = new ArrayList<>();
        TIMValueCallBack<String> keep = new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(String id) {
                made.add(id);
            }
        };
        // Two groups are made directly through the IM SDK: user 2 creates one that user 1 joins,
        // and user 1 creates its own. made collects both ids.
        TIMManager.getInstance().login("2", "usersig-2", null);
        TIMGroupManager.getInstance().createGroup(new TIMGroupManager.CreateGroupParam("Public", "a host's room"), keep);
        StandIn.waitFor(() -> made.size() == 1);
        TIMManager.getInstance().login("1", "usersig-1", null);
        TIMGroupManager.getInstance().applyJoinGroup(made.get(0), "", null);
        TIMGroupManager.getInstance().createGroup(new TIMGroupManager.CreateGroupParam("Public", "my old room"), keep);
        StandIn.waitFor(() -> made.size() == 2);
        // After logout, user 1 is still a member of both groups but has no IM session, which is
        // the state Home finds when it starts.
        TIMManager.getInstance().logout(null);

        home();
        assertEquals("1", TIMManager.getInstance().getLoginUser());
        List<TIMGroupBaseInfo> groups = new ArrayList<>();
        // The null placeholder means no answer yet. onSuccess replaces it, so an empty list can be
        // told apart from a call still pending.
        groups.add(null);
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> list) {
                groups.clear();
                groups.addAll(list);
            }
        });
        StandIn.waitFor(() -> !groups.contains(null));
        // After Home starts, user 1 is in no group: neither the joined group nor the created one
        // is left.
        assertTrue(groups.isEmpty());
    }
}
