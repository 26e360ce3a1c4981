/*
 * Shows which outside accounts are linked to the user: success comes as text, and Authorizations
 * holds one entry per service, each with an account id and nickname.
 */
package com.soltabex.iranshao.entities;

public class OauthStateResponse {
    public String success;
    public Authorizations authorizations;

    @Override
    public String toString() {
        return "OauthStateResponse{" +
                "success='" + success + '\'' +
                ", authorizations=" + authorizations +
                '}';
    }

    /**
     * Either weixin or weibo may be null when that service has no entry; toString prints "null"
     * for it.
     */
    public static class Authorizations {
        public Weixin weixin;
        public Weibo weibo;

        @Override
        public String toString() {
            return "Authorizations{" +
                    "weixin=" + weixin +
                    ", weibo=" + weibo +
                    '}';
        }

        /**
         * Id and nickname of the linked account on that service; it has the same shape as Weibo,
         * but the two are separate types and cannot be swapped.
         */
        public static class Weixin {
            public String id;
            public String nickname;

            @Override
            public String toString() {
                return "Weixin{" +
                        "id='" + id + '\'' +
                        ", nickname='" + nickname + '\'' +
                        '}';
            }
        }

        /**
         * Same two fields as Weixin, kept as its own type for the other service.
         */
        public static class Weibo {
            public String id;
            public String nickname;

            @Override
            public String toString() {
                return "Weibo{" +
                        "id='" + id + '\'' +
                        ", nickname='" + nickname + '\'' +
                        '}';
            }
        }
    }
}
