/*
 * Caches the views of one status row. First come the poster's icon, name, act text, time, location
 * and body. Then there is an exercise block with completion text, feeling text and image, and four
 * stats. A payload block has an icon, title and description, and a finished-train-plan block has a
 * name, times, distance and duration. Last come a photo and the like, reply, share and delete
 * controls with their dividers. The constructor finds all thirty-three views by id once, grouped
 * by block, and exposes them as public final fields. Binding, the visibility of each block and
 * click handling are left to outside code.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class FollowingPersonStatusVH extends RecyclerView.ViewHolder {

    public final SimpleDraweeView mUserIcom;
    public final TextView mTvUserNickName;
    public final TextView mTvUserAct;
    public final TextView mTvStatusPostTime;
    public final TextView mTvStatusLocation;
    public final TextView mTvStatusBody;
    /**
     * Parent of the exercise fields below, so one visibility call shows or hides that whole block.
     */
    public final RelativeLayout mRlExerciseData;
    public final TextView mTvExerciseCompleteContent;
    public final TextView mTvExerciseCompleteFeeling;
    public final ImageView mIvExerciseCompleteFeeling;
    public final TextView mTvExerciseCompleteDistance;
    public final TextView mTvExerciseCompleteDuration;
    public final TextView mTvExerciseCompletePace;
    public final TextView mTvExerciseCompleteCalories;
    public final SimpleDraweeView mStatusPhoto;
    /**
     * Parent of the payload icon, title and description, which lets callers switch that block as a
     * unit.
     */
    public final RelativeLayout mRlPayloadInfo;
    public final SimpleDraweeView mPayLoadIcon;
    public final TextView mTvPayLoadTitle;
    public final TextView mTvPayLoadDesc;
    /**
     * Parent of the four train-plan fields below, grouped the same way as the exercise and payload
     * blocks.
     */
    public final RelativeLayout mRlFinsihTrainPlan;
    public final TextView mTvFinshTrainPlanName;
    public final TextView mTvFinshTrainPlanTimes;
    public final TextView mTvFinshTrainPlanDistance;
    public final TextView mTvFinshTrainPlanDuration;

    /**
     * Found by id iv_status_vote_up_down. It is held apart from mLlVoteUpDown so the icon can be
     * changed without touching the area around it.
     */
    public final ImageView mIvLike;
    public final TextView mTvLikeCount;
    public final TextView mTvReplyCount;
    public final LinearLayout mLlVoteUpDown;
    public final LinearLayout mHeadReply;
    public final LinearLayout mLlShare;
    /**
     * A plain View divider found by id deleteMineDivide, the same id FeedDetailUserVH uses for its
     * divider.
     */
    public final View mLlDeleteDivide;
    public final LinearLayout mLlDelete;
    /**
     * Another plain View divider, found by id shareDivide. It is typed as View because only its
     * visibility or other View methods are needed.
     */
    public final View mShareDivide;

    public FollowingPersonStatusVH(View itemView) {
        super(itemView);
        mUserIcom = (SimpleDraweeView) itemView.findViewById(R.id.iv_status_user_icon);
        // The photo is looked up here though its field is declared later. Order does not matter,
        // because each findViewById is an independent search of the row.
        mStatusPhoto = (SimpleDraweeView) itemView.findViewById(R.id.iv_status_photos);
        mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_status_user_nickname);
        mTvUserAct = (TextView) itemView.findViewById(R.id.tv_status_user_act);
        mTvStatusPostTime = (TextView) itemView.findViewById(R.id.tv_status_post_time);
        mTvStatusLocation = (TextView) itemView.findViewById(R.id.tv_status_location);
        mTvStatusBody = (TextView) itemView.findViewById(R.id.tv_status_body);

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

        mLlVoteUpDown = (LinearLayout) itemView.findViewById(R.id.ll_status_vote_up_down);
        mIvLike = (ImageView) itemView.findViewById(R.id.iv_status_vote_up_down);
        mHeadReply = (LinearLayout) itemView.findViewById(R.id.ll_head_reply);
        mLlShare = (LinearLayout) itemView.findViewById(R.id.ll_status_share);
        // lldeleteMine and deleteMineDivide match the ids in FeedDetailUserVH, so any layout used
        // here must define them for these fields to be non-null.
        mLlDelete = (LinearLayout) itemView.findViewById(R.id.lldeleteMine);
        mTvLikeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
        // The count comes from head_reply_count, as in the feed-detail holders, but its container
        // above is looked up as ll_head_reply, not head_reply.
        mTvReplyCount = (TextView) itemView.findViewById(R.id.head_reply_count);
        mLlDeleteDivide = itemView.findViewById(R.id.deleteMineDivide);
        mShareDivide = itemView.findViewById(R.id.shareDivide);
    }
}
