/*
 * Holds the fields returned when a token is refreshed; it matches the access-token holder except
 * that it has no unionid field.
 */
package com.soltabex.iranshao.entities;

public class WXRefreshTokenResponse {
    public String access_token;
    /**
     * Kept as a String like its twin, so parse it before use.
     */
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;

    @Override
    public String toString() {
        return "WXRefreshTokenResponse{" +
                "access_token='" + access_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
