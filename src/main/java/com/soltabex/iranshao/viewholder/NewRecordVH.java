/*
 * Row holder that exposes one Button from its item view, so an adapter can attach behaviour to it.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.soltabex.iranshao.R;

public class NewRecordVH extends RecyclerView.ViewHolder {
    public final Button newRecord;

    public NewRecordVH(View itemView) {
        super(itemView);
        newRecord = (Button) itemView.findViewById(R.id.newrecord);
    }
}
