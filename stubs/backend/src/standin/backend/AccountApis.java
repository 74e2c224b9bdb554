/*
 * Stand-in backend (test stub): account and session endpoints of the start flow - sign-in to the
 * backend, version gate, the member's car list, home / mail settings, first-login linking, push
 * device registration, terms agreement state, tracking consent, the paid-option purchase check. Answers are built from
 * MemberData in the format the app's own task / parser classes read.
 */
package standin.backend;

import org.w3c.dom.Element;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApis {

    private final Gateway gw;
    private final MemberData data;

    AccountApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_authenticate", this::authenticate);
        r.on("url_app_version_check", this::appVersionCheck);
        r.on("url_person_car_info", this::personCarInfo);
        r.on("url_userinfo_get", this::userInfo);
        r.on("url_htc_id_update", this::idUpdate);
        r.on("url_honda_id_integration", this::idIntegration);
        r.on("url_userperson", this::previousVehicleAssociation);
        r.on("url_devaice_reg", this::deviceRegister);
        r.on("url_devaice_del", this::deviceDelete);
        r.on("url_get_terms_agreement", this::termsAgreement);
        r.on("url_config_tracking", this::configTracking);
        r.on("url_related_services", this::relatedServices);
        r.on("url_appendservice_check", this::appendServiceCheck);
        r.on("url_userinfo_mail_reg", this::contactMail);
        r.on("url_userinfo_mailconfig_reg", this::mailConfig);
    }

    /** TaldevoAuthenticateTask: every result is a response header. */
    private void authenticate(Call c) {
        if (!gw.pass(c)) {
            return;
        }
        String token = c.header("X-Id-Token");
        if (token == null || token.isEmpty()) {
            c.header("X-Smartp-Auth-Status", "0").header("X-Smartp-Auth-ErrorCode", "01");
            return;
        }
        if (!gw.isMemberToken(c)) {
            c.header("X-Smartp-Auth-Status", "2");
            return;
        }
        if ("1".equals(data.get("member.locked"))) {
            c.header("X-Smartp-Auth-Status", "3");
            return;
        }
        String loginId = c.header("X-Login-Id");
        String loginPass = c.header("X-Login-Pass");
        if (loginId != null || loginPass != null) {
            // first login: frame number of one of the member's cars + last 6 digits of the member number
            String memberNo = data.get("member.member_no", "");
            if (loginId == null || loginPass == null || loginPass.length() != 6
                    || data.find("car", "frame_number", loginId) == null || !memberNo.endsWith(loginPass)) {
                c.header("X-Smartp-Auth-Status", "2").header("X-Smartp-Auth-ErrorCode", "01");
                return;
            }
            data.set("member.linked", "1");
        }
        if (!"1".equals(data.get("member.linked"))) {
            c.header("X-Ciam-Auth-Nodata", "1");
            return;
        }
        String webKey = data.randomToken(16);
        data.set("member.web_app_auth_key", webKey);
        c.header("X-Smartp-Auth-Status", "1")
                .header("X-Smartp-Auth-SessionKey", data.openSession())
                .header("X-Smartp-Auth-UserDivision", data.get("member.user_division", "1"))
                .header("X-Smartp-Auth-ServiceEndDate", data.get("member.service_end_date", ""))
                .header("X-Smartp-Auth-IdClass", data.get("member.id_class", "0"))
                .header("X-Smartp-Auth-HtcFlag", data.get("member.service_flag", "1"))
                .header("X-Smartp-Auth-WebAppAuthKey", webKey)
                .header("X-Smartp-Auth-WebAppURL", "http://" + c.host() + data.get("web.app_path", "/member/"));
        if (data.cars().isEmpty()) {
            c.header("X-Htc-Car-Nodata", "1");
        }
    }

    /** TaldevoAppVersionCheckTask: X-Smartp-Version-* headers, the message as the body. */
    private void appVersionCheck(Call c) {
        if ("1".equals(data.get("app.maintenance"))) {
            c.header(Gateway.STATUS, "4");
            return;
        }
        if (!data.isSession(c.header("X-Session-Key"))) {
            c.header(Gateway.STATUS, "2");
            return;
        }
        String version = c.header("X-App-Version");
        if (version == null || version.isEmpty()) {
            c.header("X-Smartp-Version-Status", "0").header("X-Smartp-Version-ErrorCode", "01");
            return;
        }
        String min = data.get("app.min_version", "0");
        String latest = data.get("app.latest_version", version);
        if (Gateway.compareVersions(version, min) < 0) {
            c.header("X-Smartp-Version-Status", "2")
                    .text("text/plain", StandardCharsets.UTF_8, data.get("app.out_of_version_message", ""));
        } else if (Gateway.compareVersions(version, latest) < 0) {
            c.header("X-Smartp-Version-Status", "1").header("X-Smartp-Version-Detail", "2")
                    .text("text/plain", StandardCharsets.UTF_8, data.get("app.update_message", ""));
        } else {
            c.header("X-Smartp-Version-Status", "1").header("X-Smartp-Version-Detail", "1");
        }
    }

    /**
     * PersonCarDownloaderTask (TSV): one row per car of the member, every field of the car rows
     * (product_own_id, car_name, car_nickname, car_katasiki, frame_number, registration_number,
     * validity, old_id, recid, ...).
     */
    private void personCarInfo(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (c.given("cmd") == null || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        List<Map<String, String>> cars = data.cars();
        Formats.tsv(c, cars.isEmpty() ? Formats.TSV_EMPTY : Formats.TSV_OK, null, cars);
    }

    /** TaldevoUserHomeObtainerSax (XML): status, home lat/lon, mail settings. */
    private void userInfo(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        if (in == null || Bodies.given(in, "datum") == null || Bodies.given(in, "unit") == null) {
            c.xml("<userinfo>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</userinfo>");
            return;
        }
        StringBuilder x = new StringBuilder("<userinfo>").append(Formats.el("status", "1"));
        x.append("<home>").append(Formats.el("lat", data.get("home.lat", "")))
                .append(Formats.el("lon", data.get("home.lon", ""))).append("</home><mail_config>");
        for (String f : new String[] {"pc_mail_address", "user_email2", "pc_mail_flg", "remind_mail_flg",
                "rec_mail_flg", "hotnews_mail_flg", "qqcall_mail_flg"}) {
            x.append(Formats.el(f, data.get("mail." + f, "")));
        }
        c.xml(x.append("</mail_config></userinfo>").toString());
    }

    /** Id update (X-Id-Token): X-Smartp-Auth-Status "1" once a provisional id is replaced by a new id. */
    private void idUpdate(Call c) {
        if (!gw.pass(c)) {
            return;
        }
        if (c.header("X-Id-Token") == null) {
            c.header("X-Smartp-Auth-Status", "0").header("X-Smartp-Auth-ErrorCode", "01");
        } else if (!gw.isMemberToken(c) || !"1".equals(data.get("member.linked"))) {
            c.header("X-Smartp-Auth-Status", "2");
        } else {
            data.set("member.id_class", "0");
            c.header("X-Smartp-Auth-Status", "1");
        }
    }

    /** Id integration: the HTTP status in X-Api-HttpStatus, 204 = integrated. */
    private void idIntegration(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"PUT".equals(c.method)) {
            c.header("X-Api-HttpStatus", "405").json(Json.obj("code", "405", "message", "PUT only"));
        } else if ("1".equals(data.get("member.id_class"))) {
            c.header("X-Api-HttpStatus", "409").json(Json.obj("code", "409", "message", "provisional id not updated"));
        } else {
            data.set("member.id_integrated", "1");
            c.header("X-Api-HttpStatus", "204");
        }
    }

    /** TaldevoPreviousVehicleAssociationAPI (TSV, EUC-JP): moves the car to the member's global id. */
    private void previousVehicleAssociation(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        if (!"changeGlobalId".equals(c.param("cmd")) || c.given("appl_code") == null) {
            Formats.tsvError(c, Formats.TSV_PARAM_REQUIRED);
            return;
        }
        if (car == null) {
            Formats.tsvError(c, Formats.TSV_EMPTY);
            return;
        }
        String old = car.getOrDefault("global_id", "");
        String now = data.get("member.global_id", "");
        data.setField("car", car.get("_id"), "global_id", now);
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(Map.of("recids", car.getOrDefault("recid", ""), "old_global_id", old, "new_global_id", now));
        Formats.tsv(c, Formats.EUC_JP, 1, List.of("recids", "old_global_id", "new_global_id"), rows);
    }

    /** TaldevoPushDeviceRegSax (XML status / error_code). */
    private void deviceRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String token = c.given("device_token");
        if (token == null || c.given("device_model") == null || c.given("ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        Map<String, String> row = data.find("device", "device_token", token);
        if (row == null && c.given("old_device_token") != null) {
            row = data.find("device", "device_token", c.given("old_device_token"));
        }
        String id = row != null ? row.get("_id") : data.nextId("device");
        for (Map.Entry<String, String> p : c.params().entrySet()) {
            if (!"old_device_token".equals(p.getKey())) {
                data.setField("device", id, p.getKey(), p.getValue());
            }
        }
        c.xml("<result>" + Formats.el("status", "1") + "</result>");
    }

    /** TaldevoPushDeviceDelSax (XML status / error_code). */
    private void deviceDelete(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String token = c.given("device_token");
        if (token == null || c.given("ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        Map<String, String> row = data.find("device", "device_token", token);
        if (row == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "02") + "</result>");
            return;
        }
        data.deleteRow("device", row.get("_id"));
        c.xml("<result>" + Formats.el("status", "1") + "</result>");
    }

    /** GetTermsAgreementAPI (JSON, Moshi): resultCode "0" and the documents to (re)agree. */
    private void termsAgreement(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String auth0Id = c.jsonString("auth0Id");
        if (auth0Id == null || auth0Id.isEmpty() || c.jsonString("callFuncId") == null) {
            c.json(Json.obj("resultCode", "1", "resultMessage", "parameter error", "termsConsInfoDTOList", List.of()));
            return;
        }
        if (!auth0Id.equals(data.get("member.auth0_sub"))) {
            c.json(Json.obj("resultCode", "2", "resultMessage", "member not found", "termsConsInfoDTOList", List.of()));
            return;
        }
        List<Object> docs = new ArrayList<>();
        for (Map<String, String> t : data.rows("terms")) {
            docs.add(Json.obj("docId", t.get("docId"), "applyDocVer", t.get("applyDocVer"),
                    "reConsCls", emptyToNull(t.get("reConsCls")), "consDocVer", emptyToNull(t.get("consDocVer"))));
        }
        c.json(Json.obj("resultCode", "0", "resultMessage", "", "termsConsInfoDTOList", docs));
    }

    /** ConfigTrackingGetApi: X-Api-Status and {"isAllowed": ...}. */
    private void configTracking(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        c.header("X-Api-Status", "1").json(Json.obj("isAllowed", "1".equals(data.get("member.tracking_allowed", "1"))));
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** RelatedServicesTask: {"related_service": [{name, url}]} (rows related_service.N). */
    private void relatedServices(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> s : data.rows("related_service")) {
            list.add(Json.obj("name", s.get("name"), "url", s.get("url")));
        }
        c.json(Json.obj("related_service", list));
    }

    /**
     * PurchaseOptionManagerTask (JSON; form use, terminal_id, service_id 1 navigation / 2 VICS): the
     * device's paid option of the service. The member has bought none (nothing here sells it):
     * available 0 with reason 0, not bought; no service_id is a parameter error (status 0, 01).
     */
    private void appendServiceCheck(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (c.given("service_id") == null) {
            c.json(Json.obj("status", "0", "result", Json.obj("error_code", "01")));
            return;
        }
        c.json(Json.obj("status", "1", "result", Json.obj("available", "0", "reason", "0")));
    }

    /** TaldevoUserInfoContactMailUploaderSax: input/userinfo/contact_mail/pc_mail_address; result status. */
    private void contactMail(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        org.w3c.dom.Element in = Bodies.xml(c);
        String mail = Bodies.given(in, "pc_mail_address");
        if (in == null || mail == null || !mail.matches("[^@\\s]+@[^@\\s]+") || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        data.set("mail.pc_mail_address", mail);
        c.xml("<result>" + Formats.el("status", "1") + "</result>");
    }

    /** TaldevoUserHomeObtainerUploaderParser: input/userinfo/mail_config/*_mail_flg (0 / 1); result status. */
    private void mailConfig(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        org.w3c.dom.Element in = Bodies.xml(c);
        String[] flags = {"pc_mail_flg", "remind_mail_flg", "rec_mail_flg", "hotnews_mail_flg", "qqcall_mail_flg"};
        boolean any = false;
        for (String f : flags) {
            String v = Bodies.given(in, f);
            if (v != null && !v.matches("[01]")) {
                any = false;
                break;
            }
            any |= v != null;
        }
        if (in == null || !any || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        for (String f : flags) {
            if (Bodies.given(in, f) != null) {
                data.set("mail." + f, Bodies.given(in, f));
            }
        }
        c.xml("<result>" + Formats.el("status", "1") + "</result>");
    }
}
