/*
 * Stand-in backend (test stub): my spots and their categories (rows myspot.N, myspot_category.N of
 * the car in X-Product-Own-Id; point_num and cat_id are the row ids, cat_id 0 = no category),
 * geocoding against the places the member data knows (place.N, my spots, dealers), destinations
 * sent to the car navigation (recorded as clip.N), the car's remote (course-set) list
 * (remote.N + remote_point.N) and the member's own places (userplace.N). Answers in the XML / JSON /
 * TSV the framework's SAX parsers and tasks read.
 */
package standin.backend;

import org.w3c.dom.Element;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SpotApis {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Most categories a car may hold (error 05 beyond it). */
    private static final int MAX_CATEGORIES = 20;
    private static final List<String> POINT_FIELDS = List.of("point_num", "cat_id", "point_name", "lat", "lon",
            "addrs", "phone", "sync_flg");
    private static final List<String> USERPLACE_COLUMNS = List.of("recid", "point_num", "use_kbn", "point_name",
            "location", "addrs", "phone", "image_id");

    private final Gateway gw;
    private final MemberData data;

    SpotApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_myspot_get", this::spotGet);
        r.on("url_myspot_reg", this::spotRegister);
        r.on("url_myspot_edit", this::spotEdit);
        r.on("url_myspot_del", this::spotDelete);
        r.on("url_myspot_import", this::spotImport);
        r.on("url_myspot_category_reg", this::categoryRegister);
        r.on("url_myspot_category_edit", this::categoryEdit);
        r.on("url_myspot_category_del", this::categoryDelete);
        r.on("url_geocording", this::geocode);
        r.on("url_reverse_geocording", this::reverseGeocode);
        r.on("url_destclip_reg", this::clipRegister);
        r.on("url_remotelist_get", this::remoteListGet);
        r.on("url_remotelist_del", this::remoteListDelete);
        r.on("url_userplace", this::userPlace);
    }

    // --- my spots -------------------------------------------------------------------------------

    private static String error(String code) {
        return "<result>" + Formats.el("status", "0") + Formats.el("error_code", code) + "</result>";
    }

    private List<Map<String, String>> spots(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> s : data.rows("myspot")) {
            if (own.equals(s.get("product_own_id"))) {
                out.add(s);
            }
        }
        return out;
    }

    private List<Map<String, String>> categories(String own) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> s : data.rows("myspot_category")) {
            if (own.equals(s.get("product_own_id"))) {
                out.add(s);
            }
        }
        return out;
    }

    private static String pointXml(Map<String, String> s) {
        StringBuilder x = new StringBuilder("<point>");
        for (String f : POINT_FIELDS) {
            x.append(Formats.el(f, "point_num".equals(f) ? s.get("_id") : s.getOrDefault(f, "")));
        }
        return x.append("</point>").toString();
    }

    private boolean ownCategory(String own, String catId) {
        return "0".equals(catId) || (catId != null && own.equals(data.get("myspot_category." + catId + ".product_own_id")));
    }

    /** TaldevoMySpotObtainerSax: status, categories (cat_id 0 first) and points of the car. */
    private void spotGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        if (in == null || Bodies.given(in, "datum") == null || Bodies.given(in, "unit") == null || car == null) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<categories>");
        x.append("<category>").append(Formats.el("cat_id", "0")).append(Formats.el("cat_name", "")).append("</category>");
        for (Map<String, String> cat : categories(own)) {
            x.append("<category>").append(Formats.el("cat_id", cat.get("_id")))
                    .append(Formats.el("cat_name", cat.get("cat_name"))).append("</category>");
        }
        x.append("</categories><points>");
        for (Map<String, String> s : spots(own)) {
            x.append(pointXml(s));
        }
        c.xml(x.append("</points></result>").toString());
    }

    private int maxSpots(Map<String, String> car) {
        Map<String, String> navi = data.find("navi", "navi_id", car.get("navi1"));
        try {
            return Integer.parseInt(navi == null ? "200" : navi.getOrDefault("myspot_max_num", "200"));
        } catch (NumberFormatException e) {
            return 200;
        }
    }

    private boolean duplicate(String own, String name, String lat, String lon, String exceptId) {
        for (Map<String, String> s : spots(own)) {
            if (!s.get("_id").equals(exceptId) && name.equals(s.get("point_name"))
                    && same(lat, s.get("lat")) && same(lon, s.get("lon"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(String a, String b) {
        try {
            return Math.abs(Double.parseDouble(a) - Double.parseDouble(b)) < 1e-6;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean coordinate(String v) {
        try {
            Double.parseDouble(v);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** TaldevoMySpotRegisterSax: the registered point; 03 duplicate, 04 over the navi's maximum. */
    private void spotRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        String name = Bodies.given(in, "point_name");
        String lat = Bodies.given(in, "lat");
        String lon = Bodies.given(in, "lon");
        String cat = Bodies.given(in, "cat_id");
        if (in == null || car == null || name == null || !coordinate(lat) || !coordinate(lon)
                || Bodies.given(in, "ins_upd_cd") == null || (cat != null && !ownCategory(car.get("product_own_id"), cat))) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        if (duplicate(own, name, lat, lon, null)) {
            c.xml(error("03"));
            return;
        }
        if (spots(own).size() >= maxSpots(car)) {
            c.xml(error("04"));
            return;
        }
        String id = data.nextId("myspot");
        data.setField("myspot", id, "product_own_id", own);
        data.setField("myspot", id, "cat_id", cat == null ? "0" : cat);
        data.setField("myspot", id, "point_name", name);
        data.setField("myspot", id, "lat", lat);
        data.setField("myspot", id, "lon", lon);
        data.setField("myspot", id, "addrs", nz(Bodies.text(in, "addrs")));
        data.setField("myspot", id, "phone", nz(Bodies.text(in, "phone")));
        data.setField("myspot", id, "sync_flg", Bodies.given(in, "sync_flg") == null ? "1" : Bodies.given(in, "sync_flg"));
        Map<String, String> s = rowOf("myspot", id);
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1"));
        for (String f : POINT_FIELDS) {
            x.append(Formats.el(f, "point_num".equals(f) ? id : s.getOrDefault(f, "")));
        }
        c.xml(x.append("</result>").toString());
    }

    /** MySpotEditSax: every point must be the car's; the edited points come back. */
    private void spotEdit(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        List<Element> points = Bodies.all(in, "point");
        if (in == null || car == null || points.isEmpty() || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        List<Map<String, String>> edits = new ArrayList<>();
        for (Element p : points) {
            Map<String, String> f = Bodies.fields(p);
            String id = f.get("point_num");
            if (id == null || !own.equals(data.get("myspot." + id + ".product_own_id"))
                    || (f.get("cat_id") != null && !f.get("cat_id").isEmpty() && !ownCategory(own, f.get("cat_id")))
                    || (f.get("lat") != null && !f.get("lat").isEmpty() && !coordinate(f.get("lat")))
                    || (f.get("lon") != null && !f.get("lon").isEmpty() && !coordinate(f.get("lon")))) {
                c.xml(error("01"));
                return;
            }
            String name = f.getOrDefault("point_name", data.get("myspot." + id + ".point_name"));
            if (duplicate(own, name, f.getOrDefault("lat", data.get("myspot." + id + ".lat")),
                    f.getOrDefault("lon", data.get("myspot." + id + ".lon")), id)) {
                c.xml(error("03"));
                return;
            }
            edits.add(f);
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<points>");
        for (Map<String, String> f : edits) {
            String id = f.get("point_num");
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (!"point_num".equals(e.getKey()) && POINT_FIELDS.contains(e.getKey())
                        && !(e.getValue().isEmpty() && ("lat".equals(e.getKey()) || "lon".equals(e.getKey())))) {
                    data.setField("myspot", id, e.getKey(), e.getValue());
                }
            }
            x.append(pointXml(rowOf("myspot", id)));
        }
        c.xml(x.append("</points></result>").toString());
    }

    /** MySpotDeleteSax: the deleted point numbers. */
    private void spotDelete(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        List<Element> points = Bodies.all(in, "point_num");
        if (in == null || car == null || points.isEmpty() || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        for (Element p : points) {
            if (!own.equals(data.get("myspot." + p.getTextContent().trim() + ".product_own_id"))) {
                c.xml(error("01"));
                return;
            }
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1"));
        for (Element p : points) {
            data.deleteRow("myspot", p.getTextContent().trim());
            x.append(Formats.el("point_num", p.getTextContent().trim()));
        }
        c.xml(x.append("</result>").toString());
    }

    /** MySpotImportTask: X-Api-Status 1, or 0 with X-Api-Error-Code 01 (parameter) / 03 (over the maximum). */
    private void spotImport(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        Map<String, String> source = data.car(c.given("source_product_own_id"));
        String nums = c.given("source_point_num");
        if (car == null || source == null || nums == null || source == car) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "01");
            return;
        }
        String own = car.get("product_own_id");
        List<Map<String, String>> copy = new ArrayList<>();
        for (String n : nums.split(",")) {
            Map<String, String> s = rowOf("myspot", n.trim());
            if (s == null || !source.get("product_own_id").equals(s.get("product_own_id"))) {
                c.header("X-Api-Status", "0").header("X-Api-Error-Code", "01");
                return;
            }
            copy.add(s);
        }
        if (spots(own).size() + copy.size() > maxSpots(car)) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "03");
            return;
        }
        for (Map<String, String> s : copy) {
            String id = data.nextId("myspot");
            for (String f : POINT_FIELDS) {
                if (!"point_num".equals(f) && s.get(f) != null) {
                    data.setField("myspot", id, f, s.get(f));
                }
            }
            data.setField("myspot", id, "cat_id", "0");
            data.setField("myspot", id, "product_own_id", own);
        }
        c.header("X-Api-Status", "1").text("text/plain", java.nio.charset.StandardCharsets.UTF_8, "");
    }

    // --- categories -----------------------------------------------------------------------------

    private boolean categoryNameTaken(String own, String name, String exceptId) {
        for (Map<String, String> cat : categories(own)) {
            if (!cat.get("_id").equals(exceptId) && name.equals(cat.get("cat_name"))) {
                return true;
            }
        }
        return false;
    }

    private static String categoryXml(String id, String name) {
        return "<category>" + Formats.el("cat_id", id) + Formats.el("cat_name", name) + "</category>";
    }

    /** MySpotCategorySax: the new category; 03 name taken, 05 too many categories. */
    private void categoryRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        String name = Bodies.given(in, "cat_name");
        if (car == null || name == null || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        if (categoryNameTaken(own, name, null)) {
            c.xml(error("03"));
            return;
        }
        if (categories(own).size() >= MAX_CATEGORIES) {
            c.xml(error("05"));
            return;
        }
        String id = data.nextId("myspot_category");
        data.setField("myspot_category", id, "product_own_id", own);
        data.setField("myspot_category", id, "cat_name", name);
        c.xml("<result>" + Formats.el("status", "1") + "<categories>" + categoryXml(id, name) + "</categories></result>");
    }

    /** MySpotCategorySax: renamed categories. */
    private void categoryEdit(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        List<Element> cats = Bodies.all(in, "category");
        if (car == null || cats.isEmpty() || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        for (Element e : cats) {
            String id = Bodies.given(e, "cat_id");
            String name = Bodies.given(e, "cat_name");
            if (id == null || name == null || "0".equals(id) || !ownCategory(own, id)) {
                c.xml(error("01"));
                return;
            }
            if (categoryNameTaken(own, name, id)) {
                c.xml(error("03"));
                return;
            }
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<categories>");
        for (Element e : cats) {
            String id = Bodies.given(e, "cat_id");
            data.setField("myspot_category", id, "cat_name", Bodies.given(e, "cat_name"));
            x.append(categoryXml(id, Bodies.given(e, "cat_name")));
        }
        c.xml(x.append("</categories></result>").toString());
    }

    /** MySpotCategorySax: deleted categories; their spots go to "no category" (0). */
    private void categoryDelete(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        List<Element> ids = Bodies.all(in, "cat_id");
        if (car == null || ids.isEmpty() || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml(error("01"));
            return;
        }
        String own = car.get("product_own_id");
        for (Element e : ids) {
            String id = e.getTextContent().trim();
            if ("0".equals(id) || !ownCategory(own, id)) {
                c.xml(error("01"));
                return;
            }
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<categories>");
        for (Element e : ids) {
            String id = e.getTextContent().trim();
            x.append(categoryXml(id, data.get("myspot_category." + id + ".cat_name")));
            data.deleteRow("myspot_category", id);
            for (Map<String, String> s : spots(own)) {
                if (id.equals(s.get("cat_id"))) {
                    data.setField("myspot", s.get("_id"), "cat_id", "0");
                }
            }
        }
        c.xml(x.append("</categories></result>").toString());
    }

    // --- geocoding ------------------------------------------------------------------------------

    /** Every named place the member data knows: name, address, lat, lon, type. */
    private List<Map<String, String>> gazetteer() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : data.rows("place")) {
            out.add(place(p.get("name"), p.get("address"), p.get("lat"), p.get("lon"), p.getOrDefault("type", "1")));
        }
        for (Map<String, String> s : data.rows("myspot")) {
            out.add(place(s.get("point_name"), s.get("addrs"), s.get("lat"), s.get("lon"), "2"));
        }
        for (Map<String, String> d : data.rows("dealer")) {
            out.add(place(d.get("dealer_name"), d.get("address"), d.get("lat"), d.get("lon"), "3"));
        }
        return out;
    }

    private static Map<String, String> place(String name, String address, String lat, String lon, String type) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", name == null ? "" : name);
        m.put("address", address == null ? "" : address);
        m.put("lat", lat);
        m.put("lon", lon);
        m.put("type", type);
        return m;
    }

    /** TaldevoGeocodeSearchSax: places whose name or address holds the keyword. */
    private void geocode(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        String keyword = Bodies.given(in, "keyword");
        if (keyword == null || Bodies.given(in, "datum") == null || Bodies.given(in, "unit") == null) {
            c.xml(error("01"));
            return;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        StringBuilder points = new StringBuilder();
        int hit = 0;
        List<String> seen = new ArrayList<>();
        for (Map<String, String> p : gazetteer()) {
            String key = p.get("name") + "@" + p.get("lat") + "," + p.get("lon");
            if (!coordinate(p.get("lat")) || seen.contains(key)
                    || !(p.get("name").toLowerCase(Locale.ROOT).contains(k) || p.get("address").toLowerCase(Locale.ROOT).contains(k))) {
                continue;
            }
            seen.add(key);
            hit++;
            points.append("<point>").append(Formats.el("type", p.get("type"))).append(Formats.el("name", p.get("name")))
                    .append(Formats.el("lat", p.get("lat"))).append(Formats.el("lon", p.get("lon"))).append("</point>");
        }
        c.xml("<result>" + Formats.el("status", "1") + Formats.el("hit", Integer.toString(hit)) + "<points>" + points
                + "</points></result>");
    }

    /** TaldevoMultipleReverseGeocoderSax: for each point, the address of the nearest known place. */
    private void reverseGeocode(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        List<Element> points = Bodies.all(in, "point");
        if (in == null || points.isEmpty() || Bodies.given(in, "datum") == null || Bodies.given(in, "unit") == null) {
            c.xml(error("01"));
            return;
        }
        List<Map<String, String>> known = new ArrayList<>();
        for (Map<String, String> p : gazetteer()) {
            if (coordinate(p.get("lat")) && coordinate(p.get("lon")) && !p.get("address").isEmpty()) {
                known.add(p);
            }
        }
        StringBuilder names = new StringBuilder();
        for (Element p : points) {
            String lat = Bodies.given(p, "lat");
            String lon = Bodies.given(p, "lon");
            if (!coordinate(lat) || !coordinate(lon)) {
                c.xml(error("01"));
                return;
            }
            Map<String, String> best = null;
            double bestD = Double.MAX_VALUE;
            for (Map<String, String> k : known) {
                double d = distance(Double.parseDouble(lat), Double.parseDouble(lon),
                        Double.parseDouble(k.get("lat")), Double.parseDouble(k.get("lon")));
                if (d < bestD) {
                    bestD = d;
                    best = k;
                }
            }
            names.append(Formats.el("name", best == null ? "" : best.get("address")));
        }
        c.xml("<result>" + Formats.el("status", "1") + "<points>" + names + "</points></result>");
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // --- destination sent to the car navigation -------------------------------------------------

    /**
     * TaldevoClipRegisterSax (Code "OK" or an error code / Detail): multipart TYPE, GEO and DATA (an XML file with
     * Data/Info/Name/Nb, Lat, Lon, Address, Tel, ...). The destination is recorded as clip.N.
     */
    private void clipRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> parts = Bodies.multipartText(c);
        Element info = Bodies.xml(parts.get("DATA"));
        String name = Bodies.given(info, "Nb");
        String lat = Bodies.given(info, "Lat");
        String lon = Bodies.given(info, "Lon");
        if (info == null || parts.get("TYPE") == null || name == null || !coordinate(lat) || !coordinate(lon)) {
            c.xml("<Result>" + Formats.el("Code", "NG") + Formats.el("Detail", "parameter error") + "</Result>");
            return;
        }
        String id = data.nextId("clip");
        String own = c.header("X-Product-Own-Id");
        data.setField("clip", id, "product_own_id", own == null ? "" : own);
        data.setField("clip", id, "geo", nz(parts.get("GEO")));
        data.setField("clip", id, "name", name);
        data.setField("clip", id, "lat", lat);
        data.setField("clip", id, "lon", lon);
        for (String f : new String[] {"Rt", "Zip", "Address", "Tel", "Note", "Note2", "Url", "Cupon_url", "Img_url"}) {
            data.setField("clip", id, f.toLowerCase(Locale.ROOT), nz(Bodies.text(info, f)));
        }
        data.setField("clip", id, "sent", LocalDateTime.now().format(STAMP));
        c.xml("<Result>" + Formats.el("Code", "OK") + Formats.el("Detail", "clip " + id) + "</Result>");
    }

    // --- remote (course-set) list -----------------------------------------------------------------

    /** RemoteListDownloaderTask: X-Api-Status and {"remotelist_list_out": {...}} of the car. */
    private void remoteListGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        Object cond = null;
        try {
            Map<String, Object> sc = Json.parseObject(c.param("SEARCH_CONDITION"));
            cond = sc == null ? null : sc.get("search_condition");
        } catch (RuntimeException ignore) {
            // not JSON: a parameter error below
        }
        if (car == null || !(cond instanceof Map) || c.given("GEO_TYPE") == null) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "1003")
                    .json(Json.obj("remotelist_list_out", null));
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> sc = (Map<String, Object>) cond;
        List<String> commands = sc.get("command") == null ? List.of() : List.of(sc.get("command").toString().split(","));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : data.rows("remote")) {
            if (!car.get("product_own_id").equals(r.get("product_own_id"))
                    || (!commands.isEmpty() && !commands.contains(r.getOrDefault("command", "")))
                    || !within(r.get("send_start_date"), sc.get("send_start_date"), sc.get("send_end_date"))
                    || !within(r.get("departure_date"), sc.get("departure_min"), sc.get("departure_max"))
                    || (sc.get("priority") != null && !sc.get("priority").toString().equals(r.get("priority")))
                    || (sc.get("status_flag") != null && !sc.get("status_flag").toString().equals(r.get("status_flag")))
                    || (sc.get("system_id") != null && !sc.get("system_id").toString().equals(r.get("system_id")))) {
                continue;
            }
            rows.add(r);
        }
        String sort = sc.get("sort_condition") == null ? "1" : sc.get("sort_condition").toString();
        rows.sort((a, b) -> {
            switch (sort) {
                case "2": return Long.compare(num(b.get("_id")), num(a.get("_id")));
                case "3": return a.getOrDefault("send_start_date", "").compareTo(b.getOrDefault("send_start_date", ""));
                case "4": return a.getOrDefault("departure_date", "").compareTo(b.getOrDefault("departure_date", ""));
                default: return Long.compare(num(a.get("_id")), num(b.get("_id")));
            }
        });
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : rows) {
            List<Object> points = new ArrayList<>();
            List<Map<String, String>> route = new ArrayList<>();
            for (Map<String, String> p : data.rows("remote_point")) {
                if (r.get("_id").equals(p.get("remote_id"))) {
                    route.add(p);
                }
            }
            // the goal (poi_op 0) first, then the via points in their order
            route.sort((a, b) -> Long.compare(num(a.get("poi_op")), num(b.get("poi_op"))));
            for (Map<String, String> p : route) {
                points.add(Json.obj("poi_op", p.get("poi_op"), "poi_name", p.get("poi_name"),
                        "location_x", p.get("lon"), "location_y", p.get("lat"), "att", p.getOrDefault("att", "")));
            }
            Object command = Json.obj("command_id", r.get("_id"), "command", r.get("command"),
                    "command_url", r.getOrDefault("command_url", ""), "command_route", r.getOrDefault("command_route", ""),
                    "command_op", r.getOrDefault("command_op", ""), "cmd_result", r.getOrDefault("cmd_result", ""),
                    "point_num", Integer.toString(points.size()), "point_inf", points);
            list.add(Json.obj("remote_list_id", r.get("_id"), "send_start_date", r.get("send_start_date"),
                    "send_end_date", r.get("send_end_date"), "priority", r.getOrDefault("priority", "0"),
                    "validity", r.getOrDefault("validity", "1"), "system_id", r.getOrDefault("system_id", ""),
                    "departure_date", r.get("departure_date"), "command_num", "1", "command_inf", List.of(command)));
        }
        c.header("X-Api-Status", "1").json(Json.obj("remotelist_list_out",
                Json.obj("list_num", Integer.toString(list.size()), "geo_type", c.given("GEO_TYPE"), "remote_list_inf", list)));
    }

    private static boolean within(String value, Object min, Object max) {
        String v = value == null ? "" : value;
        return (min == null || v.compareTo(min.toString()) >= 0) && (max == null || v.compareTo(max.toString()) <= 0);
    }

    /** RemoteListDeleteTask: "OK" when every listed id was the car's and is deleted, else "NG". */
    private void remoteListDelete(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        List<String> ids = new ArrayList<>();
        try {
            Object list = Json.parse(c.param("REMOTE_LIST_ID"));
            for (Object o : (List<?>) list) {
                ids.add(((Map<?, ?>) o).get("remote_list_id").toString());
            }
        } catch (RuntimeException e) {
            ids.clear();
        }
        boolean ok = car != null && !ids.isEmpty();
        for (String id : ids) {
            ok &= car != null && car.get("product_own_id").equals(data.get("remote." + id + ".product_own_id"));
        }
        if (!ok) {
            c.text("text/plain", java.nio.charset.StandardCharsets.UTF_8, "NG");
            return;
        }
        for (String id : ids) {
            data.deleteRow("remote", id);
            for (Map<String, String> p : data.rows("remote_point")) {
                if (id.equals(p.get("remote_id"))) {
                    data.deleteRow("remote_point", p.get("_id"));
                }
            }
        }
        c.text("text/plain", java.nio.charset.StandardCharsets.UTF_8, "OK");
    }

    // --- the member's own places (maintenance / refuelling places) -------------------------------

    /**
     * TaldevoUserPlaceDownloader / Uploader and the Kotlin LincApi reader (TSV, EUC-JP):
     * cmd select / selectList (use_kbn, point_num), insert / update (point_name, location
     * "lon,lat", addrs, phone, image_id); the answer holds the rows, the point_num of a write.
     */
    private void userPlace(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (cmd == null || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        if ("insert".equals(cmd) || "update".equals(cmd)) {
            String id = "insert".equals(cmd) ? data.nextId("userplace") : c.given("point_num");
            if (id == null || c.given("point_name") == null || c.given("use_kbn") == null && "insert".equals(cmd)
                    || ("update".equals(cmd) && data.get("userplace." + id + ".point_name") == null)) {
                Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
                return;
            }
            if ("insert".equals(cmd)) {
                data.setField("userplace", id, "product_own_id", car == null ? "" : car.get("product_own_id"));
            }
            for (String f : USERPLACE_COLUMNS) {
                if (!"point_num".equals(f) && !"recid".equals(f) && c.param(f) != null) {
                    data.setField("userplace", id, f, c.param(f));
                }
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("point_num", id);
            Formats.tsv(c, Formats.EUC_JP, 1, List.of("point_num"), List.of(row));
            return;
        }
        if (!"select".equals(cmd) && !"selectList".equals(cmd)) {
            Formats.tsvError(c, 6);
            return;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> p : data.rows("userplace")) {
            if ((c.given("use_kbn") != null && !c.given("use_kbn").equals(p.get("use_kbn")))
                    || (c.given("point_num") != null && !c.given("point_num").equals(p.get("_id")))) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>(p);
            row.put("point_num", p.get("_id"));
            row.put("recid", car == null ? "" : car.getOrDefault("recid", ""));
            rows.add(row);
        }
        Formats.tsv(c, Formats.EUC_JP, Formats.TSV_OK, USERPLACE_COLUMNS, rows);
    }

    // --- helpers --------------------------------------------------------------------------------

    private Map<String, String> rowOf(String table, String id) {
        for (Map<String, String> r : data.rows(table)) {
            if (r.get("_id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static long num(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
