/*
 * One page of like notifications with the paging fields page, per_page and total_count, on top of
 * the shared base response fields.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class NotifyLikedListResponse extends BaseResponse {
    public ArrayList<LikedItem> notifications;
    public int page;
    public int per_page;
    public int total_count;

    @Override
    public String toString() {
        // Does not add the base response fields, unlike some sibling responses.
        return "NotifyLikedListResponse{" +
                "notifications=" + notifications +
                ", page=" + page +
                ", per_page=" + per_page +
                ", total_count=" + total_count +
                '}';
    }
}
