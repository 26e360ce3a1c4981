package com.soltabex.iranshao.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;

/**
 * Reads and writes the private "config" preferences file. The key strings are what is stored on
 * the device, so renaming one, even an odd spelling like "trainplanifo", leaves old values unread.
 * Every setter calls apply(), which updates memory at once and writes to disk in the background.
 */
public class ApiSp {

  private SharedPreferences sp;

  public Context getContext() {
    return context;
  }

  private Context context;

  /**
   * The file is opened on first use rather than in the constructor, and later calls reuse the same
   * instance.
   */
  private SharedPreferences getSp() {
    if (sp == null)
      sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

    return sp;
  }

  @Inject
  public ApiSp(Context context) {
    this.context = context;
  }

  /**
   * Keys start with the type number, so each type keeps its own token; for example, type 2 uses
   * "2oauthaccesstoken".
   */
  public void setOauthAccessToken(int type, String token) {
    getSp().edit().putString(type + "oauthaccesstoken", token).apply();
  }

  public String getOauthAccessToken(int type) {
    return getSp().getString(type + "oauthaccesstoken", "");
  }

  public void setOauthExpires(int type, String expires) {
    getSp().edit().putString(type + "oauthexpires", expires).apply();
  }

  public String getOauthExpires(int type) {
    return getSp().getString(type + "oauthexpires", "");
  }

  public void setOauthRefreshToken(int type, String refreshToken) {
    getSp().edit().putString(type + "oauthrefreshtoken", refreshToken).apply();
  }

  public String getOauthRefreshToken(int type) {
    return getSp().getString(type + "oauthrefreshtoken", "");
  }

  public void setAccessToken(String token) {
    getSp().edit().putString("access_token", token).apply();
  }


  /**
   * The user counts as logged in only when the stored token is non-empty. A missing key returns
   * "", which counts as logged out.
   */
  public boolean isLogin() {
    String accesstoken = getAccessToken();
    return !TextUtils.isEmpty(accesstoken);
  }

  public String getAccessToken() {
    return getSp().getString("access_token", "");
  }

  public String getUserSlug() {
    return getSp().getString("user_slug", "");
  }

  public void setUserSlug(String userSlug) {
    getSp().edit().putString("user_slug", userSlug).apply();
  }

  public boolean getUserHistoryChange() {
    return getSp().getBoolean("historychange", false);
  }

  public void setUserHistoryChange(boolean change) {
    getSp().edit().putBoolean("historychange", change).apply();
  }

  public String getUserExerciseInfo() {
    return getSp().getString("exercise", "");
  }

  public void setUserExerciseInfo(String info) {
    getSp().edit().putString("exercise", info).apply();
  }

  /**
   * The key is a plain concatenation with no separator, so readers must pass the same pieces in
   * the same order as the writer. For example, ("0512", "7") gives "actionset05127".
   */
  public boolean isActionSetDownloaded(String date, String action_id) {
    return getSp().getBoolean("actionset" + date + action_id, false);
  }

  public void setActionSetDownloaded(String slug, String id,
                                     boolean downloaded) {
    getSp().edit().putBoolean("actionset" + slug + id, downloaded).apply();
  }

  /**
   * The current user slug is appended, so each record is per user and is read for whichever slug
   * is set at call time.
   */
  public boolean getMissingPlanDialogRecord(String time) {
    return getSp().getBoolean("missingplan" + time+ getUserSlug(), false);
  }

  public void setMissingPlanDialogRecord(String time, boolean show) {
    getSp().edit().putBoolean("missingplan" + time +getUserSlug(), show).apply();
  }

  /**
   * 返回本地未读消息数目
   */
  @Deprecated
  public int getNotifyUnreadCountLocal() {
    // The key is prefixed with the current user slug; for example, slug "abc" reads "abcnotify".
    // Changing the slug changes which counter is read.
    return getSp().getInt(getUserSlug() + "notify", 0);
  }

  /**
   * 设置本地未读消息数目
   */
  @Deprecated
  public void setNotifyUnreadCountLocal(int count) {
    getSp().edit().putInt(getUserSlug() + "notify", count).apply();
  }

