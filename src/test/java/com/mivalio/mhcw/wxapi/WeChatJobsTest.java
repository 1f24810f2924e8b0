/*
 * Tests WeChatGIFShareModule and WXEntryActivity. shareGIFToWechat must report false before a
 * com.tencent.mm package is installed through the shadow package manager, and true after it, for
 * both the gifImage and image types. launchMiniProgram passes as long as it doesn't throw, and
 * WXEntryActivity must be finishing once it is set up.
 */
package com.mivalio.mhcw.wxapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.react.bridge.JavaOnlyMap;
import com.mivalio.mhcw.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatJobsTest {

    private static JavaOnlyMap map(String type) {
        return JavaOnlyMap.of("type", type, "imgUrl", "https://example.com/a.gif");
    }

    @Test
    public void shareGIFToWechatReportsWhetherWeChatIsInstalled() {
        Bridge b = new Bridge();
        WeChatGIFShareModule m = b.module(WeChatGIFShareModule.class);
        Bridge.Recorder cb = new Bridge.Recorder();
        m.shareGIFToWechat(map("gifImage"), cb);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(b.activity.getPackageManager()).installPackage(wx);
        m.shareGIFToWechat(map("gifImage"), cb);
        m.shareGIFToWechat(map("image"), cb);
        // All three calls share one recorder, so the array checks the results in call order:
        // before install, gif after install, image after install.
        assertArrayEquals(new Object[] {false, true, true},
                cb.calls.stream().map(a -> a[0]).toArray());
    }

    @Test
    public void launchMiniProgramRuns() {
        // There is no assertion here, so only an exception fails this test.
        new Bridge().module(WeChatGIFShareModule.class).launchMiniProgram();
    }

    @Test
    public void wxEntryActivityFinishes() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }
}
