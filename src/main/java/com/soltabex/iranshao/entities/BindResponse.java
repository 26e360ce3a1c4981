package com.soltabex.iranshao.entities;

/**
 * Answer to binding a third-party account: the provider, whether it is bound and the binding id.
 */
public class BindResponse {
    private boolean success;
    private String provider;
    private boolean bound;
    private int authorization_id;

    public boolean isSuccess() {
        return success;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isBound() {
        return bound;
    }

    public int getAuthorization_id() {
        return authorization_id;
    }
}
