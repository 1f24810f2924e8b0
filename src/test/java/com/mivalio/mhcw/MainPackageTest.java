/*
 * Checks that a Bridge's module list holds these twelve names in this exact order, and that
 * MainPackage gives no view managers for the bridge's context.
 */
package com.mivalio.mhcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPackageTest {

    @Test
    public void createsTheTwelveModulesInOrderAndNoViewManagers() {
        Bridge bridge = new Bridge();
        List<String> names = new ArrayList<>();
        for (NativeModule m : bridge.modules) {
            names.add(m.getName());
        }
        // assertEquals on two lists compares them element by element, so a reordered, added or
        // missing module fails just as a wrong name does.
        assertEquals(Arrays.asList("RNDeviceInfo", "SplashScreenModule", "PetTypeModule", "DatePickerModule",
                "AddressPickerModule", "ImgUploadingModule", "ActivityModule", "QQShareModule", "NoticeCheckModule",
                "APKDownloadModule", "WeChatGIFShareModule", "VideoDownloadModule"), names);
        assertTrue(new MainPackage().createViewManagers(bridge.context).isEmpty());
    }
}
