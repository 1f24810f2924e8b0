// Part of the stand-in replacement for PRDownloader (see PRDownloader).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
