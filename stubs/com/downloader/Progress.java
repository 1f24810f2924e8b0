// Part of the stand-in replacement for PRDownloader (see PRDownloader).
package com.downloader;

public class Progress {
    public long currentBytes, totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
