/*
 * Shows a modal single-choice picker whose list, title and layout are chosen by an int list type
 * stored in the arguments. newInstance packs the type, a preselected value and, for type 7, a JSON
 * country list. onViewCreated builds a position-keyed SparseArray from a Const array or the parsed
 * countries, finds the position of the preselected value, and hands both to the RSMapPickerView.
 * agree reports the type and the string at the picker's position to the host activity through
 * SingleListener, then dismisses.
 */
package com.soltabex.iranshao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.RSMapPickerView;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.Country;
import com.soltabex.iranshao.interfaces.ShowOnUi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinglePickDialogFragment extends DialogFragment {
    @BindView(R.id.racetype)
    RSMapPickerView pickerViewSingle;
    @BindView(R.id.title)
    TextView title;
    /**
     * Keys are the positions 0..n-1 in source order, so a picker position maps straight to its
     * string.
     */
    private SparseArray<String> list = new SparseArray<>();
    private SingleListener singleListener;
    public static String INTENT_KEY_LIST_TYPE = "listtype";
    public static String INTENT_KEY_LIST_SELECTED = "selected";
    public static String INTENT_KEY_LIST_DATA = "article";

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.agree)
    void agree() {
        // SparseArray.get returns null for a position with no entry, so such a position is
        // reported as a null result.
        singleListener.onSingListener(getListType(), list.get(pickerViewSingle.getPosition()));
        dismiss();
    }

    public interface SingleListener {
        void onSingListener(int type, String result);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SingleListener, or this cast throws ClassCastException
        // when the fragment attaches.
        singleListener = (SingleListener) activity;
    }

    public static SinglePickDialogFragment newInstance(int alistType, String selected) {
        Bundle args = new Bundle();
        args.putInt(INTENT_KEY_LIST_TYPE, alistType);
        args.putString(INTENT_KEY_LIST_SELECTED, selected);
        SinglePickDialogFragment pickdialog = new SinglePickDialogFragment();
        pickdialog.setArguments(args);
        return pickdialog;
    }

    /**
     * Used for type 7, whose data argument is the JSON array that getCountries parses.
     */
    public static SinglePickDialogFragment newInstance(int alistType, String selected, String data) {
        Bundle args = new Bundle();
        args.putInt(INTENT_KEY_LIST_TYPE, alistType);
        args.putString(INTENT_KEY_LIST_SELECTED, selected);
        args.putString(INTENT_KEY_LIST_DATA, data);
        SinglePickDialogFragment pickdialog = new SinglePickDialogFragment();
        pickdialog.setArguments(args);
        return pickdialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's own title bar; the layout supplies a title TextView instead.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        // Type 7 gets the wider layout. Both layouts need the racetype, title, cancel and agree
        // ids, because binding requires all four.
        if (getListType() == 7) {
            view = inflater.inflate(R.layout.singlepickerdialog_width_fragment, container);
        } else {
            view = inflater.inflate(R.layout.singlepickerdialogfragment, container);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches do not close the dialog, so it closes only through
        // cancel or agree.
        setCancelable(false);
        // Must run before handleInitPosition, which searches the list built here.
        initSparseArray();
        int initPosition = handleInitPosition(getSelectedString());
        if (getListType() == 2) {
            title.setText("最大心率");
        } else if (getListType() == 3) {
            title.setText("静息心率");
        } else if (getListType() == 1) {
            title.setText("年龄");
        } else if (getListType() == 4) {
            title.setText("选择性别");
        } else if (getListType() == 5) {
            title.setText("选择血型");
        } else if (getListType() == 9) {
            title.setText("选择尺寸");
        } else if (getListType() == 7) {
            title.setText("选择国籍");
        }
        // A type with no title branch keeps the layout's title text. Types 2 and 3 share a list
        // and differ only in title.
        pickerViewSingle.setData(list, initPosition, new SingleShowOnUI());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so that the fragment stops referencing the activity.
        singleListener = null;
    }

    private String getSelectedString() {
        return getArguments().getString(INTENT_KEY_LIST_SELECTED);
    }

    private int getListType() {
        // getInt returns 0 when the key is absent. Type 0 matches no branch in initSparseArray, so
        // the list stays empty.
        return getArguments().getInt(INTENT_KEY_LIST_TYPE);
    }

    private void initSparseArray() {
        int listType = getListType();
        if (listType == 1) {
            makeList(list, Arrays.asList(Const.ageArray));
        } else if (listType == 2 || listType == 3) {
            makeList(list, Arrays.asList(Const.heartArray));
        } else if (listType == 4) {
            makeList(list, Arrays.asList(Const.genders));
        } else if (listType == 5) {
            makeList(list, Arrays.asList(Const.bloodTypes));
        } else if (listType == 9) {
            makeList(list, Arrays.asList(Const.shirts));
        } else if (listType == 7) {
            // Type 7 needs the data argument from the three-argument newInstance, because
            // getCountry loops over the parsed list without a null check.
            makeList(list, getCountry());
        }
    }

    private ArrayList<Country> getCountries() {
        String article = getArguments().getString(INTENT_KEY_LIST_DATA);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic ArrayList<Country> type, so Gson
        // builds Country objects rather than maps.
        return gson.fromJson(article, new TypeToken<ArrayList<Country>>() {
        }.getType());
    }

    private ArrayList<String> getCountry() {
        ArrayList<String> countryStringList = new ArrayList<>();
        ArrayList<Country> countries = getCountries();
        for (Country country : countries) {
            countryStringList.add(country.name);
        }
        return countryStringList;
    }

    private void makeList(SparseArray<String> list, List<String> origin) {
        int len = origin.size();
        for (int i = 0; i < len; i++) {
            // append adds at the end when keys arrive in increasing order. If the view is created
            // again on the same instance, repeated keys fall back to put and replace the old
            // entries, so no duplicates are added.
            list.append(i, origin.get(i));
        }
    }

    class SingleShowOnUI implements ShowOnUi {
        @Override
        public String showOnUi(String item) {
            // Items are displayed exactly as stored, with no formatting.
            return item;
        }
    }

    /**
     * Returns the first index whose string equals selected. For example, with entries {0:"60",
     * 1:"65"} and selected "65" it returns 1. A null or empty selected gives 0, and a non-empty
     * value that is not in the list gives -1, which is passed to setData unchanged.
     */
    private int handleInitPosition(String selected) {
        int len = list.size();
        if (!TextUtils.isEmpty(selected)) {
            for (int i = 0; i < len; i++) {
                if (selected.equals(list.get(i))) {
                    return i;
                }
            }
        } else {
            return 0;
        }
        return -1;
    }
}
