/*
 * Holds the views of a personal page header. These are nickname, location, an ExpandableTextView
 * stored as mTvSiguration, counts for dynamics, diaries, comments, gallery, following and
 * followed, four RelativeLayout areas (album, diaries, comment, dynamic), and follow and
 * send-message buttons. Only the constructor exists: it resolves each view by id once. Filling
 * data and setting click handlers is left to the code using the holder.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.soltabex.iranshao.R;

public class PersonalHeadVH extends RecyclerView.ViewHolder {
    public final TextView mTvNickName;
    public final TextView mTvLocation;
    public final ExpandableTextView mTvSiguration;
    public final TextView mTvDynamicCount;
    public final TextView mTvDiaryCount;
    /**
     * mTvComment holds the comment count; its id is tv_comment_count.
     */
    public final TextView mTvComment;
    /**
     * mTvGarryCount maps to tv_gallary_count.
     */
    public final TextView mTvGarryCount;
    public final RelativeLayout mRlAlbumView;
    public final RelativeLayout mRlDiaryView;
    public final RelativeLayout mRlCommentView;
    public final RelativeLayout mRlDynamicView;
    public final TextView mTvFollowingCount;
    public final TextView mTvFollowedCount;
    public final Button mBtnFollow;
    public final Button mBtnSendMessage;

    public PersonalHeadVH(View itemView) {
        super(itemView);
        mTvNickName = (TextView) itemView.findViewById(R.id.tv_personal_nickname);
        mTvLocation = (TextView) itemView.findViewById(R.id.tv_personal_location);
        // Cast to ExpandableTextView, so the view at this id must be that type or construction
        // throws ClassCastException.
        mTvSiguration = (ExpandableTextView) itemView.findViewById(R.id.tv_personal_siguration);
        mTvDynamicCount = (TextView) itemView.findViewById(R.id.tv_dynamic_count);
        mTvDiaryCount = (TextView) itemView.findViewById(R.id.tv_diary_count);
        mTvComment = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mTvGarryCount = (TextView) itemView.findViewById(R.id.tv_gallary_count);
        mRlAlbumView = (RelativeLayout) itemView.findViewById(R.id.rl_album_view);
        mRlDiaryView = (RelativeLayout) itemView.findViewById(R.id.rl_diaries_view);
        // The lookup uses rl_commont_view exactly as spelled. The field resolves only if the
        // layout carries that same id.
        mRlCommentView = (RelativeLayout) itemView.findViewById(R.id.rl_commont_view);
        mRlDynamicView = (RelativeLayout) itemView.findViewById(R.id.rl_dynamic_view);
        mTvFollowingCount = (TextView) itemView.findViewById(R.id.tv_following_count);
        mTvFollowedCount = (TextView) itemView.findViewById(R.id.tv_followed_count);
        mBtnFollow = (Button) itemView.findViewById(R.id.btn_follow);
        mBtnSendMessage = (Button) itemView.findViewById(R.id.btn_send_message);
    }
}
