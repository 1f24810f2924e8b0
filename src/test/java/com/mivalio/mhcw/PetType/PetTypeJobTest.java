/*
 * Tests the pet-breed picker. open() gives PetTypeModule six dog breeds and N common tags named c1
 * to cN, then builds PetTypeActivity from the intent the module started. pick() clicks a list row
 * and returns the first value of the latest recorded callback.
 */
package com.mivalio.mhcw.PetType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.mivalio.mhcw.Bridge;
import com.mivalio.mhcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PetTypeJobTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * recorder.
     */
    private final Bridge.Recorder cb = new Bridge.Recorder();

    private PetTypeActivity open(int common) {
        Bridge bridge = new Bridge();
        JavaOnlyArray all = new JavaOnlyArray(), tags = new JavaOnlyArray();
        for (String b : new String[]{"泰迪", "柯基", "博美", "阿拉斯加", "哈士奇", "比熊"}) {
            all.pushMap(JavaOnlyMap.of("Breeds", b, "PetsType", "狗", "Id", 1));
        }
        for (int i = 1; i <= common; i++) {
            tags.pushMap(JavaOnlyMap.of("Breeds", "c" + i, "PetsType", "狗"));
        }
        bridge.module(PetTypeModule.class).PetTypeChose(all, tags, cb);
        return Robolectric.buildActivity(PetTypeActivity.class,
                shadowOf(bridge.activity).getNextStartedActivity()).setup().get();
    }

    private String pick(PetTypeActivity a, int position) {
        ((ListView) a.findViewById(R.id.rvc_pet_type)).performItemClick(null, position, position);
        // Only the last call is read, so calls made earlier by tag clicks don't affect the result.
        return (String) cb.calls.get(cb.calls.size() - 1)[0];
    }

    @Test
    public void sortsByPinyinAndPickGivesBreed() {
        PetTypeActivity a = open(6);
        assertEquals(a.getString(R.string.dog_pet), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ListView list = a.findViewById(R.id.rvc_pet_type);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((PetTypeModel) list.getAdapter().getItem(i)).getBreeds());
        }
        // By pinyin the first syllables are a, bi, bo, ha, ke and tai, so 博美 lands at index 2 and
        // pick(a, 2) must return it.
        assertEquals(Arrays.asList("阿拉斯加", "比熊", "博美", "哈士奇", "柯基", "泰迪"), names);
        assertEquals("博美", pick(a, 2));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchTagsLetterBarAndSevenCommon() {
        PetTypeActivity a = open(7);
        // With seven common tags, only tag views up to the seventh may show; the eighth and ninth
        // must stay gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tag7).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_tag8).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_tag9).getVisibility());
        a.findViewById(R.id.tv_tag7).performClick();
        assertEquals("c7", cb.calls.get(0)[0]);

        ListView list = a.findViewById(R.id.rvc_pet_type);
        View word = a.findViewById(R.id.word);
        // 7.5/27 of the height is the centre of row 7, counting from 0, when the bar is split into
        // 27 equal rows.
        float y = word.getHeight() * 7.5f / 27; // "H"
        word.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper runs any scroll the touch posted, before the position is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // 3 is the index of 哈士奇, the only breed whose pinyin starts with h.
        assertEquals(3, list.getFirstVisiblePosition());

        ((EditText) a.findViewById(R.id.et_search)).setText("士");
        // Of the six breeds, only 哈士奇 contains 士, so the filtered list has one row and pick must
        // use position 0.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("哈士奇", pick(a, 0));
    }
}
