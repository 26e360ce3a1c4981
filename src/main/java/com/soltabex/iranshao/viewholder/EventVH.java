/*
 * Wraps a row whose only bound view is the TextView with id event, located once so outside code
 * can set its text directly.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class EventVH extends RecyclerView.ViewHolder {

    public final TextView text;

    public EventVH(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.event);
    }

}