  public String getTrainPlanInfo() {
    return getSp().getString("trainplanifo", "");
  }

  public void setTrainPlanInfo(String info) {
    getSp().edit().putString("trainplanifo", info).apply();
  }

  public String getRaceId() {
    return getSp().getString("raceid", "");
  }

  public void setRaceId(String raceId) {
    getSp().edit().putString("raceid", raceId).apply();
  }

  public boolean getGuideReadState() {
    return getSp().getBoolean("guide_state", false);
  }

  public void setGuideReadState(boolean read_state) {
    getSp().edit().putBoolean("guide_state", read_state).apply();
  }

  /**
   * 返回本地未读消息总数目<已废弃>
   */
  @Deprecated
  public int getNotifyUnreadTotalCountLocal() {
    // This always returns 0, and the matching setter stores nothing.
    return 0;
  }

  /**
   * 设置本地未读消息总数目<已废弃>
   */
  @Deprecated
  public void setNotifyUnreadTotalCountLocal(int count) {
  }

  /**
   * 点赞消息未读数目
   */
  public int getNotifyUnreadLikeCountLocal() {
    // Each unread counter is kept per user under the slug prefix and defaults to 0.
    return getSp().getInt(getUserSlug() + "notifylike", 0);
  }

  /**
   * 设置点赞消息未读数目
   */
  public void setNotifyUnreadLikeCountLocal(int count) {
    getSp().edit().putInt(getUserSlug() + "notifylike", count).apply();
  }

  /**
   * 返回回复消息未读数目
   */
  public int getNotifyUnreadRepliesCountLocal() {
    return getSp().getInt(getUserSlug() + "notifyreply", 0);
  }

  /**
   * 设置回复消息未读数目
   */
  public void setNotifyUnreadRepliesCountLocal(int count) {
    getSp().edit().putInt(getUserSlug() + "notifyreply", count).apply();
  }


  /**
   * 返回系统消息未读数目
   */
  public int getNotifyUnreadSystemCountLocal() {
    return getSp().getInt(getUserSlug() + "notifysystem", 0);
  }

  /**
   * 设置系统消息未读数目
   */
  public void setNotifyUnreadSystemCountLocal(int count) {
    getSp().edit().putInt(getUserSlug() + "notifysystem", count).apply();
  }

  /**
   * 返回消息未读数目
   */
  public int getNotifyUnreadMessageCountLocal() {
    return getSp().getInt(getUserSlug() + "notifymessage", 0);
  }

  /**
   * 设置消息未读数目
   */
  public void setNotifyUnreadMessageCountLocal(int count) {
    getSp().edit().putInt(getUserSlug() + "notifymessage", count).apply();
  }


  public boolean getExitAppState() {
    // Defaults to true when the key has never been written.
    return getSp().getBoolean("exitapp", true);
  }

  public void setExitAppState(boolean exit_state) {
    getSp().edit().putBoolean("exitapp", exit_state).apply();
  }

  /**
   * 保存运动数据 距离
   */
  public void setRunningDataDistance(double distance) {
    // Stored as a string because SharedPreferences has no double type. For example, 3.5 is saved
    // as "3.5", and the getter returns "" when nothing is set, so callers must parse it.
    getSp().edit().putString("distance", String.valueOf(distance)).apply();
  }

  /**
   * 保存运动数据 配速
   */
  public void setRunningDataPace(int pace) {
    getSp().edit().putInt("pace", pace).apply();
  }

  /**
   * 保存运动数据 程数据 开始时间
   */
  public void setRunningDataStartTimes(String starttimes) {
    getSp().edit().putString("starttimes", starttimes).apply();
  }

  /**
   * 保存运动数据 程数据 暂停时间
   */
  public void setRunningDataPauseTimes(String pausetimes) {
    getSp().edit().putString("pausetimes", pausetimes).apply();
  }

  /**
   * 保存运动数据 路径数据
   */
  public void setRunningDataPoints(String points) {
    getSp().edit().putString("points", points).apply();
  }

  /**
   * 保存运动数据 时间
   */
  public void setRunningDataTimeCount(Long timeCount) {
    // putLong unboxes the value, so a null timeCount throws NullPointerException.
    getSp().edit().putLong("timeCount", timeCount).apply();
  }

