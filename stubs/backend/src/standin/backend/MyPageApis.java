/*
 * Stand-in backend (test stub, not the real service): the My page endpoints the app's Kotlin JSON
 * APIs call - car-life expense records (top summary, record details, schedule, add / change /
 * delete), contracted services, loan and lease contracts and the finance-site link, after-service
 * packs and warranties, tyre puncture cover, the emergency-support number. Answers follow the
 * app's Moshi beans and the headers its API classes read (X-Api-Status / X-Api-Error-Code);
 * records belong to the car named by X-Product-Own-Id. Data: member-services.properties.
 */
package standin.backend;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MyPageApis {

    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");
    private static final String STATUS = "X-Api-Status";
    private static final String ERROR = "X-Api-Error-Code";
    /** Fields of a record that url_expenses stores as given (RecordDetail / RecordExpenses names). */
    private static final List<String> RECORD_FIELDS = List.of("occurrence_name", "memo", "point_num", "point_name",
            "location", "odometer", "place_kbn", "mantan_flg", "kyuuyu_ryou", "no_prev_flg", "gas_type");

    private final Gateway gw;
    private final MemberData data;
    private final UrlTable urls;

    MyPageApis(Gateway gw, UrlTable urls) {
        this.gw = gw;
        this.data = gw.data;
        this.urls = urls;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_mypage_top", this::top);
        r.on("url_mypage_detail", this::detail);
        r.on("url_mypage_schedule", this::schedule);
        r.on("url_expenses", this::expenses);
        r.on("url_mypage_service", this::services);
        r.on("url_loan_balance", this::loanBalance);
        r.on("url_my_car_lease_contract", this::leaseContract);
        r.on("url_my_car_lease_token", this::leaseToken);
        r.on("url_my_car_lease_unlink", this::leaseUnlink);
        r.on("url_tokenauth_create", this::financeToken);
        r.on("url_tokenauth", this::financeLink);
        r.on("url_afterservice_allinfo", this::afterServiceInfo);
        r.on("url_afterservice_cooperation", this::afterServiceCooperation);
        r.on("url_tire_puncture_detail", this::tirePuncture);
        r.on("url_emergency_support", this::emergencySupport);
    }

    // --- expense records ---------------------------------------------------------------------------

    /** One payment of a record: the record row and the date it falls on. */
    private static final class Occurrence {
        final Map<String, String> row;
        final LocalDate date;

        Occurrence(Map<String, String> row, LocalDate date) {
            this.row = row;
            this.date = date;
        }

        boolean recurring() {
            return row.get("recur_freq") != null && !row.get("recur_freq").isEmpty();
        }

        /** "E<row>" for a single record, "E<row>-<yyyyMMdd>" for one payment of a series. */
        String seq() {
            return recurring() ? "E" + row.get("_id") + "-" + date.format(YMD) : "E" + row.get("_id");
        }
    }

    static LocalDate date(String ymd) {
        try {
            return ymd == null || ymd.length() < 8 ? null : LocalDate.parse(ymd.substring(0, 8), YMD);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static YearMonth month(String ym) {
        try {
            return ym == null ? null : YearMonth.parse(ym, YM);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The payments of the car's records from..to (inclusive), by date. */
    private List<Occurrence> occurrences(String car, LocalDate from, LocalDate to) {
        List<Occurrence> out = new ArrayList<>();
        for (Map<String, String> row : data.rows("expense")) {
            if (!car.equals(row.get("car"))) {
                continue;
            }
            LocalDate start = date(row.get("payment_date"));
            if (start == null) {
                continue;
            }
            String freq = row.getOrDefault("recur_freq", "");
            if (freq.isEmpty()) {
                if (!start.isBefore(from) && !start.isAfter(to)) {
                    out.add(new Occurrence(row, start));
                }
                continue;
            }
            LocalDate until = date(row.get("recur_until"));
            LocalDate end = until == null || until.isAfter(to) ? to : until;
            String skip = "," + row.getOrDefault("skip", "") + ",";
            int day = parseInt(row.get("recur_day"), start.getDayOfMonth());
            boolean yearly = "YEARLY".equals(freq);
            for (int i = 0; ; i++) {
                YearMonth ym = yearly ? YearMonth.from(start).plusYears(i) : YearMonth.from(start).plusMonths(i);
                LocalDate d = day < 0 || day > ym.lengthOfMonth() ? ym.atEndOfMonth() : ym.atDay(day);
                if (d.isAfter(end)) {
                    break;
                }
                if (!d.isBefore(from) && !d.isBefore(start) && !skip.contains("," + d.format(YMD) + ",")) {
                    out.add(new Occurrence(row, d));
                }
            }
        }
        connectedPayments(car, from, to, out);
        out.sort((a, b) -> a.date.compareTo(b.date));
        return out;
    }

    /**
     * The car's Connected package payments (kind 251, marked as Connected records): the first on the
     * application date, then on the 1st of each month a monthly package stays contracted. Trial
     * and administrator contracts are free. They are read from the contracts, not stored here.
     */
    private void connectedPayments(String car, LocalDate from, LocalDate to, List<Occurrence> out) {
        int rate = parseInt(data.get("connected.tax_rate"), 10);
        for (Map<String, String> k : data.rows("contract")) {
            Map<String, String> sale = data.find("sale", "saleMethodId", k.get("saleMethodId"));
            Map<String, String> pkg = data.find("package", "packageId", k.get("packageId"));
            LocalDate appl = date(k.get("applDate"));
            if (!car.equals(k.get("car")) || sale == null || pkg == null || appl == null
                    || "1".equals(k.get("trialPurchaseFlg")) || "1".equals(k.get("adminPurchaseFlg"))) {
                continue;
            }
            int ex = parseInt(sale.get("taxExAmount"), 0);
            String amount = Integer.toString(ex + ex * rate / 100);
            LocalDate end = date(k.get("contractPeriodEndDate"));
            if (end == null && "3".equals(k.get("contractStatus"))) {
                continue;
            }
            LocalDate last = end == null || end.isAfter(to) ? to : end;
            List<LocalDate> days = new ArrayList<>();
            days.add(appl);
            if ("2".equals(pkg.get("chargeMethodCd"))) {
                for (LocalDate d = appl.withDayOfMonth(1).plusMonths(1); !d.isAfter(last); d = d.plusMonths(1)) {
                    days.add(d);
                }
            }
            for (LocalDate d : days) {
                if (d.isBefore(from) || d.isAfter(to)) {
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                row.put("_id", "K" + k.get("_id") + "-" + d.format(YMD));
                row.put("car", car);
                row.put("occurrence_kbn", "251");
                row.put("occurrence_name", pkg.get("packageName"));
                row.put("payment_date", d.format(YMD));
                row.put("amount", amount);
                row.put("triplog_flg", "1");
                out.add(new Occurrence(row, d));
            }
        }
    }

    /** The payment a sequence names, or null. */
    private Occurrence occurrence(String car, String seq) {
        if (seq != null && seq.matches("[0-9]+")) {
            seq = "E" + seq; // a single record by its number, as the refuel log links it
        }
        if (seq == null || !seq.startsWith("E")) {
            return null;
        }
        String[] parts = seq.substring(1).split("-");
        Map<String, String> row = data.find("expense", "_id", parts[0]);
        if (row == null || !car.equals(row.get("car"))) {
            return null;
        }
        if (parts.length == 1) {
            return new Occurrence(row, date(row.get("payment_date")));
        }
        LocalDate d = date(parts[1]);
        if (d == null) {
            return null;
        }
        for (Occurrence o : occurrences(car, d, d)) {
            if (o.row.get("_id").equals(row.get("_id"))) {
                return o;
            }
        }
        return null;
    }

    private String kbnName(String kbn) {
        return data.get("kbn." + kbn + ".name", "");
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null || s.isEmpty() ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double doubleOrNull(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int parseInt(String s, int fallback) {
        Integer i = intOrNull(s);
        return i == null ? fallback : i;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** Expense (My page top) / ScheduleExpense fields of a payment. */
    private Map<String, Object> expense(Occurrence o, boolean withKbn) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("occurrence_seq", o.seq());
        if (withKbn) {
            e.put("occurrence_kbn", o.row.get("occurrence_kbn"));
            e.put("occurrence_kbn_name", kbnName(o.row.get("occurrence_kbn")));
        }
        e.put("occurrence_name", o.row.getOrDefault("occurrence_name", ""));
        e.put("payment_date", o.date.format(YMD));
        e.put("amount", intOrNull(o.row.get("amount")));
        e.put("recur_seq", o.recurring() ? intOrNull(o.row.get("_id")) : null);
        e.put("recur_freq", o.row.getOrDefault("recur_freq", ""));
        if (!withKbn) {
            e.put("recur_start", o.recurring() ? o.row.get("payment_date") : "");
        }
        e.put("recur_until", o.row.getOrDefault("recur_until", ""));
        e.put("recur_day", o.recurring() ? intOrNull(o.row.get("recur_day")) : null);
        if (!withKbn) {
            e.put("triplog_flg", o.row.getOrDefault("triplog_flg", "0"));
            e.put("payment_hide_flg", o.row.getOrDefault("payment_hide_flg", "0"));
        }
        return e;
    }

    /** RecordExpenses (record detail) of a payment. */
    private Map<String, Object> record(Occurrence o) {
        Map<String, String> r = o.row;
        List<Object> parts = new ArrayList<>();
        Map<Integer, Map<String, Object>> byIndex = new TreeMap<>();
        for (Map.Entry<String, String> f : r.entrySet()) {
            if (f.getKey().startsWith("parts.")) {
                String[] k = f.getKey().split("\\.");
                if (k.length == 3) {
                    byIndex.computeIfAbsent(parseInt(k[1], 0), i -> new LinkedHashMap<>()).put(k[2], f.getValue());
                }
            }
        }
        for (Map<String, Object> p : byIndex.values()) {
            parts.add(Json.obj("part_kbn", parseInt((String) p.get("part_kbn"), -1), "part_name", p.get("part_name"),
                    "memo", p.get("memo"), "part_cost", intOrNull((String) p.get("part_cost"))));
        }
        Integer amount = intOrNull(r.get("amount"));
        Double litres = doubleOrNull(r.get("kyuuyu_ryou"));
        Double unitPrice = amount != null && litres != null && litres > 0
                ? Math.round(amount / litres * 10) / 10.0 : null;
        Map<String, Object> detail = Json.obj(
                "point_num", intOrNull(r.get("point_num")),
                "point_name", emptyToNull(r.get("point_name")),
                "location", emptyToNull(r.get("location")),
                "odometer", doubleOrNull(r.get("odometer")) == null ? 0.0 : doubleOrNull(r.get("odometer")),
                "place_kbn", emptyToNull(r.get("place_kbn")),
                "parts", parts,
                "mantan_flg", emptyToNull(r.get("mantan_flg")),
                "kyuuyu_ryou", litres,
                "unit_price", unitPrice,
                "no_prev_flg", emptyToNull(r.get("no_prev_flg")),
                "gas_type", emptyToNull(r.get("gas_type")),
                "triplog_flg", r.getOrDefault("triplog_flg", "0"));
        // a place the record doesn't have is left out (the app reads a null name as "" and passes a place at 0,0)
        detail.entrySet().removeIf(f -> f.getValue() == null && List.of("point_num", "point_name", "location").contains(f.getKey()));
        return Json.obj("occurrence_seq", o.seq(), "occurrence_name", r.getOrDefault("occurrence_name", ""),
                "occurrence_kbn", r.get("occurrence_kbn"), "payment_date", o.date.format(YMD),
                "memo", r.getOrDefault("memo", ""), "amount", amount,
                "recur_seq", o.recurring() ? intOrNull(r.get("_id")) : null,
                "recur_freq", emptyToNull(r.get("recur_freq")), "recur_until", emptyToNull(r.get("recur_until")),
                "recur_day", o.recurring() ? intOrNull(r.get("recur_day")) : null, "detail", detail);
    }

    /** The car of the call, or null after answering X-Api-Status 0 / error 1. */
    private Map<String, String> carOrError(Call c) {
        Map<String, String> car = gw.car(c);
        if (car == null) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
        }
        return car;
    }

    /** MyPageTopWrapperApi: yearly and monthly totals by kind, from_month..to_month. */
    private void top(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = carOrError(c);
        if (car == null) {
            return;
        }
        YearMonth from = month(c.param("from_month"));
        YearMonth to = month(c.param("to_month"));
        if (from == null || to == null || from.isAfter(to)) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            return;
        }
        List<Occurrence> all = occurrences(car.get("product_own_id"), from.atDay(1), to.atEndOfMonth());
        Map<String, List<Occurrence>> byMonth = new TreeMap<>();
        Map<String, List<Occurrence>> byYear = new TreeMap<>();
        for (YearMonth m = from; !m.isAfter(to); m = m.plusMonths(1)) { // every month and year of the range
            byMonth.put(m.format(YM), new ArrayList<>());
            byYear.put(Integer.toString(m.getYear()), new ArrayList<>());
        }
        for (Occurrence o : all) {
            byMonth.get(o.date.format(YM)).add(o);
            byYear.get(Integer.toString(o.date.getYear())).add(o);
        }
        List<Object> monthly = new ArrayList<>();
        for (Map.Entry<String, List<Occurrence>> m : byMonth.entrySet()) {
            int total = sum(m.getValue());
            List<Object> kinds = new ArrayList<>();
            for (Map.Entry<String, List<Occurrence>> k : byKind(m.getValue()).entrySet()) {
                int sub = sum(k.getValue());
                List<Object> list = new ArrayList<>();
                for (Occurrence o : k.getValue()) {
                    list.add(expense(o, false));
                }
                kinds.add(Json.obj("occurrence_kbn", k.getKey(), "occurrence_kbn_name", kbnName(k.getKey()),
                        "subtotal_amount", sub,
                        "spending_percent", total == 0 ? 0.0 : Math.round(sub * 1000.0 / total) / 10.0,
                        "expenses", list));
            }
            monthly.add(Json.obj("ym", m.getKey(), "total_amount", total, "occurrence_expenses", kinds));
        }
        List<Object> yearly = new ArrayList<>();
        for (Map.Entry<String, List<Occurrence>> y : byYear.entrySet()) {
            List<Object> kinds = new ArrayList<>();
            for (Map.Entry<String, List<Occurrence>> k : byKind(y.getValue()).entrySet()) {
                kinds.add(Json.obj("occurrence_kbn", k.getKey(), "occurrence_kbn_name", kbnName(k.getKey()),
                        "occurrence_amount", sum(k.getValue())));
            }
            yearly.add(Json.obj("year", y.getKey(), "year_amount", sum(y.getValue()), "occurrence_expenses", kinds));
        }
        boolean credit = "1".equals(data.get("credit.linked"));
        boolean lease = "1".equals(data.get("lease.linked"));
        c.header(STATUS, "1").json(Json.obj(
                "hfc_customer_id", credit ? data.get("credit.cust_no", "") : "",
                "hfc_contract_no", credit ? data.get("credit.contract_no", "") : "",
                "carlease_contract_no", lease ? data.get("lease.contract_no", "") : "",
                "ext_error_flg", 0, "yearly_expenses", yearly, "monthly_expenses", monthly));
    }

    private static Map<String, List<Occurrence>> byKind(List<Occurrence> list) {
        Map<String, List<Occurrence>> m = new LinkedHashMap<>();
        for (Occurrence o : list) {
            m.computeIfAbsent(o.row.get("occurrence_kbn"), k -> new ArrayList<>()).add(o);
        }
        return m;
    }

    private static int sum(List<Occurrence> list) {
        int s = 0;
        for (Occurrence o : list) {
            s += parseInt(o.row.get("amount"), 0);
        }
        return s;
    }

    /** MyPageRecordDetailListGetApi: one record by occurrence_seq, or a kind's records by month. */
    private void detail(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = carOrError(c);
        if (car == null) {
            return;
        }
        String po = car.get("product_own_id");
        List<Object> list = new ArrayList<>();
        String seq = c.given("occurrence_seq");
        if (seq != null) {
            Occurrence o = occurrence(po, seq);
            if (o == null) {
                c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
                return;
            }
            list.add(record(o));
        } else {
            YearMonth from = month(c.param("from_month"));
            YearMonth to = month(c.param("to_month"));
            String kbn = c.given("occurrence_kbn");
            if (from == null || to == null || kbn == null) {
                c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
                return;
            }
            for (Occurrence o : occurrences(po, from.atDay(1), to.atEndOfMonth())) {
                if (kbn.equals(o.row.get("occurrence_kbn"))) {
                    list.add(record(o));
                }
            }
        }
        c.header(STATUS, "1").json(Json.obj("expenses", list));
    }

    /** ScheduleWrapperApi: the payments due from today on (series and dated records), by month. */
    private void schedule(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = carOrError(c);
        if (car == null) {
            return;
        }
        YearMonth from = month(c.param("from_month"));
        YearMonth to = month(c.param("to_month"));
        if (from == null || to == null || from.isAfter(to)) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            return;
        }
        LocalDate today = LocalDate.now();
        Map<String, List<Occurrence>> byMonth = new TreeMap<>();
        for (Occurrence o : occurrences(car.get("product_own_id"), from.atDay(1), to.atEndOfMonth())) {
            if (o.recurring() || !o.date.isBefore(today)) {
                byMonth.computeIfAbsent(o.date.format(YM), k -> new ArrayList<>()).add(o);
            }
        }
        int total = 0;
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Occurrence>> m : byMonth.entrySet()) {
            List<Object> list = new ArrayList<>();
            for (Occurrence o : m.getValue()) {
                list.add(expense(o, true));
            }
            int sub = sum(m.getValue());
            total += sub;
            months.add(Json.obj("ym", m.getKey(), "subtotal_amount", sub, "expenses", list));
        }
        c.header(STATUS, "1").json(Json.obj("total_amount", total, "monthly_expenses", months));
    }

    /** url_expenses: POST adds or changes a record (form fields), DELETE removes one. */
    private void expenses(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = carOrError(c);
        if (car == null) {
            return;
        }
        String po = car.get("product_own_id");
        if ("DELETE".equals(c.method)) {
            Occurrence o = occurrence(po, c.given("occurrence_seq"));
            if (c.given("occurrence_seq") == null || c.given("appl_code") == null) {
                c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            } else if (o == null) {
                c.header(STATUS, "0").header(ERROR, "5").json(Json.obj());
            } else {
                remove(o, c.param("recur_count"));
                c.header(STATUS, "1").json(Json.obj());
            }
            return;
        }
        if (!"POST".equals(c.method)) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            return;
        }
        String seq = c.given("occurrence_seq");
        Occurrence old = seq == null ? null : occurrence(po, seq);
        String kbn = old != null ? old.row.get("occurrence_kbn") : c.given("occurrence_kbn");
        LocalDate pay = date(c.given("payment_date"));
        if ((seq != null && old == null) || kbn == null || data.get("kbn." + kbn + ".name") == null
                || (c.given("amount") == null ? !"2".equals(kbn) : intOrNull(c.given("amount")) == null) || (pay == null && old == null)
                || c.given("appl_code") == null) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            return;
        }
        if (pay == null) {
            // a changed series without a date keeps the payment's month, on the new day if given
            int day = parseInt(c.given("recur_day"), old.date.getDayOfMonth());
            YearMonth ym = YearMonth.from(old.date);
            pay = day < 0 || day > ym.lengthOfMonth() ? ym.atEndOfMonth() : ym.atDay(day);
        }
        if (old != null) {
            remove(old, old.recurring() && c.param("recur_count") == null ? "0" : c.param("recur_count"));
        }
        String id = data.nextId("expense");
        data.setField("expense", id, "car", po);
        data.setField("expense", id, "occurrence_kbn", kbn);
        data.setField("expense", id, "payment_date", pay.format(YMD));
        data.setField("expense", id, "amount", c.given("amount"));
        for (String f : RECORD_FIELDS) {
            if (c.given(f) != null) {
                data.setField("expense", id, f, c.given(f));
            }
        }
        if (c.given("occurrence_name") == null) {
            data.setField("expense", id, "occurrence_name", kbnName(kbn));
        }
        place(c, po, kbn, id);
        String freq = c.given("recur_freq");
        if ("MONTHLY".equals(freq) || "YEARLY".equals(freq)) {
            data.setField("expense", id, "recur_freq", freq);
            data.setField("expense", id, "recur_day", c.given("recur_day") != null ? c.given("recur_day")
                    : Integer.toString(pay.getDayOfMonth()));
            data.setField("expense", id, "recur_until", c.given("recur_until"));
        }
        for (int i = 0; c.param("parts[" + i + "][part_kbn]") != null; i++) {
            for (String f : new String[] {"part_kbn", "part_name", "memo", "part_cost"}) {
                data.setField("expense", id, "parts." + (i + 1) + "." + f, c.param("parts[" + i + "][" + f + "]"));
            }
        }
        if ("2".equals(kbn)) {
            logRefuel(po, id);
        }
        Occurrence added = new Occurrence(data.find("expense", "_id", id), pay);
        c.header(STATUS, "1").json(Json.obj("occurrence_seq", added.seq()));
    }

    /**
     * A refuel record (kind 2) also stands in the car's refuelling log (url_userkyuuyu, which the refuel
     * list reads), linked to the record by its number (occurrence_seq); it leaves the log with the record.
     */
    private void logRefuel(String po, String id) {
        Map<String, String> r = data.find("expense", "_id", id);
        String k = data.nextId("kyuuyu");
        data.setField("kyuuyu", k, "product_own_id", po);
        data.setField("kyuuyu", k, "occurrence_seq", id);
        data.setField("kyuuyu", k, "occurrence_name", r.get("occurrence_name"));
        data.setField("kyuuyu", k, "kyuuyu_date", r.get("payment_date"));
        data.setField("kyuuyu", k, "ruiseki_kyori", r.get("odometer"));
        data.setField("kyuuyu", k, "cost", r.get("amount"));
        data.setField("kyuuyu", k, "memo_cont", r.get("memo"));
        for (String f : List.of("kyuuyu_ryou", "mantan_flg", "no_prev_flg", "gas_type", "point_num")) {
            data.setField("kyuuyu", k, f, r.get(f));
        }
    }

    /** use_kbn of the member's places (url_userplace) for a kind of record. */
    private static final Map<String, String> USE_KBN = Map.of("1", "1", "2", "2", "299", "4", "203", "5", "202", "6");

    /**
     * The place of a record: a saved place of the member (point_num) gives its name and position;
     * a new named position is kept among the member's places for the next record of that kind;
     * reg_myspot=1 also makes it one of the car's my spots.
     */
    private void place(Call c, String po, String kbn, String id) {
        String num = c.given("point_num");
        if (num != null) {
            Map<String, String> p = data.find("userplace", "_id", num);
            if (p != null) {
                data.setField("expense", id, "point_name", p.get("point_name"));
                double[] d = degrees(p.get("location"));
                data.setField("expense", id, "location", d == null ? p.get("location") : arcSeconds(d));
            }
            return;
        }
        String name = c.given("point_name");
        double[] d = degrees(c.given("location"));
        if (name == null || d == null) {
            return;
        }
        String lonLat = String.format(java.util.Locale.ROOT, "%.7f,%.7f", d[0], d[1]);
        if (USE_KBN.containsKey(kbn)) {
            String placeId = data.nextId("userplace");
            data.setField("userplace", placeId, "product_own_id", po);
            data.setField("userplace", placeId, "use_kbn", USE_KBN.get(kbn));
            data.setField("userplace", placeId, "point_name", name);
            data.setField("userplace", placeId, "location", lonLat);
            data.setField("userplace", placeId, "addrs", "");
            data.setField("userplace", placeId, "phone", "");
            data.setField("userplace", placeId, "image_id", "");
            data.setField("expense", id, "point_num", placeId);
        }
        if ("1".equals(c.given("reg_myspot"))) {
            String spot = data.nextId("myspot");
            data.setField("myspot", spot, "product_own_id", po);
            data.setField("myspot", spot, "cat_id", "0");
            data.setField("myspot", spot, "point_name", name);
            data.setField("myspot", spot, "lat", String.format(java.util.Locale.ROOT, "%.6f", d[1]));
            data.setField("myspot", spot, "lon", String.format(java.util.Locale.ROOT, "%.6f", d[0]));
            data.setField("myspot", spot, "addrs", "");
            data.setField("myspot", spot, "phone", "");
            data.setField("myspot", spot, "sync_flg", "1");
        }
    }

    /** {lon, lat} in degrees from "(lon,lat)" in arc seconds (as the app sends) or "lon,lat" in degrees. */
    static double[] degrees(String location) {
        if (location == null) {
            return null;
        }
        String[] p = location.replace("(", "").replace(")", "").split(",");
        try {
            double lon = Double.parseDouble(p[0].trim());
            double lat = Double.parseDouble(p[1].trim());
            return Math.abs(lon) > 360 || Math.abs(lat) > 360 ? new double[] {lon / 3600, lat / 3600} : new double[] {lon, lat};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "(lon,lat)" in arc seconds, as the app's record screens read a place. */
    static String arcSeconds(double[] lonLat) {
        return String.format(java.util.Locale.ROOT, "(%.3f,%.3f)", lonLat[0] * 3600, lonLat[1] * 3600);
    }

    /** Removes a payment: a single record, one payment of a series ("1"), or it and the rest ("0"). */
    private void remove(Occurrence o, String recurCount) {
        String id = o.row.get("_id");
        if (!o.recurring()) {
            data.deleteRow("expense", id);
            Map<String, String> refuel = data.find("kyuuyu", "occurrence_seq", id);
            if (refuel != null) {
                data.deleteRow("kyuuyu", refuel.get("_id"));
            }
        } else if ("1".equals(recurCount)) {
            String skip = o.row.getOrDefault("skip", "");
            data.setField("expense", id, "skip", (skip.isEmpty() ? "" : skip + ",") + o.date.format(YMD));
        } else if (!o.date.isAfter(date(o.row.get("payment_date")))) {
            data.deleteRow("expense", id);
        } else {
            data.setField("expense", id, "recur_until", o.date.minusDays(1).format(YMD));
        }
    }

    // --- contracted services -----------------------------------------------------------------------

    /** MyPageServiceWrapperApi: the services of the member and car, grouped by category. */
    private void services(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        if (car == null) {
            c.json(Json.obj("code", "E302", "message", "frame number not found"));
            return;
        }
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Map<String, String> s : data.rows("service")) {
            int kind = parseInt(s.get("serviceKind"), 0);
            Map<String, Object> item = new LinkedHashMap<>();
            // a string: the app picks the item type by this label (Moshi selectString), then reads it as an Int
            item.put("serviceKind", Integer.toString(kind));
            item.put("name", s.getOrDefault("name", ""));
            item.put("endDate", rfc3339(s.get("endDate")));
            item.put("endDateDisplayFlg", Boolean.parseBoolean(s.getOrDefault("endDateDisplayFlg", kind == 8 ? "true" : "false")));
            item.put("url", link(c, s.get("url")));
            Map<String, Object> detail = new LinkedHashMap<>();
            for (Map.Entry<String, String> f : s.entrySet()) {
                if (f.getKey().startsWith("d_")) {
                    String k = f.getKey().substring(2);
                    String v = f.getValue();
                    if (k.endsWith("Date")) {
                        detail.put(k, rfc3339(v));
                    } else if (k.equals("status") || k.equals("roadServiceKind") || k.equals("amount")) {
                        detail.put(k, parseInt(v, -1));
                    } else {
                        detail.put(k, k.equals("url") ? link(c, v) : v);
                    }
                }
            }
            if (kind == 4) {
                // Connected: joined while the car holds a contracted or cancelling package
                Map<String, String> base = null;
                for (Map<String, String> k : data.rows("contract")) {
                    if (car.get("product_own_id").equals(k.get("car"))
                            && ("1".equals(k.get("contractStatus")) || "2".equals(k.get("contractStatus")))) {
                        base = base == null ? k : base;
                    }
                }
                if (!"1".equals(car.get("connected_support"))) {
                    continue;
                }
                detail.put("packageId", base == null ? "" : base.get("packageId"));
                detail.put("status", base == null ? 0 : 1);
            } else if (kind == 2) {
                // the voluntary insurance's company and phone are the car's assistance memo of kind 2 (url_urgentmemo_reg)
                for (Map<String, String> m : data.rows("urgentmemo")) {
                    if (car.get("product_own_id").equals(m.get("product_own_id")) && "2".equals(m.get("memo_kbn"))) {
                        detail.put("companyName", m.get("memo_name"));
                        detail.put("phone", m.get("phone"));
                    }
                }
            } else if (kind == 7) {
                if (!"1".equals(car.get("connect_insurance"))) {
                    continue;
                }
                detail.put("status", "1".equals(data.get("insurance." + car.get("recid") + ".agreement")) ? 1 : 0);
                // the phone the member keeps is the car's assistance memo of kind 12 (url_urgentmemo_reg)
                for (Map<String, String> m : data.rows("urgentmemo")) {
                    if (car.get("product_own_id").equals(m.get("product_own_id")) && "12".equals(m.get("memo_kbn"))) {
                        detail.put("phone", m.get("phone"));
                    }
                }
            }
            if (kind != 6) {
                item.put("detail", detail);
            }
            byCategory.computeIfAbsent(s.getOrDefault("category", ""), k -> new ArrayList<>()).add(item);
        }
        List<Object> categories = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
            categories.add(Json.obj("categoryName", e.getKey(), "items", e.getValue()));
        }
        // no "code" on success: the app reads any "code" key (even null) as an error code
        c.json(Json.obj("categories", categories));
    }

    /** yyyyMMdd as RFC 3339 (Moshi's Rfc3339DateJsonAdapter), or null. */
    private static String rfc3339(String ymd) {
        LocalDate d = date(ymd);
        return d == null ? null : d + "T00:00:00+09:00";
    }

    /** A stored value; "/path" becomes an address on this stand-in. */
    static String link(Call c, String v) {
        if (v == null || v.isEmpty()) {
            return null;
        }
        return v.startsWith("/") ? "http://" + c.host() + v : v;
    }

    // --- loan, lease, finance-site link --------------------------------------------------------

    /** LoanBalanceApi: the loan of the linked finance account named by custNoCre / cntrNoCre. */
    private void loanBalance(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"INVAPP".equals(c.param("callSystemMei")) || c.given("custNoCre") == null || c.given("cntrNoCre") == null) {
            c.json(Json.obj("resultCode", "-1", "resultMessage", "parameter error"));
            return;
        }
        if (!"1".equals(data.get("credit.linked")) || !c.given("custNoCre").equals(data.get("credit.cust_no"))
                || !c.given("cntrNoCre").equals(data.get("credit.contract_no"))) {
            c.json(Json.obj("resultCode", "-3", "resultMessage", "customer not found"));
            return;
        }
        Map<String, Object> body = Json.obj("resultCode", "0", "resultMessage", "", "cntrNoCre", c.given("cntrNoCre"));
        for (String f : new String[] {"updYmd", "ganknZandk", "cntrPrdct", "paymYmSykai", "paymYmFinl", "yakshAmtTjtuk",
                "shstaMBns1", "bns1Adamt", "shstaMBns2", "bns2Adamt", "firstPaymAmt", "lstPaymAmt", "sysknAmt"}) {
            String v = data.get("loan." + f, "");
            body.put(f, v);
            if (!f.equals("updYmd") && !f.startsWith("shstaM")) {
                body.put(f + "Flg", v.isEmpty() ? "0" : "1");
            }
        }
        c.json(body);
    }

    /** MyCarLeaseContractGetApi: rtnCd / errCd headers, the lease contract as the body. */
    private void leaseContract(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (c.given("cntrNoCre") == null) {
            c.header("rtnCd", "1").header("errCd", "1").json(Json.obj());
            return;
        }
        if (!"1".equals(data.get("lease.linked")) || !c.given("cntrNoCre").equals(data.get("lease.contract_no"))) {
            c.header("rtnCd", "1").header("errCd", "5").json(Json.obj());
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        for (String f : new String[] {"seikyAmtCls", "amtCtaxgSeiky", "calcYmdSeiky", "cmdtyClsCls", "cntrYears",
                "paymYmSykai", "paymYmSskai", "lsryoAmtSykai", "lsryoCtaxSykai", "glsAmtKei", "glsCtaxKei",
                "kasnAmtBnsm", "paymMmBns1", "paymMmBns2", "zanPrc", "updYmd"}) {
            body.put(f, data.get("lease." + f, ""));
        }
        c.header("rtnCd", "0").header("errCd", "0").json(body);
    }

    /** MyCarLeaseTokenGetApi: the page that links the lease account ({"url"}). */
    private void leaseToken(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if ("1".equals(data.get("lease.linked"))) {
            c.json(Json.obj("error", Json.obj("code", 409, "message", "already linked")));
            return;
        }
        c.json(Json.obj("url", linkPage(c, "lease")));
    }

    /** MyCarLeaseUnlinkInfoApi: DELETE ends the lease link; GET ?token= is the link page itself. */
    private void leaseUnlink(Call c) {
        if ("GET".equals(c.method) && c.given("token") != null) {
            completeLink(c, "lease");
            return;
        }
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"1".equals(data.get("lease.linked"))) {
            c.json(Json.obj("error", Json.obj("code", 404, "message", "not linked")));
            return;
        }
        data.set("lease.linked", "0");
        c.json(Json.obj());
    }

    /** MembersOnlineGetTokenApi: X-Api-Status and the page that links the finance account. */
    private void financeToken(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        c.header(STATUS, "1").json(Json.obj("url", linkPage(c, "credit")));
    }

    /** MembersOnlineDelApi: DELETE ends the finance-site link; GET ?token= is the link page. */
    private void financeLink(Call c) {
        if ("GET".equals(c.method) && c.given("token") != null) {
            completeLink(c, "credit");
            return;
        }
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"DELETE".equals(c.method)) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
        } else if (!"1".equals(data.get("credit.linked"))) {
            c.header(STATUS, "0").header(ERROR, "5").json(Json.obj());
        } else {
            data.set("credit.linked", "0");
            c.header(STATUS, "1").json(Json.obj());
        }
    }

    /** A one-time link page for the finance (credit) or lease account. */
    private String linkPage(Call c, String account) {
        String token = data.randomToken(12);
        data.set(account + ".link_token", token);
        String path = account.equals("lease") ? "url_my_car_lease_unlink" : "url_tokenauth";
        return "http://" + c.host() + UrlTable.pathOf(urls.url(path)) + "?token=" + token;
    }

    /** The link page: a valid token joins the account and shows the contract number. */
    private void completeLink(Call c, String account) {
        String token = data.get(account + ".link_token");
        if (token == null || !token.equals(c.given("token"))) {
            c.status(403).html("Link", "<p>This link is no longer valid.</p>");
            return;
        }
        data.set(account + ".link_token", null);
        data.set(account + ".linked", "1");
        c.html("Link", "<p>Your account is now linked (contract "
                + Formats.esc(data.get(account + ".contract_no", "")) + "). You may go back to the app.</p>");
    }

    // --- after service, tyre cover, emergency support --------------------------------------------

    /** AfterServiceInfoApi: inspection packs, warranties ("EL" numbers are warranty plans), hot warranty. */
    private void afterServiceInfo(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"INVAPP".equals(c.param("callSystemMei")) || c.given("callFuncId") == null) {
            c.json(Json.obj("resultCode", "-3", "resultMessage", "parameter error"));
            return;
        }
        if (gw.car(c) == null) {
            c.json(Json.obj("resultCode", "-4", "resultMessage", "car not found"));
            return;
        }
        Map<String, Object> hot = new LinkedHashMap<>();
        for (String f : new String[] {"knbnYagoCntnt", "kyotnName", "hyojiNamHotto", "noshaYmdHotto", "manryYmdHotto",
                "manryYmdHtpls", "manryYmdHev", "hanbiPrcPlhry"}) {
            hot.put(f, data.get("hotwarranty." + f, ""));
        }
        c.json(Json.obj("resultCode", "0", "resultMessage", "",
                "maintePackInfoList", rowsWithoutId("maintepack"),
                "extWarrantyInfoList", rowsWithoutId("warranty"),
                "hotWarrantyInfo", data.get("hotwarranty.hyojiNamHotto") == null ? null : hot));
    }

    private List<Object> rowsWithoutId(String table) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : data.rows(table)) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.remove("_id");
            out.add(m);
        }
        return out;
    }

    /** AfterServiceCooperationApi (PUT): records that the member's after-service data was joined. */
    private void afterServiceCooperation(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        data.set("afterservice.cooperated_at", LocalDate.now().format(YMD));
        c.json(Json.obj("resultCode", "0"));
    }

    /** TirePunctureDetailApi: resultCode "000", the request key echoed, the cover contracts. */
    private void tirePuncture(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String key = c.header("X-request-unique-key");
        if (key == null || key.isEmpty() || c.header("X-api-key") == null) {
            c.json(Json.obj("resultCode", "400", "message", "bad request", "requestUniqueKey", key,
                    "errorInfo", List.of(Json.obj("errorCode", "E400", "errorMessage", "request key missing")),
                    "dataInfo", List.of()));
            return;
        }
        c.json(Json.obj("resultCode", "000", "message", "", "requestUniqueKey", key, "errorInfo", List.of(),
                "dataInfo", rowsWithoutId("tire")));
    }

    /** GetEmergencySupportJson: the support centre's number. */
    private void emergencySupport(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        c.json(Json.obj("phone_number", data.get("emergency.phone_number", "")));
    }
}
