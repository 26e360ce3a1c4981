/*
 * Holds the result of a login request, with Gson mapping the JSON keys user_slug and access_token
 * onto userSlug and accessToke.
 */
package com.soltabex.iranshao.entities;

import com.google.gson.annotations.SerializedName;

public class UserLoginResponse {

    public String success;
    public String error;

    @SerializedName("user_slug")
    public String userSlug;
    @SerializedName("access_token")
    public String accessToke;

    /**
     * trainable and age are primitives, so when the response leaves them out they stay false and 0
     * rather than null.
     */
    public boolean trainable;

    public String gender;
    public int age;

    @Override
    public String toString() {
        return "UserLoginResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                ", userSlug='" + userSlug + '\'' +
                ", accessToke='" + accessToke + '\'' +
                ", trainable=" + trainable +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                '}';
    }
}
