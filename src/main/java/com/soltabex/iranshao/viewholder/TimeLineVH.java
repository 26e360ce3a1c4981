/*
 * Caches every view of a timeline status row: the author avatar, nickname, action, post time,
 * location, body and photo, plus three blocks for workout data, an attached payload card and a
 * finished training plan. All lookups happen once in the constructor, so binding code only fills
 * in content and shows or hides the three RelativeLayout blocks. No field is ever reassigned, but
 * findViewById returns null for an id the inflated layout lacks, so a field may hold null.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class TimeLineVH extends RecyclerView.ViewHolder {

    /**
     * The avatar and status photo are SimpleDraweeViews, so their images load through Fresco
     * rather than being set as plain bitmaps.
     */
    public final SimpleDraweeView mUserIcom;
    public final SimpleDraweeView mStatusPhoto;

    public final TextView mTvUserNickName;

    public final TextView mTvUserAct;

    public final TextView mTvStatusPostTime;

    public final TextView mTvStatusLocation;

    public final TextView mTvStatusBody;

    //训练数据部分

    public final RelativeLayout mRlExerciseData;

    public final TextView mTvExerciseCompleteContent;
    public final TextView mTvExerciseCompleteFeeling;
    /**
     * The feeling is shown both as text and as an icon, and the two views are bound separately.
     */
    public final ImageView mIvExerciseCompleteFeeling;
    public final TextView mTvExerciseCompleteDistance;
    public final TextView mTvExerciseCompleteDuration;
    public final TextView mTvExerciseCompletePace;
    public final TextView mTvExerciseCompleteCalories;
    //训练信息--payload部分

    public final RelativeLayout mRlPayloadInfo;
    /**
     * The payload card has its own Fresco image, apart from the status photo.
     */
    public final SimpleDraweeView mPayLoadIcon;
    public final TextView mTvPayLoadTitle;
    public final TextView mTvPayLoadDesc;
    //完成的训练计划

    public final RelativeLayout mRlFinsihTrainPlan;

    public final TextView mTvFinshTrainPlanName;
    public final TextView mTvFinshTrainPlanTimes;
    public final TextView mTvFinshTrainPlanDistance;
    public final TextView mTvFinshTrainPlanDuration;


    /**
     * Each cast assumes its id names a view of that type; a mismatch throws ClassCastException
     * when the holder is created rather than when it is bound.
     */
    public TimeLineVH(View itemView) {
        super(itemView);
        mUserIcom = (SimpleDraweeView) itemView.findViewById(R.id.iv_status_user_icon);
        mStatusPhoto = (SimpleDraweeView) itemView.findViewById(R.id.iv_status_photos);
        mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_status_user_nickname);
        mTvUserAct = (TextView) itemView.findViewById(R.id.tv_status_user_act);
        mTvStatusPostTime = (TextView) itemView.findViewById(R.id.tv_status_post_time);
        mTvStatusLocation = (TextView) itemView.findViewById(R.id.tv_status_location);
        mTvStatusBody = (TextView) itemView.findViewById(R.id.tv_status_body);

        // Each block's layout is looked up next to its child views, so a bind can toggle the whole
        // block through one field.
        mRlExerciseData = (RelativeLayout) itemView.findViewById(R.id.rl_exercise_data);
        mTvExerciseCompleteContent = (TextView) itemView.findViewById(R.id.tv_exercise_complete_content);
        mTvExerciseCompleteFeeling = (TextView) itemView.findViewById(R.id.tv_exercise_complete_feeling);
        mIvExerciseCompleteFeeling = (ImageView) itemView.findViewById(R.id.iv_exercise_complete_feeling);
        mTvExerciseCompleteDistance = (TextView) itemView.findViewById(R.id.tv_exercise_complete_distance);
        mTvExerciseCompleteDuration = (TextView) itemView.findViewById(R.id.tv_exercise_complete_duration);
        mTvExerciseCompletePace = (TextView) itemView.findViewById(R.id.tv_exercise_complete_pace);
        mTvExerciseCompleteCalories = (TextView) itemView.findViewById(R.id.tv_exercise_complete_calories);

        mRlPayloadInfo = (RelativeLayout) itemView.findViewById(R.id.rl_payload_info);
        mPayLoadIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_payload_icon);
        mTvPayLoadTitle = (TextView) itemView.findViewById(R.id.tv_payload_title);
        mTvPayLoadDesc = (TextView) itemView.findViewById(R.id.tv_payload_desc);

        mRlFinsihTrainPlan = (RelativeLayout) itemView.findViewById(R.id.rl_finish_train_data);
        mTvFinshTrainPlanName = (TextView) itemView.findViewById(R.id.tv_finish_train_plan_name);
        mTvFinshTrainPlanTimes = (TextView) itemView.findViewById(R.id.tv_finish_train_plan_times);
        mTvFinshTrainPlanDistance = (TextView) itemView.findViewById(R.id.tv_finish_train_distance);
        mTvFinshTrainPlanDuration = (TextView) itemView.findViewById(R.id.tv_finish_train_plan_duration);
    }

}
