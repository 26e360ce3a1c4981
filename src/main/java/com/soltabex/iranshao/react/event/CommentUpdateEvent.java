/*
 * Holds a comment type together with its total, both kept as strings.
 */
package com.soltabex.iranshao.react.event;

public class CommentUpdateEvent {
    public String type;
    public String total;

    public CommentUpdateEvent(String type, String total) {
        this.type = type;
        this.total = total;
    }
}
