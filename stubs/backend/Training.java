package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import backend.BackendServer.Req;

import static backend.BackendServer.Auth.OPTIONAL;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.b;
import static backend.BackendServer.d;
import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.l;
import static backend.BackendServer.newest;
import static backend.BackendServer.o;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

/**
 * Stand-in for the app's backend: training plans. The preset trains come from the seed; a personal plan is made
 * from the wizard's inputs (recent run, target train, weeks, weekdays, start date) as a plain plan whose weeks and
 * days follow them; its days, weeks, the calendar, missed days, stop and summary are computed from it and the
 * user's stored runs.
 */
final class Training {
    private Training() {
    }

    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** The custom wizard's targets (10 km, half and full marathon), each planned as the preset of that distance. */
    private static final java.util.Map<String, String> CUSTOM_TARGETS = new java.util.HashMap<>();

    static {
        CUSTOM_TARGETS.put("T", "10k");
        CUSTOM_TARGETS.put("H", "half");
        CUSTOM_TARGETS.put("M", "full");
    }

    static void register(BackendServer srv) {
        srv.on("GET", "/api/v1/trains", OPTIONAL, r -> {
            JsonArray trains = new JsonArray();
            for (JsonObject t : r.store.t("trains")) trains.add(train(r, t));
            JsonObject custom = active(r);
            boolean customFollowing = custom != null && isCustom(s(custom, "train_no"));
            return ok("trains", trains, "custom_training", o("name", "自定义计划",
                    "user_follow", customFollowing ? "following" : "none",
                    "train_plan_id", customFollowing ? l(custom, "id") : 0));
        });
        srv.on("GET", "/api/v1/trains/{id}", OPTIONAL, r -> {
            JsonObject t = r.store.need("trains", r.arg("id"));
            JsonObject plan = active(r);
            boolean mine = plan != null && s(t, "train_no").equals(s(plan, "train_no"));
            return ok("train", train(r, t), "train_plan", mine ? planJson(r, plan) : null);
        });
        srv.on("GET", "/api/v1/trains/{id}/exercises", OPTIONAL, r -> {
            JsonObject t = r.store.need("trains", r.arg("id"));
            JsonArray out = new JsonArray();
            for (JsonObject e : newest(r.store.t("exercises"))) {
                JsonObject day = planDay(r, s(e, "train_plan_day_id"));
                JsonObject plan = day == null ? null : r.store.get("plans", s(day, "train_plan_id"));
                if (plan == null || !s(t, "train_no").equals(s(plan, "train_no"))) continue;
                JsonObject u = r.store.get("users", l(e, "user_id"));
                out.add(o("id", s(e, "id"), "user", r.store.simpleUser(u, r.user), "title", s(day, "day_name"),
                        "distance", String.valueOf(Running.round(d(e, "distance"))), "done_at", s(e, "done_at")));
            }
            return ok("train", train(r, t), "exercises", out);
        });
        srv.on("POST", "/api/v1/training_plans/available_plans3", USER, r -> options(r, r.arg("recent_run_distance")));
        srv.on("POST", "/api/v1/training_plans/available_plans2", USER, r -> {
            JsonObject opts = options(r, r.arg("last_run_distance"));
            if (!b(opts, "success")) return opts;
            // Up to four week counts spread from the fewest the recent run allows to the train's most.
            JsonArray weeks = new JsonArray();
            JsonArray mm = opts.getAsJsonArray("min_max_weeks");
            int min = mm.get(0).getAsInt(), n = Math.min(4, mm.get(1).getAsInt() - min + 1);
            for (int i = 0; i < n; i++) weeks.add(new com.google.gson.JsonPrimitive(min + (n == 1 ? 0 : (mm.get(1).getAsInt() - min) * i / (n - 1))));
            return ok("train_no", s(opts, "train_no"), "week_options", weeks, "min_max_days", opts.get("min_max_days"));
        });
        srv.on("POST", "/api/v1/training_plans/generate", USER, r -> generate(r, r.arg("recent_run_distance"),
                r.arg("wdays"), r.arg("start_date")));
        srv.on("POST", "/api/v1/training_plans", USER, r -> generate(r, r.arg("last_run_distance"), null, null));
        srv.on("GET", "/api/v1/training_plans/following", USER, r -> {
            JsonObject p = active(r);
            return ok("train_plan", p == null ? null : o("id", s(p, "id"), "name", s(p, "name"),
                    "start_date", s(p, "start_date"), "url", "/training_plans/" + s(p, "id")));
        });
        srv.on("GET", "/api/v1/training_plans/missings", USER, r -> {
            JsonObject p = active(r);
            int missedDays = 0, missedPlans = 0;
            if (p != null) {
                String today = Store.day(new Date());
                for (JsonObject day : days(r, p)) {
                    if (s(day, "date").compareTo(today) >= 0) break;
                    missedDays++;
                    if (b(day, "completed")) missedDays = 0;
                    else if (b(day, "active")) missedPlans++;
                }
            }
            return ok("missed_plans", missedPlans, "missed_days", missedDays);
        });
        srv.on("GET", "/api/v1/training_plans/{id}", USER, r -> ok("train_plan", planJson(r, plan(r))));
        srv.on("GET", "/api/v1/training_plans/{id}/weeks", USER, r -> ok("train_plan", planJson(r, plan(r))));
        srv.on("GET", "/api/v1/training_plans/{id}/week", USER, r -> {
            JsonObject p = plan(r);
            int weekth = r.arg("week_id") == null ? currentWeek(p) : (int) (Long.parseLong(r.arg("week_id")) % 100);
            List<JsonObject> days = filter(days(r, p), x -> l(x, "weekth") == weekth);
            if (days.isEmpty()) return fail("没有这一周");
            JsonArray list = new JsonArray();
            List<JsonObject> runs = new ArrayList<>();
            double km = 0;
            int active = 0;
            for (JsonObject day : days) {
                if (b(day, "active")) {
                    active++;
                    km += d(day, "quantity");
                }
                runs.addAll(filter(Running.runs(r), e -> s(e, "done_at").startsWith(s(day, "date"))));
                list.add(o("id", s(day, "id"), "date", s(day, "date"), "name", s(day, "day_name"),
                        "title", s(day, "day_name"), "intro", s(day, "intro"), "training_content", s(day, "content"),
                        "distance", s(day, "distance"), "quantity", d(day, "quantity"), "active", b(day, "active"),
                        "locked", b(day, "locked"), "checked", b(day, "completed"), "train_posts", new JsonArray(),
                        "url", "/training_plans/" + s(p, "id") + "/days/" + s(day, "id")));
            }
            JsonObject done = Running.stats(r, runs);
            return ok("id", l(p, "id"), "today", Store.day(new Date()), "in_progress", inProgress(p),
                    "train_plan_week", o("id", l(p, "id") * 100 + weekth, "name", "第" + weekth + "周",
                            "weekth", weekth, "weeks", l(p, "weeks"), "quantity", Running.round(km), "times", active,
                            "calories", Running.calories(r.user, km), "activity", done, "train_plan_days", list));
        });
        srv.on("PUT", "/api/v1/training_plans/{id}/stop", USER, r -> {
            plan(r).addProperty("stopped", true);
            return ok();
        });
        srv.on("GET", "/api/v1/training_plans/{id}/summary", USER, r -> ok("summary", summary(r, plan(r))));
        srv.on("GET", "/api/v1/calendar", USER, r -> {
            JsonArray out = new JsonArray();
            Calendar c = Running.cal(r.arg("start_date"));
            Date end = Running.parseDate(r.arg("end_date", r.arg("start_date")));
            for (int n = 0; end != null && !c.getTime().after(end) && n < 400; c.add(Calendar.DATE, 1), n++) {
                out.add(calendarDay(r, Store.day(c.getTime())));
            }
            return ok("days", out);
        });
        srv.on("GET", "/api/v1/calendar/day", USER, r -> ok("day", calendarDay(r, Store.day(Running.parseDate(r.arg("date", Store.day(new Date())))))));
        srv.on("GET", "/api/v1/profile/recent_interests", USER, r -> {
            JsonObject p = active(r);
            String today = Store.day(new Date());
            JsonObject next = null, todays = null, last = null;
            for (JsonObject race : r.store.t("races")) {
                boolean interested = p != null && s(race, "id").equals(s(p, "race_id"));
                if (!interested) continue;
                int cmp = s(race, "start_date").compareTo(today);
                JsonObject x = o("name", s(race, "name"), "start_date", s(race, "start_date"), "race_url", s(race, "url"),
                        "remain_days", String.valueOf(daysBetween(today, s(race, "start_date"))),
                        "bib_url", s(race, "bib_url"), "result_url", s(race, "result_url"), "photo_url", s(race, "photo_url"),
                        "results_uploaded", b(race, "has_results"), "photos_uploaded", b(race, "has_photos"));
                if (cmp > 0) next = x;
                else if (cmp == 0) todays = x;
                else last = x;
            }
            return ok("server_time", Store.now(), "races_url", "/races", "next_interests_count", next == null ? 0 : 1,
                    "next_interests_url", "/races/interests", "next_race_interest", next,
                    "today_race_interest", todays, "last_race_interest", last);
        });
        srv.on("GET", "/api/v1/action_sets/{id}", OPTIONAL, r -> ok("action_set", r.store.need("action_sets", r.arg("id"))));
        srv.on("PUT", "/api/v1/action_sets/{id}/view", OPTIONAL, r -> {
            r.store.need("action_sets", r.arg("id"));
            if (r.user != null) r.store.add("views", o("user_id", r.uid(), "action_set_id", r.arg("id"), "date", Store.day(new Date())));
            return "ok";
        });
    }

