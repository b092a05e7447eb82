// Stand-in for the app's server, which can't be had here: its in-memory state,
// seeded from /backend/seed.json, and the rules and JSON views the endpoints share.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Tables of records (mutable maps) by name, e.g. table("tickets"). Keys starting with '_' stay on
 * the server; nulls are not sent. Dates are java.time values, written the app's way on output.
 */
public final class State {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> RESOURCE_TABLES = Map.of("Ticket", "tickets", "Purchase", "purchases",
            "SuscriptionPayment", "suscription_payments", "InboxMessage", "inbox_messages");

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Object> settings;
    final Map<String, Object> texts;
    final Map<String, Object> notificationDefaults;
    final String tosHtml;
    final ZoneId zone;
    final List<String> mails = new ArrayList<>();
    /** Upload key → {content_type, user_id, data (once posted)}. */
    final Map<String, Map<String, Object>> uploads = new LinkedHashMap<>();
    /** The root URL the current request came in on; links and file URLs are built from it. */
    volatile String base = "http://localhost:8484/";
    private long nextId = 10000;

    @SuppressWarnings("unchecked")
    static State fromClasspath() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("/backend/seed.json is not on the class path");
            return new State((Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), UTF_8)));
        }
    }

    @SuppressWarnings("unchecked")
    State(Map<String, Object> seed) {
        zone = ZoneId.of((String) seed.getOrDefault("time_zone", "UTC"));
        settings = (Map<String, Object>) copy(seed.getOrDefault("app_settings", Map.of()));
        texts = (Map<String, Object>) copy(seed.getOrDefault("texts", Map.of()));
        notificationDefaults = (Map<String, Object>) copy(seed.getOrDefault("notifications_setting_defaults", Map.of()));
        tosHtml = (String) seed.getOrDefault("tos_html", "");
        seed.forEach((name, value) -> {
            if (value instanceof List<?> list) list.forEach(o -> table(name).add((Map<String, Object>) copy(o)));
        });
    }

    // ---- public accessors for tests ----

    public List<Map<String, Object>> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public Map<String, Object> find(String table, Object id) {
        if (id == null) return null;
        for (Map<String, Object> r : table(table)) if (id.toString().equals(str(r, "id"))) return r;
        return null;
    }

    public Map<String, Object> settings() { return settings; }

    /** Every mail written so far, oldest first ("MAIL to=… subject=…" then the body). */
    public List<String> mails() { return mails; }

    // ---- records ----

    Map<String, Object> get(String table, String id) {
        Map<String, Object> r = find(table, id);
        if (r == null || bool(r, "removed")) throw BackendServer.ApiError.notFound(table);
        return r;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return table(table).stream().filter(r -> !bool(r, "removed")).filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    List<Map<String, Object>> where(String table, String key, Object value) {
        return where(table, r -> Objects.equals(str(r, key), value == null ? null : value.toString()));
    }

    Map<String, Object> insert(String table, Map<String, Object> r) {
        r.putIfAbsent("id", String.valueOf(nextId++));
        r.put("created_at", now());
        r.put("updated_at", now());
        table(table).add(r);
        return r;
    }

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? null : v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
    }

    static boolean bool(Map<String, Object> m, String k) { return m != null && Boolean.TRUE.equals(m.get(k)); }

    static double num(Map<String, Object> m, String k) { return m != null && m.get(k) instanceof Number n ? n.doubleValue() : 0; }

    static ZonedDateTime time(Map<String, Object> m, String k) { return (ZonedDateTime) m.get(k); }

    static LocalDate date(Map<String, Object> m, String k) { return (LocalDate) m.get(k); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    ZonedDateTime now() { return ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MILLIS); }

    LocalDate today() { return LocalDate.now(zone); }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** HMAC-SHA256 of a text with a server secret (upload policies, streaming tokens). */
    byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(settings.getOrDefault("_signing_secret", "stand-in")).getBytes(UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A text from the seed's "texts", with {name} placeholders filled. */
    String text(String key, Object... vars) {
        String t = String.valueOf(texts.getOrDefault(key, key));
        for (int i = 0; i + 1 < vars.length; i += 2) t = t.replace("{" + vars[i] + "}", String.valueOf(vars[i + 1]));
        return t;
    }

    String local(ZonedDateTime t) { return t.withZoneSameInstant(zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    /** The stand-in sends no mail: it writes it to its log and keeps it in mails(). */
    void mail(String to, String subject, String body) {
        String m = "MAIL to=" + to + " subject=\"" + subject + "\"\n" + body;
        mails.add(m);
        System.out.println("[backend] " + m);
    }

    void notify(Map<String, Object> user, String action, String type, Object resourceId, Object centerId, String text) {
        insert("notifications", rec("recipient_id", str(user, "id"), "recipient_type", "User", "resource_id", resourceId,
                "resource_type", type, "action", action, "text", text, "center_id", centerId, "send_push", true,
                "asleep", false, "sent_at", now()));
    }

    // ---- seed loading and JSON output ----

    /** Deep copy of parsed JSON into mutable maps and lists; '@key' day offsets become dates. */
    private Object copy(Object v) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, x) -> {
                String key = (String) k;
                if (key.startsWith("@")) out.put(key.substring(1), when(x));
                else out.put(key, copy(x));
            });
            return out;
        }
        if (v instanceof List<?> l) return l.stream().map(this::copy).collect(Collectors.toCollection(ArrayList::new));
        return v;
    }

    private Object when(Object offset) {
        if (offset instanceof Number n) return today().plusDays(n.longValue());
        String[] p = offset.toString().trim().split("\\s+");
        if (p[0].equals("now")) return now().plusMinutes(Long.parseLong(p[1]));
        return ZonedDateTime.of(today().plusDays(Long.parseLong(p[0])), LocalTime.parse(p[1]), zone);
    }

    /** The wire form: no '_' keys, no nulls, dates as the app's adapters read them, whole numbers without ".0". */
    Object out(Object v) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> o = new LinkedHashMap<>();
            m.forEach((k, x) -> {
                if (x != null && !k.toString().startsWith("_")) o.put(k.toString(), out(x));
            });
            return o;
        }
        if (v instanceof Collection<?> c) return c.stream().map(this::out).collect(Collectors.toList());
        if (v instanceof ZonedDateTime t) return DATE_TIME.format(t);
        if (v instanceof LocalDate d) return d.toString();
        if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        return v;
    }

    String json(Object v) { return JSON.toJson(out(v)); }

    // ---- users and sessions ----

    Map<String, Object> userByEmail(String email) {
        return email == null ? null : table("users").stream().filter(u -> email.trim().equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
    }

    Map<String, Object> userByToken(String serial) {
        return table("access_tokens").stream().filter(t -> serial.equals(t.get("serial"))).findFirst()
                .map(t -> find("users", t.get("resource_id"))).orElse(null);
    }

    Map<String, Object> issueToken(Map<String, Object> user) {
        return insert("access_tokens", rec("serial", random(24), "resource_id", str(user, "id"), "resource_type", "User", "api_access_key_id", 1));
    }

    Map<String, Object> createUser(String email, String name, String surname, String password, boolean verified) {
        Map<String, Object> u = insert("users", rec("email", email.trim(), "_password", password, "name", name, "surname", surname,
                "email_verified", verified, "tos_signed", false));
        Map<String, Object> settings = new LinkedHashMap<>(notificationDefaults);
        settings.put("user_id", str(u, "id"));
        insert("notifications_settings", settings);
        return u;
    }

    /** The user's membership of a centre, or null. */
    Map<String, Object> membership(Map<String, Object> user, Object centerId) {
        return where("suscriptions", s -> Objects.equals(str(s, "user_id"), str(user, "id")) && Objects.equals(str(s, "center_id"), String.valueOf(centerId)))
                .stream().findFirst().orElse(null);
    }

    /** A membership of the user's, else 404. */
    Map<String, Object> ownSuscription(Map<String, Object> user, String id) {
        Map<String, Object> s = get("suscriptions", id);
        if (!Objects.equals(str(s, "user_id"), str(user, "id"))) throw BackendServer.ApiError.notFound("suscriptions");
        return s;
    }

    /** A record whose membership key names one of the user's memberships, else 404. */
    Map<String, Object> own(Map<String, Object> user, String table, String id, String suscriptionKey) {
        Map<String, Object> r = get(table, id);
        Map<String, Object> s = find("suscriptions", r.get(suscriptionKey));
        if (s == null || !Objects.equals(str(s, "user_id"), str(user, "id"))) throw BackendServer.ApiError.notFound(table);
        return r;
    }

    List<String> suscriptionIds(Map<String, Object> user) {
        return where("suscriptions", "user_id", str(user, "id")).stream().map(s -> str(s, "id")).toList();
    }

    // ---- booking rules ----

    Map<String, Object> activityOf(Map<String, Object> admission) { return find("activities", admission.get("activity_id")); }

    Map<String, Object> branchOf(Map<String, Object> withBranch) { return find("branch_buildings", withBranch.get("branch_building_id")); }

    /** Live tickets of an admission: places taken (atQueue false) or the waiting list in arrival order. */
    List<Map<String, Object>> tickets(Map<String, Object> admission, boolean atQueue) {
        return where("tickets", t -> Objects.equals(str(t, "admission_id"), str(admission, "id")) && !bool(t, "canceled") && bool(t, "at_queue") == atQueue);
    }

    boolean isFull(Map<String, Object> admission) { return tickets(admission, false).size() >= num(admission, "capacity_total_cache"); }

    /** Tickets that spent a session of a purchase (late cancellations keep theirs spent). */
    List<Map<String, Object>> spent(Map<String, Object> purchase) {
        return where("tickets", t -> Objects.equals(str(t, "_purchase_id"), str(purchase, "id")) && (!bool(t, "canceled") || bool(t, "_token_kept")));
    }

    long sessionsLeft(Map<String, Object> purchase) { return Math.max(0, (long) num(purchase, "tokens_count") - spent(purchase).size()); }

    /** A paid purchase of the membership that still has a session of the activity's kind on that day; null if none. */
    Map<String, Object> usablePurchase(Map<String, Object> suscription, Map<String, Object> activity, LocalDate day) {
        return where("purchases", p -> Objects.equals(str(p, "suscription_id"), str(suscription, "id"))
                && Objects.equals(str(p, "tokens_type_id"), str(activity, "_tokens_type_id")) && p.get("paid_at") != null
                && !bool(p, "is_refunded") && !date(p, "valid_from").isAfter(day)
                && (p.get("end_of_term_at") == null || !date(p, "end_of_term_at").isBefore(day)) && sessionsLeft(p) > 0)
                .stream().min(Comparator.comparing(p -> date(p, "valid_from"))).orElse(null);
    }

    /** Cancels a ticket; a place freed is offered to the first on the waiting list. */
    void cancel(Map<String, Object> ticket) {
        Map<String, Object> admission = find("admissions", ticket.get("admission_id"));
        Map<String, Object> activity = activityOf(admission);
        boolean place = !bool(ticket, "at_queue");
        ZonedDateTime limit = time(admission, "starting_at").minusHours((long) num(activity, "cancel_max_hours"));
        ticket.put("canceled", true);
        ticket.put("updated_at", now());
        if (place && now().isAfter(limit)) ticket.put("_token_kept", true);
        if (!place) return;
        tickets(admission, true).stream().findFirst().ifPresent(next -> notify(userOfSuscription(next.get("suscription_id")),
                "free_admission_after_queue", "Ticket", next.get("id"), centerOf(admission),
                text("free_admission_after_queue", "activity", activity.get("name"), "date", local(time(admission, "starting_at")))));
    }

    Map<String, Object> userOfSuscription(Object suscriptionId) {
        return find("users", str(find("suscriptions", suscriptionId), "user_id"));
    }

    Object centerOf(Map<String, Object> admission) { return branchOf(activityOf(admission)).get("center_id"); }

    // ---- views: records as the app's models read them ----

    Map<String, Object> withAvatar(Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>(r);
        Object key = r.get("_avatar_key");
        if (key != null) o.put("avatar_variants", rec("large", base + "uploads/" + key, "icon", base + "uploads/" + key));
        return o;
    }

    Map<String, Object> user(Map<String, Object> u) { return withAvatar(u); }

    Map<String, Object> center(Map<String, Object> c) {
        Map<String, Object> o = new LinkedHashMap<>(c);
        o.put("visible_at_app_branch_buildings_count", where("branch_buildings", "center_id", c.get("id")).size());
        return o;
    }

    Map<String, Object> branch(Map<String, Object> b) {
        Map<String, Object> o = new LinkedHashMap<>(b);
        o.put("center", center(find("centers", b.get("center_id"))));
        return o;
    }

    Map<String, Object> activity(Map<String, Object> a) {
        Map<String, Object> o = new LinkedHashMap<>(a);
        o.put("activities_group", find("activities_groups", a.get("activities_group_id")));
        o.put("dates_available_cache", datesAvailable(a).stream().map(LocalDate::toString).toList());
        o.putIfAbsent("removed", false);
        return o;
    }

    /** Days with sessions of the activity that have not ended yet. */
    List<LocalDate> datesAvailable(Map<String, Object> activity) {
        return where("admissions", ad -> Objects.equals(str(ad, "activity_id"), str(activity, "id")) && time(ad, "ending_at").isAfter(now()))
                .stream().map(ad -> time(ad, "starting_at").withZoneSameInstant(zone).toLocalDate()).distinct().sorted().toList();
    }

    Map<String, Object> admission(Map<String, Object> ad) {
        Map<String, Object> o = new LinkedHashMap<>(ad);
        o.put("id_for_phantom", ad.get("id"));
        o.put("branch_building_id", activityOf(ad).get("branch_building_id"));
        o.put("valid_linked_tickets_cache", tickets(ad, false).size());
        o.put("at_queue_tickets_cache", tickets(ad, true).size());
        o.putIfAbsent("full_linked_admissions_ids_cache", List.of());
        o.putIfAbsent("removed", false);
        return o;
    }

    Map<String, Object> ticket(Map<String, Object> t) {
        Map<String, Object> ad = find("admissions", t.get("admission_id"));
        Map<String, Object> act = activityOf(ad);
        Map<String, Object> purchase = find("purchases", t.get("_purchase_id"));
        ZonedDateTime start = time(ad, "starting_at");
        Map<String, Object> o = new LinkedHashMap<>(t);
        o.put("activity_id", act.get("id"));
        o.put("branch_building_id", act.get("branch_building_id"));
        o.put("center_id", centerOf(ad));
        o.put("starting_at", start);
        o.put("ending_at", ad.get("ending_at"));
        o.put("cancel_max_time", start.minusHours((long) num(act, "cancel_max_hours")));
        // A ticket cancelled in time gives its session back: it is no longer paid for.
        o.put("paid", (purchase == null ? act.get("_tokens_type_id") == null : purchase.get("paid_at") != null)
                && (!bool(t, "canceled") || bool(t, "_token_kept")));
        o.put("live_url", ad.get("live_url"));
        o.put("timp_streaming_ready", streamingOpen(ad) && !bool(t, "canceled") && !bool(t, "at_queue"));
        return o;
    }

    /** Online sessions open 15 minutes before they start, until they end. */
    boolean streamingOpen(Map<String, Object> ad) {
        return bool(ad, "_streaming") && now().isAfter(time(ad, "starting_at").minusMinutes(15)) && now().isBefore(time(ad, "ending_at"));
    }

    Map<String, Object> purchase(Map<String, Object> p) {
        Map<String, Object> o = new LinkedHashMap<>(p);
        o.putIfAbsent("is_refunded", false);
        Map<String, Object> type = find("tokens_types", p.get("tokens_type_id"));
        if (type == null) return o;
        long count = (long) num(p, "tokens_count");
        List<Map<String, Object>> spent = spent(p);
        long used = spent.size(), left = sessionsLeft(p);
        long redeemed = spent.stream().filter(t -> time(find("admissions", t.get("admission_id")), "ending_at").isBefore(now())).count();
        boolean expired = p.get("end_of_term_at") != null && date(p, "end_of_term_at").isBefore(today());
        String caption = str(type, "caption_for_customers");
        o.put("tokens_type_caption", caption);
        o.put("tokens_types", List.of(rec("id", type.get("id"), "caption_for_customers", caption)));
        o.put("voucher_used_rate", count == 0 ? 0 : used * 100 / count);
        o.put("per_token_type_availability_dates", List.of(rec("tokens_type_id", type.get("id"), "tokens_type_caption", caption,
                "availability_dates", List.of(rec("from_date", p.get("valid_from"), "to_date", p.get("end_of_term_at"),
                        "available_tokens_count", expired ? 0 : left, "used_tokens_count", used,
                        "redeemed_tokens_count", redeemed, "expired_tokens_count", expired ? left : 0)))));
        return o;
    }

    Map<String, Object> voucher(Map<String, Object> v, Map<String, Object> center) {
        Map<String, Object> o = new LinkedHashMap<>(v);
        o.put("prepay_price", money(num(v, "prepay_price")));
        o.put("currency_code", center.get("_currency_code"));
        o.put("currency_symbol", center.get("_currency_symbol"));
        o.put("simulated_valid_period", rec("valid_from", today().toString(),
                "end_of_term_at", today().plusDays((long) num(v, "_valid_days")).toString()));
        return o;
    }

    Map<String, Object> agreement(Map<String, Object> a) {
        Map<String, Object> o = new LinkedHashMap<>(a);
        o.put("view_url", base + "agreements/" + a.get("id") + "/edit_for_subscription");
        return o;
    }

    Map<String, Object> notification(Map<String, Object> n) {
        Map<String, Object> o = new LinkedHashMap<>(n);
        String recipient = str(n, "recipient_id");
        o.put("recipient_id", recipient != null && recipient.matches("\\d+") ? Long.parseLong(recipient) : null);
        String type = str(n, "resource_type");
        Map<String, Object> r = type == null || !RESOURCE_TABLES.containsKey(type) ? null : find(RESOURCE_TABLES.get(type), n.get("resource_id"));
        if (r != null && type.equals("Ticket")) r = ticket(r);
        if (r != null && type.equals("Purchase")) r = purchase(r);
        o.put("resource", r);
        return o;
    }
}
