package com.mivalio.mhcw.CustomPickerView;
import android.content.Context;
public class CustomDatePicker {
    public CustomDatePicker(Context c, Callback cb, String b, String e) {}
    public void setCancelable(boolean b) {} public void setCanShowPreciseTime(boolean b) {} public void setScrollLoop(boolean b) {}
    public void setCanShowAnim(boolean b) {} public void show(String t) {}
    public interface Callback { void onTimeSelected(long timestamp); }
}
