/*
 * Fills a RecyclerView header item from a PreRaceResp and routes taps on it to other screens. bind
 * hands three race records to separate sections: last_race_interest, next_race_interest together
 * with next_interests_count, and today_race_interest. Each section shows its container and fills
 * the text views. For the two status sections it makes one of many alternative layouts visible,
 * chosen from the bib, the two upload flags, the photo count, display_result and result_claimed.
 * Click listeners pass the record's URLs to toWebView or finishedRaceToWebView, which pick an
 * athlete, album, race-home or web-view screen through Router and record SensorUtils events. The
 * bind methods only switch status layouts to VISIBLE, so hide(true) is what returns them to GONE
 * before a new bind.
 */
package com.soltabex.iranshao.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hookedonplay.decoviewlib.DecoView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.PreRace;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.entities.response.PreRaceResp;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;

import org.threeten.bp.LocalDateTime;

public class HeaderVH extends RecyclerView.ViewHolder {
    /**
     * Java runs the field initialisers below after super(ItemView) returns, so itemView is already
     * set when each findViewById runs. If the inflated layout lacks one of these ids, the field
     * holds null and the first setVisibility or setText on it throws NullPointerException.
     */
    public HeaderVH(View ItemView) {
        super(ItemView);
    }

    /**
     * Holds the response from the last non-null bind and is null until then. The "more" listener
     * and addPreRace read it when tapped, not when bound, so they always use the URLs of the most
     * recently bound response.
     */
    private PreRaceResp state;
    //比赛结束的比赛
    private final FrameLayout preRaceFinish = (FrameLayout) itemView.findViewById(R.id.raceFinish);
    /**
     * Filled by bindPreRaceFinish (name, start date) and bindPreRaceFinishEdit (comment label,
     * icons and listener). They sit inside preRaceFinish, which is shown or hidden as one block.
     */
    private final TextView raceFinishName = (TextView) itemView.findViewById(R.id.raceFinishName);
    private final TextView raceFinishTime = (TextView) itemView.findViewById(R.id.raceFinishTime);
    private final TextView raceFinishComment = (TextView) itemView.findViewById(R.id.raceFinishComment);

