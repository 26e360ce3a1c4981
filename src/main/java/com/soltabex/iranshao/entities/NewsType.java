package com.soltabex.iranshao.entities;

/**
 * A column (category) of articles or diaries, or a special subject.
 */
public class NewsType {
    public String id;
    public String name;
    public String cover;
    public String cover_large;
    public String description;
    public String url;
}
