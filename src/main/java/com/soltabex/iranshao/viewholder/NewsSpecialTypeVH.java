/*
 * Shows one cover image for a NewsType. A tap anywhere on the row goes to the
 * NewsSpecialTypeClickListener given to the constructor.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.interfaces.NewsSpecialTypeClickListener;

public class NewsSpecialTypeVH extends RecyclerView.ViewHolder {
    public final SimpleDraweeView cover;
    private NewsSpecialTypeClickListener listener;


    public NewsSpecialTypeVH(View itemView, NewsSpecialTypeClickListener listener) {
        super(itemView);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        this.listener = listener;
    }

    public void bindTo(NewsType item) {
        cover.setImageURI(item.cover);
        // The position is read with getLayoutPosition at tap time, inside the lambda, not at bind
        // time.
        itemView.setOnClickListener((view)-> listener.onClick(item, getLayoutPosition()));
    }
}
