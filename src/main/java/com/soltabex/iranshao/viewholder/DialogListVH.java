/*
 * Caches the five views of one dialog row: head image, name, time, content and unread count. They
 * are looked up once when the holder is built. All their values and visibility are set by outside
 * code on each bind.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class DialogListVH extends RecyclerView.ViewHolder {

    public final SimpleDraweeView dialogHead;
    public final TextView dialogName;
    public final TextView dialogTime;
    public final TextView dialogContent;
    public final TextView dialogUnreadCount;

    public DialogListVH(View itemView) {
        super(itemView);
        dialogHead = (SimpleDraweeView) itemView.findViewById(R.id.dialogHead);
        dialogName = (TextView) itemView.findViewById(R.id.dialogName);
        dialogTime = (TextView) itemView.findViewById(R.id.dialogTime);
        dialogContent = (TextView) itemView.findViewById(R.id.dialogContent);
        // The field is dialogUnreadCount, while its layout id is unreadCount.
        dialogUnreadCount = (TextView) itemView.findViewById(R.id.unreadCount);
    }

}
