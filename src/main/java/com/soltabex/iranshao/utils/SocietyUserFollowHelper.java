package com.soltabex.iranshao.utils;

import com.soltabex.iranshao.entities.SocietyUser;

/**
 * Local follow and invite state of a listed user, and the titles of the recommendation groups.
 */
public class SocietyUserFollowHelper {

    /**
     * Flips followed_by_current_user; follow and cancel both come here.
     */
    public static void changeFollowState(SocietyUser user) {
        user.followed_by_current_user = !user.followed_by_current_user;
    }

    /**
     * An invite cannot be taken back, so this only marks the user invited.
     */
    public static void changeInviteState(SocietyUser user) {
        user.isInvited = true;
    }

    /**
     * Title of a group key, e.g. "city" gives "同城跑友". An unknown or null key gives "".
     */
    public static String getGroupName(String group) {
        if ("indirect_followings".equals(group)) {
            return "你关注的人也关注了";
        } else if ("most_followers".equals(group)) {
            return "人气跑友";
        } else if ("most_distance".equals(group)) {
            return "训练达人";
        } else if ("city".equals(group)) {
            return "同城跑友";
        } else if ("weibo".equals(group)) {
            return "微博好友";
        }
        return "";
    }
}
