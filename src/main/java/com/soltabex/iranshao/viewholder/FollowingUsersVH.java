package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

/**
 * Holds one following-user row: icon, nickname, signature and a follow button, each found once by
 * id. The button is exposed so outside code can attach its click handling and change its state.
 */
public class FollowingUsersVH extends RecyclerView.ViewHolder {

    public final SimpleDraweeView mIvIcon;
    public final TextView mTvNickName;
    public final TextView mTvSignature;
    public final Button mBtnFollow;

    public FollowingUsersVH(View itemView) {
        super(itemView);
        mIvIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_following_icon);
        mTvNickName = (TextView) itemView.findViewById(R.id.tv_following_nickname);
        mTvSignature = (TextView) itemView.findViewById(R.id.tv_following_signature);
        mBtnFollow = (Button) itemView.findViewById(R.id.btn_follow);
    }

}
