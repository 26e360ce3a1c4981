/*
 * Holds the views of one diary row in a RecyclerView list and fills them from a NewsDiary. The
 * constructor looks up each view once. bindTo then copies the diary's fields into those views and
 * sends taps to the NewsListDiaryClickListener given at construction. The avatar and the nickname
 * report the diary's user, and the whole row reports the diary and its position.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.NewsDiary;
import com.soltabex.iranshao.interfaces.NewsListDiaryClickListener;
import com.soltabex.iranshao.utils.DateUtils;

public class NewsListDiaryVH extends RecyclerView.ViewHolder {
    public final TextView title;
    public final SimpleDraweeView cover;
    public final TextView desc;
    public final TextView time;
    public final SimpleDraweeView userHead;
    public final TextView userName;
    private NewsListDiaryClickListener listener;


    public NewsListDiaryVH(View itemView, NewsListDiaryClickListener listener) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        userHead = (SimpleDraweeView) itemView.findViewById(R.id.userHead);
        desc = (TextView) itemView.findViewById(R.id.desc);
        time = (TextView) itemView.findViewById(R.id.time);
        userName = (TextView) itemView.findViewById(R.id.userName);
        this.listener = listener;
    }

    public void bindTo(NewsDiary item) {
        title.setText(item.title);
        cover.setImageURI(item.cover);
        desc.setText(item.summary);
        userHead.setImageURI(item.user.avatar_normal);
        userName.setText(item.user.nickname);
        // The avatar and the nickname get the same handler, so a tap on either reports the same
        // item.user.
        userHead.setOnClickListener((view)-> listener.onUserClick(item.user));
        userName.setOnClickListener((view)-> listener.onUserClick(item.user));
        // created_at is formatted by DateUtils.greenwich2Str with the code 153, the same code the
        // article rows pass for published_at.
        time.setText(DateUtils.greenwich2Str(item.created_at, 153));
        // getLayoutPosition is read inside the lambda, so the position is taken when the tap
        // happens, not when the row is bound.
        itemView.setOnClickListener((view)-> listener.onItemClick(item, getLayoutPosition()));
        // Both branches set visibility because holders are reused, and an earlier item may have
        // hidden the cover. TextUtils.isEmpty treats null and "" alike, so both hide it.
        if(TextUtils.isEmpty(item.cover)){
            cover.setVisibility(View.GONE);
        }else {
            cover.setVisibility(View.VISIBLE);
        }
    }
}
