/*
 * Event with one public int type, assigned after construction by the sender.
 */
package com.soltabex.iranshao.events;

public class OauthResigsterEvent {
    public int type;
}
