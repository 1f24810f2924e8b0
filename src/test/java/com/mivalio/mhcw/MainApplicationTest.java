/*
 * Launches MainActivity to check that a ReactRootView is the first child of its content view. It
 * then calls the host's protected getPackages by reflection to find a MainPackage.
 */
package com.mivalio.mhcw;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void launcherShowsReactRootViewAndHostListsMainPackage() throws Exception {
        // Needed before React loads native code in the JVM.
        SoLoader.setInTestMode();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ReactRootView);

        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // getPackages is declared on the anonymous ReactNativeHost subclass, so getDeclaredMethod
        // finds it there.
        Method getPackages = app.getReactNativeHost().getClass().getDeclaredMethod("getPackages");
        // It is protected, so it must be opened before invoke.
        getPackages.setAccessible(true);
        boolean found = false;
        for (ReactPackage p : (List<ReactPackage>) getPackages.invoke(app.getReactNativeHost())) {
            // A MainPackage at any position in the list counts.
            found |= p instanceof MainPackage;
        }
        assertTrue(found);
    }
}
