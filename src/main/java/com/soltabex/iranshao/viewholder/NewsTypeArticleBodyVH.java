/*
 * Binds a NewsArticle to a list row: title, summary, published time, cover and an optional
 * category tag. A tap on the row goes to NewsTypeBodyClickListener.onClick with the item and its
 * position. A tap on the tag goes to onTagClick with the item.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.interfaces.NewsTypeBodyClickListener;
import com.soltabex.iranshao.utils.DateUtils;

public class NewsTypeArticleBodyVH extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView desc;
    public final TextView time;
    public final TextView tag;
    public final SimpleDraweeView cover;
    private NewsTypeBodyClickListener listener;
    /**
     * False by default. Only openTag sets it, and nothing in this class sets it back, so it holds
     * for every later bindTo on this holder.
     */
    private boolean showTag;

    public NewsTypeArticleBodyVH(View itemView, NewsTypeBodyClickListener listener) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        desc = (TextView) itemView.findViewById(R.id.desc);
        time = (TextView) itemView.findViewById(R.id.time);
        tag = (TextView) itemView.findViewById(R.id.tag);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        this.listener = listener;
    }

    public void bindTo(NewsArticle item) {
        title.setText(item.title);
        desc.setText(item.summary);
        // Uses published_at, while the diary rows use created_at, with the same format code 153.
        time.setText(DateUtils.greenwich2Str(item.published_at, 153));
        cover.setImageURI(item.cover);
        itemView.setOnClickListener((view)-> listener.onClick(item, getLayoutPosition()));
        // The tag shows only when openTag was called and the category exists with a non-empty
        // name. Every other case sets it GONE, which also hides a tag left visible by an earlier
        // item.
        if(showTag){
            if(item.category != null && !TextUtils.isEmpty(item.category.name)){
                tag.setVisibility(View.VISIBLE);
                tag.setText(item.category.name);
                tag.setOnClickListener((view)-> listener.onTagClick(item));
            }else {
                tag.setVisibility(View.GONE);
            }
        }else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this, so the call can be chained onto the constructor when the holder is created.
     */
    public NewsTypeArticleBodyVH openTag() {
        showTag = true;
        return this;
    }
}
