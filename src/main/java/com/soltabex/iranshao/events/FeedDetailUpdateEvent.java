/*
 * Event telling listeners that a feed item changed: type holds one of the TYPE_ constants below (1
 * to 7), id names the item, and replyCount is filled only by setReplyCount after construction. All
 * three fields are public, so receivers read them directly.
 */
package com.soltabex.iranshao.events;

public class FeedDetailUpdateEvent {
    public long replyCount;
    public int type;
    public int id;
    //用户受欢迎动态
    public static final int TYPE_USER_UP = 1;
    //用户不受欢迎动态
    public static final int TYPE_USER_DOWN = 2;
    //用户删除动态
    public static final int TYPE_USER_DELETE = 3;
    //赛事受欢迎动态
    public static final int TYPE_RACE_UP = 4;
    //赛事不受欢迎动态
    public static final int TYPE_RACE_DOWN = 5;
    //用户回复动态
    public static final int TYPE_USER_REPLY = 6;
    //赛事回复动态
    public static final int TYPE_RACE_REPLY = 7;

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public FeedDetailUpdateEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public String toString() {
        // replyCount is left out, so two events that differ only in reply count print alike.
        return "FeedDetailUpdateEvent{" +
                "type=" + type +
                ", id=" + id +
                '}';
    }

}
