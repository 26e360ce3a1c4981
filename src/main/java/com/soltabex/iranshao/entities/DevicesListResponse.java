/*
 * Lists the import sources as one entry per app or device. Each entry has a provider key, a
 * display name, an icon, a status text and a connect link.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * The devices and apps that run data can be imported from.
 */
public class DevicesListResponse {
    private boolean success;
    private List<AppConnectsBean> app_connects;

    public boolean isSuccess() {
        return success;
    }

    public List<AppConnectsBean> getApp_connects() {
        return app_connects;
    }

    public static class AppConnectsBean {
        private String provider;
        private String name;
        private String icon_url;
        /**
         * The status is a free string from the server rather than an enum, so compare it as text.
         */
        private String status;
        private String connect_url;

        public String getProvider() {
            return provider;
        }

        public String getName() {
            return name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getStatus() {
            return status;
        }

        public String getConnect_url() {
            return connect_url;
        }
    }
}
