/*
 * Full-screen breed picker launched from JavaScript: start stores the breed list, the common
 * breeds and the callback in static fields, and onCreate then turns them into PetTypeModel lists.
 * It sorts breeds by pinyin and shows them with letter headers, quick-pick tags and a letter
 * index. Typing in the search box swaps the list to a substring-filtered PetSearchAdapter, and
 * clearing the box restores the full list. Tapping a row or a tag passes the chosen breed name to
 * the callback and finishes the activity, so start must run before the activity is created.
 */
package com.mivalio.mhcw.PetType;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.react.ReactActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivalio.mhcw.R;
import com.mivalio.mhcw.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PetTypeActivity extends ReactActivity implements View.OnClickListener {
    /**
     * Set by start and read after creation, because the Intent carries no extras; a later start
     * call replaces them for the next screen.
     */
    private static com.facebook.react.bridge.Callback mCallback;
    private static List<Object> petsTypeObjectList = new ArrayList<>();
    private static List<Object> petsCommonTypeObjectList = new ArrayList<>();
    private LinearLayout leftBackLl;
    private EditText searchView;

    private PetTypeAdapter petTypeAdapter;
    private PetSearchAdapter petSearchAdapter;
    private ListView listView;
    private TextView titleTv;
    private WordsNavigationView wordsNavigationView;

    /**
     * Selects which list a tapped row position indexes in the item click handler: searchResultList
     * when true, petsTypeList when false.
     */
    private boolean isSearch=false;
    private String petType;
    //定义文本标签控件
    private TextView tag1, tag2, tag3, tag4, tag5, tag6, tag7, tag8, tag9;
    private List<PetTypeModel> petsTypeList = new ArrayList<>();
    private List<PetTypeModel> commonTypeList = new ArrayList<>();
    private List<String> searchResultList=new ArrayList<>();


    /**
     * Does nothing when activity is null; the data and callback are stored before startActivity so
     * they are in place when onCreate runs.
     */
    public static void start(Activity activity, List<Object> petsTypeList, List<Object> commonPetTypeList, com.facebook.react.bridge.Callback callback) {
        if (activity != null) {
            Intent intent = new Intent(activity, PetTypeActivity.class);
            mCallback = callback;
            petsTypeObjectList = petsTypeList;
            petsCommonTypeObjectList = commonPetTypeList;
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pet_type_layout);


        // initData fills the views found by initView, and initEventListener attaches listeners to
        // the tags, so this order must be kept.
        initView();
        initData();
        initEventListener();

    }

    private void initView() {
        leftBackLl = findViewById(R.id.left_back_ll);
        searchView = findViewById(R.id.et_search);
        listView = findViewById(R.id.rvc_pet_type);
        titleTv = findViewById(R.id.tv_title);
        wordsNavigationView = findViewById(R.id.word);
        tag1 = findViewById(R.id.tv_tag1);
        tag2 = findViewById(R.id.tv_tag2);
        tag3 = findViewById(R.id.tv_tag3);
        tag4 = findViewById(R.id.tv_tag4);
        tag5 = findViewById(R.id.tv_tag5);
        tag6 = findViewById(R.id.tv_tag6);
        tag7 = findViewById(R.id.tv_tag7);
        tag8 = findViewById(R.id.tv_tag8);
        tag9 = findViewById(R.id.tv_tag9);
    }

    private void initData() {
        // Serialising the untyped lists to JSON and parsing them back with a TypeToken turns each
        // record into a PetTypeModel, matching keys to field names.
        Gson gson = new Gson();
        String petTypeJson = gson.toJson(petsTypeObjectList);
        String commonPetTypeJson = gson.toJson(petsCommonTypeObjectList);
        petsTypeList = gson.fromJson(petTypeJson, new TypeToken<List<PetTypeModel>>() {
        }.getType());
        commonTypeList = gson.fromJson(commonPetTypeJson, new TypeToken<List<PetTypeModel>>() {
        }.getType());

        //添加搜索关键字到textView标签控件
        addSearchTag();


            // petsTypeList must hold at least one entry; the first entry's PetsType sets the title
            // for the whole list, choosing the dog title only on an exact match with the literal.
            if (petsTypeList.get(0).getPetsType().equals("狗")) {
            titleTv.setText(R.string.dog_pet);
        } else {
            titleTv.setText(R.string.cat_pet);
        }


        //排序
        Collections.sort(petsTypeList, new Comparator<PetTypeModel>() {
            @Override
            public int compare(PetTypeModel petModel1, PetTypeModel petModel2) {
                // Sorting by the pinyin of the breed name groups breeds by initial, which
                // PetTypeAdapter's header logic and updateListView's first-match scroll both rely
                // on.
                return PinyinUtil.getPinyin(petModel1.getBreeds()).compareTo(PinyinUtil.getPinyin
                        (petModel2.getBreeds()));
            }
        });

        // The adapter holds the same list object, so the sort above must finish before binding.
        petTypeAdapter = new PetTypeAdapter(getBaseContext(), petsTypeList);
        listView.setAdapter(petTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count rows of whichever adapter is set, so the lookup must use the
                // same list that adapter shows.
                if(isSearch) {
                    petType = searchResultList.get(position);
                }else {
                    petType = petsTypeList.get(position).getBreeds();
                }
                // The callback receives the breed name string, not the model.
                mCallback.invoke(petType);
                finish();
            }
        });

        // The letter index reports the touched letter, and updateListView scrolls the list to that
        // letter's first breed.
        wordsNavigationView.setOnWordsChangeListener(new WordsNavigationView.onWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                updateListView(words);
            }
        });

        leftBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty box leaves search mode and rebinds the full sorted list with a fresh
                // adapter.
                if (s.length()==0){
                    isSearch=false;
                    petTypeAdapter = new PetTypeAdapter(getBaseContext(), petsTypeList);
                    listView.setAdapter(petTypeAdapter);
                }else {
                    isSearch=true;
                    // Cleared first so each keystroke filters from the full list rather than from
                    // the previous results.
                    searchResultList.clear();
                    for (int i=0;i<petsTypeList.size();i++){
                        // A case-sensitive substring match on the breed name; for example, typing
                        // one character keeps every breed that contains it, in sorted order.
                        if(petsTypeList.get(i).getBreeds().contains(s)){
                            searchResultList.add(petsTypeList.get(i).getBreeds());
                        }
                    }
                    // A new adapter each time replaces the rows, and the positions it reports
                    // index searchResultList.
                    petSearchAdapter=new PetSearchAdapter(getBaseContext(),searchResultList);
                    listView.setAdapter(petSearchAdapter);

                }
            }
        });
    }


    /**
     * commonTypeList must hold at least six entries. Each of tags 7 to 9 shows its entry where it
     * exists and is hidden where it does not.
     */
    private void addSearchTag() {
        tag1.setText(commonTypeList.get(0).getBreeds());
        tag2.setText(commonTypeList.get(1).getBreeds());
        tag3.setText(commonTypeList.get(2).getBreeds());
        tag4.setText(commonTypeList.get(3).getBreeds());
        tag5.setText(commonTypeList.get(4).getBreeds());
        tag6.setText(commonTypeList.get(5).getBreeds());

        if (commonTypeList.size() > 6) {
            tag7.setText(commonTypeList.get(6).getBreeds());
            if (commonTypeList.size() > 7) tag8.setText(commonTypeList.get(7).getBreeds()); else tag8.setVisibility(View.GONE);
            if (commonTypeList.size() > 8) tag9.setText(commonTypeList.get(8).getBreeds()); else tag9.setVisibility(View.GONE);
        } else {
            tag7.setVisibility(View.GONE);
            tag8.setVisibility(View.GONE);
            tag9.setVisibility(View.GONE);
        }
    }


    /**
     * Scrolls to the first breed whose pinyin initial equals words; because the list is sorted,
     * that row begins the letter's section, and if no breed matches the list stays where it is.
     */
    private void updateListView(String words) {
        for (int i = 0; i < petsTypeList.size(); i++) {
            String name = PinyinUtil.getPinyin(petsTypeList.get(i).getBreeds()).substring(0, 1);
            if (words.equals(name)) {
                listView.setSelection(i);
                return;
            }
        }

    }

    /**
     * Every tag, hidden ones included, routes to onClick, which tells them apart by view id.
     */
    public void initEventListener() {
        tag1.setOnClickListener(this);
        tag2.setOnClickListener(this);
        tag3.setOnClickListener(this);
        tag4.setOnClickListener(this);
        tag5.setOnClickListener(this);
        tag6.setOnClickListener(this);
        tag7.setOnClickListener(this);
        tag8.setOnClickListener(this);
        tag9.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Tag n sends commonTypeList entry n-1. A tag whose entry does not exist is hidden, so
        // its case never runs.
        switch (view.getId()) {
            case R.id.tv_tag1:
                mCallback.invoke(commonTypeList.get(0).getBreeds());
                finish();
                break;
            case R.id.tv_tag2:
                mCallback.invoke(commonTypeList.get(1).getBreeds());
                finish();
                break;
            case R.id.tv_tag3:
                mCallback.invoke(commonTypeList.get(2).getBreeds());
                finish();
                break;
            case R.id.tv_tag4:
                mCallback.invoke(commonTypeList.get(3).getBreeds());
                finish();
                break;
            case R.id.tv_tag5:
                mCallback.invoke(commonTypeList.get(4).getBreeds());
                finish();
                break;
            case R.id.tv_tag6:
                mCallback.invoke(commonTypeList.get(5).getBreeds());
                finish();
                break;
            case R.id.tv_tag7:
                mCallback.invoke(commonTypeList.get(6).getBreeds());
                finish();
                break;
            case R.id.tv_tag8:
                mCallback.invoke(commonTypeList.get(7).getBreeds());
                finish();
                break;
            case R.id.tv_tag9:
                mCallback.invoke(commonTypeList.get(8).getBreeds());
                finish();
                break;
        }
    }


}
