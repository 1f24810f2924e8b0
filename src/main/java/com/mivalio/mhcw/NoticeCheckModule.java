/*
 * Reports to JavaScript whether the app may post notifications, as 1 or 0 through a callback. When
 * they are off, warnningPermission also shows a dialog that can open the app's system settings
 * page. Both methods read the state the same way and treat a failed check as off.
 */
package com.mivalio.mhcw;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.mivalio.mhcw.view.CenterDialog;

import javax.annotation.Nonnull;

public class NoticeCheckModule extends ReactContextBaseJavaModule {
    public NoticeCheckModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void notificationPermission(Callback callback) {
        boolean isOpened = false;
        // Any exception from the check leaves isOpened false, so the callback gets 0.
        try {
            isOpened = NotificationManagerCompat.from(getReactApplicationContext()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isOpened)
            callback.invoke(1);
        else
            callback.invoke(0);
    }

    @ReactMethod
    public void warnningPermission(Callback callback) {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(getReactApplicationContext()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isOpened)
            callback.invoke(1);
        else {
            // The 0 is sent before the dialog is shown, and the dialog's buttons send nothing
            // further.
            callback.invoke(0);
            // The dialog is attached to the current activity, with its layout and animation style
            // passed in.
            final CenterDialog centerDialog = new CenterDialog(getCurrentActivity(), R.layout.permission_refuse_dialog, false, R.style.CenterAnimation);
            centerDialog.show();

            // Cancel only closes the dialog.
            centerDialog.getWindow().findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    centerDialog.dismiss();
                }
            });

            centerDialog.getWindow().findViewById(R.id.go_set_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK is
                    // needed because the intent is started from the application context rather
                    // than from an activity.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getReactApplicationContext().getPackageName(), null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getReactApplicationContext().startActivity(intent);
                    centerDialog.dismiss();
                }
            });
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return "NoticeCheckModule";

    }
}
