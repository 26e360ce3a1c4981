/*
 * Row holder whose root is a CardView. It caches the card and eight child views: a Fresco image,
 * six text views and a plain View. Unlike most holders here, its fields are not final, so other
 * code can reassign them after construction.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class HotRaceVH extends RecyclerView.ViewHolder {
    public CardView llRotView;
    public SimpleDraweeView hotraceIcon;
    public TextView tvRaceName;
    public TextView tvRaceBeginTime;
    public TextView tvRaceLoation;
    public TextView btnSingUp;
    public TextView tvParticipation;
    public TextView tvReg;
    public View right;


    public HotRaceVH(View itemView) {
        super(itemView);
        llRotView = (CardView) itemView.findViewById(R.id.rootview);
        hotraceIcon = (SimpleDraweeView) itemView.findViewById(R.id.sd_hotrace_icon);
        tvRaceName = (TextView) itemView.findViewById(R.id.tv_race_name);
        tvRaceBeginTime = (TextView) itemView.findViewById(R.id.tv_race_begin_time);
        // The field name tvRaceLoation differs from the id it reads, tv_race_location.
        tvRaceLoation = (TextView) itemView.findViewById(R.id.tv_race_location);
        // Declared as TextView, so the view with id btn_singing_up must be a TextView or a
        // subclass such as Button.
        btnSingUp = (TextView) itemView.findViewById(R.id.btn_singing_up);
        tvParticipation = (TextView) itemView.findViewById(R.id.tv_participation);
        tvReg = (TextView) itemView.findViewById(R.id.tv_reg);
        right = itemView.findViewById(R.id.right);
    }
}
