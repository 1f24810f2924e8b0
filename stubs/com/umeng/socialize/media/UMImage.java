// Stand-in for the Umeng share SDK (see ShareAction).
package com.umeng.socialize.media;
import android.content.Context;
public class UMImage { public UMImage(Context c, int id) {} public UMImage(Context c, String url) {} public void setThumb(UMImage t) {} }
