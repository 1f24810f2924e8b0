package com.mivalio.mhcw.CustomPickerView;
public class DateFormatUtils { public static String long2Str(long t, boolean withTime) { return ""; } }
