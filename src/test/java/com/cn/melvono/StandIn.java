package com.cn.melvono;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cn.melvono.bean.UserBean;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.LocalServer;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.utils.SPUtils;
import com.tencent.imsdk.TIMManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

/**
 * The stand-in backend (stubs/server) for the job tests: started on the port of the app's
 * dzmc.server setting with fresh seed data, and seeded users signed in as LoginActivity does it.
 * Seeded users: 13800000001 buyer, 13800000002 merchant with a live room, 13800000003 staff,
 * 13800000004 platform service, 13800000005 merchant with a paid room; password 123456.
 */
public final class StandIn {

    public static final String BUYER = "13800000001";
    public static final String MERCHANT = "13800000002";
    public static final String STAFF = "13800000003";
    public static final String HOST = "13800000005";
    public static final String PASSWORD = "123456";

    private StandIn() {
    }

    /**
     * A fresh server with the seed's data (the one before it on the port is closed). Also lets
     * ButterKnife take clicks again: its debounce is re-armed by a main-looper post that the end
     * of the test before may have dropped.
     */
    public static StandInServer start() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        StandInServer server = StandInServer.start(URI.create(System.getProperty("dzmc.server")).getPort(), StandInServer.SEED);
        assertEquals("ServerUrl was loaded before dzmc.server was set", server.base, ServerUrl.defaultIp);
        return server;
    }

    /**
     * Logs the seeded user in on the server and keeps the session as LoginActivity does: the
     * answer as "UserBean", its token as "authorization", and the user signed in to IM.
     */
    public static UserBean signIn(String phone) throws IOException {
        Request request = new Request.Builder().url(ServerUrl.loginPassword)
                .post(new FormBody.Builder().add("userphone", phone).add("password", PASSWORD).build()).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        assertEquals(answer, 200, GetJsonDate.getJsonCode(answer));
        SPUtils.putString("UserBean", GetJsonDate.getJsonData(answer));
        UserBean user = GsonUtils.getPerson(GetJsonDate.getJsonData(answer), UserBean.class);
        SPUtils.putString("authorization", user.getAppUser().getToken());
        TIMManager.getInstance().login(String.valueOf(user.getAppUser().getUserid()), user.getAppUser().getUsersigIm(), null);
        return user;
    }

    /** Taps the view as a user would and lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds count copies of a table's row, keyed 100, 101, ... under key. */
    public static void copies(StandInServer server, String table, String key, Object value, int count) {
        for (int i = 0; i < count; i++) {
            com.google.gson.JsonObject copy = server.find(table, key, value).deepCopy();
            copy.addProperty(key, 100 + i);
            server.table(table).add(copy);
        }
    }

    /**
     * Lets the app's requests in flight come back and their answers be handled, for at most 10 s:
     * OkHttp names the thread that carries a call after its URL, so all are in once no thread
     * has had such a name for 100 ms.
     */
    public static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10_000;
        while (System.currentTimeMillis() - quietSince < 100 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("OkHttp http")) {
                    quietSince = System.currentTimeMillis();
                }
            }
        }
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        LocalServer.waitFor(done);
    }
}
