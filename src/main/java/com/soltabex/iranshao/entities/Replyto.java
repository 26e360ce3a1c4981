/*
 * The reply being answered: id as text, body, time and author.
 */
package com.soltabex.iranshao.entities;

public class Replyto {
    public String id;
    public String body;
    public String created_at;
    public SimpleUser user;

    @Override
    public String toString() {
        return "Replyto{" +
                "id='" + id + '\'' +
                ", body='" + body + '\'' +
                ", created_at='" + created_at + '\'' +
                ", user=" + user +
                '}';
    }
}
