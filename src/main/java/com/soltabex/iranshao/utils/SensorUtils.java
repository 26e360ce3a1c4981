/*
 * Collects analytics event names, property keys and fixed property values as string constants, and
 * offers static track overloads for recording events through the Sensors Data Android SDK. The
 * one-argument overload passes an event name to the SDK's shared instance. The varargs overload
 * builds a JSONObject from key/value pairs inside the method. Both working overloads do nothing
 * when the Context is null, and they print, rather than rethrow, any Exception raised while
 * tracking. Apart from three String arrays, every field is a compile-time String constant, and no
 * method writes to any field.
 */
package com.soltabex.iranshao.utils;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Every member is static. No constructor is declared, so Java supplies a public no-argument one,
 * but an instance reaches nothing that the class name alone does not.
 */
public class SensorUtils {

    /**
     * Records a bare event: the track argument goes unchanged, as the event name, to the instance
     * that sharedInstance returns for this context. This method attaches no custom properties. For
     * example, track(ctx, APP_RUNNING_BEGIN) hands over only the text app_running_begin.
     */
    public static void track(Context context, String track) {
        // A null context skips the call silently, since sharedInstance needs the context. The
        // caller gets no sign that nothing was recorded.
        if (context != null) {
            try {
                // The SDK instance is looked up on every call and never stored in a field, so this
                // class keeps no reference to any Activity or Application between calls.
                SensorsDataAPI.sharedInstance(context).track(track);
            } catch (Exception e) {
                // An Exception from the lookup or from track is only printed with its stack trace.
                // The method still returns normally, so callers cannot tell a failed call from a
                // successful one.
                e.printStackTrace();
            }
        }
    }

    // 只组装事件属性，不上报
    public static void track(Context context, String track, Object[]... properties) {
        // Each element of properties is a small array: index 0 holds the key and index 1 the
        // value. For example, new Object[]{"day", 0} followed by new Object[]{"kind", "week"}
        // gives two pairs. With a null context nothing is built at all.
        if (context != null) {
            try {
                // A new JSONObject is made on every call, so pairs from one call never carry over
                // into another.
                JSONObject jsonObject = new JSONObject();
                // The bound is read once into size. With no varargs given, properties is an empty
                // array, the body never runs and the object stays empty. Passing a literal null as
                // the varargs array makes properties.length throw instead, and the catch below
                // absorbs that.
                for (int i = 0, size = properties.length; i < size; i++) {
                    // Only the first two slots of each inner array are read; extra slots are
                    // ignored. An inner array of length one throws ArrayIndexOutOfBoundsException,
                    // and a key that is not a String throws ClassCastException. A repeated key
                    // overwrites the earlier value, so {"day", 1} followed by {"day", 2} leaves
                    // day set to 2.
                    jsonObject.put((String) properties[i][0], properties[i][1]);
                }
            } catch (Exception e) {
                // A failure at any pair ends the loop there. Pairs before it stay in the object,
                // pairs after it are never read, and the exception is printed instead of
                // propagated.
                e.printStackTrace();
            }
        }
    }

    public static void track(Context context, String track, JSONObject jsonObject) {
    }

    /**
     * Each String field below is static final with a literal value, which makes it a compile-time
     * constant copied into every class that reads it. Changing a value therefore needs those
     * classes recompiled as well. Only the text is passed to track, so renaming a field leaves
     * recorded data unchanged, while editing the text records under a different name.
     */
    public static final String APP_MINE_MESSAGE = "app_mine_message";
    public static final String APP_LOGIN_WECHAT_CLICK = "app_login_wechat_click";
    public static final String APP_RACE_PAGE = "app_race_page";
    public static final String APP_LOGIN_WEIBO_CLICK = "app_login_weibo_click";
    /**
     * The value contains a page segment that the field name leaves out. Code that needs the text
     * should read the constant and not rebuild it from the field name.
     */
    public static final String APP_REG_WECHAT = "app_reg_page_wechat_click";
    public static final String APP_REG_WEIBO = "app_reg_page_weibo_click";
    public static final String APP_REG_REG = "app_reg_reg";

    public static final String APP_START_LOGIN = "app_start_login";
    public static final String APP_START_REG = "app_start_reg";
    public static final String APP_START_LATER = "app_start_later";
    public static final String APP_SEARCH_TRACE = "app_searchConfirm";
    public static final String APP_SEARCH_CANCEL = "app_searchConfirm";

    /**
     * This value has no app_ prefix, unlike the event names around it, so a filter on that prefix
     * would not match it.
     */
    public static final String CROWD_TEST = "crowd_test";
    public static final String APP_LOGIN_REGISTER_CLICK = "app_login_register_click";
    public static final String APP_LOGIN_SKIP_CLICK = "app_login_skip_click";

    /**
     * The last two values extend app_train_page_fab, so a prefix match on app_train_page_fab also
     * catches app_train_page_fab_addrecord and app_train_page_fab_running.
     */
    public static final String APP_TRAIN_PAGE_HISTORY = "app_train_page_history";
    public static final String APP_TRAIN_PAGE_PLANS = "app_train_page_plans";
    public static final String APP_TRAIN_PAGE_MAKE_PLAN = "app_train_page_make_plan";
    public static final String APP_TRAIN_PAGE_FAB = "app_train_page_fab";
    public static final String APP_TRAIN_PAGE_FAB_ADDRECORD = "app_train_page_fab_addrecord";
    public static final String APP_TRAIN_PAGE_FAB_RUNNING = "app_train_page_fab_running";

    //主页
    public static final String APP_HOME_BANNER_CLICK = "app_home_banner_click";
    /**
     * Several values in this group keep camel case inside a segment, as in
     * app_home_allArticle_click. Java string comparison is case-sensitive, so any code that checks
     * these names with equals must use exactly this case.
     */
    public static final String APP_HOME_ARTICLE_CLICK = "app_home_article_click";
    public static final String APP_HOME_COLUMN_CLICK = "app_home_column_click";
    public static final String APP_HOME_TOPIC_CLICK = "app_home_topic_click";
    public static final String APP_HOME_ALLARTICLE_CLICK = "app_home_allArticle_click";
    public static final String APP_HOME_ALLTOPIC_CLICK = "app_home_allTopic_click";
    public static final String APP_HOME_SEARCH_CLICK = "app_home_search_click";
    /**
     * app_home_search_confirm and app_home_search_clearhistory share the prefix of
     * APP_HOME_SEARCH_CLICK and differ only after it.
     */
    public static final String APP_HOME_SEARCH_CONFIRM = "app_home_search_confirm";
    public static final String APP_HOME_SEARCH_CLEARHISTORY = "app_home_search_clearhistory";

    //跑步界面启动关闭页面按钮
    public static final String APP_RUNNINGSTATE_NEXT = "app_runningstate_next";

