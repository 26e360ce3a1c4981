/*
 * Holds the five TextViews of a record list row, found once by id. The adapter formats distance,
 * time, speed, title and start values before writing them here.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class RecordListVH extends RecyclerView.ViewHolder {
    public final TextView recordDistance;
    public final TextView recordTime;
    public final TextView recordSpeed;
    public final TextView title;
    public final TextView recordStart;

    public RecordListVH(View itemView) {
        super(itemView);
        recordDistance=itemView.findViewById(R.id.record_distance);
        recordTime=itemView.findViewById(R.id.record_time);
        recordSpeed=itemView.findViewById(R.id.record_speed);
        // The generic id R.id.title resolves to the first view with that id in the item's
        // hierarchy. A nested layout reusing the id could shadow the intended view.
        title=itemView.findViewById(R.id.title);
        recordStart=itemView.findViewById(R.id.record_start);
    }
}
