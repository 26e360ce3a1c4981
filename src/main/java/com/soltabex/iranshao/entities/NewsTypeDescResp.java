/*
 * Holds a success flag and one column object with a string id, a name, a large cover and a
 * description.
 */
package com.soltabex.iranshao.entities;

/**
 * The column an article belongs to.
 */
public class NewsTypeDescResp {
    private boolean success;
    /**
     * Has the same four fields as the category of a home article item, but is declared as its own
     * type.
     */
    private CategoryBean category;

    public boolean isSuccess() {
        return success;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public static class CategoryBean {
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
}
