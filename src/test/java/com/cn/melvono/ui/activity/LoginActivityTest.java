/*
 * Drives the login screen against a freshly started StandInServer. The register button switches
 * the screen between login and register modes. Registration uses the code that the server keeps in
 * its sms map when the countdown button is tapped, and the same screen then logs the new user in.
 * A successful login is judged by the activity finishing, the user JSON and token in SPUtils, and
 * the IM login and profile. Failures are judged by the latest toast and by nothing being stored or
 * created.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.utils.SPUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only the field's text is replaced; no focus or key events are sent.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * The register button is also the mode switch: the first tap shows the register fields, and a
     * tap after they are filled submits the registration, as the first test does.
     */
    private void toRegisterMode() {
        StandIn.tap(login.findViewById(R.id.register));
    }

    @Test
    public void sendsAnSmsCodeWhoseCodeRegistersANewUserWhoCanThenLogIn() throws Exception {
        String phone = "13900000009";
        toRegisterMode();
        type(R.id.phone, phone);
        // The countdown button asks for the code, and the server keeps it per phone in server.sms,
        // which the next steps read back.
        StandIn.tap(login.findViewById(R.id.cv_register_countdown));
        StandIn.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.smsCode, server.sms.get(phone));
        type(R.id.pass, "secret66");
        StandIn.tap(login.findViewById(R.id.register));
        StandIn.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful registration hides the register section again, so the login button can be
        // used straight away.
        assertEquals("back in login mode", android.view.View.GONE, login.findViewById(R.id.register_linear).getVisibility());
        // The server's users table holds the password exactly as it was typed.
        assertEquals("secret66", StandInServer.str(server.find("users", "userphone", phone), "password"));

        StandIn.tap(login.findViewById(R.id.login));
        // Finishing the activity is the sign of a successful login, and the test waits for it
        // before reading the stored user.
        StandIn.waitFor(login::isFinishing);
        assertEquals(phone, GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class).getAppUser().getUserphone());
    }

    @Test
    public void aPhoneOfAnotherLengthGetsNoCodeAndAWrongCodeShowsTheServersMessage() throws Exception {
        toRegisterMode();
        // A 10-digit phone is refused with the phone-input error toast, and server.sms stays
        // empty, so no code was issued.
        type(R.id.phone, "1390000000");
        StandIn.tap(login.findViewById(R.id.cv_register_countdown));
        assertEquals(login.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());
        assertTrue(server.sms.isEmpty());

        type(R.id.phone, "13900000009");
        // No code was issued for this phone in this test, so 000000 is wrong and the server's own
        // error text comes back as the toast.
        type(R.id.smsCode, "000000");
        type(R.id.pass, "secret66");
        StandIn.tap(login.findViewById(R.id.register));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // find returns null when no row matches, which shows that no user was created.
        assertNull(server.find("users", "userphone", "13900000009"));
    }

    @Test
    public void anEmptyPasswordIsNamedAsThePassword() {
        // Only the phone is filled and the password field is left empty.
        type(R.id.phone, StandIn.BUYER);
        StandIn.tap(login.findViewById(R.id.login));
        // The toast is asserted without waiting, so the empty-password check happens on the device
        // before any request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        StandIn.tap(login.findViewById(R.id.yhxy));
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app-terms.example/a/APPxiangguan/2020/0103/31.html", web.getStringExtra("content"));
    }

    @Test
    public void logsInWithPasswordAndSignsInToIm() throws Exception {
        type(R.id.phone, StandIn.BUYER);
        type(R.id.pass, StandIn.PASSWORD);
        StandIn.tap(login.findViewById(R.id.login));
        StandIn.waitFor(login::isFinishing);
        UserBean user = GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class);
        // The seeded buyer has user id 1, and the IM login is checked below under that same id.
        assertEquals(1, user.getAppUser().getUserid());
        assertEquals(user.getAppUser().getToken(), SPUtils.getString("authorization", ""));
        // The token saved on the device matches a session that the server holds.
        assertTrue(server.tokens.containsKey(user.getAppUser().getToken()));
        assertEquals("1", TIMManager.getInstance().getLoginUser());
        List<TIMUserProfile> profiles = new ArrayList<>();
        // The profile is read back asynchronously. onError does nothing, so only a successful read
        // can fill profiles and end the wait.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList("1"), false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                profiles.addAll(list);
            }
        });
        StandIn.waitFor(() -> !profiles.isEmpty());
        // The IM nickname matches the seeded buyer's nickname, set on the profile during login.
        assertEquals("小买家", profiles.get(0).getNickName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        type(R.id.phone, StandIn.BUYER);
        type(R.id.pass, "wrong-one");
        StandIn.tap(login.findViewById(R.id.login));
        // The server's error message is shown as the toast without change.
        StandIn.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored under UserBean and the screen stays open, so the user can try again.
        assertFalse(SPUtils.contains("UserBean"));
        assertFalse(login.isFinishing());
    }
}
