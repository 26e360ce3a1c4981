/*
 * Holds one Banner view from the youth banner library, found once by id. Loading images and
 * starting the banner are left to the binding adapter.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.R;
import com.youth.banner.Banner;

public class RaceItemOneVH extends RecyclerView.ViewHolder {
    public final Banner banner;

    public RaceItemOneVH(View itemView) {
        super(itemView);
        banner=itemView.findViewById(R.id.recyclerview_banner);

    }
}
