/*
 * Name and icon link for one medal, with no logic.
 */
package com.soltabex.iranshao.entities;

public class Medal {
    public String icon_url;
    public String name;
}