    //跑步暂停后重启
    public static final String APP_RUNNING_CONTINUE = "app_running_continue";
    public static final String APP_RUNNING_NOTICE_YES = "app_running_notice_yes";
    public static final String APP_RUNNING_NOTICE_NO = "app_running_notice_no";
    //跑步点击开始
    public static final String APP_RUNNING_BEGIN = "app_running_begin";
    //跑步显示添加记录按钮页面
    public static final String APP_RUNNING_ADDRECORD = "app_running_addrecord";
    //跑步结束页面，心情选择
    public static final String APP_RUNNING_HEARTRATE = "app_running_heartrate";
    public static final String APP_RUNNING_SHARE = "app_running_share";
    public static final String APP_RUNNING_FINISH = "app_running_finish";
    public static final String APP_RUNNING_LOCK = "app_running_lock";
    public static final String APP_RUNNING_BACK = "app_running_back";
    public static final String APP_RUNNING_UNLOCK = "app_running_unlock";
    public static final String APP_RUNNING_STOP = "app_running_stop";
    public static final String APP_RUNNING_SETTINGS = "app_running_settings";
    public static final String APP_RUNNING_SETTINGS_SOUND = "app_running_settings_sound";
    public static final String APP_RUNNING_SETTINGS_AUTOSTOP = "app_running_settings_autostop";
    public static final String APP_RUNNING_SOUND = "app_running_sound";
    /**
     * Four values further down extend app_running_settings_protection with one more segment. The
     * bare value and those four are distinct strings even though they share this prefix.
     */
    public static final String APP_RUNNING_SETTINGS_PROTECTION = "app_running_settings_protection";
    public static final String APP_RUNNING_NOTICEACC_YES = "app_running_noticeacc_yes";
    public static final String APP_RUNNING_NOTICEACC_NO = "app_running_noticeacc_no";
    public static final String APP_RUNNING_NOTICESHORT_NO = "app_running_noticeshort_no";
    public static final String APP_RUNNING_MAP = "app_running_map";
    /**
     * The four crash-notice values share app_running_crashnotice_ and differ only in the final
     * word.
     */
    public static final String APP_RUNNING_CRASHNOTICE_OK = "app_running_crashnotice_ok";
    public static final String APP_RUNNING_CRASHNOTICE_CONTINUE = "app_running_crashnotice_continue";
    public static final String APP_RUNNING_CRASHNOTICE_SAVE = "app_running_crashnotice_save";
    public static final String APP_RUNNING_CRASHNOTICE_PROTECTION = "app_running_crashnotice_protection";
    public static final String APP_RUNNING_RUNNING = "app_running_running";
    /**
     * These four use the app_run_ prefix rather than app_running_, so a filter on app_running_
     * misses them. The Checkcomment value also carries an upper-case C in the middle.
     */
    public static final String APP_RUN_FINISHEDRACE_CLAIM = "app_run_finishedRace_claim";
    public static final String APP_RUN_FINISHEDRACE_COMMENT = "app_run_finishedRace_comment";
    public static final String APP_RUN_FINISHEDRACE_CHECKCOMMENT = "app_run_finishedRace_Checkcomment";
    public static final String APP_RUN_FINISHEDRACE_EDIT = "app_run_finishedRace_edit";
    /**
     * Each of these four values adds one segment to APP_RUNNING_SETTINGS_PROTECTION's text.
     */
    public static final String APP_RUNNING_SETTINGS_PROTECTION_XIAOMI = "app_running_settings_protection_xiaomi";
    public static final String APP_RUNNING_SETTINGS_PROTECTION_MEIZU = "app_running_settings_protection_meizu";
    public static final String APP_RUNNING_SETTINGS_PROTECTION_HUAWEI ="app_running_settings_protection_huawei";
    public static final String APP_RUNNING_SETTINGS_PROTECTION_OTHERS = "app_running_settings_protection_others";

    public static final String APP_RUNNING_SHARE_FEELING = "app_running_share_feeling";


    public static final String APP_RUNNING_SHARE_BACK = "app_running_share_back";

    /**
     * The app_video_halfway_ pair below extends app_video_ with a shared halfway segment, and only
     * its last word differs.
     */
    public static final String APP_VIDEO_SOUND = "app_video_sound";
    public static final String APP_VIDEO_CLOSE = "app_video_close";
    public static final String APP_VIDEO_END = "app_video_end";
    public static final String APP_VIDEO_HALFWAY_END = "app_video_halfway_end";
    public static final String APP_VIDEO_HALFWAY_CONTINUE = "app_video_halfway_continue";
    public static final String APP_VIDEO_NEXT = "app_video_next";
    public static final String APP_VIDEO_PREVIOUS = "app_video_previous";
    public static final String APP_VIDEO_DOWNLOAD_NO = "app_video_download_no";
    public static final String APP_VIDEO_STOP = "app_video_stop";
    /**
     * Unlike the app_video_ names above, these four are short lowercase words with no prefix.
     */
    public static final String APP_VIDEO_P_ON_OFF = "off";
    /**
     * Holds the same text as PN_ON, so either field yields an identical string.
     */
    public static final String APP_VIDEO_P_ON_ON = "on";
    public static final String APP_VIDEO_P_ON_PLAY = "play";
    public static final String APP_VIDEO_P_ON_STOP = "stop";
    /**
     * The value ends in an underscore, so unlike its neighbours it does not form a complete word
     * on its own.
     */
    public static final String APP_VIDEO_P_ORDER = "order_";
    /**
     * The value is written with Unicode escapes. The compiler turns these into characters before
     * parsing, so at runtime the string holds four characters and length() returns 4, not the
     * length of the escape text.
     */
    public static final String APP_VIDEO_P_RUNAFTER = "\u8dd1\u540e\u62c9\u4f38";
    /**
     * The same escape form as the line above, so it is also a four-character string with length 4.
     */
    public static final String APP_VIDEO_P_RUNBEFORE = "\u8dd1\u524d\u70ed\u8eab";


    public static final String APP_RACELIST_RACE = " app_racelist_race";
    /**
     * The value keeps camel case in photoDetail; APP_PHOTODETAIL_PAGE further down shares its
     * app_photoDetail_ prefix.
     */
    public static final String APP_PHOTODETAIL_DOWNLOAD_SUCCESS = "app_photoDetail_download_success";

    /**
     * These three values and the two below all start with app_reg_page_, and the phoneNum segment
     * keeps its upper-case N.
     */
    public static final String APP_REG_PHONENUMBER_EXITS = "app_reg_page_phoneNum_exist";
    public static final String APP_REG_CODE_ERROR = "app_reg_page_code_error";
    public static final String APP_REG_CODE = "app_reg_page_code";

    public static final String APP_REG_PAGE_REG_SUCCESS = "app_reg_page_reg_success";
    public static final String APP_REG_PAGE_REG_CLICK = "app_reg_page_reg_click";

    public static final String APP_ACTIVITY_PAGE_LOGIN = "app_activity_page_login";

