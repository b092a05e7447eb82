// Stand-in for the app's server, which can't be had here: app settings, sessions,
// sign-up and mail links, the user, terms, devices, image uploads, notifications, inbox and agreements.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.Auth.PAGE;
import static backend.BackendServer.Auth.PUBLIC;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.page;
import static backend.State.blank;
import static backend.State.bool;
import static backend.State.rec;
import static backend.State.str;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Registers the account, upload, notification, inbox and agreement handlers on one BackendServer,
 * all sharing its State tables; each route's PUBLIC, USER or PAGE flag picks its access, and a
 * handler returns a record map, a Raw page, a Redirect or null, or throws an ApiError.
 */
final class AccountRoutes {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern SETTING_FIELD = Pattern.compile("notifications_setting\\[(\\w+)]");

    private AccountRoutes() {}

    static void register(BackendServer s) {
        State st = s.st();
        s.on("GET", "sessions/app_settings", PUBLIC, r -> st.settings);
        s.on("POST", "sessions", PUBLIC, r -> login(st, r));
        s.on("POST", "sessions/login_with_google", PUBLIC, r -> loginWithGoogle(st, r));
        s.on("DELETE", "sessions", PUBLIC, r -> logout(st, r));
        s.on("POST", "sessions/verify_my_email_request", PUBLIC, r -> {
            Map<String, Object> u = st.userByEmail(r.f("email"));
            if (u == null) throw ApiError.invalid("login_by_email_request_bad_email", "email", "No account with this email");
            if (!bool(u, "email_verified")) sendVerification(st, u);
            return null;
        });
        s.on("POST", "sessions/reset_password_request", PUBLIC, r -> {
            Map<String, Object> u = st.userByEmail(r.f("email"));
            if (u == null) throw ApiError.invalid("reset_password_email_not_exists", "email", "No account with this email");
            String token = State.random(16);
            u.put("_reset_token", token);
            st.mail(str(u, "email"), st.text("reset_mail_subject"),
                    st.text("reset_mail_body", "name", u.get("name"), "link", st.base + "password_resets/" + token));
            return null;
        });
        s.on("GET", "email_verifications/{token}", PAGE, r -> {
            Map<String, Object> u = byToken(st, "_verify_token", r.p("token"));
            u.put("email_verified", true);
            u.remove("_verify_token");
            return Raw.html(st.text("verified_page", "email", u.get("email")));
        });
        s.on("GET", "password_resets/{token}", PAGE, r -> {
            byToken(st, "_reset_token", r.p("token"));
            return Raw.html(st.text("reset_page"));
        });
        s.on("POST", "password_resets/{token}", PAGE, r -> {
            Map<String, Object> u = byToken(st, "_reset_token", r.p("token"));
            u.put("_password", checkedPassword(r.f("password"), r.f("password")));
            u.remove("_reset_token");
            return Raw.html(st.text("reset_done_page"));
        });

        s.on("POST", "users", PUBLIC, r -> signUp(st, r));
        s.on("GET", "users/{id}", USER, r -> st.user(self(r)));
        s.on("PUT", "users/{id}", USER, r -> updateUser(st, r));
        s.on("PUT", "sign_tos", USER, r -> {
            r.user.put("tos_signed", true);
            r.user.put("tos_signed_at", State.DATE_TIME.format(st.now()));
            return st.user(r.user);
        });
        s.on("GET", "tos", PUBLIC, r -> Raw.html(st.tosHtml));
        s.on("POST", "devices", PUBLIC, r -> registerDevice(st, r));

        s.on("GET", "images/direct_upload_fields", USER, r -> uploadFields(st, r));
        s.on("POST", "uploads", PAGE, r -> upload(st, r));
        s.on("GET", "uploads/{key}", PAGE, r -> {
            Map<String, Object> up = st.uploads.get(r.p("key"));
            if (up == null || up.get("data") == null) throw ApiError.notFound("uploads");
            return new Raw(200, str(up, "content_type"), (byte[]) up.get("data"));
        });

        s.on("GET", "notifications_settings", USER, r -> notificationSettings(st, r.user));
        s.on("PUT", "notifications_settings/{id}", USER, r -> {
            Map<String, Object> settings = st.get("notifications_settings", r.p("id"));
            if (!Objects.equals(str(settings, "user_id"), str(r.user, "id"))) throw ApiError.notFound("notifications_settings");
            r.form.forEach((k, v) -> {
                Matcher m = SETTING_FIELD.matcher(k);
                if (m.matches() && settings.get(m.group(1)) instanceof Boolean) settings.put(m.group(1), Boolean.parseBoolean(v));
            });
            settings.put("updated_at", st.now());
            return settings;
        });
        s.on("GET", "notifications", USER, r -> page(r, notifications(st, r.user), 20));
        s.on("DELETE", "notifications/hide_all", USER, r -> {
            ZonedDateTime last = State.time(ownNotification(st, r, r.q("last_id")), "sent_at");
            st.where("notifications", "recipient_id", str(r.user, "id")).stream()
                    .filter(n -> !State.time(n, "sent_at").isAfter(last)).forEach(n -> n.put("_hidden", true));
            return page(r, notifications(st, r.user), 20);
        });
        s.on("DELETE", "notifications/{id}", USER, r -> {
            Map<String, Object> n = ownNotification(st, r, r.p("id"));
            st.table("notifications").remove(n);
            return st.notification(n);
        });

        s.on("GET", "inbox_messages", USER, r -> page(r, st.where("inbox_messages", m -> mine(st, r, m)).stream()
                .sorted(Comparator.comparing((Map<String, Object> m) -> State.time(m, "created_at")).reversed()).toList(), 10));
        s.on("GET", "inbox_messages/{id}", USER, r -> ownMessage(st, r));
        s.on("PUT", "inbox_messages/{id}/toggle_favorite", USER, r -> {
            Map<String, Object> m = ownMessage(st, r);
            m.put("is_favorite", !bool(m, "is_favorite"));
            return m;
        });
        s.on("PUT", "inbox_messages/{id}/mark_as_read", USER, r -> {
            Map<String, Object> m = ownMessage(st, r);
            m.putIfAbsent("read_at", st.now());
            return m;
        });
        s.on("GET", "admins/{id}", PUBLIC, r -> st.withAvatar(st.get("admins", r.p("id"))));

        s.on("GET", "subscription_agreements", USER, r -> page(r, st.where("agreements",
                a -> st.suscriptionIds(r.user).contains(str(a, "suscription_id"))).stream().map(st::agreement).toList(), 20));
        s.on("GET", "agreements/{id}/edit_for_subscription", PAGE, r -> agreementPage(st, r, false));
        s.on("POST", "agreements/{id}/edit_for_subscription", PAGE, r -> agreementPage(st, r, true));
        s.on("GET", "agreements/{id}/preview", PAGE, r -> agreementPage(st, r, false));
    }

