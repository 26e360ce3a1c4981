/*
 * Shows weekly running distance as a horizontal strip of vertical progress bars, sized so ITEM_NUM
 * slots fill the screen width, with three empty padding slots at each end of the list. Adapter
 * positions 3 through size+2 map to list index position-3 through getValueAt, and each bar's fill
 * is that week's distance as a percentage of the response's maximum weekly distance. highlightItem
 * stores the highlighted position in mHighlight and rebinds the slots around it, so the selected
 * bar, the accent date color and the plain bar follow the highlight.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.StatisticsWeeksResponse;
import com.soltabex.iranshao.viewholder.RunStatisticsVH;

public class RunStatisticsWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Slot count across the screen: getItemWidth divides the screen width by it, and highlightItem
     * uses half of it (7 / 2 = 3) as the rebind radius on each side.
     */
    public int ITEM_NUM = 7;
    private StatisticsWeeksResponse response;
    private Context context;
    private final Drawable selectDrawable;
    private final Drawable commonDrawable;
    /**
     * Date text colors: accent for the highlighted week, greenBlack for the others.
     */
    private final int colorSelected;
    private final int colorCommon;

    public RunStatisticsWeekAdapter(Context context, StatisticsWeeksResponse response) {
        this.response = response;
        this.context = context;
        selectDrawable = context.getResources().getDrawable(R.drawable.progress_vertical_selected);
        commonDrawable = context.getResources().getDrawable(R.drawable.progress_vertical);
        colorSelected = context.getResources().getColor(R.color.colorAccent);
        colorCommon = context.getResources().getColor(R.color.greenBlack);
    }

    /**
     * -1 matches no adapter position, so no bar is highlighted until highlightItem is called.
     */
    private int mHighlight = -1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.run_statistic_item, parent, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Fixing the width here, rather than in the layout, is what makes exactly ITEM_NUM items
        // span the screen.
        layoutParams.width = (int) getItemWidth();
        return new RunStatisticsVH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunStatisticsVH viewHolder = (RunStatisticsVH) holder;
        // the first three and last three items are empty padding slots
        if (position <= 2 || position > response.getStats_weeks().size() + 2) {
            viewHolder.tvDate.setText("");
            viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        // Reaching here means 3 <= position <= size+2, so getValueAt's index is in range; with 4
        // weeks, positions 3–6 map to indexes 0–3.
        StatisticsWeeksResponse.StatsWeeksBean weeksBean = getValueAt(position);
        String startDate = weeksBean.getStart_date();
        String endDate = weeksBean.getEnd_date();
        // Drops the first five characters and turns the remaining dashes into dots, so a
        // year-month-day value keeps only month.day.
        startDate = startDate.substring(5, startDate.length()).replace("-", ".");
        endDate = endDate.substring(5, endDate.length()).replace("-", ".");
        double week_distance = weeksBean.getDistance();
        // The cast truncates: 8.0 of a 20.0 maximum gives 40, and 7.99 of 20.0 gives 39.
        int progress = (int) (week_distance * 100 / response.getMax_week_distance());
        if (isSelect(position)) {
            viewHolder.tvDate.setTextColor(colorSelected);
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.progressBarSelected.setVisibility(View.VISIBLE);
            viewHolder.progressBarSelected.setProgress(progress);
        } else {
            viewHolder.tvDate.setTextColor(colorCommon);
            viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setProgress(progress);
        }

        if (position == mHighlight) {
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.progressBarSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        }

        viewHolder.tvDate.setText(startDate + "-" + endDate);
        // progressBar gets the value on every bind, even while hidden, so it is already filled
        // when the highlight moves away.
        viewHolder.progressBar.setProgress(progress);
    }

    /**
     * Only valid for 3 <= position <= size+2; padding positions land outside the list, and null
     * comes back only when response is null.
     */
    public StatisticsWeeksResponse.StatsWeeksBean getValueAt(int position) {
        return ((response != null && response.getStats_weeks().size() >= 0) ? response.getStats_weeks().get(position - 3) : null);
    }

    @Override
    public int getItemCount() {
        // Six extra slots, three on each side: 4 weeks give a count of 10.
        return response.getStats_weeks().size()+6;
    }

    public void highlightItem(int position) {
        mHighlight = position;
        int offset = ITEM_NUM / 2;
        // Highlighting position 5 rebinds positions 2 through 8, the seven slots centered on it.
        for (int i = position - offset; i <= position + offset; i++) {
            notifyItemChanged(i);
        }
    }

    public float getItemWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sW = dm.widthPixels;
        // sW / ITEM_NUM is integer division done before the float return, so 1080 pixels give 154,
        // not 154.29.
        return sW / ITEM_NUM;
    }

    private boolean isSelect(int position) {
        return mHighlight == position;
    }
}
