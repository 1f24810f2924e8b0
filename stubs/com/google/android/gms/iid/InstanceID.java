package com.google.android.gms.iid;
import android.content.Context;
public class InstanceID { public static InstanceID getInstance(Context c) { return new InstanceID(); } public String getId() { return ""; } }
