/*
 * Backs the monthly version of the distance bar chart, with five slots across the screen and two
 * blank padding slots at each end. The item count is months plus four, and position p shows month
 * p - 2. Labels come from DateUtils.formDateToMonth applied to the month string. Each bar's
 * progress is the month's distance as a percentage of the response's maximum month distance.
 * highlightItem marks one position for the accent colour and selected bar, and rebinds only the
 * five slots around it.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.StatisticsMonthsResponse;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.viewholder.RunStatisticsVH;

public class RunStatisticsMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Slots per screen width. ITEM_NUM / 2 = 2 matches the padding per side, so the centred slot
     * can show the first or last month.
     */
    public int ITEM_NUM = 5;
    /**
     * -1 means nothing is highlighted.
     */
    private int mHighlight = -1;

    private StatisticsMonthsResponse response;
    private Context context;
    private final int colorSelected;
    private final int colorCommon;

    public RunStatisticsMonthAdapter(Context context, StatisticsMonthsResponse response) {
        this.response = response;
        this.context = context;
        colorSelected = context.getResources().getColor(R.color.colorAccent);
        colorCommon = context.getResources().getColor(R.color.greenBlack);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.run_statistic_item, parent, false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each item takes a fifth of the screen width, e.g. 1080 / 5 = 216 px. Integer division
        // drops any remainder.
        layoutParams.width = (int) getItemWidth();

        return new RunStatisticsVH(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunStatisticsVH viewHolder = (RunStatisticsVH) holder;

        // Real months sit at positions 2 to size + 1. For example, 6 months give 10 items:
        // positions 2..7 hold months 0..5, and 0, 1, 8 and 9 are padding.
        if (position > 1 && position <= response.getStats_months().size() + 1) {
            StatisticsMonthsResponse.StatsMonthsBean item = getValueAt(position);
            String date = item.getMonth();
            String formDateToMonth = DateUtils.formDateToMonth(date);
            // Truncated percentage of the maximum month distance, e.g. 42.0 against 120.0 gives
            // 35. A zero maximum yields Integer.MAX_VALUE or 0 after the cast.
            int percentage = (int) (item.getDistance() * 100.0 / response.getMax_month_distance());

            viewHolder.tvDate.setText(formDateToMonth);
            viewHolder.progressBar.setProgress(percentage);

            // Text colour follows the highlight. The visibility pair below repeats the same test,
            // so exactly one bar stays visible.
            if (isSelect(position)) {
                viewHolder.tvDate.setTextColor(colorSelected);
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                viewHolder.progressBarSelected.setVisibility(View.VISIBLE);
                viewHolder.progressBarSelected.setProgress(percentage);
            } else {
                viewHolder.tvDate.setTextColor(colorCommon);
                viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setProgress(percentage);
            }

            if (position == mHighlight) {
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                viewHolder.progressBarSelected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            viewHolder.tvDate.setText(formDateToMonth);
            viewHolder.progressBar.setProgress(percentage);

        } else {
            // Padding slots hide both bars and clear the label so a recycled holder shows nothing
            // from a real month.
            viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.tvDate.setText("");

        }

    }

    /**
     * Unlike the daily adapter, there is no full refresh here. Only positions pos - 2 to pos + 2
     * are rebound (pos 5 rebinds 3 to 7), so a previously highlighted slot outside that window
     * keeps its look until it is bound again.
     */
    public void highlightItem(int pos) {
        mHighlight = pos;
        int offset = ITEM_NUM / 2;
        for (int i = pos - offset; i <= pos + offset; i++) {
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null response and month list. The count is months plus the two padding
        // slots on each side.
        return response.getStats_months().size() + 4;
    }

    public float getItemWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / ITEM_NUM;
    }

    private boolean isSelect(int position) {
        return mHighlight == position;
    }

    /**
     * Turns an adapter position into a month index by subtracting the two leading padding slots.
     * It is valid only for positions 2 to size + 1.
     */
    public StatisticsMonthsResponse.StatsMonthsBean getValueAt(int position) {
        return response != null && response.getStats_months().size() >= 0 ?
                response.getStats_months().get(position - 2) : null;
    }

}
