/*
 * A RecyclerView row holder that looks up twelve child views once, in its constructor. They are
 * exposed as public final fields so an adapter can fill them on each bind without calling
 * findViewById again. It adds no binding logic of its own.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class HistoryRecordVH extends RecyclerView.ViewHolder {
    public final TextView month;
    public final TextView monthDistance;
    public final TextView monthRunCount;
    public final TextView day;
    public final TextView distance;
    public final TextView time;
    public final TextView date;
    public final TextView week;
    /**
     * Layout containers kept so an adapter can change them directly, for example their visibility
     * or content.
     */
    public final LinearLayout playout;
    public final LinearLayout monthLayout;
    public final ImageView providerPic;
    public final ImageView diff;

    public HistoryRecordVH(View itemView) {
        super(itemView);
        // Each cast assumes the view with that id has the matching type, or else a
        // ClassCastException is thrown during construction. An id missing from the layout leaves
        // its field null, and any use of it fails later, on bind.
        month = (TextView) itemView.findViewById(R.id.month);
        monthDistance = (TextView) itemView.findViewById(R.id.monthDistance);
        monthRunCount = (TextView) itemView.findViewById(R.id.monthRunCount);
        day = (TextView) itemView.findViewById(R.id.day);
        distance = (TextView) itemView.findViewById(R.id.distance);
        time = (TextView) itemView.findViewById(R.id.time);
        date = (TextView) itemView.findViewById(R.id.date);
        week = (TextView) itemView.findViewById(R.id.week);
        playout = (LinearLayout) itemView.findViewById(R.id.playout);
        monthLayout = (LinearLayout) itemView.findViewById(R.id.monthLayout);
        providerPic = (ImageView) itemView.findViewById(R.id.providerPic);
        diff = (ImageView) itemView.findViewById(R.id.diff);
    }
}
