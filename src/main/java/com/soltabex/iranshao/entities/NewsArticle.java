/*
 * One news item with its link, cover, summary, publish time and category.
 */
package com.soltabex.iranshao.entities;

public class NewsArticle {
    public String id;
    public String cover;
    public String published_at;
    public String summary;
    public String url;
    public String title;
    public NewsType category;

    @Override
    public String toString() {
        // Prints every field except category, so articles that differ only by category print the
        // same.
        return "NewsArticle{" +
                "id='" + id + '\'' +
                ", cover='" + cover + '\'' +
                ", published_at='" + published_at + '\'' +
                ", summary='" + summary + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
