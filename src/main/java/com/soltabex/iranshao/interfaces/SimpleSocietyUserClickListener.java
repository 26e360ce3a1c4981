/*
 * Gives SocietyUserClickListener default behaviour. Follow and cancel-follow clicks both pass the
 * user to SocietyUserFollowHelper.changeFollowState, invite clicks go to changeInviteState, and
 * detail and more-user clicks do nothing. Subclasses can override any of these.
 */
package com.soltabex.iranshao.interfaces;

import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.utils.SocietyUserFollowHelper;

public class SimpleSocietyUserClickListener implements SocietyUserClickListener {

    @Override
    public void onPersonDetailClick(SocietyUser user) {

    }

    @Override
    public void onFollowClick(SocietyUser user) {
        SocietyUserFollowHelper.changeFollowState(user);
    }

    @Override
    public void onCancelFollowClick(SocietyUser user) {
        // Makes the same helper call as onFollowClick, so both clicks go through one code path.
        SocietyUserFollowHelper.changeFollowState(user);
    }

    @Override
    public void onMoreUserClick(SocietyUser user) {

    }

    @Override
    public void onInviteClick(SocietyUser user) {
        SocietyUserFollowHelper.changeInviteState(user);
    }

}
