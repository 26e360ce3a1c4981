/*
 * Wraps a single Reply on top of the shared base response fields.
 */
package com.soltabex.iranshao.entities;

public class ReplyResponse extends BaseResponse {
    public Reply reply;

    @Override
    public String toString() {
        return super.toString() +
                "ReplyResponse{" +
                "reply=" + reply +
                '}';
    }
}
