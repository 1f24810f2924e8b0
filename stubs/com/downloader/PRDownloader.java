package com.downloader;
public class PRDownloader {
    public static PRDownloader download(String u, String d, String f) { return new PRDownloader(); }
    public PRDownloader build() { return this; }
    public PRDownloader setOnStartOrResumeListener(OnStartOrResumeListener l) { return this; }
    public PRDownloader setOnPauseListener(OnPauseListener l) { return this; }
    public PRDownloader setOnCancelListener(OnCancelListener l) { return this; }
    public PRDownloader setOnProgressListener(OnProgressListener l) { return this; }
    public int start(OnDownloadListener l) { return 0; }
}
