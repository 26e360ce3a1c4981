/*
 * One system notification with title, content, icon and link, its event type, time, two status
 * flags and an optional follower.
 */
package com.soltabex.iranshao.entities;

public class RSNotify {
    public String content;
    public String created_at;
    public String event;
    public String html_url;
    public String icon_url;
    public String id;
    public String title;
    /**
     * Separate from read below; the two flags are stored and set on their own.
     */
    public boolean viewed;
    /**
     * Filled only for some events; may be null.
     */
    public SimpleUser follower;

    public boolean read;

    @Override
    public String toString() {
        // Leaves out follower and read, so the printed form does not reflect those values.
        return "RSNotify{" +
                "content='" + content + '\'' +
                ", created_at='" + created_at + '\'' +
                ", event='" + event + '\'' +
                ", html_url='" + html_url + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", viewed=" + viewed +
                '}';
    }
}