    /**
     * Two overlapping families follow, app_login_*_click and app_login_page_*. For example,
     * APP_LOGIN_LOGIN_CLICK and APP_LOGIN_PAGE_LOGIN_CLICK hold different strings.
     */
    public static final String APP_LOGIN_LOGIN_CLICK = "app_login_login_click";
    public static final String APP_LOGIN_PWDRESET_CLICK = "app_login_pwdReset_click";
    public static final String APP_LOGIN_DIALOG_CANCEL = "app_login_dialog_cancel";
    public static final String APP_LOGIN_DIALOG_LOGIN = "app_login_dialog_login";
    public static final String APP_LOGIN_PAGE_AGREEMENT_CLICK = "app_login_page_agreement_click";
    /**
     * nameOrPwd keeps camel case, which any check on this value must match exactly.
     */
    public static final String APP_LOGIN_PAGE_ERROR_NAMEORPWD = "app_login_page_error_nameOrPwd";
    public static final String APP_LOGIN_PAGE_LOGIN_CLICK = "app_login_page_login_click";
    public static final String APP_LOGIN_PAGE_LOGIN_SUCCESS = "app_login_page_login_success";
    public static final String APP_LOGIN_PAGE_PWD_RESET = "app_login_page_pwd_reset";
    public static final String APP_LOGIN_PAGE_WECHAT_CLICK = "app_login_page_wechat_click";
    public static final String APP_LOGIN_PAGE_WEIBO_CLICK = "app_login_page_weibo_click";

    //注册
    public static final String APP_REGISTER_CODE_CLICK = "app_register_code_click";
    public static final String APP_REGISTER_DISPLAYPWD_CLICK = "app_register_displayPwd_click";
    public static final String APP_REGISTER_LOGIN_CLICK = "app_register_login_click";
    public static final String APP_REGISTER_NEXT_CLICK = "app_register_next_click";

    /**
     * This group uses a web_ prefix instead of app_, so filters on app_ leave it out.
     */
    public static final String WEB_ARTICLE_LIKE_CLICK = "web_article_like_click";
    public static final String WEB_ARTICLE_TAG_CLICK = "web_article_tag_click";
    public static final String WEB_ARTICLE_COMMENT_CLICK = "web_article_comment_click";
    public static final String WEB_ARTICLE_COLUMN_CLICK = "web_article_column_click";
    public static final String WEB_ARTICLE_USER_CLICK = "web_article_user_click";
    public static final String WEB_ARTICLECOMMENT_USER_CLICK = "web_articleComment_user_click";
    public static final String WEB_ARTICLECOMMENT_COMMENT_DELETE = "web_articleComment_comment_delete";
    public static final String WEB_ARTICLECOMMENT_COMMENT_SEND = "web_articleComment_comment_send";
    /**
     * The two _success values extend the delete and send values above them. A prefix match on
     * web_articleComment_comment_delete therefore also matches
     * web_articleComment_comment_delete_success.
     */
    public static final String WEB_ARTICLECOMMENT_COMMENT_DELETE_SUCCESS = "web_articleComment_comment_delete_success";
    public static final String WEB_ARTICLECOMMENT_COMMENT_SEND_SUCCESS="web_articleComment_comment_send_success";

    //文章
    public static final String APP_ARTICLES_ATICLE = " app_articles_aticle";
    public static final String APP_ARTICLE_COLLECT_CLICK = "app_article_collect_click";

    //发现-推荐
    public static final String APP_FEED_TAB = "app_feed_tab";
    /**
     * The value joins feed and topic with no underscore, giving the app_feedtopic_ prefix it
     * shares with APP_FEENDTOPIC_POST and APP_FEEDTOPIC_TAB below.
     */
    public static final String APP_FEED_TOPIC_LIST = "app_feedtopic_list";
    public static final String APP_FEED_ADDFRIENDS = "app_feed_addfriends";
    public static final String APP_FEED_COMMENT = "app_feed_comment";
    public static final String APP_FEED_LIKE = "app_feed_like";
    public static final String APP_FEED_LIKE_CANCEL = "app_feed_like_cancel";
    public static final String APP_FEED_SHARE = "app_feed_share";
    public static final String APP_FEED_BANNER = "app_feed_banner";
    public static final String APP_FEED_PUBLISH = " app_feed_publish";
    //发现-添加好友
    public static final String APP_FEED_ADDFRIENDS_SEARCHRESULTS_FOLLOW = "app_feed_addfriends_searchresults_follow";
    public static final String APP_FEED_ADDFRIENDS_SEARCHRESULTS_UNFOLLOW = "app_feed_addfriends_searchresults_unfollow";
    public static final String APP_FEED_ADDFRIENDS_SEARCH = "app_feed_addfriends_search";
    public static final String APP_FEED_ADDFRIENDS_SEARCHRESULTS_PROFILE = "app_feed_addfriends_searchresults_profile";
    public static final String APP_FEED_ADDFRIENDS_CLEARHISTORY = "app_feed_addfriends_clearhistory";
    public static final String APP_FEED_ADDFRIENDS_WECHAT = "app_feed_addfriends_wechat";
    public static final String APP_FEED_ADDFRIENDS_WEIBO = "app_feed_addfriends_weibo";
    /**
     * These two drop the feed_ segment that the other add-friends values carry.
     */
    public static final String APP_ADDFRIENDS_FOLLOW_CLICK = "app_addfriends_follow_click";
    public static final String APP_ADDFRIENDS_MORE_CLICK = "app_addfriends_more_click";
    //发现-添加好友-微博
    public static final String APP_FEED_ADDFRIENDS_WEIBO_FOLLOW = "app_feed_addfriends_weibo_follow";
    public static final String APP_FEED_ADDFRIENDS_WEIBO_UNFOLLOW = "app_feed_addfriends_weibo_unfollow";
    public static final String APP_FEED_ADDFRIENDS_WEIBO_INVITE = "app_feed_addfriends_weibo_invite";
    public static final String APP_FEED_ADDFRIENDS_WEIBO_PROFILE = "app_feed_addfriends_weibo_profile";
    public static final String APP_FEED_ADDFRIENDS_WEIBO_TAB = "app_feed_addfriends_weibo_tab";
    //我的关注-取消关注弹窗
    public static final String APP_FEED_RECOMMEND_FOLLOW = "app_feed_recommend_follow";
    /**
     * app_feed_recommend_unfollow is a prefix of both the _cancel and _success values below it.
     */
    public static final String APP_FEED_RECOMMEND_PROFILE = "app_feed_recommend_profile";
    public static final String APP_FEED_RECOMMEND_UNFOLLOW = "app_feed_recommend_unfollow";
    public static final String APP_FEED_RECOMMEND_UNFOLLOW_CANCEL = "app_feed_recommend_unfollow_cancel";
    public static final String APP_FEED_RECOMMEND_UNFOLLOW_SUCCESS = "app_feed_recommend_unfollow_success";
    //分享
    public static final String APP_MYFEED_SHARE = "app_myfeed_share";//我关注的页面
    /**
     * The same wechatfriends, moments, weibo and cancel endings recur in the VDOT, profile and
     * train-detail share groups further down, each under its own prefix.
     */
    public static final String APP_FEED_SHARE_WECHATFRIENDS = "app_feed_share_wechatfriends";
    public static final String APP_FEED_SHARE_MOMENTS = "app_feed_share_moments";
    public static final String APP_FEED_SHARE_WEIBO = "app_feed_share_weibo";
    public static final String APP_FEED_SHARE_CANCEL = "app_feed_share_cancel";

    public static final String APP_FEED_RECOMMEND_CLOSE = "app_feed_recommend_close";


