/*
 * Fills the header row of a news type with the type's name, description and cover. A tap on the
 * header goes to NewsTypeHeadClickListener.onHeadClick with the bound type.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.interfaces.NewsTypeHeadClickListener;

public class NewsTypeArticleHeadVH extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView desc;
    public final SimpleDraweeView cover;
    private NewsTypeHeadClickListener listener;

    public NewsTypeArticleHeadVH(View itemView, NewsTypeHeadClickListener listener) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        desc = (TextView) itemView.findViewById(R.id.desc);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        this.listener = listener;
    }

    public void bindTo(NewsType item) {
        // A null item returns before any view is touched. The row then keeps whatever text, image
        // and click handler an earlier bind left on it.
        if(item == null) return;
        title.setText(item.name);
        desc.setText(item.description);
        cover.setImageURI(item.cover);
        itemView.setOnClickListener((view) -> listener.onHeadClick(item));
    }
}
