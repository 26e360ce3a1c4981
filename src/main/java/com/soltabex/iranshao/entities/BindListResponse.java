/*
 * Mirrors the bindings answer in three levels: the outer success flag, one authorizations object,
 * and one entry per provider holding the binding id and a nickname. The Weibo and Weixin entries
 * have the same two fields but are separate types.
 */
package com.soltabex.iranshao.entities;

/**
 * The third-party accounts bound to the user; a provider not bound is null.
 */
public class BindListResponse {
    private boolean success;
    /**
     * Null when the answer has no authorizations object, and then neither provider entry can be
     * reached.
     */
    private AuthorizationsBean authorizations;

    public boolean isSuccess() {
        return success;
    }

    public AuthorizationsBean getAuthorizations() {
        return authorizations;
    }

    public static class AuthorizationsBean {
        private WeiboBean weibo;
        private WeixinBean weixin;

        public WeiboBean getWeibo() {
            return weibo;
        }

        public WeixinBean getWeixin() {
            return weixin;
        }

        public static class WeiboBean {
            private int id;
            private String nickname;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class WeixinBean {
            private int id;
            private String nickname;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
