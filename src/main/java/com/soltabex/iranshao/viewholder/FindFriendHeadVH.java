package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.R;

public class FindFriendHeadVH extends RecyclerView.ViewHolder {

    public final View findByWeibo;
    public final View findByWechat;

    public FindFriendHeadVH(View itemView) {
        super(itemView);
        findByWeibo = itemView.findViewById(R.id.findByWeibo);
        findByWechat = itemView.findViewById(R.id.findByWechat);
    }

}
