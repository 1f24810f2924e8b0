// Stand-in for the Umeng share SDK (see ShareAction).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
