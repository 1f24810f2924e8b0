// Stand-in for the Umeng share SDK (see ShareAction).
package com.umeng.socialize;
import com.umeng.socialize.bean.SHARE_MEDIA;
public interface UMShareListener { void onStart(SHARE_MEDIA p); void onResult(SHARE_MEDIA p); void onError(SHARE_MEDIA p, Throwable t); void onCancel(SHARE_MEDIA p); }
