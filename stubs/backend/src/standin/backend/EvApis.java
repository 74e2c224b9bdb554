/*
 * Stand-in backend (test stub): the electric car's state and its remote commands. Each EV car has
 * one row ev.N (product_own_id, battery, ranges, plug / charge / air-con state, charge timer,
 * air-con timer, notice settings, last remote command). url_ev_remote records every command as
 * ev_command.N and applies it to the row at once (the stand-in car does what it is told), so
 * url_ev_info reports it back. Also the location the member sends with a road-service call
 * (url_local_info_up, recorded as location.N). Times are yyyyMMddHHmmss.
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EvApis {

    private static final List<String> WEEK = List.of("item_mon", "item_tue", "item_wed", "item_thu", "item_fri",
            "item_sat", "item_sun");
    private static final List<String> NOTICES = List.of("rmt_charge", "rmt_acon", "rmt_evinfo", "rmt_timer",
            "rmt_depart", "notice_charge", "notice_acon");
    /** remote request type -> the command name the EV screens show */
    private static final Map<String, String> COMMAND_NAMES = Map.of("start_charge", "START_CHARGE",
            "stop_charge", "STOP_CHARGE", "start_acon", "START_AC", "start_acon_timer", "START_AC_TIMER",
            "stop_acon", "STOP_AC", "charge_timer", "CHARGE_TIMER", "acon_timer", "AC_TIMER",
            "status_update", "STATUS_UPDATE");

    private final Gateway gw;
    private final MemberData data;

    EvApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_ev_info", this::evInfo);
        r.on("url_ev_remote", this::evRemote);
        r.on("url_ev_notice_deliver", this::noticeDeliver);
        r.on("url_local_info_up", this::locationUp);
    }

    /** The ev row of the car in X-Product-Own-Id, or null. */
    private Map<String, String> ev(Call c) {
        Map<String, String> car = gw.car(c);
        return car == null ? null : data.find("ev", "product_own_id", car.get("product_own_id"));
    }

    /** The object under key in the form parameter "requestdata" (JSON), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> request(Call c, String key) {
        try {
            Map<String, Object> all = Json.parseObject(c.param("requestdata"));
            Object o = all == null ? null : all.get(key);
            return o instanceof Map ? (Map<String, Object>) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Map<String, Object> m, String key) {
        Object o = m == null ? null : m.get(key);
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    private static String str(Map<String, Object> m, String key) {
        Object o = m == null ? null : m.get(key);
        return o == null ? null : o.toString();
    }

    private static Map<String, Object> item(boolean valid, String value, String unit) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("valid", valid);
        m.put("value", value == null ? "" : value);
        if (unit != null) {
            m.put("unit", unit);
        }
        return m;
    }

    /** Times as the EV beans parse them (yyyyMMddHHmmss). */
    private static String now() {
        return LocalDateTime.now().format(SpotApis.STAMP);
    }

    // --- url_ev_info -----------------------------------------------------------------------------

    /**
     * TaldevoEVInfoDownloaderTask: {"evinfo_data": {"response": "OK", "get_car_info", "get_status_info",
     * "get_acon_timer_info"}} by req_type (car_info, status_info, acon_timer_info, all_info); "NG"
     * for a car without EV data or an unknown request.
     */
    private void evInfo(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, Object> req = request(c, "evinfo_request");
        String type = str(req, "req_type");
        Map<String, String> ev = ev(c);
        if (ev == null || type == null
                || !List.of("car_info", "status_info", "acon_timer_info", "all_info").contains(type)) {
            c.json(Json.obj("evinfo_data", Json.obj("response", "NG")));
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("response", "OK");
        boolean all = "all_info".equals(type);
        out.put("get_car_info", all || "car_info".equals(type) ? carInfo(ev) : null);
        out.put("get_status_info", all || "status_info".equals(type) ? Json.obj("command", ev.getOrDefault("last_command", ""),
                "ins", ev.getOrDefault("last_command_ins", ""), "remote_status", ev.getOrDefault("remote_status", "")) : null);
        out.put("get_acon_timer_info", all || "acon_timer_info".equals(type) ? aconInfo(ev) : null);
        c.json(Json.obj("evinfo_data", out));
    }

    private static Map<String, Object> carInfo(Map<String, String> ev) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> batt = new LinkedHashMap<>();
        batt.put("valid", "true");
        batt.put("unit", "%");
        batt.put("value", ev.get("battery"));
        m.put("res_batt", batt);
        m.put("res_dist_batt", item(true, ev.get("range_batt"), "km"));
        m.put("res_dist_gas", item(!ev.getOrDefault("range_gas", "").isEmpty(), ev.get("range_gas"), "km"));
        m.put("res_dist_ttl", item(true, ev.getOrDefault("range_gas", "").isEmpty() ? ev.get("range_batt")
                : Long.toString(SpotApis.num(ev.get("range_batt")) + SpotApis.num(ev.get("range_gas"))), "km"));
        m.put("ac_status", item(true, ev.get("aircon"), null));
        m.put("batt_status", item(true, ev.get("charging"), null));
        m.put("charge_mode", item(true, ev.get("charge_mode"), null));
        m.put("time_to_target_0", item(true, ev.get("time_to_full_normal"), "min"));
        m.put("time_to_target_1", item(true, ev.get("time_to_full_quick"), "min"));
        m.put("time_to_target_2", item(true, ev.get("time_to_80"), "min"));
        m.put("plug_status", item(true, ev.get("plug"), null));
        m.put("evse_status", item(true, ev.get("evse"), null));
        m.put("int_temp", item(true, ev.get("int_temp"), "C"));
        m.put("ig_status", item(true, ev.get("ignition"), null));
        m.put("current_timer_setting", item(true, ev.get("timer_set"), null));
        m.put("charge_target_soc_1", item(!ev.getOrDefault("timer1_target_soc", "").isEmpty(), ev.get("timer1_target_soc"), null));
        m.put("charge_mode_1", item(!ev.getOrDefault("timer1_mode", "").isEmpty(), ev.get("timer1_mode"), null));
        m.put("data_time", ev.getOrDefault("data_time", ""));
        m.put("msg_code", ev.getOrDefault("msg_code", ""));
        m.put("charge_start_time_1", ev.getOrDefault("timer1_start", ""));
        m.put("charge_end_time_1", ev.getOrDefault("timer1_end", ""));
        m.put("upd", ev.getOrDefault("upd", ""));
        return m;
    }

    private static Map<String, Object> aconInfo(Map<String, String> ev) {
        Map<String, Object> week = new LinkedHashMap<>();
        for (String d : WEEK) {
            week.put(d, ev.getOrDefault("acon_" + d, "weekday"));
        }
        return Json.obj("item_weekday", Json.obj("value", ev.getOrDefault("acon_weekday_set", "off"),
                        "start_time", ev.getOrDefault("acon_weekday_start", "")),
                "item_holiday", Json.obj("value", ev.getOrDefault("acon_holiday_set", "off"),
                        "start_time", ev.getOrDefault("acon_holiday_start", "")),
                "acon_start_soc_condition", Json.obj("start_valid", ev.getOrDefault("acon_start_valid", "off"),
                        "unit", ev.getOrDefault("acon_start_unit", "%"), "value", ev.getOrDefault("acon_start_value", "")),
                "acon_current_timer_week", week);
    }

    // --- url_ev_remote ---------------------------------------------------------------------------

    /**
     * TaldevoEVRemoteControllerTask: {"rmt_data": {"response": "OK" | "NG"}}. The command is recorded
     * (ev_command.N) and applied to the car: charging needs the plug in, air-con needs the ignition off.
     */
    private void evRemote(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, Object> req = request(c, "rmt_request");
        String type = str(req, "req_type");
        Map<String, String> ev = ev(c);
        if (ev == null || type == null || !COMMAND_NAMES.containsKey(type)) {
            c.json(Json.obj("rmt_data", Json.obj("response", "NG")));
            return;
        }
        String id = ev.get("_id");
        String cmdId = data.nextId("ev_command");
        data.setField("ev_command", cmdId, "product_own_id", ev.get("product_own_id"));
        data.setField("ev_command", cmdId, "req_type", type);
        data.setField("ev_command", cmdId, "request", c.param("requestdata"));
        data.setField("ev_command", cmdId, "ins", now());
        boolean ok = apply(id, ev, type, req);
        data.setField("ev_command", cmdId, "result", ok ? "OK" : "NG");
        if (ok) {
            data.setField("ev", id, "last_command", COMMAND_NAMES.get(type));
            data.setField("ev", id, "last_command_ins", now());
            data.setField("ev", id, "remote_status", "complete");
            data.setField("ev", id, "data_time", now());
            data.setField("ev", id, "upd", now());
        }
        c.json(Json.obj("rmt_data", Json.obj("response", ok ? "OK" : "NG")));
    }

    private boolean apply(String id, Map<String, String> ev, String type, Map<String, Object> req) {
        switch (type) {
            case "start_charge":
                if (!"1".equals(ev.get("plug")) || SpotApis.num(ev.get("battery")) >= 100) {
                    return false;
                }
                data.setField("ev", id, "charging", "1");
                return true;
            case "stop_charge":
                data.setField("ev", id, "charging", "0");
                return true;
            case "start_acon":
            case "start_acon_timer":
                if ("1".equals(ev.get("ignition"))) {
                    return false;
                }
                data.setField("ev", id, "aircon", "1");
                data.setField("ev", id, "aircon_type", SpotApis.nz(str(obj(req, "set_start_acon"), "acon_type")));
                return true;
            case "stop_acon":
                data.setField("ev", id, "aircon", "0");
                return true;
            case "status_update":
                if (str(obj(req, "set_notice"), "delivery") != null) {
                    data.setField("ev", id, "status_delivery", str(obj(req, "set_notice"), "delivery"));
                }
                return true;
            case "charge_timer": {
                Map<String, Object> t = obj(req, "set_charge_timer");
                String set = str(t, "current_timer_setting");
                if (set == null) {
                    return false;
                }
                if ("off".equals(set)) {
                    data.setField("ev", id, "timer_set", "0");
                    return true;
                }
                Map<String, Object> t1 = obj(t, "item_timer_1");
                if (t1 == null || str(t1, "start_time") == null) {
                    return false;
                }
                data.setField("ev", id, "timer_set", "1");
                data.setField("ev", id, "timer1_start", str(t1, "start_time"));
                data.setField("ev", id, "timer1_end", SpotApis.nz(str(t1, "end_time")));
                // timer 1 mode as the car reports it: 1 = until the end time, 0 = until the limit
                String mode = str(t1, "mode");
                data.setField("ev", id, "timer1_mode", "time".equals(mode) ? "1" : "0");
                data.setField("ev", id, "timer1_target_soc", mode == null ? SpotApis.nz(str(t1, "charge_target_soc_1")) : "");
                return true;
            }
            case "acon_timer": {
                Map<String, Object> t = obj(req, "set_acon_timer");
                Map<String, Object> wd = obj(t, "item_weekday");
                Map<String, Object> hd = obj(t, "item_holiday");
                Map<String, Object> soc = obj(t, "acon_start_soc_condition");
                Map<String, Object> week = obj(t, "acon_current_timer_week");
                if (wd == null || hd == null || soc == null || week == null) {
                    return false;
                }
                data.setField("ev", id, "acon_weekday_set", str(wd, "value"));
                data.setField("ev", id, "acon_weekday_start", SpotApis.nz(str(wd, "start_time")));
                data.setField("ev", id, "acon_holiday_set", str(hd, "value"));
                data.setField("ev", id, "acon_holiday_start", SpotApis.nz(str(hd, "start_time")));
                data.setField("ev", id, "acon_start_valid", str(soc, "start_valid"));
                data.setField("ev", id, "acon_start_unit", str(soc, "unit"));
                data.setField("ev", id, "acon_start_value", SpotApis.nz(str(soc, "value")));
                for (String d : WEEK) {
                    data.setField("ev", id, "acon_" + d, str(week, d) == null ? "weekday" : str(week, d));
                }
                return true;
            }
            default:
                return false;
        }
    }

    // --- url_ev_notice_deliver -------------------------------------------------------------------

    /**
     * EVNoticeDeliverInfomationDownloaderTask: {"notice_data": {"response", "get_config_info":
     * {rmt_result: {rmt_*: {apl, mail}}, car_notice: {notice_*: {apl, mail}}}}} ("on" / "off" as EV004c reads and
     * writes them); set_config stores it.
     */
    private void noticeDeliver(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, Object> req = request(c, "notice_request");
        String type = str(req, "req_type");
        Map<String, String> ev = ev(c);
        if (ev == null || type == null || !List.of("config_info", "set_config").contains(type)) {
            c.json(Json.obj("notice_data", Json.obj("response", "NG")));
            return;
        }
        if ("set_config".equals(type)) {
            Map<String, Object> cfg = obj(req, "set_config");
            List<String[]> values = new ArrayList<>();
            for (String n : NOTICES) {
                Map<String, Object> one = obj(obj(cfg, n.startsWith("rmt_") ? "rmt_result" : "car_notice"), n);
                if (one == null || str(one, "apl") == null || str(one, "mail") == null) {
                    c.json(Json.obj("notice_data", Json.obj("response", "NG")));
                    return;
                }
                values.add(new String[] {n, str(one, "apl"), str(one, "mail")});
            }
            for (String[] v : values) {
                data.setField("ev", ev.get("_id"), "notice_" + v[0] + "_apl", v[1]);
                data.setField("ev", ev.get("_id"), "notice_" + v[0] + "_mail", v[2]);
            }
            ev = ev(c);
        }
        Map<String, Object> rmt = new LinkedHashMap<>();
        Map<String, Object> car = new LinkedHashMap<>();
        for (String n : NOTICES) {
            (n.startsWith("rmt_") ? rmt : car).put(n, Json.obj("apl", ev.getOrDefault("notice_" + n + "_apl", "on"),
                    "mail", ev.getOrDefault("notice_" + n + "_mail", "off")));
        }
        c.json(Json.obj("notice_data", Json.obj("response", "OK",
                "get_config_info", Json.obj("rmt_result", rmt, "car_notice", car))));
    }

    // --- url_local_info_up -------------------------------------------------------------------------

    /** TaldevoLocationInfoUploaderTask: "00" recorded, "01" parameter error. */
    private void locationUp(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String lat = c.given("lat");
        String lon = c.given("lon");
        boolean ok = c.given("datum") != null && c.given("unit") != null && lat != null && lon != null;
        try {
            ok = ok && Math.abs(Double.parseDouble(lat)) <= 90 && Math.abs(Double.parseDouble(lon)) <= 180;
        } catch (NumberFormatException e) {
            ok = false;
        }
        if (!ok) {
            c.text("text/plain", StandardCharsets.UTF_8, "01");
            return;
        }
        String id = data.nextId("location");
        String own = c.header("X-Product-Own-Id");
        data.setField("location", id, "product_own_id", own == null ? "" : own);
        for (String f : new String[] {"datum", "unit", "lat", "lon", "accu", "mtd", "ins_upd_cd"}) {
            if (c.param(f) != null) {
                data.setField("location", id, f, c.param(f));
            }
        }
        data.setField("location", id, "ins", now());
        c.text("text/plain", StandardCharsets.UTF_8, "00");
    }
}
