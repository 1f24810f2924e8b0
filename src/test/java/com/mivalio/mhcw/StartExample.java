package com.mivalio.mhcw;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Starts the app under Robolectric, the Android host here, and does what React Native would:
 * creates the native modules of the app's packages and prints their names. Run by the README's
 * start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The JavaScript engine is native and cannot load off a device.
        SoLoader.setInTestMode();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Started " + activity.getComponentName().flattenToShortString());

        MainApplication app = (MainApplication) activity.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(activity);
        ReactNativeHost host = app.getReactNativeHost();
        Method getPackages = host.getClass().getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(host)) {
            StringBuilder names = new StringBuilder(reactPackage.getClass().getSimpleName() + ":");
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                names.append(' ').append(module.getName());
            }
            System.out.println(names);
        }
    }
}
