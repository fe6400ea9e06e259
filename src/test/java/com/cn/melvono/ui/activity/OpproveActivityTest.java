/*
 * Walks OpproveActivity's ViewPager through merchant certification against a new StandInServer in
 * each test. Page 0 sends a name, a phone and an SMS code. Page 1 sends an ID number and three
 * picked photos, and page 2 is the result. Each test reads the pager's current item and the
 * server's user 1 row to see how far the flow got. The first test then opens HomeActivity's Me tab
 * to see the review state shown. Pages are looked up through the fragment manager because they are
 * fragments inside the pager.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.cn.melvono.ui.fragment.OpprovemassageFragment;
import com.cn.melvono.ui.fragment.OpprovephotoFragment;
import com.hjq.widget.layout.SettingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/** P25 merchant certification: SMS, ID number and three photos, then the result page; Me shows it under review. */
@RunWith(RobolectricTestRunner.class)
public class OpproveActivityTest {

    private StandInServer server;
    /**
     * The controller is kept so that a test can recreate the activity the way the system would.
     */
    private ActivityController<OpproveActivity> controller;
    private OpproveActivity opprove;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        controller = Robolectric.buildActivity(OpproveActivity.class).setup();
        opprove = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    /**
     * Returns the view of the first attached fragment of the given class. A page the pager has not
     * created yet is not in the list, so asking for it fails with the AssertionError.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : opprove.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private ViewPager pager() {
        return opprove.findViewById(R.id.mViewPager);
    }

    /**
     * A null code means the code the server recorded for the buyer's phone in server.sms is typed.
     * Any other value, such as "000000", is typed as given.
     */
    private void step1(String code) throws Exception {
        View massage = page(OpprovemassageFragment.class);
        ((EditText) massage.findViewById(R.id.mname)).setText("李小花");
        ((EditText) massage.findViewById(R.id.mPhone)).setText(StandIn.BUYER);
        massage.findViewById(R.id.getAuthCode).performClick();
        // Waits until the send has been answered before the recorded code is read.
        StandIn.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) massage.findViewById(R.id.mAuthCode)).setText(code == null ? server.sms.get(StandIn.BUYER) : code);
        massage.findViewById(R.id.next).performClick();
    }

    @Test
    public void threeStepsPutTheUserUnderReview() throws Exception {
        step1(null);
        StandIn.waitFor(() -> pager().getCurrentItem() == 1);
        // user(1) is the signed-in buyer's row, and step 1 stores the typed name there as
        // realname.
        assertEquals("李小花", StandInServer.str(server.user(1), "realname"));

        View photo = page(OpprovephotoFragment.class);
        ((EditText) photo.findViewById(R.id.mnumber)).setText("33010619950520002X");
        // For each photo, the click opens a picker and Screens.pickPhoto answers it. The loading
        // dialog closing marks that upload as done before the next photo starts.
        for (int id : new int[]{R.id.img_id_zm, R.id.img_id_bm, R.id.img_yyzz}) {
            photo.findViewById(id).performClick();
            Screens.pickPhoto(opprove);
            StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        photo.findViewById(R.id.next).performClick();
        StandIn.waitFor(() -> pager().getCurrentItem() == 2);
        // merchant goes from 0 to 2, the state that Me later shows as "正在审核". identityImgs holds
        // the three photo urls, separated by commas.
        assertEquals(2, StandInServer.num(server.user(1), "merchant"));
        assertEquals(3, StandInServer.str(server.user(1), "identityImgs").split(",").length);
        // The SMS countdown runs out after step 1's page is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The countdown firing must not move the pager away from the result page.
        assertEquals(2, pager().getCurrentItem());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's cached user must have picked up merchant 2 before the Me tab is opened.
        StandIn.waitFor(() -> Screens.cached().getMerchant() == 2);
        home.findViewById(R.id.menu_4).performClick();
        Screens.idle();
        SettingBar certification = home.findViewById(R.id.me_menu11);
        certification.performClick();
        Screens.idle();
        assertNotNull(Screens.find(certification, TextView.class, "正在审核"));
    }

    @Test
    public void aWrongSmsCodeOrAnHttpErrorKeepsTheMerchantStateAsItWas() throws Exception {
        step1("000000");
        // The refusal shows nothing: after its answer has had time to come, step 1 is still shown.
        Thread.sleep(1000);
        Screens.idle();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(0, StandInServer.num(server.user(1), "merchant"));
        assertFalse(server.user(1).has("realname"));

        // A null route makes the next submit get an HTTP error, as the message of the assertion
        // below states.
        server.route("app/user/merchantUserById", null);
        page(OpprovemassageFragment.class).findViewById(R.id.next).performClick();
        Thread.sleep(1000);
        Screens.idle();
        assertEquals("an HTTP error keeps step 1", 0, pager().getCurrentItem());
    }

    @Test
    public void aScreenRecreatedBySystemStillTakesStepOne() throws Exception {
        // recreate() destroys the activity and rebuilds it from saved state. opprove is replaced
        // so that page() and pager() search the new activity's fragments.
        opprove = controller.recreate().get();
        step1(null);
        StandIn.waitFor(() -> pager().getCurrentItem() == 1);
        assertEquals("李小花", StandInServer.str(server.user(1), "realname"));
    }
}
