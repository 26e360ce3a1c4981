/*
 * Caches the views of a row: a TipView, an ImageView found by reg_all, the root RelativeLayout and
 * a divider, all looked up once in the constructor.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.TipView;

public class TodayRecommondVH extends RecyclerView.ViewHolder {

    public final TipView mTipView;
    /**
     * The divider is kept as a plain View because only its visibility or layout is ever changed,
     * so no cast is needed.
     */
    public final View divede;

    public final ImageView mRegAll;
    public final RelativeLayout rlRootView;


    public TodayRecommondVH(View itemView) {
        super(itemView);
        mTipView = (TipView) itemView.findViewById(R.id.tip_view);
        mRegAll = (ImageView) itemView.findViewById(R.id.reg_all);
        rlRootView = (RelativeLayout) itemView.findViewById(R.id.rl_rootview);
        divede = itemView.findViewById(R.id.divide);

    }
}