    //话题详情
    public static final String APP_TOPIC_POST = "app_topic_post";
    public static final String APP_DETAIL_IMAGE = "app_detail_image";
    public static final String APP_DETAIL_FINISH = "app_detail_finish";
    /**
     * The value uses the app_topicDetail_ prefix even though the field name does not mention a
     * topic.
     */
    public static final String APP_DETAIL_PAGE = "app_topicDetail_page";
    public static final String APP_DETAIL_CONFIRM_OK = "app_topicDetail_confirmOK_event";
    public static final String APP_DETAIL_PAGE_SHARE = "app_topicDetail_shareBtn";
    public static final String APP_TOPICDETAIL_COMFIRMBTN = "app_topicDetail_comfirmBtn";
    /**
     * Holds exactly the same text as APP_DETAIL_CONFIRM_OK, so the two fields cannot be told apart
     * in recorded data.
     */
    public static final String APP_TOPICDETAIL_CONFIRMOK_EVENT = "app_topicDetail_confirmOK_event";
    //评论
    public static final String APP_FEED_COMMENT_POST = "app_feed_comment_post";

    //feed话题列表
    public static final String APP_FEENDTOPIC_POST = "app_feedtopic_post";
    public static final String APP_FEEDTOPIC_TAB = "app_feedtopic_tab";

    //消息页面
    public static final String APP_MESSAGE_CLICK = "app_message_click";
    public static final String APP_MESSAGE_PAGE_NOTICE = "app_message_page_notice";
    public static final String APP_MESSAGE_PAGE_LIKE = "app_message_page_like";
    public static final String APP_MESSAGE_PAGE_COMMENT = "app_message_page_comment";
    public static final String APP_MESSAGE_PAGE_CHAT = "app_message_page_chat";
    /**
     * Extends APP_MESSAGE_PAGE_NOTICE's text with a _click segment.
     */
    public static final String APP_MESSAGE_PAGE_NOTICE_CLICK = "app_message_page_notice_click";

    //个人中心
    public static final String APP_ME_PAGE_LOGIN = "app_me_page_login";
    public static final String APP_ME_PAGE_ACTIVITIES = "app_me_page_activities";
    public static final String APP_ME_PAGE_MEDALS = "app_me_page_medals";

    //个人中心下的数据统计
    public static final String PN_ME_PAGE_ACTIVITIES = "app_me_page_activities";
    /**
     * Both fields repeat the text of APP_ME_PAGE_ACTIVITIES and APP_ME_PAGE_MEDALS exactly, so
     * events recorded under either name look the same.
     */
    public static final String PN_ME_PAGE_MEDALS = "app_me_page_medals";

    //我的
    public static final String APP_MINE_CALCULATOR = "app_mine_calculator";
    public static final String APP_MINE_COLLECTION_CLICK = "APP_MINE_COLLECTION_CLICK";
    public static final String APP_MINE_HISTORY = "app_mine_history";
    public static final String APP_MINE_MEDAL = "app_mine_medal";
    /**
     * myAlbum and myFeed keep camel case inside the value.
     */
    public static final String APP_MINE_MYALBUM = "app_mine_myAlbum";
    public static final String APP_MINE_MYFEED = "app_mine_myFeed";
    public static final String APP_MINE_RACERECORD = "app_mine_racerecord";
    public static final String APP_MINE_SETTING = "app_mine_setting";

    //当日神评
    public static final String APP_FEED_CHECKBOX = "app_feed_checkbox";

    //设置页面
    public static final String APP_SETTINGS_PAGE_BASIC_INFO = "app_settings_page_basic_info";
    /**
     * PN_SETTING_PAGE_HEALTH_INFO, PN_SETTING_PAGE_BASIC_INFO and PN_SETTING_PAGE_ACCOUNT further
     * down hold the same text as three of these fields.
     */
    public static final String APP_SETTINGS_PAGE_HEALTH_INFO = "app_settings_page_health_info";
    public static final String APP_SETTINGS_PAGE_DEVICES = "app_settings_page_devices";
    public static final String APP_SETTINGS_PAGE_NOTIFICATION = "app_settings_page_notification";
    public static final String APP_SETTINGS_PAGE_ACCOUNT = "app_settings_page_account";
    public static final String APP_SETTINGS_PAGE_UPDATE = "app_settings_page_update";
    public static final String APP_DEVICESLIST_PAGE_DEVICE = "app_deviceslist_page_device";
    public static final String APP_UPDATE_UPDATE_CLICK = "app_update_update_click";
    public static final String APP_NONETWORK_REFRESH = "app_nonetwork_refresh";

    //性别选择
    public static final String APP_INFO_GENDER = "app_info_gender";
    public static final String APP_INFO_NEXT = "app_info_next";

    public static final String APP_SIGNIN_FEELING = "app_signin_feeling";
    public static final String APP_SIGNIN_SIGNIN = "app_signin_signin";

    //比赛页面
    public static final String APP_RACE_BANNER = "app_race_banner";
    public static final String APP_RACE_BLOCK = "app_race_block";
    public static final String APP_RACE_ALL = "app_race_all";
    public static final String APP_SHARE = "app_share";
    public static final String APP_SHARE_FEED = "app_share_feed";
    public static final String APP_RACE_SEARCH = "app_race_search";
    public static final String APP_RACE_GRID = "app_race_grid";
    public static final String APP_RACE_CELLS = "app_race_cells";
    public static final String APP_RACE_SIGNUP = "app_race_signup";
    public static final String APP_RACE_LEFTBTN = "app_race_leftbtn";
    public static final String APP_RACE_RIGHTBTN = "app_race_rightbtn";
    /**
     * RaceRecommendation starts with an upper-case R here, while the next value writes
     * todayRaceRecommendation with a lower-case t. Each must be matched as written.
     */
    public static final String APP_RACE_RACERECOMMENDATION_CLICK = "app_race_RaceRecommendation_click";
    public static final String APP_RACE_TODAYRACERECOMMENDATION_CLICK = "app_race_todayRaceRecommendation_click";
    public static final String APP_RACE_RECOMMENDBLOCKS = "app_race_recommendBlocks";
    /**
     * This value, app_race_registerRankingRace_click and the one-click value below share
     * registerRanking text but differ in prefix and case, so none is a prefix of another.
     */
    public static final String APP_RACE_REGISTERRANKING_CLICK = "app_race_registerRanking_click";
    public static final String app_race_registerRankingRace_click = "app_race_registerRankingRace_click";
    public static final String APP_REGISTERRANKINGRACEONECLICKREGISTER_CLICK = "app_registerRankingRaceOneClickRegister_click";

    //赛事详情
    public static final String APP_RACEINFO_COMPLETED = "app_raceinfo_completed";
    public static final String APP_RACEINFO_FINDPICNSCORE = "app_raceinfo_findpicnscore";
    public static final String APP_RACEINFO_FOLLOW = "app_raceinfo_follow";
    public static final String APP_RACEINFO_PLAN = "app_raceinfo_plan";
    public static final String APP_RACEINFO_SIGNUP = "app_raceinfo_signup";

    //顶部赛事
    public static final String APP_HOTRACES_ONECLICKREGISTER_CLICK = "app_hotRaces_oneClickRegister_click";
    /**
     * The hot-races and interested-races groups each pair a oneClickRegister_click value with a
     * _block value under their own prefix.
     */
    public static final String APP_HOTRACES_BLOCK = "app_hotRaces_block";

    //感兴趣赛事
    public static final String APP_INTERESTEDRACES_ONECLICKREGISTER_CLICK = "app_interestedRaces_oneClickRegister_click";
    public static final String APP_INTERESTEDRACES_BLOCK = "app_interestedRaces_block";

