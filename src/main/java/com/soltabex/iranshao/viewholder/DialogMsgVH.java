package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

/**
 * One message of a chat: sender avatar, title line, body and time, and the view the long-press
 * menu is anchored to. It only looks up views; the caller binds them.
 */
public class DialogMsgVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView head;
    public final TextView name;
    public final TextView content;
    public final TextView time;
    public final View menu;

    public DialogMsgVH(View itemView) {
        super(itemView);
        head = (SimpleDraweeView) itemView.findViewById(R.id.head);
        name = (TextView) itemView.findViewById(R.id.name);
        content = (TextView) itemView.findViewById(R.id.content);
        time = (TextView) itemView.findViewById(R.id.time);
        menu = itemView.findViewById(R.id.menu);
    }
}
