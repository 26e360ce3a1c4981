/*
 * Keeps two ProgressBars and a date TextView for one statistics column. Both bars are separate
 * views, so the binder decides per row which to show or fill, and tvDate labels the column.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class RunStatisticsVH extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ProgressBar progressBarSelected;
    public final TextView tvDate;

    public RunStatisticsVH(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progress_exercise);
        progressBarSelected = itemView.findViewById(R.id.progress_exercise_selected);
        tvDate = itemView.findViewById(R.id.tv_date);
    }
}
