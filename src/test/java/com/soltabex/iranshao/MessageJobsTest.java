/*
 * Tests the message centre, the notice and reply lists, and private conversations end to end under
 * Robolectric. Each test first creates accounts and their actions (statuses, likes, follows,
 * replies, messages) through direct HTTP calls to the app's server with each account's token. Only
 * then does it log in the recipient through the app and check the badge, the bell count, the
 * centre's counts and the lists. Screens are followed through the intents the app starts.
 * nextController keeps the ActivityController so that a later pause and resume of the centre shows
 * its counts after reading. notices() edits the server's stored notices by reflection to give one
 * reply an older timestamp.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltabex.iranshao.activity.DialogDetailA;
import com.soltabex.iranshao.activity.NotificationCenterA;
import com.soltabex.iranshao.activity.NotificationListA;
import com.soltabex.iranshao.activity.NotifyLikedListA;
import com.soltabex.iranshao.activity.NotifyReplyListA;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.SendMessageA;
import com.soltabex.iranshao.customviews.AnFQNumEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The message centre, the notice lists, conversations and sending a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** Calls the backend stand-in over HTTP as another user would from their own phone. */
    private static JsonObject api(String method, String path, String form, String token) {
        try {
            // The token, when given, goes in the access_token query parameter; login calls pass
            // null and send none.
            String url = AppRun.server().url() + path + (token == null ? "" : "?access_token=" + token);
            // GET calls pass a null form and so have no body. The form string is sent exactly as
            // written, with no encoding applied here.
            okhttp3.RequestBody body = form == null ? null
                    : okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form);
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                    new okhttp3.Request.Builder().url(url).method(method, body).build()).execute()) {
                // The body must be a JSON object, and the response is closed when this block ends.
                return new JsonParser().parse(response.body().string()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // A network failure fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    /** Signs a user up with a nickname and returns an access token for them. */
    private static String user(String phone, String nickname) {
        AppRun.signUp(phone, "password1");
        // Login returns the token in access_token. The profile call then sets the nickname that
        // the app's lists show for this account.
        String token = api("POST", "api/v1/users/login", "account=" + phone + "&password=password1", null)
                .get("access_token").getAsString();
        api("POST", "api/v1/users/profile", "profile[nickname]=" + nickname, token);
        return token;
    }

    /** The notices of this kind that the stand-in server holds (package-private, so reached reflectively). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> notices(String kind) {
        try {
            Object store = AppRun.store();
            // The store's table accessor is not public, so it is found as a declared method and
            // made accessible before it is invoked with the table name.
            java.lang.reflect.Method table = store.getClass().getDeclaredMethod("t", String.class);
            table.setAccessible(true);
            List<JsonObject> out = new java.util.ArrayList<>();
            // Only entries whose kind field equals the requested kind are kept. A test below edits
            // an entry returned here, so the app later shows the changed time.
            for (JsonObject n : (List<JsonObject>) table.invoke(store, "notifications")) {
                if (kind.equals(n.get("kind").getAsString())) out.add(n);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String slug(String token) {
        // The slug from users/me is the value the follow call takes as user_id.
        return api("GET", "api/v1/users/me", null, token).getAsJsonObject("user").get("slug").getAsString();
    }

    /** Logs in through the app and opens the message centre from the Me tab's bell. */
    private static ActivityController<NotificationCenterA> centre(String phone) {
        MainActivity main = AppRun.logIn(phone, "password1");
        main.findViewById(R.id.notifyTop).performClick();
        // The bell on the main screen starts the centre, and its controller is returned for later
        // pause and resume.
        return nextController(NotificationCenterA.class);
    }

    /** Taps the item with this title in the popup menu on screen. */
    private static void popupItem(String title) {
        AppRun.waitUntil(() -> true);
        // WindowManagerGlobal's mViews holds the root view of each window. The last one is the
        // newest window, the popup, and its first ListView holds the menu items.
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(MessageJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        ListView items = find(roots.get(roots.size() - 1), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) items.getItemAtPosition(i)).getTitle()))) {
                // Child i stands for position i only while the list is not scrolled, which holds
                // for a short popup.
                items.performItemClick(items.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + title);
    }

    private static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    private static <T extends Activity> ActivityController<T> nextController(Class<T> expected) {
        Intent[] started = new Intent[1];
        // The lambda stores each polled intent, so the loop ends holding the first started
        // activity, whose class is then checked.
        AppRun.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup runs the activity through create, start and resume with the started intent.
        ActivityController<T> controller = Robolectric.buildActivity(expected, started[0]).setup();
        return controller;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing or hidden view reads as an empty string, which is how a count the app hides at
        // zero is checked.
        return v != null && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void likesFromOthersShowInTheBadgeTheCentreAndTheLikedListAndReadingClearsThem() {
        String me = user("13960000001", "收信人甲");
        String status = api("POST", "api/v1/statuses", "status[body]=今天跑了十公里", me).getAsJsonObject("status").get("id").getAsString();
        for (String[] other : new String[][]{{"13960000002", "点赞者乙"}, {"13960000003", "点赞者丙"}}) {
            // Two other accounts each like the status, so the recipient should see a count of 2.
            api("POST", "api/v1/votes/up", "votable=status&id=" + status, user(other[0], other[1]));
        }
        MainActivity main = AppRun.logIn("13960000001", "password1");
        // The count UserPresenter polls: the Me tab's badge and the bell's number.
        View badge = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_ME).getCustomView()
                .findViewById(R.id.notifyBottomCount);
        AppRun.waitUntil(() -> badge.getVisibility() == View.VISIBLE && "2".equals(text(main, R.id.notifyTopCount)));
        main.findViewById(R.id.notifyTop).performClick();
        ActivityController<NotificationCenterA> centre = nextController(NotificationCenterA.class);
        AppRun.waitUntil(() -> "2".equals(text(centre.get(), R.id.like_count)));
        ((View) centre.get().findViewById(R.id.like_count).getParent()).performClick();
        NotifyLikedListA liked = AppRun.next(NotifyLikedListA.class);
        AppRun.waitUntil(() -> texts(liked).contains("点赞者丙"));
        assertTrue(texts(liked).containsAll(Arrays.asList("点赞者乙", "今天跑了十公里", "赞了这条动态")));
        // Pausing and resuming the centre after the list was opened makes it show the counts
        // again, and the like count is now hidden.
        centre.pause().resume();
        AppRun.waitUntil(() -> "".equals(text(centre.get(), R.id.like_count)));
    }

    @Test
    public void followNoticesAndRepliesShowInTheirListsAndReadingClearsTheCounts() {
        String me = user("13960000011", "收信人丁");
        String status = api("POST", "api/v1/statuses", "status[body]=周末长距离", me).getAsJsonObject("status").get("id").getAsString();
        String mySlug = slug(me);
        for (String[] other : new String[][]{{"13960000012", "回复者戊"}, {"13960000013", "回复者己"}}) {
            String token = user(other[0], other[1]);
            api("POST", "api/v1/follows", "user_id=" + mySlug, token);
            // Each of the two accounts follows the recipient and replies to the status, which
            // gives two follow notices and two reply notices.
            api("POST", "api/v1/replies", "reply[body]=跟" + other[1] + "一起跑&reply[repliable_type]=Status&reply[repliable_id]=" + status, token);
        }
        // the first reply, 戊's, came three days ago by the server's clock
        java.time.LocalDateTime earlier = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).minusDays(3);
        // The created_at is written in the server's format with a +08:00 offset.
        notices("replies").get(0).addProperty("created_at",
                earlier.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS+08:00")));
        ActivityController<NotificationCenterA> centre = centre("13960000011");
        AppRun.waitUntil(() -> "2".equals(text(centre.get(), R.id.notice_count)) && "2".equals(text(centre.get(), R.id.reply_count)));

        ((View) centre.get().findViewById(R.id.notice_count).getParent()).performClick();
        NotificationListA notices = AppRun.next(NotificationListA.class);
        AppRun.waitUntil(() -> texts(notices).containsAll(Arrays.asList("回复者戊", "回复者己")));
        ((View) centre.get().findViewById(R.id.reply_count).getParent()).performClick();
        NotifyReplyListA replies = AppRun.next(NotifyReplyListA.class);
        AppRun.waitUntil(() -> texts(replies).containsAll(Arrays.asList("跟回复者戊一起跑", "跟回复者己一起跑", "回复者己")));
        // The three-day-old reply shows its full date and time. A created_at ending in
        // T08:05:00.000+08:00 appears as that day's yyyy-MM-dd followed by 08:05.
        assertTrue(texts(replies).contains(earlier.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));

        centre.pause().resume();
        AppRun.waitUntil(() -> "".equals(text(centre.get(), R.id.notice_count)) && "".equals(text(centre.get(), R.id.reply_count)));
    }

    @Test
    public void aMessageSentFromAProfileReachesTheConversationWhichIsCopiedDeletedClearedAndMuted() {
        String me = user("13960000021", "收信人庚");
        String sender = user("13960000022", "写信人辛");
        // 庚 follows 辛: 辛 finds 庚 in the notices and writes from 庚's page.
        api("POST", "api/v1/follows", "user_id=" + slug(sender), me);
        ActivityController<NotificationCenterA> centre = centre("13960000022");
        AppRun.waitUntil(() -> "1".equals(text(centre.get(), R.id.notice_count)));
        ((View) centre.get().findViewById(R.id.notice_count).getParent()).performClick();
        NotificationListA notices = AppRun.next(NotificationListA.class);
        // The notice row's title is the follower's nickname, and tapping it opens that user's
        // profile page.
        AppRun.waitUntil(() -> notices.findViewById(R.id.item_title) != null && "收信人庚".equals(text(notices, R.id.item_title)));
        notices.findViewById(R.id.item_title).performClick();
        PersonalPageA page = AppRun.next(PersonalPageA.class);
        AppRun.waitUntil(() -> page.findViewById(R.id.btn_send_message) != null);
        page.findViewById(R.id.btn_send_message).performClick();
        for (String body : new String[]{"周六一起跑吗", "早上七点公园门口"}) {
            SendMessageA send = AppRun.next(SendMessageA.class);
            AppRun.showsWords(send.getWindow().getDecorView(), "发送", "取消");
            ((AnFQNumEditText) send.findViewById(R.id.et_message)).getEtContent().setText(body);
            // the send button's 发送 turns white once something is typed
            TextView label = (TextView) send.findViewById(R.id.rl_sendmessage).findViewById(R.id.tv_send);
            assertEquals("发送", label.getText().toString());
            // The label colour is checked right after text is set, before sending.
            assertEquals(android.graphics.Color.WHITE, label.getCurrentTextColor());
            AppRun.tap(send.findViewById(R.id.rl_sendmessage));
            // A successful send closes the screen and shows "发送成功".
            AppRun.waitUntil(send::isFinishing);
            assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
            if (body.startsWith("周六")) {
                // The profile page is still open underneath, so its button opens a fresh send
                // screen for the second message.
                page.findViewById(R.id.btn_send_message).performClick();
            }
        }

        ActivityController<NotificationCenterA> mine = centre("13960000021");
        // The conversation row shows the sender's nickname, two unread messages and the latest
        // message as its preview.
        AppRun.waitUntil(() -> "写信人辛".equals(text(mine.get(), R.id.dialogName)) && "2".equals(text(mine.get(), R.id.unreadCount)));
        assertEquals("早上七点公园门口", text(mine.get(), R.id.dialogContent));
        ((RecyclerView) mine.get().findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        DialogDetailA dialog = AppRun.next(DialogDetailA.class);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> list.getChildCount() == 3);
        assertTrue(texts(dialog).containsAll(Arrays.asList("周六一起跑吗", "早上七点公园门口")));
        AppRun.showsWords(dialog.getWindow().getDecorView(), "发私信");
        // Long press on a message: copy it, then delete it.
        list.getChildAt(0).performLongClick();
        popupItem("复制");
        assertEquals("早上七点公园门口", ((ClipboardManager) dialog.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        list.getChildAt(0).performLongClick();
        popupItem("删除");
        AppRun.waitUntil(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting that message leaves two rows.
        assertEquals(2, list.getChildCount());
        // Mute, then clear the conversation.
        Menu menu = ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu();
        // Choosing menu_notify_on mutes the conversation, and the menu then shows menu_notify_off
        // in its place.
        dialog.onOptionsItemSelected(menu.findItem(R.id.menu_notify_on));
        AppRun.waitUntil(() -> menu.findItem(R.id.menu_notify_off).isVisible());
        // Clearing asks for confirmation first; after it, the list has no rows.
        dialog.onOptionsItemSelected(menu.findItem(R.id.menu_empty));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getChildCount());
        // Muted: a new message from 辛 shows in the list with no unread count; then unmute.
        String again = api("POST", "api/v1/users/login", "account=13960000022&password=password1", null).get("access_token").getAsString();
        // The dialog_id extra of the open conversation screen addresses the same conversation on
        // the server.
        api("POST", "api/v1/dialogs/" + dialog.getIntent().getStringExtra("dialog_id") + "/messages", "body=收到请回复", again);
        mine.pause().resume();
        AppRun.waitUntil(() -> "收到请回复".equals(text(mine.get(), R.id.dialogContent)));
        // While the conversation is muted, the new message updates the preview but shows no unread
        // count.
        assertEquals("", text(mine.get(), R.id.unreadCount));
        // menu_notify_off unmutes the conversation, and menu_notify_on is shown again.
        dialog.onOptionsItemSelected(menu.findItem(R.id.menu_notify_off));
        AppRun.waitUntil(() -> menu.findItem(R.id.menu_notify_on).isVisible());
        // Answer from the conversation: the list reloads with it.
        dialog.findViewById(R.id.toSend).performClick();
        SendMessageA answer = AppRun.next(SendMessageA.class);
        ((AnFQNumEditText) answer.findViewById(R.id.et_message)).getEtContent().setText("好的，不见不散");
        answer.findViewById(R.id.rl_sendmessage).performClick();
        // After the answer is sent, the conversation list reloads with it and still holds the
        // message that arrived while muted.
        AppRun.waitUntil(() -> texts(dialog).contains("好的，不见不散"));
        assertTrue(texts(dialog).contains("收到请回复"));
        // 辛 follows 庚 and writes again; 庚 deletes the conversation: the bell then counts the notice and no message.
        String meSlug = api("GET", "api/v1/dialogs", null, again).getAsJsonArray("dialogs").get(0).getAsJsonObject()
                .getAsJsonObject("opposite_user").get("slug").getAsString();
        api("POST", "api/v1/follows", "user_id=" + meSlug, again);
        api("POST", "api/v1/dialogs/" + dialog.getIntent().getStringExtra("dialog_id") + "/messages", "body=还在吗", again);
        mine.pause().resume();
        AppRun.waitUntil(() -> "1".equals(text(mine.get(), R.id.unreadCount)));
        ((RecyclerView) mine.get().findViewById(R.id.recyclerview)).getChildAt(1).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> ((RecyclerView) mine.get().findViewById(R.id.recyclerview)).getChildCount() == 1);
        MainActivity main = AppRun.logIn("13960000021", "password1");
        // After a fresh login the bell counts 1. That is the new follow notice; the unread message
        // in the deleted conversation is not counted.
        AppRun.waitUntil(() -> "1".equals(text(main, R.id.notifyTopCount)));
    }
}
