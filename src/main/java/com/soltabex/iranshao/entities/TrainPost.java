/*
 * Article attached to a training day: id, title, viewed flag and link, all printed by toString.
 */
package com.soltabex.iranshao.entities;

public class TrainPost {
    /**
     * id : "363",
     * title : "匹兹堡马拉松赞助商蜂炉之夜",
     * viewed : true,
     * url: 文章链接,
     */

    public String id;
    public String title;
    /**
     * A boolean here, while id stays a String as in the sample.
     */
    public boolean viewed;
    public String url;

    @Override
    public String toString() {
        return "TrainPost{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", viewed=" + viewed +
                ", url='" + url + '\'' +
                '}';
    }
}
