/*
 * One recommendation group: reason text, a show_more flag and the SocietyUser list it recommends.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class SocietyRecommend {
    /**
     * recommend_reason : 跟大神跑，你就是下一个大神,推荐原因
     * show_more : false,展现更多
     */

    public String recommend_reason;
    public boolean show_more;
    public ArrayList<SocietyUser> users;
}
