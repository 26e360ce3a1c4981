/*
 * Holds the token fields returned by an access-token exchange, all as public Strings, and toString
 * prints every one.
 */
package com.soltabex.iranshao.entities;

public class WXAccessTokenResponse {
    public String access_token;
    /**
     * expires_in is a String, so it must be parsed before any time arithmetic.
     */
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;

    @Override
    public String toString() {
        return "WXAccessTokenResponse{" +
                "access_token='" + access_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
