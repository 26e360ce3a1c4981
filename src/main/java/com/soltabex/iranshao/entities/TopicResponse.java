/*
 * Lists topics, each with an id, title, intro, cover picture link, participant count and a flag
 * for having recommendations. A null list and an empty list are separate cases for a caller to
 * handle.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * The list of topics.
 */
public class TopicResponse {
    private List<TopicsBean> topics;

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public static class TopicsBean {
        private int id;
        private String title;
        private String intro;
        private String cover_url;
        /**
         * This is named participated_count here but participants_count in
         * TopicDescriptionResponse, so match the name to the type.
         */
        private int participated_count;
        private boolean has_recommends;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getParticipated_count() {
            return participated_count;
        }

        public boolean isHas_recommends() {
            return has_recommends;
        }
    }
}
