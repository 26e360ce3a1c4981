/*
 * Row holder that exposes a nested RecyclerView from its item view, so a second list can be
 * attached inside one row.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.R;

public class HomeItemThreeVH extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerViewSubject;

    public HomeItemThreeVH(View itemView) {
        super(itemView);
        recyclerViewSubject = (RecyclerView) itemView.findViewById(R.id.recyclerView_subject);
    }
}
