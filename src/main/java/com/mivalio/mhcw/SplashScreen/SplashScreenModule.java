/*
 * Native module with no methods of its own, registered with React Native under the name
 * "SplashScreenModule" for the given application context.
 */
package com.mivalio.mhcw.SplashScreen;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class SplashScreenModule extends ReactContextBaseJavaModule {

    public SplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SplashScreenModule";
    }
}
