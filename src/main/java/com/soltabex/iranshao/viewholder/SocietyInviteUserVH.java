/*
 * Binds one society user row and routes invite taps. bindTo fills the name, avatar and, for the
 * "weibo" group only, the two sub lines. It then hides each sub line whose view text is empty. The
 * invite button is updated with the user and its click goes to handleInviteClick. That method
 * either shows a fixed toast or forwards the user to the listener given at construction.
 */
package com.soltabex.iranshao.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.SocietyInviteButton;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;

public class SocietyInviteUserVH extends BaseSocietyUserVH {

    public final TextView userGroup;
    public final SocietyInviteButton invite;
    public TextView moreFriend;

    /**
     * This holds its own copy of the listener that is also passed to the base class.
     * handleInviteClick uses this copy.
     */
    public final SocietyUserClickListener userClickListener;

    public SocietyInviteUserVH(View itemView, SocietyUserClickListener userClickListener) {
        super(itemView, userClickListener);
        userGroup = itemView.findViewById(R.id.userGroup);
        moreFriend=itemView.findViewById(R.id.moreFriend);
        invite = itemView.findViewById(R.id.invite);
        this.userClickListener = userClickListener;
    }

    @Override
    public void bindTo(final SocietyUser user) {
        userName.setText(user.screen_name);
        userHead.setImageURI(user.profile_image_url);
        // Only the "weibo" group writes the sub lines. For other groups they keep whatever text
        // they already hold, and the visibility checks below read that text.
        if ("weibo".equals(user.group)) {
            userSub1.setText(getLocation(user.location));
            userSub2.setText(getSignature(user.description));
        }

        invite.updateUesr(user);
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleInviteClick(user, v);
            }
        });

        // Visibility follows the text actually in the view, read back through
        // ViewUtils.getTextValue, so an empty location or description hides its line.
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
    }


    /**
     * The invited state is read from the button at tap time, not from the user captured at bind.
     * An already-invited button shows a fixed toast instead of calling onInviteClick.
     */
    void handleInviteClick(SocietyUser user, View v) {
        if (invite.getInvited()) {
            ToastUtils.show(itemView.getContext(), "已邀请");
        } else {
            userClickListener.onInviteClick(user);
        }
    }
}
