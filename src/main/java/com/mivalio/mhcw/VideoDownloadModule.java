/*
 * Downloads a video from a URL into a fixed camera folder while showing a progress dialog, and
 * tells JavaScript true or false through a callback. DownloadVideo stores the callback, creates
 * the dialog and runs downloadTask. Its onPreExecute shows the dialog and finds the progress bar,
 * and doInBackground hands the download to PRDownloader, whose listeners update the bar, close the
 * dialog and report the result. On success the file is added to the media store and scanned.
 */
package com.mivalio.mhcw;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.mivalio.mhcw.utils.ToastUtils;
import com.mivalio.mhcw.view.CenterDialog;

import java.util.Date;

import javax.annotation.Nonnull;

public class VideoDownloadModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext reactContext;
    private CenterDialog centerDialog;
    private ProgressBar progressBar;
    /**
     * Shared with the download listeners. Each DownloadVideo call replaces this field, the dialog
     * and the progress bar, and the listeners read whatever is current when they fire.
     */
    private Callback callback;

    public VideoDownloadModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void DownloadVideo(String url, Callback callback) {
        this.callback = callback;
        downloadTask downloadTask = new downloadTask();
        // The dialog must exist before execute, because onPreExecute shows it on the UI thread.
        centerDialog = new CenterDialog(getCurrentActivity(), R.layout.video_download_progress_dialog, false, R.style.CenterAnimation);
        downloadTask.execute(url);
    }

    @Nonnull
    @Override
    public String getName() {
        return "VideoDownloadModule";
    }

    class downloadTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
            centerDialog.show();
            // The bar is looked up in the dialog's window right after it is shown, and
            // onProgressUpdate writes to it.
            progressBar = centerDialog.getWindow().findViewById(R.id.progress_bar);
        }

        @Override
        protected String doInBackground(String... urls) {//视频文件的名字
            // Names the file after the current time in milliseconds, so each download gets a new
            // .mp4 name.
            String name = new Date().getTime() + ".mp4";
            String dirPath = "/storage/emulated/0/DCIM/Camera";

            // PRDownloader runs the transfer itself and start() returns at once, so this method
            // ends before the file arrives and all results come from the listeners.
            PRDownloader.download(urls[0], dirPath, name)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // A cancelled download reports false to JavaScript.
                            callback.invoke(false);
                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            double currentBytes = progress.currentBytes;
                            double totalBytes = progress.totalBytes;

                            // Converts bytes to a whole percentage; for example, 2,500,000 of
                            // 10,000,000 bytes gives 25. publishProgress passes it to
                            // onProgressUpdate on the UI thread.
                            publishProgress((int) ((currentBytes / totalBytes) * 100));
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Success closes the dialog, reports true, shows a toast and registers
                            // the saved file with the media store.
                            centerDialog.dismiss();
                            callback.invoke(true);
                            ToastUtils.showToast("下载成功");
                            refreshMedia(reactContext, dirPath + "/" + name);
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Failure closes the dialog, reports false and shows a different
                            // toast.
                            centerDialog.dismiss();
                            callback.invoke(false);
                            ToastUtils.showToast("下载失败");
                        }
                    });

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressBar.setProgress(values[0]);
        }
    }

    /**
     * Inserts a MediaStore video row for the first path with its file location and mp4 type. It
     * then asks the media scanner to scan every given path and, as each scan completes, broadcasts
     * a scan-file intent for the returned URI.
     */
    private void refreshMedia(final Context context, String... filePath) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues(4);
        values.put(MediaStore.Video.Media.TITLE, "");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, filePath[0]);
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        MediaScannerConnection.scanFile(context.getApplicationContext(), filePath, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
        });
    }
}
