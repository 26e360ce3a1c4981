/*
 * Shows a dialog with the details of one training day's run: a title built from a distance, a
 * free-text content line, and up to four rows of split name, distance, pace and heart rate.
 * Callers create it with newInstance, which packs the JSON split list, the title and the content
 * into arguments. onViewCreated reads them back after the views are bound. The exit button
 * dismisses the dialog, and the more button routes to another screen.
 */
package com.soltabex.iranshao.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.TrainSplit;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.TypeFaceUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainDayRunDetailDialogFragment extends DialogFragment {
    /**
     * These argument keys are shared by newInstance and onViewCreated. INTENT_KEY_DATA holds a
     * JSON array of TrainSplit.
     */
    public static final String INTENT_KEY_DATA  = "article";
    public static final String INTENT_KEY_TITLE = "title";
    public static final String INTENT_KEY_CONTENT = "content";
    @BindViews({R.id.rundetailname1, R.id.rundetailname2, R.id.rundetailname3, R.id.rundetailname4})
    List<TextView> names;
    @BindViews({R.id.rundetaildistance1, R.id.rundetaildistance2, R.id.rundetaildistance3, R.id.rundetaildistance4})
    List<TextView> diatances;
    @BindViews({R.id.rundetailpace1, R.id.rundetailpace2, R.id.rundetailpace3, R.id.rundetailpace4})
    List<TextView> paces;
    @BindViews({R.id.rundetailrange1, R.id.rundetailrange2, R.id.rundetailrange3, R.id.rundetailrange4})
    List<TextView> ranges;
    @BindView(R.id.title)                                     TextView           title;
    @BindView(R.id.runDetailContent)                            TextView runDetailContent;

    private List<TrainSplit> lists;

    @OnClick(R.id.exit)
    void exit() {
        dismiss();
    }

    @OnClick(R.id.more)
    void more() {
        Router.toEmptyA(getActivity(), 0x106);
    }

    public static TrainDayRunDetailDialogFragment newInstance(String data, String title, String content) {
        Bundle data2 = new Bundle();
        data2.putString(INTENT_KEY_DATA, data);
        data2.putString(INTENT_KEY_TITLE, title);
        data2.putString(INTENT_KEY_CONTENT, content);
        TrainDayRunDetailDialogFragment finishSucessDialog = new TrainDayRunDetailDialogFragment();
        finishSucessDialog.setArguments(data2);
        return finishSucessDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog's content is set, so it comes before the view is
        // inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.traindayrundetaildialogfragment, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeTypeFace();
        runDetailContent.setText(getArguments().getString(INTENT_KEY_CONTENT));

        // The title argument is a number, and only its whole part is shown with the kilometre
        // suffix, e.g. "12.7" becomes "12公里". A null or non-numeric title fails parsing and leaves
        // the preset text.
        String titleDouble = getArguments().getString(INTENT_KEY_TITLE);
        String titleUpdate = "titleDouble->"+titleDouble;
        try {
            double km = Double.parseDouble(titleDouble);
            int wholeKm = (int)km;
            titleUpdate = wholeKm+"公里";
        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(titleUpdate);
        // A null or missing argument makes Gson return null, so lists stays null and no rows are
        // filled.
        lists =
                new Gson().fromJson(getArguments().getString(INTENT_KEY_DATA), new TypeToken<ArrayList<TrainSplit>>() {
                }.getType());
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                TrainSplit split = lists.get(i);
                names.get(i).setText(split.name);
                diatances.get(i).setText(split.content);
                // Pace and heart rate pass through fixContent so that missing values show a
                // placeholder, while name and distance are shown as given.
                paces.get(i).setText(fixContent(split.pace));
                ranges.get(i).setText(fixContent(split.heart_rate));
            }
        }

    }

    private String fixContent(String str) {
        // A null or empty value and the literal text "null" both map to "/", e.g. a pace of "null"
        // shows as "/".
        if ("null".equals(str)) return "/";
        if (TextUtils.isEmpty(str)) return "/";
        return str;
    }

    private void changeTypeFace() {
        // Only the distance, pace and heart-rate lists get the changed typeface, so the names keep
        // the layout's font.
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(diatances, paces, ranges);
    }
}
