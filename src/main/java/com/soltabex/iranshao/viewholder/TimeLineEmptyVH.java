/*
 * Holds the views of a timeline row that contains a title, a nested RecyclerView, a root layout
 * and a search icon. All four are found once in the constructor, and this holder sets no content
 * or listeners itself.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class TimeLineEmptyVH extends RecyclerView.ViewHolder {


    public final TextView tvRecommondTitle;
    /**
     * The nested list gets neither a layout manager nor an adapter here; it shows nothing until
     * the owner sets both.
     */
    public final RecyclerView mRecyclerView;
    public final RelativeLayout rootView;
    public final ImageView ivSearch;

    public TimeLineEmptyVH(View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_recommonduser);
        tvRecommondTitle = (TextView) itemView.findViewById(R.id.tv_recommond_title);
        rootView = (RelativeLayout) itemView.findViewById(R.id.rl_rootview);
        ivSearch = (ImageView) itemView.findViewById(R.id.iv_search);
    }

}
