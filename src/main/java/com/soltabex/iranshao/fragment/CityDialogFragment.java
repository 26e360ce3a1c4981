/*
 * Shows a dialog of up to three linked wheel pickers for a region tree that arrives as JSON in the
 * arguments. On start, the passed name is searched for in the second and third levels to pick the
 * initial wheel positions. Moving the first wheel rebuilds the second and third lists, and moving
 * the second rebuilds the third. The third wheel is hidden when its list is empty. Agree sends the
 * names picked on the visible wheels to the host activity through CityListener and then closes the
 * dialog.
 */
package com.soltabex.iranshao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;
import com.soltabex.iranshao.entities.CountryRegion;
import com.soltabex.iranshao.interfaces.ShowOnUi;

import java.util.ArrayList;
import java.util.List;

public class CityDialogFragment extends DialogFragment {
    public static String INTENT_KEY_CITY = "city";
    /**
     * Key for the JSON text of the region tree, not for an article.
     */
    public static String INTENT_KEY_DATA = "article";
    public static String INTENT_KEY_COME4 = "come4";
    /**
     * Name to preselect, read from the arguments.
     */
    private String outSelected;
    @BindView(R.id.city1)
    LoopPickView pickerViewCity1;
    @BindView(R.id.city2)
    LoopPickView pickerViewCity2;
    @BindView(R.id.city3)
    LoopPickView pickerViewCity3;
    private CityListener dateListener;
    public ArrayList<CountryRegion> regions;
    private List<String> city1;
    private List<String> city2;
    private List<String> city3;
    /**
     * Last known positions of the first two wheels; the listeners compare against them so
     * dependent lists are rebuilt only on a real change.
     */
    private int currentP1 = 0;
    private int currentP2 = 0;

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.agree)
    void agree() {
        // A hidden third wheel means the chosen second-level entry has no children, so only two
        // names are sent; for example, wheels at 1 and 0 send city1[1] and city2[0].
        if (pickerViewCity3.getVisibility() == View.GONE) {
            dateListener.onCityListener(new String[]{city1.get(pickerViewCity1.getPosition()), city2.get(pickerViewCity2.getPosition())});
        } else {
            dateListener.onCityListener(new String[]{city1.get(pickerViewCity1.getPosition()), city2.get(pickerViewCity2.getPosition()), city3.get(pickerViewCity3.getPosition())});
        }
        dismiss();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CityListener, or this cast throws ClassCastException.
        dateListener = (CityListener) activity;
    }

    public interface CityListener {
        public void onCityListener(String[] city);
    }


    public static CityDialogFragment newInstance(String come, String city, String cityInfoStr) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_COME4, come);
        args.putString(INTENT_KEY_CITY, city);
        args.putString(INTENT_KEY_DATA, cityInfoStr);
        CityDialogFragment fragment = new CityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        View view;
        String come4 = getArguments().getString(INTENT_KEY_COME4);
        // The value "must2" picks the second layout; both layouts need the ids city1, city2,
        // city3, cancel and agree, because binding requires every one of them.
        if ("must2".equals(come4)) {
            view = inflater.inflate(R.layout.citypicker_2_dialogfragment, container);
        } else {
            view = inflater.inflate(R.layout.citypickerdialogfragment, container);
        }

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Not cancelable, so only the cancel and agree buttons close the dialog.
        this.setCancelable(false);
        outSelected = getArguments().getString(INTENT_KEY_CITY);
        String json = getArguments().getString(INTENT_KEY_DATA);
        // Each CountryRegion has a name and children; the children of second-level entries may be
        // null.
        regions = new Gson().fromJson(json, new TypeToken<ArrayList<CountryRegion>>() {
        }.getType());

        // Positions are found before the lists are built, so each wheel opens on the saved name.
        int[] positions = findCityPosition(outSelected);
        currentP1 = positions[0];
        currentP2 = positions[1];
        initCity1(regions);
        initCity2(regions, positions[0]);
        initCity3(regions, positions[0], positions[1]);

        pickerViewCity1.setData(city1, positions[0], new TimeShowOnUI());
        pickerViewCity2.setData(city2, positions[1], new TimeShowOnUI());
        pickerViewCity3.setData(city3, positions[2], new TimeShowOnUI());

        pickerViewCity1.setOnWheelItemSelectedListener(new LoopPickView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Choosing a new first-level entry resets the second and third wheels to index 0.
                if (position != currentP1) {
                    initCity2(regions, position);
                    pickerViewCity2.setData(city2, 0, new TimeShowOnUI());
                    initCity3(regions, position, 0);
                    pickerViewCity3.setData(city3, 0, new TimeShowOnUI());
                    currentP2 = 0;
                }
                currentP1 = position;
            }
        });
        pickerViewCity2.setOnWheelItemSelectedListener(new LoopPickView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                if (position != currentP2) {
                    initCity3(regions, currentP1, position);
                    pickerViewCity3.setData(city3, 0, new TimeShowOnUI());
                }
                currentP2 = position;
            }
        });
    }

    /**
     * Compares against second-level names first and then against their children, and the first
     * match wins. A name matching the third child of the second entry under region 0 gives
     * {0,1,2}, and a second-level match gives k=0. First-level names are not compared, and an
     * empty or unmatched name gives {0,0,0}.
     */
    private int[] findCityPosition(String city) {
        int[] index = new int[3];
        int length1 = regions.size();
        if (!TextUtils.isEmpty(city)) {
            for (int i = 0; i < length1; i++) {
                CountryRegion country = regions.get(i);
                int length2 = country.children.size();
                for (int j = 0; j < length2; j++) {
                    if (city.equals(country.children.get(j).name)) {
                        index[0] = i;
                        index[1] = j;
                        index[2] = 0;
                        return index;
                    }
                    if (country.children.get(j).children != null) {
                        int length3 = country.children.get(j).children.size();
                        for (int k = 0; k < length3; k++) {
                            if (city.equals(country.children.get(j).children.get(k).name)) {
                                index[0] = i;
                                index[1] = j;
                                index[2] = k;
                                return index;
                            }
                        }
                    }
                }
            }
            index[0] = 0;
            index[1] = 0;
            index[2] = 0;
            return index;
        }
        index[0] = 0;
        index[1] = 0;
        index[2] = 0;
        return index;
    }


    private void initCity1(ArrayList<CountryRegion> regions) {
        city1 = new ArrayList<String>();
        int l = regions.size();
        for (int i = 0; i < l; i++) {
            city1.add(i, regions.get(i).name);
        }
    }

    private void initCity2(ArrayList<CountryRegion> regions, int position1) {
        city2 = new ArrayList<String>();
        int l = regions.get(position1).children.size();
        for (int i = 0; i < l; i++) {
            city2.add(i, regions.get(position1).children.get(i).name);
        }
    }

    private void initCity3(ArrayList<CountryRegion> regions, int position1, int position2) {
        city3 = new ArrayList<String>();
        // Null children count as an empty list, which leaves the third wheel hidden.
        if (regions.get(position1).children.get(position2).children != null) {
            int l2 = regions.get(position1).children.get(position2).children.size();
            for (int j = 0; j < l2; j++) {
                city3.add(j, regions.get(position1).children.get(position2).children.get(j).name);
            }
        }
        // Visibility is set here, so the bound third picker must exist before any call.
        if (city3.size() < 1) {
            pickerViewCity3.setVisibility(View.GONE);
        } else {
            pickerViewCity3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dateListener = null;
        city1 = null;
    }

    class TimeShowOnUI implements ShowOnUi {

        @Override
        public String showOnUi(String timeNumber) {
            return timeNumber;
        }

    }
}