    // ---- sessions and sign-up ----

    private static Object login(State st, Req r) {
        Map<String, Object> u = st.userByEmail(r.f("email"));
        if (u == null) throw new ApiError(401, "login_bad_email", "email", "No account with this email");
        if (u.get("_password") == null || !u.get("_password").equals(r.f("password"))) {
            throw new ApiError(401, "login_bad_password", "password", "Wrong password");
        }
        if (bool(u, "_locked")) throw new ApiError(401, "login_account_locked", "email", "This account is locked");
        if (!bool(u, "email_verified")) throw new ApiError(401, "login_email_not_verified", "email", "Verify your email address first");
        return st.issueToken(u);
    }

    /** Google is not reachable here: a token is known when the seed's google_accounts (or a test) lists it. */
    private static Object loginWithGoogle(State st, Req r) {
        Map<String, Object> account = st.where("google_accounts", a -> Objects.equals(a.get("_token"), r.f("google_token")))
                .stream().findFirst().orElseThrow(() -> new ApiError(401, "login_google_unknown", "google_token", "Unknown Google token"));
        if (!bool(account, "email_verified")) throw new ApiError(401, "login_google_not_verified", "email", "Google has not verified this email");
        Map<String, Object> u = st.userByEmail(str(account, "email"));
        if (u == null) u = st.createUser(str(account, "email"), str(account, "name"), str(account, "surname"), null, true);
        u.put("email_verified", true);
        return st.issueToken(u);
    }

    private static Object logout(State st, Req r) {
        String serial = r.header("ACCESS_TOKEN_SERIAL");
        st.table("access_tokens").removeIf(t -> Objects.equals(t.get("serial"), serial));
        st.table("devices").removeIf(d -> Objects.equals(str(d, "id"), r.q("device[id]")));
        return null;
    }

    private static Object signUp(State st, Req r) {
        String email = r.f("user[email]"), name = r.f("user[name]"), surname = r.f("user[surname]");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw ApiError.invalid("unknown", "email", "is not a valid email address");
        if (blank(name)) throw ApiError.invalid("unknown", "name", "can't be blank");
        String password = checkedPassword(r.f("user[password]"), r.f("user[password]"));
        if (st.userByEmail(email) != null) throw ApiError.invalid("sign_up_email_exists", "email", "has already been taken");
        Map<String, Object> u = st.createUser(email, name.trim(), surname == null ? "" : surname.trim(), password, false);
        sendVerification(st, u);
        return st.user(u);
    }

