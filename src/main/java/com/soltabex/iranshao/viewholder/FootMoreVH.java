/*
 * Wraps a footer row and exposes its RelativeLayout with id rl_foot_more, found once so outside
 * code can show, hide or style it.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltabex.iranshao.R;

public class FootMoreVH extends RecyclerView.ViewHolder {

    public final RelativeLayout mRlFooter;

    public FootMoreVH(View itemView) {
        super(itemView);
        mRlFooter = (RelativeLayout) itemView.findViewById(R.id.rl_foot_more);
    }

}