  /**
   * 保存当前是否应该显示恢复视图
   */
  public void setRunningDataViewState(int viewstate) {
    getSp().edit().putInt("viewstate", viewstate).apply();
  }

  /**
   * 读取运动数据 距离
   */
  public String getRunningDataDistance() {
    return getSp().getString("distance", "");
  }

  /**
   * 读取运动数据 配速
   */
  public int getRunningDataPace() {
    return getSp().getInt("pace", 0);
  }

  /**
   * 读取运动数据 开始时间
   */
  public String getRunningDataStartTimes() {
    return getSp().getString("starttimes", "");
  }

  /**
   * 读取运动数据 暂停时间
   */
  public String getRunningDataPauseTimes() {
    return getSp().getString("pausetimes", "");
  }

  /**
   * 读取运动数据 路径信息
   */
  public String getRunningDataPoints() {
    return getSp().getString("points", "");
  }

  /**
   * 读取运动数据 运动时间
   */
  public Long getRunningDataTimeCount() {
    // Returns 0 when nothing is stored.
    return getSp().getLong("timeCount", 0);
  }

  /**
   * 读取当前是否应该显示恢复视图
   */
  public int getRunningDataViewState() {
    // -1 means no view state was ever saved.
    return getSp().getInt("viewstate", -1);
  }

  public boolean getAppMainStart() {
    return getSp().getBoolean("appmainstart", false);
  }

  public void setAppMainStart(boolean state) {
    getSp().edit().putBoolean("appmainstart", state).apply();
  }

  /**
   * 调试模式
   */
  public boolean getAppDevFlag() {
    return getSp().getBoolean("devflag", false);  // false release true develop
  }

  /**
   * 调试模式
   */
  public void setAppDevFlag(boolean state) {
    getSp().edit().putBoolean("devflag", state).apply();
  }

  /**
   * 保存选项卡选中状态
   */
  public void saveOnStopTabSelected(int tabposition) {
    getSp().edit().putInt("maintabcurrentselected", tabposition).apply();
  }

  /**
   * 返回选项卡选中状态
   */
  public int restoreOnStopTabSelected() {
    return getSp().getInt("maintabcurrentselected", 0);
  }

  /**
   * 保存本次记录的id
   */
  public void saveRecordExerciseId(String id) {
    getSp().edit().putString("exerciseid", id).apply();
  }

  /**
   * 读取本次记录的id
   */
  public String getRecordExerciseId() {
    return getSp().getString("exerciseid", "");
  }

  /**
   * 读取当前训练计划是第几周
   */
  public String getTrainWeek() {
    return getSp().getString("weeks", "");
  }

  /**
   * 设置当前是第几周
   */
  public void setTrainWeeks(String weeks) {
    getSp().edit().putString("weeks", weeks).apply();
  }

  /**
   * 读取当前页面头像
   */
  public String getIconUrl() {
    return getSp().getString("icon", "");
  }

  /**
   * 设置当前头像url
   */
  public void setIconUrl(String url) {
    getSp().edit().putString("icon", url).apply();
  }

  /**
   * 设置本次训练计划的开始日期
   */
  public void setStartDate(String date) {
    // Kept per user under the slug prefix, so the date is only found again under the same slug.
    getSp().edit().putString(getUserSlug() + "startday", date).apply();
  }

  /**
   * 获取本次训练计划的开始日期
   */
  public String getStartDate() {
    return getSp().getString(getUserSlug() + "startday", "");
  }

  public boolean hasOfflineTrack() {
    return getSp().getBoolean(getUserSlug() + "hasOfflineTrack", false);
  }

  public void setHasOfflineTrack(boolean hasOfflineTrack) {
    getSp().edit().putBoolean(getUserSlug() + "hasOfflineTrack", hasOfflineTrack).apply();
  }

  /**************************
   * 网络连接错误的忽略设置
   *********************************/
  public String getIgnoreUserConnectError(String title) {
    return getSp().getString(getUserSlug() + "connecterror" + title, "");
  }

