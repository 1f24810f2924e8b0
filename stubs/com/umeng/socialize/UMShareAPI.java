// Stand-in for the Umeng share SDK (see ShareAction).
package com.umeng.socialize;
import android.content.Context; import android.content.Intent;
public class UMShareAPI { public static UMShareAPI get(Context c) { return new UMShareAPI(); } public void onActivityResult(int a, int b, Intent d) {} }
