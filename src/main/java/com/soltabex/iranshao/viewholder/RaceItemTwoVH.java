/*
 * Wraps a row that holds one nested RecyclerView, resolved once by id so the binding adapter can
 * attach its own inner adapter.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.R;

public class RaceItemTwoVH extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerViewCell;

    public RaceItemTwoVH(View itemView) {
        super(itemView);
        recyclerViewCell= itemView.findViewById(R.id.recyclerview_cell);

    }
}
