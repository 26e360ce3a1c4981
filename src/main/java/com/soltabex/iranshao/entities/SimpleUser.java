/*
 * Minimal followed-user profile: id, slug, nickname, two avatar sizes and whether the current user
 * follows this user.
 */
package com.soltabex.iranshao.entities;

public class SimpleUser {
    /**
     * id : 关注用户id
     * slug : 用户的简短名字，对应浏览器查看
     * nickname : 关注用户名字
     * avatar_small : 关注用户头像
     * avatar_normal : 高清的头像
     */

    public String id;
    public String slug;
    public String nickname;
    public String avatar_small;
    public String avatar_normal;
    /**
     * Not printed by toString, which lists only the five string fields.
     */
    public boolean followed_by_current_user;

    @Override
    public String toString() {
        return "SimpleUser{" +
                "id='" + id + '\'' +
                ", slug='" + slug + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar_small='" + avatar_small + '\'' +
                ", avatar_normal='" + avatar_normal + '\'' +
                '}';
    }
}
