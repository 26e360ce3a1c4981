/*
 * Marker event with no fields; its type alone is the message.
 */
package com.soltabex.iranshao.events;

public class BindWeiboEvent {
}
