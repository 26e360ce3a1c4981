/*
 * Extends BaseResp with a list of SocietyRecommend entries held in the public field recommends.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.SocietyRecommend;

import java.util.ArrayList;

public class FindFriendResponse extends BaseResp {
    public ArrayList<SocietyRecommend> recommends;
}
