/*
 * Exposes WeChat sharing and mini-program launching to React Native JavaScript through the Umeng
 * share SDK and the WeChat OpenSDK. shareGIFToWechat stores the caller's callback in a field,
 * builds an emoji media item from the image URL and starts a WeChat share. The share listener
 * later reports true or false through that stored callback. A listener registered in the
 * constructor forwards activity results to UMShareAPI. launchMiniProgram sends its request
 * straight to WeChat and reports nothing back.
 */
package com.mivalio.mhcw.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.mivalio.mhcw.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * 微信分享GIF图
 */
public class WeChatGIFShareModule extends ReactContextBaseJavaModule {
  /**
   * Holds the callback from the latest share call and is read by shareListener, so a new share
   * call replaces it and only the newest caller hears the outcome.
   */
  private Callback callback;
  /**
   * Forwards every activity result to UMShareAPI so the share SDK receives results of activities
   * it started.
   */
  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      UMShareAPI.get(getReactApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
  };
  public WeChatGIFShareModule(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
    // Registering here keeps the result listener active for as long as the module lives.
    reactContext.addActivityEventListener(mActivityEventListener);
  }

  @ReactMethod
  public void shareGIFToWechat(ReadableMap data, Callback callback) {
    this.callback = callback;

    // Both "type" and "imgUrl" must be present; a missing key gives null, and toString then
    // throws.
    HashMap hashMap = data.toHashMap();
    // Any type other than exactly "gifImage" goes to the else branch, which sets no thumbnail.
    if (hashMap.get("type").toString().equals("gifImage")) {
      UMEmoji emoji = new UMEmoji(getReactApplicationContext(), hashMap.get("imgUrl").toString());
      emoji.setThumb(new UMImage(getReactApplicationContext(), R.drawable.thumb));
      new ShareAction(getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
        .setCallback(shareListener).withMedia(emoji).share();
    } else {
      UMEmoji emoji = new UMEmoji(getReactApplicationContext(), hashMap.get("imgUrl").toString());
      new ShareAction(getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
        .setCallback(shareListener).withMedia((UMImage) emoji).share();
    }
  }

  /**
   * Success reports true; error and cancel both report false; onStart reports nothing.
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      callback.invoke(true);
    }
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      callback.invoke(false);
    }
    @Override
    public void onCancel(SHARE_MEDIA platform) {
      callback.invoke(false);
    }
  };

  @ReactMethod
  public void launchMiniProgram() {
    // The request goes to WeChat without any callback, so JavaScript learns nothing about the
    // outcome.
    IWXAPI api = WXAPIFactory.createWXAPI(this.getReactApplicationContext(), "YOUR_WECHAT_APP_ID");
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = "YOUR_MINI_PROGRAM_ID";
    // Targets the release build of the mini program named in userName.
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    api.sendReq(req);
  }

  @Nonnull
  @Override
  public String getName() {
    // JavaScript reaches this module under this name.
    return "WeChatGIFShareModule";
  }
}
