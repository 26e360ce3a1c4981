/*
 * Registers request handlers on the given server, one per method and path, each tagged with
 * whether a signed-in user is required or optional. Each handler reads its arguments from the
 * request, reads and writes JSON rows in the store's tables, and answers with an ok or fail
 * object, or a 404 error when a user or dialog is not found. Private helpers turn stored rows into
 * response shapes: statuses with their run, plan or shared record, replies, topics and dialogs.
 * Replies, votes, follows and messages add notification rows for the other user, and the
 * notification and message lists mark the rows they return as read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer.Req;

import static backend.BackendServer.Auth.OPTIONAL;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.b;
import static backend.BackendServer.cursor;
import static backend.BackendServer.d;
import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.l;
import static backend.BackendServer.newest;
import static backend.BackendServer.o;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.s;

/**
 * Stand-in for the app's backend: statuses (with photos and positions), timelines, race feeds and topic feeds,
 * replies, votes, favorites, follows, friend recommendations and search, dialogs and messages, and the
 * notifications these actions make.
 */
final class Social {
    private Social() {
    }

    static void register(BackendServer srv) {
        // ---- statuses ----
        srv.on("POST", "/api/v1/statuses", USER, r -> {
            String body = r.arg("status[body]", ""), photo = r.arg("status[photo_url]");
            if (body.trim().isEmpty() && (photo == null || photo.isEmpty())) return fail("内容不能为空");
            JsonObject st = r.store.add("statuses", o("user_id", r.uid(), "body", body, "photo_url", photo,
                    "location", r.arg("status[location]"), "latitude", r.arg("status[latitude]"),
                    "longitude", r.arg("status[longitude]"), "exercise_id", r.arg("status[exercise_id]"),
                    "topic_id", topicOf(r, body)));
            return ok("status", status(r, st));
        });
        srv.on("POST", "/api/v1/statuses/post_by", USER, r -> {
            String act = r.arg("act", ""), ref = r.arg("referable_id");
            String[] shared = ACTS.get(act);
            if (shared == null || r.store.get(shared[1], ref) == null) return fail("分享的内容不存在");
            JsonObject st = o("user_id", r.uid(), "body", "", "act", act, "referable_id", ref);
            if ("exercises".equals(shared[1])) st.addProperty("exercise_id", ref);
            if ("plans".equals(shared[1])) st.addProperty("train_plan_id", ref);
            r.store.add("statuses", st);
            return ok("status", status(r, st));
        });
        srv.on("GET", "/api/v1/statuses/timeline", USER, r -> {
            List<JsonObject> mine = filter(r.store.t("statuses"), st -> l(st, "user_id") == r.uid()
                    || r.store.follows(r.uid(), l(st, "user_id")));
            return statusPage(r, mine);
        });
        srv.on("GET", "/api/v1/users/{id}/statuses", OPTIONAL, r -> {
            JsonObject u = need(r, r.arg("id"));
            return statusPage(r, filter(r.store.t("statuses"), st -> l(st, "user_id") == l(u, "id")));
        });
        srv.on("GET", "/api/v1/statuses/{id}", OPTIONAL, r -> {
            JsonObject st = r.store.need("statuses", r.arg("id"));
            return ok("status", status(r, st), "replies_count", replies(r, "Status", s(st, "id")).size());
        });
        srv.on("DELETE", "/api/v1/statuses/{id}", USER, r -> {
            JsonObject st = r.store.get("statuses", r.arg("id"));
            if (st == null || l(st, "user_id") != r.uid()) return fail("无法删除");
            r.store.remove("statuses", r.arg("id"));
            return ok();
        });
        srv.on("GET", "/api/v1/feeds/races", OPTIONAL, r -> {
            List<JsonObject> feeds = cursor(newest(r.store.t("feeds")), r, 10);
            JsonArray out = new JsonArray();
            for (JsonObject f : feeds) out.add(feed(r, f));
            return ok("feeds", out, "next_id", feeds.isEmpty() ? null : s(feeds.get(feeds.size() - 1), "id"));
        });
        srv.on("GET", "/api/v1/feeds/{id}", OPTIONAL, r -> {
            JsonObject f = r.store.need("feeds", r.arg("id"));
            return ok("feed", feed(r, f), "replies_count", replies(r, "Post", s(f, "id")).size());
        });

        // ---- topics ----
        srv.on("GET", "/api/v1/topics", OPTIONAL, r -> ok("topics", topics(r, page(r.store.t("topics"), r, 20))));
        srv.on("GET", "/api/v1/topics/recommends", OPTIONAL, r ->
                ok("topics", topics(r, filter(r.store.t("topics"), t -> b(t, "has_recommends")))));
        srv.on("GET", "/api/v1/topics/{id}", OPTIONAL, r -> ok("topic", topics(r,
                Collections.singletonList(r.store.need("topics", r.arg("id")))).get(0)));
        srv.on("GET", "/api/v1/topics/{id}/feeds", OPTIONAL, r -> {
            List<JsonObject> list = filter(newest(r.store.t("statuses")), st -> r.arg("id").equals(s(st, "topic_id")));
            if ("1".equals(r.arg("recommended")) || "true".equals(r.arg("recommended"))) {
                list = filter(list, st -> likes(r, "status", s(st, "id")) > 0);
            }
            if ("vote".equals(r.arg("sort"))) {
                Collections.sort(list, (a, c) -> likes(r, "status", s(c, "id")) - likes(r, "status", s(a, "id")));
            }
            JsonArray out = new JsonArray();
            for (JsonObject st : page(list, r, 10)) out.add(status(r, st));
            return ok("feeds", out, "present", out.size());
        });

        // ---- replies ----
        for (String[] kind : new String[][]{{"articles", "Article"}, {"diaries", "Diary"}, {"train_posts", "TrainPost"},
                {"trials", "Trial"}, {"statuses", "Status"}, {"feeds", "Post"}}) {
            srv.on("GET", "/api/v1/" + kind[0] + "/{id}/replies", OPTIONAL, r -> replyPage(r, kind[1], r.arg("id")));
        }
        srv.on("GET", "/api/v1/replies", OPTIONAL, r -> replyPage(r, r.arg("repliable_type"), r.arg("repliable_id")));
        srv.on("POST", "/api/v1/replies", USER, r -> {
            String body = r.arg("reply[body]", "").trim();
            if (body.isEmpty()) return fail("评论内容不能为空");
            String type = normalType(r.arg("reply[repliable_type]")), target = r.arg("reply[repliable_id]");
            if (!exists(r, type, target)) return fail("内容不存在");
            JsonObject to = r.store.get("replies", r.arg("reply[reply_to_id]"));
            JsonObject reply = r.store.add("replies", o("user_id", r.uid(), "body", body, "repliable_type", type,
                    "repliable_id", target, "reply_to_id", to == null ? null : s(to, "id")));
            long owner = to != null ? l(to, "user_id") : ownerOf(r, type, target);
            r.store.notify(owner, r.uid(), "replies", o("reply_id", l(reply, "id"), "event", "reply"));
            return ok("reply", reply(r, reply));
        });
        srv.on("DELETE", "/api/v1/replies/{id}", USER, r -> {
            JsonObject reply = r.store.get("replies", r.arg("id"));
            if (reply == null || l(reply, "user_id") != r.uid()) return fail("无法删除");
            r.store.remove("replies", r.arg("id"));
            return ok();
        });

        // ---- votes and favorites ----
        srv.on("POST", "/api/v1/votes/up", USER, r -> {
            String type = r.arg("votable", "status"), id = r.arg("id");
            if (!exists(r, normalType(type), id)) return fail("内容不存在");
            if (!voted(r, type, id)) {
                r.store.add("votes", o("user_id", r.uid(), "votable", type, "votable_id", id));
                r.store.notify(ownerOf(r, normalType(type), id), r.uid(), "likes",
                        o("event", "like", "dest_type", type, "dest_id", id));
            }
            return ok("likes_count", likes(r, type, id));
        });
        srv.on("DELETE", "/api/v1/votes/down", USER, r -> {
            String type = r.arg("votable", "status"), id = r.arg("id");
            r.store.t("votes").removeIf(v -> l(v, "user_id") == r.uid() && type.equalsIgnoreCase(s(v, "votable"))
                    && id.equals(s(v, "votable_id")));
            return ok("likes_count", likes(r, type, id));
        });
        srv.on("POST", "/api/v1/favorites", USER, r -> {
            if (!favored(r, r.arg("favorable_type"), r.arg("favorable_id"))) {
                r.store.add("favorites", o("user_id", r.uid(), "favorable_type", r.arg("favorable_type"),
                        "favorable_id", r.arg("favorable_id")));
            }
            return ok();
        });
        srv.on("POST", "/api/v1/unfavorites", USER, r -> {
            r.store.t("favorites").removeIf(f -> l(f, "user_id") == r.uid()
                    && String.valueOf(r.arg("favorable_type")).equals(s(f, "favorable_type"))
                    && String.valueOf(r.arg("favorable_id")).equals(s(f, "favorable_id")));
            return ok();
        });

        // ---- follows ----
        srv.on("POST", "/api/v1/follows", USER, r -> {
            JsonObject u = r.store.user(r.arg("user_id"));
            if (u == null) return fail("用户不存在");
            if (l(u, "id") == r.uid()) return fail("不能关注自己");
            if (!r.store.follows(r.uid(), l(u, "id"))) {
                r.store.add("follows", o("follower_id", r.uid(), "user_id", l(u, "id")));
                r.store.notify(l(u, "id"), r.uid(), "system", o("event", "followed", "title", "新的关注",
                        "content", s(r.user, "nickname") + " 关注了你"));
            }
            return ok("user", r.store.simpleUser(u, r.user));
        });
        srv.on("DELETE", "/api/v1/follows/cancel", USER, r -> {
            JsonObject u = r.store.user(r.arg("user_id"));
            if (u == null) return fail("用户不存在");
            r.store.t("follows").removeIf(f -> l(f, "follower_id") == r.uid() && l(f, "user_id") == l(u, "id"));
            return ok("user", r.store.simpleUser(u, r.user));
        });
        srv.on("GET", "/api/v1/users/{user_id}/followers", OPTIONAL, r ->
                ok("followers", users(r, page(r.store.followers(l(need(r, r.arg("user_id")), "id")), r, 20))));
        srv.on("GET", "/api/v1/users/{user_id}/followings", OPTIONAL, r ->
                ok("followings", users(r, page(r.store.followings(l(need(r, r.arg("user_id")), "id")), r, 20))));
        srv.on("GET", "/api/v1/users/{id}/page", OPTIONAL, r -> {
            JsonObject u = need(r, r.arg("id"));
            long id = l(u, "id");
            JsonObject user = r.store.societyUser(u, r.user);
            user.addProperty("followings_count", r.store.followings(id).size());
            List<JsonObject> runs = filter(r.store.t("exercises"), e -> l(e, "user_id") == id);
            double dist = 0, dur = 0;
            for (JsonObject e : runs) {
                dist += d(e, "distance");
                dur += d(e, "duration");
            }
            List<JsonObject> sts = filter(r.store.t("statuses"), st -> l(st, "user_id") == id);
            JsonArray statuses = new JsonArray();
            for (JsonObject st : newest(sts).subList(0, Math.min(sts.size(), 10))) statuses.add(status(r, st));
            JsonObject dialog = r.user == null || r.uid() == id ? null : dialogBetween(r, r.uid(), id);
            // The page's counts and links stand beside the user, where PersonalPageResponse reads them.
            JsonObject out = ok("user", user, "statuses", statuses, "best_records", Running.bestRecords(r.store, id),
                    "dialog_id", dialog == null ? null : l(dialog, "id"), "followers_count", r.store.followers(id).size(),
                    "followings_count", r.store.followings(id).size());
            // The races of the user's race plans, run or to run by their date; the runs on a run race's day make its totals.
            String today = Store.day(new java.util.Date());
            java.util.Set<String> planned = r.store.planRaces(id);
            List<JsonObject> races = filter(r.store.t("races"), race -> planned.contains(s(race, "id")));
            List<JsonObject> done = filter(races, race -> s(race, "start_date").compareTo(today) < 0);
            double raceDist = 0, raceDur = 0;
            for (JsonObject e : runs) {
                for (JsonObject race : done) {
                    if (String.valueOf(s(e, "done_at")).startsWith(s(race, "start_date"))) {
                        raceDist += d(e, "distance");
                        raceDur += d(e, "duration");
                    }
                }
            }
            int diaries = filter(r.store.t("diaries"), x -> x.has("user") && s(u, "id").equals(s(x.getAsJsonObject("user"), "id"))).size();
            for (Object[] kv : new Object[][]{{"statuses_count", sts.size()}, {"exercises_count", runs.size()},
                    {"exercises_distance", Math.round(dist * 100) / 100.0}, {"exercises_duration", (long) dur},
                    {"albums_count", r.store.favoritePhotos(id)}, {"diaries_count", diaries}, {"do_races_count", races.size() - done.size()},
                    {"done_races_count", done.size()}, {"interests_count", races.size()},
                    {"races_total_distance", Math.round(raceDist * 100) / 100.0}, {"races_total_duration", (long) raceDur}}) {
                out.addProperty((String) kv[0], (Number) kv[1]);
            }
            String base = "/users/" + s(u, "slug");
            for (String k : new String[]{"albums", "diaries", "do_races", "done_races", "interests"}) {
                out.addProperty(k + "_url", base + "/" + k);
            }
            out.addProperty("shared_url", base);
            out.addProperty("shared_title", s(u, "nickname") + "的主页");
            out.addProperty("shared_desc", s(u, "signature"));
            out.addProperty("shared_cover", s(u, "avatar_normal"));
            return out;
        });

        // ---- friends ----
        srv.on("GET", "/api/v1/friend/recommends", USER, r -> {
            JsonArray recs = new JsonArray();
            for (String g : new String[]{"indirect_followings", "most_followers", "most_distance", "city"}) {
                List<JsonObject> us = group(r, g);
                if (us.isEmpty()) continue;
                JsonArray list = new JsonArray();
                for (JsonObject u : us.subList(0, Math.min(3, us.size()))) {
                    JsonObject su = r.store.societyUser(u, r.user);
                    su.addProperty("group", g);
                    su.addProperty("show_more", us.size() > 3);
                    list.add(su);
                }
                recs.add(o("recommend_reason", g, "show_more", us.size() > 3, "group", g, "users", list));
            }
            return ok("recommends", recs);
        });
        for (String g : new String[]{"city", "most_distance", "indirect_followings", "most_followers"}) {
            srv.on("GET", "/api/v1/friend/" + g, USER, r -> ok("users", users(r, page(group(r, g), r, 20))));
        }
        srv.on("GET", "/api/v1/friend/search", USER, r -> {
            String key = r.arg("key", "").trim();
            if (key.isEmpty()) return ok("users", new JsonArray());
            return ok("users", users(r, page(filter(r.store.t("users"), u -> l(u, "id") != r.uid()
                    && String.valueOf(s(u, "nickname")).contains(key)), r, 20)));
        });
        srv.on("GET", "/api/v1/friend/between_statuses", USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : group(r, "most_followers")) {
                JsonObject su = r.store.societyUser(u, r.user);
                su.addProperty("recommend_reason_text", reason("most_followers"));
                out.add(su);
            }
            return ok("users", out);
        });
        // Weibo friends need the Weibo service, which is not here: the lists are empty.
        srv.on("POST", "/api/v1/friend/weibo_oauth", USER, r -> {
            Accounts.authorization(r, "auth").addProperty("user_id", r.uid());
            return ok();
        });
        srv.on("GET", "/api/v1/friend/from_weibo", USER, r -> ok("users", new JsonArray()));
        srv.on("GET", "/api/v1/friend/weibo_users", USER, r -> ok("weibo_users", new JsonArray()));
        srv.on("POST", "/api/v1/friend/invite", USER, r ->
                r.arg("screen_name", "").isEmpty() ? fail("screen_name is empty") : ok());

        // ---- dialogs ----
        srv.on("GET", "/api/v1/dialogs", USER, r -> {
            List<JsonObject> mine = filter(r.store.t("dialogs"), dl -> member(dl, r.uid())
                    && !messages(r, dl).isEmpty());
            JsonArray out = new JsonArray();
            for (JsonObject dl : page(newest(mine), r, 20)) out.add(dialog(r, dl));
            return ok("dialogs", out);
        });
        srv.on("GET", "/api/v1/dialogs/{dialog_id}/messages", USER, r -> {
            JsonObject dl = myDialog(r, r.arg("dialog_id"));
            for (JsonObject n : r.store.t("notifications")) {
                if (l(n, "to_id") == r.uid() && "messages".equals(s(n, "kind")) && s(dl, "id").equals(s(n, "dialog_id"))) {
                    n.addProperty("read", true);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : page(newest(messages(r, dl)), r, 20)) {
                JsonObject sender = r.store.simpleUser(r.store.get("users", l(m, "user_id")), r.user);
                sender.addProperty("is_current_user", String.valueOf(l(m, "user_id") == r.uid()));
                out.add(o("id", s(m, "id"), "body", s(m, "body"), "sent_at", s(m, "created_at"), "sender", sender));
            }
            return ok("messages", out);
        });
        srv.on("POST", "/api/v1/dialogs/{dialog_id}/messages", USER, r -> {
            JsonObject dl = myDialog(r, r.arg("dialog_id"));
            String body = r.arg("body", "").trim();
            if (body.isEmpty()) return fail("消息不能为空");
            JsonObject m = r.store.add("messages", o("dialog_id", l(dl, "id"), "user_id", r.uid(), "body", body));
            long other = l(dl, "a") == r.uid() ? l(dl, "b") : l(dl, "a");
            if (!b(dl, "mute_" + other)) {
                r.store.notify(other, r.uid(), "messages", o("dialog_id", l(dl, "id"), "message_id", l(m, "id")));
            }
            return ok("message", o("id", s(m, "id"), "body", body, "sent_at", s(m, "created_at")));
        });
        srv.on("DELETE", "/api/v1/dialogs/{dialog_id}/messages/{id}", USER, r -> {
            JsonObject dl = myDialog(r, r.arg("dialog_id"));
            JsonObject m = r.store.get("messages", r.arg("id"));
            if (m == null || l(m, "dialog_id") != l(dl, "id")) return fail("消息不存在");
            hide(m, r.uid());
            return ok();
        });
        srv.on("PUT", "/api/v1/dialogs/{id}/clean", USER, r -> {
            for (JsonObject m : messages(r, myDialog(r, r.arg("id")))) hide(m, r.uid());
            return ok();
        });
        srv.on("DELETE", "/api/v1/dialogs/{id}", USER, r -> {
            for (JsonObject m : messages(r, myDialog(r, r.arg("id")))) hide(m, r.uid());
            for (JsonObject n : r.store.t("notifications")) {
                if (l(n, "to_id") == r.uid() && "messages".equals(s(n, "kind")) && r.arg("id").equals(s(n, "dialog_id"))) {
                    n.addProperty("read", true);
                }
            }
            return ok();
        });
        srv.on("PUT", "/api/v1/dialogs/{id}/mute", USER, r -> {
            myDialog(r, r.arg("id")).addProperty("mute_" + r.uid(), true);
            return ok();
        });
        srv.on("PUT", "/api/v1/dialogs/{id}/unmute", USER, r -> {
            myDialog(r, r.arg("id")).addProperty("mute_" + r.uid(), false);
            return ok();
        });

        // ---- notifications ----
        srv.on("GET", "/api/v1/notifications/unread_count2", USER, r -> ok(
                "unread_system_count", r.store.unread(r.uid(), "system"),
                "unread_messages_count", r.store.unread(r.uid(), "messages"),
                "unread_likes_count", r.store.unread(r.uid(), "likes"),
                "unread_replies_count", r.store.unread(r.uid(), "replies")));
        srv.on("GET", "/api/v1/notifications", USER, r -> {
            List<JsonObject> all = notes(r, "system");
            JsonArray out = new JsonArray();
            for (JsonObject n : page(all, r, 20)) {
                out.add(o("id", s(n, "id"), "event", s(n, "event"), "title", s(n, "title"), "content", s(n, "content"),
                        "created_at", s(n, "created_at"), "viewed", b(n, "read"), "read", b(n, "read"),
                        "html_url", s(n, "html_url"), "icon_url", s(n, "icon_url"),
                        "follower", r.store.simpleUser(r.store.get("users", l(n, "from_id")), r.user)));
                n.addProperty("read", true);
            }
            return ok("notifications", out, "total_count", all.size());
        });
        srv.on("GET", "/api/v1/notifications/likes", USER, r -> likedList(r, "likes"));
        srv.on("GET", "/api/v1/notifications/replies", USER, r -> likedList(r, "replies"));
        srv.on("PUT", "/api/v1/notifications/{id}/view", USER, r -> {
            JsonObject n = r.store.get("notifications", r.arg("id"));
            if (n == null || l(n, "to_id") != r.uid()) return fail("通知不存在");
            n.addProperty("read", true);
            return ok();
        });
    }

    // ---- shapes ----

    /** Each act code a post_by names (the app's and its web pages'): the words its feed row shows, the table of the record. */
    private static final java.util.Map<String, String[]> ACTS = new java.util.HashMap<>();

    static {
        ACTS.put("create_exercise", new String[]{"完成了一次跑步", "exercises"});
        ACTS.put("create_train_plan", new String[]{"制定了训练计划", "plans"});
        ACTS.put("finish_train_plan", new String[]{"完成了训练计划", "plans"});
        ACTS.put("share_race", new String[]{"分享了赛事", "races"});
        ACTS.put("share_article", new String[]{"分享了文章", "articles"});
        ACTS.put("share_diary", new String[]{"分享了跑步日记", "diaries"});
    }

    /** A status as the timeline, the user pages and the topic feeds show it. */
    static JsonObject status(Req r, JsonObject st) {
        JsonObject u = r.store.get("users", l(st, "user_id"));
        JsonObject user = r.store.simpleUser(u, r.user);
        user.addProperty("name", s(u, "nickname"));
        user.addProperty("avatar", s(u, "avatar_normal"));
        String id = s(st, "id");
        String[] shared = ACTS.get(String.valueOf(s(st, "act")));
        JsonObject out = o("id", l(st, "id"), "user", user, "act", shared == null ? null : shared[0], "body", s(st, "body"),
                "created_at", s(st, "created_at"), "location", s(st, "location"), "photo_url", s(st, "photo_url"),
                "latitude", s(st, "latitude"), "longitude", s(st, "longitude"), "type", "status",
                "likes_count", likes(r, "status", id), "liked_by_current_user", r.user != null && voted(r, "status", id),
                "replies_count", replies(r, "Status", id).size(), "posted_by_current_user", l(st, "user_id") == r.uid(),
                "shareable", true, "shared_url", "/statuses/" + id, "shared_title", s(u, "nickname") + "的动态",
                "shared_desc", s(st, "body"), "shared_cover", s(st, "photo_url"));
        JsonObject ex = r.store.get("exercises", s(st, "exercise_id"));
        if (ex != null) {
            // the run's card: its distance, seconds, seconds per km and the words and calories its detail shows
            JsonObject run = Running.exercise(r, ex);
            out.add("exercise", o("id", s(ex, "id"), "title", s(run, "completion_title"), "distance", s(run, "distance"),
                    "duration", s(ex, "duration"), "pace", String.valueOf(Math.round(d(ex, "duration") / d(ex, "distance"))),
                    "calories", s(run, "calories"), "emotion", s(ex, "emotion")));
        }
        JsonObject plan = r.store.get("plans", s(st, "train_plan_id"));
        if (plan != null) {
            if ("finish_train_plan".equals(s(st, "act"))) {
                JsonObject sum = Training.summary(r, plan);
                out.add("finished_train_plan", o("id", s(plan, "id"), "title", s(plan, "name"),
                        "exercise_distance", s(sum, "total_distance"), "exercise_duration", s(sum, "total_seconds"),
                        "exercise_times", l(sum, "exercises_times")));
            }
            out.add("payload", o("title", s(plan, "name"), "desc", s(plan, "intro"), "cover", s(plan, "cover"),
                    "url", "custom_train_plan?id=" + s(plan, "id")));
        }
        JsonObject rec = shared == null || ex != null || plan != null ? null : r.store.get(shared[1], s(st, "referable_id"));
        if (rec != null) {
            // a shared race, article or diary: its name, date and place or summary, picture and page
            out.add("payload", o("title", s(rec, rec.has("name") ? "name" : "title"), "desc", rec.has("summary")
                    ? s(rec, "summary") : s(rec, "start_date") + " " + s(rec, "location"), "cover", s(rec, "cover"), "url", s(rec, "url")));
        }
        return out;
    }

    private static JsonObject statusPage(Req r, List<JsonObject> list) {
        List<JsonObject> pageRows = cursor(newest(list), r, 10);
        JsonArray out = new JsonArray();
        for (JsonObject st : pageRows) out.add(status(r, st));
        return ok("statuses", out, "next_id", pageRows.isEmpty() ? null : s(pageRows.get(pageRows.size() - 1), "id"));
    }

    /** A race feed item from the seed, with the likes the store holds. */
    private static JsonObject feed(Req r, JsonObject f) {
        JsonObject out = new com.google.gson.JsonParser().parse(f.toString()).getAsJsonObject();
        String id = s(f, "id");
        out.addProperty("likes_count", likes(r, "post", id));
        out.addProperty("liked_by_current_user", r.user != null && voted(r, "post", id));
        out.addProperty("replies_count", replies(r, "Post", id).size());
        out.addProperty("posted_by_current_user", false);
        return out;
    }

    private static JsonArray topics(Req r, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            JsonObject x = new com.google.gson.JsonParser().parse(t.toString()).getAsJsonObject();
            int n = filter(r.store.t("statuses"), st -> s(t, "id").equals(s(st, "topic_id"))).size();
            x.addProperty("participated_count", n);
            x.addProperty("participants_count", n);
            out.add(x);
        }
        return out;
    }

    /** The topic a status joins: a topic whose "#title#" the body holds. */
    private static String topicOf(Req r, String body) {
        for (JsonObject t : r.store.t("topics")) if (body.contains("#" + s(t, "title") + "#")) return s(t, "id");
        return null;
    }

    private static JsonArray users(Req r, List<JsonObject> us) {
        JsonArray out = new JsonArray();
        for (JsonObject u : us) out.add(r.store.societyUser(u, r.user));
        return out;
    }

    private static JsonObject need(Req r, String idOrSlug) {
        JsonObject u = r.store.user(idOrSlug);
        if (u == null) throw new BackendServer.HttpError(404, "Not Found");
        return u;
    }

    private static List<JsonObject> group(Req r, String g) {
        List<JsonObject> others = filter(r.store.t("users"), u -> l(u, "id") != r.uid() && !r.store.follows(r.uid(), l(u, "id")));
        switch (g) {
            case "city":
                String city = String.valueOf(s(r.user, "location"));
                return filter(others, u -> !city.isEmpty() && city.equals(s(u, "location")));
            case "most_distance":
                Collections.sort(others, (a, c) -> Double.compare(r.store.totalDistance(l(c, "id")), r.store.totalDistance(l(a, "id"))));
                return filter(others, u -> r.store.totalDistance(l(u, "id")) > 0);
            case "indirect_followings":
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject f : r.store.followings(r.uid())) {
                    for (JsonObject ff : r.store.followings(l(f, "id"))) {
                        if (others.contains(ff) && !out.contains(ff)) out.add(ff);
                    }
                }
                return out;
            default:
                Collections.sort(others, (a, c) -> r.store.followers(l(c, "id")).size() - r.store.followers(l(a, "id")).size());
                return others;
        }
    }

    private static String reason(String g) {
        switch (g) {
            case "city": return "同城跑友";
            case "most_distance": return "跑量最多";
            case "indirect_followings": return "你关注的人也关注了";
            default: return "人气跑友";
        }
    }

    // ---- replies ----

    private static String normalType(String t) {
        if (t == null) return "Status";
        switch (t.toLowerCase()) {
            case "status": case "statuses": return "Status";
            case "post": case "feed": case "feeds": return "Post";
            case "article": case "articles": return "Article";
            case "diary": case "diaries": return "Diary";
            case "trainpost": case "train_post": case "train_posts": return "TrainPost";
            case "trial": case "trials": return "Trial";
            case "regset": case "reg_set": case "reg_sets": return "RegSet";
            default: return t;
        }
    }

    /** Whether the thing a vote or reply names is held: statuses by the store, the rest by the seed. */
    private static boolean exists(Req r, String type, String id) {
        String table = "Status".equals(type) ? "statuses" : "Post".equals(type) ? "feeds" : "Article".equals(type) ? "articles"
                : "Diary".equals(type) ? "diaries" : "TrainPost".equals(type) ? "train_posts" : "RegSet".equals(type) ? "reg_sets" : null;
        return table == null ? id != null && !id.isEmpty() : r.store.get(table, id) != null;
    }

    private static List<JsonObject> replies(Req r, String type, String id) {
        String t = normalType(type);
        return filter(r.store.t("replies"), x -> t.equals(s(x, "repliable_type")) && String.valueOf(id).equals(s(x, "repliable_id")));
    }

    private static JsonObject reply(Req r, JsonObject x) {
        JsonObject out = o("id", l(x, "id"), "body", s(x, "body"), "created_at", s(x, "created_at"),
                "user", r.store.simpleUser(r.store.get("users", l(x, "user_id")), r.user));
        JsonObject to = r.store.get("replies", s(x, "reply_to_id"));
        if (to != null) {
            out.add("reply_to", o("id", s(to, "id"), "body", s(to, "body"), "created_at", s(to, "created_at"),
                    "user", r.store.simpleUser(r.store.get("users", l(to, "user_id")), r.user)));
        }
        return out;
    }

    private static JsonObject replyPage(Req r, String type, String id) {
        List<JsonObject> all = newest(replies(r, type, id));
        JsonArray out = new JsonArray();
        for (JsonObject x : cursor(all, r, 20)) out.add(reply(r, x));
        return ok("replies", out, "replies_count", all.size());
    }

    /** Who gets the notice for a reply or like on this thing: a status's author; seed content has none. */
    private static long ownerOf(Req r, String type, String id) {
        JsonObject st = "Status".equals(type) ? r.store.get("statuses", id) : null;
        return st == null ? 0 : l(st, "user_id");
    }

    static boolean voted(Req r, String type, String id) {
        for (JsonObject v : r.store.t("votes")) {
            if (l(v, "user_id") == r.uid() && type.equalsIgnoreCase(s(v, "votable")) && String.valueOf(id).equals(s(v, "votable_id"))) return true;
        }
        return false;
    }

    static int likes(Req r, String type, String id) {
        return filter(r.store.t("votes"), v -> type.equalsIgnoreCase(s(v, "votable")) && String.valueOf(id).equals(s(v, "votable_id"))).size();
    }

    static boolean favored(Req r, String type, String id) {
        for (JsonObject f : r.store.t("favorites")) {
            if (l(f, "user_id") == r.uid() && String.valueOf(type).equals(s(f, "favorable_type"))
                    && String.valueOf(id).equals(s(f, "favorable_id"))) return true;
        }
        return false;
    }

    // ---- dialogs ----

    private static boolean member(JsonObject dl, long uid) {
        return l(dl, "a") == uid || l(dl, "b") == uid;
    }

    /** The dialog between two users, made when first needed. */
    private static JsonObject dialogBetween(Req r, long a, long b) {
        for (JsonObject dl : r.store.t("dialogs")) if (member(dl, a) && member(dl, b)) return dl;
        return r.store.add("dialogs", o("a", a, "b", b));
    }

    private static JsonObject myDialog(Req r, String id) {
        JsonObject dl = r.store.get("dialogs", id);
        if (dl == null || !member(dl, r.uid())) throw new BackendServer.HttpError(404, "Not Found");
        return dl;
    }

    private static List<JsonObject> messages(Req r, JsonObject dl) {
        return filter(r.store.t("messages"), m -> l(m, "dialog_id") == l(dl, "id") && !b(m, "hidden_" + r.uid()));
    }

    private static void hide(JsonObject m, long uid) {
        m.addProperty("hidden_" + uid, true);
    }

    private static JsonObject dialog(Req r, JsonObject dl) {
        JsonObject other = r.store.get("users", l(dl, "a") == r.uid() ? l(dl, "b") : l(dl, "a"));
        List<JsonObject> ms = newest(messages(r, dl));
        JsonObject last = ms.get(0);
        int unread = 0;
        for (JsonObject n : r.store.t("notifications")) {
            if (l(n, "to_id") == r.uid() && "messages".equals(s(n, "kind")) && !b(n, "read")
                    && s(dl, "id").equals(s(n, "dialog_id"))) unread++;
        }
        return o("id", s(dl, "id"), "title", s(other, "nickname"), "avatar_url", s(other, "avatar_normal"),
                "opposite_user", r.store.simpleUser(other, r.user), "unread_count", String.valueOf(unread),
                "last_msg_body", s(last, "body"), "last_msg_sent_at", s(last, "created_at"),
                "mute", b(dl, "mute_" + r.uid()));
    }

    // ---- notifications ----

    private static List<JsonObject> notes(Req r, String kind) {
        return newest(filter(r.store.t("notifications"), n -> l(n, "to_id") == r.uid() && kind.equals(s(n, "kind"))));
    }

    private static JsonObject likedList(Req r, String kind) {
        List<JsonObject> all = notes(r, kind);
        int per = 20;
        JsonArray out = new JsonArray();
        for (JsonObject n : page(all, r, per)) {
            // The reply notices list reads its times as "yyyy-MM-dd HH:mm:ss" in the server's zone, the liked list as ISO.
            String at = s(n, "created_at");
            JsonObject item = o("id", s(n, "id"), "event", s(n, "event"),
                    "created_at", "replies".equals(kind) ? at.substring(0, 19).replace('T', ' ') : at,
                    "read", b(n, "read"), "user", r.store.simpleUser(r.store.get("users", l(n, "from_id")), r.user));
            JsonObject reply = r.store.get("replies", s(n, "reply_id"));
            String type = reply != null ? s(reply, "repliable_type") : normalType(s(n, "dest_type"));
            String id = reply != null ? s(reply, "repliable_id") : s(n, "dest_id");
            JsonObject st = "Status".equals(type) ? r.store.get("statuses", id) : null;
            JsonObject dest = o("id", id, "body", st == null ? null : s(st, "body"),
                    "photo_normal", st == null ? null : s(st, "photo_url"), "url", "/" + type.toLowerCase() + "/" + id);
            item.addProperty("dest_type", type);
            item.add("dest", dest);
            JsonObject repliable = o("id", id, "body", s(dest, "body"), "photo_small", s(dest, "photo_normal"),
                    "type", type, "url", s(dest, "url"));
            item.add("repliable", repliable);
            if (reply != null) {
                item.add("reply", o("id", s(reply, "id"), "body", s(reply, "body")));
                JsonObject to = r.store.get("replies", s(reply, "reply_to_id"));
                if (to != null) {
                    item.add("reply_to", o("id", s(to, "id"), "body", s(to, "body"),
                            "user", r.store.simpleUser(r.store.get("users", l(to, "user_id")), r.user)));
                }
            }
            out.add(item);
            n.addProperty("read", true);
        }
        return ok("notifications", out, "page", Math.max(1, r.num("page", 1)), "per_page", per, "total_count", all.size());
    }
}
