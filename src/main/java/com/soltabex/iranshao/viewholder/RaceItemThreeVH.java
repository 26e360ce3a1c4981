/*
 * Holds two RelativeLayout containers found once by id at construction. The adapter binding this
 * row sets their content and click handling through these public final fields.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltabex.iranshao.R;

public class RaceItemThreeVH extends RecyclerView.ViewHolder {
    public final RelativeLayout recommondOne;
    public final RelativeLayout recommondTwo;

    public RaceItemThreeVH(View itemView) {
        super(itemView);
        recommondOne= itemView.findViewById(R.id.rl_recommoned_one);
        recommondTwo= itemView.findViewById(R.id.rl_recommoned_two);
    }
}
