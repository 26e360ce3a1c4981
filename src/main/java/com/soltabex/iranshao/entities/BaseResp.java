/*
 * Minimal result holder with a real boolean success flag and an error string, extended by
 * FollowResponse.
 */
package com.soltabex.iranshao.entities;

public class BaseResp {

    public boolean success;
    public String error;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
