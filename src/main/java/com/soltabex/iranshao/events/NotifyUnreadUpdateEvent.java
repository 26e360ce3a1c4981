/*
 * Marker event with no fields; posting it is the whole message.
 */
package com.soltabex.iranshao.events;

public class NotifyUnreadUpdateEvent {
}
