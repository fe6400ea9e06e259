package com.cn.melvono.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okio.Okio;

/**
 * An HTTP server on 127.0.0.1 for the network tests. The app reaches it through the dzmc.server
 * setting: the first server takes a free port and sets it, later ones take its port. It answers
 * every request with {@link #answer} and keeps what the last request sent.
 */
public final class LocalServer {

    public volatile String answer = "";
    public volatile String method;
    public volatile String path;
    public volatile String authorization;
    public volatile String contentType;
    public volatile String body;

    private final HttpServer mServer;

    public LocalServer() throws IOException {
        String url = System.getProperty("dzmc.server");
        int port = url == null ? 0 : URI.create(url).getPort();
        // A stand-in server (StandIn) left on the port by an earlier test class is closed first.
        Object standIn = System.getProperties().remove("dzmc.standin.instance" + port);
        if (standIn instanceof AutoCloseable) {
            try {
                ((AutoCloseable) standIn).close();
            } catch (Exception ignored) {
            }
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().toString();
            authorization = exchange.getRequestHeaders().getFirst("authorization");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        mServer.start();
        if (url == null) {
            System.setProperty("dzmc.server", "http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
        }
        assertEquals("ServerUrl was loaded before dzmc.server was set",
                System.getProperty("dzmc.server"), ServerUrl.defaultIp);
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Runs the main looper until done holds (answers come through it), for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer within 10 s", done.getAsBoolean());
    }
}
