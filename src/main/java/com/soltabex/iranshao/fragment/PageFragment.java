/*
 * Shows one week of a training plan in a recycler view. onCreate reads the page, week id and train
 * id from the arguments. Once the host activity exists, the fragment borrows its
 * SeeTrainingPlanPresenter and subscribes to getdata with the train and week ids. A successful
 * result fills the list, and a missing-network error offers a retry that subscribes again. Page
 * start and end are reported to analytics on resume and pause.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.adapter.WeekTrainRecyclerAdapter;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.mvp.presenters.SeeTrainingPlanPresenter;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.umeng.analytics.MobclickAgent;

public class PageFragment extends BaseRefreshF {


    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_WEEKID = "ARG_WEEKID";
    public static final String ARG_TRAINID = "ARG_TRAINID";

    private int mPage;
    private String mWeekId;

    private int mTrainId;
    private RecyclerView mRecyclerView;

    private SeeTrainingPlanPresenter presenter;
    private View view;

    /**
     * The values travel in the arguments so that a recreated fragment gets the same ids back in
     * onCreate.
     */
    public static PageFragment newInstance(int page, String weekId,int trainId) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_WEEKID, weekId);
        args.putInt(ARG_TRAINID, trainId);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
        mWeekId = getArguments().getString(ARG_WEEKID);
        mTrainId = getArguments().getInt(ARG_TRAINID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_page, container, false);
        initView();
        return view;
    }

    private void initView() {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same page name, so each
        // visible stretch is reported as one page view.
        MobclickAgent.onPageStart("PageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PageFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a SeeTrainingPlanA. Its presenter is shared with the activity rather
        // than created by this fragment.
        SeeTrainingPlanA activity = (SeeTrainingPlanA) getActivity();
        presenter = activity.getPresenter();
        // Results go to showWeekTrainInfo. Errors go to showErr.
        presenter.getdata(mTrainId,mWeekId)
                .subscribe(o -> showWeekTrainInfo(o),throwable -> showErr(throwable));
    }

    final void showErr(Throwable throwable){
        throwable.printStackTrace();
        String msg = ExceptionsHelper.getInstance().throwableType(throwable);
        if(ExceptionsHelper.NET_NULL.equals(msg)){
            // Retry resubscribes with the same ids and the same handlers, so a repeated network
            // failure shows the retry view again.
            errorNetNull(()->{
                presenter.getdata(mTrainId,mWeekId)
                        .subscribe(o -> showWeekTrainInfo(o),e -> showErr(e));
            });

        }
    }

    /**
     * Each successful result builds a new layout manager and a new adapter around the response,
     * replacing whatever was shown before.
     */
    final void showWeekTrainInfo(WeekDetailTrainInfoResponse weekDetailTrainInfoResponse){ // update Recycler view

        errorViewHide();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        WeekTrainRecyclerAdapter adapter = new WeekTrainRecyclerAdapter(weekDetailTrainInfoResponse);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
