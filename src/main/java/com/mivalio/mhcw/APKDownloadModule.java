/*
 * Exposes DownloadAPK to JavaScript, which passes the URL, the React context and the fixed file
 * name mhcw.apk to a new DownLoadUtil.
 */
package com.mivalio.mhcw;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.mivalio.mhcw.utils.DownLoadUtil;

import javax.annotation.Nonnull;

public class APKDownloadModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext reactContext;

    public APKDownloadModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void DownloadAPK(String url) {
        // The instance is not kept, and the method returns as soon as the constructor does.
        new DownLoadUtil(reactContext, url, "mhcw.apk");
    }

    @Nonnull
    @Override
    public String getName() {
        return "APKDownloadModule";
    }
}
