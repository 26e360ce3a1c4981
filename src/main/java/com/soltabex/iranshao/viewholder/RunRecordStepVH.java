/*
 * Holds a step row's three TextViews and a ProgressBar, found once by id. The binder sets the
 * texts and the bar's progress. The bar's maximum comes from the layout unless the caller changes
 * it.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class RunRecordStepVH extends RecyclerView.ViewHolder {
    public final TextView distance;
    public final TextView pace;
    public final ProgressBar pb;
    public final TextView show;


    public RunRecordStepVH(View itemView) {
        super(itemView);
        distance = itemView.findViewById(R.id.step_distance);
        pace = itemView.findViewById(R.id.step_pace);
        pb = itemView.findViewById(R.id.step_pb);
        show = itemView.findViewById(R.id.step_show);

    }
}
