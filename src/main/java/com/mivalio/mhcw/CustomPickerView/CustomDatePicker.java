/*
 * Shows a bottom-anchored dialog of five PickerView wheels (year, month, day, hour and minute) for
 * choosing a moment between two bounds read by DateFormatUtils.str2Date. The constructor builds
 * the dialog only when both bounds parse and end is not before begin. Otherwise mPickerDialog
 * stays null, and show and every setter return without effect. show loads a start time into
 * mSelected and calls linkUnits, which clamps each wheel and refills its list. Each finished drag
 * returns through onSelect, which stores the value, asks the later wheels to flash and links
 * again. Confirm sends the chosen time to Callback in epoch milliseconds, and both buttons
 * dismiss.
 */
package com.mivalio.mhcw.CustomPickerView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mivalio.mhcw.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    // largest month, hour and minute; the day's comes from the month
    private static final int[] MAX = {0, 12, 0, 23, 59};

    private Dialog mPickerDialog;
    /**
     * Index order, 0 for year to 4 for minute, matches mBegin, mEnd, mSelected, MAX and the id
     * array in the constructor.
     */
    private final PickerView[] mWheels = new PickerView[5];

    private Callback mCallback;

    // year, month (1-12), day, hour, minute
    private int[] mBegin;
    private int[] mEnd;
    private int[] mSelected;

    public CustomDatePicker(Context context, Callback resultCallback, String beginTime, String endTime) {
        Date begin = DateFormatUtils.str2Date(beginTime);
        Date end = DateFormatUtils.str2Date(endTime);
        // On this early return mPickerDialog stays null, which show and the setters check before
        // doing anything.
        if (context == null || resultCallback == null || begin == null || end == null || end.before(begin)) {
            return;
        }
        mCallback = resultCallback;
        mBegin = fields(begin);
        mEnd = fields(end);

        mPickerDialog = new Dialog(context, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        int[] ids = {R.id.dpv_year, R.id.dpv_month, R.id.dpv_day, R.id.dpv_hour, R.id.dpv_minute};
        for (int i = 0; i < ids.length; i++) {
            mWheels[i] = mPickerDialog.findViewById(ids[i]);
            mWheels[i].setOnSelectListener(this);
        }
    }

    private static int[] fields(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to hold months as 1 to 12; a date-only
        // string yields hour and minute 0.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    // keeps every wheel inside begin..end: a wheel is bounded while all wheels before it sit on the bound
    private void linkUnits() {
        // Both flags start true, so the year wheel is always bounded by the begin and end years.
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < mWheels.length; i++) {
            // Off the begin bound, month and day start at 1, and hour and minute start at 0.
            int min = atBegin ? mBegin[i] : i < 3 ? 1 : 0;
            // For the day this is the length of the selected month: year 2020 and month 2 give
            // GregorianCalendar(2020, 1, 1), with 29 days.
            int max = atEnd ? mEnd[i] : i == 2
                    ? new GregorianCalendar(mSelected[0], mSelected[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            // Clamps once the range is known, e.g. a day of 31 kept after moving to February 2021
            // becomes 28.
            mSelected[i] = Math.max(min, Math.min(max, mSelected[i]));
            // Updated from the clamped value so the next wheel knows whether this one sits on a
            // bound. With begin 2020-03-15 10:00 and selected 2020-03-20, month is limited to
            // 3..12, but day 20 frees the hour to 0..23.
            atBegin &= mSelected[i] == mBegin[i];
            atEnd &= mSelected[i] == mEnd[i];

            List<String> list = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Labels are zero-padded to two digits, and onSelect parses them back with
                // Integer.parseInt.
                list.add(String.format(Locale.CHINA, "%02d", v));
            }
            mWheels[i].setDataList(list);
            // The wheel index is the value minus min, e.g. month 5 with min 3 is index 2;
            // setDataList has just reset it to 0.
            mWheels[i].setSelected(mSelected[i] - min);
            // A range of one value leaves the wheel fixed.
            mWheels[i].setCanScroll(max > min);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Month goes back to 0-based for GregorianCalendar; seconds are 0 and the default time
            // zone applies.
            mCallback.onTimeSelected(new GregorianCalendar(mSelected[0], mSelected[1] - 1, mSelected[2],
                    mSelected[3], mSelected[4]).getTimeInMillis());
        }
        mPickerDialog.dismiss();
    }

    @Override
    public void onSelect(View view, String selected) {
        boolean after = false;
        for (int i = 0; i < mWheels.length; i++) {
            // Wheels after the changed one may get a new range from linkUnits, so they flash;
            // earlier wheels are left alone.
            if (after) {
                mWheels[i].startAnim();
            } else if (view == mWheels[i]) {
                // Labels such as "05" parse to 5.
                mSelected[i] = Integer.parseInt(selected);
                after = true;
            }
        }
        linkUnits();
    }

    public void show(String time) {
        Date date = DateFormatUtils.str2Date(time);
        if (mPickerDialog == null || date == null) {
            return;
        }
        // linkUnits then clamps each field in turn, so the start time need not lie inside the
        // bounds.
        mSelected = fields(date);
        linkUnits();
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        if (mPickerDialog != null) {
            mPickerDialog.setCancelable(cancelable);
        }
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (mPickerDialog != null) {
            // Hiding hour and minute does not clear them, so their values still go into the
            // confirmed timestamp.
            mWheels[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
            mWheels[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        }
    }

    public void setScrollLoop(boolean canLoop) {
        for (int i = 0; mPickerDialog != null && i < mWheels.length; i++) {
            mWheels[i].setCanScrollLoop(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        for (int i = 0; mPickerDialog != null && i < mWheels.length; i++) {
            mWheels[i].setCanShowAnim(canShowAnim);
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
