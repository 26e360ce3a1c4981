/*
 * Holds the TextView with id item_rest from one RecyclerView row, found once at construction so
 * binding code can set it directly.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class ActionRestVH extends RecyclerView.ViewHolder {

    public final TextView rest;

    public ActionRestVH(View itemView) {
        super(itemView);
        rest = (TextView) itemView.findViewById(R.id.item_rest);
    }
}
