/*
 * Holds a row's RelativeLayout and a nested RecyclerView, found once by id. The inner list shows
 * nothing until the binder gives it a layout manager and an adapter.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltabex.iranshao.R;

public class RaceItemFourVH extends RecyclerView.ViewHolder {
    public final RelativeLayout rlMore;
    public final RecyclerView recyclerViewRace;
    public RaceItemFourVH(View itemView) {
        super(itemView);
        rlMore= itemView.findViewById(R.id.rl_more);
        recyclerViewRace=itemView.findViewById(R.id.recyclerview_hotrace);

    }
}
