/*
 * Stand-in backend (test stub): the member's dealers (rows dealer.N, one per car, with the car's
 * after-sales services dealer_service.N), the after-sales service master (dealer_master.N with
 * courses dealer_course.N) and the car's assistance memos (urgentmemo.N: insurance / road-service
 * contacts by memo_kbn). Answers in the JSON / XML the framework's tasks and SAX parsers read.
 */
package standin.backend;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DealerApis {

    private static final List<String> DEALER_FIELDS = List.of("product_own_id", "hansha_code", "kyoten_code",
            "dealer_name", "lat", "lon", "address", "phone", "available", "contact_flg", "url", "tanto_name",
            "tanto_tel", "memo");
    private static final List<String> MEMO_FIELDS = List.of("memo_kbn", "memo_name", "memo", "phone", "remind_date",
            "navi_sync_flg", "nodata");

    private final Gateway gw;
    private final MemberData data;

    DealerApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_mydealers_get", this::dealersGet);
        r.on("url_mydealers_master_get", this::dealerMaster);
        r.on("url_mydealer_reg", this::dealerRegister);
        r.on("url_urgentmemo_get", this::memoGet);
        r.on("url_urgentmemo_reg", this::memoRegister);
    }

    /**
     * MyDealersGetTask: X-Api-Status 1 and {"dealers": [...]} - the dealer of the car in
     * X-Product-Own-Id, or of every car of the member when it is empty.
     */
    private void dealersGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String own = c.header("X-Product-Own-Id");
        if (own != null && !own.isEmpty() && data.car(own) == null) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "01");
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> d : data.rows("dealer")) {
            if (own != null && !own.isEmpty() && !own.equals(d.get("product_own_id"))) {
                continue;
            }
            Map<String, Object> o = new java.util.LinkedHashMap<>();
            for (String f : DEALER_FIELDS) {
                o.put(f, d.getOrDefault(f, ""));
            }
            List<Object> after = new ArrayList<>();
            for (Map<String, String> s : data.rows("dealer_service")) {
                if (d.get("product_own_id").equals(s.get("product_own_id"))) {
                    after.add(Json.obj("service_kbn", s.get("service_kbn"), "course_name", s.get("course_name"),
                            "expire_date", s.get("expire_date")));
                }
            }
            o.put("after_service", after);
            list.add(o);
        }
        c.header("X-Api-Status", "1").json(Json.obj("dealers", list));
    }

    /** MyDealerMasterGetTask: X-Api-Status 1 and {"after_service": [{kbn, name, course: [{id, name}]}]}. */
    private void dealerMaster(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> m : data.rows("dealer_master")) {
            List<Object> courses = new ArrayList<>();
            for (Map<String, String> k : data.rows("dealer_course")) {
                if (m.get("kbn").equals(k.get("kbn"))) {
                    courses.add(Json.obj("id", k.get("id"), "name", k.get("name")));
                }
            }
            list.add(Json.obj("kbn", m.get("kbn"), "name", m.get("name"), "course", courses));
        }
        c.header("X-Api-Status", "1").json(Json.obj("after_service", list));
    }

    /**
     * TaldevoMyDealerUploaderSax (status, error_code 01 parameter): contact person, memo and the
     * after-sales services of the car's dealer.
     */
    private void dealerRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        Map<String, String> dealer = car == null ? null : data.find("dealer", "product_own_id", car.get("product_own_id"));
        if (in == null || dealer == null || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        List<Element> services = Bodies.all(in, "service");
        for (Element s : services) {
            if (Bodies.given(s, "memo_kbn") == null || data.find("dealer_master", "kbn", Bodies.given(s, "memo_kbn")) == null) {
                c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
                return;
            }
        }
        for (String f : new String[] {"tanto_name", "tanto_tel", "memo"}) {
            if (Bodies.text(in, f) != null) {
                data.setField("dealer", dealer.get("_id"), f, Bodies.text(in, f));
            }
        }
        if (!Bodies.all(in, "after_service").isEmpty()) {
            String own = car.get("product_own_id");
            for (Map<String, String> s : data.rows("dealer_service")) {
                if (own.equals(s.get("product_own_id"))) {
                    data.deleteRow("dealer_service", s.get("_id"));
                }
            }
            for (Element s : services) {
                String id = data.nextId("dealer_service");
                data.setField("dealer_service", id, "product_own_id", own);
                data.setField("dealer_service", id, "service_kbn", Bodies.given(s, "memo_kbn"));
                data.setField("dealer_service", id, "course_name", SpotApis.nz(Bodies.text(s, "memo_name")));
                data.setField("dealer_service", id, "expire_date", SpotApis.nz(Bodies.text(s, "remind_date")));
            }
        }
        c.xml("<result>" + Formats.el("status", "1") + "</result>");
    }

    /** TaldevoAssistInformationDownloaderSax: status and the car's urgentmemos. */
    private void memoGet(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        if (in == null || Bodies.given(in, "charset") == null || car == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        StringBuilder x = new StringBuilder("<result>").append(Formats.el("status", "1")).append("<urgentmemos>");
        for (Map<String, String> m : data.rows("urgentmemo")) {
            if (car.get("product_own_id").equals(m.get("product_own_id"))) {
                x.append("<urgentmemo>");
                for (String f : MEMO_FIELDS) {
                    if (m.get(f) != null) {
                        x.append(Formats.el(f, m.get(f)));
                    }
                }
                x.append("</urgentmemo>");
            }
        }
        c.xml(x.append("</urgentmemos></result>").toString());
    }

    /** TaldevoAssistInformationUploaderSax: stores the memo of its memo_kbn for the car. */
    private void memoRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Element in = Bodies.xml(c);
        Map<String, String> car = gw.car(c);
        String kbn = Bodies.given(in, "memo_kbn");
        if (in == null || car == null || kbn == null || !kbn.matches("[0-9]+") || Bodies.given(in, "ins_upd_cd") == null) {
            c.xml("<result>" + Formats.el("status", "0") + Formats.el("error_code", "01") + "</result>");
            return;
        }
        String own = car.get("product_own_id");
        String id = null;
        for (Map<String, String> m : data.rows("urgentmemo")) {
            if (own.equals(m.get("product_own_id")) && kbn.equals(m.get("memo_kbn"))) {
                id = m.get("_id");
            }
        }
        if (id == null) {
            id = data.nextId("urgentmemo");
            data.setField("urgentmemo", id, "product_own_id", own);
            data.setField("urgentmemo", id, "memo_kbn", kbn);
        }
        // the app leaves out what it does not change (TaldevoAssistInformationUploaderRequest)
        for (String f : new String[] {"memo_name", "memo", "phone", "remind_date", "navi_sync_flg"}) {
            if (Bodies.text(in, f) != null) {
                data.setField("urgentmemo", id, f, SpotApis.nz(Bodies.text(in, f)));
            }
        }
        data.setField("urgentmemo", id, "nodata", null);
        c.xml("<result>" + Formats.el("status", "1") + "</result>");
    }
}
