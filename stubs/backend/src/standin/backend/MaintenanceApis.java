/*
 * Stand-in backend (test stub): the car's maintenance - dealer maintenance history
 * (maint_history.N with their work items maint_history_item.N), the parts master (part.N; distances
 * in thousands of km, periods in years), the member's own parts and cycle overrides (userpart.N),
 * the maintenance records (maint.N; dates yyyyMMdd; with the parts purchases of MyPageApis), the
 * replacement recommendations computed from these (mail settings in recommend.N) and the car's
 * schedule reminders (schedule.N).
 * Answers in the JSON / TSV / XML the framework's tasks and parsers (and the Kotlin LincApi TSV
 * reader, EUC-JP) read.
 */
package standin.backend;

import org.w3c.dom.Element;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaintenanceApis {

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final List<String> PART_COLUMNS = List.of("part_kbn", "part_id", "part_name", "severe_flg",
            "shokai_koukan_kyori", "shokai_koukan_nen", "nikaime_koukan_kyori", "nikaime_koukan_nen", "customizable",
            "kyori_pitch", "nen_pitch", "lower_koukan_kyori", "lower_koukan_nen");
    private static final List<String> USERPART_COLUMNS = List.of("part_kbn", "part_id", "part_name", "master_kbn",
            "shokai_koukan_kyori", "shokai_koukan_nen", "nikaime_koukan_kyori", "nikaime_koukan_nen", "validity");
    private static final List<String> RECORD_COLUMNS = List.of("maintenance_no", "maint_kbn", "part_kbn", "part_name",
            "maintenance_date", "maintenance_date_seq", "ruiseki_kyori", "cost", "part_cost", "memo", "part_memo",
            "place_kbn", "point_num", "auto_ins_flg", "occurrence_seq");
    private static final List<String> RECOMMEND_COLUMNS = List.of("recid", "part_kbn", "part_id", "part_name",
            "master_kbn", "kyori", "nen", "koukan_rec_date", "koukan_rec_kyori", "mail_send_date", "upd", "severe_flg");
    private static final List<String> RECORD_WRITABLE = List.of("maint_kbn", "part_kbn", "maintenance_date",
            "ruiseki_kyori", "cost", "part_cost", "memo", "part_memo", "place_kbn", "point_num");

    /** Names of the schedule kinds (remind_kbn) for reminders the app registers without one. */
    private static final Map<String, String> REMIND_NAMES = Map.ofEntries(Map.entry("1", "Vehicle inspection"),
            Map.entry("2", "Driving licence renewal"), Map.entry("3", "Voluntary insurance"),
            Map.entry("4", "Road service 1"), Map.entry("42", "Road service 2"), Map.entry("43", "Road service 3"),
            Map.entry("5", "Legal inspection"), Map.entry("6", "Extended warranty"), Map.entry("62", "Warranty plus"),
            Map.entry("7", "Maintenance pack"), Map.entry("8", "All-in lease plan"));

    private final Gateway gw;
    private final MemberData data;

    MaintenanceApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_maintenance_history_get", this::historyGet);
        r.on("url_maintenance_history_detail_get", this::historyDetailGet);
        r.on("url_ownerpartmaster_get", this::partMaster);
        r.on("url_userpart", this::userPart);
        r.on("url_maintenancerecord_get", this::records);
        r.on("url_maintenancerecommend", this::recommend);
        r.on("url_mycarschedule_get", this::scheduleGet);
        r.on("url_mycarschedule_reg", this::scheduleRegister);
    }

    // --- dealer maintenance history (JSON, resultCode) --------------------------------------------

    /** TaldevoMaintenanceHistoryList: resultCode, totalCount, lastRecordNo, mainteInfoList (startPos / retCnt). */
    private void historyGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        int start = (int) SpotApis.num(c.given("startPos"));
        int count = (int) SpotApis.num(c.given("retCnt"));
        if (car == null || c.given("startPos") == null || count <= 0) {
            c.json(Json.obj("resultCode", "-1", "totalCount", "0", "lastRecordNo", "0", "mainteInfoList", List.of()));
            return;
        }
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> h : data.rows("maint_history")) {
            if (car.get("product_own_id").equals(h.get("product_own_id"))) {
                all.add(h);
            }
        }
        all.sort(Comparator.comparing((Map<String, String> h) -> h.getOrDefault("shukkaYmd", "")).reversed());
        List<Object> list = new ArrayList<>();
        int from = Math.max(0, start - 1); // startPos counts from 1
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            Map<String, Object> o = new LinkedHashMap<>(all.get(i));
            o.remove("_id");
            o.remove("product_own_id");
            list.add(o);
        }
        c.json(Json.obj("resultCode", "0", "totalCount", Integer.toString(all.size()),
                "lastRecordNo", Integer.toString(from + list.size()), "mainteInfoList", list));
    }

    /** TaldevoMaintenanceHistoryDetailList: work items of one history entry; resultCode -4 when it has none. */
    private void historyDetailGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        String kanrNo = c.given("kanrNo");
        String year = c.given("year");
        int start = (int) SpotApis.num(c.given("startPos"));
        int count = (int) SpotApis.num(c.given("retCnt"));
        Map<String, String> entry = null;
        for (Map<String, String> h : data.rows("maint_history")) {
            if (car != null && car.get("product_own_id").equals(h.get("product_own_id")) && h.get("kanrNo").equals(kanrNo)
                    && h.get("year").equals(year) && h.get("hanskCdHnsya").equals(c.given("hanskCdHnsya"))
                    && h.get("kyotnCd").replace(' ', '+').equals(SpotApis.nz(c.given("kyotnCd")).replace(' ', '+'))) {
                entry = h;
            }
        }
        if (entry == null || count <= 0) {
            c.json(Json.obj("resultCode", "-1", "totalCount", "0", "lastRecordNo", "0", "mainteDetailInfoList", List.of()));
            return;
        }
        List<Map<String, String>> items = new ArrayList<>();
        for (Map<String, String> it : data.rows("maint_history_item")) {
            if (entry.get("_id").equals(it.get("history_id"))) {
                items.add(it);
            }
        }
        List<Object> list = new ArrayList<>();
        int from = Math.max(0, start - 1); // startPos counts from 1
        for (int i = from; i < Math.min(items.size(), from + count); i++) {
            Map<String, Object> o = new LinkedHashMap<>(items.get(i));
            o.remove("_id");
            o.remove("history_id");
            o.put("kyotnCd", entry.get("kyotnCd"));
            list.add(o);
        }
        c.json(Json.obj("resultCode", items.isEmpty() ? "-4" : "0", "totalCount", Integer.toString(items.size()),
                "lastRecordNo", Integer.toString(from + list.size()), "mainteDetailInfoList", list));
    }

    // --- parts -------------------------------------------------------------------------------------

    /** Master parts that apply to the car (rows without car_id apply to every car). */
    private List<Map<String, String>> masterParts(Map<String, String> car) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : data.rows("part")) {
            if (p.get("car_id") == null || (car != null && p.get("car_id").equals(car.get("car_id")))) {
                out.add(p);
            }
        }
        return out;
    }

    private List<Map<String, String>> userParts(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : data.rows("userpart")) {
            if (own.equals(p.get("product_own_id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** TaldevoOwnerPartMasterDownloaderParser / OwnerPartMasterDTO (TSV): the parts master (part_kbn filter). */
    private void partMaster(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"selectList".equals(c.given("cmd")) && !"select".equals(c.given("cmd")) || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        Map<String, String> car = gw.car(c);
        if (c.given("car_id") != null) {
            car = data.find("car", "car_id", c.given("car_id"));
        } else if (c.given("frame_number") != null) {
            car = data.find("car", "frame_number", c.given("frame_number"));
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> p : masterParts(car)) {
            if (c.given("part_kbn") == null || c.given("part_kbn").equals(p.get("part_kbn"))) {
                rows.add(p);
            }
        }
        Formats.tsv(c, Formats.EUC_JP, Formats.TSV_OK, PART_COLUMNS, rows);
    }

    /**
     * TaldevoUserPartsDownloader / TaldevoUserpartUploader (TSV): select (part_id, or user_part_flg 1 =
     * the member's own parts, 0 = every part of the car), insert (answers the new part_kbn), update
     * (a master part's update is kept as the car's override), delete.
     */
    private void userPart(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (cmd == null || c.given("appl_code") == null || car == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        String own = car.get("product_own_id");
        switch (cmd) {
            case "select": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> p : effectiveParts(car)) {
                    if (c.given("part_id") != null ? c.given("part_id").equals(p.get("part_id"))
                            : !"1".equals(c.given("user_part_flg")) || "2".equals(p.get("master_kbn"))) {
                        rows.add(p);
                    }
                }
                Formats.tsv(c, Formats.EUC_JP, Formats.TSV_OK, USERPART_COLUMNS, rows);
                return;
            }
            case "insert": {
                if (c.given("part_name") == null) {
                    Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
                    return;
                }
                int mine = 0;
                long kbn = 1000;
                for (Map<String, String> p : data.rows("userpart")) {
                    if ("2".equals(p.get("master_kbn"))) {
                        kbn = Math.max(kbn, SpotApis.num(p.get("part_kbn")));
                        mine += own.equals(p.get("product_own_id")) && "1".equals(p.get("validity")) ? 1 : 0;
                    }
                }
                if (mine >= 20) {
                    Formats.tsvError(c, 4);
                    return;
                }
                String id = data.nextId("userpart");
                data.setField("userpart", id, "product_own_id", own);
                data.setField("userpart", id, "part_kbn", Long.toString(kbn + 1));
                data.setField("userpart", id, "part_id", Long.toString(kbn + 1));
                data.setField("userpart", id, "master_kbn", "2");
                data.setField("userpart", id, "validity", "1");
                writePart(c, id);
                Formats.tsv(c, Formats.EUC_JP, 1, List.of("part_kbn"), List.of(Map.of("part_kbn", Long.toString(kbn + 1))));
                return;
            }
            case "update":
            case "delete": {
                String kbn = c.given("part_kbn");
                Map<String, String> row = null;
                for (Map<String, String> p : userParts(own)) {
                    if (p.get("part_kbn").equals(kbn)) {
                        row = p;
                    }
                }
                Map<String, String> master = null;
                for (Map<String, String> p : masterParts(car)) {
                    if (p.get("part_kbn").equals(kbn)) {
                        master = p;
                    }
                }
                if (kbn == null || (row == null && master == null)) {
                    Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
                    return;
                }
                if ("delete".equals(cmd)) {
                    if (row != null) {
                        data.deleteRow("userpart", row.get("_id"));
                    }
                } else {
                    String id = row != null ? row.get("_id") : data.nextId("userpart");
                    if (row == null) {
                        data.setField("userpart", id, "product_own_id", own);
                        data.setField("userpart", id, "part_kbn", kbn);
                        data.setField("userpart", id, "part_id", master.get("part_id"));
                        data.setField("userpart", id, "part_name", master.get("part_name"));
                        data.setField("userpart", id, "master_kbn", "1");
                        data.setField("userpart", id, "validity", "1");
                    }
                    writePart(c, id);
                }
                Formats.tsv(c, Formats.EUC_JP, 1, List.of("part_kbn"), List.of(Map.of("part_kbn", kbn)));
                return;
            }
            default:
                Formats.tsvError(c, 6);
        }
    }

    private void writePart(Call c, String id) {
        if (c.given("part_name") != null) {
            data.setField("userpart", id, "part_name", c.given("part_name"));
        }
        if (c.param("koukan_kyori") != null) {
            data.setField("userpart", id, "shokai_koukan_kyori", thousands(c.param("koukan_kyori")));
        }
        if (c.param("koukan_nen") != null) {
            data.setField("userpart", id, "shokai_koukan_nen", c.param("koukan_nen"));
        }
        if (c.param("nikaime_koukan_kyori") != null) {
            data.setField("userpart", id, "nikaime_koukan_kyori", thousands(c.param("nikaime_koukan_kyori")));
        }
        for (String f : new String[] {"nikaime_koukan_nen", "validity"}) {
            if (c.param(f) != null) {
                data.setField("userpart", id, f, c.param(f));
            }
        }
    }

    /** The app sends a part's distances in km; the parts' rows hold them in thousands of km, as the master does. */
    private static String thousands(String km) {
        return km.isEmpty() ? "" : Double.toString(Double.parseDouble(km) / 1000);
    }

    /** Master parts (with the car's overrides) and the member's own valid parts, as USERPART_COLUMNS rows. */
    private List<Map<String, String>> effectiveParts(Map<String, String> car) {
        String own = car.get("product_own_id");
        List<Map<String, String>> out = new ArrayList<>();
        List<Map<String, String>> mine = userParts(own);
        for (Map<String, String> m : masterParts(car)) {
            Map<String, String> p = new LinkedHashMap<>(m);
            p.put("master_kbn", "1");
            p.put("validity", "1");
            for (Map<String, String> o : mine) {
                if ("1".equals(o.get("master_kbn")) && m.get("part_kbn").equals(o.get("part_kbn"))) {
                    for (String f : USERPART_COLUMNS) {
                        if (o.get(f) != null && !o.get(f).isEmpty()) {
                            p.put(f, o.get(f));
                        }
                    }
                }
            }
            out.add(p);
        }
        for (Map<String, String> o : mine) {
            if ("2".equals(o.get("master_kbn")) && "1".equals(o.get("validity"))) {
                out.add(new LinkedHashMap<>(o));
            }
        }
        return out;
    }

    // --- maintenance records -------------------------------------------------------------------------

    private List<Map<String, String>> records(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : data.rows("maint")) {
            if (own.equals(m.get("product_own_id"))) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * The car's parts purchases (My page records of kind 1, url_expenses) are its maintenance records
     * too: a row for each part, the purchase's number as the day's sequence; the app opens the
     * purchase by its occurrence_seq.
     */
    private List<Map<String, String>> partsPurchases(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> e : data.rows("expense")) {
            if (!own.equals(e.get("car")) || !"1".equals(e.get("occurrence_kbn"))) {
                continue;
            }
            for (int i = 1; e.get("parts." + i + ".part_kbn") != null; i++) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("maint_kbn", "2");
                row.put("part_kbn", e.get("parts." + i + ".part_kbn"));
                row.put("part_name", e.get("parts." + i + ".part_name"));
                row.put("part_cost", e.get("parts." + i + ".part_cost"));
                row.put("part_memo", e.get("parts." + i + ".memo"));
                row.put("maintenance_date", e.get("payment_date"));
                row.put("maintenance_date_seq", e.get("_id"));
                row.put("ruiseki_kyori", e.get("odometer"));
                row.put("cost", e.get("amount"));
                row.put("memo", e.get("memo"));
                row.put("place_kbn", e.get("place_kbn"));
                row.put("point_num", e.get("point_num"));
                row.put("auto_ins_flg", "0");
                row.put("occurrence_seq", "E" + e.get("_id"));
                out.add(row);
            }
        }
        return out;
    }

    private static String ymd(String s) {
        return s == null ? null : s.replace("/", "").replace("-", "").trim();
    }

    /**
     * TaldevoMaintenanceDataDownloaderParser / Uploader (TSV): select / selectList (maint_kbn),
     * insert (with old_* keys: replaces that record), delete (part_kbn, maintenance_date,
     * maintenance_date_seq or the old_* keys).
     */
    private void records(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (cmd == null || c.given("appl_code") == null || car == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        String own = car.get("product_own_id");
        if ("select".equals(cmd) || "selectList".equals(cmd)) {
            List<Map<String, String>> rows = new ArrayList<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (Map<String, String> p : effectiveParts(car)) {
                names.put(p.get("part_kbn"), p.get("part_name"));
            }
            List<Map<String, String>> all = records(own);
            all.addAll(partsPurchases(own));
            for (Map<String, String> m : all) {
                if (c.given("maint_kbn") != null && !c.given("maint_kbn").equals(m.get("maint_kbn"))) {
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>(m);
                row.putIfAbsent("maintenance_no", m.get("_id"));
                row.putIfAbsent("part_name", names.getOrDefault(m.get("part_kbn"), ""));
                rows.add(row);
            }
            Formats.tsv(c, Formats.EUC_JP, Formats.TSV_OK, RECORD_COLUMNS, rows);
            return;
        }
        if (!"insert".equals(cmd) && !"delete".equals(cmd)) {
            Formats.tsvError(c, 6);
            return;
        }
        boolean replace = c.given("old_part_kbn") != null && c.given("old_maintenance_date") != null;
        Map<String, String> target = null;
        if ("delete".equals(cmd) || replace) {
            String kbn = replace ? c.given("old_part_kbn") : c.given("part_kbn");
            String date = ymd(replace ? c.given("old_maintenance_date") : c.given("maintenance_date"));
            String seq = replace ? c.given("old_maintenance_date_seq") : c.given("maintenance_date_seq");
            for (Map<String, String> m : records(own)) {
                if (m.get("part_kbn").equals(kbn) && m.get("maintenance_date").equals(date)
                        && (seq == null || seq.equals(m.get("maintenance_date_seq")))) {
                    target = m;
                }
            }
            if (target == null) {
                Formats.tsvError(c, Formats.TSV_EMPTY);
                return;
            }
        }
        if ("delete".equals(cmd)) {
            data.deleteRow("maint", target.get("_id"));
            Formats.tsv(c, Formats.EUC_JP, 1, List.of("maintenance_no"), List.of(Map.of("maintenance_no", target.get("_id"))));
            return;
        }
        String date = ymd(c.given("maintenance_date"));
        if (c.given("part_kbn") == null || date == null || !date.matches("[0-9]{8}")) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        if (target != null) {
            data.deleteRow("maint", target.get("_id"));
        }
        long seq = 0;
        for (Map<String, String> m : records(own)) {
            if (m.get("part_kbn").equals(c.given("part_kbn")) && date.equals(m.get("maintenance_date"))) {
                seq = Math.max(seq, SpotApis.num(m.get("maintenance_date_seq")));
            }
        }
        String id = data.nextId("maint");
        data.setField("maint", id, "product_own_id", own);
        for (String f : RECORD_WRITABLE) {
            if (c.param(f) != null) {
                data.setField("maint", id, f, c.param(f));
            }
        }
        data.setField("maint", id, "maintenance_date", date);
        data.setField("maint", id, "maintenance_date_seq", Long.toString(seq + 1));
        data.setField("maint", id, "auto_ins_flg", "0");
        Formats.tsv(c, Formats.EUC_JP, 1, List.of("maintenance_no"), List.of(Map.of("maintenance_no", id)));
    }

    // --- recommendations -----------------------------------------------------------------------------

    /**
     * The next replacement of each part of the car: from the part's last record (second interval)
     * or the car's registration (first interval); halved for severe use of a severe-sensitive part.
     */
    private List<Map<String, String>> recommendations(Map<String, String> car) {
        String own = car.get("product_own_id");
        boolean severe = car.getOrDefault("severe", "").contains("1");
        String start = ymd(car.getOrDefault("reg_date", car.getOrDefault("toroku_yd", "")));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : effectiveParts(car)) {
            Map<String, String> last = null;
            for (Map<String, String> m : records(own)) {
                if (p.get("part_kbn").equals(m.get("part_kbn")) && (last == null
                        || (m.get("maintenance_date") + pad(m.get("maintenance_date_seq")))
                        .compareTo(last.get("maintenance_date") + pad(last.get("maintenance_date_seq"))) > 0)) {
                    last = m;
                }
            }
            String kyori = last != null && !p.getOrDefault("nikaime_koukan_kyori", "").isEmpty()
                    ? p.get("nikaime_koukan_kyori") : p.getOrDefault("shokai_koukan_kyori", "");
            String nen = last != null && !p.getOrDefault("nikaime_koukan_nen", "").isEmpty()
                    ? p.get("nikaime_koukan_nen") : p.getOrDefault("shokai_koukan_nen", "");
            double factor = severe && "1".equals(p.get("severe_flg")) ? 0.5 : 1.0;
            long km = Math.round(parse(kyori) * 1000 * factor);
            double years = parse(nen) * factor;
            String baseDate = last != null ? last.get("maintenance_date") : start;
            long baseKm = last != null ? Math.round(parse(last.get("ruiseki_kyori"))) : 0;
            String recDate = "";
            if (years > 0 && baseDate != null && baseDate.matches("[0-9]{8}")) {
                recDate = LocalDate.parse(baseDate, YMD).plusMonths(Math.round(years * 12)).format(YMD);
            }
            Map<String, String> mail = null;
            for (Map<String, String> r : data.rows("recommend")) {
                if (own.equals(r.get("product_own_id")) && p.get("part_kbn").equals(r.get("part_kbn"))) {
                    mail = r;
                }
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("recid", car.getOrDefault("recid", ""));
            row.put("part_kbn", p.get("part_kbn"));
            row.put("part_id", p.get("part_id"));
            row.put("part_name", p.get("part_name"));
            row.put("master_kbn", p.get("master_kbn"));
            row.put("kyori", km > 0 ? Long.toString(km) : "");
            row.put("nen", years > 0 ? Double.toString(years) : "");
            row.put("koukan_rec_date", recDate);
            // a part without a distance has no next distance: below 0, which the app shows as no data
            row.put("koukan_rec_kyori", km > 0 ? Long.toString(baseKm + km) : "-1");
            row.put("mail_send_date", mail == null ? "" : mail.getOrDefault("mail_send_date", ""));
            row.put("upd", mail == null ? "" : mail.getOrDefault("upd", ""));
            row.put("severe_flg", p.getOrDefault("severe_flg", "0"));
            row.put("mail_send_flg", mail == null ? "0" : mail.getOrDefault("mail_send_flg", "0"));
            out.add(row);
        }
        return out;
    }

    private static String pad(String s) {
        return String.format("%05d", SpotApis.num(s));
    }

    private static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * TaldevoMaintenanceRecDownloaderParser / MaintenanceRecDTO (TSV): select / selectList (part_kbn,
     * sort_name); TaldevoMaintenanceRecommendUploader: update (part_kbn) / updateAll set the mail
     * flag and answer recid and the car's calculated odometer (cal_odometer).
     */
    private void recommend(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (cmd == null || c.given("appl_code") == null && !"selectList".equals(cmd) || car == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        List<Map<String, String>> recs = recommendations(car);
        if ("select".equals(cmd) || "selectList".equals(cmd)) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> r : recs) {
                if (c.given("part_kbn") == null || c.given("part_kbn").equals(r.get("part_kbn"))) {
                    rows.add(r);
                }
            }
            String sort = c.given("sort_name");
            if (sort != null && RECOMMEND_COLUMNS.contains(sort)) {
                rows.sort(Comparator.comparing((Map<String, String> r) -> r.getOrDefault(sort, "")));
            }
            Formats.tsv(c, Formats.EUC_JP, Formats.TSV_OK, RECOMMEND_COLUMNS, rows);
            return;
        }
        if (!"update".equals(cmd) && !"updateAll".equals(cmd)) {
            Formats.tsvError(c, 6);
            return;
        }
        String flag = c.given("mail_send_flg");
        if (flag == null || ("update".equals(cmd) && c.given("part_kbn") == null)) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        boolean found = false;
        String today = LocalDate.now().format(YMD);
        for (Map<String, String> r : recs) {
            if ("updateAll".equals(cmd) || r.get("part_kbn").equals(c.given("part_kbn"))) {
                found = true;
                Map<String, String> mail = null;
                for (Map<String, String> m : data.rows("recommend")) {
                    if (car.get("product_own_id").equals(m.get("product_own_id")) && r.get("part_kbn").equals(m.get("part_kbn"))) {
                        mail = m;
                    }
                }
                String id = mail != null ? mail.get("_id") : data.nextId("recommend");
                data.setField("recommend", id, "product_own_id", car.get("product_own_id"));
                data.setField("recommend", id, "part_kbn", r.get("part_kbn"));
                data.setField("recommend", id, "mail_send_flg", flag);
                data.setField("recommend", id, "upd", today);
            }
        }
        if (!found) {
            Formats.tsvError(c, Formats.TSV_EMPTY);
            return;
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("recid", car.getOrDefault("recid", ""));
        row.put("cal_odometer", Long.toString(Math.round(calculatedOdometer(car))));
        Formats.tsv(c, Formats.EUC_JP, 1, List.of("recid", "cal_odometer"), List.of(row));
    }

    /** The odometer the member set, carried forward by the yearly distance (as url_lastoddmeter does). */
    static double calculatedOdometer(Map<String, String> car) {
        double odo = parse(car.get("last_odometer"));
        String set = ymd(car.get("last_odometer_setdate"));
        if (set == null || set.length() < 8) {
            return odo;
        }
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(set.substring(0, 8), YMD), LocalDate.now());
            return odo + Math.max(0, days) * parse(car.get("year_soukou_kyori")) / 365.0;
        } catch (RuntimeException e) {
            return odo;
        }
    }

    // --- schedule reminders (XML) ------------------------------------------------------------------

    /** TaldevoMyCarScheduleSax: status and the car's schedules (remind_date yyyy-MM-dd, remind_day = days left). */
    private void scheduleGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        if (car == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<schedules>");
        for (Map<String, String> s : data.rows("schedule")) {
            if (!car.get("product_own_id").equals(s.get("product_own_id"))) {
                continue;
            }
            String days = "0";
            try {
                days = Long.toString(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(s.get("remind_date"))));
            } catch (RuntimeException ignore) {
                // no date: 0 days
            }
            x.append("<schedule>").append(Formats.el("remind_kbn", s.get("remind_kbn")))
                    .append(Formats.el("remind_name", s.getOrDefault("remind_name", "")))
                    .append(Formats.el("remind_date", s.getOrDefault("remind_date", "")))
                    .append(Formats.el("remind_day", days))
                    .append(Formats.el("cost", s.getOrDefault("cost", ""))).append("</schedule>");
        }
        c.xml(x.append("</schedules></result>").toString());
    }

    /** TaldevoMyCarScheduleSax: stores the schedule of its remind_kbn (remind_date yyyy-MM-dd, cost). */
    private void scheduleRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        List<Element> schedules = Bodies.all(in, "schedule");
        if (car == null || schedules.isEmpty() || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        for (Element s : schedules) {
            String kbn = Bodies.given(s, "remind_kbn");
            String date = Bodies.given(s, "remind_date");
            if (kbn == null || !kbn.matches("[0-9]+") || (date != null && !date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}"))) {
                c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
                return;
            }
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<schedules>");
        for (Element s : schedules) {
            String kbn = Bodies.given(s, "remind_kbn");
            String id = null;
            for (Map<String, String> r : data.rows("schedule")) {
                if (car.get("product_own_id").equals(r.get("product_own_id")) && kbn.equals(r.get("remind_kbn"))) {
                    id = r.get("_id");
                }
            }
            if (id == null) {
                id = data.nextId("schedule");
                data.setField("schedule", id, "product_own_id", car.get("product_own_id"));
                data.setField("schedule", id, "remind_kbn", kbn);
                data.setField("schedule", id, "remind_name", REMIND_NAMES.getOrDefault(kbn, ""));
            }
            data.setField("schedule", id, "remind_date", SpotApis.nz(Bodies.given(s, "remind_date")));
            if (Bodies.text(s, "cost") != null) {
                data.setField("schedule", id, "cost", Bodies.text(s, "cost"));
            }
            x.append("<schedule>").append(Formats.el("remind_kbn", kbn))
                    .append(Formats.el("remind_date", SpotApis.nz(Bodies.given(s, "remind_date")))).append("</schedule>");
        }
        c.xml(x.append("</schedules></result>").toString());
    }
}
