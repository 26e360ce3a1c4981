/*
 * Row holder that caches two Fresco image views and four text views from its item view, for an
 * adapter to fill when it binds a row.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class LikeListItemVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView likePicture;
    public final SimpleDraweeView head;
    public final TextView name;
    public final TextView time;
    public final TextView likeContent;
    public final TextView likeAction;

    public LikeListItemVH(View itemView) {
        super(itemView);
        // Each field's type must match its view's type in the layout, or the cast throws during
        // construction.
        likePicture = (SimpleDraweeView) itemView.findViewById(R.id.likePicture);
        head = (SimpleDraweeView) itemView.findViewById(R.id.head);
        name = (TextView) itemView.findViewById(R.id.name);
        time = (TextView) itemView.findViewById(R.id.time);
        likeContent = (TextView) itemView.findViewById(R.id.likeContent);
        likeAction = (TextView) itemView.findViewById(R.id.likeAction);
    }
}
