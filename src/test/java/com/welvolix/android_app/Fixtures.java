/*
 * Reads stubs/config.json and rewrites its URLs so that they point at the latest test server.
 * config() parses it the way Splash does, serve starts an HTTP server on a free local port that
 * serves stubs/ and can fail the first config requests, and waitFor drives the Robolectric main
 * looper until a condition holds. The static base field links them: serve sets it, and every later
 * configJson call uses it.
 */
package com.welvolix.android_app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.welvolix.android_app.utils.AllJsonData;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The sample config of stubs/, served on 127.0.0.1 as the app reads it, for the tests and the start. */
public final class Fixtures {

    /**
     * Until serve runs, the config's URLs point at port 1 on 127.0.0.1.
     */
    private static String base = "http://127.0.0.1:1";

    private static String configJson() throws IOException {
        // Every occurrence of the sample host is replaced, so images and other files are fetched
        // from the current server.
        return Files.readString(Path.of("stubs/config.json")).replace("http://127.0.0.1:8000", base);
    }

    /** The sample config as Splash keeps it, before its guide passes, pointed at the last server. */
    public static AllJsonData config() throws IOException {
        return new Gson().fromJson(configJson(), AllJsonData.class);
    }

    /**
     * Serves stubs/, config.json pointed at this server and its first failures requests answered
     * with a 500, and sets LINK.configUrl to it.
     */
    public static HttpServer serve(int failures) throws IOException {
        // Port 0 lets the system pick a free port, which is then read back into base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AtomicInteger left = new AtomicInteger(failures);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            boolean config = name.equals("/config.json");
            byte[] body = config ? configJson().getBytes() : Files.readAllBytes(Path.of("stubs" + name));
            // With failures 2, the first two config requests get status 500 and the third gets
            // 200. The body is sent either way. Other files always get 200 and do not use up the
            // count.
            exchange.sendResponseHeaders(config && left.getAndDecrement() > 0 ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set after start, so a screen that reads configUrl from here on reaches this server.
        LINK.configUrl = base + "/config.json";
        return server;
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop polls every 20 ms and idles the main looper on each pass, so callbacks posted
        // from background work get to run.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        // Checked once more after the deadline, so a condition that becomes true at the last
        // moment still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
