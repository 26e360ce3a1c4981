package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import static backend.BackendServer.l;
import static backend.BackendServer.o;
import static backend.BackendServer.s;

/**
 * Stand-in for the app's backend: the server's in-memory store. Tables are lists of JSON records with a numeric
 * "id"; the seed file's sections (content only the server holds) are read-only tables of their own.
 */
final class Store {
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Random random = new Random();
    private long seq = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        for (JsonObject u : t("users")) seq = Math.max(seq, l(u, "id"));
    }

    List<JsonObject> t(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    long nextId() {
        return ++seq;
    }

    /** Adds a record, giving it an id and a creation time unless it has them. */
    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        if (!row.has("created_at")) row.addProperty("created_at", now());
        t(table).add(row);
        return row;
    }

    JsonObject get(String table, Object id) {
        if (id == null) return null;
        for (JsonObject row : t(table)) if (String.valueOf(id).equals(s(row, "id"))) return row;
        return null;
    }

    /** The record or an error answer the app shows. */
    JsonObject need(String table, Object id) {
        JsonObject row = get(table, id);
        if (row == null) throw new BackendServer.HttpError(404, "Not Found");
        return row;
    }

    boolean remove(String table, Object id) {
        for (Iterator<JsonObject> it = t(table).iterator(); it.hasNext(); ) {
            if (String.valueOf(id).equals(s(it.next(), "id"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    JsonObject seedObject(String key) {
        return seed.getAsJsonObject(key);
    }

    // ---- users ----

    JsonObject userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : get("users", id);
    }

    /** A user by id or slug. */
    JsonObject user(String idOrSlug) {
        for (JsonObject u : t("users")) {
            if (idOrSlug != null && (idOrSlug.equals(s(u, "id")) || idOrSlug.equals(s(u, "slug")))) return u;
        }
        return null;
    }

    JsonObject userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (JsonObject u : t("users")) {
            if (account.equals(s(u, "mobile")) || account.equalsIgnoreCase(String.valueOf(s(u, "email")))) return u;
        }
        return null;
    }

    JsonObject newUser(String nickname) {
        long id = nextId();
        JsonObject u = o("id", id, "slug", "u" + id, "nickname", nickname == null ? "跑者" + id : nickname,
                "gender", "", "signature", "", "location", "", "avatar_normal", "", "avatar_small", "",
                "push_race", true, "push_plan", true, "total_gps_distance", 0);
        return add("users", u);
    }

    String newToken(JsonObject user) {
        // One session per user: signing in elsewhere ends the older session (the app then shows its 401 logout).
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(id -> id == l(user, "id"));
        tokens.put(token, l(user, "id"));
        return token;
    }

    /** Generates a 6-digit code for a phone or email and keeps it, as the SMS or mail would carry it. */
    String sendCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        return code;
    }

    boolean checkCode(String account, String code) {
        return account != null && code != null && code.equals(codes.get(account));
    }

    boolean follows(long follower, long followed) {
        for (JsonObject f : t("follows")) {
            if (l(f, "follower_id") == follower && l(f, "user_id") == followed) return true;
        }
        return false;
    }

    List<JsonObject> followers(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : t("follows")) if (l(f, "user_id") == userId) out.add(get("users", l(f, "follower_id")));
        return out;
    }

    List<JsonObject> followings(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : t("follows")) if (l(f, "follower_id") == userId) out.add(get("users", l(f, "user_id")));
        return out;
    }

    /** The ids of the races that the user's training plans are for. */
    java.util.Set<String> planRaces(long userId) {
        java.util.Set<String> races = new java.util.HashSet<>();
        for (JsonObject p : t("plans")) if (l(p, "user_id") == userId && BackendServer.d(p, "race_id") > 0) races.add(s(p, "race_id"));
        return races;
    }

    /** How many photos the user keeps as favourites. */
    int favoritePhotos(long userId) {
        int photos = 0;
        for (JsonObject f : t("favorites")) if (l(f, "user_id") == userId && "photo".equalsIgnoreCase(s(f, "favorable_type"))) photos++;
        return photos;
    }

    /** The short user shape (SimpleUser, DialogSender and the like), seen by the viewer. */
    JsonObject simpleUser(JsonObject u, JsonObject viewer) {
        if (u == null) return null;
        return o("id", s(u, "id"), "slug", s(u, "slug"), "nickname", s(u, "nickname"),
                "avatar_small", s(u, "avatar_small"), "avatar_normal", s(u, "avatar_normal"),
                "followed_by_current_user", viewer != null && follows(l(viewer, "id"), l(u, "id")));
    }

    /** The long user shape (SocietyUser), seen by the viewer. */
    JsonObject societyUser(JsonObject u, JsonObject viewer) {
        JsonObject o = simpleUser(u, viewer);
        long vid = viewer == null ? 0 : l(viewer, "id");
        o.addProperty("signature", s(u, "signature"));
        o.addProperty("location", s(u, "location"));
        o.addProperty("gender", s(u, "gender"));
        o.addProperty("followers_count", followers(l(u, "id")).size());
        o.addProperty("total_gps_distance", totalDistance(l(u, "id")));
        o.addProperty("is_following_current_user", vid != 0 && follows(l(u, "id"), vid));
        o.addProperty("is_current_user", vid == l(u, "id"));
        return o;
    }

    double totalDistance(long userId) {
        double km = 0;
        for (JsonObject e : t("exercises")) {
            if (l(e, "user_id") == userId && !BackendServer.b(e, "ignored")) km += BackendServer.d(e, "distance");
        }
        return Math.round(km * 100) / 100.0;
    }

    // ---- notifications ----

    /**
     * Records a notification for a user: kind "system" (follows and the like), "likes", "replies" or "messages";
     * the unread counts and the notification lists read these.
     */
    void notify(long toUser, long fromUser, String kind, JsonObject fields) {
        if (toUser == fromUser || toUser == 0) return;
        JsonObject n = fields == null ? new JsonObject() : fields;
        n.addProperty("to_id", toUser);
        n.addProperty("from_id", fromUser);
        n.addProperty("kind", kind);
        n.addProperty("read", false);
        add("notifications", n);
    }

    int unread(long userId, String kind) {
        int n = 0;
        for (JsonObject x : t("notifications")) {
            if (l(x, "to_id") == userId && kind.equals(s(x, "kind")) && !BackendServer.b(x, "read")) n++;
        }
        return n;
    }

    // ---- time ----

    static String now() {
        return iso(new Date());
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+08:00");
        f.setTimeZone(ZONE);
        return f.format(d);
    }

    static String day(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(ZONE);
        return f.format(d);
    }

    static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(new com.google.gson.JsonParser().parse(r.toString()));
        return a;
    }
}