  public void setIgnoreUserConnectError(String title, String ignore) {
    getSp().edit().putString(getUserSlug() + "connecterror" + title, ignore).apply();
  }

  public void clearIgnoreShow() {
    // These titles must match the ones passed to setIgnoreUserConnectError exactly, including
    // spaces and "+". Writing "" makes the getter return the same as an unset key. Each line
    // commits its own edit.
    getSp().edit().putString(getUserSlug() + "connecterror" + "Nike+ 暂时无法导入", "").apply();
    getSp().edit().putString(getUserSlug() + "connecterror" + "suunto 暂时无法导入", "").apply();
    getSp().edit().putString(getUserSlug() + "connecterror" + "Nike+ 账号密码错误", "").apply();
    getSp().edit().putString(getUserSlug() + "connecterror" + "suunto 账号密码错误", "").apply();
  }

  /**************************
   * 更新提示
   *********************************/

  public boolean getRemindNewFeature() {
    // This key is also the prefix isNewFeature uses, but those keys always append a version, such
    // as "new_feature2.0".
    return getSp().getBoolean("new_feature", false);
  }

  public void setRemindNewFeature(boolean read_state) {
    getSp().edit().putBoolean("new_feature", read_state).apply();
  }

  /**
   * 读取是否首次运行
   */
  public boolean isFirstSetup() {
    // Uses the same "guide_state" key as getGuideReadState but defaults to true, so writing
    // through either method changes what the other reads.
    return getSp().getBoolean("guide_state", true);
  }

  /**
   * 保存是否首次运行
   */
  public void setFirstSetup(boolean isFirstSetup) {
    getSp().edit().putBoolean("guide_state", isFirstSetup).apply();
  }

  /**
   * 是否开启语音提示
   */
  public boolean getRunAudioSoundState() {
    // Per user, and defaults to true until set.
    return getSp().getBoolean(getUserSlug() + "runAudioSoundState", true);
  }

  /**
   * 保存 开启或者关闭语音提示
   */
  public void setRunAudioSoundState(boolean runAudioSoundState) {
    getSp().edit().putBoolean(getUserSlug() + "runAudioSoundState", runAudioSoundState).apply();
  }

  /**
   * 读取
   * 是否自动暂停
   */
  public boolean getRunAutoStopState() {
    // Per user, and defaults to false until set.
    return getSp().getBoolean(getUserSlug() + "runAutoStopState", false);
  }

  /**
   * 保存 自动暂停
   */
  public void setRunAutoStopState(boolean runAutoStopState) {
    getSp().edit().putBoolean(getUserSlug() + "runAutoStopState", runAutoStopState).apply();
  }

  /**
   * 设置训练计划完成状态
   */
  public void setTrainPlanFinish(String planid) {
    // Only ever writes true; nothing in this class marks a plan unfinished again.
    getSp().edit().putBoolean("trainPlanFinish" + planid, true).apply();
  }

  /**
   * 读取训练计划完成状态
   */
  public boolean getTrainPlanFinish(String planid) {
    return getSp().getBoolean("trainPlanFinish" + planid, false);
  }

  /**
   * 新功能提示
   */
  public boolean isNewFeature(String version) {
    // Each version gets its own key, so a flag set for one version does not carry over to the
    // next.
    return getSp().getBoolean("new_feature" + version, false);
  }

  /**
   * 新功能提示
   */
  public void setNewFeature(String version, boolean is_new_feature_show) {
    getSp().edit().putBoolean("new_feature" + version, is_new_feature_show).apply();
  }

  /**
   * 获取用户昵称
   */
  public String getNickName() {
    return getSp().getString("nickname", "");
  }

  /**
   * 保存用户昵称
   */
  public void saveNickName(String name) {
    getSp().edit().putString("nickname", name).apply();
  }

  /**
   * 读取某天的跑步目标
   */
  public String getTodayRunTarget(String date) {
    return getSp().getString(getUserSlug() + "runtarget" + date, "");
  }

  /**
   * 保存某天的跑步目标
   */
  public void setTodayRunTarget(String date, String runTarget) {
    getSp().edit().putString(getUserSlug() + "runtarget" + date, runTarget).apply();
  }
}
