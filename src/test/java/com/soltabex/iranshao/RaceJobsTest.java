/*
 * Runs the race features end to end under Robolectric: each test logs in, opens a tab or screen,
 * and checks which activity opens next and what URL its web view loads. For React screens, the
 * tests call the native modules HelperExt and ShareExt directly through module(), with arguments
 * built by map(). Values those modules settle through promises are caught by resolve(). Server
 * state is prepared or checked over HTTP by call(), against the same server the app uses. The view
 * helpers do three jobs: row() scrolls the race list and waits for a row, fields() collects a
 * form's SettingEditText rows in view-tree order so that fixed indexes name form rows, and
 * webView() unwraps the system WebView inside the X5 view.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.pingplusplus.android.PaymentActivity;
import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.activity.SignUpInfoA;
import com.soltabex.iranshao.activity.SignUpInfoEditA;
import com.soltabex.iranshao.customviews.SettingEditText;
import com.soltabex.iranshao.fragment.FragmentRace;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.Promise;
import com.soltabex.iranshao.react.activity.AlbumsA;
import com.soltabex.iranshao.react.activity.AthleteActivity;
import com.soltabex.iranshao.react.activity.CertificateActivity;
import com.soltabex.iranshao.react.activity.FavoritesA;
import com.soltabex.iranshao.react.activity.PhotoActivity;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity;
import com.soltabex.iranshao.react.activity.RaceDetailA;
import com.soltabex.iranshao.react.activity.RaceHomeA;
import com.soltabex.iranshao.react.activity.RacePhotoA;
import com.soltabex.iranshao.react.activity.RecentRaceStatusesA;
import com.soltabex.iranshao.react.activity.SearchRaceActivity;
import com.soltabex.iranshao.react.activity.SearchRaceScorePhotoA;
import com.soltabex.iranshao.react.activity.SearchScorePhotoA;
import com.soltabex.iranshao.react.activity.InjuryPreventionA;
import com.soltabex.iranshao.react.activity.PhotoSeekA;
import com.soltabex.iranshao.react.modules.HelperExt;
import com.soltabex.iranshao.react.modules.ShareExt;
import com.soltabex.iranshao.rest.ApiSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The race jobs, each from the app's start through its own screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RaceJobsTest {

    /** The race tab lists the registration ranking from /races/md_home; its blocks open photo search and race pages. */
    @Test
    public void raceTabShowsTheRankingAndOpensItsPages() {
        // raceTab switches to the race tab and waits until the list has rows.
        RecyclerView list = raceTab(AppRun.logIn("13912000001", "password1"));
        // The ranking sits in rows 5 and 6; their texts are joined before checking the names and
        // their NO. labels.
        List<String> ranking = AppRun.texts(row(list, 5));
        ranking.addAll(AppRun.texts(row(list, 6)));
        assertTrue(ranking.toString(), ranking.containsAll(java.util.Arrays.asList("湖畔城市马拉松", "NO.1", "山谷越野赛", "NO.2")));
        // The first recommend block opens photo search.
        AppRun.tap(row(list, 2).findViewById(R.id.rl_recommoned_one));
        AppRun.next(PhotoSeekA.class);
        // Clicking row 6 opens the second ranked race, races/2.
        row(list, 6).performClick();
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        assertEquals(AppRun.server().url() + "races/2", shadowOf(webView(web)).getLastLoadedUrl());
        // The shortcut cells show their names; a cell, the second block, the ranking's "look all" and the races open
        // for registration open their pages on the server.
        assertTrue(AppRun.texts(row(list, 1)).containsAll(java.util.Arrays.asList("赛历", "成绩")));
        // Finds the view carrying the cell's text. The tap goes to the rootview found in that
        // view's parent, because that view handles the click.
        java.util.ArrayList<View> cell = new java.util.ArrayList<>();
        row(list, 1).findViewsWithText(cell, "成绩", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(((View) cell.get(0).getParent()).findViewById(R.id.rootview));
        assertEquals(AppRun.server().url() + "results", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
        AppRun.tap(row(list, 2).findViewById(R.id.rl_recommoned_two));
        assertEquals(AppRun.server().url() + "races", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
        AppRun.tap(row(list, 4).findViewById(R.id.lookTopList));
        assertEquals(AppRun.server().url() + "races/top", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
        AppRun.tap(row(list, 3).findViewById(R.id.tip_view));
        String reg = shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl();
        // Either reg_sets/1 or reg_sets/2 passes. The server URL is quoted so that its dots and
        // slashes match literally.
        assertTrue(reg, reg.matches(java.util.regex.Pattern.quote(AppRun.server().url()) + "reg_sets/[12]"));
    }

    /** One-click register opens the sign-up page; its payment goes to the billing stand-in, which answers unpaid. */
    @Test
    public void raceRegistrationPaymentIsNotTaken() throws Exception {
        RecyclerView list = raceTab(AppRun.logIn("13912000002", "password1"));
        // The quick-enter button in ranking row 5 opens the sign-up page for reg_sets/1.
        row(list, 5).findViewById(R.id.tv_quick_enter).performClick();
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        WebView webView = webView(web);
        assertEquals(AppRun.server().url() + "reg_sets/1", shadowOf(webView).getLastLoadedUrl());
        // the sign-up page asks the app to pay, as its script does through the bridge
        Object bridge = shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridge");
        // Calls callHandler by reflection with a charge event: amount 12000, plus the paid and
        // cancel URLs.
        bridge.getClass().getMethod("callHandler", String.class).invoke(bridge, "{\"event\":\"charge\",\"charge\":{\"id\":\"ch_1\","
                + "\"amount\":12000},\"success_url\":\"/reg_orders/1/paid\",\"cancel_url\":\"/reg_orders/1\"}");
        // The web screen started the payment screen for a result; its intent is replayed into a
        // PaymentActivity built here.
        Intent pay = shadowOf(web).getNextStartedActivityForResult().intent;
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // Hands the payment screen's result code and intent back to the web screen, as the system
        // would when the payment screen closes.
        shadowOf(web).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // The unpaid answer makes the web view load cancel_url exactly as given, a relative path,
        // and show the cancel toast.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("/reg_orders/1", shadowOf(webView).getLastLoadedUrl());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** Sign-up profiles are added (the registrant's own phone as emergency phone is refused), listed, edited and deleted. */
    @Test
    public void signUpProfilesAreAddedEditedAndDeleted() {
        MainActivity main = AppRun.logIn("13912000003", "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The settings entry leads to the sign-up profile list.
        main.findViewById(R.id.rl_my_setting).performClick();
        AppRun.next(SettingActivity.class).findViewById(R.id.SignUpInfo).performClick();
        SignUpInfoA list = AppRun.next(SignUpInfoA.class);
        // Uses the same number for the phone and the emergency phone. The save is refused with a
        // toast, and the form stays open.
        SignUpInfoEditA form = addProfile(list, "张一", "13800000011", "13800000011");
        assertEquals("紧急联系人与报名者手机号不能相同", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertFalse(form.isFinishing());
        // an ID number in a wrong form is marked with the form's own message when the person moves on
        fields(form).get(1).getContentEditText().requestFocus();
        fields(form).get(1).getContentEditText().setText("12345");
        fields(form).get(6).getContentEditText().requestFocus();
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains("身份证号码格式不正确"));
        // typed last and saved with its field still focused, it is refused the same way, and nothing is stored
        fields(form).get(1).getContentEditText().requestFocus();
        // Fills a valid ID and a new emergency phone, then puts the short ID back in field 1 while
        // it keeps the focus.
        fields(form).get(1).getContentEditText().setText("110101199003070011");
        fields(form).get(10).getContentEditText().requestFocus();
        fields(form).get(10).getContentEditText().setText("13800000099");
        fields(form).get(1).getContentEditText().requestFocus();
        fields(form).get(1).getContentEditText().setText("12345");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        AppRun.readAWhile();
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains("身份证号码格式不正确"));
        // The server's registration list must not contain the name, which shows that the refused
        // save stored nothing.
        org.junit.Assert.assertFalse(call("GET", "api/v1/user_registrations?access_token=" + new ApiSp(form).getAccessToken(), null).contains("张一"));
        // A valid ID and a passport number in field 4 let the save go through.
        fields(form).get(1).getContentEditText().setText("110101199003070011");
        fields(form).get(4).getContentEditText().setText("E12345678");
        save(form);
        addProfile(list, "李二", "13800000022", "13800000033");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Resuming the list makes it reload from the server.
        backTo(list);
        // Waits until both the adapter count and the laid-out children reach three, so that the
        // child indexes used below exist.
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        assertTrue(AppRun.texts(rows).toString(), AppRun.texts(rows).containsAll(java.util.Arrays.asList("张一", "李二")));
        // The second row opens its edit form.
        rows.getChildAt(1).performClick();
        SignUpInfoEditA edit = AppRun.next(SignUpInfoEditA.class);
        fields(edit).get(0).getContentEditText().setText("李三");
        java.util.ArrayList<View> byDefault = new java.util.ArrayList<>();
        edit.getWindow().getDecorView().findViewsWithText(byDefault, "默认报名人", View.FIND_VIEWS_WITH_TEXT);
        // Taps the first view whose text matches the default-registrant label.
        AppRun.tap(byDefault.get(0));
        save(edit);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        backTo(list);
        AppRun.waitUntil(() -> AppRun.texts(rows).contains("李三"));
        // The first row opens the form whose delete button removes that profile.
        rows.getChildAt(0).performClick();
        SignUpInfoEditA delete = AppRun.next(SignUpInfoEditA.class);
        delete.findViewById(R.id.deleteUser).performClick();
        AppRun.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        backTo(list);
        // One row fewer must remain after the delete.
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // the row left shows its own number only, and the default tag
        assertEquals(java.util.Arrays.asList("110101199003070011", "李三", "默认"), AppRun.texts(rows.getChildAt(0)));
        // a full passport set stands for the name and the ID number
        SignUpInfoEditA passport = addProfile(list, "", "13800000044", "13800000044");
        // Clears the ID. The passport names in fields 2 and 3 and the number in field 4 must then
        // stand in for both the name and the ID number.
        fields(passport).get(1).getContentEditText().setText("");
        fields(passport).get(2).getContentEditText().setText("SAN");
        fields(passport).get(3).getContentEditText().setText("ZHANG");
        fields(passport).get(4).getContentEditText().setText("E12345678");
        fields(passport).get(10).getContentEditText().setText("13800000055");
        save(passport);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        backTo(list);
        // The list shows the two passport names joined with a full-width comma.
        AppRun.waitUntil(() -> AppRun.texts(rows).contains("SAN，ZHANG"));
    }

    /** The list screen comes to the front again, as when the form above it closes. */
    private static void backTo(Activity screen) {
        // Calls onResume on the activity through instrumentation, which runs whatever reload the
        // screen does on resume.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /** The Me tab's race shortcuts open the web pages whose addresses /users/me gave. */
    @Test
    public void meTabRaceShortcutsOpenTheirPages() {
        MainActivity main = AppRun.logIn("13912000004", "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Flushes pending work so the Me tab's data has loaded before the shortcuts are clicked.
        AppRun.waitUntil(() -> true);
        // shortcuts and pages pair by index; each click must load a users/ URL ending in the
        // matching path.
        int[] shortcuts = {R.id.ll_my_race, R.id.rl_my_medal, R.id.ll_my_deal, R.id.ll_my_favourite_photo};
        String[] pages = {"/races", "/medals", "/reg_orders", "/albums"};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            String url = shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl();
            assertTrue(url, url.startsWith(AppRun.server().url() + "users/") && url.endsWith(pages[i]));
        }
    }

    /** The injury guide opens from the Me tab on page 0, and its share offers WeChat, which is not installed here. */
    @Test
    public void injuryGuideOpensAndShares() {
        MainActivity main = AppRun.logIn("13912000005", "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        main.findViewById(R.id.rl_injuryPrevention).performClick();
        InjuryPreventionA guide = AppRun.next(InjuryPreventionA.class);
        // A one-element array lets the callback lambda hand its argument back out.
        Object[] index = new Object[1];
        // The callback receives the module's arguments; the first one is a map holding the page
        // index.
        module(HelperExt.class).getInjuryPageIndex(args -> index[0] = args[0]);
        assertEquals(0, ((ReadableMap) index[0]).getInt("index"));
        // Calling the share module opens the share dialog.
        module(ShareExt.class).share(map("title", "跑步膝", "desc", "预防与康复", "url", "/treatments/knee", "cover", AppRun.server().url() + "static/knee.jpg"));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Tapping the friends entry in the share dialog must report that the client is not
        // installed.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_friends));
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未安装客户端", ShadowToast.getTextOfLatestToast());
    }

    /** A favorite removed on the favorites page is gone from the server, the others stay; an item opens in the web view. */
    @Test
    public void favoriteIsRemoved() throws Exception {
        MainActivity main = AppRun.logIn("13912000006", "password1");
        // The token lets the test call the server as this user.
        String token = new ApiSp(main).getAccessToken();
        // Two favorites are added on the server before the favorites screen opens.
        call("POST", "api/v1/favorites?access_token=" + token, "favorable_type=RegSet&favorable_id=1");
        call("POST", "api/v1/favorites?access_token=" + token, "favorable_type=RegSet&favorable_id=2");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        main.findViewById(R.id.rl_favourite).performClick();
        AppRun.next(FavoritesA.class);
        // Removes only favorite 1 through the module, as the favorites page would.
        module(HelperExt.class).favorite(map("type", "unFavorite", "favoriteId", "1", "favoriteType", "RegSet"));
        // Waits until reg set 1 no longer reports favored_by_me, then checks that reg set 2 still
        // does.
        AppRun.waitUntil(() -> !call("GET", "api/v1/reg_sets/1?access_token=" + token, null).contains("\"favored_by_me\":true"));
        assertTrue(call("GET", "api/v1/reg_sets/2?access_token=" + token, null).contains("\"favored_by_me\":true"));
        // The router loads the given relative URL in the web view unchanged.
        module(HelperExt.class).router(map("toPage", "webview", "type", "favorites", "url", "/reg_sets/2", "favoriteId", "2", "favoriteType", "RegSet"));
        assertEquals("/reg_sets/2", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
    }

    /** A race banner opens the race detail with its id; navigation finds no map app here, and the reminder goes to the calendar. */
    @Test
    public void raceDetailFromTheBanner() {
        RecyclerView list = raceTab(AppRun.logIn("13912000015", "password1"));
        // The banner's first child is its ViewPager.
        android.view.ViewGroup pages = (android.view.ViewGroup) ((com.youth.banner.Banner) row(list, 0).findViewById(R.id.recyclerview_banner)).getChildAt(0);
        AppRun.waitUntil(() -> pages.getChildCount() > 0);
        ((android.support.v4.view.ViewPager) pages).setCurrentItem(1);
        AppRun.waitUntil(() -> true);
        ((android.support.v4.view.ViewPager) pages).getChildAt(pages.getChildCount() - 1).performClick();
        RaceDetailA detail = AppRun.next(RaceDetailA.class);
        // The race detail hands the banner's race id, "3", to its page.
        assertEquals("3", resolve(p -> module(HelperExt.class).getRaceId(p)));
        // With no map app installed, the navigation request ends in a toast.
        module(HelperExt.class).routerToThirdPartMap(map("location", "江滨公园"));
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有安装任何地图应用", ShadowToast.getTextOfLatestToast());
        // The reminder starts an insert intent carrying the race title as the event title.
        module(HelperExt.class).addReminderToCalendar(map("year", "2026", "month", "10", "day", "12", "title", "秋季半程马拉松", "location", "江滨"));
        Intent insert = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("秋季半程马拉松", insert.getStringExtra(android.provider.CalendarContract.Events.TITLE));
    }

    /** The race tab's search opens the race search component; a found race opens in the web view. */
    @Test
    public void raceSearchOpensAFoundRace() {
        RecyclerView list = raceTab(AppRun.logIn("13912000007", "password1"));
        ((View) list.getParent().getParent()).findViewById(R.id.search_race).performClick();
        SearchRaceActivity search = AppRun.next(SearchRaceActivity.class);
        // The search screen's window shows the component name searchRace.
        assertTrue(AppRun.texts(search.getWindow().getDecorView()).contains("searchRace"));
        module(HelperExt.class).router(map("toPage", "webview", "type", "searchRace", "title", "山谷越野赛", "url", "/races/2"));
        assertEquals("/races/2", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
    }

    /** A race's home page gets its id, child and tab from the extras the router passed, and offers its share. */
    @Test
    public void raceHomeReadsItsRaceAndShares() {
        // photoSeek logs in and opens photo search, which the router calls below start from.
        photoSeek("13912000008");
        // Routes to a race home with id 3, child 31 and the photos tab.
        module(HelperExt.class).router(map("toPage", "RaceHome", "id", "3", "childID", "31", "selectIndex", "photos"));
        AppRun.next(RaceHomeA.class);
        ReadableMap params = (ReadableMap) resolve(p -> module(HelperExt.class).getRaceHomeParams(p));
        assertEquals("3", params.getString("raceHomeId"));
        assertEquals("31", params.getString("raceChildId"));
        // selectIndex "photos" comes back as tab index 1.
        assertEquals(1, resolve(p -> module(HelperExt.class).getRaceTabIndex(p)));
        module(ShareExt.class).share(map("title", "秋季半程马拉松", "desc", "成绩与照片", "url", "/races/3", "cover", AppRun.server().url() + "static/races/3.jpg"));
        // The share must open a dialog and keep it showing.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Photo search from the race tab opens a race's score-photo search with the race it names, and the all-races search. */
    @Test
    public void resultPhotoSearchOpensForTheChosenRace() {
        PhotoSeekA seek = photoSeek("13912000009");
        // The router passes the race id and title through to the score-photo search.
        module(HelperExt.class).router(map("toPage", "searchScorePhoto", "id", "3", "title", "秋季半程马拉松"));
        SearchScorePhotoA scorePhotos = AppRun.next(SearchScorePhotoA.class);
        assertEquals("3", resolve(p -> module(HelperExt.class).getSearchScorePhotoId(p)));
        assertEquals("秋季半程马拉松", resolve(p -> module(HelperExt.class).getSearchScorePhotoTitle(p)));
        // Returns to photo search before routing again.
        AppRun.back(scorePhotos, seek);
        module(HelperExt.class).router(map("toPage", "searchRaceScorePhoto"));
        AppRun.next(SearchRaceScorePhotoA.class);
    }

    /** Latest race photos and recent results open from photo search; a result opens in the web view. */
    @Test
    public void latestPhotosAndRecentResultsOpen() {
        PhotoSeekA seek = photoSeek("13912000010");
        // The latest-photos screen opens, then the test returns to photo search.
        module(HelperExt.class).router(map("toPage", "racePhoto"));
        AppRun.back(AppRun.next(RacePhotoA.class), seek);
        module(HelperExt.class).router(map("toPage", "recentRaceStatuses"));
        AppRun.next(RecentRaceStatusesA.class);
        // A result from recent statuses loads its relative URL unchanged.
        module(HelperExt.class).router(map("toPage", "webview", "type", "recentRaceStatuses", "title", "成绩", "url", "/races/3/results"));
        assertEquals("/races/3/results", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
    }

    /** An album opens from the race photos with the album and type it names, and offers its share. */
    @Test
    public void albumReadsItsAlbumAndShares() {
        photoSeek("13912000011");
        // The album screen gets back the albumId and type it was routed with.
        module(HelperExt.class).router(map("toPage", "albums", "albumId", "12", "type", "race"));
        AppRun.next(AlbumsA.class);
        ReadableMap args = (ReadableMap) resolve(p -> module(HelperExt.class).getAlbumsInitArgs(p));
        assertEquals("12", args.getString("albumId"));
        assertEquals("race", args.getString("type"));
        // The album share uses its own set of keys, including the picture, link URL and title
        // fields.
        module(ShareExt.class).share(map("pic", AppRun.server().url() + "static/a.jpg", "desc", "相册", "linkUrl", "/albums/12",
                "wechatTitle", "相册", "wechatSummary", "相册", "title", "相册", "url", "/albums/12"));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A photo and its detail open from their album with their tokens; downloading on either saves it to the gallery. */
    @Test
    public void photoIsDownloadedToTheGallery() throws Exception {
        photoSeek("13912000012");
        module(HelperExt.class).router(map("toPage", "albums", "albumId", "12", "type", "race"));
        AlbumsA album = AppRun.next(AlbumsA.class);
        // The photo viewer gets back the imageToken it was routed with.
        module(HelperExt.class).router(map("toPage", "photo", "albumId", "12", "imageToken", "tk77"));
        PhotoActivity viewer = AppRun.next(PhotoActivity.class);
        assertEquals("tk77", ((ReadableMap) resolve(p -> module(HelperExt.class).getPhotoInitArgs(p))).getString("imageToken"));
        // Storage permissions are granted so the download can save the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes a real 4 by 4 PNG to a temp file, which the download then reads through its file
        // URI.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        module(HelperExt.class).downLoadPhoto(map("url", photo.toURI().toString()));
        AppRun.waitUntil(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.back(viewer, album);
        module(HelperExt.class).router(map("toPage", "photoDetail", "token", "tk78"));
        PhotoDetailActivity detail = AppRun.next(PhotoDetailActivity.class);
        assertEquals("tk78", ((ReadableMap) resolve(p -> module(HelperExt.class).getPhotoDetialInitArgs(p))).getString("token"));
        // Counts the content inserts so far, so the second download must add exactly one more.
        int saved = shadowOf(detail.getContentResolver()).getInsertStatements().size();
        // Resetting the toast makes the wait match only the toast from this download.
        ShadowToast.reset();
        module(HelperExt.class).downLoadPhoto(map("url", photo.toURI().toString()));
        AppRun.waitUntil(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved + 1, shadowOf(detail.getContentResolver()).getInsertStatements().size());
    }

    /** An athlete's result opens with its id; the finisher certificate opens from it with the values it names. */
    @Test
    public void athleteResultAndCertificateOpen() {
        photoSeek("13912000013");
        module(HelperExt.class).router(map("toPage", "athlete", "id", "501", "type", "race"));
        AppRun.next(AthleteActivity.class);
        assertEquals("501", ((ReadableMap) resolve(p -> module(HelperExt.class).getAthleteParams(p))).getString("id"));
        // Any toast is enough here; the snapshot's result is not checked.
        module(HelperExt.class).takeSnapShot(map("type", "wechatF"));
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The certificate's values come back through getCertUrl; only its URL and result are
        // checked.
        module(HelperExt.class).router(map("toPage", "certificate", "url", "/certs/501.jpg", "raceName", "秋季半程马拉松", "athleteName", "跑者",
                "athleteNumber", "A501", "gender", "男", "group", "半马", "photoNumber", "3", "result", "01:45:10", "year", "2026"));
        AppRun.next(CertificateActivity.class);
        ReadableMap cert = (ReadableMap) resolve(p -> module(HelperExt.class).getCertUrl(p));
        assertEquals("/certs/501.jpg", cert.getString("url"));
        assertEquals("01:45:10", cert.getString("result"));
    }

    /**
     * A race the training plan aims at shows as the upcoming-race card on the training day list; it opens the race page and its
     * bib page. A past race with its results and photos out shows as the finished card, whose result link opens the results page.
     */
    @Test
    @Config(qualifiers = "h1000dp") // a tall phone: the month calendar leaves the day list room for its cards
    public void upcomingRaceCardOnTheTrainingDay() {
        MainActivity main = AppRun.logIn("13912000014", "password1");
        // Creates an eight-week plan aimed at race 1 before the training screen opens.
        call("POST", "api/v1/training_plans?access_token=" + new ApiSp(main).getAccessToken(), "train_no=custom&weeks=8&race_id=1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        main.findViewById(R.id.ll_training).performClick();
        Activity training = AppRun.next(TrainingA.class);
        // Waits until the upcoming-race card is visible and its name has been filled in.
        AppRun.waitUntil(() -> {
            View card = training.findViewById(R.id.preRaceNear);
            return card != null && card.getVisibility() == View.VISIBLE
                    && ((android.widget.TextView) training.findViewById(R.id.preRaceNearName)).length() > 0;
        });
        assertEquals("湖畔城市马拉松", ((android.widget.TextView) training.findViewById(R.id.preRaceNearName)).getText().toString());
        // The card's race link and bib link open races/1 and races/1/bib.
        training.findViewById(R.id.preRaceNearRace).performClick();
        assertEquals(AppRun.server().url() + "races/1", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
        training.findViewById(R.id.preRaceNearNumOFF).performClick();
        assertEquals(AppRun.server().url() + "races/1/bib", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());

        // A new plan aimed at race 3 replaces the first one; reopening the training screen then
        // shows the finished card.
        call("POST", "api/v1/training_plans?access_token=" + new ApiSp(main).getAccessToken(), "train_no=custom&weeks=8&race_id=3");
        AppRun.back(training, main);
        main.findViewById(R.id.ll_training).performClick();
        Activity later = AppRun.next(TrainingA.class);
        // The finished card must actually be shown, not just exist in the layout.
        AppRun.waitUntil(() -> later.findViewById(R.id.raceFinish) != null && later.findViewById(R.id.raceFinish).isShown());
        assertEquals("秋季半程马拉松", ((android.widget.TextView) later.findViewById(R.id.raceFinishName)).getText().toString());
        assertTrue(later.findViewById(R.id.numOFFTimeONPhotoON).isShown());
        // The link for results and photos being out opens races/3/results.
        later.findViewById(R.id.numOFFTimeONPhotoON).performClick();
        assertEquals(AppRun.server().url() + "races/3/results", shadowOf(webView(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
    }

    private static PhotoSeekA photoSeek(String phone) {
        // Logs in, opens the race tab, taps the first recommend block and returns the photo search
        // screen.
        RecyclerView list = raceTab(AppRun.logIn(phone, "password1"));
        AppRun.tap(row(list, 2).findViewById(R.id.rl_recommoned_one));
        return AppRun.next(PhotoSeekA.class);
    }

    /** What a native method settles its JavaScript promise with. */
    private static Object resolve(java.util.function.Consumer<Promise> call) {
        // A one-element array lets the anonymous Promise store the value. The method returns null
        // if the call never resolves before returning.
        Object[] value = {null};
        call.accept(new Promise() {
            @Override
            public void resolve(Object v) {
                value[0] = v;
            }

            @Override
            public void reject(String code, Throwable e) {
                // A rejection fails the test with the module's error code and cause.
                throw new AssertionError(code, e);
            }
        });
        return value[0];
    }

    /** The app's native module as JavaScript reaches it, on the React stand-in's context. */
    private static <T extends NativeModule> T module(Class<T> type) {
        // Looks the module up on the current React context of the app's React instance manager.
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getNativeModule(type);
    }

    private static JavaOnlyMap map(String... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        // Reads the strings as key and value pairs. An odd count throws on the missing last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String call(String method, String path, String form) {
        // The URL is the server's plus the path. Pass a form body for POST and null for GET.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + path)
                .method(method, form == null ? null : okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form))
                .build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static SignUpInfoEditA addProfile(SignUpInfoA list, String name, String phone, String sosPhone) {
        // By view order, field 0 is the name, 1 the ID, 6 the phone and 10 the emergency phone.
        list.findViewById(R.id.addInfo).performClick();
        SignUpInfoEditA form = AppRun.next(SignUpInfoEditA.class);
        List<SettingEditText> fields = fields(form);
        fields.get(0).getContentEditText().setText(name);
        fields.get(1).getContentEditText().setText("110101199003070011");
        fields.get(6).getContentEditText().setText(phone);
        fields.get(10).getContentEditText().setText(sosPhone);
        // the required gender, the row after the phone, is picked in its picker
        android.view.ViewGroup rows = (android.view.ViewGroup) fields.get(6).getParent();
        // The gender picker is the row right after the phone in the same parent; its singleLayout
        // opens the picker.
        rows.getChildAt(rows.indexOfChild(fields.get(6)) + 1).findViewById(R.id.singleLayout).performClick();
        // Waits until the picker fragment exists and has a view, then confirms with its agree
        // button.
        AppRun.waitUntil(() -> form.getFragmentManager().findFragmentByTag("gender") != null
                && form.getFragmentManager().findFragmentByTag("gender").getView() != null);
        form.getFragmentManager().findFragmentByTag("gender").getView().findViewById(R.id.agree).performClick();
        save(form);
        // Returns the form whether or not the save was accepted, so callers check the toast
        // themselves.
        return form;
    }

    private static void save(SignUpInfoEditA form) {
        // Resetting the toast first means the wait ends only on a toast from this save.
        ShadowToast.reset();
        shadowOf(form).clickMenuItem(R.id.menu_save);
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static List<SettingEditText> fields(Activity screen) {
        List<SettingEditText> found = new java.util.ArrayList<>();
        // The search starts from the decor view, so every SettingEditText in the window is found.
        collect(screen.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<SettingEditText> found) {
        // Stops at a SettingEditText without looking inside it; otherwise descends through the
        // children depth-first in child order.
        if (view instanceof SettingEditText) {
            found.add((SettingEditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static RecyclerView raceTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = (RecyclerView) fragment(main, FragmentRace.class).getView().findViewById(R.id.recyclerview);
        // Waits for the adapter and a first laid-out row before returning.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The system web view inside the X5 web view the screen binds (X5 runs on it when its own core is absent). */
    private static WebView webView(Activity screen) {
        // Fails with the class of the inner view when that view is not a system WebView.
        View view = ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.webview)).getView();
        assertTrue(String.valueOf(view), view instanceof WebView);
        return (WebView) view;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first, because the holder for a position exists only once its row has been laid
        // out.
        list.scrollToPosition(position);
        AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the type, or fails with the type's simple name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
