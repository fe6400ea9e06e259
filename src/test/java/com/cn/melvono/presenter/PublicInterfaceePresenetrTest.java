/*
 * Drives PublicInterfaceePresenetr against a LocalServer through a fake PublicInterfaceView. The
 * fake view supplies the form fields and records which callback fired, with what text and request
 * code. Each post clears the two results, starts the request and runs the main looper until one
 * callback has filled a result in. The tests then compare the recorded request (method, path,
 * body, token header) with the view's result for a success, an error status, a GET, a refused
 * connection and a body that is not the JSON envelope.
 */
package com.cn.melvono.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cn.melvono.network.LocalServer;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The presenter against a local server: what it sends, and what it tells the view.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicInterfaceePresenetrTest {

    private static LocalServer server;

    private Activity activity;
    private String success;
    private String error;
    /**
     * Holds the requestCode from whichever callback ran last, to show the presenter hands back the
     * code it was given.
     */
    private int answeredCode;

    private final PublicInterfaceView view = new PublicInterfaceView() {
        @Override
        public Map<String, Object> setPublicInterfaceData(int requestCode) {
            // Insertion order is what lets the form body be asserted exactly as
            // userid=7&phone=13800000000.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("userid", 7);
            map.put("phone", "13800000000");
            return map;
        }

        @Override
        public void onPublicInterfaceError(String result, int requestCode) {
            error = result;
            answeredCode = requestCode;
        }

        @Override
        public void onPublicInterfaceSuccess(String result, int requestCode) {
            success = result;
            answeredCode = requestCode;
        }
    };
    /**
     * Built with the fake view, so every answer lands in this test's fields.
     */
    private final PublicInterfaceePresenetr presenetr = new PublicInterfaceePresenetr(view);

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // A real, set-up Activity is passed as the context that each presenter call takes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void post(String url, int requestCode) throws InterruptedException {
        // Both are reset so the wait below ends on this request's answer, not on one left from an
        // earlier post.
        success = null;
        error = null;
        presenetr.getPostRequest(activity, url, requestCode);
        LocalServer.waitFor(() -> success != null || error != null);
    }

    @Test
    public void status200GivesTheViewTheDataAsText() throws Exception {
        server.answer = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"appUser\":{\"userid\":7}}}";
        post(ServerUrl.loginPassword, 1002);
        // Only data reaches the view, as JSON text: the envelope {status:200, msg,
        // data:{appUser:{userid:7}}} becomes {"appUser":{"userid":7}}.
        assertEquals("{\"appUser\":{\"userid\":7}}", success);
        assertEquals(1002, answeredCode);
        assertEquals("POST", server.method);
        assertEquals("/app/login/loginPassword", server.path);
        assertEquals("userid=7&phone=13800000000", server.body);

        server.answer = "{\"status\":200,\"msg\":\"ok\",\"data\":\"w1 w2\"}";
        post(ServerUrl.selectKeywordsInfo, 1046);
        // A string data value reaches the view without its JSON quotes.
        assertEquals("w1 w2", success);
    }

    @Test
    public void anotherStatusGivesTheViewTheMsg() throws Exception {
        server.answer = "{\"status\":500,\"msg\":\"验证码错误\",\"data\":null}";
        post(ServerUrl.register, 1001);
        assertNull(success);
        assertEquals("验证码错误", error);
        assertEquals(1001, answeredCode);
    }

    @Test
    public void tokenPostSendsTheSavedToken() throws Exception {
        SPUtils.putString("authorization", "token-1");
        server.answer = "{\"status\":200,\"msg\":\"ok\",\"data\":null}";
        presenetr.getPostTokenRequest(activity, ServerUrl.withdrawal, 1010);
        // success starts null in each new test instance, so this wait ends only on the token
        // post's answer.
        LocalServer.waitFor(() -> success != null);
        assertEquals("token-1", server.authorization);

        // The server overwrites authorization on every request with getFirst, so a request without
        // the header leaves it null.
        post(ServerUrl.withdrawal, 1010);
        assertNull("a plain post sends no token", server.authorization);
    }

    @Test
    public void getRequestIsAGet() throws Exception {
        server.answer = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"androidCode\":2}}";
        presenetr.getGetRequest(activity, ServerUrl.selectVersion, 1049);
        LocalServer.waitFor(() -> success != null);
        assertEquals("GET", server.method);
        assertTrue(server.path, server.path.startsWith("/app/home/selectVersion"));
    }

    @Test
    public void noConnectionIsReportedToTheView() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that nothing listens on, so
        // the connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        post("http://127.0.0.1:" + closedPort + "/app/login/loginPassword", 1002);
        assertNull(success);
        assertEquals("网络连接失败，请检查网络", error);
        assertEquals(1002, answeredCode);
    }

    @Test
    public void anAnswerThatIsNotTheEnvelopeIsReportedToTheView() throws Exception {
        // A non-JSON body makes parsing fail, and the view gets the presenter's own message rather
        // than any server text.
        server.answer = "<html>502 Bad Gateway</html>";
        post(ServerUrl.loginPassword, 1002);
        assertNull(success);
        assertEquals("数据解析错误", error);
    }
}
