/*
 * Models a response listing watermarks: a success flag and a list of WatermarksBean entries, each
 * pairing a url with an is_new flag.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class WaterMarkerResponse {

    private boolean success;
    private List<WatermarksBean> watermarks;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<WatermarksBean> getWatermarks() {
        return watermarks;
    }

    public void setWatermarks(List<WatermarksBean> watermarks) {
        this.watermarks = watermarks;
    }

    public static class WatermarksBean {

        private String url;
        /**
         * is_new is a primitive, so an entry whose flag was never set reads as not new; its getter
         * keeps the field name, which gives isIs_new.
         */
        private boolean is_new;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }
    }
}
