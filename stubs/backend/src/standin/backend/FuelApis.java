/*
 * Stand-in backend (test stub): the car's refuelling log (kyuuyu.N; kyuuyu_date yyyyMMdd,
 * ruiseki_kyori = odometer at the refuel, mantan_flg 1 = filled up; a refuel recorded through
 * url_expenses joins it with its record's number, occurrence_seq: MyPageApis) and the fuel economy
 * computed from it (url_usernenpi: per refuel and per month; url_graph: the same as a PNG bar chart).
 */
package standin.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FuelApis {

    private static final List<String> KYUUYU_FIELDS = List.of("kyuuyu_date", "ruiseki_kyori", "kyuuyu_ryou",
            "mantan_flg", "no_prev_flg", "memo_cont", "gas_type", "cost", "point_num");

    private final Gateway gw;
    private final MemberData data;

    FuelApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_userkyuuyu", this::refuels);
        r.on("url_usernenpi", this::economy);
        r.on("url_graph", this::graph);
        r.on("url_grapheco", this::graph);
    }

    /** The car's refuels, oldest first. */
    private List<Map<String, String>> log(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> k : data.rows("kyuuyu")) {
            if (own.equals(k.get("product_own_id"))) {
                out.add(k);
            }
        }
        out.sort((a, b) -> {
            int d = a.getOrDefault("kyuuyu_date", "").compareTo(b.getOrDefault("kyuuyu_date", ""));
            return d != 0 ? d : Double.compare(num(a.get("ruiseki_kyori")), num(b.get("ruiseki_kyori")));
        });
        return out;
    }

    private static double num(String s) {
        try {
            return s == null || s.isEmpty() || "null".equals(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? Long.toString((long) v) : String.format("%.1f", v);
    }

    /**
     * TaldevoFuelInformationDownloaderTask: {"UserKyuuyu_select": {"kyuuyu_count", "data": [...]}}
     * between from_date and to_date (yyyyMMdd) or the one kyuuyu_seq; TaldevoFuelInformationUploaderTask:
     * insert / delete answer {"UserKyuuyu_insert" | "UserKyuuyu_delete": {"kyuuyu_seq"}}.
     */
    private void refuels(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (cmd == null || car == null) {
            c.json(Json.obj("error", "parameter"));
            return;
        }
        String own = car.get("product_own_id");
        if ("insert".equals(cmd)) {
            String date = c.given("kyuuyu_date") == null ? null : c.given("kyuuyu_date").replace("/", "").replace("-", "");
            if (date == null || !date.matches("[0-9]{8}") || c.given("ruiseki_kyori") == null) {
                c.json(Json.obj("error", "parameter"));
                return;
            }
            String id = c.given("kyuuyu_seq") != null && own.equals(data.get("kyuuyu." + c.given("kyuuyu_seq") + ".product_own_id"))
                    ? c.given("kyuuyu_seq") : data.nextId("kyuuyu");
            data.setField("kyuuyu", id, "product_own_id", own);
            for (String f : KYUUYU_FIELDS) {
                if (c.param(f) != null) {
                    data.setField("kyuuyu", id, f, c.param(f));
                }
            }
            data.setField("kyuuyu", id, "kyuuyu_date", date);
            c.json(Json.obj("UserKyuuyu_insert", Json.obj("kyuuyu_seq", id)));
            return;
        }
        if ("delete".equals(cmd)) {
            String id = c.given("kyuuyu_seq");
            if (id == null || !own.equals(data.get("kyuuyu." + id + ".product_own_id"))) {
                c.json(Json.obj("error", "parameter"));
                return;
            }
            data.deleteRow("kyuuyu", id);
            c.json(Json.obj("UserKyuuyu_delete", Json.obj("kyuuyu_seq", id)));
            return;
        }
        if (!"select".equals(cmd)) {
            c.json(Json.obj("error", "cmd"));
            return;
        }
        String from = c.given("from_date");
        String to = c.given("to_date");
        List<Object> list = new ArrayList<>();
        for (Map<String, String> k : log(own)) {
            String d = k.getOrDefault("kyuuyu_date", "");
            if ((c.given("kyuuyu_seq") != null && !c.given("kyuuyu_seq").equals(k.get("_id")))
                    || (from != null && d.compareTo(from) < 0) || (to != null && d.compareTo(to) > 0)) {
                continue;
            }
            Map<String, String> place = k.get("point_num") == null || k.get("point_num").isEmpty() ? null
                    : data.rows("userplace").stream().filter(p -> p.get("_id").equals(k.get("point_num"))).findFirst().orElse(null);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("kyuuyu_seq", k.get("_id"));
            for (String f : KYUUYU_FIELDS) {
                String v = k.get(f);
                o.put(f, v == null || v.isEmpty() ? ("memo_cont".equals(f) || "gas_type".equals(f) ? "" : "null") : v);
            }
            o.put("place_kbn", place == null ? "0" : "1");
            o.put("point_name", place == null ? "" : place.getOrDefault("point_name", ""));
            o.put("location", place == null ? "" : place.getOrDefault("location", ""));
            if (k.get("occurrence_seq") != null) {
                o.put("occurrence_seq", k.get("occurrence_seq"));
            }
            o.put("occurrence_name", k.getOrDefault("occurrence_name", ""));
            o.put("triplog_flg", k.getOrDefault("triplog_flg", "0"));
            list.add(o);
        }
        c.json(Json.obj("UserKyuuyu_select", Json.obj("kyuuyu_count", Integer.toString(list.size()), "data", list)));
    }

    /** Fuel economy per refuel: the distance since the previous refuel over the fuel of a full tank. */
    private List<Map<String, String>> perRefuel(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        double prev = -1;
        double litres = 0;
        double cost = 0;
        for (Map<String, String> k : log(own)) {
            double odo = num(k.get("ruiseki_kyori"));
            double l = num(k.get("kyuuyu_ryou"));
            litres += l;
            cost += num(k.get("cost"));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("kyuuyu_seq", k.get("_id"));
            row.put("kyuuyu_date", k.get("kyuuyu_date"));
            row.put("ruiseki_kyori", fmt(odo));
            row.put("prev_kyori", prev < 0 ? "null" : fmt(prev));
            double dist = prev < 0 || "1".equals(k.get("no_prev_flg")) ? 0 : odo - prev;
            row.put("kyori", prev < 0 ? "null" : fmt(dist));
            row.put("nenpi", dist > 0 && l > 0 && "1".equals(k.get("mantan_flg")) ? String.format("%.1f", dist / l) : "null");
            row.put("ruiseki_kyuuyu_ryou", fmt(litres));
            row.put("ruiseki_cost", fmt(cost));
            out.add(row);
            prev = odo;
        }
        return out;
    }

    private static String average(List<Map<String, String>> rows) {
        double sum = 0;
        int n = 0;
        for (Map<String, String> r : rows) {
            if (!"null".equals(r.get("nenpi"))) {
                sum += num(r.get("nenpi"));
                n++;
            }
        }
        return n == 0 ? "null" : String.format("%.1f", sum / n);
    }

    /** Rows of the year that year_offset counts back from this one (1 = this year; all rows without an offset). */
    private static List<Map<String, String>> ofYear(List<Map<String, String>> rows, String offset) {
        if (offset == null) {
            return rows;
        }
        String year = Integer.toString(LocalDate.now().getYear() - (int) num(offset) + 1);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (r.getOrDefault("kyuuyu_date", "").startsWith(year)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Per month (yyyyMM): average / best / worst economy, distance, fuel and cost. */
    private static List<Map<String, String>> monthly(List<Map<String, String>> rows) {
        Map<String, List<Map<String, String>>> byMonth = new LinkedHashMap<>();
        for (Map<String, String> r : rows) {
            byMonth.computeIfAbsent(r.get("kyuuyu_date").substring(0, 6), k -> new ArrayList<>()).add(r);
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : byMonth.entrySet()) {
            double max = 0;
            double min = Double.MAX_VALUE;
            double dist = 0;
            for (Map<String, String> r : e.getValue()) {
                if (!"null".equals(r.get("nenpi"))) {
                    max = Math.max(max, num(r.get("nenpi")));
                    min = Math.min(min, num(r.get("nenpi")));
                }
                dist += num(r.get("kyori"));
            }
            Map<String, String> last = e.getValue().get(e.getValue().size() - 1);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("month", e.getKey());
            m.put("nenpi_monthly", average(e.getValue()));
            m.put("nenpi_max", max == 0 ? "null" : String.format("%.1f", max));
            m.put("nenpi_min", min == Double.MAX_VALUE ? "null" : String.format("%.1f", min));
            m.put("kyori", fmt(dist));
            m.put("ruiseki_kyuuyu_ryou", last.get("ruiseki_kyuuyu_ryou"));
            m.put("ruiseki_cost", last.get("ruiseki_cost"));
            out.add(m);
        }
        return out;
    }

    /**
     * TaldevoFuelCostDownloaderAllTask (cmd select_all: {"UserNenpi_select_all": {year_offset,
     * nenpi_ave, nenpi_count, data}}) and TaldevoFuelCostMonthlyDownloaderAllTask (cmd select_monthly:
     * {"UserNenpi_select_monthly": {year_offset, nenpi_ave, monthly_count, data}}).
     */
    private void economy(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (car == null || !("select_all".equals(cmd) || "select_monthly".equals(cmd))) {
            c.json(Json.obj("error", "parameter"));
            return;
        }
        List<Map<String, String>> rows = ofYear(perRefuel(car.get("product_own_id")), c.given("year_offset"));
        String offset = c.given("year_offset") == null ? "0" : c.given("year_offset");
        if ("select_all".equals(cmd)) {
            // the refuels that have an economy (not the first one, nor one after a missed refuel)
            List<Object> withEconomy = new ArrayList<>();
            for (Map<String, String> r : rows) {
                if (!"null".equals(r.get("nenpi"))) {
                    withEconomy.add(r);
                }
            }
            c.json(Json.obj("UserNenpi_select_all", Json.obj("year_offset", offset, "nenpi_ave", average(rows),
                    "nenpi_count", Integer.toString(withEconomy.size()), "data", withEconomy)));
        } else {
            List<Map<String, String>> months = monthly(rows);
            c.json(Json.obj("UserNenpi_select_monthly", Json.obj("year_offset", offset, "nenpi_ave", average(rows),
                    "monthly_count", Integer.toString(months.size()), "data", new ArrayList<Object>(months))));
        }
    }

    /**
     * TaldevoFuelGraphDownloaderTask / TaldevoEcoFuelGraphDownloaderTask: a PNG bar chart of the
     * economy, type 1 per refuel (offset = years back), 2 per month.
     */
    private void graph(Call c) throws Exception {
        if (!gw.passWithSession(c)) {
            return;
        }
        String type = c.given("type");
        Map<String, String> car = gw.car(c);
        if (car == null || !("1".equals(type) || "2".equals(type))) {
            c.status(400).text("text/plain", java.nio.charset.StandardCharsets.UTF_8, "parameter error");
            return;
        }
        List<Map<String, String>> rows = perRefuel(car.get("product_own_id"));
        List<String> labels = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        DateTimeFormatter in = DateTimeFormatter.ofPattern("yyyyMMdd");
        if ("1".equals(type)) {
            // offset: the page of ten refuels (1 = the latest ten), newest first as the app lists them
            List<Map<String, String>> newest = new ArrayList<>(rows);
            java.util.Collections.reverse(newest);
            int page = Math.max(1, (int) num(c.given("offset")));
            List<Map<String, String>> shown = newest.subList(Math.min(newest.size(), (page - 1) * 10), Math.min(newest.size(), page * 10));
            for (Map<String, String> r : shown) {
                if (!"null".equals(r.get("nenpi"))) {
                    LocalDate d = LocalDate.parse(r.get("kyuuyu_date"), in);
                    labels.add(d.getMonthValue() + "/" + d.getDayOfMonth());
                    values.add(num(r.get("nenpi")));
                }
            }
        } else {
            for (Map<String, String> m : monthly(rows)) {
                labels.add(Integer.parseInt(m.get("month").substring(4)) + "");
                values.add(num(m.get("nenpi_monthly")));
            }
        }
        c.bytes("image/png", Images.bars(labels, values, 480, 240));
    }
}
