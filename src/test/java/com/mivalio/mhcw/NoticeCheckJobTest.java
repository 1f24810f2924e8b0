/*
 * Runs NoticeCheckModule's two permission checks twice. The first pass runs with notifications
 * enabled, which is how Robolectric's NotificationManager shadow starts; the second runs after the
 * shadow turns them off. Both checks report 1, then 0, as the first callback value. Only the
 * disabled pass leaves a dialog showing. Clicking its settings view must start the app-details
 * settings screen for this package and close the dialog.
 */
package com.mivalio.mhcw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeCheckJobTest {
    @Test
    public void checksNotificationsAndOffersSettings() {
        Bridge b = new Bridge();
        NoticeCheckModule m = b.module(NoticeCheckModule.class);
        Bridge.Recorder cb = new Bridge.Recorder();
        m.notificationPermission(cb);
        m.warnningPermission(cb);
        assertEquals(1, cb.calls.get(0)[0]);
        assertEquals(1, cb.calls.get(1)[0]);
        // With notifications on, neither check may show a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf((NotificationManager) b.context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        m.notificationPermission(cb);
        m.warnningPermission(cb);
        // Indexes 2 and 3 are used because the same recorder keeps the first pass's two calls at 0
        // and 1.
        assertEquals(0, cb.calls.get(2)[0]);
        assertEquals(0, cb.calls.get(3)[0]);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getWindow().findViewById(R.id.go_set_tv).performClick();
        Intent i = shadowOf(b.activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.mivalio.mhcw", i.getDataString());
        assertFalse(d.isShowing());
    }
}
