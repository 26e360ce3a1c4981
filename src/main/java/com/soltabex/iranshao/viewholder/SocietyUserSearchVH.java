/*
 * Binds one user search result row. It first runs the base holder's binding, then tints the part
 * of the nickname that matches the search keyword with the primary color and hides the
 * more-friends text and arrow. The follow button is shown for every user except the current one.
 * Tapping the row opens the person page. Tapping follow either asks for confirmation before
 * unfollowing or follows at once, and both actions go to the listener given at construction.
 */
package com.soltabex.iranshao.viewholder;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.SocietyFollowButton;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;

public class SocietyUserSearchVH extends BaseSocietyUserVH {

    public final TextView userGroup;
    public       TextView moreFriend;
    public final SocietyFollowButton follow;
    public final ImageView more;
    private      int color;
    private      SpannableStringBuilder style;
    public       final SocietyUserClickListener userClickListener;

    public SocietyUserSearchVH(View itemView, SocietyUserClickListener userClickListener) {
        super(itemView, userClickListener);
        userGroup = (TextView) itemView.findViewById(R.id.userGroup);
        moreFriend = (TextView) itemView.findViewById(R.id.moreFriend);
        follow = (SocietyFollowButton) itemView.findViewById(R.id.follow);
        more = (ImageView) itemView.findViewById(R.id.more);
        // The color is read from resources once per holder, so each bind reuses it instead of
        // looking it up again.
        color = itemView.getContext().getResources().getColor(R.color.primary);
        this.userClickListener = userClickListener;
    }

    public void bindTo(final SocietyUser user, String keyword) {
        super.bindTo(user);
        itemView.setOnClickListener(v -> toPersonPage(user));
        style = new SpannableStringBuilder(user.nickname);
        // Both strings are upper-cased, so the match ignores case; indexOf returns -1 when the
        // keyword does not occur in the nickname.
        int start = user.nickname.toUpperCase().indexOf(keyword.toUpperCase());
        // With no match, start falls back to 0 and the first keyword-length characters are tinted,
        // for example nickname "Runner" with keyword "xyz" gives start 0, end 3 and "Run" colored.
        if (start < 0) start = 0;
        // keep the highlighted range inside the nickname
        int end = Math.min(start + keyword.length(), style.length());
        // Worked example: nickname "Ann" with keyword "nn" gives start 1 and end min(3, 3) = 3, so
        // "nn" is tinted; with EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take the
        // color.
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        userName.setText(style);
        moreFriend.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        userSub1.setText(getLocation(user.location));
        userSub2.setText(getSignature(user.signature));
        // The button is only refreshed with updateUesr when it will be visible.
        if (user.is_current_user) {
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
            follow.updateUesr(user);
        }
        // The listener is replaced on every bind, so a recycled holder acts on the user it was
        // last bound to.
        follow.setOnClickListener(v -> {
            if (follow.getFollowed()) {
                // Unfollowing goes through a confirm dialog; the negative button has no listener,
                // so it only dismisses the dialog.
                new AlertDialog.Builder(itemView.getContext(), R.style
                        .AppCompatAlertDialogStyle).setTitle(getDialogTitle(user.gender)).setPositiveButton("取消关注", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userClickListener.onCancelFollowClick(user);
                            }
                        }).setNegativeButton("取消", null).create().show();
            } else {
                userClickListener.onFollowClick(user);
            }
        });
    }

    /**
     * Only the exact string "male" picks the first title; any other value, including null, picks
     * the second.
     */
    private String getDialogTitle(final String gender) {
        return "male".equals(gender) ? "确定不再关注他" : "确定不再关注她";
    }

}
