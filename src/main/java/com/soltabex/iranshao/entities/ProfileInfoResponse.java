/*
 * Carries the user's profile as read-only values. These are a success flag, body measures and
 * heart rates as strings, and identity text such as nickname, birthday, location, signature and
 * avatar. Each getter returns its field unchanged, with no parsing or defaults.
 */
package com.soltabex.iranshao.entities;

/**
 * The profile and body data of the user; the numbers come as text and are null when not set.
 */
public class ProfileInfoResponse {
    private boolean success;
    /**
     * These are text, not numbers, so code turning them into an int must handle null and
     * non-numeric text or the parse throws.
     */
    private String age;
    private String gender;
    private String height;
    private String weight;
    private String max_heart_rate;
    private String resting_heart_rate;
    private String nickname;
    private String real_name;
    private String birthday;
    private String location;
    private String signature;
    private String avatar;

    public boolean isSuccess() {
        return success;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getMax_heart_rate() {
        return max_heart_rate;
    }

    public String getResting_heart_rate() {
        return resting_heart_rate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLocation() {
        return location;
    }

    public String getSignature() {
        return signature;
    }

    public String getAvatar() {
        return avatar;
    }
}
