package com.soltabex.iranshao.entities;

/**
 * The account's sign-in details: bound mobile and email, and whether a password is set.
 */
public class AccountResponse {
    private boolean success;
    private String mobile;
    private String email;
    private boolean password_set;

    public boolean isSuccess() {
        return success;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPassword_set() {
        return password_set;
    }
}
