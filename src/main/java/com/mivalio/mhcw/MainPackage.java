/*
 * Registers this app's native modules with React Native. createNativeModules builds one instance
 * of each module per React context, in a fixed list order.
 */
package com.mivalio.mhcw;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.learnium.RNDeviceInfo.RNDeviceModule;
import com.mivalio.mhcw.CustomPickerView.AddressPickerModule;
import com.mivalio.mhcw.CustomPickerView.DatePickerModule;
import com.mivalio.mhcw.PetType.PetTypeModule;
import com.mivalio.mhcw.SplashScreen.SplashScreenModule;
import com.mivalio.mhcw.imguploading.ImgUploadingModule;
import com.mivalio.mhcw.qqapi.QQShareModule;
import com.mivalio.mhcw.web.ActivityModule;
import com.mivalio.mhcw.wxapi.WeChatGIFShareModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // JavaScript finds each module by the name its getName() returns, for example
        // APKDownloadModule for the download module added below.
        List<NativeModule> modules = new ArrayList<>();

        // Modules from the app and from an outside device-info library share this one list.
        modules.add(new RNDeviceModule(reactContext));
        modules.add(new SplashScreenModule(reactContext));
        modules.add(new PetTypeModule(reactContext));
        modules.add(new DatePickerModule(reactContext));
        modules.add(new AddressPickerModule(reactContext));
        modules.add(new ImgUploadingModule(reactContext));
        modules.add(new ActivityModule(reactContext));

        modules.add(new QQShareModule(reactContext));
        modules.add(new NoticeCheckModule(reactContext));
        modules.add(new APKDownloadModule(reactContext));

        modules.add(new WeChatGIFShareModule(reactContext));
        modules.add(new VideoDownloadModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returning an empty list means this package adds no native UI components, only the
        // modules above.
        return Collections.emptyList();
    }
}
