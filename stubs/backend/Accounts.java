package backend;

import com.google.gson.JsonObject;

import backend.BackendServer.Req;

import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.b;
import static backend.BackendServer.fail;
import static backend.BackendServer.l;
import static backend.BackendServer.o;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

/**
 * Stand-in for the app's backend: accounts (verify codes, register, login, passwords, tokens), profile and
 * account settings, devices, push switches and sign-in bindings.
 */
final class Accounts {
    private Accounts() {
    }

    static final String[] PROFILE = {"nickname", "real_name", "gender", "birthday", "location", "signature",
            "height", "weight", "age", "max_heart_rate", "resting_heart_rate"};

    static void register(BackendServer srv) {
        srv.on("POST", "/api/v1/users/send_verify_code", NONE, r -> {
            String account = r.arg("mobile") != null ? r.arg("mobile") : r.arg("email");
            if (account == null || account.trim().isEmpty()) return fail("手机号或邮箱不能为空");
            boolean exists = r.store.userByAccount(account) != null;
            boolean reset = "true".equals(r.arg("reset_password"));
            if (reset && !exists) return fail("该账号尚未注册");
            // A signed-in user binding a phone or email, or a new registration, needs a free account.
            if (!reset && exists) return fail(account.contains("@") ? "该邮箱已被使用" : "该手机号已注册");
            String code = r.store.sendCode(account);
            return ok("verify_code_length", code.length());
        });
        srv.on("POST", "/api/v1/users/check_verify_code", NONE, r ->
                r.store.checkCode(r.arg("account"), r.arg("verify_code")) ? ok() : fail("验证码错误"));
        srv.on("POST", "/api/v1/users/register", NONE, r -> {
            String account = r.arg("account"), password = r.arg("password");
            if (!r.store.checkCode(account, r.arg("verify_code"))) return fail("验证码错误");
            if (r.store.userByAccount(account) != null) return fail("该账号已注册");
            if (password == null || password.length() < 8) return fail("密码长度不小于8位");
            JsonObject u = r.store.newUser(null);
            u.addProperty(account.contains("@") ? "email" : "mobile", account);
            u.addProperty("password", password);
            r.store.codes.remove(account);
            return ok("user_slug", s(u, "slug"), "access_token", r.store.newToken(u));
        });
        srv.on("POST", "/api/v1/users/login", NONE, r -> {
            JsonObject u = r.store.userByAccount(r.arg("account"));
            if (u == null || !String.valueOf(r.arg("password")).equals(s(u, "password"))) return fail("用户名或密码错误");
            return login(r, u);
        });
        srv.on("POST", "/api/v1/users/reset_password", NONE, r -> reset(r) == null ? fail("验证码错误") : ok());
        srv.on("POST", "/api/v1/users/reset_password_and_login", NONE, r -> {
            if (r.arg("password_confirmation") != null && !r.arg("password_confirmation").equals(r.arg("password"))) {
                return fail("两次密码不一致");
            }
            JsonObject u = reset(r);
            return u == null ? fail("验证码错误") : login(r, u);
        });
        srv.on("POST", "/api/v1/users/password", USER, r -> {
            String old = r.arg("previous_password", ""), pw = r.arg("password", "");
            if ("update".equals(r.arg("act")) && !old.equals(s(r.user, "password"))) return fail("原密码错误");
            if (pw.length() < 8) return fail("密码长度不小于8位");
            r.user.addProperty("password", pw);
            return ok();
        });
        srv.on("GET", "/api/v1/users/profile", USER, r -> {
            JsonObject out = ok();
            for (String k : PROFILE) out.addProperty(k, s(r.user, k));
            out.addProperty("avatar", s(r.user, "avatar_normal"));
            out.add("profile", profile(r.user));
            return out;
        });
        srv.on("POST", "/api/v1/users/profile", USER, r -> {
            String nick = r.arg("profile[nickname]");
            if (nick != null) {
                if (nick.trim().isEmpty()) return fail("昵称不能为空");
                for (JsonObject other : r.store.t("users")) {
                    if (other != r.user && nick.equals(s(other, "nickname"))) return fail("昵称已被占用");
                }
            }
            setProfile(r, r.user);
            return ok("profile", profile(r.user));
        });
        srv.on("GET", "/api/v1/users/account", USER, r -> ok("mobile", s(r.user, "mobile"), "email", s(r.user, "email"),
                "password_set", s(r.user, "password") != null && !s(r.user, "password").isEmpty()));
        srv.on("POST", "/api/v1/users/account", USER, r -> {
            String key = r.arg("mobile") != null ? "mobile" : "email";
            String account = r.arg(key);
            if (!r.store.checkCode(account, r.arg("verify_code"))) return fail("验证码错误");
            JsonObject other = r.store.userByAccount(account);
            if (other != null && other != r.user) return fail("该账号已被使用");
            r.user.addProperty(key, account);
            return ok();
        });
        srv.on("GET", "/api/v1/users/me", USER, r -> {
            JsonObject u = r.user;
            long id = l(u, "id");
            String base = "/users/" + s(u, "slug");
            int statuses = 0, exercises = 0, medals = 0;
            for (JsonObject x : r.store.t("statuses")) if (l(x, "user_id") == id) statuses++;
            for (JsonObject x : r.store.t("exercises")) {
                if (l(x, "user_id") == id) exercises++;
                if (l(x, "user_id") == id && x.has("medals")) medals += x.getAsJsonArray("medals").size();
            }
            return ok("user", o("id", id, "slug", s(u, "slug"), "nickname", s(u, "nickname"),
                    "signature", s(u, "signature"), "gender", s(u, "gender"), "location", s(u, "location"),
                    "avatar_normal", s(u, "avatar_normal"), "avatar_small", s(u, "avatar_small"),
                    "albums_url", base + "/albums", "races_url", base + "/races", "races_count", r.store.planRaces(id).size(),
                    "medals_url", base + "/medals", "medals_count", medals, "statuses_count", statuses,
                    "exercises_count", exercises, "favorite_photos_url", base + "/favorite_photos",
                    "favorite_photos_count", r.store.favoritePhotos(id), "reg_orders_count", 0, "reg_orders_url", base + "/reg_orders",
                    "best_records", Running.bestRecords(r.store, id)));
        });
        srv.on("POST", "/api/v1/devices", USER, r -> {
            String reg = r.arg("device[jpush_registration_id]");
            if (reg == null || reg.isEmpty()) return fail("registration id is empty");
            r.store.t("devices").removeIf(d -> reg.equals(s(d, "jpush_registration_id")));
            r.store.add("devices", o("user_id", r.uid(), "jpush_registration_id", reg,
                    "app_version", r.arg("device[app_version]")));
            return ok();
        });
        srv.on("GET", "/api/v1/users/push_switches", USER, r -> ok("switches",
                o("push_race", b(r.user, "push_race"), "push_plan", b(r.user, "push_plan"))));
        srv.on("POST", "/api/v1/users/switch", USER, r -> {
            for (String k : new String[]{"push_race", "push_plan"}) {
                if (r.arg(k) != null) r.user.addProperty(k, "1".equals(r.arg(k)) || "true".equals(r.arg(k)));
            }
            return ok();
        });

        // Sign-in bindings (WeChat and Weibo accounts linked to a user).
        srv.on("POST", "/api/v1/authorizations", NONE, r -> {
            JsonObject a = authorization(r, "authorizations");
            JsonObject u = r.store.get("users", l(a, "user_id"));
            if (u == null) {
                return ok("provider", s(a, "provider"), "authorization_id", s(a, "id"), "nickname", s(a, "screen_name"));
            }
            return ok("provider", s(a, "provider"), "authorization_id", s(a, "id"), "nickname", s(u, "nickname"),
                    "user_slug", s(u, "slug"), "access_token", r.store.newToken(u), "gender", s(u, "gender"),
                    "trainable", true);
        });
        srv.on("POST", "/api/v1/authorizations/{id}/create_user", NONE, r -> {
            JsonObject a = r.store.get("authorizations", r.arg("id"));
            if (a == null) return fail("授权不存在");
            String nick = r.arg("profile[nickname]");
            if (nick == null || nick.trim().isEmpty()) return fail("昵称不能为空");
            for (JsonObject other : r.store.t("users")) if (nick.equals(s(other, "nickname"))) return fail("昵称已被占用");
            JsonObject u = r.store.newUser(nick);
            String avatar = r.arg("profile[remote_avatar_url]");
            u.addProperty("avatar_normal", avatar);
            u.addProperty("avatar_small", avatar);
            a.addProperty("user_id", l(u, "id"));
            return ok("provider", s(a, "provider"), "authorization_id", s(a, "id"), "nickname", nick,
                    "user_slug", s(u, "slug"), "access_token", r.store.newToken(u), "trainable", true);
        });
        srv.on("GET", "/api/v1/authorizations", USER, r -> {
            JsonObject auths = new JsonObject();
            for (JsonObject a : r.store.t("authorizations")) {
                if (l(a, "user_id") == r.uid()) auths.add(s(a, "provider"), o("id", s(a, "id"), "nickname", s(a, "screen_name")));
            }
            return ok("authorizations", auths);
        });
        srv.on("POST", "/api/v1/authorizations/bind", USER, r -> {
            JsonObject a = authorization(r, "authorizations");
            boolean boundElsewhere = l(a, "user_id") != 0 && l(a, "user_id") != r.uid();
            if (!boundElsewhere) a.addProperty("user_id", r.uid());
            return ok("provider", s(a, "provider"), "authorization_id", l(a, "id"), "bound", boundElsewhere);
        });
        srv.on("POST", "/api/v1/authorizations/force_bind", USER, r -> {
            JsonObject a = r.store.get("authorizations", r.arg("authorization_id"));
            if (a == null) return fail("授权不存在");
            a.addProperty("user_id", r.uid());
            return ok("provider", s(a, "provider"), "authorization_id", l(a, "id"), "bound", false);
        });
        srv.on("DELETE", "/api/v1/authorizations/{id}", USER, r -> {
            JsonObject a = r.store.get("authorizations", r.arg("id"));
            if (a == null || l(a, "user_id") != r.uid()) return fail("解绑失败");
            a.addProperty("user_id", 0);
            return ok();
        });
    }

