/*
 * Hands the intent that started it to WeChatModule, then finishes at once so no screen of its own
 * stays open.
 */
package com.mivalio.mhcw.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXEntryActivity extends Activity {
  // 与微信之间通讯
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      WeChatModule.handleIntent(getIntent());

      finish();
  }
}
