/*
 * Plain data for one notification entry: who acted (user), what happened (event, with its time and
 * read flag), and which item was hit (dest, described by dest_type). The nested ReplyTo, Reply and
 * Repliable types carry the comment thread around that item, and none of them has logic.
 */
package com.soltabex.iranshao.entities;

public class LikedItem {
    public String id;
    public String event;
    public String created_at;
    public boolean read;
    public String dest_type;
    public SimpleUser user;

    public Dest dest;
    public Reply reply;
    public ReplyTo reply_to;
    public Repliable repliable;

    @Override
    public String toString() {
        // Prints the entry's own fields plus user and dest, but leaves out reply, reply_to and
        // repliable, so a logged entry does not show them.
        return "LikedItem{" +
                "id='" + id + '\'' +
                ", event='" + event + '\'' +
                ", created_at='" + created_at + '\'' +
                ", read=" + read +
                ", dest_type='" + dest_type + '\'' +
                ", user=" + user +
                ", dest=" + dest +
                '}';
    }

    public static class ReplyTo {
        public String id;
        public String body;
        public SimpleUser user;
    }

    public static class Reply {
        public String id;
        public String body;
    }

    public static class Repliable {
        public String id;
        public String body;
        public String photo_small;
        public String type;
        public String url;

        @Override
        public String toString() {
            // Leaves out url, so two Repliable values with different links can print the same.
            return "Repliable{" +
                    "body='" + body + '\'' +
                    ", id='" + id + '\'' +
                    ", photo_small='" + photo_small + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
