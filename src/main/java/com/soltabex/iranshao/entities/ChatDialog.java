/*
 * Summary of one chat conversation for a list screen: the other participant, the unread count, a
 * title, the latest message's body and send time, and a mute flag.
 */
package com.soltabex.iranshao.entities;

public class ChatDialog {
    public String avatar_url;
    public String id;
    public SimpleUser opposite_user;
    /**
     * Held as a String, matching the quoted "0" in the list sample, so it must be parsed before
     * any arithmetic.
     */
    public String unread_count;
    public String title;
    public String last_msg_body;
    /**
     * ISO-8601 timestamp with a UTC offset, held as text and not parsed here.
     */
    public String last_msg_sent_at; //'2016-11-22T16:58:30+08:00',
    public boolean mute;

    @Override
    public String toString() {
        return "ChatDialog{" +
                "avatar_url='" + avatar_url + '\'' +
                ", id='" + id + '\'' +
                ", unread_count='" + unread_count + '\'' +
                ", title='" + title + '\'' +
                ", last_msg_body='" + last_msg_body + '\'' +
                ", last_msg_sent_at='" + last_msg_sent_at + '\'' +
                ", mute=" + mute +
                '}';
    }
}
