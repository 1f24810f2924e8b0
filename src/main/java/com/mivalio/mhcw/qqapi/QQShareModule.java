/*
 * Native module with no methods of its own, exposed to React Native as "QQShareModule" over the
 * given application context.
 */
package com.mivalio.mhcw.qqapi;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class QQShareModule extends ReactContextBaseJavaModule {

    public QQShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "QQShareModule";
    }
}
