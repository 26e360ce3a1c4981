package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

/**
 * Notification row of a new follower: avatar, nickname, time and unread mark, with the ids of
 * RSNotifyVH. It only looks up views; the caller binds them.
 */
public class RSNotifyFollowVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView icon;
    public final TextView title;
    public final TextView time;
    public final TextView unread;

    public RSNotifyFollowVH(View itemView) {
        super(itemView);
        icon = (SimpleDraweeView) itemView.findViewById(R.id.item_image);
        title = (TextView) itemView.findViewById(R.id.item_title);
        time = (TextView) itemView.findViewById(R.id.item_time);
        unread = (TextView) itemView.findViewById(R.id.item_unread);
    }
}
