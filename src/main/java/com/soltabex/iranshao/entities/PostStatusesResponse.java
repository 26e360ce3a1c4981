/*
 * Holds the result of posting a status: a success flag and a nested status with the cover, link
 * and title for sharing it.
 */
package com.soltabex.iranshao.entities;

/**
 * Answer to posting a status, with what sharing it needs.
 */
public class PostStatusesResponse {
    private boolean success;
    /**
     * Reads null when the response had no status part, so check it before reading the shared
     * fields.
     */
    private StatusBean status;

    public boolean isSuccess() {
        return success;
    }

    public StatusBean getStatus() {
        return status;
    }

    public static class StatusBean {
        private String shared_cover;
        private String shared_url;
        private String shared_title;

        public String getShared_cover() {
            return shared_cover;
        }

        public String getShared_url() {
            return shared_url;
        }

        public String getShared_title() {
            return shared_title;
        }
    }
}
