/*
 * Checks the app's Retrofit service end to end against a LocalServer. The test builds a multipart
 * upload from a temp file and enqueues it, then runs the main looper until the callback has stored
 * the decoded envelope. It then asserts what the server recorded and which thread delivered the
 * answer.
 */
package com.cn.melvono.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cn.melvono.common.BaseResult;
import com.cn.melvono.network.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit service against a local server: base URL, the upload, the envelope, the thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRequestEntityTest {

    /**
     * Shared by the class and created before any test. The LocalServer constructor asserts that
     * ServerUrl already points at its port.
     */
    private static LocalServer server;

    /**
     * Written by the callback and polled by waitFor; it stays null until the answer has been
     * handled.
     */
    private BaseResult<String> result;
    private boolean onMainThread;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void uploadPhotoImageSendsTheFileAndAnswersOnTheMainThread() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), "picture".getBytes("UTF-8"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the temp file's own name, which the body check
        // looks for in the Content-Disposition line.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Set before enqueueing because the server's handler reads answer only when the request
        // arrives.
        server.answer = "{\"status\":200,\"msg\":\"ok\",\"data\":\"/upload/1.jpg\"}";

        CreateRequestEntity.getWebService().uploadPhotoImage(body).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                result = response.body();
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                // Turns a transport or parse failure into a test failure instead of leaving result
                // null.
                throw new AssertionError(t);
            }
        });
        // Retrofit hands callbacks to the main looper, so waitFor idles it every 10 ms until
        // result is set, for at most 10 s.
        LocalServer.waitFor(() -> result != null);

        assertEquals("POST", server.method);
        assertEquals("/app/user/upload", server.path);
        assertTrue(server.contentType, server.contentType.startsWith("multipart/form-data"));
        assertTrue(server.body, server.body.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(server.body, server.body.contains("picture"));
        assertEquals(200, result.status);
        assertEquals("/upload/1.jpg", result.data);
        assertTrue("Retrofit answers on the main thread", onMainThread);
    }
}
