/*
 * Holds the answer to an article request as one wrapper object whose only field is the article.
 * The article carries the like and reply counts, the current user's like and favourite flags, and
 * the title and column name.
 */
package com.soltabex.iranshao.entities;

/**
 * Counters and state of one article, for the head and foot of the article page.
 */
public class ArticleDetailResp {
    /**
     * Stays null if the answer has no article object, so check it before reading any counter.
     */
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public static class ArticleBean {
        private int likes_count;
        private boolean liked_by_current_user;
        private int replies_count;
        private boolean favored_by_me;
        private String title;
        private String category_name;

        public int getLikes_count() {
            return likes_count;
        }

        public boolean isLiked_by_current_user() {
            return liked_by_current_user;
        }

        public int getReplies_count() {
            return replies_count;
        }

        public boolean isFavored_by_me() {
            return favored_by_me;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
