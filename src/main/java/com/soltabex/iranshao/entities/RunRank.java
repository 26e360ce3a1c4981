/*
 * Holds a run-capacity ranking: distance, duration, a rank description, and the title,
 * description, cover image and link used for sharing it. Every field is a String and toString
 * prints them all.
 */
package com.soltabex.iranshao.entities;

public class RunRank {
    /**
     * distance : 10000,跑的距离
     * duration : 02:00:00,用的时间
     * rank : 超越38%的恋家男孩,排名描述
     * shared_cover : 分享的封面图片
     * shared_desc : #10000 公里距离赛用时 02:00:00,分享的描述
     * shared_title : 完成了10000公里,分享的标题
     * shared_url : 分享的链接
     */

    public String distance;
    public String duration;
    /**
     * rank is descriptive text, as in the sample, not a number to sort on.
     */
    public String rank;
    public String shared_cover;
    public String shared_desc;
    public String shared_title;
    public String shared_url;

    @Override
    public String toString() {
        return "RunRank{" +
                "distance='" + distance + '\'' +
                ", duration='" + duration + '\'' +
                ", rank='" + rank + '\'' +
                ", shared_cover='" + shared_cover + '\'' +
                ", shared_desc='" + shared_desc + '\'' +
                ", shared_title='" + shared_title + '\'' +
                ", shared_url='" + shared_url + '\'' +
                '}';
    }
}
