/*
 * Robolectric tests for the address and date picker modules, reached through Bridge. Wheels are
 * turned with synthetic touch events and read back by calling onDraw on a recording Canvas.
 * Results come from the Recorder passed to each module call.
 */
package com.mivalio.mhcw.CustomPickerView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;

import com.mivalio.mhcw.Bridge;
import com.mivalio.mhcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {

    /** Drags the wheel up by one item, as a finger would, and lets delayed linkage run. */
    static void dragUp(PickerView v) {
        float d = v.getResources().getDisplayMetrics().density;
        // Moves of 30 dp then 15 dp against 40 dp rows. The first passes half a row, so the
        // selection steps to the next item and the offset becomes +10 dp. The second leaves -5 dp,
        // so there is exactly one step.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100 * d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 70 * d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 10, 55 * d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10, 55 * d, 0));
        // 500 ms of the main looper also covers the 200 ms flash animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The text the wheel draws nearest its middle. */
    static String shown(PickerView v) {
        String[] text = {null};
        float[] best = {Float.MAX_VALUE};
        v.onDraw(new Canvas() {
            @Override
            public void drawText(String s, float x, float y, Paint p) {
                // PickerView uses this drawText overload, and the row whose y is nearest the
                // middle is the selected item.
                if (Math.abs(y - v.getHeight() / 2f) < best[0]) {
                    best[0] = Math.abs(y - v.getHeight() / 2f);
                    text[0] = s;
                }
            }
        });
        return text[0];
    }

    @Test
    public void addressPicker() {
        Bridge b = new Bridge();
        AddressPickerModule m = b.module(AddressPickerModule.class);
        Bridge.Recorder r = new Bridge.Recorder();
        // The test expects no dialog while the host is destroyed.
        b.context.onHostDestroy();
        m.showAddressPicker("", "", "", r);
        assertNull(ShadowDialog.getLatestDialog());
        b.context.onHostResume(b.activity);

        m.showAddressPicker("", "", "", r);
        // Confirming untouched wheels gives the default address.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("浙江杭州市下城区", r.calls.get(0)[0]);

        m.showAddressPicker("", "", "", r);
        Dialog d = ShadowDialog.getLatestDialog();
        PickerView pro = d.findViewById(R.id.apv_pro), city = d.findViewById(R.id.apv_city);
        dragUp(pro);
        assertNotEquals("浙江", shown(pro));
        dragUp(city);
        // The expected text puts "市" after the city name.
        String expected = shown(pro) + shown(city) + "市" + shown(d.findViewById(R.id.apv_york));
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals(expected, r.calls.get(1)[0]);

        m.showAddressPicker("", "", "", r);
        d = ShadowDialog.getLatestDialog();
        // Cancel closes without a callback, so the count stays at two.
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, r.calls.size());
    }

    @Test
    public void datePicker() {
        DatePickerModule m = new Bridge().module(DatePickerModule.class);
        Bridge.Recorder r = new Bridge.Recorder();
        // Captured first so the later result, fixed-width zero-padded text, can be compared as a
        // string.
        String minute = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        m.showDatePicker("toNow", "2020-02-29", "", r);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // A "toNow" picker confirmed at once gives today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), r.calls.get(0)[0]);

        // 366 days ahead, so the end lies past now.
        String yearAhead = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 366L * 86400000));
        m.showDatePicker("nowTo", "", yearAhead, r);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
        String result = (String) r.calls.get(1)[0];
        // "nowTo" returns minutes, and nothing earlier than the captured minute.
        assertTrue(result, result.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") && result.compareTo(minute) >= 0);

        m.showDatePicker("other", "", "", r);
        m.showDatePicker("toNow", yearAhead, "", r);
        // An unknown mode and a "toNow" start after now both open no dialog, so the latest is
        // still d.
        assertSame(d, ShadowDialog.getLatestDialog());
    }
}
