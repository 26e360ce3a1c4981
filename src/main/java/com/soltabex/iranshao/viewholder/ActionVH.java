/*
 * Keeps a row's ProgressBar, looked up once by id item_pb when the holder is created, so outside
 * code can reach it without searching again.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.soltabex.iranshao.R;

public class ActionVH extends RecyclerView.ViewHolder {

    public final ProgressBar pb;

    public ActionVH(View itemView) {
        super(itemView);
        pb = (ProgressBar) itemView.findViewById(R.id.item_pb);
    }
}
