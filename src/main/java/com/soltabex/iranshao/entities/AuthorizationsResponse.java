/*
 * Mutable holder of nine public String fields; success, trainable and error are kept as text like
 * the rest. toString quotes each value, so a null field appears as 'null'.
 */
package com.soltabex.iranshao.entities;

public class AuthorizationsResponse {
    public String success, user_slug, access_token, gender, trainable, provider, authorization_id, nickname, error;

    @Override
    public String toString() {
        return "AuthorizationsResponse{" +
                "success='" + success + '\'' +
                ", user_slug='" + user_slug + '\'' +
                ", access_token='" + access_token + '\'' +
                ", gender='" + gender + '\'' +
                ", trainable='" + trainable + '\'' +
                ", provider='" + provider + '\'' +
                ", authorization_id='" + authorization_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
