/*
 * Checks ForgetPasswordActivity, ChangePasswordActivity and ChangePhoneActivity. Each one asks the
 * StandInServer for an SMS code, then types the code the server recorded in server.sms for the
 * target phone and submits. The test then reads the users table, and for a phone change also the
 * session. Only the forget-password test runs signed out; the others sign in as BUYER, so the
 * screens act on user 1. Toast texts mark when each step has been answered.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.common.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordAndPhoneTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast equals text. text is the receiver, so a null toast does not
     * throw.
     */
    private static void waitForToast(String text) throws InterruptedException {
        StandIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String password(String phone) {
        // Looks the row up by phone number, so the check reads the password stored for that phone.
        return StandInServer.str(server.find("users", "userphone", phone), "password");
    }

    @Test
    public void forgetPasswordSetsANewPasswordWithTheSmsCode() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.mPhone, StandIn.BUYER);
        StandIn.tap(forget.findViewById(R.id.getAuthCode));
        waitForToast("验证码发送成功");
        type(forget, R.id.mAuthCode, server.sms.get(StandIn.BUYER));
        type(forget, R.id.mPassword, "newpass1");
        StandIn.tap(forget.findViewById(R.id.comfrm));
        waitForToast("密码更改成功");
        assertTrue(forget.isFinishing());
        assertEquals("newpass1", password(StandIn.BUYER));
    }

    @Test
    public void changePasswordSendsTheCodeAndTheChangeToTheUsersRealPhone() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // No phone is typed here. The code goes to the signed-in user's phone, which is why the
        // code is read from server.sms under BUYER.
        StandIn.tap(change.findViewById(R.id.getAuthCode));
        waitForToast("验证码发送成功");
        type(change, R.id.mAuthCode, server.sms.get(StandIn.BUYER));
        type(change, R.id.newsPassword, "newpass2");
        StandIn.tap(change.findViewById(R.id.button));
        waitForToast("密码修改成功");
        assertEquals("newpass2", password(StandIn.BUYER));
    }

    @Test
    public void changePhoneStoresTheNewPhoneOnTheServerAndInTheSession() throws Exception {
        StandIn.signIn(StandIn.BUYER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class)
                .putExtra(ChangePhoneActivity.KEY_PARAM, 1);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();
        type(change, R.id.mPhone, "13911112222");
        StandIn.tap(change.findViewById(R.id.cv_register_countdown));
        waitForToast("验证码发送成功");
        // The code is read under the new number, because the send goes to the phone that was
        // typed.
        type(change, R.id.mAuthCode, server.sms.get("13911112222"));
        StandIn.tap(change.findViewById(R.id.button));
        StandIn.waitFor(change::isFinishing);
        assertEquals("13911112222", StandInServer.str(server.user(1), "userphone"));
        // The session's cached user must carry the new phone as well as the server row.
        assertEquals("13911112222", UserSession.get().getAppUser().getUserphone());
    }
}
