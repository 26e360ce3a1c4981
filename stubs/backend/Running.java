package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;

import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.b;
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
 * Stand-in for the app's backend: runs (exercises) posted by the app with their track data, the run history by
 * month, a run's details, and statistics by day, week, month and in all, computed from the stored runs.
 */
final class Running {
    private Running() {
    }

    static void register(BackendServer srv) {
        srv.on("POST", "/api/v1/exercises", USER, r -> {
            double km = r.dbl("exercise[distance]", 0);
            long secs = (long) r.dbl("exercise[duration]", 0);
            Date done = parseDate(r.arg("exercise[done_at]"));
            if (km <= 0 || secs <= 0 || done == null) return fail("距离、时间和日期不能为空");
            List<JsonObject> before = runs(r);
            JsonObject e = r.store.add("exercises", o("user_id", r.uid(), "distance", km, "duration", secs,
                    "done_at", Store.iso(done), "train_plan_day_id", r.arg("exercise[train_plan_day_id]"),
                    "provider", "app", "ignored", false));
            String track = r.arg("exercise[track_data]");
            if (track != null && !track.isEmpty()) e.add("tracks", new JsonParser().parse(track));
            e.add("medals", medals(before, km));
            JsonObject out = exercise(r, e);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(Store.ZONE);
            out.addProperty("done_at", f.format(done));
            return ok("exercise", out, "medals", e.get("medals"));
        });
        srv.on("GET", "/api/v1/exercises/by_month", USER, r -> {
            Map<String, List<JsonObject>> months = new LinkedHashMap<>();
            for (JsonObject e : byDate(runsWithIgnored(r), true)) {
                String ym = s(e, "done_at").substring(0, 7);
                if (!months.containsKey(ym)) months.put(ym, new ArrayList<>());
                months.get(ym).add(e);
            }
            JsonArray out = new JsonArray();
            for (String ym : page(new ArrayList<>(months.keySet()), r, 6)) {
                JsonArray list = new JsonArray();
                double km = 0;
                for (JsonObject e : months.get(ym)) {
                    list.add(exercise(r, e));
                    if (!b(e, "ignored")) km += d(e, "distance");
                }
                out.add(o("year_month", ym, "distance", round(km), "exercises", list));
            }
            return ok("months", out);
        });
        srv.on("GET", "/api/v1/users/exercises", USER, r -> {
            List<JsonObject> all = byDate(runs(r), true);
            JsonArray out = new JsonArray();
            for (JsonObject e : page(all, r, 20)) out.add(exercise(r, e));
            return ok("exercises", out, "total_count", all.size());
        });
        srv.on("GET", "/api/v1/exercises/stats_first_date", USER, r -> {
            List<JsonObject> all = byDate(runs(r), false);
            return ok("first_exercise_date", all.isEmpty() ? Store.day(new Date()) : s(all.get(0), "done_at").substring(0, 10));
        });
        srv.on("GET", "/api/v1/exercises/stats_days", USER, r -> {
            JsonArray out = new JsonArray();
            double max = 0;
            Calendar c = cal(r.arg("start_day", Store.day(new Date())));
            Date end = parseDate(r.arg("end_day", Store.day(new Date())));
            for (; !c.getTime().after(end); c.add(Calendar.DATE, 1)) {
                String day = Store.day(c.getTime());
                JsonObject st = stats(r, filter(runs(r), e -> s(e, "done_at").startsWith(day)));
                st.addProperty("date", day);
                max = Math.max(max, d(st, "distance"));
                out.add(st);
            }
            return ok("stats_days", out, "max_day_distance", max);
        });
        srv.on("GET", "/api/v1/exercises/stats_weeks", USER, r -> {
            // Weeks run Monday to Sunday; page 1 (or none) is the 20 weeks up to this one, oldest first.
            Calendar c = Calendar.getInstance(Store.ZONE);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            c.add(Calendar.WEEK_OF_YEAR, -20 * (Math.max(1, r.num("page", 1)) - 1) - 19);
            JsonArray out = new JsonArray();
            double max = 0;
            for (int i = 0; i < 20; i++, c.add(Calendar.DATE, 7)) {
                String from = Store.day(c.getTime());
                Calendar e = (Calendar) c.clone();
                e.add(Calendar.DATE, 6);
                String to = Store.day(e.getTime());
                JsonObject st = stats(r, filter(runs(r), x -> between(x, from, to)));
                st.addProperty("start_date", from);
                st.addProperty("end_date", to);
                max = Math.max(max, d(st, "distance"));
                out.add(st);
            }
            return ok("stats_weeks", out, "max_week_distance", max);
        });
        srv.on("GET", "/api/v1/exercises/stats_months", USER, r -> {
            Calendar c = cal(r.arg("start_month", Store.day(new Date()).substring(0, 7)) + "-01");
            String endMonth = r.arg("end_month", Store.day(new Date()).substring(0, 7));
            JsonArray out = new JsonArray();
            double max = 0;
            for (String m; (m = Store.day(c.getTime()).substring(0, 7)).compareTo(endMonth) <= 0; c.add(Calendar.MONTH, 1)) {
                String month = m;
                JsonObject st = stats(r, filter(runs(r), x -> s(x, "done_at").startsWith(month)));
                st.addProperty("month", month);
                max = Math.max(max, d(st, "distance"));
                out.add(st);
            }
            return ok("stats_months", out, "max_month_distance", max);
        });
        srv.on("GET", "/api/v1/exercises/stats_all", USER, r -> {
            List<JsonObject> all = runs(r);
            JsonObject st = stats(r, all);
            double maxKm = 0;
            long maxSecs = 0;
            for (JsonObject e : all) {
                maxKm = Math.max(maxKm, d(e, "distance"));
                maxSecs = Math.max(maxSecs, l(e, "duration"));
            }
            st.addProperty("total_distance", d(st, "distance"));
            st.addProperty("total_duration", s(st, "duration"));
            st.addProperty("max_distance", round(maxKm));
            st.addProperty("max_duration", hms(maxSecs));
            return ok("stats_all", st);
        });
        srv.on("GET", "/api/v1/exercises/{id}", USER, r -> ok("exercise", exercise(r, mine(r))));
        srv.on("PUT", "/api/v1/exercises/{id}", USER, r -> {
            JsonObject e = mine(r);
            for (String k : new String[]{"emotion", "memo"}) if (r.arg(k) != null) e.addProperty(k, r.arg(k));
            return ok();
        });
        srv.on("DELETE", "/api/v1/exercises/{id}", USER, r -> {
            mine(r);
            r.store.remove("exercises", r.arg("id"));
            return ok();
        });
        srv.on("PUT", "/api/v1/exercises/{id}/ignore", USER, r -> {
            mine(r).addProperty("ignored", true);
            return ok();
        });
        srv.on("PUT", "/api/v1/exercises/{id}/unignore", USER, r -> {
            mine(r).addProperty("ignored", false);
            return ok();
        });
        // Connected devices and apps: the seed lists the services; their errors are the user's stored ones.
        srv.on("GET", "/api/v1/user_connects", USER, r -> ok("app_connects", Content.seedArray(r, "user_connects")));
        srv.on("GET", "/api/v1/user_connects/errors", USER, r ->
                ok("error_connects", BackendServer.arr(filter(r.store.t("connect_errors"), x -> l(x, "user_id") == r.uid()))));
        // Race-time ranking from a result: the share of stored runs of at least that distance that were slower.
        srv.on("POST", "/api/run_capacities", USER, r -> {
            double km = r.dbl("cap[distance]", 0), secs = r.dbl("cap[duration]", 0);
            if (km <= 0 || secs <= 0) return fail("距离和时间不能为空");
            List<JsonObject> same = filter(r.store.t("exercises"), e -> d(e, "distance") >= km);
            int slower = filter(same, e -> d(e, "duration") / d(e, "distance") > secs / km).size();
            String rank = same.isEmpty() ? "100" : String.valueOf(Math.round(slower * 100.0 / same.size()));
            return ok("run_capacity", o("distance", String.valueOf(km), "duration", String.valueOf((long) secs),
                    "rank", rank, "shared_title", "跑力评估", "shared_desc", "超过了" + rank + "%的跑者",
                    "shared_url", "/run_capacities?distance=" + km + "&duration=" + (long) secs, "shared_cover", ""));
        });
    }

