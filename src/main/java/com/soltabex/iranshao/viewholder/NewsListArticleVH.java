/*
 * Row holder that both caches its views and binds data. The constructor finds the title, cover
 * image and description views and stores the click listener. bindTo then fills those views from a
 * NewsType and wires the row's click to that listener.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.interfaces.NewsListArticleClickListener;

public class NewsListArticleVH extends RecyclerView.ViewHolder {
    public final TextView title;
    public final SimpleDraweeView cover;
    public final TextView desc;
    private NewsListArticleClickListener listener;

    public NewsListArticleVH(View itemView, NewsListArticleClickListener listener) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        desc = (TextView) itemView.findViewById(R.id.desc);
        this.listener = listener;
    }

    /**
     * Must be called after construction and on each reuse, because every call replaces the row's
     * click listener with one that captures the new item.
     */
    public void bindTo(NewsType item) {
        title.setText(item.name);
        cover.setImageURI(item.cover);
        desc.setText(item.description);
        // getLayoutPosition is read at click time, not bind time, so it gives the row's current
        // position even if items moved after binding. A null listener fails only when the row is
        // clicked.
        itemView.setOnClickListener(view -> listener.onItemClick(cover, item, getLayoutPosition()));
    }
}
