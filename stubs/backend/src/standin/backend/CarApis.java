/*
 * Stand-in backend (test stub): car endpoints of the start flow and the dashboard - car info,
 * odometer, car-navigation master, premium status, maintenance reservations, car photos, road
 * service and service ids. The car is the member's car named by X-Product-Own-Id.
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CarApis {

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Fields of a car that url_mycarinfo "update" may change (TaldevoMyCarInfoUploaderRequest). The odometer is not
     * one: the app sends back the carried-forward value it shows (InformationManager) with the date the member set
     * it; the member's odometer is set through url_lastoddmeter.
     */
    private static final List<String> CAR_UPDATABLE = List.of("registration_number", "toroku_yd", "year_soukou_kyori",
            "severe", "reg_date", "appl_version", "appl_version_set_flg", "color", "part_cycle_kbn",
            "dealer_part_prep_flg", "car_nickname", "image_id", "haisya_flg");
    /** Request parameters of url_carnavimaster that select master rows. */
    private static final List<String> NAVI_FILTERS = List.of("navi_id", "disc_series", "navi_type", "media_type",
            "update_means", "maker", "option_type");

    private final Gateway gw;
    private final MemberData data;

    CarApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_mycarinfo", this::myCarInfo);
        r.on("url_lastoddmeter", this::lastOdometer);
        r.on("url_carnavimaster", this::carNaviMaster);
        r.on("url_htc_premium", this::premium);
        r.on("url_maintenance_reserved", this::maintenanceReserved);
        r.on("url_userphoto_get", this::userPhoto);
        r.on("url_userphoto_reg", this::userPhotoRegister);
        r.on("url_userphoto_del", this::userPhotoDelete);
        r.on("url_road_service_get", this::roadService);
        r.on("url_serviceid_get", this::serviceIds);
    }

    /** TaldevoMyCarInfoDownloaderParser / Uploader (TSV): select, selectAll, selectList, update, delete. */
    private void myCarInfo(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        if (cmd == null || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        if ("selectAll".equals(cmd) || "selectList".equals(cmd)) {
            // the car that X-Product-Own-Id names comes first: the app keeps the first row as the selected car
            List<Map<String, String>> cars = new ArrayList<>(data.cars());
            Map<String, String> named = gw.car(c);
            if (named != null && cars.removeIf(k -> k.get("product_own_id").equals(named.get("product_own_id")))) {
                cars.add(0, named);
            }
            Formats.tsv(c, Formats.TSV_OK, null, cars);
            return;
        }
        Map<String, String> car = gw.car(c);
        if (car == null) {
            Formats.tsvError(c, Formats.TSV_EMPTY);
            return;
        }
        String id = car.get("_id");
        if ("update".equals(cmd)) {
            for (String f : CAR_UPDATABLE) {
                if (c.param(f) != null) {
                    data.setField("car", id, f, c.param(f));
                }
            }
            data.setField("car", id, "upd", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        } else if ("delete".equals(cmd)) {
            data.setField("car", id, "validity", "0");
        } else if (!"select".equals(cmd)) {
            Formats.tsvError(c, 6);
            return;
        }
        Formats.tsv(c, Formats.TSV_OK, null, List.of(data.car(car.get("product_own_id"))));
    }

    /**
     * TaldevoLastOddmeter Downloader / Uploader (TSV column cal_odometer): the odometer the member set,
     * carried forward by the car's yearly distance for the days since it was set.
     */
    private void lastOdometer(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> car = gw.car(c);
        if (cmd == null || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        if (car == null) {
            Formats.tsvError(c, Formats.TSV_EMPTY);
            return;
        }
        if ("updateLastOddMeter".equals(cmd)) {
            String value = c.given("last_odometer");
            if (value == null) {
                Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
                return;
            }
            double odo;
            try {
                odo = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                Formats.tsvError(c, 3);
                return;
            }
            if (odo < 0 || odo > 9999999) {
                Formats.tsvError(c, 3);
                return;
            }
            if (!"force".equals(c.param("update_mode")) && odo < calculatedOdometer(car)) {
                Formats.tsvError(c, 4);
                return;
            }
            String date = c.given("last_odometer_set_date");
            data.setField("car", car.get("_id"), "last_odometer", value);
            data.setField("car", car.get("_id"), "last_odometer_setdate", date != null ? date : LocalDate.now().format(YMD));
            car = data.car(car.get("product_own_id"));
        } else if (!"selectLastOddMeter".equals(cmd)) {
            Formats.tsvError(c, 6);
            return;
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("cal_odometer", Double.toString(calculatedOdometer(car)));
        row.put("last_odometer", car.getOrDefault("last_odometer", ""));
        row.put("last_odometer_setdate", car.getOrDefault("last_odometer_setdate", ""));
        Formats.tsv(c, Formats.TSV_OK, null, List.of(row));
    }

    private static double calculatedOdometer(Map<String, String> car) {
        double odo = parse(car.get("last_odometer"));
        String set = car.get("last_odometer_setdate");
        if (set == null || set.length() < 8) {
            return odo;
        }
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(set.replace("/", "").replace("-", "").substring(0, 8), YMD),
                    LocalDate.now());
            return odo + Math.max(0, days) * parse(car.get("year_soukou_kyori")) / 365.0;
        } catch (RuntimeException e) {
            return odo;
        }
    }

    private static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** TaldevoCarNaviMasterDownloaderParser (TSV): master rows matching the given selectors. */
    private void carNaviMaster(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (c.given("cmd") == null || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        String today = LocalDate.now().format(YMD);
        // without a navi_id, the navigation unit of the car in X-Product-Own-Id
        Map<String, String> car = gw.car(c);
        String carNavi = c.given("navi_id") == null && car != null ? car.get("navi1") : null;
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> navi : data.rows("navi")) {
            boolean match = carNavi == null || carNavi.equals(navi.get("navi_id"));
            for (String f : NAVI_FILTERS) {
                if (c.given(f) != null && !c.given(f).equals(navi.get(f))) {
                    match = false;
                }
            }
            if ("1".equals(c.param("pub_flg")) && navi.getOrDefault("pub_start_date", "").compareTo(today) > 0) {
                match = false;
            }
            if (match) {
                rows.add(navi);
            }
        }
        Formats.tsv(c, Formats.TSV_OK, null, rows);
    }

    /** PremiumStatusGetManager (JSON): applyStatus 0/1/2 and the Wi-Fi purchase flag of the car. */
    private void premium(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        if (car == null) {
            c.status(400).json(Json.obj("code", "01", "message", "unknown car"));
            return;
        }
        c.json(Json.obj("applyStatus", (int) parse(car.getOrDefault("premium_apply_status", "0")),
                "isPurchasableWfi", "1".equals(car.get("purchasable_wifi"))));
    }

    /** MaintenanceReservedApi (JSON): reservations of the car with this model code and frame number. */
    private void maintenanceReserved(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String type = c.jsonString("carType");
        String frame = c.jsonString("frameNumber");
        if (type == null || type.isEmpty() || frame == null || frame.isEmpty()) {
            c.json(Json.obj("returnCd", "0004", "message", "carType and frameNumber are required", "reserveInfoList", List.of()));
            return;
        }
        Map<String, String> car = null;
        for (Map<String, String> k : data.cars()) {
            String f = k.getOrDefault("frame_number", "");
            if (type.equals(k.get("car_katasiki")) && (f.equals(frame) || f.endsWith("-" + frame))) {
                car = k;
            }
        }
        if (car == null) {
            c.json(Json.obj("returnCd", "0004", "message", "unknown model or frame number", "reserveInfoList", List.of()));
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : data.rows("reserve")) {
            if (car.get("product_own_id").equals(r.get("product_own_id"))) {
                list.add(Json.obj("reserveId", r.get("reserveId"), "reserveMain", Json.obj(
                        "reserveStatus", r.get("reserveStatus"), "reserveDate", r.get("reserveDate"),
                        "reserveTime", r.get("reserveTime"), "shopName", r.get("shopName"),
                        "kyotenName", r.get("kyotenName"))));
            }
        }
        c.json(Json.obj("returnCd", list.isEmpty() ? "0002" : "0000", "message", "", "reserveInfoList", list));
    }

    /**
     * UserPhotoDownloaderTask: X-Api-Status 1 with a zip of "&lt;image id&gt;.png" entries, 2 when the
     * client's cached image is the newest (or there is none), 0 with X-Api-Error-Code on error.
     * Photos are rows photo.N.{product_own_id, image_id, png_base64}.
     */
    private void userPhoto(Call c) throws Exception {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (c.given("purpose") == null) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "01");
            return;
        }
        String own = c.header("X-Product-Own-Id");
        List<Map<String, String>> photos = new ArrayList<>();
        for (Map<String, String> p : data.rows("photo")) {
            if ((own == null || own.isEmpty() || own.equals(p.get("product_own_id")))
                    && (c.given("image_id") == null || c.given("image_id").equals(p.get("image_id")))) {
                photos.add(p);
            }
        }
        if (photos.isEmpty()) {
            c.header("X-Api-Status", "2");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (Map<String, String> p : photos) {
            ids.add(p.get("image_id"));
        }
        c.header("X-Imageidlist", String.join("_", ids));
        if (ids.get(ids.size() - 1).equals(c.given("cached_image_id"))) {
            c.header("X-Api-Status", "2");
            return;
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            for (Map<String, String> p : photos) {
                z.putNextEntry(new ZipEntry(p.get("image_id") + ".png"));
                z.write(Base64.getMimeDecoder().decode(p.getOrDefault("png_base64", "")));
                z.closeEntry();
            }
        }
        c.header("X-Api-Status", "1").bytes("application/zip", zip.toByteArray());
    }

    /** TaldevoRoadServiceTask (JSON, X-Api-Status): the member's road service contract. */
    private void roadService(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, Object> rs = new LinkedHashMap<>();
        for (String f : new String[] {"status", "start_date", "end_date", "service_kbn", "service_class", "name",
                "phone", "online_continuation", "contract_car_name", "contract_car_number", "htc_id"}) {
            rs.put(f, data.get("road_service." + f));
        }
        c.header("X-Api-Status", "1").json(rs);
    }

    /** RoadHintsServiceIdGetTask (JSON, X-Api-Status): the member's services and their status. */
    private void serviceIds(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String wanted = c.given("service_id");
        List<Object> list = new ArrayList<>();
        for (Map<String, String> s : data.rows("service")) {
            if (wanted == null || wanted.equals(s.get("service_id"))) {
                list.add(Json.obj("service_id", s.get("service_id"), "status", s.get("status")));
            }
        }
        c.header("X-Api-Status", "1").json(Json.obj("user_service", list));
    }

    /**
     * UserPhotoUploaderTask: multipart image_type, purpose, src_image_id, ins_upd_cd and the JPEG
     * "photo"; X-Api-Status 1 with the new image id as the body (0 with X-Api-Error-Code 01 when a part
     * is missing). The photo becomes a photo.N row of the car in X-Product-Own-Id.
     */
    private void userPhotoRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, byte[]> parts = Bodies.multipart(c);
        Map<String, String> car = gw.car(c);
        byte[] photo = parts.get("photo");
        if (car == null || photo == null || photo.length == 0 || parts.get("purpose") == null
                || parts.get("ins_upd_cd") == null) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "01");
            return;
        }
        long max = 0;
        for (Map<String, String> p : data.rows("photo")) {
            max = Math.max(max, (long) parse(p.get("image_id")));
        }
        String imageId = Long.toString(max + 1);
        String id = data.nextId("photo");
        data.setField("photo", id, "product_own_id", car.get("product_own_id"));
        data.setField("photo", id, "image_id", imageId);
        data.setField("photo", id, "purpose", new String(parts.get("purpose"), java.nio.charset.StandardCharsets.UTF_8));
        if (parts.get("src_image_id") != null) {
            data.setField("photo", id, "src_image_id", new String(parts.get("src_image_id"), java.nio.charset.StandardCharsets.UTF_8));
        }
        data.setField("photo", id, "png_base64", Base64.getEncoder().encodeToString(photo));
        c.header("X-Api-Status", "1").text("text/plain", java.nio.charset.StandardCharsets.UTF_8, imageId);
    }

    /** UserPhotoDeleteTask: X-Api-Status 1 once the member's photo image_id is gone (0 / 02 if unknown). */
    private void userPhotoDelete(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String imageId = c.given("image_id");
        Map<String, String> photo = data.find("photo", "image_id", imageId);
        if (imageId == null || c.given("ins_upd_cd") == null) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "01");
            return;
        }
        if (photo == null) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "02");
            return;
        }
        data.deleteRow("photo", photo.get("_id"));
        c.header("X-Api-Status", "1").text("text/plain", java.nio.charset.StandardCharsets.UTF_8, "");
    }

    /**
     * The default pictures of the member's cars (TaldevoMyCarImageDownloader: the web app URL +
     * the car's pic_url1 / pic_url2): a GET path ending with one of them gets a PNG tile in the
     * car's pic_color with its name. False for any other path.
     */
    static boolean carPicture(Call c, MemberData data) throws java.io.IOException {
        if (!"GET".equals(c.method) || !c.path.endsWith(".png")) {
            return false;
        }
        for (Map<String, String> car : data.cars()) {
            for (String f : new String[] {"pic_url1", "pic_url2"}) {
                String pic = car.getOrDefault(f, "").replaceFirst("^/+", "");
                if (!pic.isEmpty() && c.path.endsWith("/" + pic)) {
                    int w = "pic_url1".equals(f) ? 160 : 640;
                    c.bytes("image/png", Images.tile(car.get("pic_color"), car.get("car_name"), w, w * 3 / 4));
                    return true;
                }
            }
        }
        return false;
    }
}
