/*
 * Native module with no methods of its own, known to React Native as "ImgUploadingModule" and
 * bound to the given application context.
 */
package com.mivalio.mhcw.imguploading;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ImgUploadingModule extends ReactContextBaseJavaModule {

    public ImgUploadingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ImgUploadingModule";
    }
}
