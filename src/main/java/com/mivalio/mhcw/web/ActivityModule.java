/*
 * Native module with no methods of its own, registered with React Native as "ActivityModule" on
 * the given application context.
 */
package com.mivalio.mhcw.web;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ActivityModule extends ReactContextBaseJavaModule {

    public ActivityModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ActivityModule";
    }
}
