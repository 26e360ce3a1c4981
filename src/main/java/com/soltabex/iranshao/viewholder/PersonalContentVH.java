/*
 * Holds the views of the content section of a personal page. These are a ViewPager with a dot row,
 * race figures (total distance, two race counts, total duration), exercise figures (times,
 * distance, duration), the plan name and its finish times. The constructor resolves every view by
 * id once and exposes it as a public final field. Nothing is bound here, so the text, visibility
 * and paging are set by whatever code uses the holder.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class PersonalContentVH extends RecyclerView.ViewHolder {
    public final ViewPager mViewpager;
    /**
     * Dot row that goes with mViewpager. This class adds nothing to it.
     */
    public final LinearLayout mLlDot;
    public final TextView mTvTotalDistance;
    public final TextView mMTvDoneRacesCount;
    public final TextView mMTvDoRacesCount;
    public final TextView mMTvToatalDuration;
    public final TextView mTvExerciseTimes;
    public final TextView mTvExerciseDistance;
    public final TextView mTvExerciseDuration;
    public final TextView mTvExercisePlanName;
    public final TextView mTvExercisePFinishTimes;
    public final LinearLayout mLlJoinigPlan;
    public final RelativeLayout mRlStatusTitle;
    /**
     * A separate view from mTvTotalDistance, looked up by tv_race_total_distance_km.
     */
    public final TextView mTvTotalDistancekm;
    public final RelativeLayout mParticipatedRace;
    public final RelativeLayout mPrepareJoinigRace;
    /**
     * Looked up by tv_exercise_distance_km, apart from mTvExerciseDistance.
     */
    public final TextView mTvExerciseDistancekm;
    /**
     * Kept as plain View and looked up without a cast, so the layout may use any View type for
     * these two ids.
     */
    public final View mViewPointOne;
    public final View mViewPointTwo;


    public PersonalContentVH(View itemView) {
        super(itemView);
        // Each cast runs once here. If the view at an id has another type, the constructor throws
        // ClassCastException, and findViewById returns null for an id the layout lacks.
        mViewpager = (ViewPager) itemView.findViewById(R.id.vp_result);
        mLlDot = (LinearLayout) itemView.findViewById(R.id.ll_dot);
        mTvTotalDistance = (TextView) itemView.findViewById(R.id.tv_total_distance);
        mMTvDoneRacesCount = (TextView) itemView.findViewById(R.id.tv_done_races_count);
        mMTvDoRacesCount = (TextView) itemView.findViewById(R.id.tv_do_races_count);
        mMTvToatalDuration = (TextView) itemView.findViewById(R.id.tv_total_duration);
        mTvExerciseTimes = (TextView) itemView.findViewById(R.id.tv_exercise_times);
        mTvExerciseDistance = (TextView) itemView.findViewById(R.id.tv_exercise_distance);
        mTvExerciseDuration = (TextView) itemView.findViewById(R.id.tv_exercise_duration);
        mTvExercisePlanName = (TextView) itemView.findViewById(R.id.tv_exercise_plan_name);
        mTvExercisePFinishTimes = (TextView) itemView.findViewById(R.id.tv_exercise_finish_times);
        mLlJoinigPlan = (LinearLayout) itemView.findViewById(R.id.ll_joining_plan);
        mRlStatusTitle = (RelativeLayout) itemView.findViewById(R.id.rl_status_title);
        mTvTotalDistancekm = (TextView) itemView.findViewById(R.id.tv_race_total_distance_km);
        mParticipatedRace = (RelativeLayout) itemView.findViewById(R.id.rl_participated_race);
        mPrepareJoinigRace = (RelativeLayout) itemView.findViewById(R.id.rl_prepare_joining_race);
        mTvExerciseDistancekm = (TextView) itemView.findViewById(R.id.tv_exercise_distance_km);
        mViewPointOne = itemView.findViewById(R.id.view_point_one);
        mViewPointTwo = itemView.findViewById(R.id.view_point_two);
    }
}
