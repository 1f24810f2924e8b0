/*
 * All the work happens in the constructor. It clears any old file of that name, enqueues a
 * DownloadManager request to it and registers a completion receiver on the given context. The
 * receiver ignores other downloads, unregisters itself on the matching id, and opens the saved
 * file as an APK through the app's FileProvider authority.
 */
package com.mivalio.mhcw.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Downloads url into the app's external Download folder, then opens the installer on it. */
public class DownLoadUtil {
    public DownLoadUtil(Context context, String url, String fileName) {
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        file.delete(); // else DownloadManager saves under another name
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = dm.enqueue(new DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file)));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                // Completions of other downloads return here and leave the receiver registered.
                if (i.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                c.unregisterReceiver(this);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(FileProvider.getUriForFile(c, "com.mivalio.mhcw.fileprovider", file), "application/vnd.android.package-archive");
                // A new task is needed because the context need not be an activity; the read grant
                // lets the installer open the content URI.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
