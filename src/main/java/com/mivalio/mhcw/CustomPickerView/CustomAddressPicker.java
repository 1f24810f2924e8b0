/*
 * Shows a bottom dialog with three linked PickerView columns (pro, city and york), filled from the
 * bundled asset area_two.json, and reports the joined choice through a Callback on confirm. The
 * constructor builds the views and then the data. getProData then cascades into getCityData and
 * getYorkData, so each column is rebuilt from the one above it, keyed first by the pro code and
 * then by the city code. Selection state lives in the mSelected fields; onSelect updates them and
 * clears everything below the changed column before rebuilding. The public setters and show() act
 * only after a construction that received a non-null context and callback.
 */
package com.mivalio.mhcw.CustomPickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.mivalio.mhcw.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomAddressPicker implements View.OnClickListener, PickerView.OnSelectListener {

    /**
     * Milliseconds between moving the city column and resetting the york column after a pro
     * change.
     */
    private static final long LINKAGE_DELAY_DEFAULT = 100;

    private Dialog mPickerDialog;
    private PickerView mApvPro;
    private PickerView mApvCity;
    private PickerView mApvYork;

    private Context mContext;

    private String mSelectedPro;
    private String mSelectedCity;
    private String mSelectedYork;

    private String mSelectedProCode;
    private String mSelectedCityCode;

    private List<String> proList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private List<String> yorkList = new ArrayList<>();

    private String mSelectedAddress;

    private Callback mCallback;

    /**
     * Set true only at the end of a full construction. canShow() gates every public setter and
     * both show methods on it.
     */
    private boolean mCanDialogShow;
    private boolean mCanShowPreciseTime;

    private String jsonData;
    /**
     * Parsed from area0, area1 and area2 of the asset. proMap maps a pro code to its name, cityMap
     * maps a pro code to a list of name and code pairs, and yorkMap maps a city code to lists
     * whose first element is the name.
     */
    private Map<String, String> proMap;
    private Map<String, ArrayList<ArrayList<String>>> cityMap;
    private Map<String, ArrayList<ArrayList<String>>> yorkMap;

    public CustomAddressPicker(Context context, String pro, String city, String york, Callback resultCallback) {
        // Without a context or callback nothing is built, so canShow() stays false and later
        // setter and show calls do nothing.
        if (context == null || resultCallback == null) {
            mCanDialogShow = false;
            return;
        }

        // Empty strings fall back to fixed default names, so the first build has a row to match in
        // each column.
        mSelectedPro = pro.equals("") ? "浙江" : pro;
        mSelectedCity = city.equals("") ? "杭州" : city;
        mSelectedYork = york.equals("") ? "下城区" : york;

        this.mContext = context;
        this.mCallback = resultCallback;

        // initView must run first, because initData ends in the column rebuild that writes into
        // the PickerViews initView looks up.
        initView();
        initData();
        mCanDialogShow = true;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_picker, null);
        mPickerDialog.setContentView(contentView);
        // The dialog is pinned to the bottom edge at full width and content height.
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // Cancel and confirm clicks go to onClick, and each of the three columns reports to
        // onSelect.
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        mApvPro = mPickerDialog.findViewById(R.id.apv_pro);
        mApvPro.setOnSelectListener(this);

        mApvCity = mPickerDialog.findViewById(R.id.apv_city);
        mApvCity.setOnSelectListener(this);

        mApvYork = mPickerDialog.findViewById(R.id.apv_york);
        mApvYork.setOnSelectListener(this);
    }

    //Json转换  不要更改formate名称
    private void initData() {
        // The top-level JSON is read as a map, and each areaN value is turned back into a string
        // and parsed again into its own map. Keys other than area0 to area2 are ignored.
        jsonData = getJson(mContext, "area_two.json");
        Map<String, String[]> map = new Gson().fromJson(jsonData, HashMap.class);

        for (Map.Entry entry : map.entrySet()) {
            if (entry.getKey().equals("area0")) {
                proMap = new Gson().fromJson("" + entry.getValue(), HashMap.class);
            } else if (entry.getKey().equals("area1")) {
                cityMap = new Gson().fromJson("" + entry.getValue(), HashMap.class);
            } else if (entry.getKey().equals("area2")) {
                yorkMap = new Gson().fromJson("" + entry.getValue(), HashMap.class);
            }
        }

        getProData();
    }

    private void getProData() {
        proList.clear();
        // Collects every name and remembers the code of the name equal to mSelectedPro;
        // getCityData uses that code as its cityMap key.
        for (Map.Entry entry : proMap.entrySet()) {
            proList.add(entry.getValue() + "");
            if (entry.getValue().toString().equals(mSelectedPro)) {
                mSelectedProCode = entry.getKey().toString();
            }
        }

        // Falls back to row 0 when the name is absent; with duplicates the last match wins.
        int mPos = 0;
        for (int i = 0; i < proList.size(); i++) {
            if (proList.get(i).equals(mSelectedPro)) {
                mPos = i;
            }
        }

        mApvPro.setDataList(proList);
        mApvPro.setCanScroll(proList.size() > 1);
        mApvPro.setSelected(mPos);

        getCityData();
    }

    private void getCityData() {
        cityList.clear();

        // Each entry is a name and code list. Gson reads the codes as numbers, so String.valueOf
        // gives text such as "1001.0", and removing ".0" leaves the key "1001" used for yorkMap.
        ArrayList<ArrayList<String>> mCityList = cityMap.get(mSelectedProCode);

        int mPos = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            ArrayList<String> list = mCityList.get(i);
            cityList.add(list.get(0));

            // An empty mSelectedCity, as left by a pro change, selects the first city and its
            // code. Since mSelectedCity is then set, later rows are compared against that first
            // name, and mPos stays 0.
            if (mSelectedCity.equals("")) {
                mSelectedCityCode = String.valueOf(mCityList.get(0).get(1)).replace(".0", "");
                mSelectedCity = cityList.get(0);
            } else if (mCityList.get(i).get(0).equals(mSelectedCity)) {
                mSelectedCityCode = String.valueOf(mCityList.get(i).get(1)).replace(".0", "");
                mPos = i;
            }
        }

        mApvCity.setDataList(cityList);
        mApvCity.setCanScroll(cityList.size() > 1);
        mApvCity.setSelected(mPos);

        getYorkData();
    }

    private void getYorkData() {
        yorkList.clear();

        // Keyed by the city code chosen in getCityData, so getCityData must run first.
        ArrayList<ArrayList<String>> mYorkList = yorkMap.get(mSelectedCityCode);

        int mPos = 0;
        for (int i = 0; i < mYorkList.size(); i++) {
            ArrayList<String> list = mYorkList.get(i);
            yorkList.add(list.get(0));

            // Same rule as the city column: empty means take the first row, otherwise the matching
            // row is selected.
            if (mSelectedYork.equals("")) {
                mSelectedYork = yorkList.get(0);
            } else if (mYorkList.get(i).get(0).equals(mSelectedYork)) {
                mPos = i;
            }
        }

        mApvYork.setDataList(yorkList);
        mApvYork.setSelected(mPos);
        mApvYork.setCanScroll(yorkList.size() > 1);
    }

    @Override
    public void onClick(View view) {
        // Cancel only falls through to the dismiss below; confirm reports first and then
        // dismisses.
        switch (view.getId()) {
            // 取消
            case R.id.tv_cancel:
                break;
            // 确定
            case R.id.tv_confirm:
                if (mCallback != null) {
                    // The reported text is pro, city, a fixed character and york, joined with no
                    // spaces.
                    mSelectedAddress = mSelectedPro + mSelectedCity + "市" + mSelectedYork;
                    mCallback.onAddressSelected(mSelectedAddress);
                }
                break;
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        // Ignores events with no view or an empty value.
        if (view == null || TextUtils.isEmpty(selected)) {
            return;
        }
        switch (view.getId()) {
            case R.id.apv_pro:
                // A pro change clears city and york, so the rebuild below selects the first city
                // and its first york. The city column is then animated, and the york column is
                // reset after LINKAGE_DELAY_DEFAULT ms.
                mSelectedPro = selected;
                mSelectedCity = "";
                mSelectedYork = "";

                getProData();
                linkCityUnit(selected, true, LINKAGE_DELAY_DEFAULT);

                break;
            case R.id.apv_city:
                // A city change rebuilds city and york from the current pro code. The york column
                // then lands on its first row, which getYorkData has just stored as mSelectedYork.
                mSelectedCity = selected;
                mSelectedYork = "";
                getCityData();

                linkYorkUnit(selected, true);
                break;
            case R.id.apv_york:
                // York has no column below it, so only the value is stored.
                mSelectedYork = selected;
                break;
        }
    }

    /**
     * Reads the whole asset as one string with the line breaks dropped. On an IOException the
     * partial text is discarded and an empty string is returned.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }

    private void linkCityUnit(String proUnit, final boolean isShowAnim, long delay) {
        int mPos = 0;

        // Finds the row of mSelectedCity, which after a pro change is the first city set by
        // getCityData.
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).equals(mSelectedCity)) {
                mPos = i;
            }
        }
        mApvCity.setSelected(mPos);

        if (isShowAnim) {
            mApvCity.startAnim();
        }
        // The york reset is posted on the city view's queue, so it runs on the UI thread after the
        // city animation has started.
        mApvCity.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkYorkUnit("", isShowAnim);
            }
        }, delay);
    }

    private void linkYorkUnit(String cityUnit, boolean isShowAnim) {
        int mPos = 0;
        // An empty cityUnit always selects row 0; otherwise the row holding mSelectedYork is used,
        // defaulting to 0.
        if (!TextUtils.isEmpty(cityUnit)) {
            for (int i = 0; i < yorkList.size(); i++) {
                if (yorkList.get(i).equals(mSelectedYork)) {
                    mPos = i;
                }
            }
        }
        mApvYork.setSelected(mPos);

        if (isShowAnim) {
            mApvYork.startAnim();
        }
    }

    public void show() {
        if (!canShow()) {
            return;
        }
        mPickerDialog.show();
    }

    private boolean canShow() {
        return mCanDialogShow && null != mPickerDialog;
    }

    public void show(long delay) {
        if (!canShow()) {
            return;
        }

        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(cancelable);
    }

    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) {
            return;
        }

        mApvPro.setCanScrollLoop(canLoop);
        mApvCity.setCanScrollLoop(canLoop);
        mApvYork.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) {
            return;
        }

        mApvPro.setCanShowAnim(canShowAnim);
        mApvCity.setCanShowAnim(canShowAnim);
        mApvYork.setCanShowAnim(canShowAnim);
    }

    /**
     * Dismisses and drops the dialog, so canShow() is false afterwards, and calls onDestroy on
     * each PickerView.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            mApvPro.onDestroy();
            mApvCity.onDestroy();
            mApvYork.onDestroy();
        }
    }

    /**
     * Receives the joined address once, and only when confirm is pressed.
     */
    public interface Callback {
        void onAddressSelected(String address);
    }
}
