/*
 * Models the home article list as days, each day holding its own list of items, and each item
 * carrying its column and author. When the day groups are flattened into one list, each group's
 * day is copied onto its items through setSticky, the only setter in this file. Every other field
 * is only read after parsing.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * Articles of the home page, grouped by day.
 */
public class ArticleResponse {
    private boolean success;
    /**
     * One entry per day. It is null when the key is missing, and a day's articles list can be null
     * in the same way.
     */
    private List<DayArticlesBean> day_articles;

    public boolean isSuccess() {
        return success;
    }

    public List<DayArticlesBean> getDay_articles() {
        return day_articles;
    }

    public static class DayArticlesBean {
        private String day;
        private List<ArticlesBean> articles;

        public String getDay() {
            return day;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public static class ArticlesBean {
            /** type is "article", "train_post" or "diary". */
            private String type;
            /**
             * Unset ints such as this id stay 0 when the JSON omits them.
             */
            private int id;
            private String title;
            private String summary;
            private String cover;
            /**
             * Link of the item's own page. The type field above tells which of the three kinds of
             * item it is.
             */
            private String url;
            /** Display date of the day group; not in the JSON, set when the list is flattened. */
            private String sticky;
            /**
             * Column of the item. It is null when the JSON has no category, so check it before
             * reading the name or cover.
             */
            private CategoryBean category;
            /**
             * Author of the item, with only a nickname and a normal-size avatar.
             */
            private UserBean user;

            public String getType() {
                return type;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getCover() {
                return cover;
            }

            public String getUrl() {
                return url;
            }

            public String getSticky() {
                return sticky;
            }

            /**
             * Tags each item with its day group after parsing; without this call, getSticky
             * returns null.
             */
            public void setSticky(String sticky) {
                this.sticky = sticky;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public UserBean getUser() {
                return user;
            }

            public static class CategoryBean {
                /**
                 * Column ids are strings here, unlike the int ids of the items.
                 */
                private String id;
                private String name;
                private String cover_large;
                private String description;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCover_large() {
                    return cover_large;
                }

                public String getDescription() {
                    return description;
                }
            }

            public static class UserBean {
                private String nickname;
                private String avatar_normal;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar_normal() {
                    return avatar_normal;
                }
            }
        }
    }
}
