/*
 * Lists third-party account bindings reported with errors: BaseResponse plus error_connects. Each
 * ErrorConnect carries the provider key, a display name, an icon, a link to rebind and status text
 * such as failed. toString prefixes the base class text.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

/**
 * error_connects : [
 * {
 * provider : weixin
 * icon_url : 图标链接
 * connect_url : 重新绑定的链接
 * name : 微信
 * status : failed
 * }
 * ]
 */

public class UserConnectErrorsResponse extends BaseResponse {
    public ArrayList<ErrorConnect> error_connects;

    @Override
    public String toString() {
        return super.toString() + "UserConnectErrorsResponse{" +
                "error_connects=" + error_connects +
                '}';
    }

    /**
     * Static nested, so it is built without a response instance; its toString lists the fields in
     * alphabetical order.
     */
    public static class ErrorConnect {
        public String provider;
        public String icon_url;
        public String connect_url;
        public String name;
        public String status;

        @Override
        public String toString() {
            return "ErrorConnect{" +
                    "connect_url='" + connect_url + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", name='" + name + '\'' +
                    ", provider='" + provider + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
