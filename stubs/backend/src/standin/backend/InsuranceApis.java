/*
 * Stand-in backend (test stub, not the real service): the Connected-insurance data-sharing
 * agreement - its state for a car (url_connected_insurance_agreement) and the member's agreement
 * (url_connected_insurance_register), both POST {"recid": ...} as the app's Kotlin APIs send it,
 * answered with result_status "00" / "10" (format error) / "90" (system error). The agreement is
 * kept per car record id (insurance.<recid>.* in member-services.properties).
 */
package standin.backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class InsuranceApis {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Gateway gw;
    private final MemberData data;

    InsuranceApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_connected_insurance_agreement", this::agreement);
        r.on("url_connected_insurance_register", this::agree);
    }

    /** The member's car with the record id of the request, or null after a format-error answer. */
    private Map<String, String> car(Call c) {
        String recid = c.jsonString("recid");
        Map<String, String> car = recid == null || recid.isEmpty() ? null : data.find("car", "recid", recid);
        if (car == null) {
            c.json(Json.obj("result_status", "10", "error_message", "recid is not a car of the member"));
        } else if (!"1".equals(car.get("connect_insurance"))) {
            c.json(Json.obj("result_status", "10", "error_message", "the car has no connected insurance"));
            return null;
        }
        return car;
    }

    /** ConnectedInsuranceAgreementPostApi: whether the car's data-sharing agreement was given. */
    private void agreement(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = car(c);
        if (car == null) {
            return;
        }
        String k = "insurance." + car.get("recid") + ".";
        c.json(Json.obj("result_status", "00", "error_message", "", "result_data", Json.obj(
                "connect_insurance_agreement", data.get(k + "agreement", "0"),
                "connect_insurance_agreement_date", emptyToNull(data.get(k + "agreement_date")),
                "connect_insurance_agreement_version", emptyToNull(data.get(k + "agreement_version")),
                "third_parties_agreement_date", emptyToNull(data.get(k + "third_parties_agreement_date")))));
    }

    /** ConnectedInsuranceRegisterApi: stores the agreement (current terms version, now). */
    private void agree(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = car(c);
        if (car == null) {
            return;
        }
        String k = "insurance." + car.get("recid") + ".";
        String now = LocalDateTime.now().format(STAMP);
        data.set(k + "agreement", "1");
        data.set(k + "agreement_date", now);
        data.set(k + "agreement_version", data.get("insurance.version", "1"));
        data.set(k + "third_parties_agreement_date", now);
        c.json(Json.obj("result_status", "00", "error_message", null));
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
