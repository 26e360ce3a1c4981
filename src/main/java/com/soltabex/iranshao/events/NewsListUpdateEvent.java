/*
 * Event with public diary, article and type fields, all set directly by the sender.
 */
package com.soltabex.iranshao.events;

public class NewsListUpdateEvent {
    public String diary;
    public String article;
    public int type;
}
