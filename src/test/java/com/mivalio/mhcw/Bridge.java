/*
 * Building one puts SoLoader in test mode, starts a Robolectric Activity and makes a
 * ReactApplicationContext on the test application, resumed with that activity. It then asks
 * MainPackage for its modules. module picks one by class, and Recorder keeps callback arguments
 * for assertions.
 */
package com.mivalio.mhcw;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Plays the JavaScript bridge: MainPackage's modules on a context resumed with an activity. */
public class Bridge {
    public final Activity activity;
    public final ReactApplicationContext context;
    public final List<NativeModule> modules;

    public Bridge() {
        // Set before any React class tries to load native libraries.
        SoLoader.setInTestMode();
        activity = Robolectric.setupActivity(Activity.class);
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resuming gives modules a current activity; tests can drop it again with onHostDestroy.
        context.onHostResume(activity);
        modules = new MainPackage().createNativeModules(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T module(Class<T> type) {
        for (NativeModule m : modules) {
            // The first match wins; no match fails the test with the AssertionError below.
            if (type.isInstance(m)) return (T) m;
        }
        throw new AssertionError(type + " not registered");
    }

    /** A Callback that records each call's arguments. */
    public static class Recorder implements Callback {
        public final List<Object[]> calls = new ArrayList<>();

        @Override
        public void invoke(Object... args) {
            calls.add(args);
        }
    }
}
