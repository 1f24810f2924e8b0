package com.mivalio.mhcw.utils;
import android.content.Context;
public class ToastUtils { public static void init(Context c) {} public static void showToast(String s) {} }