    // 刚结束的比赛按钮
    private final LinearLayout numONTimeONPhotoON = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoON);// 完赛成绩和照片都有  // 数字 时间 照片
    /**
     * The status layouts of this group are alternatives for last_race_interest.
     * bindPreRaceFinishNumTimePhoto makes exactly one of them VISIBLE per call and never sets any
     * back to GONE, so only hide(true) clears the one picked by an earlier bind.
     */
    private final LinearLayout numONTimeONPhotoONUserCheck = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoONUserCheck);// 完赛成绩和照片都有  非跑者认领的比赛显示   // 数字 时间 照片

    private final LinearLayout numONTimeOFFPhotoON = (LinearLayout) itemView.findViewById(R.id.numONTimeOFFPhotoON);// 找不到成绩但找到照片
    private final LinearLayout numONTimeONPhotoOFF = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoOFF);// 找到成绩没有照片
    private final LinearLayout numONTimeONPhotoOFFUserCheck = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoOFFUserCheck);// 找到成绩没有照片 非跑者认领的比赛显示 数字 没时间 没照片
    private final LinearLayout numONTimeOFFPhotoOFF = (LinearLayout) itemView.findViewById(R.id.numONTimeOFFPhotoOFF);// 找不到成绩也没有照片
    private final LinearLayout numOFFTimeONPhotoOFF = (LinearLayout) itemView.findViewById(R.id.numOFFTimeONPhotoOFF);// 没数字 有时间 没有照片
    private final LinearLayout numOFFTimeOFFPhotoON = (LinearLayout) itemView.findViewById(R.id.numOFFTimeOFFPhotoON);// 没数字 没时间 有照片
    private final LinearLayout numOFFTimeOFFPhotoOFF = (LinearLayout) itemView.findViewById(R.id.numOFFTimeOFFPhotoOFF);// 都没有
    private final LinearLayout numOFFTimeONPhotoON = (LinearLayout) itemView.findViewById(R.id.numOFFTimeONPhotoON);// 没数字 有时间 有照片

    private final LinearLayout numONTimeCantPhotoON = (LinearLayout) itemView.findViewById(R.id.numONTimeCantPhotoON);// 展示数字 照片无时间 有照片
    private final LinearLayout numONTimeCantPhotoOFF = (LinearLayout) itemView.findViewById(R.id.numONTimeCantPhotoOFF);// 展示数字 照片无时间 无照片
    private final LinearLayout numONTimePhoneWait = (LinearLayout) itemView.findViewById(R.id.numONTimePhoneWait);// 展示数字 电话等待

    // 写数据 比赛结束
    private final TextView numberOfNumONTimeONPhotoON = (TextView) itemView.findViewById(R.id.numberOfNumONTimeONPhotoON);
    /**
     * Written only through getNumber and only for layouts chosen when bib is non-empty. The
     * numberOf views of the numOFF layouts are never written here, because those layouts are
     * picked only when bib is empty.
     */
    private final TextView numberOfNumONTimeONPhotoONUserCheck = (TextView) itemView.findViewById(R.id.numberOfNumONTimeONPhotoONUserCheck);
    private final TextView numberOfNumONTimeOFFPhotoON = (TextView) itemView.findViewById(R.id.numberOfNumONTimeOFFPhotoON);
    private final TextView numberOfNumONTimeONPhotoOFF = (TextView) itemView.findViewById(R.id.numberOfNumOnTimeONPhotoOFF);
    private final TextView numberOfNumONTimeONPhotoOFFUserCheck = (TextView) itemView.findViewById(R.id.numberOfNumONTimeONPhotoOFFUserCheck);
    private final TextView numberOfNumONTimeOFFPhotoOFF = (TextView) itemView.findViewById(R.id.numberOfNumONTimeOFFPhotoOFF);
    private final TextView numberOfNumOFFTimeONPhotoOFF = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeONPhotoOFF);
    private final TextView numberOfNumOFFTimeOFFPhotoON = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeOFFPhotoON);
    private final TextView numberOfNumOFFTimeONPhotoON = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeONPhotoON);
    private final TextView numberOfNumOFFTimeOFFPhotoOFF = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeOFFPhotoOFF);
    private final TextView numberOfNumONTimePhoneWait = (TextView) itemView.findViewById(R.id.numberOfNumONTimePhoneWait);
    private final TextView numberOfNumONTimeCantPhotoON = (TextView) itemView.findViewById(R.id.numberOfNumONTimeCantPhotoON);
    private final TextView numberOfNumONTimeCantPhotoOFF = (TextView) itemView.findViewById(R.id.numberOfNumONTimeCantPhotoOFF);


    /**
     * Each photoOf view that this class writes gets getPhoto's text. Its layout is picked only
     * when found_photos_count > 0, so the text is always the "found N" form. The photoOf views of
     * numONTimeONPhotoOFF, numONTimeONPhotoOFFUserCheck, numOFFTimeOFFPhotoON, numONTimePhoneWait
     * and numONTimeCantPhotoOFF are not written.
     */
    private final TextView photoOfNumONTimeONPhotoON = (TextView) itemView.findViewById(R.id.photoOfNumONTimeONPhotoON);
    private final TextView photoOfNumONTimeONPhotoONUserCheck = (TextView) itemView.findViewById(R.id.photoOfNumONTimeONPhotoONUserCheck);
    private final TextView photoOfNumONTimeOFFPhotoON = (TextView) itemView.findViewById(R.id.photoOfNumONTimeOFFPhotoON);
    private final TextView photoOfNumONTimeONPhotoOFF = (TextView) itemView.findViewById(R.id.photoOfNumOnTimeONPhotoOFF);
    private final TextView photoOfNumONTimeONPhotoOFFUserCheck = (TextView) itemView.findViewById(R.id.photoOfNumONTimeONPhotoOFFUserCheck);
    private final TextView photoOfNumOFFTimeOFFPhotoON = (TextView) itemView.findViewById(R.id.photoOfNumOFFTimeOFFPhotoON);
    private final TextView photoOfNumONTimePhoneWait = (TextView) itemView.findViewById(R.id.photoOfNumONTimePhoneWait);
    private final TextView photoOfNumONTimeCantPhotoOFF = (TextView) itemView.findViewById(R.id.photoOfNumONTimeCantPhotoOFF);
    private final TextView photoOfNumONTimeCantPhotoON = (TextView) itemView.findViewById(R.id.photoOfNumONTimeCantPhotoON);

    /**
     * Only three of these receive text: the two claimed result layouts (ON/ON/ON and ON/ON/OFF)
     * get display_result, and numONTimeOFFPhotoON gets getTimeOFF. The remaining timeOf views keep
     * whatever the layout file gives them.
     */
    private final TextView timeOfNumONTimeONPhotoON = (TextView) itemView.findViewById(R.id.timeOfNumONTimeONPhotoON);
    private final TextView timeOfNumONTimeOFFPhotoON = (TextView) itemView.findViewById(R.id.timeOfNumONTimeOFFPhotoON);
    private final TextView timeOfNumONTimeONPhotoOFF = (TextView) itemView.findViewById(R.id.timeOfNumOnTimeONPhotoOFF);
    private final TextView timeOfNumOFFTimeOFFPhotoOFF = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeOFFPhotoOFF);
    private final TextView timeOfNumOFFTimeOFFPhotoON = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeOFFPhotoON);
    private final TextView timeOfNumOFFTimeONPhotoON = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeONPhotoON);
    private final TextView timeOfNumOFFTimeONPhotoOFF = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeONPhotoOFF);
    private final TextView timeOfNumONTimeCantPhotoOFF = (TextView) itemView.findViewById(R.id.timeOfNumONTimeCantPhotoOFF);
    private final TextView timeOfNumONTimeCantPhotoON = (TextView) itemView.findViewById(R.id.timeOfNumONTimeCantPhotoON);


    //比赛当天的比赛
    private final FrameLayout preRaceCome = (FrameLayout) itemView.findViewById(R.id.preRaceCome);
    /**
     * Filled by bindPreRaceCome from today_race_interest. preRaceComeFinish is shown only by
     * bindPreRaceComeFinish, after the hour and finish_url checks.
     */
    private final TextView preRaceComeName = (TextView) itemView.findViewById(R.id.preRaceComeName);
    private final TextView preRaceComeTime = (TextView) itemView.findViewById(R.id.preRaceComeTime);
    private final TextView preRaceComeFinish = (TextView) itemView.findViewById(R.id.preRaceComeFinish);

    /**
     * When bib and finish_url are both non-empty, this layout is picked instead of every other
     * status layout in the group. Its number view then shows the bare bib.
     */
    private final LinearLayout numONShowCome = (LinearLayout) itemView.findViewById(R.id.numONShowCome);// 有数字
    private final TextView numberOfNumONShowCome = (TextView) itemView.findViewById(R.id.numberOfNumONShowCome);// 有数字
    private final LinearLayout numONTimeONPhotoONCome = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoONCome);// 正常显示
    private final LinearLayout numONTimeONPhotoONUserCheckCome = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoONUserCheckCome);// 正常显示 非跑者认领的比赛显示
    private final LinearLayout numONTimeOFFPhotoONCome = (LinearLayout) itemView.findViewById(R.id.numONTimeOFFPhotoONCome);// 数字 没时间 照片
    private final LinearLayout numONTimeONPhotoOFFCome = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoOFFCome);// 数字 时间 没照片
    private final LinearLayout numONTimeONPhotoOFFUserCheckCome = (LinearLayout) itemView.findViewById(R.id.numONTimeONPhotoOFFUserCheckCome);// 数字 时间 没照片 非跑者认领的比赛显示
    private final LinearLayout numONTimeOFFPhotoOFFCome = (LinearLayout) itemView.findViewById(R.id.numONTimeOFFPhotoOFFCome);// 数字 没时间 没照片
    private final LinearLayout numOFFTimeONPhotoOFFCome = (LinearLayout) itemView.findViewById(R.id.numOFFTimeONPhotoOFFCome);// 没数字 有时间 没有照片
    private final LinearLayout numOFFTimeOFFPhotoONCome = (LinearLayout) itemView.findViewById(R.id.numOFFTimeOFFPhotoONCome);// 没数字 没时间 有照片
    private final LinearLayout numOFFTimeOFFPhotoOFFCome = (LinearLayout) itemView.findViewById(R.id.numOFFTimeOFFPhotoOFFCome);// 没数字 没时间 没有照片
    private final LinearLayout numOFFTimeONPhotoONCome = (LinearLayout) itemView.findViewById(R.id.numOFFTimeONPhotoONCome);// 没数字 有时间 有照片
    private final LinearLayout numONTimeCantPhotoONCome = (LinearLayout) itemView.findViewById(R.id.numONTimeCantPhotoONCome);// 展示数字 照片无时间 有照片
    private final LinearLayout numONTimeCantPhotoOFFCome = (LinearLayout) itemView.findViewById(R.id.numONTimeCantPhotoOFFCome);// 展示数字 照片无时间 无照片
    private final LinearLayout numONTimePhoneWaitCome = (LinearLayout) itemView.findViewById(R.id.numONTimePhoneWaitCome);// 展示数字 电话等待


    /**
     * These number, photo and time views follow the same writing rules as their counterparts for
     * the last_race_interest section. They are filled by bindPreRaceComeNumTimePhoto only for the
     * one layout it picks.
     */
    private final TextView numberOfNumONTimeONPhotoONCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeONPhotoONCome);//正常显示
    private final TextView numberOfNumONTimeOFFPhotoONCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeOFFPhotoONCome);// 数字 没时间 照片
    private final TextView numberOfNumONTimeONPhotoONUserCheckCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeONPhotoONUserCheckCome);// 正常显示 非跑者认领的比赛显示
    private final TextView numberOfNumONTimeONPhotoOFFUserCheckCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeONPhotoOFFUserCheckCome);// 数字 时间 没照片 非跑者认领的比赛显示
    private final TextView numberOfNumONTimeONPhotoOFFCome = (TextView) itemView.findViewById(R.id.numberOfNumOnTimeONPhotoOFFCome);// 数字 时间 没照片
    private final TextView numberOfNumONTimeOFFPhotoOFFCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeOFFPhotoOFFCome);// 数字 没时间 没照片
    private final TextView numberOfNumOFFTimeONPhotoOFFCome = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeONPhotoOFFCome);// 没数字 有时间 没有照片
    private final TextView numberOfNumOFFTimeONPhotoONCome = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeONPhotoONCome);// 没数字 有时间 有照片
    private final TextView numberOfNumOFFTimeOFFPhotoONCome = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeOFFPhotoONCome);// 没数字 没时间 有照片
    private final TextView numberOfNumOFFTimeOFFPhotoOFFCome = (TextView) itemView.findViewById(R.id.numberOfNumOFFTimeOFFPhotoOFFCome);// 没数字 没时间 没有照片
    private final TextView numberOfNumONTimePhoneWaitCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimePhoneWaitCome);// 展示数字 电话等待
    private final TextView numberOfNumONTimeCantPhotoONCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeCantPhotoONCome);// 展示数字 照片无时间 有照片
    private final TextView numberOfNumONTimeCantPhotoOFFCome = (TextView) itemView.findViewById(R.id.numberOfNumONTimeCantPhotoOFFCome);// 展示数字 照片无时间 无照片


    private final TextView photoOfNumONTimeONPhotoONCome = (TextView) itemView.findViewById(R.id.photoOfNumONTimeONPhotoONCome);//正常显示
    private final TextView photoOfNumONTimeOFFPhotoONCome = (TextView) itemView.findViewById(R.id.photoOfNumONTimeOFFPhotoONCome);// 数字 没时间 照片
    private final TextView photoOfNumONTimeONPhotoONUserCheckCome = (TextView) itemView.findViewById(R.id.photoOfNumONTimeONPhotoONUserCheckCome);// 正常显示 非跑者认领的比赛显示
    private final TextView photoOfNumONTimeONPhotoOFFCome = (TextView) itemView.findViewById(R.id.photoOfNumOnTimeONPhotoOFFCome);// 数字 时间 没照片
    private final TextView photoOfNumOFFTimeONPhotoONCome = (TextView) itemView.findViewById(R.id.photoOfNumOFFTimeONPhotoONCome);// 没数字 有时间 有照片
    private final TextView photoOfNumOFFTimeOFFPhotoONCome = (TextView) itemView.findViewById(R.id.photoOfNumOFFTimeOFFPhotoONCome);// 没数字 没时间 有照片
    private final TextView photoOfNumOFFTimeOFFPhotoOFFCome = (TextView) itemView.findViewById(R.id.photoOfNumOFFTimeOFFPhotoOFFCome);// 没数字 没时间 没有照片
    private final TextView photoOfNumONTimePhoneWaitCome = (TextView) itemView.findViewById(R.id.photoOfNumONTimePhoneWaitCome);// 展示数字 电话等待
    private final TextView photoOfNumONTimeCantPhotoONCome = (TextView) itemView.findViewById(R.id.photoOfNumONTimeCantPhotoONCome);// 展示数字 照片无时间 有照片
    private final TextView photoOfNumONTimeCantPhotoOFFCome = (TextView) itemView.findViewById(R.id.photoOfNumONTimeCantPhotoOFFCome);// 展示数字 照片无时间 无照片


    private final TextView timeOfNumONTimeONPhotoONCome = (TextView) itemView.findViewById(R.id.timeOfNumONTimeONPhotoONCome);//正常显示
    private final TextView timeOfNumONTimeOFFPhotoONCome = (TextView) itemView.findViewById(R.id.timeOfNumONTimeOFFPhotoONCome);// 数字 没时间 照片
    private final TextView timeOfNumONTimeONPhotoOFFCome = (TextView) itemView.findViewById(R.id.timeOfNumOnTimeONPhotoOFFCome);// 数字 时间 没照片
    private final TextView timeOfNumONTimeCantPhotoOFFCome = (TextView) itemView.findViewById(R.id.timeOfNumONTimeCantPhotoOFFCome);// 展示数字 照片无时间 无照片
    private final TextView timeOfNumONTimeCantPhotoONCome = (TextView) itemView.findViewById(R.id.timeOfNumONTimeCantPhotoONCome);// 展示数字 照片无时间 有照片
    private final TextView timeOfNumOFFTimeONPhotoOFFCome = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeONPhotoOFFCome);// 没数字 有时间 没有照片
    private final TextView timeOfNumOFFTimeONPhotoONCome = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeONPhotoONCome);// 没数字 有时间 有照片
    private final TextView timeOfNumOFFTimeOFFPhotoOFFCome = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeOFFPhotoOFFCome);// 没数字 没时间 没照片
    private final TextView timeOfNumOFFTimeOFFPhotoONCome = (TextView) itemView.findViewById(R.id.timeOfNumOFFTimeOFFPhotoONCome);// 没数字 没时间 有照片

    // 即将参加的比赛
    private final FrameLayout preRaceNear = (FrameLayout) itemView.findViewById(R.id.preRaceNear);
    /**
     * remain_days is shown exactly as the server sends it; it is not computed from start_date
     * here.
     */
    private final TextView preRaceNearRemain = (TextView) itemView.findViewById(R.id.preRaceNearRemain);
    private final TextView preRaceNearName = (TextView) itemView.findViewById(R.id.preRaceNearName);
    private final TextView preRaceNearTime = (TextView) itemView.findViewById(R.id.preRaceNearTime);
    /**
     * One of this pair is shown depending on whether bib is empty. Like the status layouts,
     * bindPreRaceNear only sets them VISIBLE, and hide(true) is what returns both to GONE.
     */
    private final LinearLayout preRaceNearNumON = (LinearLayout) itemView.findViewById(R.id.preRaceNearNumON);//有数字
    private final LinearLayout preRaceNearNumOFF = (LinearLayout) itemView.findViewById(R.id.preRaceNearNumOFF);//没数字
    private final TextView numberOfPreRaceNearNumON = (TextView) itemView.findViewById(R.id.numberOfPreRaceNearNumON);
    /**
     * Visible only when more than one next race is counted. Its listener reads next_interests_url
     * from state at tap time.
     */
    private final TextView preRaceNearMore = (TextView) itemView.findViewById(R.id.preRaceNearMore);//多个比赛跳转其他按钮

    // 创建比赛
    private final FrameLayout preRaceAdd = (FrameLayout) itemView.findViewById(R.id.preRaceAdd);
    /**
     * Public; neither hide nor any bind method in this class changes its visibility.
     */
    public final View dayNetNull = (LinearLayout) itemView.findViewById(R.id.dayNetNull);

    // 训练计划
    public final CardView plan = (CardView) itemView.findViewById(R.id.plan);//计划盒子
    //Plan 多计划
    public final LinearLayout planDetail = (LinearLayout) itemView.findViewById(R.id.card_head);//点击详情

    /**
     * The training-plan, countdown and progress views from here to the end of the fields are
     * public. This class only looks them up and sets no text, visibility or listener on them.
     */
    public final LinearLayout splanDetail = (LinearLayout) itemView.findViewById(R.id.scard_head);//点击详情
    public final CardView splan = (CardView) itemView.findViewById(R.id.splan);//计划盒子

    public final FrameLayout nplanAdd = (FrameLayout) itemView.findViewById(R.id.nplan_add);
    public final Button backNow = (Button) itemView.findViewById(R.id.backnow);

    public final View readyCard = (CardView) itemView.findViewById(R.id.readyCard);
    public final View trainCard = (CardView) itemView.findViewById(R.id.trainCard);
    public final TextView ready = (TextView) itemView.findViewById(R.id.ready);
    public final TextView train = (TextView) itemView.findViewById(R.id.train);
    public final TextView event = (TextView) itemView.findViewById(R.id.title_event);// 跑步次数
    public final TextView planWeek = (TextView) itemView.findViewById(R.id.plan_week);// 第几周
    public final TextView planWeekName = (TextView) itemView.findViewById(R.id.plan_week_name);// 某周的名字
    public final TextView planWeekDayname = (TextView) itemView.findViewById(R.id.plan_week_dayname);//倒计时历史位次
    public final TextView planRunDistance = (TextView) itemView.findViewById(R.id.plan_run_distance);
    public final TextView planRun = (TextView) itemView.findViewById(R.id.plan_run);
    public final TextView planPbName = (TextView) itemView.findViewById(R.id.plan_pb_name);//跑马拉松过了

    public final TextView splanWeek = (TextView) itemView.findViewById(R.id.splan_week);// 第几周
    public final TextView splanWeekName = (TextView) itemView.findViewById(R.id.splan_week_name);// 某周的名字
    public final TextView splanWeekDayname = (TextView) itemView.findViewById(R.id.splan_week_dayname);//倒计时历史位次
    public final TextView splanRun = (TextView) itemView.findViewById(R.id.splan_run);

    public final TextView splanRunsub = (TextView) itemView.findViewById(R.id.splan_run_sub);

    //倒计时
    public final SimpleDraweeView countdownIcon = (SimpleDraweeView) itemView.findViewById(R.id.countdownicon);
    public final RelativeLayout countdown = (RelativeLayout) itemView.findViewById(R.id.countdown);
    public final FrameLayout startDateLayout = (FrameLayout) itemView.findViewById(R.id.startDateLayout);
    public final TextView startDate = (TextView) itemView.findViewById(R.id.startDate); // 倒计时

    public final TextView saying = (TextView) itemView.findViewById(R.id.saying);
    public final DecoView arcProgressbar = (DecoView) itemView.findViewById(R.id.arcProgressbar);
    public final ImageButton trainRunDetailInfo = (ImageButton) itemView.findViewById(R.id.trainRunDetailInfo);
    //Plan 多计划
    public final TextView planTitle = (TextView) itemView.findViewById(R.id.planTitle);

    public final TextView planTimeRemain = (TextView) itemView.findViewById(R.id.planTimeRemain);
    public final TextView splanTitle = (TextView) itemView.findViewById(R.id.splanTitle);

    public final TextView splanTimeRemain = (TextView) itemView.findViewById(R.id.splanTimeRemain);

    /**
     * A null response is ignored entirely: state and every view keep what the previous bind left.
     * Each section reads only its own record, so the three calls are independent. Storing state
     * first lets the listeners attached below read the new response.
     */
    public void bind(PreRaceResp s) {
        if (s != null) {
            this.state = s;
            bindPreRaceFinish(s.last_race_interest);
            bindPreRaceNear(s.next_race_interest, s.next_interests_count);
            bindPreRaceCome(s.today_race_interest);
        }

    }

    /**
     * With true, hides every status layout of both record sections, the bib pair of the next-race
     * section and all four section containers. With false, hides only the four containers and
     * leaves the inner layouts as an earlier bind set them. A following bind shows each container
     * again as its data requires.
     */
    public void hide(boolean runBeijing) {
        if (runBeijing) {
            ViewUtils.setVisibility(View.GONE,
                    numONTimeONPhotoON, numONTimeONPhotoONUserCheck, numONTimeONPhotoOFFUserCheck, numONTimeOFFPhotoON, numONTimeONPhotoOFF,
                    numONTimeOFFPhotoOFF, numOFFTimeONPhotoOFF, numOFFTimeOFFPhotoON, numOFFTimeOFFPhotoOFF, numOFFTimeONPhotoON, numONTimeCantPhotoON,
                    numONTimeCantPhotoOFF, numONTimePhoneWait,

                    numONTimeONPhotoONUserCheckCome, numONTimeONPhotoOFFUserCheckCome, numONTimeONPhotoONCome, numONTimeOFFPhotoONCome,
                    numONTimeONPhotoOFFCome, numOFFTimeONPhotoOFFCome, numOFFTimeOFFPhotoONCome, numOFFTimeOFFPhotoOFFCome, numOFFTimeONPhotoONCome, numONTimeCantPhotoONCome,
                    numONTimeCantPhotoOFFCome, numONTimePhoneWaitCome,

                    numONShowCome,

                    preRaceAdd, preRaceFinish, preRaceNear, preRaceCome,
                    preRaceNearNumON, preRaceNearNumOFF
            );
        } else {
            ViewUtils.setVisibility(View.GONE,
                    preRaceFinish, preRaceNear, preRaceAdd, preRaceCome
            );
        }

    }

    /**
     * A null record hides the whole container. Otherwise the layout is picked first and the
     * listeners are attached afterwards. Listeners go on every status layout of the section,
     * visible or not, so whichever one is shown responds to taps.
     */
    private void bindPreRaceCome(final PreRace preRace) {
        if (preRace != null) {
            preRaceCome.setVisibility(View.VISIBLE);
            preRaceComeName.setText(preRace.name);
            preRaceComeTime.setText(preRace.start_date);
            bindPreRaceComeNumTimePhoto(preRace);//这个地方是比较复杂的逻辑
            bindPreRaceComeEdit(preRace);
            bindPreRaceComeFinish(preRace);
            bindPreRaceComeComClick(preRace);
        } else {
            preRaceCome.setVisibility(View.GONE);
        }
    }

    /**
     * nearCount, not the record, decides between the create-race card and the record. For example,
     * 0 shows the create card, 1 shows the record without "more", and 3 shows the record with
     * "more". If the count is at least 1 but preRace is null, the create card is hidden and
     * nothing in this section is changed. When the count is below 1, preRaceNear is left as hide
     * set it.
     */
    private void bindPreRaceNear(final PreRace preRace, int nearCount) {
        if (nearCount < 1) {
            // 展示创建比赛
            preRaceAdd.setVisibility(View.VISIBLE);
            // Three separate tap targets lead to the same action. By the time they can be tapped,
            // bind has already stored state, so addPreRace finds it non-null.
            itemView.findViewById(R.id.preRaceAddInfo1).setOnClickListener(v -> addPreRace());
            itemView.findViewById(R.id.preRaceAddInfo2).setOnClickListener(v -> addPreRace());
            itemView.findViewById(R.id.preRaceAddInfo3).setOnClickListener(v -> addPreRace());

        } else {
            preRaceAdd.setVisibility(View.GONE);
            if (preRace != null) {
                preRaceNear.setVisibility(View.VISIBLE);
                preRaceNearName.setText(preRace.name);
                preRaceNearTime.setText(preRace.start_date);
                preRaceNearRemain.setText(preRace.remain_days);
                // TextUtils.isEmpty is true for both null and "", so a missing bib and an empty
                // bib both take the no-bib branch.
                if (TextUtils.isEmpty(preRace.bib)) {
                    // 有赛事 没有编号
                    preRaceNearNumOFF.setVisibility(View.VISIBLE);
                } else {
                    //有赛事 有编号
                    preRaceNearNumON.setVisibility(View.VISIBLE);
                    numberOfPreRaceNearNumON.setText(preRace.bib);
                }
                if (nearCount > 1) {
                    preRaceNearMore.setVisibility(View.VISIBLE);
                    preRaceNearMore.setOnClickListener(v -> {
                        toWebView(state.next_interests_url);
                        SensorUtils.track(getItemContext(), "app_run_raceInterested_more_click");
                    });
                } else {
                    preRaceNearMore.setVisibility(View.GONE);
                }
                // Calling setOnClickListener again on each bind replaces the earlier listener, so
                // these lambdas always capture the preRace from the latest bind.
                itemView.findViewById(R.id.preRaceNearRace).setOnClickListener(v -> {
                    toWebView(preRace.race_url);
                    SensorUtils.track(getItemContext(), "app_run_raceInterested_raceInformation_click");
                });
                itemView.findViewById(R.id.preRaceNearEdit).setOnClickListener(v -> {
                    toWebView(preRace.edit_url);
                    SensorUtils.track(getItemContext(), "app_run_raceInterested_more_edit");
                });
                // Both bib views open bib_url, but only the ON view records a tracking event.
                preRaceNearNumOFF.setOnClickListener(v -> {
                    toWebView(preRace.bib_url);
                });
                preRaceNearNumON.setOnClickListener(v -> {
                    toWebView(preRace.bib_url);
                    SensorUtils.track(getItemContext(), "app_run_raceInterested_raceNumber_edit");
                });
            }
        }
    }

    /**
     * Same shape as bindPreRaceCome: a null record hides the container. The number, time and photo
     * layout is picked before the comment button and the click listeners are set up.
     */
    private void bindPreRaceFinish(final PreRace preRace) {
        if (preRace != null) {
            preRaceFinish.setVisibility(View.VISIBLE);
            raceFinishName.setText(preRace.name);
            raceFinishTime.setText(preRace.start_date);

            bindPreRaceFinishNumTimePhoto(preRace);
            bindPreRaceFinishEdit(preRace);
            bindPreRaceFinishComClick(preRace);

        } else {
            preRaceFinish.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners here use finishedRaceToWebView, which can also send race-result links to the race
     * home screen. Each layout opens result_url except the photo-only, no-result layouts
     * (photo_url) and the all-empty layout (bib_url). Tracking events differ by layout, and
     * several layouts record none.
     */
    private void bindPreRaceFinishComClick(final PreRace preRace) {
        itemView.findViewById(R.id.preRaceFinishRace).setOnClickListener(v -> finishedRaceToWebView(preRace.race_url));
        // 刚结束的比赛按钮

        numONTimeONPhotoON.setOnClickListener(v -> {  // 完赛成绩和照片都有  // 数字 时间 照片
            finishedRaceToWebView(preRace.result_url);
            SensorUtils.track(getItemContext(), "app_run_finished_raceNumber_click");
        });

        numONTimeOFFPhotoON.setOnClickListener(v -> {// 找不到成绩但找到照片
            finishedRaceToWebView(preRace.result_url);
            SensorUtils.track(getItemContext(), "app_run_finished_raceNumber_click");
        });

        numONTimeONPhotoOFF.setOnClickListener(v -> { // 找到成绩没有照片
            finishedRaceToWebView(preRace.result_url);
        });

        //找不到成绩也没有照片
        numONTimeOFFPhotoOFF.setOnClickListener(v -> {
            finishedRaceToWebView(preRace.result_url);
            SensorUtils.track(getItemContext(), "app_run_finishedRace_claim");
        });

        //没数字 有时间 没有照片
        numOFFTimeONPhotoOFF.setOnClickListener(v -> {
            finishedRaceToWebView(preRace.result_url);
            SensorUtils.track(getItemContext(), "app_run_finished_addNumber_click");
        });

        // 没数字 没时间 有照片
        numOFFTimeOFFPhotoON.setOnClickListener(v -> {
            // This layout is picked when there is no bib, no results uploaded and photos uploaded,
            // so it opens the photo link rather than the result link.
            finishedRaceToWebView(preRace.photo_url);
            SensorUtils.track(getItemContext(), "app_run_finished_addNumber_click");
        });

        //都没有
        numOFFTimeOFFPhotoOFF.setOnClickListener(v -> {
            // With no bib, no results and no photos, the tap opens bib_url instead of any result
            // page.
            finishedRaceToWebView(preRace.bib_url);
            SensorUtils.track(getItemContext(), "app_run_finished_addNumber_click");
        });

        // 没数字 有时间 有照片
        numOFFTimeONPhotoON.setOnClickListener(v -> {
            finishedRaceToWebView(preRace.result_url);
            SensorUtils.track(getItemContext(), "app_run_finished_addNumber_click");
        });

        //有数字 照片  无时间
        numONTimeCantPhotoON.setOnClickListener(v -> {
            // Picked when results are not uploaded but photos were found, so it opens photo_url.
            finishedRaceToWebView(preRace.photo_url);
        });

        //有数字 没照片 无时间
        numONTimeCantPhotoOFF.setOnClickListener(v -> {
            // Also opens photo_url, although this layout is picked when results are missing and
            // the photo conditions fail.
            finishedRaceToWebView(preRace.photo_url);
        });

        //等待手机号时间
        numONTimePhoneWait.setOnClickListener(v -> {
        });

        // 完赛成绩和照片都有  非跑者认领的比赛显示   // 数字 时间 照片
        numONTimeONPhotoONUserCheck.setOnClickListener(v -> {
            finishedRaceToWebView(preRace.result_url);
        });

        // 找到成绩没有照片 非跑者认领的比赛显示 数字 没时间 没照片
        numONTimeONPhotoOFFUserCheck.setOnClickListener(v -> {
            finishedRaceToWebView(preRace.result_url);
        });

    }

    /**
     * Unlike the last_race_interest section, every tap here goes through toWebView, so race-result
     * links never take the race-home route. The URL choice per layout otherwise mirrors
     * bindPreRaceFinishComClick.
     */
    private void bindPreRaceComeComClick(final PreRace preRace) {
        itemView.findViewById(R.id.preRaceComeRace).setOnClickListener(v -> {
            toWebView(preRace.race_url);
            SensorUtils.track(getItemContext(), "app_run_matchday_raceInformation_click");
        });
        numONTimeONPhotoONCome.setOnClickListener(v -> { // 结束全有带时间
            toWebView(preRace.result_url);
        });
        numONTimeOFFPhotoONCome.setOnClickListener(v -> {// 数字 没时间 照片
            toWebView(preRace.photo_url);
        });
        numONTimeOFFPhotoOFFCome.setOnClickListener(v -> {  // 数字 没时间 没照片
            toWebView(preRace.result_url);
        });
        //有数字 照片  无时间
        numONTimeCantPhotoONCome.setOnClickListener(v -> {
            toWebView(preRace.photo_url);
        });
        //没数字 没时间 没照片
        numOFFTimeOFFPhotoOFFCome.setOnClickListener(v -> {
            toWebView(preRace.bib_url);
        });

        //有数字 没照片 无时间
        numONTimeCantPhotoOFFCome.setOnClickListener(v -> {
            toWebView(preRace.photo_url);
        });

        numONTimePhoneWaitCome.setOnClickListener(v -> {
        });

        numONTimeONPhotoOFFCome.setOnClickListener(v -> { // 数字 时间 没照片
            toWebView(preRace.result_url);
        });


        numOFFTimeONPhotoOFFCome.setOnClickListener(v -> { // 没数字 有时间 没照片
            toWebView(preRace.result_url);
        });

        numOFFTimeONPhotoONCome.setOnClickListener(v -> { //没数字 有时间 有照片
            toWebView(preRace.result_url);
        });
        numOFFTimeOFFPhotoONCome.setOnClickListener(v -> { //没数字 没时间 有照片
            toWebView(preRace.photo_url);
        });

        // Shown only when the record has a bib and a finish_url, and opens the bib link.
        numONShowCome.setOnClickListener(v -> {
            toWebView(preRace.bib_url);
        });

        numONTimeONPhotoONUserCheckCome.setOnClickListener(v -> {
            toWebView(preRace.result_url);
        });

        numONTimeONPhotoOFFUserCheckCome.setOnClickListener(v -> {
            toWebView(preRace.result_url);
        });
    }

    /**
     * Without a bib, the four combinations of results_uploaded and photos_uploaded are mutually
     * exclusive, so exactly one numOFF layout is shown, and no text is written into it.
     */
    private void bindPreRaceFinishNumTimePhoto(PreRace preRace) {
        if (TextUtils.isEmpty(preRace.bib)) {
            if (preRace.results_uploaded && preRace.photos_uploaded)
                numOFFTimeONPhotoON.setVisibility(View.VISIBLE); // 没数字有时间有照片
            if (!preRace.results_uploaded && !preRace.photos_uploaded)
                numOFFTimeOFFPhotoOFF.setVisibility(View.VISIBLE);// 没数字没时间没照片
            if (!preRace.results_uploaded && preRace.photos_uploaded)
                numOFFTimeOFFPhotoON.setVisibility(View.VISIBLE);//没数字无时间有照片
            if (preRace.results_uploaded && !preRace.photos_uploaded)
                numOFFTimeONPhotoOFF.setVisibility(View.VISIBLE);//没数字有时间无照片
        } else {
            // With a bib and both uploads done, the four checks below split on photo count (above
            // zero, or below one, which covers zero and negatives) and on whether display_result
            // is empty. They are mutually exclusive, so exactly one layout is made visible.
            // result_claimed then picks the plain layout or its UserCheck variant, and the
            // UserCheck variants get no time text. If results are uploaded but photos are not, the
            // phone-wait layout is made visible.
            if (preRace.results_uploaded && preRace.photos_uploaded) {//时间和照片都出了结果
                // Worked case: bib "A1", both flags true, found_photos_count 3, display_result
                // "3:30:00" and result_claimed true. This shows numONTimeONPhotoON with time
                // "3:30:00", number "参赛号码 A1" and photo text "找到 3 张照片".
                if (preRace.found_photos_count > 0 && !TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且照片和完赛成绩都有

                    if (preRace.result_claimed) {// 显示完赛成绩、带认领的
                        numONTimeONPhotoON.setVisibility(View.VISIBLE);//有数字有时间有照片
                        timeOfNumONTimeONPhotoON.setText(preRace.display_result);
                        numberOfNumONTimeONPhotoON.setText(getNumber(preRace.bib, false));
                        photoOfNumONTimeONPhotoON.setText(getPhoto(preRace.found_photos_count));

                    } else {//显示完赛成绩、不带认领的
                        numONTimeONPhotoONUserCheck.setVisibility(View.VISIBLE);//有数字有照片、不带认领
                        numberOfNumONTimeONPhotoONUserCheck.setText(getNumber(preRace.bib, false));
                        photoOfNumONTimeONPhotoONUserCheck.setText(getPhoto(preRace.found_photos_count));
                    }
                }
                if (preRace.found_photos_count > 0 && TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且有照片和没有完赛成绩
                    numONTimeOFFPhotoON.setVisibility(View.VISIBLE);//有数字没时间有照片
                    numberOfNumONTimeOFFPhotoON.setText(getNumber(preRace.bib, false));
                    timeOfNumONTimeOFFPhotoON.setText(getTimeOFF());
                    photoOfNumONTimeOFFPhotoON.setText(getPhoto(preRace.found_photos_count));
                }

                if (preRace.found_photos_count < 1 && !TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且结果出了,但是没有照片
                    if (preRace.result_claimed) {
                        numONTimeONPhotoOFF.setVisibility(View.VISIBLE);//有数字有时间、没有照片
                        numberOfNumONTimeONPhotoOFF.setText(getNumber(preRace.bib, false));
                        timeOfNumONTimeONPhotoOFF.setText(preRace.display_result);
                    } else {
                        numONTimeONPhotoOFFUserCheck.setVisibility(View.VISIBLE);//有数字有时间、没有照片、属于不带认领
                        numberOfNumONTimeONPhotoOFFUserCheck.setText(getNumber(preRace.bib, false));

                    }
                }
                // Reached when the photo count is 0 or negative and display_result is empty. Only
                // the prefixed number is written.
                if (preRace.found_photos_count < 1 && TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且只有数字
                    numONTimeOFFPhotoOFF.setVisibility(View.VISIBLE);//有数字有没有时间、没有照片
                    numberOfNumONTimeOFFPhotoOFF.setText(getNumber(preRace.bib, false));
                }
            } else if (!preRace.results_uploaded) {
                // All three photo conditions must hold. For example, photos_uploaded true and
                // photo_found true with found_photos_count 0 falls to the else branch and shows
                // numONTimeCantPhotoOFF.
                if (preRace.photos_uploaded && preRace.photo_found && preRace.found_photos_count > 0) {//成绩没出照片出了,且有照片
                    numONTimeCantPhotoON.setVisibility(View.VISIBLE);//有数字有没有时间、有照片
                    numberOfNumONTimeCantPhotoON.setText(getNumber(preRace.bib, false));
                    photoOfNumONTimeCantPhotoON.setText(getPhoto(preRace.found_photos_count));
                } else {//成绩没出照片没出
                    numONTimeCantPhotoOFF.setVisibility(View.VISIBLE);//有数字不带时间、不带照片
                    // big is true here, so the number view gets the bare bib without the prefix.
                    numberOfNumONTimeCantPhotoOFF.setText(getNumber(preRace.bib, true));
                }
            } else if (!preRace.photos_uploaded) {
                // This point is reached only when results_uploaded is true and photos_uploaded is
                // false, because the first branch took both-true and the second took
                // results-false. The else-if test therefore always holds here.
                numONTimePhoneWait.setVisibility(View.VISIBLE);//等待手机号
                numberOfNumONTimePhoneWait.setText(getNumber(preRace.bib, true));
            }
        }

    }

    /**
     * Reads the device's local clock once at bind time. A bind at 11:59 hides the button, while
     * one at 12:00 shows it if finish_url is non-empty. It does not change until the next bind.
     */
    private void bindPreRaceComeFinish(PreRace race) {
        LocalDateTime localDateTime = LocalDateTime.now();
        if (localDateTime.getHour() >= 12) {
            if (TextUtils.isEmpty(race.finish_url)) {
                preRaceComeFinish.setVisibility(View.GONE);
            } else {
                preRaceComeFinish.setVisibility(View.VISIBLE);
                preRaceComeFinish.setOnClickListener(v -> {
                    toWebView(race.finish_url);
                    SensorUtils.track(getItemContext(), "app_run_matchday_finishedRace_click");
                });
            }
        } else {
            preRaceComeFinish.setVisibility(View.GONE);
        }
    }

    /**
     * The edit target opens edit_url. This listener is attached on every bind of a non-null
     * record.
     */
    private void bindPreRaceComeEdit(final PreRace race) {
        itemView.findViewById(R.id.preRaceComeEdit).setOnClickListener(v -> {
            toWebView(race.edit_url);
            SensorUtils.track(getItemContext(), "app_run_matchday_edit");
        });
    }

    /**
     * The no-bib branch matches bindPreRaceFinishNumTimePhoto. With a bib, a non-empty finish_url
     * skips all status logic, and otherwise the same exactly-one selection runs over the layouts
     * of this section.
     */
    private void bindPreRaceComeNumTimePhoto(PreRace preRace) {
        if (TextUtils.isEmpty(preRace.bib)) {
            if (preRace.results_uploaded && preRace.photos_uploaded)
                numOFFTimeONPhotoONCome.setVisibility(View.VISIBLE); // 没数字有时间有照片
            if (!preRace.results_uploaded && !preRace.photos_uploaded)
                numOFFTimeOFFPhotoOFFCome.setVisibility(View.VISIBLE);//没数字没时间没照片
            if (!preRace.results_uploaded && preRace.photos_uploaded)
                numOFFTimeOFFPhotoONCome.setVisibility(View.VISIBLE);//没数字无时间有照片
            if (preRace.results_uploaded && !preRace.photos_uploaded)
                numOFFTimeONPhotoOFFCome.setVisibility(View.VISIBLE);//没数字有时间无照片
        } else {
            // 有完赛链接时只显示参赛号码
            if (!TextUtils.isEmpty(preRace.finish_url)) {
                // Example: bib "A1" with any finish_url shows "A1" alone, whatever the upload
                // flags say.
                numONShowCome.setVisibility(View.VISIBLE);
                numberOfNumONShowCome.setText(getNumber(preRace.bib, true));
            } else {
                if (preRace.results_uploaded && preRace.photos_uploaded) {//时间和照片都出了结果
                    if (preRace.found_photos_count > 0 && !TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且照片和完赛成绩都有
                        if (preRace.result_claimed) {// 显示完赛成绩、带认领的
                            numONTimeONPhotoONCome.setVisibility(View.VISIBLE);//有数字有时间有照片
                            timeOfNumONTimeONPhotoONCome.setText(preRace.display_result);
                            numberOfNumONTimeONPhotoONCome.setText(getNumber(preRace.bib, false));
                            photoOfNumONTimeONPhotoONCome.setText(getPhoto(preRace.found_photos_count));
                        } else {//显示完赛成绩、不带认领的
                            numONTimeONPhotoONUserCheckCome.setVisibility(View.VISIBLE);//有数字有时间有照片
                            numberOfNumONTimeONPhotoONUserCheckCome.setText(getNumber(preRace.bib, false));
                            photoOfNumONTimeONPhotoONUserCheckCome.setText(getPhoto(preRace.found_photos_count));
                        }
                    }
                    if (preRace.found_photos_count > 0 && TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且有照片没有完赛成绩
                        numONTimeOFFPhotoONCome.setVisibility(View.VISIBLE);//有数字没时间有照片
                        numberOfNumONTimeOFFPhotoONCome.setText(getNumber(preRace.bib, false));
                        timeOfNumONTimeOFFPhotoONCome.setText(getTimeOFF());
                        photoOfNumONTimeOFFPhotoONCome.setText(getPhoto(preRace.found_photos_count));
                    }
                    if (preRace.found_photos_count < 1 && !TextUtils.isEmpty(preRace.display_result)) {//找到成绩没有照片
                        if (preRace.result_claimed) {//带认领
                            numONTimeONPhotoOFFCome.setVisibility(View.VISIBLE);//有数字有时间没照片
                            numberOfNumONTimeONPhotoOFFCome.setText(getNumber(preRace.bib, false));
                            timeOfNumONTimeONPhotoOFFCome.setText(preRace.display_result);
                        } else {//不带认领
                            numONTimeONPhotoOFFUserCheckCome.setVisibility(View.VISIBLE);//有数字没时间、没有照片
                            numberOfNumONTimeONPhotoOFFUserCheckCome.setText(getNumber(preRace.bib, false));
                        }
                    }
                    if (preRace.found_photos_count < 1 && TextUtils.isEmpty(preRace.display_result)) {//时间和照片都出了结果,且只有数字
                        numONTimeOFFPhotoOFFCome.setVisibility(View.VISIBLE);//有数字没有时间、没有照片
                        numberOfNumONTimeOFFPhotoOFFCome.setText(getNumber(preRace.bib, false));
                    }
                } else if (!preRace.results_uploaded) {
                    if (preRace.photos_uploaded && preRace.photo_found && preRace.found_photos_count > 0) {//成绩没出照片出了,且有照片
                        numONTimeCantPhotoONCome.setVisibility(View.VISIBLE);//有数字不带时间、带照片
                        numberOfNumONTimeCantPhotoONCome.setText(getNumber(preRace.bib, false));
                        photoOfNumONTimeCantPhotoONCome.setText(getPhoto(preRace.found_photos_count));
                    } else {//成绩没出照片没出
                        numONTimeCantPhotoOFFCome.setVisibility(View.VISIBLE);//有数字不带时间、不带照片
                        numberOfNumONTimeCantPhotoOFFCome.setText(getNumber(preRace.bib, true));
                    }
                } else if (!preRace.photos_uploaded) {
                    numONTimePhoneWaitCome.setVisibility(View.VISIBLE);//等待手机号
                    numberOfNumONTimePhoneWaitCome.setText(getNumber(preRace.bib, true));
                }
            }

        }


    }

    /**
     * Example: 3 gives "找到 3 张照片", while 0 or any negative count gives the not-found text. Callers
     * in this class pass only counts above zero.
     */
    private String getPhoto(int found_photos_count) {//找到照片的数量
        if (found_photos_count > 0) {
            return "找到 " + found_photos_count + " 张照片";
        } else {
            return "尚未找到照片";
        }
    }


    private String getTimeCant() {
        return "未能提供成绩";
    }

    /**
     * Used as the time text for layouts picked when photos were found but display_result is empty.
     */
    private String getTimeOFF() {
        return "尚未找到成绩";
    }


    /**
     * With big false, bib "A1" becomes "参赛号码 A1"; with big true, it stays "A1". Every caller
     * passes a bib that TextUtils.isEmpty has already rejected as empty, so null never reaches the
     * concatenation.
     */
    private String getNumber(String bib, boolean big) {
        if (!big) {
            return "参赛号码 " + bib;
        } else {
            return bib;
        }
    }


    /**
     * done_interest_created switches the label and left icon only. Both branches open rating_url,
     * and the created branch records one extra tracking event.
     */
    private void bindPreRaceFinishEdit(PreRace race) {
        if (race.done_interest_created) {
            raceFinishComment.setText("查看你的赛事点评");
            raceFinishComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_train_finished_card_edit_left, 0, R.drawable.card_icon_edit_arrow, 0);
            raceFinishComment.setOnClickListener(v -> {
                toWebView(race.rating_url);
                SensorUtils.track(getItemContext(), "app_run_finishedRace_comment");
                SensorUtils.track(getItemContext(), "app_run_finishedRace_Checkcomment");
            });
        } else {
            raceFinishComment.setText("分享你的赛后感想");
            raceFinishComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_comment_icon, 0, R.drawable.card_icon_edit_arrow, 0);
            raceFinishComment.setOnClickListener(v -> {
                toWebView(race.rating_url);
                SensorUtils.track(getItemContext(), "app_run_finishedRace_comment");
            });
        }


    }

    /**
     * The item view must have been inflated with an Activity as its context, or the cast throws
     * ClassCastException when a tap reaches Router.
     */
    private Activity getActivity() {
        return (Activity) itemView.getContext();
    }

    /**
     * Does nothing until bind has stored a response; otherwise it opens races_url.
     */
    private void addPreRace() {
        if (state != null) {
            toWebView(state.races_url);
            SensorUtils.track(getItemContext(), "app_run_raceInterested_addRace_click");
        }
    }

    /**
     * Null or empty links are ignored. Matching order decides the screen, so a link that passes
     * the athlete test never reaches the photo test. When a route matches but its id, or its type
     * for photos, is null, nothing opens and the code does not fall back to the web view.
     */
    private void toWebView(final String link) {
        if (!TextUtils.isEmpty(link)) {
            if (NetUtils.shouldRouterAthlete(link)) {
                String type = NetUtils.getAthleteType(link);
                String id = NetUtils.getAthleteId(link);
                if (id != null)
                    Router.toAthleteActivity(getActivity(), id, type);
            } else if (NetUtils.shouldRouterAthletePhoto(link)) {
                String type = NetUtils.getAthletePhotoType(link);
                String id = NetUtils.getAthletePhotoId(link);
                if (id != null && type != null)
                    Router.toAlbumActivity(getActivity(), id, type);
            } else {
                // Every remaining link opens the generic web view with empty title, id, refer and
                // userSlug, sharing turned on, and the same fixed come4 and readState values.
                Router.toWebViewA(getActivity(), WebViewConfig.builder().title("").id("").come4(153).link(link).refer("").canShare(true).readState("1").userSlug("").build());
            }
        }
    }

    /**
     * Same routing as toWebView, but a race-result link is tried first. The race-home screen is
     * chosen only when the link passes shouldRouterRaceResultHome and the first two parameters are
     * non-empty; the third is passed as-is. Any other link falls through to the athlete, album and
     * web-view checks.
     */
    private void finishedRaceToWebView(final String link) {
        if (!TextUtils.isEmpty(link)) {
            boolean isResult = NetUtils.shouldRouterRaceResultHome(link);
            // The parameter array is fetched for every link, but it is indexed only after isResult
            // is true. Then its first two entries are read, and the third only when those are
            // non-empty.
            String[] photoResult = NetUtils.getRaceResultPhotoParameter(link);
            if (isResult && !TextUtils.isEmpty(photoResult[0]) && !TextUtils.isEmpty(photoResult[1])) {
                Router.toRaceHomeA(getActivity(), photoResult[0], photoResult[1], photoResult[2]);
            } else if (NetUtils.shouldRouterAthlete(link)) {
                String type = NetUtils.getAthleteType(link);
                String id = NetUtils.getAthleteId(link);
                if (id != null)
                    Router.toAthleteActivity(getActivity(), id, type);
            } else if (NetUtils.shouldRouterAthletePhoto(link)) {
                String type = NetUtils.getAthletePhotoType(link);
                String id = NetUtils.getAthletePhotoId(link);
                if (id != null && type != null)
                    Router.toAlbumActivity(getActivity(), id, type);
            } else {
                Router.toWebViewA(getActivity(), WebViewConfig.builder().title("").id("").come4(153).link(link).refer("").canShare(true).readState("1").userSlug("").build());
            }
        }
    }

    /**
     * Used for tracking calls. Unlike getActivity it does no cast, so it works with any context
     * type.
     */
    private Context getItemContext() {
        return itemView.getContext();
    }
}
