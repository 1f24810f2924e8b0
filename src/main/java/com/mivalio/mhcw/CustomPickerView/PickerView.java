package com.mivalio.mhcw.CustomPickerView;
import android.content.Context; import android.util.AttributeSet; import android.view.View; import java.util.List;
public class PickerView extends View {
    public PickerView(Context c, AttributeSet a) { super(c, a); }
    public void setDataList(List<String> l) {} public void setSelected(int i) {} public void setCanScroll(boolean b) {}
    public void setCanScrollLoop(boolean b) {} public void setCanShowAnim(boolean b) {} public void startAnim() {} public void onDestroy() {}
    public void setOnSelectListener(OnSelectListener l) {}
    public interface OnSelectListener { void onSelect(View view, String selected); }
}
