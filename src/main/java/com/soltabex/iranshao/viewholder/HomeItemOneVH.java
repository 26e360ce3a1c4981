/*
 * Row holder that keeps the Banner widget from its item view so an adapter can configure it.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.R;
import com.youth.banner.Banner;

public class HomeItemOneVH extends RecyclerView.ViewHolder {
    public final Banner banner;

    public HomeItemOneVH(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner);
    }
}
