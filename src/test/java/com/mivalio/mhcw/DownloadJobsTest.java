/*
 * Robolectric tests for the APK and video download modules. The APK test reads the DownloadManager
 * request from its shadow and fakes completion broadcasts, checking that only the matching id
 * opens an installer through the FileProvider content URI. The video test serves random bytes from
 * a local HttpServer three ways: with a known length, chunked, and as a 404. It then checks the
 * toast, the callback value, that the module's dialog closes, and the saved camera file.
 */
package com.mivalio.mhcw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    @Test
    public void apkDownloadOpensInstaller() {
        Bridge b = new Bridge();
        b.module(APKDownloadModule.class).DownloadAPK("http://127.0.0.1/app.apk");
        DownloadManager dm = (DownloadManager) b.context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest r = shadowOf(shadowOf(dm).getRequest(0));
        assertEquals("http://127.0.0.1/app.apk", r.getUri().toString());
        // The module saves as "mhcw.apk".
        assertEquals("mhcw.apk", r.getDestination().getLastPathSegment());
        // Id 7 matches no request, so no activity may start.
        b.context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(b.activity.getApplication()).getNextStartedActivity());
        // The test expects the first enqueued request to get id 0.
        b.context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(b.activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", i.getType());
        Uri u = i.getData();
        assertEquals("content://com.mivalio.mhcw.fileprovider", u.getScheme() + "://" + u.getAuthority());
        assertTrue(u.getPath().endsWith("/Download/mhcw.apk"));
        // Without this grant the installer could not read the content URI.
        assertNotEquals(0, i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void videoDownloadSavesServedBytes() throws Exception {
        byte[] body = new byte[5000];
        // Seeded, so the bytes are the same on every run.
        new java.util.Random(1).nextBytes(body);
        // Port 0 takes any free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", x -> { x.sendResponseHeaders(200, body.length); x.getResponseBody().write(body); x.close(); });
        // A length of 0 makes HttpExchange send the body chunked, with no Content-Length.
        server.createContext("/chunked", x -> { x.sendResponseHeaders(200, 0); x.getResponseBody().write(body); x.close(); });
        // A length of -1 sends no body.
        server.createContext("/missing", x -> { x.sendResponseHeaders(404, -1); x.close(); });
        server.start();
        File dir = new File("/storage/emulated/0/DCIM/Camera");
        // Files already in the folder are noted so the new one can be found and later removed.
        Set<String> before = new HashSet<>(Arrays.asList(dir.list() == null ? new String[0] : dir.list()));
        try {
            Bridge b = new Bridge();
            // Robolectric's FakeMediaProvider refuses _data (targetSdk 29+ rule); this app targets 28
            ShadowContentResolver.registerProviderInternal("media", null);
            VideoDownloadModule m = b.module(VideoDownloadModule.class);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Bridge.Recorder cb = new Bridge.Recorder();
            m.DownloadVideo(base + "/v.mp4", cb);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The download finishes on another thread, so the test polls.
            awaitToast();
            assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
            assertEquals(true, cb.calls.get(0)[0]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            File[] made = dir.listFiles(f -> !before.contains(f.getName()));
            assertEquals(1, made.length);
            assertArrayEquals(body, Files.readAllBytes(made[0].toPath()));

            // Clearing the last toast makes awaitToast wait for the next one.
            ShadowToast.reset();
            m.DownloadVideo(base + "/chunked", cb);
            awaitToast();
            assertEquals(true, cb.calls.get(1)[0]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            ShadowToast.reset();
            m.DownloadVideo(base + "/missing", cb);
            awaitToast();
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            assertEquals(false, cb.calls.get(2)[0]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Exactly one callback per download.
            assertEquals(3, cb.calls.size());
        } finally {
            server.stop(0);
            // New files are removed even when an assertion fails.
            for (File f : dir.listFiles(f -> !before.contains(f.getName()))) f.delete();
        }
    }

    private static void awaitToast() throws InterruptedException {
        // Up to 500 waits of 10 ms, about 5 s, draining the main looper each time so posted toasts
        // run.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
