/*
 * Holds a single TextView found by the id R.id.test; the adapter sets its text.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class SampleVH extends RecyclerView.ViewHolder {
    public final TextView text;

    public SampleVH(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.test);
    }
}
