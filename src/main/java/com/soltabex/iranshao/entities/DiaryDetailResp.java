/*
 * Wraps one diary object that gathers what a page or list row needs: the id, title, link and
 * column, the like and reply counts, and the current user's like and favourite flags.
 */
package com.soltabex.iranshao.entities;

/**
 * Counters and state of one diary, for the diary page and the notification lists.
 */
public class DiaryDetailResp {
    /**
     * Null when the answer has no diary key, so check it before use.
     */
    private DiaryBean diary;

    public DiaryBean getDiary() {
        return diary;
    }

    public static class DiaryBean {
        private int id;
        private String title;
        private String url;
        private String category_name;
        /**
         * The counts are ints that stay 0 when missing. The two flags below stay false in the same
         * case.
         */
        private int likes_count;
        private int replies_count;
        private boolean liked_by_current_user;
        private boolean favored_by_me;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCategory_name() {
            return category_name;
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