    // ---- plan making ----

    /** The weeks, weekdays and start dates a train allows for the user's recent running. */
    private static JsonObject options(Req r, String recentKm) {
        JsonObject t = trainByNo(r, target(r.arg("train_no")));
        if (t == null) return fail("训练计划不存在");
        double target = d(t, "distance_km"), recent = parseKm(recentKm);
        int max = (int) l(t, "max_weeks");
        int min = Math.max(4, Math.min(max, (int) Math.ceil((target - Math.min(recent, target)) / target * max)));
        JsonArray dates = new JsonArray();
        Calendar c = Calendar.getInstance(Store.ZONE);
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
            String day = Store.day(c.getTime());
            dates.add(o("name", day.substring(5).replace("-", "月") + "日 " + WEEKDAYS[isoDow(c) - 1], "value", day));
        }
        return ok("train_no", s(t, "train_no"), "default_week", (min + max) / 2, "min_max_weeks", Arrays.asList(min, max),
                "min_max_days", Arrays.asList(3, (int) l(t, "max_days")), "date_options", dates);
    }

    private static JsonObject generate(Req r, String recentKm, String wdays, String start) {
        String trainNo = r.arg("train_no", "custom");
        JsonObject t = trainByNo(r, target(trainNo));
        boolean custom = t == null || isCustom(trainNo);
        int perWeek = r.num("days_per_week", 3);
        if (wdays == null || wdays.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < perWeek; i++) sb.append(i == 0 ? "" : ",").append(i * 7 / perWeek + 1);
            wdays = sb.toString();
        }
        int weeks = r.num("weeks", t == null ? 8 : (int) l(t, "max_weeks"));
        if (weeks <= 0) return fail("请选择训练周期!");
        if (start == null || Running.parseDate(start) == null) start = Store.day(new Date());
        for (JsonObject old : r.store.t("plans")) if (l(old, "user_id") == r.uid()) old.addProperty("stopped", true);
        double target = t == null ? 10 : d(t, "distance_km");
        JsonObject p = r.store.add("plans", o("user_id", r.uid(), "train_no", trainNo,
                "train_id", custom ? null : s(t, "id"), "name", custom ? "自定义计划" : s(t, "name"),
                "intro", custom ? "按你的节奏制定的计划" : s(t, "intro"), "cover", custom ? null : s(t, "cover"),
                "distance_name", t == null ? "10公里" : s(t, "distance"), "expect_distance", target,
                "expect_duration", r.num("expect_duration", 0), "weeks", weeks, "days_per_week", perWeek,
                "wdays", wdays, "start_date", start.substring(0, 10), "recent_km", parseKm(recentKm),
                "strength", r.num("expect_run_strength", 1), "race_id", r.arg("race_id"), "stopped", false));
        return ok("train_plan", planJson(r, p));
    }

    // ---- shapes ----

    private static JsonObject train(Req r, JsonObject t) {
        JsonObject out = new com.google.gson.JsonParser().parse(t.toString()).getAsJsonObject();
        JsonObject p = active(r);
        out.addProperty("user_follow", p != null && s(t, "train_no").equals(s(p, "train_no")) ? "following" : "none");
        out.addProperty("can_follow_by_user", r.user != null && p == null);
        out.addProperty("followed_count", l(t, "followed_count")
                + filter(r.store.t("plans"), x -> s(t, "train_no").equals(s(x, "train_no"))).size());
        out.addProperty("shared_url", "/trains/" + s(t, "id"));
        out.addProperty("shared_cover", s(t, "cover"));
        return out;
    }

    static JsonObject planJson(Req r, JsonObject p) {
        JsonArray weeks = new JsonArray();
        double total = 0;
        for (JsonObject day : days(r, p)) total += d(day, "quantity");
        for (int w = 1; w <= l(p, "weeks"); w++) weeks.add(o("id", l(p, "id") * 100 + w, "weekth", w));
        int cur = currentWeek(p);
        return o("id", l(p, "id"), "train_no", s(p, "train_no"), "user_id", l(p, "user_id"), "name", s(p, "name"),
                "intro", s(p, "intro"), "weekth", cur, "current_week_id", l(p, "id") * 100 + cur,
                "days_per_week", l(p, "days_per_week"), "distance_name", s(p, "distance_name"),
                "expect_distance", d(p, "expect_distance"), "expect_duration", l(p, "expect_duration"),
                "weeks", l(p, "weeks"), "total_distance", (int) Math.round(total), "in_progress", inProgress(p),
                "stopped", b(p, "stopped"), "owned_by_current_user", l(p, "user_id") == r.uid(),
                "train_plan_weeks", weeks);
    }

    static JsonObject summary(Req r, JsonObject p) {
        List<JsonObject> runs = new ArrayList<>();
        for (JsonObject day : days(r, p)) {
            if (b(day, "active")) runs.addAll(filter(r.store.t("exercises"), e -> l(e, "user_id") == l(p, "user_id")
                    && s(e, "done_at").startsWith(s(day, "date"))));
        }
        double km = 0;
        long secs = 0;
        for (JsonObject e : runs) {
            km += d(e, "distance");
            secs += l(e, "duration");
        }
        return o("id", s(p, "id"), "name", s(p, "name"), "exercises_times", String.valueOf(runs.size()),
                "total_distance", String.valueOf(Running.round(km)), "total_duration", Running.hms(secs),
                "total_seconds", secs);
    }

    /** Every day of a plan, week by week: active on the chosen weekdays, distances rising towards the target. */
    static List<JsonObject> days(Req r, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        List<String> wdays = Arrays.asList(s(p, "wdays").split(","));
        int weeks = (int) l(p, "weeks");
        double target = d(p, "expect_distance"), base = Math.max(2, Math.min(d(p, "recent_km"), target));
        double peak = Math.max(base, Math.min(target, 32) * 0.8);
        Calendar c = Running.cal(s(p, "start_date"));
        String today = Store.day(new Date()), end = endDate(p);
        String pace = Running.pace(target, l(p, "expect_duration") > 0 ? l(p, "expect_duration") : (long) (target * 390));
        // The plan's last run day is its test; running it (or the plan's end passing) finishes the plan.
        String testDate = null;
        Calendar t = Running.cal(s(p, "start_date"));
        for (int i = 0; i < weeks * 7; i++, t.add(Calendar.DATE, 1)) {
            if (wdays.contains(String.valueOf(isoDow(t)))) testDate = Store.day(t.getTime());
        }
        boolean finished = today.compareTo(end) > 0;
        for (JsonObject e : r.store.t("exercises")) {
            if (l(e, "user_id") == l(p, "user_id") && testDate != null && s(e, "done_at").startsWith(testDate)) finished = true;
        }
        for (int i = 0; i < weeks * 7; i++, c.add(Calendar.DATE, 1)) {
            int weekth = i / 7 + 1;
            String date = Store.day(c.getTime());
            boolean active = wdays.contains(String.valueOf(isoDow(c)));
            boolean longRun = active && isoDow(c) == Integer.parseInt(wdays.get(wdays.size() - 1).trim());
            double km = base + (peak - base) * (weekth - 1) / Math.max(1, weeks - 1);
            if (longRun) km *= 1.3;
            boolean raceDay = weekth == weeks && longRun && s(p, "race_id") != null;
            if (raceDay) km = target;
            km = active ? Math.round(km * 2) / 2.0 : 0;
            // The day's name is the kind the app marks on its calendar; what to run is in intro and content.
            String name = !active ? "休息日" : longRun ? "长距离跑" : "轻松跑";
            String dayName = !active ? name : raceDay ? "比赛日" : longRun ? "强化日" : "基础日";
            double ran = 0;
            for (JsonObject e : r.store.t("exercises")) {
                if (l(e, "user_id") == l(p, "user_id") && s(e, "done_at").startsWith(date)) ran += d(e, "distance");
            }
            boolean completed = active && ran >= km;
            out.add(o("id", l(p, "id") * 1000 + i + 1, "train_plan_id", s(p, "id"), "date", date, "weekth", weekth,
                    "weeks", weeks, "week_name", "第" + weekth + "周", "day_name", dayName, "active", active,
                    "locked", date.compareTo(today) > 0 && weekth > currentWeek(p) + 1, "is_today", date.equals(today),
                    "is_test_day", date.equals(testDate), "quantity", km, "measure", "km", "distance", active ? String.valueOf(km) : "",
                    "intro", active ? name + " " + km + " 公里，配速 " + pace + " 左右" : "休息，让身体恢复",
                    "content", active ? name + " " + km + "km" : "休息", "completed", completed,
                    "train_plan_finished", finished, "train_id", s(p, "train_id"),
                    "train_plan", o("name", s(p, "name"), "train_no", s(p, "train_no"), "train_id", s(p, "train_id"),
                            "icon_url", s(p, "cover"), "end_date", end),
                    "train_posts", new JsonArray(), "train_splits", active ? splits(name, km, target,
                            l(p, "expect_duration") > 0 ? l(p, "expect_duration") : (long) (target * 390)) : new JsonArray()));
        }
        return out;
    }

    /** A run day's parts: warm-up and cool-down a minute or two per km slower than the target pace, the run around it. */
    private static JsonArray splits(String name, double km, double targetKm, long targetSecs) {
        long p = Math.round(targetSecs / targetKm);
        JsonArray out = new JsonArray();
        out.add(o("name", "热身", "pace", paceRange(p + 60, p + 120), "heart_rate", "", "content", "跑前热身10分钟"));
        out.add(o("name", "分段一", "pace", paceRange(p - 15, p + 15), "heart_rate", "", "content", name + " " + km + "公里"));
        out.add(o("name", "放松", "pace", paceRange(p + 60, p + 120), "heart_rate", "", "content", "跑后放松10分钟"));
        return out;
    }

    private static String paceRange(long from, long to) {
        return String.format("%02d:%02d–%02d:%02d", from / 60, from % 60, to / 60, to % 60);
    }

    /** A plan day by its id (plan id * 1000 + day number), or null. */
    static JsonObject planDay(Req r, String dayId) {
        if (dayId == null || !dayId.matches("\\d+")) return null;
        long id = Long.parseLong(dayId);
        JsonObject p = r.store.get("plans", id / 1000);
        if (p == null) return null;
        for (JsonObject day : days(r, p)) if (l(day, "id") == id) return day;
        return null;
    }

    private static JsonObject calendarDay(Req r, String date) {
        JsonObject p = active(r);
        JsonObject planDay = null;
        if (p != null) for (JsonObject day : days(r, p)) if (date.equals(s(day, "date"))) planDay = day;
        JsonArray races = new JsonArray();
        for (JsonObject race : r.store.t("races")) {
            if (date.equals(s(race, "start_date"))) races.add(o("id", s(race, "id"), "name", s(race, "name"),
                    "start_date", s(race, "start_date"), "url", s(race, "url")));
        }
        JsonArray runs = new JsonArray();
        for (JsonObject e : Running.runs(r)) if (s(e, "done_at").startsWith(date)) runs.add(Running.exercise(r, e));
        JsonObject warm = null, stretch = null;
        for (JsonObject a : r.store.t("action_sets")) {
            boolean viewed = !filter(r.store.t("views"), x -> l(x, "user_id") == r.uid()
                    && s(a, "id").equals(s(x, "action_set_id")) && date.equals(s(x, "date"))).isEmpty();
            JsonObject v = o("id", s(a, "id"), "name", s(a, "name"), "viewed", viewed, "url", "/action_sets/" + s(a, "id"));
            if ("warming".equals(s(a, "kind"))) warm = v;
            if ("stretching".equals(s(a, "kind"))) stretch = v;
        }
        if (planDay != null && b(planDay, "active")) {
            planDay.add("warming", warm);
            planDay.add("stretching", stretch);
            planDay.add("warming_video", warm);
            planDay.add("stretching_video", stretch);
        }
        List<JsonObject> sayings = r.store.t("sayings");
        return o("date", date, "can_follow_plan", p == null, "train_plan_day", planDay, "races", races,
                "exercises", runs, "warming_video", warm, "stretching_video", stretch,
                "saying", sayings.isEmpty() ? null : s(sayings.get(Math.abs(date.hashCode()) % sayings.size()), "text"));
    }

    // ---- helpers ----

    /** The user's plan in progress, or null. */
    static JsonObject active(Req r) {
        if (r.user == null) return null;
        for (JsonObject p : newest(r.store.t("plans"))) if (l(p, "user_id") == r.uid() && inProgress(p)) return p;
        return null;
    }

    private static JsonObject plan(Req r) {
        JsonObject p = r.store.need("plans", r.arg("id"));
        if (l(p, "user_id") != r.uid()) throw new BackendServer.HttpError(404, "Not Found");
        return p;
    }

    /** A custom target's preset train_no; any other code as it is. */
    private static String target(String no) {
        return CUSTOM_TARGETS.getOrDefault(no, no);
    }

    private static boolean isCustom(String no) {
        return "custom".equals(no) || CUSTOM_TARGETS.containsKey(no);
    }

    private static JsonObject trainByNo(Req r, String no) {
        for (JsonObject t : r.store.t("trains")) if (String.valueOf(no).equals(s(t, "train_no")) || String.valueOf(no).equals(s(t, "id"))) return t;
        return null;
    }

    private static boolean inProgress(JsonObject p) {
        return !b(p, "stopped") && Store.day(new Date()).compareTo(endDate(p)) <= 0;
    }

    private static String endDate(JsonObject p) {
        Calendar c = Running.cal(s(p, "start_date"));
        c.add(Calendar.DATE, (int) l(p, "weeks") * 7 - 1);
        return Store.day(c.getTime());
    }

    private static int currentWeek(JsonObject p) {
        int w = (int) (daysBetween(s(p, "start_date"), Store.day(new Date())) / 7) + 1;
        return Math.max(1, Math.min((int) l(p, "weeks"), w));
    }

    private static long daysBetween(String from, String to) {
        return Math.round((Running.parseDate(to).getTime() - Running.parseDate(from).getTime()) / 86400000.0);
    }

    private static int isoDow(Calendar c) {
        int dow = c.get(Calendar.DAY_OF_WEEK);
        return dow == Calendar.SUNDAY ? 7 : dow - 1;
    }

    /** Kilometres from the metres the wizard sends ("5000", "21097"); 0 when absent. */
    private static double parseKm(String v) {
        if (v == null) return 0;
        String num = v.replaceAll("[^0-9.]", "");
        try {
            return num.isEmpty() ? 0 : Double.parseDouble(num) / 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
