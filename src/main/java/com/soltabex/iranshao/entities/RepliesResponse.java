/*
 * A list of replies and their count, on top of the shared base response fields.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class RepliesResponse extends BaseResponse {
    public ArrayList<Reply> replies;
    public int replies_count;

    @Override
    public String toString() {
        // Prints base fields and the list but not replies_count.
        return super.toString() + "RepliesResponse{" +
                "replies=" + replies +
                '}';
    }
}
