/*
 * Carries a user's profile fields as public Strings, height, weight and age included, and offers a
 * fluent Builder that fills them in one chain, such as
 * UserInfo.builder().nickname(n).age(a).build().
 */
package com.soltabex.iranshao.entities;

public class UserInfo {
    public String nickname;//nickname
    public String real_name;//real_name
    public String remote_avatar_url;//头像
    public String gender;//性别
    public String birthday;
    public String location; //线下城市
    public String signature; //个性签名
    public String height;//身高
    public String weight; //体重
    public String age;//年龄

    /**
     * Each call creates a fresh Builder, and with it a fresh UserInfo.
     */
    public static Builder builder () {
        return new Builder();
    }

    public static class Builder {
        /**
         * The builder writes straight into this one instance instead of copying values at build
         * time, and fields never set remain null.
         */
        private UserInfo userInfo;

        public Builder () {
            userInfo = new UserInfo();
        }

        public Builder nickname (String nickname) {
            userInfo.nickname = nickname;
            return this;
        }

        public Builder real_name (String real_name) {
            userInfo.real_name = real_name;
            return this;
        }

        public Builder remote_avatar_url (String remote_avatar_url) {
            userInfo.remote_avatar_url = remote_avatar_url;
            return this;
        }

        public Builder gender (String gender) {
            userInfo.gender = gender;
            return this;
        }

        public Builder birthday (String birthday) {
            userInfo.birthday = birthday;
            return this;
        }

        public Builder location (String location) {
            userInfo.location = location;
            return this;
        }

        public Builder signature (String signature) {
            userInfo.signature = signature;
            return this;
        }

        public Builder height (String height) {
            userInfo.height = height;
            return this;
        }

        public Builder weight (String weight) {
            userInfo.weight = weight;
            return this;
        }

        public Builder age (String age) {
            userInfo.age = age;
            return this;
        }

        /**
         * Returns the same instance the setters wrote to, so calling build twice yields one shared
         * object, and setters called after build still change it.
         */
        public UserInfo build () {
            return userInfo;
        }
    }
}
