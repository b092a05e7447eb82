// Stand-in for the app's server, which can't be had here: memberships, booking
// (tickets, waiting list, swaps, cancelling), vouchers, store purchases, payments (no payment
// server is reachable, so in-app payments stay pending), cards, auto-booking, calendars and the
// account feed.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import static backend.BackendServer.Auth.PAGE;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.page;
import static backend.CatalogRoutes.dayOf;
import static backend.State.blank;
import static backend.State.bool;
import static backend.State.date;
import static backend.State.money;
import static backend.State.num;
import static backend.State.rec;
import static backend.State.str;
import static backend.State.time;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's membership, booking, purchase, card and calendar routes from the in-memory
 * `State` tables, checking that each request's user owns the record it touches. Unlike a server
 * with a working payment provider, in-app payments never complete here. The `accept_in_app` route
 * returns an already paid payment unchanged, answers "add a card" when no card is stored, and
 * otherwise always answers 502. Nothing in this code marks a payment paid, so voucher and in-app
 * item purchases keep no `paid_at` and stay listed as pending in the account feed.
 */
final class MembershipRoutes {
    private MembershipRoutes() {}

    static void register(BackendServer s) {
        State st = s.st();
        s.on("POST", "branch_buildings/{id}/suscriptions", USER, r -> join(st, r));
        s.on("GET", "centers/{id}/my_suscription", USER, r -> {
            Map<String, Object> sus = st.membership(r.user, st.get("centers", r.p("id")).get("id"));
            if (sus == null) throw ApiError.notFound("suscription");
            return st.withAvatar(sus);
        });
        s.on("GET", "suscriptions/{id}", USER, r -> st.withAvatar(sus(st, r)));
        s.on("GET", "users/{id}/profile_feed", USER, r -> profileFeed(st, r));

        s.on("POST", "admissions/{id}/tickets", USER, r -> book(st, r));
        s.on("GET", "admissions/{id}/get_broadcast_token", USER, r -> broadcastToken(st, r));
        s.on("GET", "tickets/{id}", USER, r -> st.ticket(ticket(st, r)));
        s.on("GET", "tickets/{id}/pre_destroy", USER, r -> preDestroy(st, r));
        s.on("DELETE", "tickets/{id}", USER, r -> cancel(st, r));
        s.on("PUT", "tickets/{id}/confirm_attendance", USER, r -> {
            Map<String, Object> t = ticket(st, r);
            if (bool(t, "canceled") || bool(t, "at_queue")) throw ApiError.invalid("unknown", "ticket", "Only a booked place can be confirmed");
            t.put("confirmed", true);
            t.put("updated_at", st.now());
            return st.ticket(t);
        });
        s.on("PUT", "tickets/{id}/get_admission_from_queue", USER, r -> fromQueue(st, r));
        s.on("GET", "suscriptions/{id}/tickets/valid", USER, r -> page(r, tickets(st, sus(st, r), true), 10));
        s.on("GET", "suscriptions/{id}/tickets/history", USER, r -> page(r, tickets(st, sus(st, r), false), 10));

        s.on("GET", "suscriptions/{id}/auto_purchase_settings", USER, r ->
                page(r, st.where("auto_purchase_settings", "suscription_id", sus(st, r).get("id")), 20));
        s.on("DELETE", "auto_purchase_settings/{id}", USER, r -> remove(st, r, "auto_purchase_settings"));

        s.on("GET", "suscriptions/{id}/purchases", USER, r -> {
            String method = r.q("payment_method");
            return page(r, purchases(st, sus(st, r), p -> blank(method) || method.equals(str(p, "payment_method"))), 20);
        });
        s.on("GET", "suscriptions/{id}/purchases/available_or_in_use", USER, r -> purchases(st, sus(st, r), p ->
                p.get("tokens_type_id") != null && p.get("paid_at") != null && !bool(p, "is_refunded")
                        && (p.get("end_of_term_at") == null || !date(p, "end_of_term_at").isBefore(st.today()))
                        && (st.sessionsLeft(p) > 0 || st.spent(p).stream().anyMatch(t -> !bool(t, "canceled")
                        && time(st.find("admissions", t.get("admission_id")), "ending_at").isAfter(st.now())))));
        s.on("GET", "suscriptions/{id}/purchases/autopurchases", USER, r ->
                page(r, purchases(st, sus(st, r), p -> bool(p, "autopurchase_at_end_of_term")), 20));
        s.on("GET", "purchases/{id}", USER, r -> st.purchase(purchase(st, r)));
        s.on("GET", "purchases/{id}/receipt", USER, r -> receipt(st, purchase(st, r)));
        s.on("GET", "purchases/{id}/suscription_payment", USER, r -> {
            Map<String, Object> pay = paymentOf(st, purchase(st, r));
            if (pay == null) throw ApiError.notFound("suscription_payments");
            return pay;
        });
        s.on("POST", "vouchers/{id}/purchase", USER, r -> buyVoucher(st, r));
        s.on("POST", "center_items/{id}/purchase", USER, r -> buyItem(st, r));
        s.on("PUT", "suscription_payments/{id}/accept_in_app", USER, r -> {
            Map<String, Object> pay = st.own(r.user, "suscription_payments", r.p("id"), "suscription_id");
            if (bool(pay, "paid")) return pay;
            if (card(st, str(pay, "suscription_id")) == null) {
                throw ApiError.unable("Add a payment card first", "payment_method_error", true, "suscription_payment", pay);
            }
            throw new ApiError(502, "unknown", "payment", "The payment service can't be reached; the payment stays pending");
        });

        s.on("GET", "suscriptions/{id}/payment_method", USER, r -> {
            Map<String, Object> card = card(st, str(sus(st, r), "id"));
            // No card yet: an empty answer, which the app shows as "add a card".
            if (card == null) return new Raw(204, "application/json; charset=utf-8", new byte[0]);
            return card;
        });
        s.on("POST", "suscriptions/{id}/payment_methods", USER, r -> addCard(st, r));
        s.on("DELETE", "payment_methods/{id}", USER, r -> {
            Map<String, Object> card = st.own(r.user, "payment_cards", r.p("id"), "owner_id");
            card.put("removed", true);
            return card;
        });

        // No feed yet: an empty answer, which the app shows as a disabled calendar link.
        s.on("GET", "suscriptions/{id}/ical_tokens", USER, r -> st.where("ical_tokens", "suscription_id", sus(st, r).get("id"))
                .stream().findFirst().<Object>map(t -> ical(st, t)).orElse(new Raw(204, "application/json; charset=utf-8", new byte[0])));
        s.on("POST", "suscriptions/{id}/ical_tokens", USER, r -> {
            Map<String, Object> sus = sus(st, r);
            return ical(st, st.where("ical_tokens", "suscription_id", sus.get("id")).stream().findFirst()
                    .orElseGet(() -> st.insert("ical_tokens", rec("suscription_id", sus.get("id"), "_token", State.random(16)))));
        });
        s.on("DELETE", "ical_tokens/{id}", USER, r -> remove(st, r, "ical_tokens"));
        s.on("GET", "ical/{file}", PAGE, r -> calendar(st, r));
    }

