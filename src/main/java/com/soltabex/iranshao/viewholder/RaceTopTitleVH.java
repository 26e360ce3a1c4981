/*
 * Holds a title row's TextView and its root LinearLayout, each found once by id. The caller sets
 * text, click handling or visibility through these public fields.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class RaceTopTitleVH extends RecyclerView.ViewHolder {
    public final TextView lookTopList;
    public final LinearLayout llRoot;

    public RaceTopTitleVH(View itemView) {
        super(itemView);
        lookTopList = itemView.findViewById(R.id.lookTopList);
        llRoot = itemView.findViewById(R.id.ll_rootview);
    }
}
