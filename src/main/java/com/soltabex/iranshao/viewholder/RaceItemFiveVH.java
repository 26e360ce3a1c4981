/*
 * Caches the sub-views of one race list row so an adapter can fill them without looking them up
 * again on every bind. The constructor resolves each view once from the inflated item layout into
 * a public final field, and the binding adapter then reads and writes those fields directly. The
 * holder holds no state beyond these references and has no binding logic of its own. findViewById
 * returns null for an id missing from the layout passed in, so any such field stays null.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class RaceItemFiveVH extends RecyclerView.ViewHolder {
    public final RelativeLayout rlInteresting;
    public final SimpleDraweeView iv_hottrace_icon;
    public final TextView tv_hottrace_name;
    public final TextView tv_hottrace_location;
    public final TextView tv_hottrace_start_time;
    public final TextView tv_result_tag;
    public final TextView tv_photo_tag;
    public final TextView tv_reging_tag;
    public final TextView tv_quick_enter;
    public final TextView tv_following_count;
    public final TextView tvTopRaceIndex;
    public final ImageView ivTopRaceIndex;
    public final TextView tv_sub_time;
    public final LinearLayout ll_time_location;
    public final ImageView iv_follow_icon;

    public RaceItemFiveVH(View itemView) {
        super(itemView);
        // Several field names differ from the layout ids they read. For example, rlInteresting
        // reads rl_maybe_interesting and tv_result_tag reads btn_has_scores. A renamed id must be
        // changed here by id, not by field name.
        rlInteresting = itemView.findViewById(R.id.rl_maybe_interesting);
        iv_hottrace_icon = itemView.findViewById(R.id.iv_hottrace_icon);
        tv_hottrace_name = itemView.findViewById(R.id.tv_hottrace_name);
        tv_hottrace_location = itemView.findViewById(R.id.tv_hottrace_location);
        tv_hottrace_start_time = itemView.findViewById(R.id.tv_hottrace_start_time);
        tv_result_tag = itemView.findViewById(R.id.btn_has_scores);
        tv_photo_tag = itemView.findViewById(R.id.btn_race_has_photos);
        tv_reging_tag = itemView.findViewById(R.id.btn_singing_up);
        tv_quick_enter = itemView.findViewById(R.id.tv_quick_enter);
        tv_following_count = itemView.findViewById(R.id.tv_following_count);
        tvTopRaceIndex = itemView.findViewById(R.id.tv_toprace_index);
        ivTopRaceIndex = itemView.findViewById(R.id.iv_toprace_index);
        tv_sub_time = itemView.findViewById(R.id.tv_race_sub_time);
        ll_time_location = itemView.findViewById(R.id.ll_time_location);
        iv_follow_icon = itemView.findViewById(R.id.follow_count_icon);

    }
}
