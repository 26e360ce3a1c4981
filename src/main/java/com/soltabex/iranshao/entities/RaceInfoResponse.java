/*
 * Models the race tab as one read-only bundle. It holds the hot race list with its more-page link,
 * slide images with links, recommendation links, and shortcut cells with icon and text. It also
 * holds top and interested races and recommended registration races. Top and interested races
 * share one element type, which adds result, photo and registration flags to a plain race. Most
 * fields are private with getters, but top_races_url, recommended_reg_races and that list's item
 * fields are public and read directly.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * The race tab: hot races, slides, recommendations, shortcut cells and the race lists with their
 * "more" pages.
 */
public class RaceInfoResponse {
    private boolean success;
    /**
     * Each list is paired with a link: races with races_url and the registration recommendations
     * with recommended_reg_races_url.
     */
    private String races_url;
    private String recommended_reg_races_url;
    /**
     * This field is public and has no getter, unlike its neighbours, so it is read as a field.
     */
    public String top_races_url;
    private List<RacesBean> races;
    private List<SlidesBean> slides;
    private List<RecommendsBean> recommends;
    private List<CellsBean> cells;
    /**
     * Top and interested races both use InterestedRacesBean, so each item also carries the result,
     * photo and registration flags along with the plain race fields.
     */
    private List<InterestedRacesBean> top_races;
    private List<InterestedRacesBean> interested_races;
    /**
     * This list is public with no getter, and its items expose name and url as public fields too.
     */
    public List<RecommendedRegRacesBean> recommended_reg_races;

    public boolean isSuccess() {
        return success;
    }

    public String getRaces_url() {
        return races_url;
    }

    public String getRecommended_reg_races_url() {
        return recommended_reg_races_url;
    }

    public List<RacesBean> getRaces() {
        return races;
    }

    public List<SlidesBean> getSlides() {
        return slides;
    }

    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public List<CellsBean> getCells() {
        return cells;
    }

    public List<InterestedRacesBean> getTop_races() {
        return top_races;
    }

    public List<InterestedRacesBean> getInterested_races() {
        return interested_races;
    }

    public static class RacesBean {
        private String name;
        private String cover;
        private String start_date;
        private String location;
        /**
         * This is an int, so a missing count reads 0 rather than null.
         */
        private int follows_count;
        private String url;
        private String reg_url;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getLocation() {
            return location;
        }

        public int getFollows_count() {
            return follows_count;
        }

        public String getUrl() {
            return url;
        }

        public String getReg_url() {
            return reg_url;
        }
    }

    public static class SlidesBean {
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
        private String link;

        public String getLink() {
            return link;
        }
    }

    public static class CellsBean {
        private String icon;
        private String text;
        private String link;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }

    /** A race with what it offers now: results, photos, open registration. */
    public static class InterestedRacesBean extends RacesBean {
        /**
         * These flags read false when unset, so a race without them offers no results, photos or
         * open registration.
         */
        private boolean has_results;
        private boolean has_photos;
        private boolean is_reging;

        public boolean isHas_results() {
            return has_results;
        }

        public boolean isHas_photos() {
            return has_photos;
        }

        public boolean isIs_reging() {
            return is_reging;
        }
    }

    public static class RecommendedRegRacesBean {
        public String name;
        public String url;
    }
}
