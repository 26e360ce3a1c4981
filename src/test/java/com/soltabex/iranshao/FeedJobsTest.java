/*
 * Runs the Feed tab's jobs end to end through the app's own screens. Several accounts log in with
 * AppRun to post, follow, like, reply, search, share and delete, and later logins check what the
 * server kept. feedTab and page select a tab and return the live fragment behind it. list forces a
 * RecyclerView through one tall layout pass so its items exist as child views, and find, row and
 * clickText then locate views by the text they show. AppRun.waitUntil sits between each action and
 * its check, and the PhoneGeocoder shadow gives the location flow a fixed place.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Feed tab's jobs, each run from a login through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /**
     * Selects the main tab bar's Feed tab and returns the first FragmentCommunication in the
     * activity's fragment manager. If no such fragment is attached, it throws an AssertionError.
     */
    private static FragmentCommunication feedTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_FEED).select();
        // The condition is true at once, so this call returns on its first check; it sits between
        // the tab selection and the fragment lookup.
        AppRun.waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCommunication) return (FragmentCommunication) f;
        }
        throw new AssertionError("no feed tab");
    }

    /**
     * Selects the page at index on the Feed tab's own sliding strip and returns the first child
     * fragment of the requested type. Index and type go together as the callers use them: 0 is
     * FollowingPersonDynamicF, 1 is FragmentRaceFeed and 2 is TopicListF. If no child of that type
     * is found, it throws.
     */
    private static <T extends Fragment> T page(FragmentCommunication tab, Class<T> type, int index) {
        ((TabLayout) tab.getView().findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        AppRun.waitUntil(() -> true);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Lays the list out in a 1080 by 20000 pixel box, so the RecyclerView binds as many items as
     * fit that height rather than one screenful. Callers then read getChildCount and the child
     * views directly. Callers run it again before each read, because items loaded later are not
     * laid out until another layout pass.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        // Both sizes are EXACTLY, so the list takes exactly 1080 wide and 20000 high, whatever its
        // layout parameters say.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Clicks the view with the given id inside the list's item at the position. */
    private static void click(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder. The
        // list must therefore have come fresh from list() with that item bound.
        AppRun.tap(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /**
     * Waits until the latest toast has exactly this text. A leftover toast with the same text
     * already satisfies it, which is why ShadowToast is reset between the two identical checks in
     * inviteFriendsWithoutTheShareServices.
     */
    private static void toast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks the first visible TextView whose text equals the string. On a miss it fails with
     * every text AppRun finds under root, so the message shows what was on screen.
     */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppRun.texts(root));
        v.performClick();
        AppRun.waitUntil(() -> true);
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE is skipped together with its whole
     * subtree, so hidden or GONE copies of a label never match. Buttons and EditTexts count, being
     * TextViews. It returns null when nothing matches.
     */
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
        // Single-element arrays let the lambda keep state from one poll to the next: item[0] holds
        // a matching row, and last[0] holds the time of the last refresh.
        View[] item = new View[1];
        long[] last = {0};
        AppRun.waitUntil(() -> {
            // onRefresh is called at most once a second. With last[0] starting at 0, the first
            // poll always refreshes; a poll 400 ms later skips, and one 1200 ms after that refresh
            // refreshes again.
            if (System.currentTimeMillis() - last[0] > 1000) {
                last[0] = System.currentTimeMillis();
                timeline.onRefresh();
            }
            RecyclerView rv = list(timeline.getView(), R.id.recyclerview);
            // Every laid-out child is checked, so item[0] ends on the last matching row of this
            // pass.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (find(rv.getChildAt(i), text) != null) item[0] = rv.getChildAt(i);
            }
            return item[0] != null;
        });
        // the last refresh still in flight lands before the item is used
        AppRun.readAWhile();
        // The row is looked up again after a fresh layout instead of returning item[0], because
        // the late refresh can rebind the list and leave the saved view stale.
        return row(list(timeline.getView(), R.id.recyclerview), text);
    }

    /** Presses the positive button of the dialog the app shows last. */
    private static void confirm() {
        // Two always-true waits bracket the click: one between the tap that opened the dialog and
        // reading it, one after the positive button's handler. The cast requires the latest dialog
        // to be a support AlertDialog.
        AppRun.waitUntil(() -> true);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> true);
    }

    /** The phone's geocoder: the place where the tests put the phone is in 杭州市 西湖区. */
    @Implements(android.location.Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            // A negative latitude gives no address; postAStatusInATopic uses -50.0 to reach the
            // failure path. Any other point, such as 30.25, 120.13, resolves to this one address,
            // whatever max is.
            if (lat < 0) return java.util.Collections.emptyList(); // the southern ocean has no address
            android.location.Address place = new android.location.Address(java.util.Locale.CHINA);
            place.setCountryName("中国");
            place.setLocality("杭州市");
            place.setSubLocality("西湖区");
            return Arrays.asList(place);
        }
    }

    /**
     * Follows one post through its whole life across two accounts. The author posts in topic 0
     * after one place is found and removed and another lookup fails. A second account follows the
     * author, then likes and replies from its timeline. The author sees both and deletes the post,
     * which then disappears for both accounts.
     */
    @Test
    @Config(shadows = PhoneGeocoder.class)
    public void postAStatusInATopic() {
        MainActivity main = AppRun.logIn("13910000001", "password1");
        DetailTopicA topic = topic(main, 0);
        AppRun.tap(topic.findViewById(R.id.fab_send_dynamic));
        SendDynamicA send = AppRun.next(SendDynamicA.class);
        AppRun.showsWords(send.getWindow().getDecorView(), "发布", "取消", "显示位置");
        // Before any location is taken, the control that removes one is hidden.
        assertEquals(View.GONE, send.findViewById(R.id.iv_delete_location).getVisibility());
        EditText text = (EditText) send.findViewById(R.id.et_send_message);
        // The editor opens already holding this tag text and two trailing spaces, and the posted
        // body below keeps the same tag.
        assertEquals("#我的第一个半马#  ", text.getText().toString());
        // A place found and then removed is not posted.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.13);
        // A network fix at 30.25, 120.13 is fed to the shadow LocationManager once the permissions
        // are granted. The tap on tv_location then finds it, and PhoneGeocoder names it 杭州市 西湖区.
        shadowOf((android.location.LocationManager) send.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        AppRun.tap(send.findViewById(R.id.tv_location));
        toast("成功获取定位");
        AppRun.showsWords(send.getWindow().getDecorView(), "杭州市 西湖区");
        AppRun.tap(send.findViewById(R.id.iv_delete_location));
        AppRun.waitUntil(() -> AppRun.texts(send.getWindow().getDecorView()).contains("显示位置"));
        // A place with no address is not posted either.
        here.setLatitude(-50.0);
        shadowOf((android.location.LocationManager) send.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        AppRun.tap(send.findViewById(R.id.tv_location));
        toast("定位失败,重新定位");
        // A body of a single space is refused with a prompt, and the screen stays open for the
        // real text.
        text.setText(" ");
        send.findViewById(R.id.tv_dynamic_post).performClick();
        toast("写点什么吧!");
        text.setText("#我的第一个半马# 21公里 完赛");
        send.findViewById(R.id.tv_dynamic_post).performClick();
        AppRun.waitUntil(send::isFinishing);
        String body = "#我的第一个半马# 21公里 完赛";
        AppRun.waitUntil(() -> AppRun.texts(topic.getWindow().getDecorView()).contains(body));
        String stored = AppRun.timeline();
        // The stored timeline must hold the body but not the place name, either latitude, or a
        // pair of nulls. This shows that neither the removed place nor the failed lookup was sent
        // with the post.
        assertTrue(stored, stored.contains(body) && !stored.contains("西湖区") && !stored.contains("30.25") && !stored.contains("-50.0") && !stored.contains("null,null"));
        // The author's nickname is read from the Me tab, so the second account can find the post
        // by it in the topic.
        String author = nickname(main);

        // A second runner finds the post in the topic, opens the author's page and follows.
        MainActivity other = AppRun.logIn("13910000002", "password2");
        DetailTopicA otherTopic = topic(other, 0);
        AppRun.waitUntil(() -> AppRun.texts(otherTopic.getWindow().getDecorView()).contains(author));
        clickText(otherTopic.getWindow().getDecorView(), author);
        PersonalPageA page = AppRun.next(PersonalPageA.class);
        AppRun.waitUntil(() -> AppRun.texts(page.getWindow().getDecorView()).contains("关注"));
        clickText(page.getWindow().getDecorView(), "关注");
        // Read right after the click, without a wait, so the follower count must already show 1.
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).contains("被关注 1"));

        // The follower's timeline shows the post; a like and a reply go to the server.
        FollowingPersonDynamicF timeline = page(feedTab(other), FollowingPersonDynamicF.class, 0);
        View item = refreshUntil(timeline, body);
        AppRun.tap(item.findViewById(R.id.ll_status_vote_up_down));
        // Read right after the tap, without a refresh, so the like count must already be 1.
        assertEquals("1", ((TextView) item.findViewById(R.id.tv_like_count)).getText().toString());
        item.performClick();
        reply(AppRun.next(FeedDetailA.class), body, "恭喜：完赛");

        // The author sees the like and the reply, and deletes the post; it is gone for both.
        MainActivity again = AppRun.logIn("13910000001", "password1");
        FollowingPersonDynamicF own = page(feedTab(again), FollowingPersonDynamicF.class, 0);
        View mine = refreshUntil(own, body);
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_like_count)).getText().toString());
        // A reply count of 1 is the single reply the second account sent.
        assertEquals("1", ((TextView) mine.findViewById(R.id.head_reply_count)).getText().toString());
        AppRun.tap(mine.findViewById(R.id.lldeleteMine));
        confirm();
        AppRun.waitUntil(() -> !AppRun.texts(list(own.getView(), R.id.recyclerview)).contains(body));
        // The second account's timeline fragment is refreshed directly and must then drop the
        // deleted post as well.
        timeline.onRefresh();
        AppRun.waitUntil(() -> !AppRun.texts(list(timeline.getView(), R.id.recyclerview)).contains(body));
    }

    /**
     * Likes and replies to a race entry as one account. Another account then checks that the
     * server kept both counts, that sharing with no client installed ends in a toast, and that the
     * race's name opens its page in a web view.
     */
    @Test
    public void raceFeedsAreLikedRepliedToAndSharedWithoutTheShareServices() {
        MainActivity main = AppRun.logIn("13910000021", "password1");
        FragmentRaceFeed feeds = page(feedTab(main), FragmentRaceFeed.class, 1);
        // At least three rows must be laid out before the entry is looked up by its title.
        AppRun.waitUntil(() -> list(feeds.getView(), R.id.recyclerview).getChildCount() >= 3);
        RecyclerView rv = list(feeds.getView(), R.id.recyclerview);
        View first = row(rv, "湖畔城市马拉松开始报名");
        AppRun.tap(first.findViewById(R.id.ll_communication_recyclerview_zan));
        // The count is polled, and the row is found again on each poll, since the list can rebind
        // after the tap.
        AppRun.waitUntil(() -> "1".equals(((TextView) row(list(feeds.getView(), R.id.recyclerview), "湖畔城市马拉松开始报名")
                .findViewById(R.id.communication_recyclerview_likescount)).getText().toString()));

        AppRun.tap(row(list(feeds.getView(), R.id.recyclerview), "湖畔城市马拉松开始报名").findViewById(R.id.head_reply));
        reply(AppRun.next(FeedDetailA.class), "湖畔城市马拉松开始报名", "报名了");

        // Another runner sees the like and the reply that the server keeps.
        MainActivity other = AppRun.logIn("13910000022", "password2");
        FragmentRaceFeed theirs = page(feedTab(other), FragmentRaceFeed.class, 1);
        AppRun.waitUntil(() -> list(theirs.getView(), R.id.recyclerview).getChildCount() >= 3);
        View seen = row(list(theirs.getView(), R.id.recyclerview), "湖畔城市马拉松开始报名");
        assertEquals("1", ((TextView) seen.findViewById(R.id.communication_recyclerview_likescount)).getText().toString());
        assertEquals("1", ((TextView) seen.findViewById(R.id.head_reply_count)).getText().toString());
        AppRun.tap(seen.findViewById(R.id.ll_communication_recyclerview_share));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.showsWords(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友", "朋友圈", "微博");
        // With the share dialog showing its three targets, the first one is tapped, and no client
        // is present to take it.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_friends));
        toast("未安装客户端");
        // The race's name opens the race's page.
        AppRun.tap(row(list(theirs.getView(), R.id.recyclerview), "湖畔城市马拉松开始报名").findViewById(R.id.communication_recyclerview_name));
        android.app.Activity web = AppRun.next(com.soltabex.iranshao.activity.BaseWebviewA.class);
        // The page loaded must be the mock server's base URL plus races/1. The app's web view
        // wraps a platform WebView, whose shadow records the last URL loaded.
        assertEquals(AppRun.server().url() + "races/1", shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getView()).getLastLoadedUrl());
    }

    /**
     * Walks the find-friends screen. Two share-service entries fail without their apps, a friends
     * screen opened directly shows no friends, and a blank search is refused. A found runner is
     * then followed and their followers listed, and the searched word is kept as history for the
     * next search.
     */
    @Test
    public void findAndSearchRunnersFollowOneAndSeeItsFollowers() {
        MainActivity main = AppRun.logIn("13910000061", "password1");
        String me = nickname(main);
        feedTab(main).getView().findViewById(R.id.find_friend).performClick();
        FindFriendA find = AppRun.next(FindFriendA.class);
        // The first two rows must be laid out, because findByWeibo and findByWechat are looked up
        // inside the list.
        AppRun.waitUntil(() -> list(find.getWindow().getDecorView(), R.id.recyclerview).getChildCount() >= 2);
        // Weibo friends need a Weibo sign-in, and the Weibo app is not there.
        AppRun.tap(list(find.getWindow().getDecorView(), R.id.recyclerview).findViewById(R.id.findByWeibo));
        toast("Auth exception : Weibo is not available");
        // The WeChat invite draws its cover picture, then finds no WeChat app.
        AppRun.tap(list(find.getWindow().getDecorView(), R.id.recyclerview).findViewById(R.id.findByWechat));
        toast("未安装微信客户端");
        // Its friends screen, opened anyway, finds no Weibo friends on the server.
        com.soltabex.iranshao.activity.WeiboFriendA weibo = AppRun.start(com.soltabex.iranshao.activity.WeiboFriendA.class,
                new android.content.Intent(find, com.soltabex.iranshao.activity.WeiboFriendA.class));
        AppRun.waitUntil(() -> AppRun.texts(weibo.getWindow().getDecorView()).containsAll(Arrays.asList("已加入的好友", "邀请好友", "还没有微博好友")));
        shadowOf(find).clickMenuItem(R.id.menu_search);
        SearchFriendA search = AppRun.next(SearchFriendA.class);
        EditText keyword = (EditText) search.findViewById(R.id.keyword);
        // Two spaces count as no keyword and bring up the prompt instead of a search.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toast("搜点什么？");
        keyword.setText("爬坡");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> AppRun.texts(list(search.getWindow().getDecorView(), R.id.recyclerview)).contains("爬坡王"));
        row(list(search.getWindow().getDecorView(), R.id.recyclerview), "爬坡王").performClick();
        PersonalPageA page = AppRun.next(PersonalPageA.class);
        // The runner starts with two followers. This account's follow makes three, and the
        // followers list must then include this account's own nickname and the two others.
        AppRun.waitUntil(() -> AppRun.texts(list(page.getWindow().getDecorView(), R.id.rv_personal_page)).contains("被关注 2"));
        clickText(page.getWindow().getDecorView(), "关注");
        AppRun.waitUntil(() -> AppRun.texts(page.getWindow().getDecorView()).contains("被关注 3"));
        clickText(page.getWindow().getDecorView(), "被关注 3");
        FollowedListA followers = AppRun.next(FollowedListA.class);
        AppRun.waitUntil(() -> AppRun.texts(list(followers.getWindow().getDecorView(), R.id.recyclerview))
                .containsAll(Arrays.asList(me, "湖边跑者", "晨跑小队")));

        // The word searched is kept as history for the next search.
        shadowOf(find).clickMenuItem(R.id.menu_search);
        SearchFriendA again = AppRun.next(SearchFriendA.class);
        // The reopened search's history list, autoRecyclerView, shows the earlier keyword.
        AppRun.waitUntil(() -> AppRun.texts(list(again.getWindow().getDecorView(), R.id.autoRecyclerView)).contains("爬坡"));
    }

    /**
     * Selects a photo by returning a result to the picker intent by hand, then passes it through
     * the crop and sticker screens and posts it. The timeline must show it, full screen must open
     * an uploaded-photo address, and a long press must save it.
     */
    @Test
    public void aPhotoIsPickedCroppedAndPostedWithTheStatus() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.sdcard();
        MainActivity main = AppRun.logIn("13910000041", "password1");
        DetailTopicA topic = topic(main, 1);
        AppRun.tap(topic.findViewById(R.id.fab_send_dynamic));
        SendDynamicA send = AppRun.next(SendDynamicA.class);
        send.findViewById(R.id.iv_choice_image).performClick();
        AppRun.waitUntil(() -> shadowOf(send).peekNextStartedActivityForResult() != null);
        // The picker's intent is taken so the result can be delivered against it; no picker screen
        // actually runs.
        android.content.Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        // A 400 by 300 ARGB bitmap is written as a quality-90 JPEG into the cache dir. Its path
        // goes back under the picker library's selected-photos key.
        java.io.File photo = new java.io.File(send.getCacheDir(), "finish.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(send).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra(me.iwf.photopicker.PhotoPicker.KEY_SELECTED_PHOTOS, new java.util.ArrayList<>(Arrays.asList(photo.getPath()))));
        com.soltabex.iranshao.activity.CropImageA crop = AppRun.next(com.soltabex.iranshao.activity.CropImageA.class);
        // Each menu click moves to the next screen: crop's next opens the sticker screen, and that
        // screen's finish returns to the editor.
        shadowOf(crop).clickMenuItem(R.id.action_next);
        com.soltabex.iranshao.activity.StickAndTouchA stick = AppRun.next(com.soltabex.iranshao.activity.StickAndTouchA.class);
        shadowOf(stick).clickMenuItem(R.id.action_finish);
        ((EditText) send.findViewById(R.id.et_send_message)).setText("#我的第一个半马# 终点照片");
        send.findViewById(R.id.tv_dynamic_post).performClick();
        AppRun.waitUntil(send::isFinishing);
        FollowingPersonDynamicF timeline = page(feedTab(main), FollowingPersonDynamicF.class, 0);
        View item = refreshUntil(timeline, "#我的第一个半马# 终点照片");
        View shown = item.findViewById(R.id.iv_status_photos);
        assertEquals(View.VISIBLE, shown.getVisibility());
        shown.performClick();
        com.soltabex.iranshao.activity.PictureViewA full = AppRun.next(com.soltabex.iranshao.activity.PictureViewA.class);
        String url = full.getIntent().getStringExtra("imageUrl");
        // The address must follow the photo host's pattern: photo/status/, then a name of 32
        // lowercase hex digits, then .jpg.
        assertTrue(url, url.matches("http://photos\\.example/photo/status/[0-9a-f]{32}\\.jpg"));
        // The photo host's address reaches the photo the app uploaded: it is saved from full screen.
        full.findViewById(R.id.picture).performLongClick();
        confirm();
        toast("已保存至相册");
    }

    /** The list's item that shows the text. */
    private static View row(RecyclerView rv, String text) {
        // Only children that are currently laid out are scanned, so rv should come fresh from
        // list(). The first child whose subtree shows the text is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no " + text + " in " + AppRun.texts(rv));
    }

    /**
     * Seeds ten posts over HTTP with a token from another phone and adds two through the app. One
     * is deleted from the My Posts screen and checked to stay gone when that screen is reopened.
     * The other is deleted from the own page, which must still end with its all-posts link.
     */
    @Test
    public void myOwnPostsAndDeletingOne() throws Exception {
        // Ten earlier posts, from another phone: with the two below, more than the own page lists.
        String token = AppRun.tokenOnAnotherPhone("13910000031", "password1");
        morningRunsFromAnotherPhone(token, 10);
        MainActivity main = AppRun.logIn("13910000031", "password1");
        post(main, "#晨跑打卡# 五公里");
        post(main, "#晨跑打卡# 十公里");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_ME).select();
        main.findViewById(R.id.rl_my_dynamic).performClick();
        MyDynamicA mine = AppRun.next(MyDynamicA.class);
        View root = mine.getWindow().getDecorView();
        // Both new posts must be listed before the delete, so the list is known to be loaded.
        AppRun.waitUntil(() -> AppRun.texts(list(root, R.id.recyclerview)).containsAll(Arrays.asList("#晨跑打卡# 五公里", "#晨跑打卡# 十公里")));
        AppRun.tap(row(list(root, R.id.recyclerview), "#晨跑打卡# 五公里").findViewById(R.id.lldeleteMine));
        confirm();
        AppRun.waitUntil(() -> !AppRun.texts(list(root, R.id.recyclerview)).contains("#晨跑打卡# 五公里"));

        // A new MyDynamicA, which loads its list afresh, must show the remaining post and still
        // not the deleted one.
        main.findViewById(R.id.rl_my_dynamic).performClick();
        MyDynamicA again = AppRun.next(MyDynamicA.class);
        AppRun.waitUntil(() -> AppRun.texts(list(again.getWindow().getDecorView(), R.id.recyclerview)).contains("#晨跑打卡# 十公里"));
        assertTrue(!AppRun.texts(list(again.getWindow().getDecorView(), R.id.recyclerview)).contains("#晨跑打卡# 五公里"));

        // On the own page, opened from the Me tab, one more is deleted; the link to all posts stays last.
        AppRun.tap(main.findViewById(R.id.tv_me_nickname));
        View page = AppRun.next(PersonalPageA.class).getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(list(page, R.id.rv_personal_page)).contains("#晨跑打卡# 十公里"));
        AppRun.tap(row(list(page, R.id.rv_personal_page), "#晨跑打卡# 十公里").findViewById(R.id.lldeleteMine));
        confirm();
        AppRun.waitUntil(() -> !AppRun.texts(list(page, R.id.rv_personal_page)).contains("#晨跑打卡# 十公里"));
        java.util.List<String> shown = AppRun.texts(list(page, R.id.rv_personal_page));
        // Twelve posts were made and two deleted, leaving ten. The page's last text must still be
        // the 查看全部动态 link.
        assertEquals(shown.toString(), "查看全部动态", shown.get(shown.size() - 1));
    }

    /**
     * Seeds, over HTTP from another phone, thirteen plain posts, a picture post, a run and a
     * shared race. As the same user it then checks how the timeline draws the run and race rows,
     * saves the picture from full screen to the gallery, and drags the list to its end to load the
     * oldest post.
     */
    @Test
    public void aPostsPictureOpensFullScreenAndIsSavedToTheGallery() throws Exception {
        // Posted from another phone, with a picture that the server holds.
        String token = AppRun.tokenOnAnotherPhone("13910000071", "password1");
        // Thirteen earlier posts: with the three below, more than the timeline's first page holds.
        morningRunsFromAnotherPhone(token, 13);
        // The picture's address is the mock server URL, then photo/status/, then what
        // AppRun.upload returns for river.png.
        String picture = AppRun.server().url() + "photo/status/" + AppRun.upload("photo/status/river.png");
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/statuses?access_token=" + token)
                .post(new okhttp3.FormBody.Builder().add("status[body]", "河边晨跑").add("status[photo_url]", picture).build()).build())
                .execute().close();
        // It also posted a run to the feed and shared a race there.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        // Creates a 7 km, 2400 s exercise and keeps the id from the reply's exercise object for
        // the share below.
        String run = new org.json.JSONObject(http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/exercises?access_token=" + token)
                .post(new okhttp3.FormBody.Builder().add("exercise[distance]", "7").add("exercise[duration]", "2400")
                        .add("exercise[done_at]", "2026-12-01 07:00:00").build()).build()).execute().body().string()).getJSONObject("exercise").getString("id");
        // Two feed posts through post_by: create_exercise refers to the new run, and share_race
        // refers to race 1.
        for (String[] shared : new String[][]{{"create_exercise", run}, {"share_race", "1"}}) {
            http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/statuses/post_by?access_token=" + token)
                    .post(new okhttp3.FormBody.Builder().add("act", shared[0]).add("referable_id", shared[1]).build()).build()).execute().close();
        }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRun.logIn("13910000071", "password1");
        FollowingPersonDynamicF timeline = page(feedTab(main), FollowingPersonDynamicF.class, 0);
        // the run's row says what was done and shows its card; the race's row shows the race
        View ran = refreshUntil(timeline, "完成了一次跑步");
        assertEquals("7.0", ((TextView) ran.findViewById(R.id.tv_exercise_complete_distance)).getText().toString());
        // The 2400 s duration is shown as 00:40:00, and distance 7 as 7.0.
        assertEquals("00:40:00", ((TextView) ran.findViewById(R.id.tv_exercise_complete_duration)).getText().toString());
        View race = row(list(timeline.getView(), R.id.recyclerview), "分享了赛事");
        assertEquals("湖畔城市马拉松", ((TextView) race.findViewById(R.id.tv_payload_title)).getText().toString());
        // refreshUntil is used again because the picture post may be outside the rows laid out so
        // far.
        View item = refreshUntil(timeline, "河边晨跑");
        item.findViewById(R.id.iv_status_photos).performClick();
        com.soltabex.iranshao.activity.PictureViewA full = AppRun.next(com.soltabex.iranshao.activity.PictureViewA.class);
        full.findViewById(R.id.picture).performLongClick();
        confirm();
        toast("已保存至相册");
        // The first insert the shadow content resolver recorded must target the external images
        // table.
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(full.getContentResolver()).getInsertStatements().get(0).getUri());

        // Dragged to its end, the timeline loads the oldest post.
        RecyclerView rv = list(timeline.getView(), R.id.recyclerview);
        long down = android.os.SystemClock.uptimeMillis();
        // A down at y 1500, a move to y 500 after 300 ms and an up at 600 ms drag the list upward
        // by 1000 pixels, toward its end.
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 500, 1500, 0));
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 300, android.view.MotionEvent.ACTION_MOVE, 500, 500, 0));
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 600, android.view.MotionEvent.ACTION_UP, 500, 500, 0));
        AppRun.waitUntil(() -> AppRun.texts(list(timeline.getView(), R.id.recyclerview)).contains("第1次晨跑"));
    }

    /**
     * Opens Invite from Settings, where both the first and the last share buttons must end in the
     * missing-client toast.
     */
    @Test
    public void inviteFriendsWithoutTheShareServices() {
        MainActivity main = AppRun.logIn("13910000051", "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_ME).select();
        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity settings = AppRun.next(SettingActivity.class);
        settings.findViewById(R.id.rl_setting_invite).performClick();
        InviteFriendsA invite = AppRun.next(InviteFriendsA.class);
        AppRun.showsWords(invite.getWindow().getDecorView(), "微信好友", "朋友圈", "微博");
        invite.findViewById(R.id.iv_wechat_m).performClick();
        toast("未安装客户端");
        // Cleared so the second check needs a new toast; the first toast has the same text and
        // would satisfy it at once.
        ShadowToast.reset();
        invite.findViewById(R.id.iv_weibo).performClick();
        toast("未安装客户端");
    }

    /** Opens the topic at the position in the Feed tab's topic list. */
    private static DetailTopicA topic(MainActivity main, int position) {
        TopicListF topics = page(feedTab(main), TopicListF.class, 2);
        AppRun.waitUntil(() -> list(topics.getView(), R.id.rcv_dynamic).getChildCount() >= 2);
        click(list(topics.getView(), R.id.rcv_dynamic), position, R.id.ll_rootview);
        DetailTopicA topic = AppRun.next(DetailTopicA.class);
        AppRun.waitUntil(() -> ((TextView) topic.findViewById(R.id.tv_topic_title)).length() > 0);
        return topic;
    }

    /** Posts a status through the Feed tab's second topic, as a person would. */
    /** Posts "第1次晨跑" to "第N次晨跑", oldest first, as the runner on another phone. */
    private static void morningRunsFromAnotherPhone(String token, int count) throws java.io.IOException {
        // Posts go one per request, in order, so 第1次晨跑 is the oldest and 第N次晨跑 the newest. Each
        // response is closed without being read.
        for (int i = 1; i <= count; i++) {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/statuses?access_token=" + token)
                    .post(new okhttp3.FormBody.Builder().add("status[body]", "第" + i + "次晨跑").build()).build()).execute().close();
        }
    }

    /**
     * Posts through topic 1 and returns only once that topic's screen lists the text.
     */
    private static void post(MainActivity main, String text) {
        DetailTopicA topic = topic(main, 1);
        AppRun.tap(topic.findViewById(R.id.fab_send_dynamic));
        SendDynamicA send = AppRun.next(SendDynamicA.class);
        ((EditText) send.findViewById(R.id.et_send_message)).setText(text);
        send.findViewById(R.id.tv_dynamic_post).performClick();
        AppRun.waitUntil(() -> AppRun.texts(topic.getWindow().getDecorView()).contains(text));
    }

    /** The nickname the Me tab shows, once it has loaded. */
    private static String nickname(MainActivity main) {
        TextView nickname = (TextView) main.findViewById(R.id.tv_me_nickname);
        // The nickname arrives after the Me tab loads, so empty text means it is not ready yet.
        AppRun.waitUntil(() -> nickname.length() > 0);
        return nickname.getText().toString();
    }

    /** On a post's detail page showing the post, replies once the page has settled, and sees the reply listed. */
    private static void reply(FeedDetailA detail, String post, String text) {
        AppRun.waitUntil(() -> AppRun.texts(list(detail.getWindow().getDecorView(), R.id.recyclerview)).contains(post));
        // The pause after the post appears lets the page finish loading before the reply is typed.
        AppRun.readAWhile();
        ((EditText) detail.findViewById(R.id.replyContent)).setText(text);
        detail.findViewById(R.id.replySend).performClick();
        AppRun.waitUntil(() -> AppRun.texts(list(detail.getWindow().getDecorView(), R.id.recyclerview)).contains(text));
    }
}