    // ---- shapes ----

    /** A run as the history, the detail and the plan day show it. */
    static JsonObject exercise(Req r, JsonObject e) {
        double km = d(e, "distance");
        long secs = l(e, "duration");
        JsonObject out = o("id", s(e, "id"), "distance", String.valueOf(round(km)), "duration", hms(secs),
                "pace", pace(km, secs), "calories", calories(r.store.get("users", l(e, "user_id")), km),
                "done_at", s(e, "done_at"), "emotion", s(e, "emotion"), "memo", s(e, "memo"),
                "provider", s(e, "provider"), "provider_title", "", "ignored", b(e, "ignored"),
                "has_track", e.has("tracks"), "similar_key", s(e, "id"));
        String doneDay = s(e, "done_at") == null || s(e, "done_at").length() < 10 ? "-" : s(e, "done_at").substring(0, 10);
        out.addProperty("day_total_distance", String.valueOf(d(stats(r, filter(r.store.t("exercises"), x -> l(x, "user_id")
                == l(e, "user_id") && !b(x, "ignored") && String.valueOf(s(x, "done_at")).startsWith(doneDay))), "distance")));
        out.add("medals", e.has("medals") ? e.get("medals") : new JsonArray());
        if (e.has("tracks")) {
            out.add("tracks", e.get("tracks"));
            out.add("pace_splits", splits(e.get("tracks")));
        }
        JsonObject day = Training.planDay(r, s(e, "train_plan_day_id"));
        if (day != null) {
            double target = d(day, "quantity");
            int rate = target <= 0 ? 100 : (int) Math.min(100, Math.round(km * 100 / target));
            out.add("train_plan_day", day);
            out.addProperty("completion_rate", String.valueOf(rate));
            out.addProperty("completion_title", s(day, "day_name"));
            out.addProperty("encourage_words", rate >= 100 ? "今天的训练完成了" : "完成了" + rate + "%，继续加油");
        } else {
            out.addProperty("completion_title", "跑了" + round(km) + "公里");
            out.addProperty("encourage_words", "坚持就是胜利");
        }
        return out;
    }

