/*
 * Reads only the Weibo part of the bindings answer, down to a single flag telling whether its
 * token has expired.
 */
package com.soltabex.iranshao.entities;

/**
 * The Weibo binding of the user, with whether its token has expired.
 */
public class BindListOther {
    private boolean success;
    private AuthorizationsBean authorizations;

    public boolean isSuccess() {
        return success;
    }

    public AuthorizationsBean getAuthorizations() {
        return authorizations;
    }

    public static class AuthorizationsBean {
        /**
         * Stays null when the answer has no weibo object, so check it before calling isExpired.
         */
        private WeiboBean weibo;

        public WeiboBean getWeibo() {
            return weibo;
        }

        public static class WeiboBean {
            private boolean expired;

            public boolean isExpired() {
                return expired;
            }
        }
    }
}
