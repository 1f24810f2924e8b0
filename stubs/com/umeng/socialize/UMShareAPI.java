// Stand-in for the Umeng share SDK (see ShareAction).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    // share() reports at once here, so no activity result is awaited
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
