/*
 * Holds the single divider TextView shown between reply sections, found once by id.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class ReplyHeadDivideVH extends RecyclerView.ViewHolder {
    public final TextView replyHeadDivide;

    public ReplyHeadDivideVH(View itemView) {
        super(itemView);

        replyHeadDivide=itemView.findViewById(R.id.replyHeadDivide);
    }
}
