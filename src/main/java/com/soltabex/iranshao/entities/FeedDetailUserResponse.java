package com.soltabex.iranshao.entities;

public class FeedDetailUserResponse extends BaseResponse {
    /**
     * A status shaped like a timeline entry. It is null if the status key is absent.
     */
    public TimeLineResponse.StatusesBean status;
    /**
     * This is the top-level count. The sample also has a replies_count inside status, which is 0
     * there versus 1 here.
     */
    public int replies_count ; //跟踪回复数目
    /*
    {
   "success":true,
   "status":{
      "id":519,
      "body":"来自爱燃烧客户端",
      "user_id":12239,
      "home_timeline":false,
      "created_at":"2016-07-11T08:53:05.000Z",
      "updated_at":"2016-07-11T08:53:05.000Z",
      "status_type":"coach",
      "user":{
         "id":12239,
         "nickname":"",
         "intro":"",
         "location":null,
         "can_follow_by_user":false,
         "user_name":"",
         "slug":"562195c5e3"
      },
      "images":[],
      "location":{
         "province":"上海",
         "city":"上海",
         "district":"静安区",
         "name":"",
         "distance":""
      },
      "entity_id":null,
      "feed_type":null,
      "short_content":"来自爱燃烧客户端",
      "can_delete_by_user":true,
      "vote_count":0,
      "is_voted":false,
      "replies_count":0,
      "reposts_count":0,
      "time":"26 天前",
      "exercise":null,
      "finish_route":{

      }
   },
   "replies_count":1
}
     */


    @Override
    public String toString() {
        super.toString();

        return "FeedDetailUserResponse{" +
                "status=" + status +
                '}';
    }
}
