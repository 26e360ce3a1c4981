/*
 * Detail of one feed item: the inherited envelope fields, the feed entry and a reply count;
 * toString shows only the count.
 */
package com.soltabex.iranshao.entities;

public class FeedDetailRaceResponse extends BaseResponse {

    public FeedsResponse.FeedsBean feed;
    public int replies_count ; //跟踪回复数目

    @Override
    public String toString() {
        super.toString();

        return "FeedDetailRaceResponse{" +
                "replies_count=" + replies_count +
                '}';
    }
}
