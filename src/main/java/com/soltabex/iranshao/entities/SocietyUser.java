/*
 * Describes a runner in social lists and in SocietyRecommend groups: identity and avatar fields,
 * follower count, total GPS distance and Weibo name. It also holds three flags relating this
 * runner to the current user and further fields such as group; toString prints only part of them.
 */
package com.soltabex.iranshao.entities;

public class SocietyUser {

    /**
     * id : 对应用户ID
     * slug : 用户的简短名字
     * nickname : 跑者昵称
     * signature : 跑者签名
     * location : 跑者定位
     * gender : male,跑者性别
     * avatar_small : 跑者头像
     * avatar_normal : 跑者头像，多了个（_n）
     * <p>
     * followers_count: 粉丝数
     * total_gps_distance : 跑步的总路程
     * weibo_screen_name : 微博名字
     * <p>
     * is_following_current_user:他们是否关注当前用户
     * is_current_user:是不是当前用户
     */
    public String id;
    public String slug;
    public String nickname;
    public String signature;
    public String location;
    public String gender;
    public String avatar_small;
    public String avatar_normal;

    /**
     * Follower count, held as a long rather than an int.
     */
    public long followers_count;
    public double total_gps_distance;
    public String weibo_screen_name;

    public boolean followed_by_current_user;//是否关注了他们，重要的属性
    /**
     * Opposite direction of followed_by_current_user: true when this runner follows the current
     * user, so both flags true means they follow each other.
     */
    public boolean is_following_current_user;
    public boolean is_current_user;
    public boolean isFrist;
    public boolean isInvited;
    public String profile_image_url;
    public String screen_name;
    public boolean show_more;
    public String description;
    //分组名称
    public String group;

    @Override
    public String toString() {
        // Omits followers_count, total_gps_distance, weibo_screen_name, isInvited,
        // profile_image_url, screen_name, show_more and description.
        return "SocietyUser{" +
                "id='" + id + '\'' +
                ", slug='" + slug + '\'' +
                ", nickname='" + nickname + '\'' +
                ", signature='" + signature + '\'' +
                ", location='" + location + '\'' +
                ", gender='" + gender + '\'' +
                ", avatar_small='" + avatar_small + '\'' +
                ", avatar_normal='" + avatar_normal + '\'' +
                ", followed_by_current_user=" + followed_by_current_user +
                ", is_following_current_user=" + is_following_current_user +
                ", is_current_user=" + is_current_user +
                ", isFrist=" + isFrist +
                ", group='" + group + '\'' +
                '}';
    }
}
