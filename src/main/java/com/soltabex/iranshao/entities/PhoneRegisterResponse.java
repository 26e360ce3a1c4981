/*
 * Adds the new user's slug and access token to the shared base response fields.
 */
package com.soltabex.iranshao.entities;

public class PhoneRegisterResponse extends BaseResponse {
    public String user_slug;
    public String access_token;

    @Override
    public String toString() {
        // Prefixes the base response's string, then this type's two fields.
        return super.toString() +
                "PhoneRegisterResponse{" +
                "user_slug='" + user_slug + '\'' +
                ", access_token='" + access_token + '\'' +
                '}';
    }
}
