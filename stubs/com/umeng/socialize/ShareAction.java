// Stand-in for the Umeng share SDK (com.umeng.socialize), which no reachable registry serves:
// share() reports onStart, then onResult if the platform's app (WEIXIN: com.tencent.mm) is installed, else onError.
package com.umeng.socialize;
import android.app.Activity; import com.umeng.socialize.bean.SHARE_MEDIA; import com.umeng.socialize.media.UMImage;
public class ShareAction {
    private final Activity a; private SHARE_MEDIA p; private UMShareListener l;
    public ShareAction(Activity a) { this.a = a; }
    public ShareAction setPlatform(SHARE_MEDIA p) { this.p = p; return this; }
    public ShareAction setCallback(UMShareListener l) { this.l = l; return this; }
    public ShareAction withMedia(UMImage m) { return this; }
    public void share() {
        l.onStart(p);
        try { a.getPackageManager().getPackageInfo("com.tencent.mm", 0); } catch (Exception e) { l.onError(p, e); return; }
        l.onResult(p);
    }
}
