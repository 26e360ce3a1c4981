package com.soltabex.iranshao.entities;

import java.util.ArrayList;

/**
 * {
 * <p>
 * "id": 5675,
 * "active": true,
 * "locked": false,
 * "is_test_day": false,
 * "day_name": "Day1",
 * "weekth": 1,
 * "intro": "开始第二阶段的训练，准备好了吗？坚持！",
 * "is_today": true,
 * "weeks": "7~12",
 * "week_name": "第2周",
 * "content": "配速跑，5公里 2′50″ - 3′15″/km，总结中距离在保证目标配速完成的情况下尽量多。",
 * "completed": false,
 * "distance": "",
 * "train_plan_finished": false,
 * "train_plan_id": "293",
 * "train_plan": {
 * "name": "4月赛季-240",
 * "train_no": "march2016year",
 * "train_id": "57405",
 * "icon_url": 图标链接
 * },
 * "warming": {
 * "url": 热身视频链接,
 * "viewed": false
 * },
 * "stretching": {
 * "url": 拉伸视频链接,
 * "viewed": false
 * },
 * "warming_video": {
 * "id": "13977",
 * "name": "1短跑起步：准备姿势",
 * "viewed": true
 * },
 * "stretching_video": {
 * "id": "new_template",
 * "name": "拉伸提示",
 * "viewed": false
 * },
 * "train_posts": [
 * {
 * "id": "363",
 * "title": "匹兹堡马拉松赞助商蜂炉之夜",
 * "url": 文章链接,
 * "viewed": false
 * },
 * ],
 * "target_race": {
 * "cover": 封面图片,
 * "follows_count": "2,608",
 * "location": "厦门",
 * "name": "超级马拉松",
 * "start_date": "2016/12/25-2016/12/25",
 * "url": 赛事链接
 * },
 * "train_splits": [
 * {
 * "name": "热身",
 * "pace": "04:08–05:48",
 * "heart_rate": "",
 * "content": "安排10分钟的跑前热身，跑步总时长保证40分钟"
 * },
 * {
 * "name": "分段一",
 * "pace": "04:08–05:48",
 * "heart_rate": "",
 * "content": "根据上一阶段跑步实际完成情况进行5公里以内耐力恢复跑测试"
 * },
 * {
 * "name": "放松",
 * "pace": "05:59–06:37",
 * "heart_rate": "",
 * "content": "安排总时长10分钟的跑后放松"
 * }
 * ]
 * }
 */
public class TrainPlanDay {
    /**
     * id is a String here although the sample shows a number.
     */
    public String id;
    public boolean active;
    public boolean locked;
    public boolean is_test_day;
    public String day_name;
    public int weekth;
    public String intro;
    public boolean is_today;
    /**
     * weeks is a String, as it may be a range such as "7~12".
     */
    public String weeks;
    public String week_name;
    public String content;
    public boolean completed;
    public boolean train_plan_finished;
    public String train_plan_id;
    /**
     * distance is a String and may be empty, as in the sample.
     */
    public String distance;
    public TrainPlan train_plan;
    /**
     * warming and stretching are TrainInfo (url plus viewed), while the *_video fields are
     * TrainInfoVideo (id, name, viewed).
     */
    public TrainInfo warming;
    public TrainInfo stretching;
    public TrainInfoVideo warming_video;
    public TrainInfoVideo stretching_video;
    public ArrayList<TrainPost> train_posts;
    public TargetRace target_race;
    public ArrayList<TrainSplit> train_splits;


    @Override
    public String toString() {
        // target_race and train_splits are left out of this output.
        return "TrainPlanDay{" +
                "id='" + id + '\'' +
                ", active=" + active +
                ", locked=" + locked +
                ", is_test_day=" + is_test_day +
                ", day_name='" + day_name + '\'' +
                ", weekth=" + weekth +
                ", intro='" + intro + '\'' +
                ", is_today=" + is_today +
                ", weeks=" + weeks +
                ", week_name=" + week_name +
                ", content='" + content + '\'' +
                ", completed=" + completed +
                ", distance=" + distance +
                ", train_plan_finished=" + train_plan_finished +
                ", train_plan_id='" + train_plan_id + '\'' +
                ", train_plan=" + train_plan +
                ", warming=" + warming +
                ", stretching=" + stretching +
                ", warming_video=" + warming_video +
                ", stretching_video=" + stretching_video +
                ", train_posts=" + train_posts +
                '}';
    }
}
