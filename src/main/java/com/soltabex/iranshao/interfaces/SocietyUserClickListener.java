/*
 * Callback set with one method per action on a SocietyUser: detail, follow, cancel follow, more
 * and invite.
 */
package com.soltabex.iranshao.interfaces;

import com.soltabex.iranshao.entities.SocietyUser;

public interface SocietyUserClickListener {
    void onPersonDetailClick(SocietyUser user);
    void onFollowClick(SocietyUser user);
    void onCancelFollowClick(SocietyUser user);
    void onMoreUserClick(SocietyUser user);
    void onInviteClick(SocietyUser user);
}