    private static Map<String, Object> sus(State st, Req r) { return st.ownSuscription(r.user, r.p("id")); }

    private static Map<String, Object> ticket(State st, Req r) { return st.own(r.user, "tickets", r.p("id"), "suscription_id"); }

    private static Map<String, Object> purchase(State st, Req r) { return st.own(r.user, "purchases", r.p("id"), "suscription_id"); }

    private static Object remove(State st, Req r, String table) {
        st.table(table).remove(st.own(r.user, table, r.p("id"), "suscription_id"));
        return null;
    }

    private static Map<String, Object> card(State st, String suscriptionId) {
        return st.where("payment_cards", "owner_id", suscriptionId).stream().findFirst().orElse(null);
    }

    private static Map<String, Object> paymentOf(State st, Map<String, Object> p) {
        return st.where("suscription_payments", x -> "Purchase".equals(x.get("resource_type")) && Objects.equals(str(x, "resource_id"), str(p, "id")))
                .stream().findFirst().orElse(null);
    }

    private static Map<String, Object> member(State st, Req r, Map<String, Object> branch) {
        Map<String, Object> sus = st.membership(r.user, branch.get("center_id"));
        if (sus == null) throw new ApiError(403, "unknown", "suscription", "Join the centre first");
        return sus;
    }

    // ---- membership and account feed ----

