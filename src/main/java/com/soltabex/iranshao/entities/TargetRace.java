/*
 * Target race attached to a training-plan day: cover image, follower count, location, name, date
 * span and link, all Strings and all printed by toString.
 */
package com.soltabex.iranshao.entities;

/**
 * 　　　"target_race": {
    　　　　"cover": 封面图片,
    　　　　"follows_count": "2508",
    　　　　"location": "厦门",
    　　　　"name": "超级马拉松",
    　　　　"start_date": "2016/12/25-2016/12/25",
    　　　　"url": 赛事链接
　　　　}
 */
public class TargetRace {
    public String cover;
    /**
     * Text that may contain a thousands separator, as "2,608" in the TrainPlanDay sample, so strip
     * it before parsing a number.
     */
    public String follows_count;
    public String location;
    public String name;
    /**
     * A span such as 2016/12/25-2016/12/25: start and end dates joined by a hyphen.
     */
    public String start_date;
    public String url;

    @Override
    public String toString() {
        return "TargetRace{" +
                "cover='" + cover + '\'' +
                ", follows_count='" + follows_count + '\'' +
                ", location='" + location + '\'' +
                ", name='" + name + '\'' +
                ", start_date='" + start_date + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
