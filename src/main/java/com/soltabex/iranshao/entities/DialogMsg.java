/*
 * One message in a conversation: id, body, send time as text, and a nested object with the
 * sender's details.
 */
package com.soltabex.iranshao.entities;

public class DialogMsg {
    /*{"id":"ae731bda-d49e-4150-981b-5ace43552c1b","body":"吃 good","sent_at":"2016-10-10T18:47:37+08:00",
	"sender":{"slug":"42445e0928","nickname":"1","avatar_normal":"...",
	"is_current_user":""}},*/
    public String id;
    public String body;
    public String sent_at;
    public DialogSender sender;

}