    private static Object join(State st, Req r) {
        Map<String, Object> b = st.get("branch_buildings", r.p("id"));
        if (!bool(b, "allow_app_signup")) throw ApiError.invalid("suscription_cant_be_created", "branch_building", "This branch takes no sign-ups in the app");
        if (st.membership(r.user, b.get("center_id")) != null) {
            throw ApiError.invalid("suscription_cant_be_created", "suscription", "You are already a member of this centre");
        }
        String name = r.f("suscription[name]"), key = r.f("suscription[avatar_direct_upload_key]");
        if (blank(name)) throw ApiError.invalid("suscription_cant_be_created", "name", "can't be blank");
        String email = r.f("suscription[email]");
        Map<String, Object> sus = st.insert("suscriptions", rec("center_id", b.get("center_id"), "branch_building_id", b.get("id"),
                "user_id", str(r.user, "id"), "name", name, "surname", r.f("suscription[surname]"),
                "email", blank(email) ? r.user.get("email") : email, "phone", r.f("suscription[phone]"), "gender", r.f("suscription[gender]"),
                "birthday", AccountRoutes.parseDate(r.f("suscription[birthday]"), "birthday"), "_signup_details", r.f("suscription[signup_details]"),
                "_avatar_key", blank(key) ? null : AccountRoutes.uploadedKey(st, key)));
        Map<String, Object> center = st.find("centers", b.get("center_id"));
        st.notify(r.user, "new_user_welcome", "Suscription", sus.get("id"), center.get("id"),
                st.text("new_user_welcome", "center", center.get("name"), "name", name));
        return st.withAvatar(sus);
    }

    private static Object profileFeed(State st, Req r) {
        if (!Objects.equals(r.p("id"), str(r.user, "id"))) throw ApiError.notFound("users");
        List<String> mine = st.suscriptionIds(r.user);
        Map<String, Object> next = st.where("tickets", t -> mine.contains(str(t, "suscription_id")) && !bool(t, "canceled") && !bool(t, "at_queue")
                        && time(st.find("admissions", t.get("admission_id")), "ending_at").isAfter(st.now())).stream()
                .min(Comparator.comparing(t -> time(st.find("admissions", t.get("admission_id")), "starting_at"))).map(st::ticket).orElse(null);
        return rec("next_ticket", next,
                "pending_purchases", st.where("purchases", p -> mine.contains(str(p, "suscription_id")) && "inapp".equals(p.get("payment_method"))
                        && p.get("paid_at") == null && !bool(p, "is_refunded")).stream().map(st::purchase).toList(),
                "pending_agreements", st.where("agreements", a -> mine.contains(str(a, "suscription_id")) && a.get("fulfilled_at") == null)
                        .stream().map(st::agreement).toList());
    }

    // ---- booking ----

    private static Object book(State st, Req r) {
        Map<String, Object> ad = st.get("admissions", r.p("id"));
        Map<String, Object> act = st.activityOf(ad), b = st.branchOf(act), sus = member(st, r, b);
        ZonedDateTime start = time(ad, "starting_at");
        if (!start.isAfter(st.now())) throw ApiError.invalid("unknown", "admission", "This session has already started");
        if (act.get("preorder_hours") != null && start.isAfter(st.now().plusHours((long) num(act, "preorder_hours")))) {
            throw ApiError.invalid("unknown", "admission", "Bookings open " + str(act, "preorder_hours") + " hours before the session");
        }
        String details = r.f("ticket[user_details]");
        if (bool(act, "require_message") && blank(details)) throw ApiError.invalid("unknown", "user_details", "Leave a message for this activity");
        boolean force = "true".equals(r.f("force"));
        List<Map<String, Object>> mine = st.where("tickets", t -> Objects.equals(str(t, "suscription_id"), str(sus, "id")) && !bool(t, "canceled"));
        if (mine.stream().anyMatch(t -> Objects.equals(str(t, "admission_id"), str(ad, "id")))) {
            throw ApiError.invalid("unknown", "admission", "You already have a ticket for this session");
        }
        Map<String, Object> swap = mine.stream().filter(t -> {
            Map<String, Object> other = st.find("admissions", t.get("admission_id"));
            return Objects.equals(str(other, "activity_id"), str(ad, "activity_id")) && dayOf(st, other).equals(dayOf(st, ad));
        }).findFirst().orElse(null);
        if (swap != null && !force) throw ApiError.unable("You already have a ticket for this activity that day", "ticket_for_swap", st.ticket(swap));
        if (!force) checkSamePeriod(st, mine, ad, null);
        Map<String, Object> purchase = sessionToSpend(st, sus, act, b, ad);
        if (swap != null) st.cancel(swap);
        boolean full = st.isFull(ad);
        Map<String, Object> t = st.insert("tickets", rec("admission_id", ad.get("id"), "suscription_id", sus.get("id"), "at_queue", full,
                "canceled", false, "confirmed", false, "user_details", details == null ? "" : details,
                "_purchase_id", full || purchase == null ? null : purchase.get("id")));
        if ("true".equals(r.f("ticket[create_auto_purchase_setting]")) && bool(act, "allow_customers_to_manage_autopurchase_settings")) {
            addAutoBooking(st, sus, act, ad);
        }
        st.notify(r.user, full ? "new_ticket_at_queue" : "new_ticket", "Ticket", t.get("id"), b.get("center_id"),
                st.text(full ? "new_ticket_at_queue" : "new_ticket", "activity", act.get("name"), "date", st.local(start)));
        return List.of(st.ticket(t));
    }

