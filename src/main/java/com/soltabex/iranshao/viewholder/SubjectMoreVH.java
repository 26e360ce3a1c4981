/*
 * Holds the view found by the right id in a row, looked up once so an adapter can reach it without
 * searching again.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.R;

public class SubjectMoreVH extends RecyclerView.ViewHolder {

    public final View right;

    public SubjectMoreVH(View itemView) {
        super(itemView);
        right = itemView.findViewById(R.id.right);
    }
}
