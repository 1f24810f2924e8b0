package com.mivalio.mhcw.view;
import android.app.Dialog; import android.content.Context;
public class CenterDialog extends Dialog {
    public CenterDialog(Context c, int layout, boolean cancel, int theme) { super(c, theme); setContentView(layout); }
}