    //制定计划页面
    public static final String APP_BASIC_RACEINFO_PAGE = "app_setPlan_raceInfo_page";
    /**
     * The field names say BASIC, but every value here starts with app_setPlan_. The next two
     * values extend app_setPlan_heartRateInfo_page with a further segment.
     */
    public static final String APP_BASIC_INFO_PAGE = "app_setPlan_basicInfo_page";
    public static final String APP_BASIC_RATE_PAGE = "app_setPlan_heartRateInfo_page";
    public static final String APP_BASIC_RATE_NEXT_PAGE = "app_setPlan_heartRateInfo_page_next_click";
    public static final String APP_SETPLAN_HEARTRATEINFO_PAGE_SKIP_CLICK = "app_setPlan_heartRateInfo_page_skip_click";
    public static final String APP_BASIC_TARGET_PAGE = "app_setPlan_goal_pageapp_setPlan_goal_page";


    //计划
    public static final String APP_CUSTOMISEPLAN = "app_customiseplan";
    public static final String APP_PLANS_PLAN = "app_plans_plan";
    /**
     * The value uses lowercase vdot, while the VDOT share group below writes app_vdot_share in the
     * same case.
     */
    public static final String APP_CALCULATOR_VDOT = "app_calculator_vdot";
    public static final String APP_TRIAL_PAGE = "app_trial_page";
    public static final String APP_MYPLAN_DELETE = " app_myplan_delete";
    public static final String APP_MYPLAN_MORE = "app_myplan_more";

    //引导页
    public static final String APP_START_PAGE = "app_start_page";
    public static final String APP_VDOT_YES = "app_vdot_yes";
    public static final String APP_HEARTRATE_YES = "app_heartrate_yes";
    public static final String APP_TRAININGPLAN_NEXT = "app_trainingplan_next";
    public static final String APP_TRAININGPLAN_WEEKS = "app_trainingplan_weeks";
    public static final String APP_TRAININGPLAN_DAYS = "app_trainingplan_days";
    public static final String APP_TRAININGGOAL_NEXT = "app_traininggoal_next";
    public static final String APP_TRAININGGOAL_SKIP = "app_traininggoal_skip";
    /**
     * The value starts with app_setPlan_, like the plan-setup group above, even though it sits
     * under this heading.
     */
    public static final String APP_SUCCESS_PLAN = "app_setPlan_success";

    //VDOT
    public static final String APP_VDOT_SHARE = "app_vdot_share";
    public static final String APP_VDOT_SHARE_CANCEL = "app_vdot_share_cancel";
    public static final String APP_VDOT_SHARE_MOMENTS = "app_vdot_share_moments";
    public static final String APP_VDOT_SHARE_WECHATFRIENDS = "app_vdot_share_wechatfriends";
    public static final String APP_VDOT_SHARE_WEIBO = "app_vdot_share_weibo";

    public static final String APP_SPORTIINJURY_PAGE = "app_sportiInjury_page";


    public static final String APP_LATESTPHOTOS_PAGE = "app_latestPhotos_page";
    public static final String APP_MEDAL_TODAY = "app_medal_today";
    /**
     * The value shares the app_photoDetail_ prefix with APP_PHOTODETAIL_DOWNLOAD_SUCCESS.
     */
    public static final String APP_PHOTODETAIL_PAGE = "app_photoDetail_page";

    public static final String APP_DLG_ADDPLAN_ADD = "app_dlg_addplan_add";
    public static final String APP_DLG_ADDPLAN_CANCEL = "app_dlg_addplan_cancel";
    /**
     * These two values carry digits inside the segment, 7days and 14days.
     */
    public static final String APP_DLG_ALERT_7DAYS = "app_dlg_alert_7days";
    public static final String APP_DLG_ALERT_14DAYS = "app_dlg_alert_14days";
    public static final String APP_DLG_ALERT_MISS = "app_dlg_alert_miss";
    public static final String APP_DLG_RECUSTOMISE = "app_dlg_recustomise";

    //message聊天相关
    public static final String APP_CHAT_PAGE_SETTINGS = "app_chat_page_settings";
    public static final String APP_CHAT_PAGE_USER = "app_chat_page_user";
    public static final String APP_CHAT_PAGE_WRITE = "app_chat_page_write";
    public static final String APP_CHAT_PAGE_MENU_COPY = "app_chat_page_menu_copy";
    public static final String APP_CHAT_PAGE_MENU_DELETE = "app_chat_page_menu_delete";
    public static final String APP_MESSAGE_PAGE_LIKE_DETAIL = "app_message_page_like_detail";
    public static final String APP_MESSAGE_PAGE_COMMENT_DETAIL = "app_message_page_comment_detail";
    public static final String APP_MESSAGE_PAGE_CHAT_DELETE = "app_message_page_chat_delete";

    //chat页面
    public static final String APP_CHAT_WRITE_PAGE_SEND = "app_chat_write_page_send";
    public static final String APP_CHAT_WRITE_PAGE_CANCEL = "app_chat_write_page_cancel";
    public static final String APP_CHAT_WRITE_PAGE_SUCCESS = "app_chat_write_page_success";
    public static final String APP_CHAT_WRITE_PAGE_FAILED = "app_chat_write_page_failed";
    public static final String APP_CHATSETTINGS_CLEAR = "app_chatsettings_clear";
    public static final String APP_CHATSETTINGS_CLEAR_CANCEL = "app_chatsettings_clear_cancel";
    public static final String APP_CHATSETTINGS_CLEAR_CONFIRM = "app_chatsettings_clear_confirm";
    public static final String APP_CHATSETTINGS_NOTICE_ON = "app_chatsettings_notice_on";
    public static final String APP_CHATSETTINGS_NOTICE_OFF = "app_chatsettings_notice_off";
    /**
     * These two extend APP_MESSAGE_PAGE_CHAT_DELETE's text with _cancel and _confirm.
     */
    public static final String APP_MESSAGE_PAGE_CHAT_DELETE_CANCEL = "app_message_page_chat_delete_cancel";
    public static final String APP_MESSAGE_PAGE_CHAT_DELETE_CONFIRM = "app_message_page_chat_delete_confirm";

    //设置页面的邀请和赛事报名信息
    public static final String APP_SETTINGS_INVITE = "app_settings_invite";
    public static final String APP_SETTINGS_LOCATION = "app_settings_location";
    public static final String APP_SETTINGS_INVITE_WEIBO = "app_settings_invite_weibo";
    public static final String APP_SETTINGS_INVITE_WECHATFRIENDS = "app_settings_invite_wechatfriends";
    public static final String APP_SETTINGS_INVITE_MOMENT = "app_settings_invite_moment";
    public static final String APP_SETTINGS_SIGNUPINFO = "app_settings_signupinfo";
    /**
     * The four values below extend app_settings_signupinfo with one more segment each.
     */
    public static final String APP_SETTINGS_SIGNUPINFO_DEFAULT = "app_settings_signupinfo_default";
    public static final String APP_SETTINGS_SIGNUPINFO_DETAIL = "app_settings_signupinfo_detail";
    public static final String APP_SETTINGS_SIGNUPINFO_ADD = "app_settings_signupinfo_add";
    public static final String APP_SETTINGS_SIGNUPINFO_DONE = "app_settings_signupinfo_done";

