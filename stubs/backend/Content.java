package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;

import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.Auth.OPTIONAL;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.l;
import static backend.BackendServer.o;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.s;

/**
 * Stand-in for the app's backend: content only the server holds (home, races, categories and articles, diaries,
 * subjects, start-up image, app version, watermarks, regions), read from the seed file and filtered and paged by
 * each request; race sign-up profiles; search; the upload token and the image upload it authorizes; media files.
 */
final class Content {
    private Content() {
    }

    static final String[] REGISTRATION = {"email", "phone_number", "certificate_number", "name", "passport_first_name",
            "passport_last_name", "passport_no", "gender", "blood_type", "birth_date", "nationality", "wechat",
            "region_id", "address", "emergency_contact_name", "emergency_contact_phone_number", "tshirt_size"};

    static void register(BackendServer srv) {
        srv.on("GET", "/api/startups", NONE, r -> {
            JsonObject st = r.store.seedObject("startup");
            return ok("image", s(st, "image"), "link", s(st, "link"));
        });
        srv.on("GET", "/api/versions/android", NONE, r -> r.store.seedObject("version"));
        srv.on("GET", "/api/v1/watermarks", NONE, r -> ok("watermarks", seedArray(r, "watermarks")));
        srv.on("GET", "/api/v1/home", OPTIONAL, r -> {
            JsonObject home = copy(r.store.seedObject("home"));
            JsonArray subjects = home.getAsJsonArray("home_subject_ads");
            home.addProperty("show_more_subjects", r.store.t("subjects").size() > subjects.size());
            home.addProperty("success", true);
            return home;
        });
        srv.on("GET", "/api/v1/home/articles", OPTIONAL, r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject a : page(newestPublished(r.store.t("articles")), r, 10)) {
                String day = s(a, "published_at").substring(0, 10);
                if (!days.containsKey(day)) days.put(day, new JsonArray());
                days.get(day).add(article(r, a));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) out.add(o("day", e.getKey(), "articles", e.getValue()));
            return ok("day_articles", out);
        });
        srv.on("GET", "/api/v1/races/md_home", OPTIONAL, r -> {
            JsonObject home = copy(r.store.seedObject("race_home"));
            JsonArray races = new JsonArray(), interested = new JsonArray(), reging = new JsonArray();
            JsonObject plan = Training.active(r);
            for (JsonObject race : r.store.t("races")) {
                races.add(race);
                if (plan != null && s(race, "id").equals(s(plan, "race_id"))) interested.add(race);
                if (BackendServer.b(race, "is_reging")) reging.add(o("name", s(race, "name"), "url", s(race, "reg_url")));
            }
            home.add("races", races);
            home.add("interested_races", interested);
            home.add("recommended_reg_races", reging);
            home.addProperty("success", true);
            return home;
        });
        srv.on("POST", "/api/v1/races/search", OPTIONAL, r -> ok("races", BackendServer.arr(match(r.store.t("races"), r.arg("kw"), "name")),
                "result_url", "/search/races?kw=" + java.net.URLEncoder.encode(r.arg("kw", ""), "UTF-8")));
        srv.on("GET", "/api/v1/search", OPTIONAL, r -> {
            String kw = r.arg("kw", "").trim();
            if (kw.isEmpty()) return fail("请输入搜索内容");
            String q = "?kw=" + java.net.URLEncoder.encode(kw, "UTF-8");
            String w = r.base + "search"; // the result pages
            String scopes = r.arg("scopes", "races,articles,diaries,athletes");
            JsonObject urls = o("all", w + (r.arg("scopes") == null ? q : "?scopes=" + scopes + "&" + q.substring(1)));
            for (String scope : scopes.split(",")) urls.addProperty(scope, w + "/" + scope + q);
            return ok("search_urls", urls);
        });

        // ---- categories, articles, diaries, subjects ----
        srv.on("GET", "/api/v1/categories", OPTIONAL, r -> ok("categories", BackendServer.arr(
                r.arg("type") == null ? r.store.t("categories") : filter(r.store.t("categories"), c -> r.arg("type").equals(s(c, "type"))))));
        srv.on("GET", "/api/v1/categories/{id}", OPTIONAL, r -> ok("category", r.store.need("categories", r.arg("id"))));
        srv.on("GET", "/api/v1/categories/{id}/articles", OPTIONAL, r -> {
            JsonObject c = r.store.need("categories", r.arg("id"));
            JsonArray out = new JsonArray();
            for (JsonObject a : page(filter(newestPublished(r.store.t("articles")), a -> s(c, "id").equals(s(a, "category_id"))), r, 10)) {
                out.add(article(r, a));
            }
            return ok("category", c, "articles", out);
        });
        srv.on("GET", "/api/v1/categories/{id}/diaries", OPTIONAL, r -> {
            JsonObject c = r.store.need("categories", r.arg("id"));
            return ok("category", c, "diaries", BackendServer.arr(page(filter(r.store.t("diaries"),
                    x -> s(c, "id").equals(s(x, "category_id"))), r, 10)));
        });
        srv.on("GET", "/api/v1/app_subjects", OPTIONAL, r -> ok("app_subjects", BackendServer.arr(page(r.store.t("subjects"), r, 10))));
        srv.on("GET", "/api/v1/app_subjects/{id}/articles", OPTIONAL, r -> {
            JsonObject sub = r.store.need("subjects", r.arg("id"));
            List<String> ids = new ArrayList<>();
            for (JsonElement e : sub.getAsJsonArray("article_ids")) ids.add(e.getAsString());
            JsonArray out = new JsonArray();
            for (JsonObject a : page(filter(r.store.t("articles"), a -> ids.contains(s(a, "id"))), r, 10)) out.add(article(r, a));
            return ok("articles", out);
        });
        srv.on("GET", "/api/v1/articles/{id}", OPTIONAL, r -> ok("article", detail(r, "articles", "Article")));
        srv.on("GET", "/api/v1/diaries/{id}", OPTIONAL, r -> ok("diary", detail(r, "diaries", "Diary")));
        srv.on("GET", "/api/v1/train_posts/{id}", OPTIONAL, r -> ok("train_post", detail(r, "train_posts", "TrainPost")));
        srv.on("GET", "/api/v1/reg_sets/{id}", OPTIONAL, r -> ok("reg_set", detail(r, "reg_sets", "RegSet")));
        srv.on("PUT", "/api/v1/posts/{id}/view", OPTIONAL, r -> {
            if (r.user != null) r.store.add("views", o("user_id", r.uid(), "post_id", r.arg("id"), "refer", r.arg("refer")));
            return "ok";
        });

        // ---- regions ----
        srv.on("GET", "/api/web/regions/china", NONE, r -> o("regions", seedArray(r, "china")));
        srv.on("GET", "/api/web/regions/nationalities.json", NONE, r -> o("nationalities", seedArray(r, "nationalities")));
        srv.on("GET", "/api/web/regions/district.json", NONE, r -> o("regions", seedArray(r, "districts")));

        // ---- race sign-up profiles ----
        srv.on("GET", "/api/v1/user_registrations", USER, r -> ok("user_registrations",
                BackendServer.arr(filter(r.store.t("registrations"), x -> l(x, "user_id") == r.uid()))));
        srv.on("POST", "/api/v1/user_registrations", USER, r -> {
            JsonArray errors = registrationErrors(r);
            if (errors.size() > 0) return o("success", false, "error", "信息填写有误", "field_errors", errors);
            JsonObject x = o("user_id", r.uid());
            fillRegistration(r, x);
            r.store.add("registrations", x);
            x.addProperty("id", s(x, "id"));
            return ok();
        });
        srv.on("PUT", "/api/v1/user_registrations/{id}", USER, r -> {
            JsonObject x = r.store.get("registrations", r.arg("id"));
            if (x == null || l(x, "user_id") != r.uid()) return fail("报名信息不存在");
            JsonArray errors = registrationErrors(r);
            if (errors.size() > 0) return o("success", false, "error", "信息填写有误", "field_errors", errors);
            fillRegistration(r, x);
            return ok();
        });
        srv.on("DELETE", "/api/v1/user_registrations/{id}", USER, r -> {
            JsonObject x = r.store.get("registrations", r.arg("id"));
            if (x == null || l(x, "user_id") != r.uid()) return fail("报名信息不存在");
            r.store.remove("registrations", r.arg("id"));
            return ok();
        });

        // ---- uploads and media ----
        // An upload token in Qiniu's form (access key : signature : base64 policy) for the bucket and a deadline.
        srv.on("GET", "/ud_uploader/token", NONE, r -> {
            String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"photos\",\"deadline\":"
                    + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes("UTF-8"));
            // Unlike a Qiniu upload token, this one does not carry a URL-safe Base64 HMAC-SHA1 of
            // the encoded policy keyed with a secret key in its middle part. In its place is the
            // hex SHA-1 of the policy and a random number, so only the policy part has Qiniu's
            // form.
            String token = "standin:" + sha1(policy + r.store.random.nextLong()) + ":" + policy;
            r.store.add("upload_tokens", o("token", token));
            return ok("token", token, "uptoken", token);
        });
        // The upload itself (Qiniu's form upload: token, key, file): keeps the file under its key.
        srv.on("POST", "/", NONE, Content::upload);
        // An uploaded photo under its key; any other picture there is drawn, as on the other image paths.
        srv.on("GET", "/photo/{dir}/{name}", NONE, r -> {
            byte[] photo = stored(r, "photo/" + r.arg("dir") + "/" + r.arg("name"));
            return photo != null ? photo : webPage(r);
        });
        srv.on("GET", "/file/audio/{name}", NONE, r -> file(r, "audio/" + r.arg("name")));
        srv.on("GET", "/file/video/{name}", NONE, r -> file(r, "video/" + r.arg("name")));
        srv.on("GET", "/file/MP4/{name}", NONE, r -> file(r, "video/" + r.arg("name")));
    }

    /**
     * A page the answers link to: a picture drawn in a colour of its own path; a search result page listing what
     * matches the words in its scopes; else a plain page with the title of the record the path names, or the path.
     */
    static Object webPage(Req r) throws Exception {
        if (BackendServer.PICTURE.matcher(r.path).find()) {
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = picture.createGraphics();
            g.setColor(new java.awt.Color(0xff000000 | r.path.hashCode(), true));
            g.fillRect(8, 6, 48, 36);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(picture, "png", png);
            return png.toByteArray();
        }
        String[] parts = r.path.split("/");
        StringBuilder body = new StringBuilder();
        String title = r.path;
        if (parts.length > 1 && "search".equals(parts[1])) {
            title = "搜索：" + r.arg("kw", "");
            String scopes = parts.length > 2 ? parts[2] : r.arg("scopes", "races,articles,diaries,athletes");
            for (String scope : scopes.split(",")) {
                String table = "athletes".equals(scope) ? "users" : scope, field = "users".equals(table) ? "nickname"
                        : "races".equals(table) ? "name" : "title";
                for (JsonObject x : match(r.store.t(table), r.arg("kw"), field)) body.append("<p>").append(s(x, field)).append("</p>");
            }
        } else if (parts.length == 3 && r.store.get(parts[1], parts[2]) != null) {
            JsonObject x = r.store.get(parts[1], parts[2]);
            title = s(x, x.has("title") ? "title" : "name");
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>").getBytes("UTF-8");
    }

    static JsonArray seedArray(Req r, String key) {
        return BackendServer.arr(r.store.t(key));
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static List<JsonObject> newestPublished(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>(in);
        out.sort((a, b) -> s(b, "published_at").compareTo(s(a, "published_at")));
        return out;
    }

    private static List<JsonObject> match(List<JsonObject> in, String kw, String field) {
        String k = kw == null ? "" : kw.trim();
        return filter(in, x -> !k.isEmpty() && String.valueOf(s(x, field)).contains(k));
    }

    private static JsonObject article(Req r, JsonObject a) {
        JsonObject out = copy(a);
        out.add("category", r.store.get("categories", s(a, "category_id")));
        return out;
    }

    /** A content item with the likes, replies and favorite state the store holds. */
    private static JsonObject detail(Req r, String table, String type) {
        JsonObject x = copy(r.store.need(table, r.arg("id")));
        String id = r.arg("id");
        x.addProperty("likes_count", Social.likes(r, type, id));
        x.addProperty("liked_by_current_user", Social.voted(r, type, id));
        x.addProperty("favored_by_me", r.user != null && Social.favored(r, type, id));
        x.addProperty("replies_count", filter(r.store.t("replies"), y -> type.equals(s(y, "repliable_type")) && id.equals(s(y, "repliable_id"))).size());
        x.addProperty("shareable", true);
        if (x.has("category_id")) x.add("category", r.store.get("categories", s(x, "category_id")));
        return x;
    }

    private static JsonArray registrationErrors(Req r) {
        JsonArray errors = new JsonArray();
        // A full passport set (number, first and last name) stands for the name.
        boolean passport = true;
        for (String k : new String[]{"passport_no", "passport_first_name", "passport_last_name"}) {
            passport &= !r.arg("user_registration[" + k + "]", "").trim().isEmpty();
        }
        String name = r.arg("user_registration[name]");
        if (!passport && (name == null || name.trim().isEmpty())) errors.add(o("field", "name", "message", "姓名不能为空"));
        String phone = r.arg("user_registration[phone_number]");
        if (phone != null && !phone.isEmpty() && !phone.matches("\\+?\\d{6,15}")) {
            errors.add(o("field", "phone_number", "message", "手机号格式不正确"));
        }
        String email = r.arg("user_registration[email]");
        if (email != null && !email.isEmpty() && !email.contains("@")) errors.add(o("field", "email", "message", "邮箱格式不正确"));
        return errors;
    }

    private static void fillRegistration(Req r, JsonObject x) {
        x.addProperty("myself", "true".equals(r.arg("user_registration[myself]")));
        for (String k : REGISTRATION) {
            String v = r.arg("user_registration[" + k + "]");
            if (v != null) x.addProperty(k, v);
        }
    }

    private static Object upload(Req r) throws Exception {
        String token = r.arg("token");
        boolean known = false;
        for (JsonObject t : r.store.t("upload_tokens")) if (String.valueOf(token).equals(s(t, "token"))) known = true;
        // A token passes here only if this stub issued it. The policy's deadline and scope are
        // never read, whereas Qiniu refuses a token whose deadline has passed.
        if (!known) throw new BackendServer.HttpError(401, "bad token");
        byte[] data = r.files.get("file");
        if (data == null) return o("error", "file is empty");
        // Without a key field, this stub names the file by the hex SHA-1 of its bytes, whereas
        // Qiniu names it by its etag.
        String key = r.arg("key", sha1(new String(data, "ISO-8859-1")));
        r.store.t("files").removeIf(f -> key.equals(s(f, "key")));
        r.store.add("files", o("key", key, "data", Base64.getEncoder().encodeToString(data)));
        // Here hash is the hex SHA-1 of the bytes, while Qiniu's default answer gives the file's
        // etag, a URL-safe Base64 string.
        return o("key", key, "hash", sha1(new String(data, "ISO-8859-1")));
    }

    private static byte[] stored(Req r, String key) {
        for (JsonObject f : r.store.t("files")) {
            if (key.equals(s(f, "key"))) return Base64.getDecoder().decode(s(f, "data"));
        }
        return null;
    }

    private static Object file(Req r, String key) {
        byte[] data = stored(r, key);
        if (data == null) throw new BackendServer.HttpError(404, "Not Found");
        return data;
    }

    private static String sha1(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("ISO-8859-1"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
