/*
 * Shows a paged dialog with one page per medal, built from a JSON array passed in as a string
 * argument. newInstance stores the JSON. onViewCreated parses it into items, makes the cancel
 * button dismiss the dialog, and after an 800 ms delay attaches a pager adapter that creates a
 * MedalF for each item, along with a page indicator.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.Medal;
import com.soltabex.iranshao.utils.ViewUtils;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MedalDialogFragment extends DialogFragment {

    /**
     * Only a Bundle key; its text has no link to the medal content.
     */
    private static final String DATA = "article";

    /**
     * Filled by initMedals; the adapter reads its size and its entries by position.
     */
    private List<Medal> items = new ArrayList<Medal>();
    private Button cancel;
    private MyFragmentPageAdapter adapter;

    public static MedalDialogFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA, data);
        MedalDialogFragment medalDialogFragment = new MedalDialogFragment();
        medalDialogFragment.setArguments(bundle);
        return medalDialogFragment;
    }

    private void initMedals() {
        Gson gson = new Gson();
        String medals = getArguments().getString(DATA);
        // The array is parsed through a TypeToken so Gson builds Medal objects, and addAll appends
        // to items rather than replacing them.
        items.addAll(gson.fromJson(medals, new TypeToken<ArrayList<Medal>>() {
        }.getType()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Removes the dialog title bar; this is done before the content view is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.medal_dialogfragment, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMedals();
        cancel = (Button) view.findViewById(R.id.cancal);
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        // The pager, adapter and indicator are set up only 800 ms after view creation, and the
        // indicator becomes visible at that point.
        ViewUtils.runonUIDelay(getActivity(), () -> {
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.medalViewPager);
            // The child fragment manager keeps the medal pages owned by this dialog rather than by
            // the activity.
            adapter = new MyFragmentPageAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);

            PageIndicatorView pageIndicatorView = (PageIndicatorView) view.findViewById(R.id.pageIndicatorView);
            pageIndicatorView.setViewPager(viewPager);
            pageIndicatorView.setVisibility(View.VISIBLE);
        }, 800);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class MyFragmentPageAdapter extends FragmentPagerAdapter {

        public MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page gets a new MedalF built from that medal's name and icon_url.
         */
        @Override
        public Fragment getItem(int position) {
            Medal medal = items.get(position);
            return MedalF.newInstance(medal.name, medal.icon_url);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
