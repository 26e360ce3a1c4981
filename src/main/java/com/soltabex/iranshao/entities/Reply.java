/*
 * One reply: numeric id, body, time, author and the reply it answers, if any.
 */
package com.soltabex.iranshao.entities;

public class Reply {
    /**
     * A long here, while Replyto and LikedItem.Reply keep ids as strings.
     */
    public long id;
    public String body;
    public String created_at;
    public SimpleUser user;
    public Replyto reply_to;

    @Override
    public String toString() {
        return "Reply{" +
                "id=" + id +
                ", body='" + body + '\'' +
                ", created_at='" + created_at + '\'' +
                ", user=" + user +
                ", reply_to=" + reply_to +
                '}';
    }
}
