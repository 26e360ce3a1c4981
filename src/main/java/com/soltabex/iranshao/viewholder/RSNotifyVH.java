/*
 * Holds the views of one notification row: icon, title, time, content, an unread marker, a more
 * label, a divider and a RelativeLayout kept as playout. Each view is resolved by id in the
 * constructor. There is no bind method, so callers fill these views and show or hide them.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class RSNotifyVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView icon;
    public final TextView title;
    public final TextView time;
    public final TextView content;
    public final TextView unread;
    public final RelativeLayout playout;
    /**
     * The fully qualified android.view.View is the same type as the imported View. The divider is
     * looked up without a cast, so any view type works at item_divide.
     */
    public final android.view.View divide;
    public final TextView more;

    public RSNotifyVH(View itemView) {
        super(itemView);
        icon = (SimpleDraweeView) itemView.findViewById(R.id.item_image);
        title = (TextView) itemView.findViewById(R.id.item_title);
        time = (TextView) itemView.findViewById(R.id.item_time);
        content = (TextView) itemView.findViewById(R.id.item_content);
        unread = (TextView) itemView.findViewById(R.id.item_unread);
        playout = (RelativeLayout) itemView.findViewById(R.id.playout);
        divide = itemView.findViewById(R.id.item_divide);
        more = (TextView) itemView.findViewById(R.id.item_more);
    }
}
