/*
 * Holds the row's RelativeLayout with id rl_foot, looked up once in the constructor so callers can
 * use it directly.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltabex.iranshao.R;

public class FootVH extends RecyclerView.ViewHolder {
    public final RelativeLayout foot;

    public FootVH(View itemView) {
        super(itemView);
        foot = (RelativeLayout) itemView.findViewById(R.id.rl_foot);
    }
}
