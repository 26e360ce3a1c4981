/*
 * Holds the head of one topic page inside a nested topic object. It gives the title, description,
 * cover picture link and participant count, plus the cover, description, title and link used to
 * share it. The topic reads null when absent, so check it before use.
 */
package com.soltabex.iranshao.entities;

/**
 * Head of a topic page: its text, picture, participants and sharing.
 */
public class TopicDescriptionResponse {
    private TopicBean topic;

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {
        private String title;
        private String desc;
        private String cover_url;
        /**
         * This is an int, so a missing count reads 0; the list type TopicResponse names the same
         * idea participated_count.
         */
        private int participants_count;
        private String shared_cover;
        private String shared_desc;
        private String shared_title;
        private String shared_url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getParticipants_count() {
            return participants_count;
        }

        public String getShared_cover() {
            return shared_cover;
        }

        public String getShared_desc() {
            return shared_desc;
        }

        public String getShared_title() {
            return shared_title;
        }

        public String getShared_url() {
            return shared_url;
        }
    }
}
