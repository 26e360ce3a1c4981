/*
 * Holds eighteen child views of one article row, each looked up by id in the constructor and
 * exposed as a public final field. The holder does no binding itself. Filling text and images and
 * showing or hiding the date, diary, common-content and user sections is left to callers. If the
 * inflated layout lacks one of these ids, that field is null, so the layout given to this holder
 * must contain every id the callers touch.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class ArticleVH extends RecyclerView.ViewHolder {
    public final  RelativeLayout rlDate ;
    public final  LinearLayout llDiary ;
    public final  TextView tvDiaryTitle ;
    public final  TextView tvDiarySummary ;
    public final  SimpleDraweeView diaryCover ;
    public final  LinearLayout llCommondContent ;
    public final  SimpleDraweeView commondCover ;
    public final  TextView commonTitle ;
    public final  RelativeLayout rlUser ;
    public final  SimpleDraweeView userIcon ;
    public final  TextView userNickname ;
    public final  TextView tvTag ;
    /**
     * Typed as plain View, so callers can use only View methods on it, such as visibility or click
     * listeners, unless they cast it.
     */
    public final  View tvAllArticles ;
    public final  ImageView more ;
    public final  View divide ;
    public final  View daydivide ;
    public final  TextView tvUserTag ;
    public final  TextView tvStickHead ;
    /**
     * Each cast below throws ClassCastException if its id belongs to a view of another type in the
     * inflated layout.
     */
    public ArticleVH(View itemView) {
        super(itemView);
        rlDate = (RelativeLayout) itemView.findViewById(R.id.rl_date);
        llDiary = (LinearLayout) itemView.findViewById(R.id.ll_diary);
        tvDiaryTitle = (TextView) itemView.findViewById(R.id.diary_title);
        tvDiarySummary = (TextView) itemView.findViewById(R.id.diary_summary);
        diaryCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_diary_cover);
        llCommondContent = (LinearLayout) itemView.findViewById(R.id.ll_commond_content);
        commondCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_commond_content);
        commonTitle = (TextView) itemView.findViewById(R.id.tv_common_content_title);
        rlUser = (RelativeLayout) itemView.findViewById(R.id.rl_user);
        userIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
        userNickname = (TextView) itemView.findViewById(R.id.user_nickname);
        tvTag = (TextView) itemView.findViewById(R.id.tv_common_content_tag);
        tvAllArticles = itemView.findViewById(R.id.tv_allarticles);
        more = (ImageView) itemView.findViewById(R.id.more);
        divide = itemView.findViewById(R.id.divide);
        daydivide = itemView.findViewById(R.id.day_divide);
        tvUserTag = (TextView) itemView.findViewById(R.id.tv_article_tag);
        tvStickHead = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
    }
}
