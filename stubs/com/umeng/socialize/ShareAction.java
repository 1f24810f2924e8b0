package com.umeng.socialize;
import android.app.Activity; import com.umeng.socialize.bean.SHARE_MEDIA; import com.umeng.socialize.media.UMImage;
public class ShareAction {
    public ShareAction(Activity a) {}
    public ShareAction setPlatform(SHARE_MEDIA p) { return this; } public ShareAction setCallback(UMShareListener l) { return this; }
    public ShareAction withMedia(UMImage m) { return this; } public void share() {}
}
