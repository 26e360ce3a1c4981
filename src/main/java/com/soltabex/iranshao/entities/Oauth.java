/*
 * Pairs an app id with an app key; both are set only through the constructor or by writing the
 * public fields.
 */
package com.soltabex.iranshao.entities;

public class Oauth {

    public Oauth(String appid, String appkey) {
        this.appid = appid;
        this.appkey = appkey;
    }

    public String appid;
    public String appkey;

    @Override
    public String toString() {
        // Prints both values in full, as stored.
        return "Oauth{" +
                "appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                '}';
    }
}
