/*
 * Four unread counters, one per notification kind (system, messages, likes, replies), on top of
 * the shared base response fields.
 */
package com.soltabex.iranshao.entities;

public class NotifyUnreadCountResponse  extends BaseResponse {
    public int unread_system_count;
    public int unread_messages_count;
    public int unread_likes_count;
    public int unread_replies_count;

    @Override
    public String toString() {
        // Prints only the four counters; base response fields are not included.
        return "NotifyUnreadCountResponse{" +
                "unread_system_count=" + unread_system_count +
                ", unread_messages_count=" + unread_messages_count +
                ", unread_likes_count=" + unread_likes_count +
                ", unread_replies_count=" + unread_replies_count +
                '}';
    }
}
