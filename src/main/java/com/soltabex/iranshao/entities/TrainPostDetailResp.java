/*
 * Holds one training post's title, like and reply counts, and whether the current user liked or
 * favored it, all inside a nested train_post. Unlike the feed status, nothing here has a setter.
 */
package com.soltabex.iranshao.entities;

/**
 * Counters and state of one training post, for its page.
 */
public class TrainPostDetailResp {
    private TrainPostBean train_post;

    public TrainPostBean getTrain_post() {
        return train_post;
    }

    public static class TrainPostBean {
        private String title;
        private int likes_count;
        /**
         * This is an int here, whereas the feed status keeps its reply count as a long.
         */
        private int replies_count;
        private boolean liked_by_current_user;
        private boolean favored_by_me;

        public String getTitle() {
            return title;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public int getReplies_count() {
            return replies_count;
        }

        public boolean isLiked_by_current_user() {
            return liked_by_current_user;
        }

        public boolean isFavored_by_me() {
            return favored_by_me;
        }
    }
}
