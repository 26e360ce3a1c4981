/*
 * Video item with id, name and viewed flag; TrainInfo extends it, so these fields also appear in
 * warming and stretching entries.
 */
package com.soltabex.iranshao.entities;

public class TrainInfoVideo {
    /**
     * id : "13910",
     * name : "标准跑姿1 ：头部",
     * viewed : true
     */

    public String id;
    public String name;
    public boolean viewed;

    @Override
    public String toString() {
        return "TrainInfoVideo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", viewed=" + viewed +
                '}';
    }
}
