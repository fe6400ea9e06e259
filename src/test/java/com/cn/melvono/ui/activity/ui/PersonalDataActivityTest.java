/*
 * Robolectric tests of the profile screen for the signed-in buyer, user 1. Each test edits one
 * field (avatar, sex, birthday or region) through its dialog. It waits for the toast or the server
 * change, then checks that the server record, the cached user from Screens.cached() and the screen
 * all agree.
 */
package com.cn.melvono.ui.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** P4 to P7: the profile's avatar, sex, birthday and region are saved on the server and in the cache. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    private StandInServer server;
    private PersonalDataActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
    }

    private String stored(String key) {
        // Reads the field from server user 1, who is the buyer signed in by setUp.
        return StandInServer.str(server.user(1), key);
    }

    @Test
    public void aPickedAvatarIsUploadedAndCached() throws Exception {
        screen.findViewById(R.id.headerImage).performClick();
        Screens.pickPhoto(screen);
        // Waits until the stored avatar no longer ends with avatar.png, which shows the upload
        // replaced it with a URL under the server's files path.
        StandIn.waitFor(() -> !stored("headImg").endsWith("avatar.png"));
        assertTrue(stored("headImg").startsWith(server.base + "files/"));
        // The cache is updated after the server answers, so it is awaited too, not asserted at
        // once.
        StandIn.waitFor(() -> stored("headImg").equals(Screens.cached().getHeadImg()));
    }

    @Test
    public void sexFromTheMenu() throws Exception {
        screen.findViewById(R.id.sexLayout).performClick();
        StandIn.waitFor(() -> Screens.find(Screens.dialog(), TextView.class, "男") != null);
        Screens.click(Screens.dialog(), "男");
        StandIn.waitFor(() -> "性别修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("男", stored("sex"));
        assertEquals("男", Screens.cached().getSex());
        assertEquals("男", ((TextView) screen.findViewById(R.id.sex)).getText().toString());
    }

    @Test
    public void birthdayFromTheDateDialog() throws Exception {
        // The birthday's date dialog opens from educationLayout, and its result shows in
        // R.id.education.
        screen.findViewById(R.id.educationLayout).performClick();
        StandIn.waitFor(() -> Screens.find(Screens.dialog(), TextView.class, "确定") != null);
        Screens.click(Screens.dialog(), "确定");
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String shown = ((TextView) screen.findViewById(R.id.education)).getText().toString();
        assertNotEquals("1995-05-20", shown);
        // Whatever date was confirmed, the screen, the server and the cache must all hold the same
        // string.
        assertEquals(shown, stored("birthday"));
        assertEquals(shown, Screens.cached().getBirthday());
    }

    @Test
    public void regionFromThePicker() throws Exception {
        screen.findViewById(R.id.industryAddr).performClick();
        ListView provinces = Screens.find(Screens.dialog(), ListView.class, null);
        int at = -1;
        // The province is found by its text, so the test does not depend on the picker's order.
        for (int i = 0; i < provinces.getCount(); i++) {
            if ("上海市".equals(provinces.getItemAtPosition(i))) {
                at = i;
            }
        }
        provinces.performItemClick(null, at, at);
        Screens.click(Screens.dialog(), "确定");
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String shown = ((TextView) screen.findViewById(R.id.tv_industryAddr)).getText().toString();
        // The region starts with the chosen province, followed by whatever the picker's other
        // columns hold.
        assertTrue(shown, shown.startsWith("上海市"));
        assertEquals(shown, stored("address"));
        assertEquals(shown, Screens.cached().getAddress());
    }
}
