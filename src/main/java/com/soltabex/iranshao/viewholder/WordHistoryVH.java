/*
 * Holds the single TextView of a row, found once by its word id so each bind only needs to set its
 * text.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class WordHistoryVH extends RecyclerView.ViewHolder {

    public final TextView word;

    public WordHistoryVH(View itemView) {
        super(itemView);
        word = (TextView) itemView.findViewById(R.id.word);
    }
}
