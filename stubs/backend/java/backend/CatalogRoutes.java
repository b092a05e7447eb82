// Stand-in for the app's server, which can't be had here: the public catalogue —
// centres, branches and their feed, activity groups, activities, sessions (admissions), the
// schedule, professionals, store items, stories and leaderboards.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.Auth.PUBLIC;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.page;
import static backend.State.blank;
import static backend.State.bool;
import static backend.State.num;
import static backend.State.rec;
import static backend.State.str;
import static backend.State.time;

final class CatalogRoutes {
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private CatalogRoutes() {}

    static void register(BackendServer s) {
        State st = s.st();
        s.on("GET", "centers/{id}", PUBLIC, r -> st.center(st.get("centers", r.p("id"))));
        s.on("GET", "centers/{id}/branch_buildings", PUBLIC, r ->
                branches(st, b -> Objects.equals(str(b, "center_id"), str(st.get("centers", r.p("id")), "id"))));
        s.on("GET", "branch_buildings", PUBLIC, r -> page(r, branches(st, b -> true), 20));
        s.on("GET", "branch_buildings/with_payment_method_service", PUBLIC, r ->
                page(r, branches(st, b -> !blank(str(b, "payment_method_service"))), 20));
        s.on("GET", "branch_buildings/{id}", PUBLIC, r -> st.branch(branch(st, r)));
        s.on("GET", "branch_buildings/{id}/privacy_policy_text", PUBLIC, r ->
                rec("privacy_policy_text", branch(st, r).get("_privacy_policy_text")));
        s.on("GET", "branch_buildings/{id}/activities_groups", PUBLIC, r -> topGroups(st, branch(st, r)));
        s.on("GET", "branch_buildings/{id}/activities", PUBLIC, r ->
                st.where("activities", "branch_building_id", branch(st, r).get("id")).stream().map(st::activity).toList());
        s.on("GET", "branch_buildings/{id}/current_schedule", PUBLIC, r -> schedule(st, branch(st, r), day(r, "date")));
        s.on("GET", "branch_buildings/{id}/feed", PUBLIC, r -> feed(st, branch(st, r)));
        s.on("GET", "branch_buildings/{id}/center_items", PUBLIC, r ->
                page(r, st.where("center_items", "branch_building_id", branch(st, r).get("id")).stream().map(st::withAvatar).toList(), 20));
        s.on("GET", "branch_buildings/{id}/center_item_categories", PUBLIC, r ->
                st.where("center_item_categories", "branch_building_id", branch(st, r).get("id")));
        s.on("GET", "branch_buildings/{id}/center_stories", PUBLIC, r -> page(r, stories(st, branch(st, r)), 10));
        s.on("GET", "branch_buildings/{id}/leaderboards", PUBLIC, r ->
                st.where("leaderboards", "branch_building_id", branch(st, r).get("id")).stream().map(l -> leaderboard(st, l)).toList());

        s.on("GET", "center_item_categories/{id}/center_items", PUBLIC, r -> page(r, st.where("center_items", "center_category_id",
                st.get("center_item_categories", r.p("id")).get("id")).stream().map(st::withAvatar).toList(), 20));
        s.on("GET", "center_items/{id}", PUBLIC, r -> st.withAvatar(st.get("center_items", r.p("id"))));
        s.on("GET", "center_stories/{id}", PUBLIC, r -> st.get("center_stories", r.p("id")));

        s.on("GET", "activities_groups/{id}", PUBLIC, r -> st.withAvatar(st.get("activities_groups", r.p("id"))));
        s.on("GET", "activities_groups/{id}/activities_groups", PUBLIC, r -> sortedGroups(st,
                g -> Objects.equals(str(g, "parent_activities_group_id"), str(st.get("activities_groups", r.p("id")), "id"))));
        s.on("GET", "activities_groups/{id}/activities", PUBLIC, r -> st.where("activities", "activities_group_id",
                st.get("activities_groups", r.p("id")).get("id")).stream().map(st::activity).toList());

        s.on("GET", "activities/{id}", PUBLIC, r -> st.activity(st.get("activities", r.p("id"))));
        s.on("GET", "activities/{id}/admissions", PUBLIC, r -> {
            Map<String, Object> a = st.get("activities", r.p("id"));
            LocalDate day = day(r, "date");
            return st.where("admissions", ad -> Objects.equals(str(ad, "activity_id"), str(a, "id")) && dayOf(st, ad).equals(day)).stream()
                    .sorted(Comparator.comparing(ad -> time(ad, "starting_at"))).map(st::admission).toList();
        });
        s.on("GET", "activities/{id}/dates_available", PUBLIC, r ->
                st.datesAvailable(st.get("activities", r.p("id"))).stream().map(LocalDate::toString).toList());
        s.on("GET", "activities/{id}/tickets", PUBLIC, r -> activityTickets(st, r));
        s.on("GET", "admissions/{id}", PUBLIC, r -> st.admission(st.get("admissions", r.p("id"))));

        s.on("GET", "professionals", PUBLIC, r -> professionals(st, r.q("activities_group_id")));
        s.on("GET", "professionals/{id}", PUBLIC, r -> st.withAvatar(st.get("professionals", r.p("id"))));
        s.on("GET", "professionals/{id}/professional_bio", PUBLIC, r -> {
            Map<String, Object> p = st.get("professionals", r.p("id"));
            @SuppressWarnings("unchecked")
            Map<String, Object> bio = new LinkedHashMap<>((Map<String, Object>) p.getOrDefault("_bio", Map.of()));
            bio.put("professional_id", p.get("id"));
            return bio;
        });

        s.on("GET", "leaderboards/{id}", PUBLIC, r -> leaderboard(st, st.get("leaderboards", r.p("id"))));
        // query is the JSON list of associations to embed in each row; the app asks for ["user"].
        s.on("GET", "leaderboards/{id}/leaderboard_rows", PUBLIC, r -> {
            boolean withUser = r.q("query") != null && r.q("query").contains("\"user\"");
            return ranked(st, st.get("leaderboards", r.p("id"))).stream().map(row -> {
                Map<String, Object> o = new LinkedHashMap<>(row);
                if (!withUser) o.remove("user");
                return o;
            }).toList();
        });
        s.on("POST", "leaderboards/{id}/leaderboard_rows", USER, r -> postRow(st, r));
    }

