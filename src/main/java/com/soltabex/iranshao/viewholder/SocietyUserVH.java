/*
 * Binds one row of a user list sorted into groups. Only a row flagged as the first of its group
 * shows the group header, and the more link only appears when the row says there are more users.
 * The two subtitle lines default to location and signature, some group keys replace the first one,
 * and each line is hidden if it ends up empty. Follow taps come through RxBinding, are dropped
 * when there is no network, and then either open a confirm-then-unfollow dialog or follow at once
 * through the listener.
 */
package com.soltabex.iranshao.viewholder;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.SocietyFollowButton;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.utils.SocietyUserFollowHelper;
import com.soltabex.iranshao.utils.ViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SocietyUserVH extends BaseSocietyUserVH {

    public final TextView userGroup;
    public       TextView moreFriend;
    public final SocietyFollowButton follow;
    public final ImageView more;
    public final RelativeLayout groupLayout;
    public final SocietyUserClickListener userClickListener;

    public SocietyUserVH(View itemView, SocietyUserClickListener userClickListener) {
        super(itemView, userClickListener);
        userGroup = (TextView) itemView.findViewById(R.id.userGroup);
        moreFriend = (TextView) itemView.findViewById(R.id.moreFriend);
        more = (ImageView) itemView.findViewById(R.id.more);
        follow = (SocietyFollowButton) itemView.findViewById(R.id.follow);
        groupLayout = (RelativeLayout) itemView.findViewById(R.id.groupLayout);
        this.userClickListener = userClickListener;
    }

    @Override
    public void bindTo(final SocietyUser user) {
        super.bindTo(user);
        itemView.setOnClickListener(v -> toPersonPage(user));
        // The header is hidden first, so a recycled row that showed a header does not keep it when
        // bound to a non-first user.
        groupLayout.setVisibility(View.GONE);
        if (user.isFrist) {
            groupLayout.setVisibility(View.VISIBLE);
            userGroup.setText(SocietyUserFollowHelper.getGroupName(user.group));
            // The more text and its arrow share one flag; the click listener is only attached in
            // the visible case.
            if (user.show_more) {
                moreFriend.setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                moreFriend.setOnClickListener(v -> userClickListener.onMoreUserClick(user));
            } else {
                moreFriend.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
            }
        } else {
            groupLayout.setVisibility(View.GONE);
        }
        userSub1.setText(getLocation(user.location));
        userSub2.setText(getSignature(user.signature));
        // Group keys override the first subtitle: "most_followers" shows the follower count
        // (followers_count 12 gives "被关注 12"), "most_distance" shows the total distance plus "km",
        // and "weibo" shows the weibo screen name; any other group keeps the location.
        if ("most_followers".equals(user.group)) {
            userSub1.setText("被关注 " + user.followers_count);
        } else if ("most_distance".equals(user.group)) {
            userSub1.setText("总距离 " + user.total_gps_distance + "km");
        } else if ("weibo".equals(user.group)) {
            userSub1.setText(user.weibo_screen_name);
            userSub2.setText(getSignature(user.signature));
        }
        // Visibility is decided from the final text after the overrides, so a weibo user with an
        // empty screen name loses the first line.
        if (TextUtils.isEmpty(ViewUtils.getTextValue(userSub1))) {
            userSub1.setVisibility(View.GONE);
        } else {
            userSub1.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(ViewUtils.getTextValue(userSub2))) {
            userSub2.setVisibility(View.GONE);
        } else {
            userSub2.setVisibility(View.VISIBLE);
        }

        // Unlike the search row, the follow button is refreshed for every user here, with no check
        // for the current user.
        follow.updateUesr(user);
        RxView.clicks(follow)
                .filter(it -> ViewUtils.checkHasNet(itemView.getContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A followed user gets a confirmation dialog before unfollowing, while an
                        // unfollowed user is followed straight away.
                        if (follow.getFollowed()) {
                            new AlertDialog.Builder(itemView.getContext(), R.style.AppCompatAlertDialogStyle)
                                    .setTitle(getDialogTitle(user.gender))
                                    .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            userClickListener.onCancelFollowClick(user);
                                        }
                                    }).setNegativeButton("取消", null).create().show();
                        } else {
                            userClickListener.onFollowClick(user);
                        }
                    }
                });

    }

    /**
     * Only the exact string "male" picks the first title; null or any other value picks the
     * second.
     */
    private String getDialogTitle(final String gender) {
        return "male".equals(gender) ? "确定不再关注他" : "确定不再关注她";
    }

}
