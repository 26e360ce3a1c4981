/*
 * Plain holder for a device user's nickname, slug and access token strings.
 */
package com.soltabex.iranshao.entities;

public class DeviceUser {
    public String nickName;
    public String slug;
    public String accessToken;
}