    //自定义计划
    public static final String PN_CUSTOM_PLAN = "app_customPlan_enter";
    //已完成比赛结果申诉和评论
    public static final String APP_RESULTSCLAIM_PAGE = "app_resultsClaim_page";
    /**
     * Shares the app_resultsClaim_ prefix with APP_RESULTSCLAIM_PAGE.
     */
    public static final String APP_RESULTSCLAIM_SEARCH_CLICK = "app_resultsClaim_search_click";
    //选中的搜索赛事结果
    public static final String APP_RACERESULTSANDPHOTOS_RACE = "app_raceresultsandphotos_race";
    //选中的搜索运动员结果
    public static final String APP_RACERESULTSANDPHOTOS_SEARCH = "app_raceresultsandphotos_search";

    public static final String APP_RESULTSFEED_PAGE = "app_resultsFeed_page";
    /**
     * app_searchBtn and app_search_historyBtn follow different forms: the first has no underscore
     * after search.
     */
    public static final String APP_SEARCH_BTN = "app_searchBtn";
    public static final String APP_SEARCH_RESULT = "app_searchResult_page";
    public static final String APP_SEARCH_HISTORY_RESULT = "app_search_historyBtn";

    //添加训练记录
    public static final String APP_RUN_FINISHED_ADDNUMBER_CLICK = "app_run_finished_addNumber_click";
    public static final String APP_RUN_FINISHED_RACENUMBER_CLICK = "app_run_finished_raceNumber_click";

    //比赛日
    public static final String APP_RUN_MATCHDAY_EDIT = "app_run_matchday_edit";
    public static final String APP_RUN_MATCHDAY_FINISHEDRACE_CLICK = "app_run_matchday_finishedRace_click";
    public static final String APP_RUN_MATCHDAY_RACEINFORMATION_CLICK = "app_run_matchday_raceInformation_click";

    //感兴趣的比赛
    public static final String APP_RUN_RACEINTERESTED_ADDRACE_CLICK = "app_run_raceInterested_addRace_click";
    /**
     * All five values share app_run_raceInterested_, and raceInformation and raceNumber keep camel
     * case.
     */
    public static final String APP_RUN_RACEINTERESTED_MORE_CLICK = "app_run_raceInterested_more_click";
    public static final String APP_RUN_RACEINTERESTED_MORE_EDIT = "app_run_raceInterested_more_edit";
    public static final String APP_RUN_RACEINTERESTED_RACEINFORMATION_CLICK = "app_run_raceInterested_raceInformation_click";
    public static final String APP_RUN_RACEINTERESTED_RACENUMBER_EDIT = "app_run_raceInterested_raceNumber_edit";

    public static final String APP_HISTORY_STATISTICS = "app_history_statistics";
    public static final String APP_HISTORY_DETAIL = "app_history_detail";


    //训练页面
    public static final String APP_TRAIN_SETPLAN_CLICK = "app_train_setPlan_click";
    /**
     * The field is named like a property key but sits among event names. Its value uses snake
     * case, unlike most camel-case keys further down.
     */
    public static final String PN_ACTION_ID = "action_id";
    //训练tab表
    public static final String APP_TRAININGDAY_CARD = "app_trainingday_card";
    public static final String APP_TRAINDAY_PLAN = "app_trainday_plan";
    //训练记录
    public static final String APP_TRAINDAY_RECORD = "app_trainday_record";
    //历史记录
    public static final String APP_TRAINDAY_HISTORY = "app_trainday_history";
    //今天 历史 返回今天
    public static final String APP_TRAININGDAY_BACKTOTOAY = "app_trainingday_backtotoay";
    //今天 计划 添加计划按钮
    public static final String APP_TRAININGDAY_ADDPLAN = "app_trainingday_addplan";
    //点击比赛
    public static final String APP_TRAININGDAY_CLICK_RACE = "app_trainingday_click_race";
    //跳转赛事详情
    public static final String APP_TRAININGDAY_CLICK_POST = "app_trainingday_click_post";
    //跑步前热身
    public static final String APP_TRAININGDAY_WARMUP = "app_trainingday_warmup";
    //跑步 时
    public static final String APP_TRAININGDAY_RUNNING = "app_trainingday_running";
    //跑步后拉伸
    public static final String APP_TRAININGDAY_COOLDOWN = "app_trainingday_cooldown";
    //快速添加
    public static final String APP_TRAININGDAY_ADD_EXERCISE = "app_plans_page_presetPlan_enter";
    //快速添加/进入
    public static final String APP_TRAININGDAY_ADD_EXERCISE_P_POSITION_TOP = "today_top";
    /**
     * These position values are plain words without the app_ prefix. The third holds the same text
     * as PN_PREVIOUS.
     */
    public static final String APP_TRAININGDAY_ADD_EXERCISE_P_POSITION_BOTTOM = "today_bottom";
    public static final String APP_TRAININGDAY_ADD_EXERCISE_P_POSITION_PREVIOUS = "previous";
    //点击goal
    public static final String APP_TRAININGDAY_CLICK_TARGET = "app_trainingday_click_target";
    //PN
    public static final String PN_DAY_OFFSET = "day_offset";//表示今天0，昨天-1，明天加1
    /**
     * Although named with PN_, the value has the app_ event-name form. The prefix of a field
     * therefore does not tell whether its text is a key or an event name.
     */
    public static final String PN_PLAN = "app_plans_name";
    public static final String PN_DEVICE = "device";//用在登陆页，指示登陆哪个设备
    public static final String PN_WAY = "way";//账号之间绑定，目前只用在微信和微博绑定时
    public static final String PN_PLAN_POSITON = "app_plans_position";//PLAN点击的位置，当前0，推荐1，主题2
    public static final String PN_SOURCE = "source";//表示用户从哪个入口进入，比赛模块和个人主模块是不同的，用户更换头像，Bio，或者"个人详情"都可以
    /**
     * These three repeat the text of APP_SETTINGS_PAGE_HEALTH_INFO, APP_SETTINGS_PAGE_BASIC_INFO
     * and APP_SETTINGS_PAGE_ACCOUNT exactly.
     */
    public static final String PN_SETTING_PAGE_HEALTH_INFO = "app_settings_page_health_info";
    public static final String PN_SETTING_PAGE_BASIC_INFO = "app_settings_page_basic_info";
    public static final String PN_SETTING_PAGE_ACCOUNT = "app_settings_page_account";
    /**
     * PN_RACENAME further down holds the same text, so both fields name one key.
     */
    public static final String PN_RACE_NAME = "raceName";
    public static final String PN_RESULT = "result";
    //navigation
    public static final String PN_PAGE = "page";
    public static final String PN_PAGE_DETAIL = "pageDetail";
    public static final String PN_PREVIOUS = "previous";//PN返回点击的位置
    public static final String PN_POSITION = "position";//PN进行时位置
    public static final String PN_KIND = "kind";//表示当前tap，如最新、周榜等
    public static final String PN_ARTICLE_TAB = "articleTab";//表示首页articleTab，如全部
    public static final String PN_ORIGINAL_ARTICLE_TAB = "originalArticleTab";//表示原创文章articleTab，如推荐
    public static final String PN_ORIGINAL_NEWS_TAB= "newsColumnTab";//表示原创列表原创文章列表
    public static final String PN_HOMEPAGE_TAB= "homepageTab";//表示首页tab
    /**
     * The order of these five entries fixes their indexes: 0 gives recommended and 4 gives other.
     * Any index of 5 or more throws ArrayIndexOutOfBoundsException. The final keyword fixes only
     * the array reference, not its elements.
     */
    public static final String[] PARAMS_ORIGINAL_ARTICLE_TAB = new String[]{"recommended","race", "equipment", "training", "other"};
    /**
     * Six entries, indexes 0 to 5, where 1 gives race and 5 gives videos. race sits at index 1 in
     * all three arrays here.
     */
    public static final String[] PARAMS_ORIGINAL_NEWS_TAB = new String[]{"all","race", "equipment", "training","collection","videos"};
    /**
     * Four entries, so valid indexes run from 0 to 3; index 2 gives run and index 3 gives feed.
     */
    public static final String[] PARAMS_MAIN_TAB = new String[]{"home","race","run","feed"};
    //navigation
    public static final String PN_DAY = "day";
    public static final String PN_DAYS = "days";
    /**
     * The value is capitalised while PN_DAY and PN_DAYS are not. JSON keys are case-sensitive, so
     * Week and week would be separate properties.
     */
    public static final String PN_WEEK = "Week";
    /**
     * Another PN_ field whose value has the app_ event-name form.
     */
    public static final String PN_RACE_ALL_TACE = "app_raceList_Btn";
    public static final String PN_RACENAME="raceName";
    //raceType
    public static final String PN_RACE_BANNER_POSITION = "app_race_bannerPosition";
    /**
     * These values also take the app_ form. Each ends in a camel-case Position segment.
     */
    public static final String PN_RACE_HOTTACE_POSITION = "app_hotRaces_blockPosition";
    public static final String PN_RACE_CELLS_POSITION = "app_race_cellsPosition";
    //shareType
    public static final String PN_WHICH_TAB = "whichtab";

