/*
 * Exposes a React Native bridge method that opens a date picker on the current activity and
 * returns the chosen time to JavaScript as a formatted string. The type argument picks the range:
 * "nowTo" runs from now to endDate with hours and minutes, and "toNow" runs from beginDate to now
 * with the date only.
 */
package com.mivalio.mhcw.CustomPickerView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DatePickerModule extends ReactContextBaseJavaModule {
    /**
     * Only the latest picker is kept; each call with a known type replaces it.
     */
    private CustomDatePicker customDatePicker;

    public DatePickerModule(ReactApplicationContext reactContext) {
        super(reactContext);

    }

    @Override
    public String getName() {
        // JavaScript finds this module under this exact name.
        return "DatePickerModule";
    }

    @ReactMethod
    public void showDatePicker(String type,String beginDate,String endDate,final Callback callback) {
        // Formatted once and used both as one bound of the range and as the value the picker opens
        // on.
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        switch (type){
            // 从现在到结束日期，带时和分
            case "nowTo":
                customDatePicker = new CustomDatePicker(getCurrentActivity(), new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // Passes true, the same flag used to format now.
                        callback.invoke(DateFormatUtils.long2Str(timestamp,true));
                    }
                }, now, endDate);
                customDatePicker.setCancelable(true);//设置围绕四周是否可以点击消失
                customDatePicker.setCanShowPreciseTime(true); //显示时和分
                customDatePicker.setScrollLoop(false); // 不允许循环滚动
                customDatePicker.setCanShowAnim(true);
                customDatePicker.show(now);
                break;
            // 从起始日期到现在，只有日期
            case "toNow":
                customDatePicker = new CustomDatePicker(getCurrentActivity(), new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // Passes false, matching the picker that hides hours and minutes.
                        callback.invoke(DateFormatUtils.long2Str(timestamp,false));
                    }
                }, beginDate, now);
                customDatePicker.setCancelable(true);//设置围绕四周是否可以点击消失
                customDatePicker.setCanShowPreciseTime(false); //不显示时和分
                customDatePicker.setScrollLoop(false); // 不允许循环滚动
                customDatePicker.setCanShowAnim(true);
                customDatePicker.show(now);
                break;
            // For an unknown type no picker opens and the JavaScript callback is never invoked.
            default:
                break;
        }
    }
}
