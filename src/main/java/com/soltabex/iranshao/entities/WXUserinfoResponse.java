package com.soltabex.iranshao.entities;

/**
 * Profile of a WeChat user, as the WeChat user-info call returns it; sex is "1" male, "2" female.
 */
public class WXUserinfoResponse {
    public String openid;
    public String unionid;
    public String nickname;
    public String sex;
    public String city;
    public String headimgurl;
}
