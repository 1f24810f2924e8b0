package com.mivalio.mhcw.utils;
public class PinyinUtil { public static String getPinyin(String s) { return s; } }
