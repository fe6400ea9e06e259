package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.utils.SPUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithPasswordAndSignsInToIm() throws Exception {
        type(R.id.phone, StandIn.BUYER);
        type(R.id.pass, StandIn.PASSWORD);
        login.findViewById(R.id.login).performClick();
        StandIn.waitFor(login::isFinishing);
        UserBean user = GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class);
        assertEquals(1, user.getAppUser().getUserid());
        assertEquals(user.getAppUser().getToken(), SPUtils.getString("authorization", ""));
        assertTrue(server.tokens.containsKey(user.getAppUser().getToken()));
        assertEquals("1", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        type(R.id.phone, StandIn.BUYER);
        type(R.id.pass, "wrong-one");
        login.findViewById(R.id.login).performClick();
        StandIn.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.contains("UserBean"));
        assertFalse(login.isFinishing());
    }
}
