/*
 * Dialog made from a theme and a layout and centred in its window, where one flag sets both
 * back-key and outside-touch cancelling.
 */
package com.mivalio.mhcw.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class CenterDialog extends Dialog {
    public CenterDialog(Context context, int layoutResId, boolean cancelable, int themeResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        getWindow().setGravity(Gravity.CENTER);
    }
}
