package com.mivalio.mhcw.utils;
import com.facebook.react.bridge.ReadableArray; import java.util.List;
public class DataTypeChangeUtil { public static List<Object> toList(ReadableArray a) { return a.toArrayList(); } }