    private static void checkSamePeriod(State st, List<Map<String, Object>> mine, Map<String, Object> ad, Map<String, Object> except) {
        mine.stream().filter(t -> t != except && !bool(t, "at_queue")).filter(t -> {
            Map<String, Object> other = st.find("admissions", t.get("admission_id"));
            return time(other, "starting_at").isBefore(time(ad, "ending_at")) && time(ad, "starting_at").isBefore(time(other, "ending_at"));
        }).findFirst().ifPresent(clash -> {
            throw ApiError.unable("You have another session at the same time", "other_ticket_at_same_period", st.ticket(clash));
        });
    }

    /** The purchase a place will spend a session of (null for free activities); with none left, the in-app vouchers on offer. */
    private static Map<String, Object> sessionToSpend(State st, Map<String, Object> sus, Map<String, Object> act, Map<String, Object> b, Map<String, Object> ad) {
        if (act.get("_tokens_type_id") == null) return null;
        Map<String, Object> p = st.usablePurchase(sus, act, dayOf(st, ad));
        if (p != null) return p;
        Map<String, Object> center = st.find("centers", b.get("center_id"));
        List<Map<String, Object>> vouchers = blank(str(b, "payment_method_service")) ? List.of()
                : st.where("vouchers", "tokens_type_id", act.get("_tokens_type_id")).stream().map(v -> st.voucher(v, center)).toList();
        if (vouchers.isEmpty()) throw ApiError.invalid("unknown", "tokens", "You have no sessions left for this activity");
        throw ApiError.unable("You have no sessions left for this activity", "in_app_vouchers", vouchers);
    }

    private static void addAutoBooking(State st, Map<String, Object> sus, Map<String, Object> act, Map<String, Object> ad) {
        ZonedDateTime start = time(ad, "starting_at").withZoneSameInstant(st.zone);
        int wday = start.getDayOfWeek().getValue() % 7; // the app's wdays: 0 = Sunday
        String from = CatalogRoutes.hour(st, start), to = CatalogRoutes.hour(st, time(ad, "ending_at"));
        boolean exists = st.where("auto_purchase_settings", a -> Objects.equals(str(a, "suscription_id"), str(sus, "id"))
                && Objects.equals(str(a, "activity_id"), str(act, "id")) && from.equals(a.get("starting_time_string"))
                && ((List<?>) a.getOrDefault("wdays", List.of())).stream().anyMatch(d -> ((Number) d).intValue() == wday)).size() > 0;
        if (!exists) {
            st.insert("auto_purchase_settings", rec("suscription_id", sus.get("id"), "activity_id", act.get("id"), "professional_id", ad.get("professional_id"),
                    "starting_at", start.toLocalDate(), "starting_time_string", from, "ending_time_string", to, "wdays", List.of(wday)));
        }
    }

