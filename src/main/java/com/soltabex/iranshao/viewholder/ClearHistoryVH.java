/*
 * Holds a row's Button with id clearHistory, found once in the constructor. Attaching its click
 * action is left to the code that creates the holder.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.soltabex.iranshao.R;

public class ClearHistoryVH extends RecyclerView.ViewHolder {

    public final Button clearHistory;

    public ClearHistoryVH(View itemView) {
        super(itemView);
        clearHistory = (Button) itemView.findViewById(R.id.clearHistory);
    }

}
