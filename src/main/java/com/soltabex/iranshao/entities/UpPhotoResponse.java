package com.soltabex.iranshao.entities;

/**
 * Upload token for a photo.
 */
public class UpPhotoResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
