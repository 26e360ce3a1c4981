package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.activity.FeedDetailA;
import com.soltabex.iranshao.activity.FindFriendA;
import com.soltabex.iranshao.activity.FollowedListA;
import com.soltabex.iranshao.activity.InviteFriendsA;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.MyDynamicA;
import com.soltabex.iranshao.activity.SearchFriendA;
import com.soltabex.iranshao.activity.SocietyUserListA;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.SendDynamicA;
import com.soltabex.iranshao.fragment.FollowingPersonDynamicF;
import com.soltabex.iranshao.fragment.FragmentCommunication;
import com.soltabex.iranshao.fragment.FragmentRaceFeed;
import com.soltabex.iranshao.fragment.TopicListF;

import java.util.Arrays;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Feed tab's jobs (J43-J59), each run from a login through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    private static FragmentCommunication feedTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_FEED).select();
        AppRun.waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCommunication) return (FragmentCommunication) f;
        }
        throw new AssertionError("no feed tab");
    }

    private static <T extends Fragment> T page(FragmentCommunication tab, Class<T> type, int index) {
        ((TabLayout) tab.getView().findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        AppRun.waitUntil(() -> true);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Clicks the view with the given id inside the list's item at the position. */
    private static void click(RecyclerView rv, int position, int id) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static void toast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppRun.texts(root));
        v.performClick();
        AppRun.waitUntil(() -> true);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pulls the timeline to refresh until an item shows the text, and returns that item. */
    private static View refreshUntil(FollowingPersonDynamicF timeline, String text) {
        View[] item = new View[1];
        long[] last = {0};
        AppRun.waitUntil(() -> {
            if (System.currentTimeMillis() - last[0] > 1000) {
                last[0] = System.currentTimeMillis();
                timeline.onRefresh();
            }
            RecyclerView rv = list(timeline.getView(), R.id.recyclerview);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (find(rv.getChildAt(i), text) != null) item[0] = rv.getChildAt(i);
            }
            return item[0] != null;
        });
        return item[0];
    }

    /** Presses the positive button of the dialog the app shows last. */
    private static void confirm() {
        AppRun.waitUntil(() -> true);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> true);
    }

    /** The list's item that shows the text. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no " + text + " in " + AppRun.texts(rv));
    }

    @Test
    public void myOwnPostsAndDeletingOne() {
        MainActivity main = AppRun.logIn("13910000031", "password1");
        post(main, "#晨跑打卡# 五公里");
        post(main, "#晨跑打卡# 十公里");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_ME).select();
        main.findViewById(R.id.rl_my_dynamic).performClick();
        MyDynamicA mine = AppRun.next(MyDynamicA.class);
        View root = mine.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(list(root, R.id.recyclerview)).containsAll(Arrays.asList("#晨跑打卡# 五公里", "#晨跑打卡# 十公里")));
        row(list(root, R.id.recyclerview), "#晨跑打卡# 五公里").findViewById(R.id.lldeleteMine).performClick();
        confirm();
        AppRun.waitUntil(() -> !AppRun.texts(list(root, R.id.recyclerview)).contains("#晨跑打卡# 五公里"));

        main.findViewById(R.id.rl_my_dynamic).performClick();
        MyDynamicA again = AppRun.next(MyDynamicA.class);
        AppRun.waitUntil(() -> AppRun.texts(list(again.getWindow().getDecorView(), R.id.recyclerview)).contains("#晨跑打卡# 十公里"));
        assertTrue(!AppRun.texts(list(again.getWindow().getDecorView(), R.id.recyclerview)).contains("#晨跑打卡# 五公里"));
    }

    @Test
    public void inviteFriendsWithoutTheShareServices() {
        MainActivity main = AppRun.logIn("13910000051", "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_ME).select();
        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity settings = AppRun.next(SettingActivity.class);
        settings.findViewById(R.id.rl_setting_invite).performClick();
        InviteFriendsA invite = AppRun.next(InviteFriendsA.class);
        invite.findViewById(R.id.iv_wechat_m).performClick();
        toast("未安装客户端");
        ShadowToast.reset();
        invite.findViewById(R.id.iv_weibo).performClick();
        toast("未安装客户端");
    }

    /** Posts a status through the Feed tab's second topic, as a person would. */
    private static void post(MainActivity main, String text) {
        TopicListF topics = page(feedTab(main), TopicListF.class, 2);
        AppRun.waitUntil(() -> list(topics.getView(), R.id.rcv_dynamic).getChildCount() >= 2);
        click(list(topics.getView(), R.id.rcv_dynamic), 1, R.id.ll_rootview);
        DetailTopicA topic = AppRun.next(DetailTopicA.class);
        AppRun.waitUntil(() -> ((TextView) topic.findViewById(R.id.tv_topic_title)).length() > 0);
        topic.findViewById(R.id.fab_send_dynamic).performClick();
        SendDynamicA send = AppRun.next(SendDynamicA.class);
        ((EditText) send.findViewById(R.id.et_send_message)).setText(text);
        send.findViewById(R.id.tv_dynamic_post).performClick();
        AppRun.waitUntil(() -> AppRun.texts(topic.getWindow().getDecorView()).contains(text));
    }

    private static String nickname(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_me_nickname)).getText().toString();
    }
}