    static LocalDate day(Req r, String name) {
        LocalDate d = AccountRoutes.parseDate(r.q(name), name);
        if (d == null) throw ApiError.invalid("unknown", name, "is required (yyyy-MM-dd)");
        return d;
    }

    static LocalDate dayOf(State st, Map<String, Object> admission) {
        return time(admission, "starting_at").withZoneSameInstant(st.zone).toLocalDate();
    }

    private static Map<String, Object> branch(State st, Req r) { return st.get("branch_buildings", r.p("id")); }

    private static List<Map<String, Object>> branches(State st, Predicate<Map<String, Object>> p) {
        return st.where("branch_buildings", p).stream().map(st::branch).toList();
    }

    private static List<Map<String, Object>> sortedGroups(State st, Predicate<Map<String, Object>> p) {
        return st.where("activities_groups", p).stream().sorted(Comparator.comparingDouble(g -> num(g, "order_index")))
                .map(st::withAvatar).toList();
    }

    private static List<Map<String, Object>> topGroups(State st, Map<String, Object> branch) {
        return sortedGroups(st, g -> Objects.equals(str(g, "branch_building_id"), str(branch, "id")) && g.get("parent_activities_group_id") == null);
    }

    /** Published stories of a branch, newest first. */
    private static List<Map<String, Object>> stories(State st, Map<String, Object> branch) {
        return st.where("center_stories", c -> Objects.equals(str(c, "branch_building_id"), str(branch, "id")) && !time(c, "publish_at").isAfter(st.now()))
                .stream().sorted(Comparator.comparing((Map<String, Object> c) -> time(c, "publish_at")).reversed()).toList();
    }

