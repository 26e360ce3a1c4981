package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

/**
 * Row of a reply notification, the reply sibling of LikeListItemVH: the replier's avatar, name and
 * time, the reply text, and the replied post's picture and text in the feedSource box.
 */
public class ReplyListItemVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView head;
    public final TextView name;
    public final TextView time;
    public final TextView reply;
    public final SimpleDraweeView likePicture;
    public final TextView likeContent;
    public final View feedSource;

    public ReplyListItemVH(View itemView) {
        super(itemView);
        head = (SimpleDraweeView) itemView.findViewById(R.id.head);
        name = (TextView) itemView.findViewById(R.id.name);
        time = (TextView) itemView.findViewById(R.id.time);
        reply = (TextView) itemView.findViewById(R.id.reply);
        likePicture = (SimpleDraweeView) itemView.findViewById(R.id.likePicture);
        likeContent = (TextView) itemView.findViewById(R.id.likeContent);
        feedSource = itemView.findViewById(R.id.feedSource);
    }
}