    //userShareType
    public static final String AUGAPPCLICK="AUGAppClick";
    /**
     * AUGAppClick and AUGAppViewScreen use mixed case, while the four names after them use camel
     * case. All of them must be matched exactly as written.
     */
    public static final String BUTTONNAME="buttonName";
    public static final String AUGAPPVIEWSCREEN="AUGAppViewScreen";
    public static final String SCREENNAME="screenName";
    public static final String SCREENTITLE="screenTitle";
    public static final String SLUG_ID="slugID";

    public static final String PN_FEEL = "feel";
    public static final String PN_FEELING = "feeling";
    public static final String PN_ON = "on";
    //navigation
    public static final String PN_ID = "idno";
    public static final String PN_NAME = "name";
    /**
     * Rightbtn, Leftbtn, Goal and Times below start with a capital letter, unlike most keys in
     * this block.
     */
    public static final String PN_RIGHTBTN = "Rightbtn";
    public static final String PN_LEFTBTN = "Leftbtn";
    public static final String PN_ACTION = "action";
    public static final String PN_GOAL = "Goal";
    public static final String PN_TIMES = "Times";
    public static final String PN_TOPIC_ID = "topicId";
    /**
     * Holds the same text as PN_NAME, so both fields yield the key name.
     */
    public static final String PN_TOPIC_NAME = "name";
    public static final String PN_RECOMMEND_NAME = "recommendName";
    public static final String PN_COLUMN_NAME = "columnName";
    public static final String PN_ALBUMNAME = "albumName";
    public static final String PN_LINK = "link";
    public static final String PN_LIKE_STATE = "likeState";//表示点赞前为false还是true
    public static final String PN_MESSAGEID = "messageid";
    public static final String PN_FILTERS = " filters";
    public static final String PN_KEYWORD = "keyword";
    public static final String PN_STATE="state";
    public static final String PN_TYPE="type";
    public static final String PN_URL="url";
    public static final String PN_REG_GROUP="reg_group";
    public static final String PN_TARGET="target";
    /**
     * loginSource keeps camel case while reg_group above uses snake case. Both forms appear among
     * these keys, so match each one as written.
     */
    public static final String PN_LOGIN_SOURCE="loginSource";
    public static final String PN_TITLE="title";
    public static final String PN_YEAR="year";
    public static final String PN_RACE_ID="race_id";
    public static final String PN_ORDER="order";

    public static final String PARAMS_ME = "me";
    public static final String PARAMS_OTHERS = "others";
    /**
     * Three race values share the race_ prefix, and race_expected_to_participate is the longest.
     */
    public static final String RACE_FOLLOW = "race_follow";
    public static final String RACE_PARTICIPATED = "race_participated";
    public static final String RACE_EXPECTED_TO_PARTICIPATE = "race_expected_to_participate";
    public static final String RESULT_CLAIM = "result_claim";
    public static final String PARAMS_FOLLOW = "invite";
    public static final String PARAMS_OFFICIAL = "official";
    /**
     * Both photo values share the photo_ prefix and differ only in the last word.
     */
    public static final String PHOTO_LIKE = "photo_like";
    public static final String PHOTO_COLLECT = "photo_collect";



    //搜索跑者页面增添统计
    public static final String APP_SAMECITY_FOLLOW_CLICK="app_sameCity_follow_click";
    /**
     * Each of these four values ends in _follow_click, and the segment before that keeps camel
     * case.
     */
    public static final String APP_MOSTFOLLOWED_FOLLOW_CLICK ="app_mostFollowed_follow_click";
    public static final String APP_MOSTTRAINING_FOLLOW_CLICK="app_mostTraining_follow_click";
    public static final String APP_FOLLOWERRELATED_FOLLOW_CLICK="app_followerRelated_follow_click";


    //个人主页的分享和取消关注
    public static final String APP_MYPROFILE_PAGE_SHARE="app_myProfile_page_share";
    public static final String APP_MYPROFILE_PAGE_UNFOLLOW="app_myProfile_page_unfollow";
    /**
     * The four share values extend app_myProfile_page_share, so a prefix match on it catches them
     * all.
     */
    public static final String APP_MYPROFILE_PAGE_SHARE_WECHATFRIENDS="app_myProfile_page_share_wechatfriends";
    public static final String APP_MYPROFILE_PAGE_SHARE_MOMENTS="app_myProfile_page_share_moments";
    public static final String APP_MYPROFILE_PAGE_SHARE_WEIBO="app_myProfile_page_share_weibo";
    public static final String APP_MYPROFILE_PAGE_SHARE_CANCEL="app_myProfile_page_share_cancel";

    /**
     * These two extend APP_MYPROFILE_PAGE_UNFOLLOW's text with _success and _cancel.
     */
    public static final String APP_MYPROFILE_PAGE_UNFOLLOW_SUCCESS="app_myProfile_page_unfollow_success";
    public static final String APP_MYPROFILE_PAGE_UNFOLLOW_CANCEL="app_myProfile_page_unfollow_cancel";


