/*
 * Exposes to JavaScript, under the name returned by getName, a method that opens the breed picker.
 * PetTypeChose converts both arrays to Java lists and hands them with the callback to
 * PetTypeActivity.start. When no activity is current, no screen opens and the callback is never
 * invoked.
 */
package com.mivalio.mhcw.PetType;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.mivalio.mhcw.utils.DataTypeChangeUtil;

import java.util.List;

/**
 * 宠物类型选择类
 */
public class PetTypeModule extends ReactContextBaseJavaModule {

    public PetTypeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @Override
    public String getName() {
        return "PetTypeModule";
    }

    @ReactMethod
    public void PetTypeChose(ReadableArray petsTypeList, ReadableArray commonPetTypeList, Callback callback) {
        Activity activity = getCurrentActivity();
        List<Object> petsList = DataTypeChangeUtil.toList(petsTypeList);
        List<Object> commonPetList = DataTypeChangeUtil.toList(commonPetTypeList);
        if (activity != null) {
            PetTypeActivity.start(activity, petsList, commonPetList, callback);
        }
    }

}
