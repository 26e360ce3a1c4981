/*
 * Warm-up or stretching item: adds a url to the inherited id, name and viewed; toString prints
 * only url and viewed.
 */
package com.soltabex.iranshao.entities;

public class TrainInfo extends TrainInfoVideo {
    /**
     * url: 视频或文章链接,
     * viewed: true
     */

    public String url;

    @Override
    public String toString() {
        return "TrainInfo{" +
                "url='" + url + '\'' +
                ", viewed='" + viewed + '\'' +
                '}';
    }
}
