/*
 * Caches the views of one feed-detail user row. These are a picture, avatar, name, time, location,
 * body, and the like and share areas. Next come a completion block with content, feeling text and
 * feeling image, and a block of four data fields: distance, time, pace and calories. Last are a
 * deleteMine control with its divider and a reply header. All twenty-three views are found by id
 * once in the constructor and exposed as public final fields. Callers fill them and show or hide
 * each block. The holder keeps no other state.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class FeedDetailUserVH extends RecyclerView.ViewHolder {

    public final ImageView picture;
    public final ImageView recyclerAvatur;
    public final ImageView recyclerviewZan;
    public final TextView recyclerviewName;
    public final TextView recyclerviewTime;
    public final TextView recyclerviewLocation;

    public final TextView recyclerviewBody;
    public final TextView recyclerviewLikescount;
    public final LinearLayout llShare;
    public final LinearLayout llZan;
    /**
     * A plain View for the completion block, so only View methods such as visibility are available
     * on it without a cast.
     */
    public final View completeLayout;
    public final TextView completeContent;
    public final TextView completeFeeling;
    public final ImageView completeFeelingPicture;
    /**
     * Parent of the four cdata fields below, so hiding it hides all of them at once.
     */
    public final View completeDataLayout;
    public final TextView cdataDistance;
    public final TextView cdataTime;
    public final TextView cdataPace;
    public final TextView cdataCal;
    /**
     * Held as its own field so the divider can be shown or hidden apart from deleteMine.
     */
    public final View deteleMineDivide;
    public final LinearLayout deleteMine;
    public final View headReplyLayout;
    public final TextView headReplyCount;

    /**
     * Each lookup is cast to its field's type. A layout view of another type throws
     * ClassCastException here, while a missing id leaves the field null.
     */
    public FeedDetailUserVH(View itemView) {
        super(itemView);
        picture = (ImageView) itemView.findViewById(R.id.dynamic_recyclerview_picture);
        recyclerAvatur = (ImageView) itemView.findViewById(R.id.dynamic_recyclerview_avatar);
        recyclerviewZan = (ImageView) itemView.findViewById(R.id.dynamic_recyclerview_zan);
        recyclerviewName = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_name);
        recyclerviewTime = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_time);
        recyclerviewLocation = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_location);
        recyclerviewBody = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_body);
        recyclerviewLikescount = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_likescount);
        llShare = (LinearLayout) itemView.findViewById(R.id.ll_dynamic_recyclerview_share);
        llZan = (LinearLayout) itemView.findViewById(R.id.ll_dynamic_recyclerview_zan);
        completeLayout = itemView.findViewById(R.id.rl_complete_text);
        completeContent = (TextView) itemView.findViewById(R.id.my_dynamic_complete_content);
        completeFeeling = (TextView) itemView.findViewById(R.id.my_dynamic_complete_feeling_text);
        completeFeelingPicture = (ImageView) itemView.findViewById(R.id.my_dynamic_complete_feeling);
        completeDataLayout = itemView.findViewById(R.id.ll_complete_info);
        cdataDistance = (TextView) itemView.findViewById(R.id.my_dynamic_complete_distance);
        cdataTime = (TextView) itemView.findViewById(R.id.my_dynamic_complete_duration);
        cdataPace = (TextView) itemView.findViewById(R.id.my_dynamic_complete_pace);
        cdataCal = (TextView) itemView.findViewById(R.id.my_dynamic_complete_calories);
        deteleMineDivide = itemView.findViewById(R.id.deleteMineDivide);
        deleteMine = (LinearLayout) itemView.findViewById(R.id.lldeleteMine);
        // These ids are the same as in FeedDetailRaceVH, so code working on the reply header finds
        // it under the same ids in both row kinds.
        headReplyLayout = itemView.findViewById(R.id.head_reply);
        headReplyCount = (TextView) itemView.findViewById(R.id.head_reply_count);
    }
}
