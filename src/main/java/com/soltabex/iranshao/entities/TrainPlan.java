/*
 * Training plan summary with name, number, id, icon link and end date.
 */
package com.soltabex.iranshao.entities;

/**
  "train_plan": {
 "name": "4月赛季-240",
 "train_no": "march2016year",
 "train_id": "57405",
 "icon_url": 图标链接
 }
 */
public class TrainPlan {
    public String name;
    public String train_no;
    public String train_id;
    public String icon_url;
    /**
     * Absent from the sample above and left out of toString.
     */
    public String end_date;
    @Override
    public String toString() {
        return "TrainPlan{" +
                "name='" + name + '\'' +
                ", train_no='" + train_no + '\'' +
                ", train_id='" + train_id + '\'' +
                ", icon_url='" + icon_url + '\'' +
                '}';
    }
}