    /** The day's timetable of a branch: one block per time slot with the activities that have a session in it. */
    private static List<Map<String, Object>> schedule(State st, Map<String, Object> branch, LocalDate day) {
        Map<String, Map<String, Object>> blocks = new TreeMap<>();
        for (Map<String, Object> ad : st.where("admissions", a -> dayOf(st, a).equals(day))) {
            Map<String, Object> act = st.activityOf(ad);
            if (!Objects.equals(str(act, "branch_building_id"), str(branch, "id"))) continue;
            String from = HOUR.format(time(ad, "starting_at").withZoneSameInstant(st.zone));
            String to = HOUR.format(time(ad, "ending_at").withZoneSameInstant(st.zone));
            Map<String, Object> block = blocks.computeIfAbsent(from + "-" + to, k -> rec("id", branch.get("id") + "-" + day + "-" + k,
                    "starting_time_string", from, "ending_time_string", to, "app_visible_activities", new ArrayList<Map<String, Object>>()));
            @SuppressWarnings("unchecked") List<Map<String, Object>> acts = (List<Map<String, Object>>) block.get("app_visible_activities");
            if (acts.stream().noneMatch(a -> a.get("id").equals(act.get("id")))) acts.add(st.activity(act));
        }
        return new ArrayList<>(blocks.values());
    }

