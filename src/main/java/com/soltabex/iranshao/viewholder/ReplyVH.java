/*
 * Holds a reply row's Fresco SimpleDraweeView and three TextViews, each resolved once by id. The
 * adapter sets the image URI and the text values on each bind.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class ReplyVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView replyHead;
    public final TextView replyName;
    public final TextView replyBody;
    public final TextView replyTime;

    public ReplyVH(View itemView) {
        super(itemView);

        replyHead = itemView.findViewById(R.id.replyHead);
        replyName = itemView.findViewById(R.id.replyName);
        replyBody =itemView.findViewById(R.id.replyBody);
        replyTime = itemView.findViewById(R.id.replyTime);
    }
}