    private static Object cancel(State st, Req r) {
        Map<String, Object> t = ticket(st, r);
        Map<String, Object> ad = st.find("admissions", t.get("admission_id"));
        if (bool(t, "canceled")) throw ApiError.invalid("unknown", "ticket", "This ticket is already cancelled");
        if (!time(ad, "ending_at").isAfter(st.now())) throw ApiError.invalid("unknown", "ticket", "This session is over");
        st.cancel(t);
        st.notify(r.user, "canceled_ticket", "Ticket", t.get("id"), st.centerOf(ad),
                st.text("canceled_ticket", "activity", st.activityOf(ad).get("name"), "date", st.local(time(ad, "starting_at"))));
        return st.ticket(t);
    }

    private static Object preDestroy(State st, Req r) {
        Map<String, Object> t = ticket(st, r);
        Map<String, Object> ad = st.find("admissions", t.get("admission_id"));
        ZonedDateTime limit = time(ad, "starting_at").minusHours((long) num(st.activityOf(ad), "cancel_max_hours"));
        if (bool(t, "canceled") || !time(ad, "ending_at").isAfter(st.now())) {
            return rec("message", st.text("predestroy_closed"), "cancelable", false, "for_free", false);
        }
        if (bool(t, "at_queue")) return rec("message", st.text("predestroy_queue"), "cancelable", true, "for_free", true);
        boolean free = st.now().isBefore(limit);
        return rec("message", st.text(free ? "predestroy_free" : "predestroy_late", "limit", st.local(limit)), "cancelable", true, "for_free", free);
    }

    /** Takes a place freed in a session the user is queuing for. */
    private static Object fromQueue(State st, Req r) {
        Map<String, Object> t = ticket(st, r);
        Map<String, Object> ad = st.find("admissions", t.get("admission_id"));
        Map<String, Object> act = st.activityOf(ad), b = st.branchOf(act), sus = st.find("suscriptions", t.get("suscription_id"));
        if (!bool(t, "at_queue") || bool(t, "canceled")) throw ApiError.invalid("unknown", "ticket", "This ticket is not on the waiting list");
        if (!time(ad, "starting_at").isAfter(st.now())) throw ApiError.invalid("unknown", "admission", "This session has already started");
        if (st.isFull(ad)) throw ApiError.invalid("unknown", "admission", "There is no free place yet");
        if (!"true".equals(r.f("force"))) {
            checkSamePeriod(st, st.where("tickets", x -> Objects.equals(str(x, "suscription_id"), str(sus, "id")) && !bool(x, "canceled")), ad, t);
        }
        Map<String, Object> purchase = sessionToSpend(st, sus, act, b, ad);
        t.put("at_queue", false);
        t.put("_purchase_id", purchase == null ? null : purchase.get("id"));
        t.put("updated_at", st.now());
        st.notify(r.user, "new_ticket", "Ticket", t.get("id"), b.get("center_id"),
                st.text("new_ticket", "activity", act.get("name"), "date", st.local(time(ad, "starting_at"))));
        return List.of(st.ticket(t));
    }

    /** Upcoming live tickets (soonest first) or the history: cancelled or past (latest first). */
    private static List<Map<String, Object>> tickets(State st, Map<String, Object> sus, boolean valid) {
        Comparator<Map<String, Object>> byStart = Comparator.comparing(t -> time(st.find("admissions", t.get("admission_id")), "starting_at"));
        return st.where("tickets", t -> Objects.equals(str(t, "suscription_id"), str(sus, "id"))
                        && valid == (!bool(t, "canceled") && time(st.find("admissions", t.get("admission_id")), "ending_at").isAfter(st.now())))
                .stream().sorted(valid ? byStart : byStart.reversed()).map(st::ticket).toList();
    }

