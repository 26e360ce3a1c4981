package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.ListAdapter;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;
import com.soltabex.iranshao.events.DynamicEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * MakeOrCheckPlanA's "课程动态" page: the runs of the plan's followers, which the activity posts as
 * a DynamicEvent. ListAdapter opens a runner's page from the avatar or name.
 */
public class CourseDynamicFragment extends BaseRefreshF {
    @BindView(R.id.recyclerview) RecyclerView recyclerView;

    private final List<DynamicTrainInfoResponse.ExercisesBean> exercises = new ArrayList<>();
    private ListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The plan's answer is sticky; the next plan page must not show it.
        EventBus.getDefault().removeStickyEvent(DynamicEvent.class);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_dynamic_f, container, false);
        ButterKnife.bind(this, view);
        // ListAdapter casts its context to MakeOrCheckPlanA, the host of this page.
        adapter = new ListAdapter(exercises, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDynamicEvent(DynamicEvent event) {
        exercises.clear();
        if (event.getExercises() != null) {
            exercises.addAll(event.getExercises());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
