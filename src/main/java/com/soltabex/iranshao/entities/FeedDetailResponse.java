/*
 * Holds a list of feeds, each with its text, place, photo, time, author and an optional run. The
 * like count and the liked flag have setters, so an item can be changed in place after a vote.
 * liked_by_current_user and replies_count are also public, so they can be written without any
 * setter.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * A page of user feeds of a topic.
 */
public class FeedDetailResponse {
    private List<FeedsBean> feeds;

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public static class FeedsBean {
        private int id;
        private String body;
        private String location;
        private String photo_url;
        private String created_at;
        private UserBean user;
        /**
         * Public and without a getter, so it is read as a field. It stays null when the JSON has
         * no exercise.
         */
        public ExerciseSimple exercise;
        private int likes_count;
        /**
         * A long here, while likes_count is an int. In this class replies_count has no getter, so
         * it is read directly.
         */
        public long replies_count;
        /**
         * Public as well as behind its getter and setter, so both routes change the same value.
         */
        public boolean liked_by_current_user;
        private boolean posted_by_current_user;
        /**
         * The four shared_ fields go together as the cover, description, title and link of a
         * share.
         */
        private String shared_cover;
        private String shared_desc;
        private String shared_title;
        private String shared_url;

        public int getId() {
            return id;
        }

        public String getBody() {
            return body;
        }

        public String getLocation() {
            return location;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public UserBean getUser() {
            return user;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public boolean isLiked_by_current_user() {
            return liked_by_current_user;
        }

        public void setLiked_by_current_user(boolean liked_by_current_user) {
            this.liked_by_current_user = liked_by_current_user;
        }

        public boolean isPosted_by_current_user() {
            return posted_by_current_user;
        }

        public String getShared_cover() {
            return shared_cover;
        }

        public String getShared_desc() {
            return shared_desc;
        }

        public String getShared_title() {
            return shared_title;
        }

        public String getShared_url() {
            return shared_url;
        }

        public static class UserBean {
            private String slug;
            private String name;
            private String avatar;

            public String getSlug() {
                return slug;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
