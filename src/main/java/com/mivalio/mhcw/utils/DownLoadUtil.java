package com.mivalio.mhcw.utils;
import android.content.Context;
public class DownLoadUtil { public DownLoadUtil(Context c, String url, String fileName) {} }