    /** Best half and full marathon times from the user's runs. */
    static JsonObject bestRecords(Store store, long userId) {
        long half = 0, full = 0;
        for (JsonObject e : store.t("exercises")) {
            if (l(e, "user_id") != userId) continue;
            double km = d(e, "distance");
            long secs = l(e, "duration");
            if (km >= 42.195 && (full == 0 || secs < full)) full = secs;
            if (km >= 21.0975 && (half == 0 || secs < half)) half = secs;
        }
        return o("full_marathon", full == 0 ? null : hms(full), "half_marathon", half == 0 ? null : hms(half));
    }

    static List<JsonObject> runs(Req r) {
        return filter(runsWithIgnored(r), e -> !b(e, "ignored"));
    }

    private static List<JsonObject> runsWithIgnored(Req r) {
        return filter(r.store.t("exercises"), e -> l(e, "user_id") == r.uid());
    }

    private static JsonObject mine(Req r) {
        JsonObject e = r.store.need("exercises", r.arg("id"));
        if (l(e, "user_id") != r.uid()) throw new BackendServer.HttpError(404, "Not Found");
        return e;
    }

    private static List<JsonObject> byDate(List<JsonObject> list, boolean newestFirst) {
        List<JsonObject> out = newest(list);
        out.sort((a, c) -> newestFirst ? s(c, "done_at").compareTo(s(a, "done_at")) : s(a, "done_at").compareTo(s(c, "done_at")));
        return out;
    }

