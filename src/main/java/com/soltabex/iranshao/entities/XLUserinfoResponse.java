/*
 * Holds a user profile returned by an account service, along with request, error_code and error
 * fields, and toString prints them as one line of name='value' pairs.
 */
package com.soltabex.iranshao.entities;

public class XLUserinfoResponse {
    public String id; //用户ID，
    public String name; //用户昵称
    /**
     * accessToken is camelCase, unlike the snake_case fields around it, so under name-based JSON
     * mapping it binds only to a key spelled exactly that way.
     */
    public String accessToken;
    public String subscribe;
    public String uid;
    public String screen_name; //用户昵称
    /**
     * sex and gender are separate Strings and no code here links them, so callers must pick which
     * field to read and compare its coded values with equals.
     */
    public String sex; //性别，1:男；2:女
    public String city; //城市
    public String country;//国家
    public String province;//省份
    public String location; //所在地
    public String language;//用户语言
    public String profile_image_url; //用户头像
    public String gender; //性别
    public String request; //请求的API路径
    public String error_code; //错误码
    public String error; //错误信息

    @Override
    public String toString() {
        return "XLUserinfoResponse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", subscribe='" + subscribe + '\'' +
                ", uid='" + uid + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", sex='" + sex + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", language='" + language + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                ", gender='" + gender + '\'' +
                ", request='" + request + '\'' +
                ", error_code='" + error_code + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