    //个人中心入口
    public static final String APP_ME_PAGE_MYORDER="app_me_page_myorder";
    /**
     * All six values share app_me_page_, and myProfile keeps camel case.
     */
    public static final String APP_ME_PAGE_MYPROFILE="app_me_page_myProfile";
    public static final String APP_ME_PAGE_WORKOUT="app_me_page_workout";
    public static final String APP_ME_PAGE_RACES="app_me_page_races";
    public static final String APP_ME_PAGE_PHOTOS="app_me_page_photos";
    public static final String APP_ME_PAGE_NOTIFICATIONS="app_me_page_notifications";

    public static final String APP_HOME_RECOMMENDED_CLICK = "app_home_recommended_click";

    /**
     * newsList, newsColumnList and originalArticleList keep camel case inside the value.
     */
    public static final String APP_NEWSLIST_ARTICLE_CLICK="app_newsList_article_click";//原创新闻列表点击
    public static final String APP_NEWSLIST_TYPETAB_CLICK="app_newsList_typeTab_click";//原创新闻点击——类别
    public static final String APP_NEWSCOLUMNLIST_COLUMN_CLICK="app_newsColumnList_column_click"; //原创新闻列表页–专栏点击
    public static final String APP_NEWSCOLUMNLIST_TAB_CLICK="app_newsColumnList_tab_click"; //原创新闻列表页--tab点击
    public static final String APP_ORIGINALARTICLELIST_ARTICLE_CLICK="app_originalArticleList_article_click";//原创文章列表页-文章点击
    public static final String APP_ORIGINALARTICLELIST_TYPETAB_CLICK="app_originalArticleList_typeTab_click";//原创文章列表页-类别点击
    public static final String APP_ORIGINALARTICLELIST_TAB_CLICK="app_originalArticleList_tab_click";//原创文章列表页--tab点击
    public static final String APP_TOPICARTICLELIST_COLUMN_CLICK="app_topicArticleList_column_click";
    public static final String APP_TOPICARTICLELIST_ARTICLE_CLICK="app_topicArticleList_article_click";
    /**
     * topiColumnList is spelled as shown, and any check on this event must use that exact text.
     */
    public static final String APP_TOPICOLUMNLIST_TOPIC_CLICK="app_topiColumnList_topic_click";
    //    跑步未运行时新增燃脂建议界面
    public static final String APP_ADDRUN_ADD = "app_addrun_add";
    public static final String  APP_FANSLIST_PAGE_USER="app_fanslist_page_user";
    public static final String APP_FANSLIST_PAGE_FOLLOW="app_fanslist_page_follow";
    public static final String APP_FANSLIST_PAGE_UNFOLLOW="app_fanslist_page_unfollow";
    /**
     * _confirm and _cancel extend app_fanslist_page_unfollow, the same pattern as the follow-list
     * pair below.
     */
    public static final String APP_FANSLIST_PAGE_UNFOLLOW_CONFIRM= "app_fanslist_page_unfollow_confirm";
    public static final String APP_FANSLIST_PAGE_UNFOLLOW_CANCEL = "app_fanslist_page_unfollow_cancel";
    public static final String APP_FOLLOWLIST_PAGE_USER = "app_followlist_page_user";
    public static final String APP_FOLLOWLIST_PAGE_FOLLOW = "app_followlist_page_follow";
    public static final String APP_FOLLOWLIST_PAGE_UNFOLLOW = "app_followlist_page_unfollow";

    /**
     * These extend APP_FOLLOWLIST_PAGE_UNFOLLOW's text with _confirm and _cancel.
     */
    public static final String APP_FOLLOWLIST_PAGE_UNFOLLOW_CONFIRM= "app_followlist_page_unfollow_confirm";
    public static final String APP_FOLLOWLIST_PAGE_UNFOLLOW_CANCEL = "app_followlist_page_unfollow_cancel";

    /**
     * Every value here starts with app_myProfile_page_, the prefix of the share and unfollow
     * values above.
     */
    public static final String APP_MYPROFILE_PAGE_FEED="app_myProfile_page_feed";
    public static final String APP_MYPROFILE_PAGE_COMMENT="app_myProfile_page_comment";
    public static final String APP_MYPROFILE_PAGE_DIARY = "app_myProfile_page_diary";
    public static final String APP_MYPROFILE_PAGE_FOLLOW="app_myProfile_page_follow";
    public static final String APP_MYPROFILE_PAGE_FOLLOWLIST="app_myProfile_page_followlist";
    public static final String APP_MYPROFILE_PAGE_FANSLIST="app_myProfile_page_fanslist";
    public static final String APP_MYPROFILE_PAGE_MESSAGE="app_myProfile_page_message";
    public static final String APP_MYPROFILE_PAGE_PROFILEPHOTO="app_myProfile_page_profilephoto";
    public static final String APP_MYPROFILE_PAGE_ATTENDEDRACE="app_myProfile_page_attendedrace";
    public static final String APP_MYPROFILE_PAGE_INTERESTEDRACE="app_myProfile_page_interestedrace";
    public static final String APP_MYPROFILE_PAGE_ALBUM="app_myProfile_page_album";


    // 历史页面埋点
    public static final String APP_TRAINHISTORY_PAGE_IGNORE = "app_trainhistory_page_ignore";
    /**
     * app_trainhistory_page_unignore contains app_trainhistory_page_ but not
     * app_trainhistory_page_ignore as a prefix, so the two never match each other's prefix.
     */
    public static final String APP_TRAINHISTORY_PAGE_UNIGNORE = "app_trainhistory_page_unignore";
    public static final String APP_TRAINHISTORY_PAGE_REAUTHORIZE = "app_trainhistory_page_reauthorize";
    public static final String APP_TRAINDETAIL_PAGE_SHARE = "app_traindetail_page_share";
    public static final String APP_TRAINDETAIL_PAGE_MAP = "app_traindetail_page_map";
    public static final String APP_TRAINDETAIL_PAGE_MENU = "app_traindetail_page_menu";
    public static final String APP_TRAINDETAIL_PAGE_NOTE = "app_traindetail_page_note";
    public static final String APP_TRAINDETAIL_PAGE_TAB = "app_traindetail_page_tab";

    /**
     * Each share value below extends app_traindetail_page_share. The WECHAT field's value ends in
     * wechatfriends.
     */
    public static final String APP_TRAINDETAIL_PAGE_MENU_DELETE = "app_traindetail_page_menu_delete";
    public static final String APP_TRAINDETAIL_PAGE_SHARE_WECHAT = "app_traindetail_page_share_wechatfriends";
    public static final String APP_TRAINDETAIL_PAGE_SHARE_MOMENTS = "app_traindetail_page_share_moments";
    public static final String APP_TRAINDETAIL_PAGE_SHARE_WEIBO = "app_traindetail_page_share_weibo";
    public static final String APP_TRAINDETAIL_PAGE_SHARE_IRANSHAO = "app_traindetail_page_share_iranshao";
    public static final String APP_TRAINDETAIL_PAGE_SHARE_DONE = "app_traindetail_page_share_done";

    /**
     * The three map values share app_traindetail_map_ and differ only in the final word.
     */
    public static final String APP_TRAINDETAIL_MAP_BACK = "app_traindetail_map_back";
    public static final String APP_TRAINDETAIL_MAP_LOCATION = "app_traindetail_map_location";
    public static final String APP_TRAINDETAIL_MAP_MARK = "app_traindetail_map_mark";


}
