/*
 * Backs a bar chart of daily running distance in which nine slots span the screen width. Four
 * blank slots pad each end of the day list, so the item count is days plus eight and position p
 * shows day p - 4, which lets the first and last day sit in the middle slot. Each bar's progress
 * is the day's distance as a percentage of the response's maximum day distance. highlightItem
 * marks one position, which is drawn in the accent colour with the selected bar.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.StatisticsDaysResponse;
import com.soltabex.iranshao.viewholder.RunStatisticsVH;

public class RunStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Slots across the screen. This sets each item's width and the span that highlightItem
     * rebinds. ITEM_NUM / 2 = 4 equals the padding per side.
     */
    public int ITEM_NUM = 9;
    /**
     * -1 means nothing is highlighted, since no adapter position is negative.
     */
    private int mHighlight = -1;

    private StatisticsDaysResponse response;
    private Context context;
    private final int colorSelected;
    private final int colorCommon;

    public RunStatisticsAdapter(Context context, StatisticsDaysResponse response) {
        this.response = response;
        this.context = context;
        colorSelected = context.getResources().getColor(R.color.colorAccent);
        colorCommon = context.getResources().getColor(R.color.greenBlack);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.run_statistic_item, parent, false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each item is fixed to a ninth of the screen width, e.g. 1080 px / 9 = 120 px.
        // getItemWidth divides ints, so any remainder is dropped.
        layoutParams.width = (int) getItemWidth();

        return new RunStatisticsVH(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunStatisticsVH viewHolder = (RunStatisticsVH) holder;

        // Real days occupy positions 4 to size + 3. For example, 10 days give 18 items: positions
        // 4..13 hold days 0..9, and 0..3 and 14..17 are padding.
        if (position > 3 && position <= response.getStats_days().size() + 3) {
            StatisticsDaysResponse.StatsDaysBean item = getValueAt(position);
            // Drops the first five characters and turns hyphens into dots, so a yyyy-MM-dd string
            // shows as MM.dd.
            String date = item.getDate().substring(5, item.getDate().length()).replace("-", ".");
            // Truncated integer percentage, e.g. 3.5 against a 10.0 maximum gives 35. A zero
            // maximum makes the double division Infinity or NaN, which the cast turns into
            // Integer.MAX_VALUE or 0.
            int percentage = (int) (item.getDistance() * 100.0 / response.getMax_day_distance());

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

            // Sets bar visibility again with the same test as isSelect, leaving exactly one bar
            // visible per real slot.
            if (position == mHighlight) {
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                viewHolder.progressBarSelected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            viewHolder.tvDate.setText(date);
            viewHolder.progressBar.setProgress(percentage);

        } else {
            // Padding slots hide both bars and clear the text, which a recycled holder would
            // otherwise keep from a real day.
            viewHolder.progressBarSelected.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.tvDate.setText("");

        }

    }

    /**
     * Rebinds the whole list, then the nine positions centred on pos; for example, pos 6 covers 2
     * to 10.
     */
    public void highlightItem(int pos) {
        mHighlight = pos;
        notifyDataSetChanged();
        int offset = ITEM_NUM / 2;
        for (int i = pos - offset; i <= pos + offset; i++) {
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        // Reads response without a null check, so the adapter needs a non-null response with a
        // non-null day list.
        return response.getStats_days().size() + 8;
    }

    public float getItemWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / ITEM_NUM;
    }

    private boolean isSelect(int position) {
        return mHighlight == position;
    }

    /**
     * Turns an adapter position into a day index by subtracting the four leading padding slots. It
     * is valid only for positions 4 to size + 3, the range onBindViewHolder checks before calling
     * it.
     */
    public StatisticsDaysResponse.StatsDaysBean getValueAt(int position) {
        return response != null && response.getStats_days().size() >= 0 ?
                response.getStats_days().get(position - 4) : null;
    }

}
