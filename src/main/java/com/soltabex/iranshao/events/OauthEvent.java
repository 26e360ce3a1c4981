/*
 * Event bundling an AuthUser with two ints, come2 and type, all public fields.
 */
package com.soltabex.iranshao.events;

import com.soltabex.iranshao.entities.AuthUser;

public class OauthEvent {
    public AuthUser authUser;
    public int come2;
    public int type;
}
