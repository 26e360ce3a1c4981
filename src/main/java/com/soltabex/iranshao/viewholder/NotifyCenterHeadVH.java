/*
 * Looks up the six text views of the notification center header: like, notice and reply, each with
 * a count view beside it. It exposes them as public final fields. There is no bind method, so
 * setting text and handling taps is left to the code that holds this ViewHolder.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class NotifyCenterHeadVH extends RecyclerView.ViewHolder {
    public final TextView likeCount;
    public final TextView noticeCount;
    public final TextView replyCount;
    public final TextView like;
    public final TextView notice;
    public final TextView reply;

    public NotifyCenterHeadVH(View itemView) {
        super(itemView);
        likeCount = (TextView) itemView.findViewById(R.id.like_count);
        noticeCount = (TextView) itemView.findViewById(R.id.notice_count);
        replyCount = (TextView) itemView.findViewById(R.id.reply_count);
        like = (TextView) itemView.findViewById(R.id.like);
        notice = (TextView) itemView.findViewById(R.id.notice);
        reply = (TextView) itemView.findViewById(R.id.reply);
    }
}
