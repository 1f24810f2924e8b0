/*
 * Lets JavaScript open a CustomAddressPicker on the current activity, preselected with the given
 * pro, city and york values, and receive the chosen address string.
 */
package com.mivalio.mhcw.CustomPickerView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AddressPickerModule extends ReactContextBaseJavaModule {

    private CustomAddressPicker customAddressPicker;

    public AddressPickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AddressPickerModule";
    }

    @ReactMethod
    public void showAddressPicker(String pro , String city , String york , Callback callback) {
        // Each call builds a new picker. The JavaScript callback runs only on confirm, and not at
        // all on cancel or when there is no current activity.
        customAddressPicker = new CustomAddressPicker(getCurrentActivity(), pro , city , york , new CustomAddressPicker.Callback() {
            @Override
            public void onAddressSelected(String address) {
                callback.invoke(address);
            }
        });

        customAddressPicker.setCancelable(true);
        customAddressPicker.setScrollLoop(false);
        customAddressPicker.setCanShowAnim(true);
        customAddressPicker.show();
    }
}
