/*
 * A success flag and one registration set with its link, title, cover, like and reply counts, and
 * flags for the current user.
 */
package com.soltabex.iranshao.entities;

public class RegSetsResponse {
    public boolean success;
    public RegSetBean reg_set;

    public static class RegSetBean {
        public int id;
        public String url;
        public String title;
        public String cover;
        public int likes_count;
        public int replies_count;
        public boolean favored_by_me;
        public boolean liked_by_current_user;
    }
}
