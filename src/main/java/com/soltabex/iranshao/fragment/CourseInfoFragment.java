package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.events.CourseInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MakeOrCheckPlanA's "课程说明" page: the plan description that the activity posts as a
 * CourseInfoEvent once the plan has loaded.
 */
public class CourseInfoFragment extends BaseRefreshF {
    @BindView(R.id.course_info) TextView courseInfo;

    /**
     * Kept when the event comes before the view exists, and shown once it does.
     */
    private String description;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The plan's answer is sticky; the next plan page must not show it.
        EventBus.getDefault().removeStickyEvent(CourseInfoEvent.class);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_info_f, container, false);
        ButterKnife.bind(this, view);
        courseInfo.setText(description);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCourseInfoEvent(CourseInfoEvent event) {
        description = event.getDesCription();
        if (courseInfo != null) {
            courseInfo.setText(description);
        }
    }
}
