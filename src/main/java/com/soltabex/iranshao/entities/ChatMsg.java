/*
 * One chat message: its body text and its send time, kept as an ISO-8601 string with an offset.
 */
package com.soltabex.iranshao.entities;

public class ChatMsg {
    public String body;
    public String sent_at; // "2016-11-23T10:06:46+08:00"

    @Override
    public String toString() {
        return "ChatMsg{" +
                "body='" + body + '\'' +
                ", sent_at='" + sent_at + '\'' +
                '}';
    }
}
