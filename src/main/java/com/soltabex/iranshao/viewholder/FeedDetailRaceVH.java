/*
 * Caches the views of one feed-detail race row: avatar, name, like count, body, time, the like and
 * share areas, and a reply header with its count. Each view is found by id once in the
 * constructor. The holder keeps no state of its own and leaves binding and click handling to
 * callers.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class FeedDetailRaceVH extends RecyclerView.ViewHolder {

    /**
     * A plain ImageView rather than a drawee view, so the caller must put the image into it
     * itself.
     */
    public final ImageView recyclerviewAvatar;
    public final TextView recyclerviewName;
    public final TextView recyclerviewLikescount;

    public final TextView recyclerviewBody;
    public final LinearLayout llShare;
    public final ImageView recyclerViewZan;
    public final TextView recyclerviewTime;
    public final LinearLayout llZan;
    /**
     * Typed as View, so callers can show or hide the whole reply header without knowing its layout
     * class.
     */
    public final View headReplyLayout;
    public final TextView headReplyCount;


    public FeedDetailRaceVH(View itemView) {
        super(itemView);
        recyclerviewAvatar = (ImageView) itemView.findViewById(R.id.communication_recyclerview_avatar);
        recyclerviewName = (TextView) itemView.findViewById(R.id.communication_recyclerview_name);
        recyclerviewLikescount = (TextView) itemView.findViewById(R.id.communication_recyclerview_likescount);
        recyclerviewBody = (TextView) itemView.findViewById(R.id.communication_recyclerview_body);
        llShare = (LinearLayout) itemView.findViewById(R.id.ll_communication_recyclerview_share);
        recyclerViewZan = (ImageView) itemView.findViewById(R.id.communication_recyclerview_zan);
        recyclerviewTime = (TextView) itemView.findViewById(R.id.communication_recyclerview_time);
        llZan = (LinearLayout) itemView.findViewById(R.id.ll_communication_recyclerview_zan);
        // FeedDetailUserVH also looks up head_reply and head_reply_count. Each row layout needs
        // both ids, or these fields are null.
        headReplyLayout = itemView.findViewById(R.id.head_reply);
        headReplyCount = (TextView) itemView.findViewById(R.id.head_reply_count);
    }
}
