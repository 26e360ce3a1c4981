/*
 * Drives the app's home tab end to end under Robolectric, each test logging in with its own
 * account through AppRun and following every started screen with AppRun.next. Lists are read after
 * shown() lays them out on a very tall surface, so rows beyond a phone-sized screen are bound and
 * their texts can be checked. Web screens are checked through the shadow of the plain Android
 * WebView under the screen's own web view: the test reads the last loaded URL and calls the
 * JavaScript bridge object directly, and the bridge answers by loading javascript: URLs. React
 * Native screens are reached by calling registered native modules with maps shaped as JavaScript
 * sends them and promises that keep the resolved value.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.pingplusplus.android.PaymentActivity;
import com.soltabex.iranshao.activity.ArticleReplyA;
import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.NewsListA;
import com.soltabex.iranshao.activity.NewsTypeA;
import com.soltabex.iranshao.activity.SpecialListA;
import com.soltabex.iranshao.activity.SpecialTypeA;
import com.soltabex.iranshao.react.activity.AlltestA;
import com.soltabex.iranshao.react.activity.AlltestApplyA;
import com.soltabex.iranshao.react.activity.AlltestDetailA;
import com.soltabex.iranshao.react.activity.AlltestFinishedA;
import com.soltabex.iranshao.react.activity.AlltestTotalReportsA;
import com.soltabex.iranshao.react.activity.SearchHomeActivity;
import com.soltabex.iranshao.customviews.BottomShareDialog;
import com.soltabex.iranshao.react.modules.HelperExt;
import com.soltabex.iranshao.react.modules.ShareExt;
import com.soltabex.iranshao.react.modules.UserExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

/** The home tab and what it opens: news, subjects, the in-app web view (likes, comments, pay), search and trials. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void homeFeedOpensTheNewsListWithItsArticlesAndDiaries() {
        // Each test in this class logs in with a different phone number.
        MainActivity main = AppRun.logIn("13911500001", "password1");
        RecyclerView home = homeList(main);
        List<String> shown = shown(home);
        // These are all texts of the bound rows, so titles from different home sections are
        // checked together.
        assertTrue(shown.containsAll(java.util.Arrays.asList("新品众测", "话题：我的第一个半马", "今日推荐", "赛前一周的调整", "怎样选一双跑鞋", "12月11日")));
        // The banners open their pages on the server's address: the first, then the second.
        ViewGroup pages = (ViewGroup) ((com.youth.banner.Banner) home.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its pager, and it has no pages until the banner data has
        // loaded.
        AppRun.waitUntil(() -> pages.getChildCount() > 0);
        ((android.support.v4.view.ViewPager) pages).setCurrentItem(0);
        AppRun.waitUntil(() -> true);
        pages.getChildAt(0).performClick();
        // The banner targets are paths that the app resolves against the server's base URL.
        assertEquals(AppRun.server().url() + "reg_sets/1", Shadows.shadowOf(engine(AppRun.next(BaseWebviewA.class))).getLastLoadedUrl());
        ((android.support.v4.view.ViewPager) pages).setCurrentItem(1);
        AppRun.waitUntil(() -> true);
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        BaseWebviewA banner = AppRun.next(BaseWebviewA.class);
        assertEquals(AppRun.server().url() + "trains/1", Shadows.shadowOf(engine(banner)).getLastLoadedUrl());
        AppRun.tap(home.findViewById(R.id.tv_allarticles));
        NewsListA news = AppRun.next(NewsListA.class);
        View page = news.getWindow().getDecorView();
        // The tab titles come from the article categories, and currentPage reads only the fragment
        // the pager shows, so neighbouring pages kept off-screen cannot satisfy the check.
        AppRun.waitUntil(() -> AppRun.texts(page).containsAll(java.util.Arrays.asList("训练", "装备"))
                && currentPage(news).containsAll(java.util.Arrays.asList("间歇跑怎么跑", "赛前一周的调整")));
        // click finds the tab by its exact text and climbs to its clickable parent, which switches
        // the pager; the wait ends once the visible page holds an article from that category.
        click(page, "装备");
        AppRun.waitUntil(() -> currentPage(news).contains("怎样选一双跑鞋"));
        click(page, "原创");
        AppRun.waitUntil(() -> currentPage(news).contains("冬天的晨跑"));
        // Under the "原创" tab the page lists further items besides the article titles.
        assertTrue(currentPage(news).containsAll(java.util.Arrays.asList("第一次跑完十公里", "湖边跑者", "爬坡王")));
    }

    @Test
    public void anArticlesColumnOpensThatCategorysPage() {
        MainActivity main = AppRun.logIn("13911500009", "password1");
        // On the home list the category name is a tappable column heading; tapping it opens that
        // category's own screen rather than the full news list.
        click(homeList(main), "装备");
        NewsTypeA category = AppRun.next(NewsTypeA.class);
        RecyclerView articles = (RecyclerView) category.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> shown(articles).contains("怎样选一双跑鞋"));
        // The category screen lists only that category's articles, so an article from another
        // category must be absent.
        assertFalse(shown(articles).contains("赛前一周的调整"));
        assertEquals("跑鞋与装备", ((TextView) category.findViewById(R.id.headDesc)).getText().toString());
        assertEquals("装备", ((TextView) category.findViewById(R.id.headTitle)).getText().toString());
    }

    @Test
    public void subjectsListTheirArticles() {
        MainActivity main = AppRun.logIn("13911500003", "password1");
        RecyclerView subjects = (RecyclerView) homeList(main).findViewById(R.id.recyclerView_subject);
        // This lays the strip out so that getChildAt below returns bound rows.
        shown(subjects);
        // The last row of the subject strip opens the screen that lists every subject.
        subjects.getChildAt(subjects.getChildCount() - 1).performClick();
        SpecialTypeA all = AppRun.next(SpecialTypeA.class);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2 + 1); // two subjects and the footer
        shown(list);
        // The first row is the first subject. Its screen lists only the articles in it, which the
        // asserts below check both ways.
        list.getChildAt(0).performClick();
        SpecialListA subject = AppRun.next(SpecialListA.class);
        RecyclerView articles = (RecyclerView) subject.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> shown(articles).contains("赛前一周的调整"));
        assertTrue(shown(articles).contains("间歇跑怎么跑"));
        assertFalse(shown(articles).contains("怎样选一双跑鞋"));
    }

    @Test
    public void readAnArticleLikeFavoriteAndComment() throws Exception {
        // Another reader has liked the article from their phone, as the app sends it.
        String other = AppRun.tokenOnAnotherPhone("13911500012", "password1");
        // The vote is posted as a form with votable and id, using the other account's token as the
        // access_token query parameter, so the article starts with one like that is not the
        // logged-in user's.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/votes/up?access_token=" + other)
                .post(new okhttp3.FormBody.Builder().add("votable", "Article").add("id", "4").build()).build()).execute().close();
        MainActivity main = AppRun.logIn("13911500002", "password1");
        click(homeList(main), "赛前一周的调整");
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        // Robolectric's WebView loads nothing, so the web client's onPageStarted is called by hand
        // with the URL the screen asked to load.
        pageStarts(web);
        TextView likes = (TextView) web.findViewById(R.id.tv_like_count);
        AppRun.waitUntil(() -> likes.getText().length() > 0);
        int before = Integer.parseInt(likes.getText().toString());
        // The single like is the one posted above for the other account.
        assertEquals(1, before);
        web.findViewById(R.id.ll_article_vote_up_down).performClick();
        // Tapping the vote area adds this user's like, so the count goes from 1 to 2.
        AppRun.waitUntil(() -> String.valueOf(before + 1).equals(likes.getText().toString()));
        later();
        web.findViewById(R.id.ll_favorite).performClick();
        AppRun.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        web.findViewById(R.id.ll_head_reply).performClick();
        ArticleReplyA reply = AppRun.next(ArticleReplyA.class);
        TextView title = (TextView) reply.findViewById(R.id.appbar_title);
        AppRun.waitUntil(() -> title.getText().toString().startsWith("全部评论（"));
        String count = title.getText().toString();
        EditText content = (EditText) reply.findViewById(R.id.replyContent);
        // Input that is only whitespace is not sent; the screen shows the "写点什么..." prompt
        // instead.
        content.setText("   ");
        reply.findViewById(R.id.replySend).performClick();
        AppRun.waitUntil(() -> AppRun.texts(reply.getWindow().getDecorView()).contains("写点什么..."));
        later();
        content.setText("减量周跑多少？");
        reply.findViewById(R.id.replySend).performClick();
        // A successful send clears the input box, which is the signal used here before the next
        // reply is typed.
        AppRun.waitUntil(() -> content.getText().length() == 0);
        content.setText("补给：很重要");
        reply.findViewById(R.id.replySend).performClick();
        View replies = reply.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> shown(replies).contains("补给：很重要") && shown(replies).contains("减量周跑多少？"));
        // row climbs from the matched text to the list's direct child. A long press on it asks for
        // confirmation, and the dialog's positive button deletes the reply.
        row(replies, "减量周跑多少？").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "评论已删除".equals(ShadowToast.getTextOfLatestToast()));
        reply.finish();

        // Opened again, the list comes from the server: what was posted and not deleted.
        later();
        web.findViewById(R.id.ll_head_reply).performClick();
        ArticleReplyA again = AppRun.next(ArticleReplyA.class);
        View list = again.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> shown(list).contains("补给：很重要"));
        assertFalse(shown(list).contains("减量周跑多少？"));
        // The digits are taken from the earlier title, for example "全部评论（5）" gives 5. Two replies
        // were posted and one deleted, so the title must now read "全部评论（6）".
        int earlier = Integer.parseInt(count.replaceAll("\\D", ""));
        assertEquals("全部评论（" + (earlier + 1) + "）", ((TextView) again.findViewById(R.id.appbar_title)).getText().toString());
    }

    @Test
    public void aPageGetsTheTokenAndTitleOpensItsCategoryAndPayingIsNotTaken() throws Exception {
        MainActivity main = AppRun.logIn("13911500005", "password1");
        click(homeList(main), "间歇跑怎么跑");
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        ShadowWebView engine = Shadows.shadowOf(engine(web));
        // The bridge object is the one the screen registered under "WebViewJavascriptBridge";
        // calling its methods here acts as the page's script would.
        BaseWebviewA.WebViewJavascriptBridge bridge = (BaseWebviewA.WebViewJavascriptBridge) engine.getJavascriptInterface("WebViewJavascriptBridge");
        // The argument is a JSON string whose title field becomes the screen's title.
        bridge.setTitle("{\"title\":\"间歇跑怎么跑\"}");
        assertEquals("间歇跑怎么跑", ((TextView) web.findViewById(R.id.tv_webview_title)).getText().toString());
        // The page names what it shares; shared to the in-app feed, it becomes a post.
        bridge.setShare("{\"cover\":\"" + AppRun.server().url() + "static/covers/3.jpg\",\"title\":\"间歇跑怎么跑\",\"desc\":\"配速与休息\","
                + "\"url\":\"/articles/3\",\"shareable\":{\"act\":\"share_article\",\"referable_id\":3}}");
        // The share button becomes visible only after the page has described what to share.
        AppRun.waitUntil(() -> web.findViewById(R.id.ib_webview_share).getVisibility() == View.VISIBLE);
        AppRun.tap(web.findViewById(R.id.ib_webview_share));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        // The share sheet offers "我的动态", which is the in-app feed target.
        AppRun.showsWords(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的动态");
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_in_app));
        AppRun.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The get_token event carries a callback name. The native side answers by loading a
        // javascript: URL that calls that callback on window.WebViewJavascriptBridge with an
        // object holding the access token.
        bridge.callHandler("{\"event\":\"get_token\",\"__callback\":\"cb0\"}");
        // ApiSp reads the token the app stored at login, which the answer must contain.
        com.soltabex.iranshao.rest.ApiSp sp = new com.soltabex.iranshao.rest.ApiSp(web);
        AppRun.waitUntil(() -> engine.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(engine.getLastLoadedUrl(), engine.getLastLoadedUrl().contains("['cb0']({") && engine.getLastLoadedUrl().contains(sp.getAccessToken()));
        bridge.callHandler("{\"event\":\"check_payment\",\"__callback\":\"cb1\"}");
        AppRun.waitUntil(() -> engine.getLastLoadedUrl().contains("cb1"));
        String answer = engine.getLastLoadedUrl();
        // The answer must start with the exact call form for callback cb1 and report the three
        // payment fields with these values.
        assertTrue(answer, answer.startsWith("javascript:window.WebViewJavascriptBridge['cb1'].call(null,{") && answer.contains("\"alipay\":true")
                && answer.contains("\"weixin\":false") && answer.contains("\"se_type\":0"));
        // The charge is itself a JSON string nested inside the event JSON, so it is escaped twice.
        // The event also gives the page to load on success and on cancel, and it starts a payment
        // activity.
        bridge.callHandler("{\"event\":\"charge\",\"charge\":\"{\\\"id\\\":\\\"ch_1\\\",\\\"amount\\\":9900}\","
                + "\"success_url\":\"https://m.sportsapp.example/orders/1/paid\",\"cancel_url\":\"https://m.sportsapp.example/orders/1\"}");
        Intent pay = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The payment activity is built and run with the intent the app started. Its result code
        // and intent are then handed back to the web screen as an activity result.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        Shadows.shadowOf(web).receiveResult(pay, Shadows.shadowOf(payment).getResultCode(), Shadows.shadowOf(payment).getResultIntent());
        // The result the payment screen leaves here is a cancel, so the web view loads cancel_url
        // and a "取消支付" toast follows.
        assertEquals("https://m.sportsapp.example/orders/1", engine.getLastLoadedUrl());
        AppRun.waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));

        // The article's category link, tapped in the page, opens that category's page.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(engine(web), "irsapp://article_category?id=2"));
        NewsTypeA category = AppRun.next(NewsTypeA.class);
        assertEquals("跑鞋与装备", ((TextView) category.findViewById(R.id.headDesc)).getText().toString());
    }

    @Test
    public void savingAnImageOfThePageStoresItInTheGallery() throws Exception {
        // The image is uploaded to the server first, and its URL is built from the name the upload
        // returns.
        String image = AppRun.server().url() + "photo/status/" + AppRun.upload("photo/status/finish-line.png");
        MainActivity main = AppRun.logIn("13911500008", "password1");
        click(homeList(main), "怎样选一双跑鞋");
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        // Storage permissions are granted before the save, because the save writes to the shared
        // image store.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseWebviewA.WebViewJavascriptBridge bridge = (BaseWebviewA.WebViewJavascriptBridge) Shadows.shadowOf(engine(web)).getJavascriptInterface("WebViewJavascriptBridge");
        // The save_image event has no callback; the result is reported only by the toast.
        bridge.callHandler("{\"event\":\"save_image\",\"url\":\"" + image + "\"}");
        AppRun.waitUntil(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        // The first insert recorded by the shadow content resolver is the saved image. Its URI,
        // display-name prefix and MIME type show that it went into the gallery as a JPEG.
        ShadowContentResolver.InsertStatement saved = Shadows.shadowOf(web.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("iranshao_"));
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void searchScreenAnswersTheUserAndOpensAResultPage() {
        MainActivity main = AppRun.logIn("13911500006", "password1");
        main.findViewById(R.id.search).performClick();
        SearchHomeActivity search = AppRun.next(SearchHomeActivity.class);
        // This one-element array receives the value the promise resolves with.
        Object[] user = new Object[1];
        // getUserInfo resolves with a map whose token and slug must equal what the app stored at
        // login.
        module(UserExt.class).getUserInfo(promise(user));
        com.soltabex.iranshao.rest.ApiSp sp = new com.soltabex.iranshao.rest.ApiSp(search);
        assertEquals(sp.getAccessToken(), ((com.facebook.react.bridge.ReadableMap) user[0]).getString("token"));
        assertEquals(sp.getUserSlug(), ((com.facebook.react.bridge.ReadableMap) user[0]).getString("slug"));
        // For toPage "webview", router opens the web screen on the given url; the type and title
        // keys are passed along as well.
        module(HelperExt.class).router(js("toPage", "webview", "type", "searchHome", "title", "新手", "url", "https://m.sportsapp.example/articles/1"));
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        assertEquals("https://m.sportsapp.example/articles/1", Shadows.shadowOf(engine(web)).getLastLoadedUrl());
    }

    @Test
    public void trialsOpenTheirDetailApplyFinishedAndReportScreens() {
        MainActivity main = AppRun.logIn("13911500007", "password1");
        click(homeList(main), "新品众测");
        AppRun.next(AlltestA.class);
        // router opens the trial detail screen for id 7, and getAlltestItemId later resolves with
        // that id as the string "7".
        module(HelperExt.class).router(js("toPage", "AlltestDetail", "id", "7"));
        AlltestDetailA detail = AppRun.next(AlltestDetailA.class);
        Object[] id = new Object[1];
        module(HelperExt.class).getAlltestItemId(promise(id));
        assertEquals("7", id[0]);
        // share shows the app's BottomShareDialog built from these fields; an empty cover is
        // accepted.
        module(ShareExt.class).share(js("productName", "轻量跑鞋", "title", "试穿报告", "desc", "免费申请", "url", "https://trial.sportsapp.example/trials/7", "cover", ""));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomShareDialog && ShadowDialog.getLatestDialog().isShowing());
        module(HelperExt.class).router(js("toPage", "alltestApply", "id", "7", "title", "轻量跑鞋", "cover", "/static/trials/7.jpg"));
        AlltestApplyA apply = AppRun.next(AlltestApplyA.class);
        Object[] item = new Object[1];
        // getAlltestItem resolves with the item passed to the apply route, so its title is the one
        // given there.
        module(HelperExt.class).getAlltestItem(promise(item));
        assertEquals("轻量跑鞋", ((com.facebook.react.bridge.ReadableMap) item[0]).getString("title"));
        AppRun.back(apply, detail);
        module(HelperExt.class).router(js("toPage", "alltestFinished"));
        AppRun.back(AppRun.next(AlltestFinishedA.class), detail);
        module(HelperExt.class).router(js("toPage", "alltestTotalReports", "id", "7"));
        AppRun.back(AppRun.next(AlltestTotalReportsA.class), detail);
        // Comments on a trial open the same reply screen that articles use, with type "Trial".
        module(HelperExt.class).router(js("toPage", "commondReply", "id", "7", "type", "Trial"));
        AppRun.next(ArticleReplyA.class);
    }

    // ---- helpers ----

    private static RecyclerView homeList(MainActivity main) {
        // homeList returns only when the adapter exists and holds more than three items. It then
        // lays the list out so that callers can read or click any row.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_categories);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        shown(list);
        return list;
    }

    /** The texts of the news list's current page, the one the pager shows (its neighbours are kept off-screen). */
    private static List<String> currentPage(NewsListA news) {
        // getFragments can contain null entries. The page shown is the fragment with the
        // user-visible hint set and a created view.
        for (android.support.v4.app.Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint() && f.getView() != null) return AppRun.texts(f.getView());
        }
        // An empty list makes the waitUntil callers keep polling until the page is ready.
        return java.util.Collections.emptyList();
    }

    /** Lays a list out on a tall screen and gives the texts its rows show. */
    private static List<String> shown(View list) {
        // A RecyclerView binds only rows that fit its height. An exact 1080 by 20000 measure and
        // layout therefore binds every row of any list shorter than that.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return AppRun.texts(list);
    }

    /** A moment passes, as between a person's taps. */
    private static void later() {
        // This idles the main looper for one second, advancing its clock and running any tasks
        // that fall due in that time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static android.webkit.WebView engine(BaseWebviewA web) {
        // The screen's R.id.webview is the SDK's web view wrapper. getView returns the Android
        // WebView under it, which is the view Robolectric shadows.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getView();
    }

    /** The web engine starts the page the screen loaded, as a device's would. */
    private static void pageStarts(BaseWebviewA web) {
        ShadowWebView shadow = Shadows.shadowOf(engine(web));
        // The favicon argument is null, since nothing is loaded.
        shadow.getWebViewClient().onPageStarted(engine(web), shadow.getLastLoadedUrl(), null);
    }

    /** A map as JavaScript passes it to the native side. */
    private static JavaOnlyMap js(String... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        // Arguments are read as key/value pairs. An odd count makes the last key's value index run
        // past the end of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) map.putString(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The app's registered native module, as JavaScript reaches it by name. */
    @SuppressWarnings("unchecked")
    private static <T extends com.facebook.react.bridge.NativeModule> T module(Class<T> type) {
        ReactContext context = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // Modules are looked up by their simple class name, so this finds only modules whose
        // registered name equals that name.
        return (T) context.getNativeModule(type.getSimpleName());
    }

    /**
     * resolve stores the value in slot 0 of the given array. A reject fails the test with the
     * rejection code as the message.
     */
    private static Promise promise(Object[] into) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                into[0] = value;
            }

            @Override
            public void reject(String code, Throwable e) {
                throw new AssertionError(code, e);
            }
        };
    }

    /** Clicks the first shown view whose text is the given one (or its clickable parent). */
    private static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + AppRun.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static View find(View view, String text) {
        // Hidden or gone subtrees are skipped. Children are searched depth-first in order, so the
        // first visible match wins.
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
}