    private static void sendVerification(State st, Map<String, Object> u) {
        String token = State.random(16);
        u.put("_verify_token", token);
        st.mail(str(u, "email"), st.text("verify_mail_subject"),
                st.text("verify_mail_body", "name", u.get("name"), "link", st.base + "email_verifications/" + token));
    }

    private static Map<String, Object> byToken(State st, String key, String token) {
        return st.where("users", u -> Objects.equals(u.get(key), token)).stream().findFirst()
                .orElseThrow(() -> ApiError.notFound("token"));
    }

    private static String checkedPassword(String password, String confirmation) {
        if (password == null || password.length() < 6) throw ApiError.invalid("unknown", "password", "is too short (minimum is 6 characters)");
        if (!password.equals(confirmation)) throw ApiError.invalid("unknown", "password_confirmation", "doesn't match the password");
        return password;
    }

    // ---- the user ----

    private static Map<String, Object> self(Req r) {
        if (!Objects.equals(r.p("id"), str(r.user, "id"))) throw ApiError.notFound("users");
        return r.user;
    }

    /** PUT users/{id}: a password change, an avatar key, or profile fields (JSON {"user": {…}}). */
    private static Object updateUser(State st, Req r) {
        Map<String, Object> u = self(r);
        if (r.f("user[password]") != null || r.f("user[password_current]") != null) {
            if (!Objects.equals(u.get("_password"), r.f("user[password_current]"))) {
                throw ApiError.invalid("login_bad_password", "password_current", "is not your current password");
            }
            u.put("_password", checkedPassword(r.f("user[password]"), r.f("user[password_confirmation]")));
        } else if (r.f("user[avatar_direct_upload_key]") != null) {
            u.put("_avatar_key", uploadedKey(st, r.f("user[avatar_direct_upload_key]")));
        } else {
            for (String field : List.of("name", "surname", "email", "phone", "gender", "birthday")) {
                String v = r.f("user[" + field + "]");
                if (v == null) continue;
                if (field.equals("email")) {
                    if (!EMAIL.matcher(v.trim()).matches()) throw ApiError.invalid("unknown", "email", "is not a valid email address");
                    Map<String, Object> other = st.userByEmail(v);
                    if (other != null && other != u) throw ApiError.invalid("sign_up_email_exists", "email", "has already been taken");
                }
                if (field.equals("name") && blank(v)) throw ApiError.invalid("unknown", "name", "can't be blank");
                u.put(field, field.equals("birthday") ? parseDate(v, "birthday") : v.trim());
            }
        }
        u.put("updated_at", st.now());
        return st.user(u);
    }

    static LocalDate parseDate(String v, String field) {
        if (blank(v)) return null;
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (Exception e) {
            throw ApiError.invalid("unknown", field, "is not a date (yyyy-MM-dd)");
        }
    }

    private static Object registerDevice(State st, Req r) {
        String token = r.f("device[token]");
        if (blank(r.f("device[platform]")) || blank(token)) throw ApiError.invalid("unknown", "device", "platform and token are required");
        Map<String, Object> d = st.where("devices", "token", token).stream().findFirst()
                .orElseGet(() -> st.insert("devices", rec("token", token)));
        d.put("platform", r.f("device[platform]"));
        d.put("agent_string", r.f("device[agent_string]"));
        d.put("user_id", str(r.user, "id"));
        return rec("id", d.get("id"), "platform", d.get("platform"));
    }

    // ---- uploads (the S3-style direct upload the app posts the avatar to) ----

    private static Object uploadFields(State st, Req r) {
        String type = r.q("content_type");
        if (blank(type) || !type.startsWith("image/")) throw ApiError.invalid("unknown", "content_type", "must be an image type");
        String key = "img-" + State.random(12);
        ZonedDateTime now = st.now().withZoneSameInstant(ZoneOffset.UTC);
        String date = now.format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"));
        String policy = Base64.getEncoder().encodeToString(st.json(rec("expiration", State.DATE_TIME.format(now.plusHours(1)),
                "conditions", List.of(rec("key", key), rec("acl", st.settings.get("_upload_acl")), rec("Content-Type", type)))).getBytes(UTF_8));
        st.uploads.put(key, rec("content_type", type, "user_id", str(r.user, "id"), "policy", policy));
        // S3 expects the credential scope as access key ID, date, region, "s3" and "aws4_request";
        // here the access key and region parts are fixed strings.
        return rec("url", st.base + "uploads", "policy", policy, "key", key, "X-Amz-Algorithm", "AWS4-HMAC-SHA256",
                "X-Amz-Credential", "stand-in/" + date.substring(0, 8) + "/local/s3/aws4_request", "X-Amz-Date", date,
                "X-Amz-Signature", HexFormat.of().formatHex(st.sign(policy)), "acl", st.settings.get("_upload_acl"),
                "Content-Type", type, "success_action_status", "201");
    }

