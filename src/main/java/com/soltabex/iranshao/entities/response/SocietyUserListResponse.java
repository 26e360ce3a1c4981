/*
 * Extends BaseResp with two lists of SocietyUser, users and weibo_users; toString includes only
 * users.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.SocietyUser;

import java.util.ArrayList;

public class SocietyUserListResponse extends BaseResp {

    public ArrayList<SocietyUser> users;
    public ArrayList<SocietyUser> weibo_users;

    @Override
    public String toString() {
        return "SocietyUserListResponse{" +
                "users=" + users +
                '}';
    }
}
