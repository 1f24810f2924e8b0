/*
 * Keeps the application context given to init and shows short toasts with it; showToast before
 * init has no context.
 */
package com.mivalio.mhcw.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