    private static Object upload(State st, Req r) {
        Map<String, String> fields = new java.util.HashMap<>();
        Req.Part file = null;
        for (Req.Part p : r.parts()) {
            if (p.filename() != null) file = p;
            else fields.put(p.name(), new String(p.data(), UTF_8));
        }
        Map<String, Object> up = st.uploads.get(fields.get("key"));
        // Only the key, the stored policy and the signature are checked here. S3 also rejects an
        // upload whose policy is past its expiration, or whose form fields break its conditions
        // such as Content-Type or acl, but this stub accepts both.
        if (up == null || !Objects.equals(up.get("policy"), fields.get("policy"))
                || !HexFormat.of().formatHex(st.sign(fields.getOrDefault("policy", ""))).equals(fields.get("X-Amz-Signature"))) {
            throw new ApiError(403, "unknown", "policy", "Unknown key or bad signature");
        }
        if (file == null || file.data().length == 0) throw ApiError.invalid("unknown", "file", "is missing");
        up.put("data", file.data());
        String location = st.base + "uploads/" + fields.get("key");
        // With no success_action_status the status is 204, as in S3. Unlike S3, this stub sends
        // the XML body for every status: S3 sends an empty body for 200 and 204, and for 201 a
        // PostResponse that also carries Bucket and ETag.
        return new Raw(Integer.parseInt(fields.getOrDefault("success_action_status", "204")), "application/xml",
                ("<PostResponse><Location>" + location + "</Location><Key>" + fields.get("key") + "</Key></PostResponse>").getBytes(UTF_8));
    }

    static String uploadedKey(State st, String key) {
        Map<String, Object> up = st.uploads.get(key);
        if (up == null || up.get("data") == null) throw ApiError.invalid("unknown", "avatar_direct_upload_key", "no file was uploaded with this key");
        return key;
    }

    // ---- notifications, inbox, agreements ----

    private static Map<String, Object> notificationSettings(State st, Map<String, Object> user) {
        return st.where("notifications_settings", "user_id", str(user, "id")).stream().findFirst().orElseGet(() -> {
            Map<String, Object> settings = new java.util.LinkedHashMap<>(st.notificationDefaults);
            settings.put("user_id", str(user, "id"));
            return st.insert("notifications_settings", settings);
        });
    }

    private static List<Map<String, Object>> notifications(State st, Map<String, Object> user) {
        return st.where("notifications", n -> Objects.equals(str(n, "recipient_id"), str(user, "id")) && !bool(n, "_hidden")).stream()
                .sorted(Comparator.comparing((Map<String, Object> n) -> State.time(n, "sent_at")).reversed())
                .map(st::notification).toList();
    }

    private static Map<String, Object> ownNotification(State st, Req r, String id) {
        Map<String, Object> n = st.get("notifications", id);
        if (!Objects.equals(str(n, "recipient_id"), str(r.user, "id"))) throw ApiError.notFound("notifications");
        return n;
    }

    private static boolean mine(State st, Req r, Map<String, Object> m) {
        return "User".equals(m.get("to_resource_type")) ? Objects.equals(str(m, "to_resource_id"), str(r.user, "id"))
                : st.suscriptionIds(r.user).contains(str(m, "to_resource_id"));
    }

    private static Map<String, Object> ownMessage(State st, Req r) {
        Map<String, Object> m = st.get("inbox_messages", r.p("id"));
        if (!mine(st, r, m)) throw ApiError.notFound("inbox_messages");
        return m;
    }

    /** The agreement's web page (the app opens it with ?access_token_serial=…); posting it signs the agreement and leads to its preview page. */
    private static Object agreementPage(State st, Req r, boolean sign) {
        String serial = r.q("access_token_serial") != null ? r.q("access_token_serial") : r.f("access_token_serial");
        Map<String, Object> user = serial == null ? null : st.userByToken(serial);
        if (user == null) throw new ApiError(401, "login_required", "access_token", "Sign in first");
        Map<String, Object> a = st.own(user, "agreements", r.p("id"), "suscription_id");
        if (sign && a.get("fulfilled_at") == null) {
            a.put("fulfilled_at", st.now());
            a.put("updated_at", st.now());
        }
        if (sign) return new BackendServer.Redirect(st.base + "agreements/" + a.get("id") + "/preview?access_token_serial=" + serial);
        String status = a.get("fulfilled_at") != null ? "Signed " + st.local(State.time(a, "fulfilled_at"))
                : "<form method='post' action='?access_token_serial=" + serial + "'><button>Sign</button></form>";
        return Raw.html(st.text("agreement_page", "name", a.get("name"), "text", a.get("_text"), "status", status));
    }
}
