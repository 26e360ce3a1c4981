/*
 * Holds three lists for the home page head, plus one flag. Banners have an image and a link;
 * recommendations have a title, subtitle, icon and link; the subject ads are the third list. The
 * flag controls a more-subjects entry.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * The head of the home page: banners, two recommendations and the subject ads.
 */
public class HomeResponse {
    private List<BannersBean> banners;
    /**
     * Nothing here enforces the number of recommendations, so read the list size rather than
     * assuming a count.
     */
    private List<RecommendsBean> recommends;
    private List<HomeSubjectAdsBean> home_subject_ads;
    /**
     * Stays false when the key is missing.
     */
    private boolean show_more_subjects;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public List<HomeSubjectAdsBean> getHome_subject_ads() {
        return home_subject_ads;
    }

    public boolean isShow_more_subjects() {
        return show_more_subjects;
    }

    public static class BannersBean {
        private String img;
        private String link;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }

    public static class RecommendsBean {
        private String title;
        private String subtitle;
        private String icon;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }

    public static class HomeSubjectAdsBean {
        /**
         * Public fields without getters, unlike the other beans in this file. The id is a string.
         */
        public String id;
        public String name;
        public String cover;
        public String url;
        public String description;
    }
}