    /** The branch page: the cards listed in the branch's _feed, each filled from the current data; empty cards are left out. */
    private static List<Map<String, Object>> feed(State st, Map<String, Object> b) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object type : (List<?>) b.getOrDefault("_feed", List.of())) {
            Map<String, Object> item = rec("type", type, "caption", st.text("feed_" + type));
            switch (type.toString()) {
                case "activities" -> item.put("activities_groups", topGroups(st, b));
                case "center_items" -> item.put("center_items", st.where("center_items",
                        i -> Objects.equals(str(i, "branch_building_id"), str(b, "id")) && bool(i, "highlighted")));
                case "center_stories" -> item.put("center_story", stories(st, b).stream().findFirst().orElse(null));
                case "leaderboards" -> item.put("leader_boards", st.where("leaderboards", "branch_building_id", b.get("id")).stream()
                        .findFirst().map(l -> leaderboard(st, l)).orElse(null));
                case "custom_webviews" -> item.put("webviews", b.get("_webviews"));
                case "gallery" -> item.put("images", b.get("_gallery"));
                case "map" -> List.of("address", "latitude", "longitude", "phone", "email", "website").forEach(k -> item.put(k, b.get(k)));
                default -> { }
            }
            if (item.values().stream().skip(2).anyMatch(v -> v != null && !(v instanceof List<?> l && l.isEmpty()))) items.add(item);
        }
        return items;
    }

    /** The signed-in user's live tickets for an activity between two days (none when signed out). */
    private static List<Map<String, Object>> activityTickets(State st, Req r) {
        Map<String, Object> a = st.get("activities", r.p("id"));
        LocalDate from = day(r, "from_date"), to = day(r, "to_date");
        if (r.user == null) return List.of();
        List<String> mine = st.suscriptionIds(r.user);
        return st.where("tickets", t -> mine.contains(str(t, "suscription_id")) && !bool(t, "canceled")).stream().filter(t -> {
            Map<String, Object> ad = st.find("admissions", t.get("admission_id"));
            LocalDate d = dayOf(st, ad);
            return Objects.equals(str(ad, "activity_id"), str(a, "id")) && !d.isBefore(from) && !d.isAfter(to);
        }).map(st::ticket).toList();
    }

    /** Professionals teaching an activity of the group or its subgroups (all when no group is given). */
    private static List<Map<String, Object>> professionals(State st, String groupId) {
        if (groupId == null) return st.where("professionals", p -> true).stream().map(st::withAvatar).toList();
        st.get("activities_groups", groupId);
        Set<String> groups = st.where("activities_groups", g -> groupId.equals(str(g, "id")) || groupId.equals(str(g, "parent_activities_group_id")))
                .stream().map(g -> str(g, "id")).collect(Collectors.toSet());
        Set<Object> ids = st.where("activities", a -> groups.contains(str(a, "activities_group_id"))).stream()
                .flatMap(a -> ((List<?>) a.getOrDefault("_professional_ids", List.of())).stream()).collect(Collectors.toSet());
        return st.where("professionals", p -> ids.contains(p.get("id"))).stream().map(st::withAvatar).toList();
    }

    // ---- leaderboards ----

    static Map<String, Object> leaderboard(State st, Map<String, Object> lb) {
        Map<String, Object> o = new LinkedHashMap<>(lb);
        List<Map<String, Object>> rows = ranked(st, lb);
        o.put("leaderboard_rows_count", rows.size());
        o.put("top_leaderboard_rows", rows.subList(0, Math.min(3, rows.size())));
        return o;
    }

    /** Rows ordered by the sort_by column (numbers as numbers) in its orientation, with positions and users. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> ranked(State st, Map<String, Object> lb) {
        String sortBy = str(lb, "sort_by");
        boolean desc = ((List<Map<String, Object>>) lb.getOrDefault("values", List.of())).stream()
                .anyMatch(c -> Objects.equals(c.get("name"), sortBy) && "desc".equals(c.get("order_orientation")));
        Comparator<Object> byValue = CatalogRoutes::compareValues;
        Comparator<Map<String, Object>> order = Comparator.comparing(row -> ((Map<String, Object>) row.get("values")).get(sortBy),
                Comparator.nullsLast(desc ? byValue.reversed() : byValue));
        List<Map<String, Object>> rows = st.where("leaderboard_rows", "leaderboard_id", lb.get("id")).stream().sorted(order).toList();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> o = new LinkedHashMap<>(row);
            Map<String, Object> sus = st.find("suscriptions", row.get("suscription_id"));
            Map<String, Object> u = st.find("users", str(sus, "user_id"));
            o.put("position_at_leaderboard", out.size() + 1);
            o.put("user", st.withAvatar(rec("id", str(u, "id"), "name", str(sus, "name"), "surname", str(sus, "surname"), "_avatar_key", u == null ? null : u.get("_avatar_key"))));
            out.add(o);
        }
        return out;
    }

    private static int compareValues(Object a, Object b) {
        try {
            return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
        } catch (NumberFormatException e) {
            return a.toString().compareToIgnoreCase(b.toString());
        }
    }

    /** Adds or replaces the member's row; values is a JSON object string column → value. */
    private static Object postRow(State st, Req r) {
        Map<String, Object> lb = st.get("leaderboards", r.p("id"));
        if (!bool(lb, "suscriptions_can_add_row")) throw ApiError.invalid("unknown", "leaderboard", "Members can't add results to this ranking");
        Map<String, Object> sus = st.membership(r.user, st.branchOf(lb).get("center_id"));
        if (sus == null) throw new ApiError(403, "unknown", "suscription", "Join the centre to take part");
        Object parsed;
        try {
            parsed = State.JSON.fromJson(r.f("values") == null ? "" : r.f("values"));
        } catch (Exception e) {
            parsed = null;
        }
        if (!(parsed instanceof Map<?, ?> given) || given.isEmpty()) throw ApiError.invalid("unknown", "values", "must be a JSON object of column values");
        @SuppressWarnings("unchecked")
        Set<Object> columns = ((List<Map<String, Object>>) lb.getOrDefault("values", List.of())).stream().map(c -> c.get("name")).collect(Collectors.toSet());
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : given.entrySet()) {
            if (!columns.contains(e.getKey())) throw ApiError.invalid("unknown", "values", "unknown column " + e.getKey());
            values.put(e.getKey().toString(), str(rec("v", e.getValue()), "v"));
        }
        Map<String, Object> row = st.where("leaderboard_rows", w -> Objects.equals(str(w, "leaderboard_id"), str(lb, "id"))
                && Objects.equals(str(w, "suscription_id"), str(sus, "id"))).stream().findFirst()
                .orElseGet(() -> st.insert("leaderboard_rows", rec("leaderboard_id", lb.get("id"), "suscription_id", sus.get("id"))));
        row.put("values", values);
        row.put("updated_at", st.now());
        return ranked(st, lb).stream().filter(o -> o.get("id").equals(row.get("id"))).findFirst().orElseThrow();
    }

    static String hour(State st, ZonedDateTime t) { return HOUR.format(t.withZoneSameInstant(st.zone)); }
}