    private static JsonObject login(Req r, JsonObject u) {
        return ok("user_slug", s(u, "slug"), "access_token", r.store.newToken(u), "trainable", true,
                "gender", s(u, "gender"), "age", (int) BackendServer.d(u, "age"));
    }

    /** Sets a new password when the code matches; returns the user or null. */
    private static JsonObject reset(Req r) {
        String account = r.arg("account");
        JsonObject u = r.store.userByAccount(account);
        if (u == null || !r.store.checkCode(account, r.arg("verify_code"))) return null;
        String pw = r.arg("password", "");
        if (pw.length() < 8) return null;
        u.addProperty("password", pw);
        r.store.codes.remove(account);
        return u;
    }

    static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : PROFILE) p.addProperty(k, s(u, k));
        p.addProperty("avatar_normal", s(u, "avatar_normal"));
        return p;
    }

    /** Copies each profile[...] field the request carries onto the user. */
    static void setProfile(Req r, JsonObject u) {
        for (String k : PROFILE) {
            String v = r.arg("profile[" + k + "]");
            if (v != null) u.addProperty(k, v);
        }
        String avatar = r.arg("profile[remote_avatar_url]");
        if (avatar != null) {
            u.addProperty("avatar_normal", avatar);
            u.addProperty("avatar_small", avatar);
        }
    }

    /** The stored authorization for provider + uid, made when first seen; its fields come from prefix[...]. */
    static JsonObject authorization(Req r, String prefix) {
        String provider = r.arg("provider", "weibo"), uid = r.arg(prefix + "[uid]", r.arg(prefix + "[unionid]"));
        for (JsonObject a : r.store.t("authorizations")) {
            if (provider.equals(s(a, "provider")) && String.valueOf(uid).equals(s(a, "uid"))) return a;
        }
        return r.store.add("authorizations", o("provider", provider, "uid", uid, "user_id", 0,
                "screen_name", r.arg(prefix + "[screen_name]"),
                "profile_image_url", r.arg(prefix + "[profile_image_url]")));
    }
}