    private static boolean between(JsonObject e, String from, String to) {
        String day = s(e, "done_at").substring(0, 10);
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    /** Sums for a set of runs: times, distance, duration, pace and calories. */
    static JsonObject stats(Req r, List<JsonObject> runs) {
        double km = 0;
        long secs = 0;
        int kcal = 0;
        for (JsonObject e : runs) {
            km += d(e, "distance");
            secs += l(e, "duration");
            kcal += calories(r.store.get("users", l(e, "user_id")), d(e, "distance"));
        }
        return o("times", runs.size(), "distance", round(km), "duration", hms(secs), "pace", pace(km, secs),
                "calories", kcal);
    }

    /** Medals this run earns: the first run and the first run reaching each race distance. */
    private static JsonArray medals(List<JsonObject> before, double km) {
        JsonArray out = new JsonArray();
        if (before.isEmpty()) out.add(o("name", "第一次跑步", "icon_url", "/medals/first_run.png"));
        double[] marks = {5, 10, 21.0975, 42.195};
        String[] names = {"首个5公里", "首个10公里", "首个半程马拉松", "首个全程马拉松"};
        for (int i = 0; i < marks.length; i++) {
            double mark = marks[i];
            if (km >= mark && filter(before, e -> d(e, "distance") >= mark).isEmpty()) {
                out.add(o("name", names[i], "icon_url", "/medals/" + (int) mark + "k.png"));
            }
        }
        return out;
    }

    /** Per-kilometre splits from the uploaded track points (time in seconds or ms, positions in degrees). */
    private static JsonArray splits(JsonElement tracks) {
        JsonArray out = new JsonArray();
        if (!tracks.isJsonObject() || !tracks.getAsJsonObject().has("tracks")) return out;
        double dist = 0, lastPace = 0;
        long kmStart = -1;
        JsonObject prev = null;
        int km = 0;
        for (JsonElement t : tracks.getAsJsonObject().getAsJsonArray("tracks")) {
            JsonArray pts = t.getAsJsonObject().getAsJsonArray("points");
            if (pts == null) continue;
            prev = null;
            for (JsonElement p : pts) {
                JsonObject pt = p.getAsJsonObject();
                long time = l(pt, "time") > 100000000000L ? l(pt, "time") / 1000 : l(pt, "time");
                if (kmStart < 0) kmStart = time;
                if (prev != null) dist += meters(d(prev, "latitude"), d(prev, "longitude"), d(pt, "latitude"), d(pt, "longitude"));
                prev = pt;
                if (dist >= (km + 1) * 1000) {
                    km++;
                    double pace = time - kmStart;
                    out.add(o("km", String.valueOf(km), "pace", String.valueOf((long) pace),
                            "change", lastPace == 0 ? "0" : String.valueOf((long) (pace - lastPace))));
                    lastPace = pace;
                    kmStart = time;
                }
            }
        }
        return out;
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- numbers and dates ----

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String hms(long secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    static String pace(double km, long secs) {
        if (km <= 0) return "0'00\"";
        long p = Math.round(secs / km);
        return String.format("%d'%02d\"", p / 60, p % 60);
    }

    static int calories(JsonObject user, double km) {
        double kg = d(user, "weight") > 0 ? d(user, "weight") : 60;
        return (int) Math.round(kg * km * 1.036);
    }

    /** Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-ddTHH:mm:ss..." or "yyyy-MM-dd" in the server's zone. */
    static Date parseDate(String v) {
        if (v == null || v.isEmpty()) return null;
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setTimeZone(Store.ZONE);
                return f.parse(v);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static Calendar cal(String day) {
        Calendar c = Calendar.getInstance(Store.ZONE);
        Date d = parseDate(day);
        c.setTime(d == null ? new Date() : d);
        return c;
    }
}
