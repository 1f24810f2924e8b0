/* Stand-in replacement for PRDownloader (com.downloader), which no reachable registry serves; written from
 * VideoDownloadModule's calls. start() fetches url with HttpURLConnection on a background thread into
 * dirPath/fileName (creating the folder) and reports start, progress, completion or error (also an HTTP
 * error status) on the main thread. Pause and cancel never happen here. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PRDownloader {
    private final String url, dirPath, fileName;
    private OnStartOrResumeListener onStart;
    private OnProgressListener onProgress;

    private PRDownloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static PRDownloader download(String url, String dirPath, String fileName) {
        return new PRDownloader(url, dirPath, fileName);
    }

    public PRDownloader build() { return this; }
    public PRDownloader setOnStartOrResumeListener(OnStartOrResumeListener l) { onStart = l; return this; }
    public PRDownloader setOnPauseListener(OnPauseListener l) { return this; }
    public PRDownloader setOnCancelListener(OnCancelListener l) { return this; }
    public PRDownloader setOnProgressListener(OnProgressListener l) { onProgress = l; return this; }

    /**
     * Returns nothing, unlike PRDownloader, whose start returns the download id.
     */
    public void start(final OnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (onStart != null) main.post(onStart::onStartOrResume);
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode());
                long total = c.getContentLengthLong(), done = 0;
                new File(dirPath).mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        final Progress p = new Progress(done += n, total);
                        if (onProgress != null) main.post(() -> onProgress.onProgress(p));
                    }
                }
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                // Every failure gives an empty Error, whereas PRDownloader's Error tells server
                // errors apart from connection errors.
                main.post(() -> listener.onError(new Error()));
            }
        }).start();
    }
}
