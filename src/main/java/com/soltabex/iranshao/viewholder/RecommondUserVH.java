/*
 * Caches the views of one recommended-user card so the adapter can bind a user without repeated
 * lookups. Every reference is resolved once in the constructor and exposed as a public final
 * field. The holder has no binding or click logic itself, so the adapter must reset every view on
 * each bind.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class RecommondUserVH extends RecyclerView.ViewHolder {
    public final CardView rootView;
    public final TextView tvRecommondReason;
    public final TextView rvRecommondNickname;
    public final TextView tvRecommondUserLocation;
    public final TextView recommondUserSig;
    public final ImageView ivDeleteRecommond;
    public final SimpleDraweeView recommondUserIcon;
    public final Button btnFollow;
    public final RelativeLayout rlDelete;
    public final ImageView genderIcon;

    public RecommondUserVH(View itemView) {
        super(itemView);

        rootView = itemView.findViewById(R.id.rootview);
        tvRecommondReason = itemView.findViewById(R.id.tv_recommond_reason);
        // rvRecommondNickname is a TextView despite its prefix, and it reads
        // tv_recommond_nickname.
        rvRecommondNickname = itemView.findViewById(R.id.tv_recommond_nickname);
        tvRecommondUserLocation = itemView.findViewById(R.id.tv_recommond_user_location);
        recommondUserSig = itemView.findViewById(R.id.tv_recommond_user_sig);
        ivDeleteRecommond = itemView.findViewById(R.id.iv_delete_recommond);
        recommondUserIcon = itemView.findViewById(R.id.recommond_user_icon);
        btnFollow = itemView.findViewById(R.id.btn_follow);
        // rlDelete reads the id rv_delete_recommond, which is a separate view from
        // ivDeleteRecommond. Listeners set on one are not set on the other.
        rlDelete = itemView.findViewById(R.id.rv_delete_recommond);
        genderIcon = itemView.findViewById(R.id.recommond_user_gender);
    }
}