    private static Object broadcastToken(State st, Req r) {
        Map<String, Object> ad = st.get("admissions", r.p("id"));
        if (!bool(ad, "_streaming")) throw ApiError.invalid("unknown", "admission", "This session is not streamed");
        List<String> mine = st.suscriptionIds(r.user);
        if (st.tickets(ad, false).stream().noneMatch(t -> mine.contains(str(t, "suscription_id")))) {
            throw new ApiError(403, "unknown", "ticket", "Book a place to join the online session");
        }
        if (!st.streamingOpen(ad)) throw ApiError.invalid("unknown", "admission", "The online session opens 15 minutes before it starts");
        String room = "admission-" + ad.get("id");
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8));
        String body = b64.encodeToString(st.json(rec("room", room, "sub", str(r.user, "id"), "name", r.user.get("name"),
                "exp", time(ad, "ending_at").toEpochSecond())).getBytes(UTF_8));
        return rec("token_jwt", head + "." + body + "." + b64.encodeToString(st.sign(head + "." + body)),
                "room_name", room, "url", st.settings.get("_streaming_host"));
    }

    // ---- purchases and payments ----

    private static List<Map<String, Object>> purchases(State st, Map<String, Object> sus, Predicate<Map<String, Object>> p) {
        return st.where("purchases", x -> Objects.equals(str(x, "suscription_id"), str(sus, "id")) && p.test(x)).stream()
                .sorted(Comparator.comparing((Map<String, Object> x) -> date(x, "valid_from"))
                        .thenComparing(x -> Long.parseLong(str(x, "id"))).reversed())
                .map(st::purchase).toList();
    }

    private static Object receipt(State st, Map<String, Object> p) {
        Map<String, Object> b = st.branchOf(p);
        String status = p.get("paid_at") != null ? "Paid " + st.local(time(p, "paid_at")) : "Pending payment";
        return rec("body", st.text("receipt", "invoice_name", b.get("invoice_name"), "invoice_vat_number", b.get("invoice_vat_number"),
                "address", b.get("address"), "caption", p.get("custom_caption"), "quantity", str(p, "quantity"), "price", p.get("final_price"),
                "currency", p.get("currency_code"), "vat", p.get("vat"), "status", status));
    }

    private static Object buyVoucher(State st, Req r) {
        Map<String, Object> v = st.get("vouchers", r.p("id"));
        if (blank(r.f("admission_id"))) throw ApiError.invalid("unknown", "admission_id", "is required");
        Map<String, Object> ad = st.get("admissions", r.f("admission_id"));
        Map<String, Object> act = st.activityOf(ad), b = st.branchOf(act), sus = member(st, r, b);
        Map<String, Object> center = st.find("centers", b.get("center_id"));
        if (!Objects.equals(str(v, "tokens_type_id"), str(act, "_tokens_type_id"))) {
            throw ApiError.invalid("unknown", "voucher", "This voucher is not valid for this session");
        }
        if (blank(str(b, "payment_method_service"))) throw ApiError.invalid("unknown", "payment_method", "This branch takes no payments in the app");
        Map<String, Object> p = st.insert("purchases", rec("suscription_id", sus.get("id"), "branch_building_id", b.get("id"),
                "payment_method", "inapp", "final_price", money(num(v, "prepay_price")), "currency_code", center.get("_currency_code"),
                "currency_symbol", center.get("_currency_symbol"), "vat", v.get("vat"), "quantity", 1,
                "custom_caption", v.get("caption_for_customers"), "caption_cache", v.get("caption_for_customers"),
                "tokens_type_id", v.get("tokens_type_id"), "tokens_count", (long) num(v, "_tokens_count"), "extra_days", 0,
                "valid_from", st.today(), "end_of_term_at", st.today().plusDays((long) num(v, "_valid_days")),
                "resource_type", "Voucher", "resource_id", v.get("id")));
        pendingPayment(st, r.user, p, b);
        return st.purchase(p);
    }

    private static Object buyItem(State st, Req r) {
        Map<String, Object> item = st.get("center_items", r.p("id"));
        Map<String, Object> b = st.branchOf(item), sus = member(st, r, b), center = st.find("centers", b.get("center_id"));
        if (num(item, "stock") < 1) throw ApiError.invalid("unknown", "stock", "This item is out of stock");
        boolean inApp = !blank(str(b, "payment_method_service"));
        if (inApp && card(st, str(sus, "id")) == null) throw ApiError.unable("Add a payment card to buy in the app", "payment_method_error", true);
        item.put("stock", (long) num(item, "stock") - 1);
        Map<String, Object> p = st.insert("purchases", rec("suscription_id", sus.get("id"), "branch_building_id", b.get("id"),
                "payment_method", inApp ? "inapp" : "cash", "final_price", money(num(item, "prepay_price")),
                "currency_code", item.getOrDefault("currency_code", center.get("_currency_code")), "currency_symbol", center.get("_currency_symbol"),
                "vat", item.get("vat"), "quantity", 1, "custom_caption", item.get("name"), "caption_cache", item.get("name"),
                "valid_from", st.today(), "resource_type", "CenterItem", "resource_id", item.get("id")));
        if (inApp) pendingPayment(st, r.user, p, b);
        else st.notify(r.user, "purchase", "Purchase", p.get("id"), b.get("center_id"), st.text("purchase", "caption", item.get("name")));
        return st.purchase(p);
    }

    /** An in-app purchase waits for its payment; with no payment server here it stays unpaid. */
    private static void pendingPayment(State st, Map<String, Object> user, Map<String, Object> p, Map<String, Object> b) {
        Map<String, Object> pay = st.insert("suscription_payments", rec("suscription_id", p.get("suscription_id"), "price", p.get("final_price"),
                "currency_code", p.get("currency_code"), "currency_symbol", p.get("currency_symbol"), "paid", false, "vat", p.get("vat"),
                "caption", p.get("custom_caption"), "resource_id", p.get("id"), "resource_type", "Purchase", "status_message", "pending"));
        st.notify(user, "pay_in_app", "SuscriptionPayment", pay.get("id"), b.get("center_id"),
                st.text("pay_in_app", "caption", p.get("custom_caption"), "price", p.get("final_price"), "currency", p.get("currency_code")));
    }

    /** Stores the card the app created client-side: {"payment_method": {"card_object": {id, card: {brand, last4, expiryMonth, expiryYear}}}}. */
    @SuppressWarnings("unchecked")
    private static Object addCard(State st, Req r) {
        Map<String, Object> sus = sus(st, r);
        Object cardObject = r.jsonObject("payment_method").get("card_object");
        if (cardObject instanceof String s) {
            try {
                cardObject = State.JSON.fromJson(s);
            } catch (Exception e) {
                cardObject = null;
            }
        }
        Map<String, Object> pm = cardObject instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
        Map<String, Object> card = pm.get("card") instanceof Map<?, ?> c ? (Map<String, Object>) c : Map.of();
        if (blank(str(card, "last4"))) throw ApiError.invalid("unknown", "card_object", "A card is required");
        st.where("payment_cards", "owner_id", sus.get("id")).forEach(c -> c.put("removed", true));
        return st.insert("payment_cards", rec("owner_id", sus.get("id"), "brand", str(card, "brand") == null ? null : str(card, "brand").toLowerCase(),
                "last4", str(card, "last4"), "expire_month", str(card, card.containsKey("expiryMonth") ? "expiryMonth" : "exp_month"),
                "expire_year", str(card, card.containsKey("expiryYear") ? "expiryYear" : "exp_year"),
                "holder", (str(sus, "name") + " " + Objects.toString(sus.get("surname"), "")).trim(), "_payment_method_id", str(pm, "id"), "removed", false));
    }

    // ---- calendar feed ----

    private static Map<String, Object> ical(State st, Map<String, Object> token) {
        return rec("id", token.get("id"), "url", st.base + "ical/" + token.get("_token") + ".ics");
    }

    private static Object calendar(State st, Req r) {
        String token = r.p("file").replaceFirst("\\.ics$", "");
        Map<String, Object> t = st.where("ical_tokens", x -> token.equals(x.get("_token"))).stream().findFirst()
                .orElseThrow(() -> ApiError.notFound("ical_tokens"));
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'");
        StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//backend stand-in//EN\r\n");
        for (Map<String, Object> ticket : tickets(st, st.find("suscriptions", t.get("suscription_id")), true)) {
            if (bool(ticket, "at_queue")) continue;
            Map<String, Object> act = st.find("activities", ticket.get("activity_id"));
            ics.append("BEGIN:VEVENT\r\nUID:ticket-").append(ticket.get("id")).append("@backend\r\nDTSTART:")
                    .append(f.format(time(ticket, "starting_at").withZoneSameInstant(ZoneOffset.UTC))).append("\r\nDTEND:")
                    .append(f.format(time(ticket, "ending_at").withZoneSameInstant(ZoneOffset.UTC))).append("\r\nSUMMARY:")
                    .append(act.get("name")).append("\r\nLOCATION:").append(st.branchOf(act).get("address")).append("\r\nEND:VEVENT\r\n");
        }
        return new Raw(200, "text/calendar; charset=utf-8", ics.append("END:VCALENDAR\r\n").toString().getBytes(UTF_8));
    }
}
