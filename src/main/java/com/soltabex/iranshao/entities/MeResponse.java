/*
 * Holds the reply about the current user: a success flag plus a UserBean with profile text, avatar
 * links, per-section links and counts, and a nested pair of best marathon records. Every field is
 * private and reached only through its getter and setter, which read or write the field directly
 * with no checks or copying. Until something sets them, int fields stay 0, the boolean stays false
 * and every reference stays null, so callers must handle null for user, best_records and any link
 * or text field.
 */
package com.soltabex.iranshao.entities;

public class MeResponse {

    /**
     * Primitive, so a reply that never sets it reads as false rather than unknown.
     */
    private boolean success;
    /**
     * Stays null unless setUser is called; check it before reading profile fields.
     */
    private UserBean user;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Profile of one user; the id here is an int, while many other types in this package keep ids
     * as strings.
     */
    public static class UserBean {

        private int id;
        private String slug;
        private String nickname;
        private String signature;
        private String gender;
        /**
         * Typed as Object, so any shape of value can be stored; a caller must check its runtime
         * type before casting.
         */
        private Object location;
        private String albums_url;
        private String avatar_normal;
        private String avatar_small;
        private String races_url;
        private int races_count;
        private String medals_url;
        private int medals_count;
        private int statuses_count;
        private int exercises_count;
        /**
         * Nested records object; null when never set, so getBest_records() callers must test
         * before reading either marathon time.
         */
        private BestRecordsBean best_records;
        private String favorite_photos_url;
        private int favorite_photos_count;
        private int reg_orders_count;
        private String reg_orders_url;

        /**
         * Each getter and setter pair from here on reads or writes exactly one private field of
         * the same name, with no validation, conversion or side effects.
         */
        public String getAlbums_url() {
            return albums_url;
        }

        public void setAlbums_url(String albums_url) {
            this.albums_url = albums_url;
        }

        public String getFavorite_photos_url() {
            return favorite_photos_url;
        }

        public void setFavorite_photos_url(String favorite_photos_url) {
            this.favorite_photos_url = favorite_photos_url;
        }

        /**
         * Counts are plain ints with no lower bound; nothing here stops a negative value.
         */
        public int getFavorite_photos_count() {
            return favorite_photos_count;
        }

        public void setFavorite_photos_count(int favorite_photos_count) {
            this.favorite_photos_count = favorite_photos_count;
        }

        public int getReg_orders_count() {
            return reg_orders_count;
        }

        public void setReg_orders_count(int reg_orders_count) {
            this.reg_orders_count = reg_orders_count;
        }

        public String getReg_orders_url() {
            return reg_orders_url;
        }

        public void setReg_orders_url(String reg_orders_url) {
            this.reg_orders_url = reg_orders_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Returns the stored reference as is, with the same unchecked Object type as the field.
         */
        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public String getAvatar_normal() {
            return avatar_normal;
        }

        public void setAvatar_normal(String avatar_normal) {
            this.avatar_normal = avatar_normal;
        }

        public String getAvatar_small() {
            return avatar_small;
        }

        public void setAvatar_small(String avatar_small) {
            this.avatar_small = avatar_small;
        }

        public String getRaces_url() {
            return races_url;
        }

        public void setRaces_url(String races_url) {
            this.races_url = races_url;
        }

        public int getRaces_count() {
            return races_count;
        }

        public void setRaces_count(int races_count) {
            this.races_count = races_count;
        }

        public String getMedals_url() {
            return medals_url;
        }

        public void setMedals_url(String medals_url) {
            this.medals_url = medals_url;
        }

        public int getMedals_count() {
            return medals_count;
        }

        public void setMedals_count(int medals_count) {
            this.medals_count = medals_count;
        }

        public int getStatuses_count() {
            return statuses_count;
        }

        public void setStatuses_count(int statuses_count) {
            this.statuses_count = statuses_count;
        }

        public int getExercises_count() {
            return exercises_count;
        }

        public void setExercises_count(int exercises_count) {
            this.exercises_count = exercises_count;
        }

        /**
         * Returns the same object that was stored, so changes made through it show up in this
         * UserBean.
         */
        public BestRecordsBean getBest_records() {
            return best_records;
        }

        public void setBest_records(BestRecordsBean best_records) {
            this.best_records = best_records;
        }

        /**
         * Holds the user's best full and half marathon results as text, not as parsed durations,
         * so any arithmetic or comparison needs the caller to parse them first.
         */
        public static class BestRecordsBean {

            private String full_marathon;
            private String half_marathon;

            public String getFull_marathon() {
                return full_marathon;
            }

            public void setFull_marathon(String full_marathon) {
                this.full_marathon = full_marathon;
            }

            public String getHalf_marathon() {
                return half_marathon;
            }

            public void setHalf_marathon(String half_marathon) {
                this.half_marathon = half_marathon;
            }
        }
    }
}
