/*
 * Event holding one public int state, set directly by the sender.
 */
package com.soltabex.iranshao.events;

public class DialogMsgSendEvent {
    public int state;
}
