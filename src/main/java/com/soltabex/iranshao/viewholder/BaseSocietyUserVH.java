/*
 * Shows one user row. bindTo writes the nickname and avatar, sets the gender icons and makes a tap
 * open that user's personal page. A tap goes through toPersonPage, which first routes to the page
 * by the user's slug and then reports the user to the listener given at construction. Subclasses
 * can reuse toPersonPage and the two null-to-empty helpers for their own fields.
 */
package com.soltabex.iranshao.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.utils.Router;

public class BaseSocietyUserVH extends RecyclerView.ViewHolder {

    public final TextView userName;
    public final SimpleDraweeView userHead;
    public final TextView userSub1;
    public final TextView userSub2;
    public final ImageView sexMan;
    public final ImageView sexWoman;
    /**
     * Must not be null, because toPersonPage calls it on every row tap after navigation has
     * already started.
     */
    public final SocietyUserClickListener userClickListener;

    public BaseSocietyUserVH(View itemView, SocietyUserClickListener userClickListener) {
        super(itemView);
        userHead = (SimpleDraweeView) itemView.findViewById(R.id.userHead);
        userName = (TextView) itemView.findViewById(R.id.userName);
        userSub1 = (TextView) itemView.findViewById(R.id.userSub1);
        userSub2 = (TextView) itemView.findViewById(R.id.userSub2);
        sexMan = (ImageView) itemView.findViewById(R.id.sexMan);
        sexWoman = (ImageView) itemView.findViewById(R.id.sexWoman);

        this.userClickListener = userClickListener;
    }

    /**
     * The row view's context must be an Activity. Otherwise the cast throws before the listener is
     * told.
     */
    protected void toPersonPage(SocietyUser user) {
        Router.toPersonalPageA((Activity) itemView.getContext(), user.slug);
        userClickListener.onPersonDetailClick(user);
    }

    public void bindTo(final SocietyUser user) {
        // Replaced on every bind, so a recycled row opens the user it currently shows rather than
        // an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPersonPage(user);
            }
        });

        userName.setText(user.nickname);

        userHead.setImageURI(user.avatar_normal);

        // Both icons are set in every branch because a recycled row keeps the visibility left by
        // its last user. Null or empty hides both, "male" shows sexMan, and any other value, for
        // example "female", shows sexWoman.
        if (TextUtils.isEmpty(user.gender)) {
            sexMan.setVisibility(View.GONE);
            sexWoman.setVisibility(View.GONE);
        } else {
            if ("male".equals(user.gender)) {
                sexMan.setVisibility(View.VISIBLE);
                sexWoman.setVisibility(View.GONE);
            } else {
                sexWoman.setVisibility(View.VISIBLE);
                sexMan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 签名为空时返回空字符串
     */
    protected String getSignature(String sign) {
        return TextUtils.isEmpty(sign) ? "" : sign;
    }

    /**
     * Same rule as getSignature: null and "" both become "", so a missing location gives an empty
     * label instead of null.
     */
    protected String getLocation(String location) {
        return TextUtils.isEmpty(location) ? "" : location;
    }

}
