/*
 * Stand-in backend (test stub, not the real service): the Connected (paid package) endpoints the
 * app's Kotlin JSON APIs call - packages on offer with the car's contracts, settlements, prices,
 * usage, the terms agreement, the member's card and authentication code, applying for,
 * cancelling and undoing the cancellation of a package, switching its solutions off and on,
 * purchase history, contract documents and the second contact. Each call names the car by
 * X-Product-Own-Id; answers carry resultCode / resultMessage (or X-Api-Status) as the app's API
 * classes read them. Nothing is ever charged: a card is kept as the payment-method id the app's
 * card stand-in made. Data: member-services.properties (connected.*, package, sale, solution,
 * contract, usage, document, contact).
 */
package standin.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConnectedApis {

    private static final DateTimeFormatter YMD = MyPageApis.YMD;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String SYSTEM = "INVAPP";
    private static final String STATUS = "X-Api-Status";
    private static final String ERROR = "X-Api-Error-Code";
    private static final String HTTP_STATUS = "X-Api-HttpStatus";

    private final Gateway gw;
    private final MemberData data;

    ConnectedApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_connected_package_list", this::packageList);
        r.on("url_connected_settlement_list", this::settlementList);
        r.on("url_connected_package_amount", this::packageAmount);
        r.on("url_getusehistory", this::usage);
        r.on("url_connected_agreements", this::agreements);
        r.on("url_connected_mmbinfo_status", this::memberState);
        r.on("url_connected_creditcard", this::creditCard);
        r.on("url_connected_creditcard_check", this::creditCardCheck);
        r.on("url_connected_creditcards_wrapper", this::creditCardRegister);
        r.on("url_connected_creditcards_challenge_after_wrapper", this::creditCardChallengeAfter);
        r.on("url_connected_authcode", this::authCode);
        r.on("url_connected_authcode_check", this::authCodeCheck);
        r.on("url_connected_pinsreset_create", this::authCodeReset);
        r.on("url_connected_linkpackage", this::linkedPackages);
        r.on("url_connected_cancelpackage", this::cancelPackage);
        r.on("url_connected_updactivatesolution", this::switchSolutions);
        r.on("url_connected_package_appllist", this::purchaseList);
        r.on("url_connected_solutiondocument", this::documents);
        r.on("url_connected_secondcontactinfo", this::secondContact);
        r.on("url_connected_3ds_appl_check", this::applicationCheck);
        r.on("url_connected_applpackage", this::applyPackage);
        r.on("url_connected_3ds_appl_auth", this::applicationChallengeConfirm);
    }

    // --- shared ------------------------------------------------------------------------------------

    /** A request field from the query / form or the JSON body. */
    private static String in(Call c, String key) {
        String v = c.given(key);
        return v != null ? v : c.jsonString(key);
    }

    private static Map<String, Object> result(String code, String message) {
        return Json.obj("resultCode", code, "resultMessage", message);
    }

    /**
     * The Connected car of a call that names callSystemMei / callFuncId / callUsrid, or null after
     * answering resultCode -1 (fields missing), -2 (no such car of the member) or -3 (the car has
     * no Connected service).
     */
    private Map<String, String> connectedCar(Call c) {
        if (!SYSTEM.equals(in(c, "callSystemMei")) || in(c, "callFuncId") == null || in(c, "callUsrid") == null) {
            c.json(result("-1", "callSystemMei, callFuncId and callUsrid are required"));
            return null;
        }
        Map<String, String> car = gw.car(c);
        if (car == null) {
            c.json(result("-2", "car not found"));
            return null;
        }
        if (!"1".equals(car.get("connected_support"))) {
            c.json(result("-3", "not a Connected member car"));
            return null;
        }
        return car;
    }

    private String mail() {
        return data.get("connected.mail", "");
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static List<String> list(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String s : commaList.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private Map<String, String> pkg(String packageId) {
        return data.find("package", "packageId", packageId);
    }

    private Map<String, String> sale(String saleMethodId) {
        return data.find("sale", "saleMethodId", saleMethodId);
    }

    /** The car's contracts; cancelling ones whose period has ended become cancelled. */
    private List<Map<String, String>> contracts(Map<String, String> car) {
        List<Map<String, String>> out = new ArrayList<>();
        String today = today().format(YMD);
        for (Map<String, String> k : data.rows("contract")) {
            if (!car.get("product_own_id").equals(k.get("car"))) {
                continue;
            }
            String end = k.getOrDefault("contractPeriodEndDate", "");
            if (!end.isEmpty() && end.compareTo(today) < 0 && !"3".equals(k.get("contractStatus"))) {
                data.setField("contract", k.get("_id"), "contractStatus", "3");
                k.put("contractStatus", "3");
            }
            out.add(k);
        }
        return out;
    }

    private static boolean live(Map<String, String> k) {
        return "1".equals(k.get("contractStatus")) || "2".equals(k.get("contractStatus"));
    }

    /** The car's contract of a package that is contracted or cancelling, or null. */
    private Map<String, String> liveContract(Map<String, String> car, String packageId) {
        for (Map<String, String> k : contracts(car)) {
            if (packageId.equals(k.get("packageId")) && live(k)) {
                return k;
            }
        }
        return null;
    }

    private int taxRate() {
        return MyPageApis.parseInt(data.get("connected.tax_rate"), 10);
    }

    private int taxIn(int taxEx) {
        return taxEx + taxEx * taxRate() / 100;
    }

    private List<Object> solutions(Call c, Map<String, String> p, Map<String, String> contract) {
        List<Object> out = new ArrayList<>();
        List<String> stopped = contract == null ? List.of() : list(contract.get("stopped"));
        for (String id : list(p.get("solutions"))) {
            Map<String, String> s = data.find("solution", "solutionId", id);
            if (s == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[] {"solutionId", "solutionName", "solutionContent"}) {
                m.put(f, s.getOrDefault(f, ""));
            }
            m.put("productDescriptionUrl", MyPageApis.link(c, p.get("productDescriptionUrl")));
            m.put("iconUrl", s.getOrDefault("iconUrl", ""));
            m.put("imageUrl", s.getOrDefault("imageUrl", ""));
            m.put("impSubjectFileId", "");
            m.put("activateStatus", contract == null ? "" : stopped.contains(id) ? "2" : "1");
            m.put("forceStopFlg", "0");
            m.put("useStatusUpdDate", contract == null ? "" : contract.getOrDefault("useStatusUpdDate", ""));
            m.put("forceStopUpdDate", "");
            m.put("forceStopUpdRouteCd", "");
            m.put("canStopFlg", s.getOrDefault("canStopFlg", "0"));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> contractDto(Map<String, String> k) {
        return Json.obj("purchaseNumber", k.get("purchaseNumber"), "contractStatus", k.get("contractStatus"),
                "applDate", k.getOrDefault("applDate", ""), "applRouteCd", k.getOrDefault("applRouteCd", ""),
                "contractPeriodEndDate", periodEnd(k),
                "trialPurchaseFlg", k.getOrDefault("trialPurchaseFlg", "0"),
                "adminPurchaseFlg", k.getOrDefault("adminPurchaseFlg", "0"));
    }

    /** A live monthly contract runs to the end of the month paid for (where a cancel ends it). */
    private String periodEnd(Map<String, String> k) {
        String end = k.getOrDefault("contractPeriodEndDate", "");
        Map<String, String> p = pkg(k.get("packageId"));
        if (end.isEmpty() && live(k) && p != null && "2".equals(p.get("chargeMethodCd"))) {
            return YearMonth.now().atEndOfMonth().format(YMD);
        }
        return end;
    }

    // --- packages, settlements, prices, usage ---------------------------------------------------

    /**
     * PackageInformationListGetApi: the packages on offer with each sale method's state for the car
     * (extrResultCls 1 available, 2 applied, 3 cancelled / cancelling) and its contracts.
     * targetCls 1/2/3 keeps sale methods in that state, 4 the applied and cancelling ones, 10 all;
     * targetChargeMethodCd 1/2 keeps packages charged that way, 0 all.
     */
    private void packageList(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        int target = MyPageApis.parseInt(c.given("targetCls"), -1);
        int charge = MyPageApis.parseInt(c.given("targetChargeMethodCd"), -1);
        if (!List.of(1, 2, 3, 4, 10).contains(target) || !List.of(0, 1, 2).contains(charge)) {
            c.json(result("-1", "targetCls / targetChargeMethodCd not valid"));
            return;
        }
        List<Map<String, String>> contracts = contracts(car);
        List<Object> packages = new ArrayList<>();
        for (Map<String, String> p : data.rows("package")) {
            if (charge != 0 && !Integer.toString(charge).equals(p.get("chargeMethodCd"))) {
                continue;
            }
            Map<String, String> live = liveContract(car, p.get("packageId"));
            List<Object> sales = new ArrayList<>();
            for (Map<String, String> s : data.rows("sale")) {
                if (!p.get("packageId").equals(s.get("packageId"))) {
                    continue;
                }
                List<Object> dtos = new ArrayList<>();
                Map<String, String> latest = null;
                for (Map<String, String> k : contracts) {
                    if (s.get("saleMethodId").equals(k.get("saleMethodId"))) {
                        dtos.add(0, contractDto(k));
                        latest = k;
                    }
                }
                // a sale method that may be bought again stays available, carrying its contracts
                String cls = latest == null || "1".equals(s.get("dupPurchaseFlg")) ? "1"
                        : "1".equals(latest.get("contractStatus")) ? "2" : "3";
                boolean keep = target == 10 || Integer.toString(target).equals(cls) || (target == 4 && live != null);
                if (!keep) {
                    continue;
                }
                int ex = MyPageApis.parseInt(s.get("taxExAmount"), 0);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("extrResultCls", cls);
                for (String f : new String[] {"saleMethodId", "saleMethodName", "capacityUnitCd", "capacityQuantity",
                        "capacityQuantityCd", "applPeriodMonth", "expirDate"}) {
                    m.put(f, s.getOrDefault(f, ""));
                }
                m.put("taxExAmount", Integer.toString(ex));
                m.put("taxInAmount", Integer.toString(taxIn(ex)));
                m.put("trialPeriodFlg", s.getOrDefault("trialPeriodFlg", "0"));
                m.put("dupPurchaseFlg", s.getOrDefault("dupPurchaseFlg", "0"));
                m.put("contractDTOList", dtos);
                sales.add(m);
            }
            if (sales.isEmpty() && target != 10) {
                continue;
            }
            List<Object> premise = new ArrayList<>();
            for (String id : list(p.get("premise"))) {
                Map<String, String> q = pkg(id);
                premise.add(Json.obj("packageId", id, "packageName", q == null ? "" : q.get("packageName")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[] {"packageId", "packageName", "packageContent", "packageCls", "useExerciseFlg",
                    "chargeMethodCd"}) {
                m.put(f, p.getOrDefault(f, ""));
            }
            m.put("productDescriptionUrl", MyPageApis.link(c, p.get("productDescriptionUrl")));
            m.put("iconUrl", p.getOrDefault("iconUrl", ""));
            m.put("imageUrl", p.getOrDefault("imageUrl", ""));
            m.put("premisePackageDTOList", premise);
            m.put("solutionDTOList", solutions(c, p, live));
            m.put("saleMethodDTOList", sales);
            packages.add(m);
        }
        Map<String, Object> body = result("0", "");
        body.put("trialPeriodStartDate", data.get("connected.trial_start", ""));
        body.put("trialPeriodEndDate", data.get("connected.trial_end", ""));
        body.put("packageDTOList", packages);
        c.json(body);
    }

    /**
     * SolutionSettlementInfoListGetApi: one settlement a month of targetYear (up to this month):
     * the month's first payments (settlementCls 1) and the monthly renewals (2) of the car's
     * contracts.
     */
    private void settlementList(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        int year = MyPageApis.parseInt(c.given("targetYear"), -1);
        if (year < 1900) {
            c.json(result("-1", "targetYear not valid"));
            return;
        }
        List<Object> out = new ArrayList<>();
        YearMonth now = YearMonth.now();
        for (int m = 1; m <= 12; m++) {
            YearMonth ym = YearMonth.of(year, m);
            if (ym.isAfter(now)) {
                break;
            }
            int total = 0;
            boolean first = false;
            List<Object> packages = new ArrayList<>();
            List<String> contents = new ArrayList<>();
            for (Map<String, String> k : contracts(car)) {
                LocalDate appl = MyPageApis.date(k.get("applDate"));
                Map<String, String> s = sale(k.get("saleMethodId"));
                Map<String, String> p = pkg(k.get("packageId"));
                if (appl == null || s == null || p == null || YearMonth.from(appl).isAfter(ym)) {
                    continue;
                }
                LocalDate end = MyPageApis.date(k.get("contractPeriodEndDate"));
                boolean monthly = "2".equals(p.get("chargeMethodCd"));
                boolean activeThen = end == null ? !"3".equals(k.get("contractStatus")) : !YearMonth.from(end).isBefore(ym);
                boolean charged = YearMonth.from(appl).equals(ym) || (monthly && activeThen);
                if (!charged || "1".equals(k.get("trialPurchaseFlg")) || "1".equals(k.get("adminPurchaseFlg"))) {
                    continue;
                }
                first |= YearMonth.from(appl).equals(ym);
                total += MyPageApis.parseInt(s.get("taxExAmount"), 0);
                contents.add(p.get("packageName"));
                packages.add(Json.obj("packageId", k.get("packageId"), "chargeMethodCd", p.get("chargeMethodCd"),
                        "saleMethodId", k.get("saleMethodId"), "purchaseNumber", k.get("purchaseNumber")));
            }
            if (packages.isEmpty()) {
                continue;
            }
            out.add(Json.obj("settlementDate", ym.atDay(1).format(YMD), "settlementCls", first ? "1" : "2",
                    "settlementContentList", contents, "settlementStatus", "1",
                    "settlementTaxExAmount", Integer.toString(total),
                    "settlementTax", Integer.toString(total * taxRate() / 100),
                    "settlementUpdDate", ym.atDay(1).format(YMD), "fileId", "",
                    "repaymentInfoDTOList", List.of(), "settlementPackageDTOList", packages));
        }
        Map<String, Object> body = result("0", "");
        body.put("settlementInfoDTOList", out);
        c.json(body);
    }

    /**
     * ConnectedPackageAmountGetApi: the price of a sale method. A monthly package applied after
     * the 1st is charged by the day for the rest of this month (dailyFlg 1, days left): the amounts
     * are then one day's price (the app shows it per day), then the full price from next month.
     */
    private void packageAmount(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        Map<String, String> s = sale(c.given("saleMethodId"));
        Map<String, String> p = pkg(c.given("packageId"));
        if (s == null || p == null || !p.get("packageId").equals(s.get("packageId"))) {
            c.json(result("-4", "package or sale method not found"));
            return;
        }
        int price = MyPageApis.parseInt(s.get("taxExAmount"), 0);
        LocalDate today = today();
        boolean daily = "2".equals(p.get("chargeMethodCd")) && today.getDayOfMonth() != 1;
        int days = today.lengthOfMonth() - today.getDayOfMonth() + 1;
        int per = daily ? today.lengthOfMonth() : 1;
        Map<String, Object> body = result("0", "");
        body.put("dailyFlg", daily ? "1" : "0");
        body.put("days", daily ? Integer.toString(days) : "");
        body.put("taxExAmount", Integer.toString(price / per));
        body.put("taxInAmount", Integer.toString(taxIn(price) / per));
        body.put("nextTaxExAmount", Integer.toString(price));
        body.put("taxRate", Integer.toString(taxRate()));
        c.json(body);
    }

    /** ConnectedUsageSituationGetApi (POST JSON): what is left of each quantity package, with its uses. */
    @SuppressWarnings("unchecked")
    private void usage(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = gw.car(c);
        Object asked = c.json() == null ? null : c.json().get("package_list");
        if (car == null || !(asked instanceof List) || ((List<Object>) asked).isEmpty()) {
            c.json(Json.obj("error_code", car == null ? 3 : 1, "error_message", "package_list is required"));
            return;
        }
        boolean history = "1".equals(c.jsonString("show_use_history_flag"));
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) asked) {
            Map<String, Object> q = o instanceof Map ? (Map<String, Object>) o : Map.of();
            String packageId = q.get("package_id") == null ? null : q.get("package_id").toString();
            for (Map<String, String> k : contracts(car)) {
                if (!k.get("packageId").equals(packageId)
                        || (q.get("contract_number") != null && !q.get("contract_number").equals(k.get("purchaseNumber")))
                        || (q.get("sales_method_id") != null && !q.get("sales_method_id").equals(k.get("saleMethodId")))) {
                    continue;
                }
                Map<String, String> s = sale(k.get("saleMethodId"));
                Map<String, String> p = pkg(packageId);
                int total = s == null ? 0 : MyPageApis.parseInt(s.get("capacityQuantity"), 0);
                int used = 0;
                List<Object> uses = new ArrayList<>();
                for (Map<String, String> u : data.rows("usage")) {
                    if (!k.get("purchaseNumber").equals(u.get("purchaseNumber"))) {
                        continue;
                    }
                    String ym = u.getOrDefault("use_at", "").length() >= 6 ? u.get("use_at").substring(0, 6) : "";
                    Object from = q.get("use_Ym_from");
                    Object to = q.get("use_Ym_to");
                    used += MyPageApis.parseInt(u.get("use_amount"), 0);
                    if ((from != null && ym.compareTo(from.toString()) < 0) || (to != null && ym.compareTo(to.toString()) > 0)
                            || (q.get("solution_id") != null && !q.get("solution_id").equals(u.get("solutionId")))) {
                        continue;
                    }
                    uses.add(Json.obj("solution_id", u.get("solutionId"), "use_at", u.get("use_at"),
                            "use_amount", u.get("use_amount"), "use_total_amount", Integer.toString(used)));
                }
                List<Object> sols = new ArrayList<>();
                List<String> stopped = list(k.get("stopped"));
                for (String id : list(p == null ? null : p.get("solutions"))) {
                    Map<String, String> sol = data.find("solution", "solutionId", id);
                    String name = sol == null ? "" : sol.get("solutionName");
                    String state = !live(k) ? "4" : stopped.contains(id) ? "2" : "1";
                    // UsageSolution names its fields only on the Java fields (@field:Json), which the
                    // reflective Kotlin adapter does not see: both spellings are sent
                    sols.add(Json.obj("solution_id", id, "solution_name", name, "use_situation_status", state,
                            "solutionId", id, "solutionName", name, "useConditionStatus", state));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("package_id", packageId);
                m.put("package_generation_number", "1");
                m.put("sales_method_id", k.get("saleMethodId"));
                m.put("contract_number", k.get("purchaseNumber"));
                m.put("application_at", k.getOrDefault("applDate", "") + "000000");
                m.put("service_start_on", k.getOrDefault("applDate", ""));
                m.put("service_end_on", k.getOrDefault("contractPeriodEndDate", ""));
                m.put("use_status", live(k) ? "1" : "4");
                m.put("total_amount", Integer.toString(total));
                m.put("remaining_amount", Integer.toString(Math.max(0, total - used)));
                m.put("use_amount", Integer.toString(used));
                m.put("unit_code", s == null ? "" : s.getOrDefault("capacityQuantityCd", ""));
                m.put("solution_list", sols);
                m.put("use_history_list", history ? uses : List.of());
                out.add(m);
            }
        }
        c.json(Json.obj("package_list", out));
    }

    // --- member state: terms, card, authentication code ----------------------------------------

    /** ConnectedAgreementGet / RegisterApi: GET the agreement state, POST agreement_kbn=0|1. */
    private void agreements(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if ("POST".equals(c.method)) {
            String kbn = c.given("agreement_kbn");
            if (!"0".equals(kbn) && !"1".equals(kbn)) {
                c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
                return;
            }
            data.set("connected.agreement_kbn", kbn);
            data.set("connected.agreement_date", today().format(YMD));
            c.header(STATUS, "1").json(Json.obj("agreement_kbn", Integer.parseInt(kbn)));
            return;
        }
        c.header(STATUS, "1").json(Json.obj("agreement_kbn", MyPageApis.parseInt(data.get("connected.agreement_kbn"), 0)));
    }

    /** ConnectedRegisterStateGetApi: card and authentication-code state. */
    private void memberState(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        Map<String, Object> body = result("0", "");
        body.put("creditCardAddStatus", data.get("connected.card_status", "0"));
        body.put("authCdAddStatus", data.get("connected.authcode", "").isEmpty() ? "0" : "1");
        body.put("authCdLockStatus", locked() ? "1" : "0");
        c.json(body);
    }

    /** ConnectedCreditCardInfoGetApi (GET) and ConnectedCreditCardInfoDelApi (PUT creditCardId). */
    private void creditCard(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        boolean registered = "1".equals(data.get("connected.card_status"));
        if ("PUT".equals(c.method)) {
            String id = in(c, "creditCardId");
            if (!registered || id == null || !id.equals(data.get("connected.card_id"))) {
                c.json(result("-4", "card not found"));
                return;
            }
            data.set("connected.card_status", "2");
            for (String f : new String[] {"card_id", "card_brand", "card_funding", "card_last4", "card_exp_month",
                    "card_exp_year", "card_name"}) {
                data.set("connected." + f, "");
            }
            c.json(result("0", ""));
            return;
        }
        if (!registered) {
            c.json(result("-5", "no card registered"));
            return;
        }
        Map<String, Object> body = result("0", "");
        body.put("cardId", data.get("connected.card_id", ""));
        body.put("expMonth", data.get("connected.card_exp_month", ""));
        // four digits: the app joins year and month into yyyyMM and shows the year from its third digit
        body.put("expYear", data.get("connected.card_exp_year", ""));
        body.put("cardBrand", data.get("connected.card_brand", ""));
        body.put("cardFunding", data.get("connected.card_funding", ""));
        body.put("last4", data.get("connected.card_last4", ""));
        body.put("name", data.get("connected.card_name", ""));
        c.json(body);
    }

    /**
     * ConnectedCreditCardCheckApi: -2 a brand the service does not take, -3 not a credit card,
     * -4 expired (cardExp yyyyMM). A card that passes is kept as the one to register next.
     */
    private void creditCardCheck(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        String brand = c.given("cardBrand");
        String funding = c.given("cardFunding");
        YearMonth exp = MyPageApis.month(c.given("cardExp"));
        if (brand == null || funding == null || exp == null) {
            c.json(result("-1", "cardBrand, cardFunding and cardExp are required"));
        } else if (!list(data.get("connected.card_usable_brands")).contains(brand)) {
            c.json(result("-2", "brand not accepted"));
        } else if (!"credit".equalsIgnoreCase(funding)) {
            c.json(result("-3", "only credit cards are accepted"));
        } else if (exp.isBefore(YearMonth.now())) {
            c.json(result("-4", "card expired"));
        } else {
            data.set("connected.checked_brand", brand);
            data.set("connected.checked_funding", funding.toLowerCase());
            data.set("connected.checked_exp", exp.format(MyPageApis.YM));
            c.json(result("0", ""));
        }
    }

    /**
     * ConnectedCreditcardsWrapperApi (POST paymentMethodId, funding, returnUrl): stores the card
     * (X-Api-HttpStatus 200), or with connected.card_challenge=1 first asks for the card-issuer
     * challenge (redirectToUrl; completed by the challenge-after call). Brand and expiry come from
     * the last card check; the holder name and last four digits from a payment-method id ending
     * "_NAME_dddd" (the name's spaces as "-").
     */
    private void creditCardRegister(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String pm = c.jsonString("paymentMethodId");
        String funding = c.jsonString("funding");
        String returnUrl = c.jsonString("returnUrl");
        if (pm == null || pm.isEmpty() || funding == null || returnUrl == null) {
            c.header(HTTP_STATUS, "400").json(Json.obj("code", "E400-001", "message", "paymentMethodId, funding and returnUrl are required",
                    "details", Json.obj("path", c.path, "httpStatus", "400", "raw", Json.obj())));
            return;
        }
        if (!"credit".equalsIgnoreCase(funding)) {
            c.header(HTTP_STATUS, "400").json(Json.obj("code", "E500-001", "message", "card declined",
                    "details", Json.obj("path", c.path, "httpStatus", "402",
                            "raw", Json.obj("error_code", "card_not_supported"))));
            return;
        }
        if ("1".equals(data.get("connected.card_challenge"))) {
            String intent = "seti_" + data.randomToken(12);
            data.set("connected.pending_intent", intent);
            data.set("connected.pending_card", pm);
            String page = returnUrl + (returnUrl.contains("?") ? "&" : "?") + "setup_intent=" + intent;
            c.header(HTTP_STATUS, "200").json(Json.obj("status", "requires_action", "paymentMethodId", pm,
                    "redirectToUrl", page));
            return;
        }
        storeCard(pm);
        c.header(HTTP_STATUS, "200").json(Json.obj("status", "succeeded", "paymentMethodId", pm));
    }

    private void storeCard(String pm) {
        String exp = data.get("connected.checked_exp", "");
        data.set("connected.card_status", "1");
        data.set("connected.card_id", pm);
        data.set("connected.card_brand", data.get("connected.checked_brand", ""));
        data.set("connected.card_funding", data.get("connected.checked_funding", "credit"));
        data.set("connected.card_last4", pm.matches(".*_[0-9]{4}") ? pm.substring(pm.length() - 4) : "");
        data.set("connected.card_exp_year", exp.length() == 6 ? exp.substring(0, 4) : "");
        data.set("connected.card_exp_month", exp.length() == 6 ? exp.substring(4) : "");
        data.set("connected.card_name", pm.matches(".*_[A-Za-z-]+_[0-9]{4}") ? pm.split("_")[2].replace('-', ' ') : "");
    }

    /** ConnectedCreditCardsChallengeAfterWrapperApi (POST setupIntentId): stores the challenged card. */
    private void creditCardChallengeAfter(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String intent = c.jsonString("setupIntentId");
        String pending = data.get("connected.pending_intent");
        if (intent == null || pending == null || !pending.equals(intent)) {
            c.header(HTTP_STATUS, "403").json(Json.obj("code", "E403-001", "message", "no card challenge under this id",
                    "details", Json.obj("path", c.path, "httpStatus", "403", "raw", Json.obj())));
            return;
        }
        String pm = data.get("connected.pending_card");
        data.set("connected.pending_intent", null);
        data.set("connected.pending_card", null);
        storeCard(pm);
        c.header(HTTP_STATUS, "200").json(Json.obj("cardId", pm, "htcId", data.get("member.member_no", "")));
    }

    private boolean locked() {
        return MyPageApis.parseInt(data.get("connected.authcode_fails"), 0)
                >= MyPageApis.parseInt(data.get("connected.authcode_max_tries"), 5);
    }

    /** A wrong code: counts the try; true when this try locked the code. */
    private boolean wrongTry() {
        int fails = MyPageApis.parseInt(data.get("connected.authcode_fails"), 0) + 1;
        data.set("connected.authcode_fails", Integer.toString(fails));
        return locked();
    }

    private static boolean validCode(String code) {
        return code != null && code.matches("[0-9]{4}");
    }

    /** ConnectedAuthCodeRegisterApi (POST authCd) and ConnectedAuthCodeChangeApi (PUT before / after / confirm). */
    private void authCode(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        String current = data.get("connected.authcode", "");
        if ("POST".equals(c.method)) {
            String code = in(c, "authCd");
            if (!current.isEmpty()) {
                c.json(result("-4", "an authentication code is already registered"));
            } else if (!validCode(code)) {
                c.json(result("-1", "authCd must be 4 digits"));
            } else {
                data.set("connected.authcode", code);
                data.set("connected.authcode_fails", "0");
                c.json(result("0", ""));
            }
            return;
        }
        String before = in(c, "authCdBefore");
        String after = in(c, "authCdAfter");
        String confirm = in(c, "authCdAfterConfirm");
        if (!validCode(before) || !validCode(after) || confirm == null) {
            c.json(result("-1", "authCdBefore, authCdAfter and authCdAfterConfirm are required"));
        } else if (!after.equals(confirm)) {
            c.json(result("-3", "the new code and its confirmation differ"));
        } else if (before.equals(after)) {
            c.json(result("-2", "the new code is the same as the old one"));
        } else if (mail().isEmpty()) {
            c.json(result("-6", "no mail address registered"));
        } else if (current.isEmpty()) {
            c.json(result("-8", "no authentication code registered"));
        } else if (locked()) {
            c.json(result("-9", "the authentication code is locked"));
        } else if (!current.equals(before)) {
            c.json(result(wrongTry() ? "-9" : "-10", "the current code is not correct"));
        } else {
            data.set("connected.authcode", after);
            data.set("connected.authcode_fails", "0");
            c.json(result("0", ""));
        }
    }

    /** ConnectedCheckAuthenticationCodeGetApi (POST authCd): -7 wrong, -8 wrong and now locked, -5 locked. */
    private void authCodeCheck(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        String code = in(c, "authCd");
        String current = data.get("connected.authcode", "");
        if (current.isEmpty()) {
            c.json(result("-4", "no authentication code registered"));
        } else if (locked()) {
            c.json(result("-5", "the authentication code is locked"));
        } else if (code == null || !code.equals(current)) {
            c.json(wrongTry() ? result("-8", "the authentication code is now locked")
                    : result("-7", "the authentication code is not correct"));
        } else {
            data.set("connected.authcode_fails", "0");
            c.json(result("0", ""));
        }
    }

    /** ConnectedAuthCodeResetApi: clears the code (and its lock) and mails the member; X-Api-Status. */
    private void authCodeReset(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (gw.car(c) == null) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            return;
        }
        if (mail().isEmpty()) {
            c.header(STATUS, "0").header(ERROR, "5").json(Json.obj());
            return;
        }
        data.set("connected.authcode", "");
        data.set("connected.authcode_fails", "0");
        data.set("connected.authcode_reset_at", LocalDateTime.now().format(STAMP));
        c.header(STATUS, "1").json(Json.obj("to_address", mail()));
    }

    // --- contracts -------------------------------------------------------------------------------

    /** Contracted packages that need the given one (they stop with it). */
    private List<Map<String, String>> dependents(Map<String, String> car, String packageId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> k : contracts(car)) {
            Map<String, String> p = pkg(k.get("packageId"));
            if ("1".equals(k.get("contractStatus")) && p != null && list(p.get("premise")).contains(packageId)) {
                out.add(k);
            }
        }
        return out;
    }

    /**
     * The car's premium state that the dashboard reads (url_htc_premium, premium_apply_status):
     * 0 no package contracted, 2 every package on offer contracted, 1 some.
     */
    private void syncPremium(Map<String, String> car) {
        int contracted = 0;
        List<Map<String, String>> packages = data.rows("package");
        for (Map<String, String> p : packages) {
            Map<String, String> k = liveContract(car, p.get("packageId"));
            if (k != null && "1".equals(k.get("contractStatus"))) {
                contracted++;
            }
        }
        data.setField("car", car.get("_id"), "premium_apply_status",
                contracted == 0 ? "0" : contracted == packages.size() ? "2" : "1");
    }

    /** ConnectedLinkedPackageGetApi: the car's packages that stop when packageId is cancelled. */
    private void linkedPackages(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        String packageId = c.given("packageId");
        if (packageId == null || pkg(packageId) == null) {
            c.json(result("-4", "package not found"));
            return;
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, String> k : dependents(car, packageId)) {
            Map<String, String> p = pkg(k.get("packageId"));
            Map<String, String> s = sale(k.get("saleMethodId"));
            out.add(Json.obj("packageId", k.get("packageId"), "packageName", p.get("packageName"),
                    "saleMethodId", k.get("saleMethodId"), "saleMethodName", s == null ? "" : s.get("saleMethodName"),
                    "solutionDTOList", solutions(c, p, k)));
        }
        Map<String, Object> body = out.isEmpty() ? result("-5", "no linked package") : result("0", "");
        body.put("linkPackageDTOList", out);
        c.json(body);
    }

    /**
     * ConnectedCancelContractPutApi: processCls 1 cancels each package (with the packages that
     * need it) at the end of this month (a package paid by quantity: at once), 2 undoes a
     * cancellation that has not yet taken effect.
     */
    @SuppressWarnings("unchecked")
    private void cancelPackage(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        Object given = c.json() == null ? null : c.json().get("cancelPackageDTOList");
        String process = in(c, "processCls");
        if (!(given instanceof List) || ((List<Object>) given).isEmpty() || (!"1".equals(process) && !"2".equals(process))) {
            c.json(result("-1", "cancelPackageDTOList and processCls (1, 2) are required"));
            return;
        }
        if (mail().isEmpty()) {
            c.json(result("-4", "no mail address registered"));
            return;
        }
        List<Map<String, String>> targets = new ArrayList<>();
        for (Object o : (List<Object>) given) {
            Map<String, Object> q = o instanceof Map ? (Map<String, Object>) o : Map.of();
            Map<String, String> found = null;
            for (Map<String, String> k : contracts(car)) {
                if (k.get("packageId").equals(String.valueOf(q.get("packageId")))
                        && (q.get("purchaseNumber") == null || "".equals(q.get("purchaseNumber"))
                                || k.get("purchaseNumber").equals(q.get("purchaseNumber")))
                        && live(k)) {
                    found = k;
                }
            }
            if (found == null) {
                c.json(result("-3", "no contract of package " + q.get("packageId")));
                return;
            }
            targets.add(found);
        }
        String end = YearMonth.now().atEndOfMonth().format(YMD);
        for (Map<String, String> k : targets) {
            if ("1".equals(process)) {
                if (!"1".equals(k.get("contractStatus"))) {
                    c.json(result("-5", "package " + k.get("packageId") + " is not contracted"));
                    return;
                }
            } else if (!"2".equals(k.get("contractStatus"))) {
                c.json(result("-6", "package " + k.get("packageId") + " is not being cancelled"));
                return;
            } else {
                Map<String, String> p = pkg(k.get("packageId"));
                for (String premise : list(p == null ? null : p.get("premise"))) {
                    Map<String, String> base = liveContract(car, premise);
                    if (base == null || !"1".equals(base.get("contractStatus"))) {
                        c.json(result("-7", "the package it needs is cancelled"));
                        return;
                    }
                }
            }
        }
        for (Map<String, String> k : targets) {
            List<Map<String, String>> all = new ArrayList<>();
            all.add(k);
            if ("1".equals(process)) {
                all.addAll(dependents(car, k.get("packageId")));
            }
            for (Map<String, String> t : all) {
                Map<String, String> p = pkg(t.get("packageId"));
                boolean monthly = p != null && "2".equals(p.get("chargeMethodCd"));
                if ("1".equals(process)) {
                    data.setField("contract", t.get("_id"), "contractStatus", monthly ? "2" : "3");
                    data.setField("contract", t.get("_id"), "contractPeriodEndDate",
                            monthly ? end : today().minusDays(1).format(YMD));
                    data.setField("contract", t.get("_id"), "endBefore", t.getOrDefault("contractPeriodEndDate", ""));
                } else {
                    data.setField("contract", t.get("_id"), "contractStatus", "1");
                    data.setField("contract", t.get("_id"), "contractPeriodEndDate", t.getOrDefault("endBefore", ""));
                }
            }
        }
        syncPremium(car);
        Map<String, Object> body = result("0", "");
        body.put("mailAddrs", mail());
        c.json(body);
    }

    /** ConnectedUpdateActivationPutApi: switches solutions of the car's contracts off (1) and on (2). */
    @SuppressWarnings("unchecked")
    private void switchSolutions(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        Object given = c.json() == null ? null : c.json().get("usedStatusUpdDTOList");
        if (!(given instanceof List) || ((List<Object>) given).isEmpty()) {
            c.json(result("-1", "usedStatusUpdDTOList is required"));
            return;
        }
        if (mail().isEmpty()) {
            c.json(result("-4", "no mail address registered"));
            return;
        }
        List<String[]> changes = new ArrayList<>();
        for (Object o : (List<Object>) given) {
            Map<String, Object> q = o instanceof Map ? (Map<String, Object>) o : Map.of();
            String id = String.valueOf(q.get("solutionId"));
            String process = String.valueOf(q.get("processCls"));
            Map<String, String> contract = null;
            for (Map<String, String> k : contracts(car)) {
                Map<String, String> p = pkg(k.get("packageId"));
                if (live(k) && p != null && list(p.get("solutions")).contains(id)) {
                    contract = k;
                }
            }
            Map<String, String> sol = data.find("solution", "solutionId", id);
            if (contract == null || sol == null) {
                c.json(result("-3", "solution " + id + " is not contracted"));
                return;
            }
            boolean stopped = list(contract.get("stopped")).contains(id);
            if ("1".equals(process) && (!"1".equals(sol.get("canStopFlg")) || stopped)) {
                c.json(result("-5", "solution " + id + " cannot be stopped"));
                return;
            }
            if ("2".equals(process) && !stopped) {
                c.json(result("-6", "solution " + id + " is not stopped"));
                return;
            }
            if (!"1".equals(process) && !"2".equals(process)) {
                c.json(result("-1", "processCls must be 1 or 2"));
                return;
            }
            changes.add(new String[] {contract.get("_id"), id, process});
        }
        for (String[] ch : changes) {
            List<String> stopped = list(data.get("contract." + ch[0] + ".stopped"));
            if ("1".equals(ch[2])) {
                stopped.add(ch[1]);
            } else {
                stopped.remove(ch[1]);
            }
            data.setField("contract", ch[0], "stopped", String.join(",", stopped));
            data.setField("contract", ch[0], "useStatusUpdDate", today().format(YMD));
        }
        Map<String, Object> body = result("0", "");
        body.put("mailAddrs", mail());
        c.json(body);
    }

    /**
     * Apply for a package (POST packageId, saleMethodId, returnUrl; the app's absent activation
     * API): needs a usable card, the packages it builds on, and no live contract of it unless the
     * sale method may be bought again. Nothing is charged. With connected.appl_challenge=1 the
     * answer is resultCode 1 and a redirect to returnUrl?payment_intent=..., and the contract is
     * made when that payment intent is confirmed (url_connected_3ds_appl_auth).
     */
    private void applyPackage(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        Map<String, String> p = pkg(in(c, "packageId"));
        Map<String, String> s = sale(in(c, "saleMethodId"));
        if (p == null || s == null || !p.get("packageId").equals(s.get("packageId"))) {
            c.json(result("-1", "package or sale method not found"));
            return;
        }
        YearMonth exp = MyPageApis.month(data.get("connected.card_exp_year", "") + data.get("connected.card_exp_month", ""));
        if (!"1".equals(data.get("connected.card_status")) || exp == null || exp.isBefore(YearMonth.now())) {
            c.json(result("-3", "no usable card"));
            return;
        }
        for (String premise : list(p.get("premise"))) {
            Map<String, String> base = liveContract(car, premise);
            if (base == null || !"1".equals(base.get("contractStatus"))) {
                c.json(result("-1", "package " + premise + " must be contracted first"));
                return;
            }
        }
        if (liveContract(car, p.get("packageId")) != null && !"1".equals(s.get("dupPurchaseFlg"))) {
            c.json(result("-1", "already contracted"));
            return;
        }
        if ("1".equals(data.get("connected.appl_challenge"))) {
            // the card issuer asks for a challenge first: the application waits for its confirmation
            String intent = "pi_" + data.randomToken(12);
            String returnUrl = in(c, "returnUrl") == null ? "" : in(c, "returnUrl");
            data.set("connected.appl_in_progress", "1");
            data.set("connected.pending_appl", intent + "," + car.get("product_own_id") + "," + p.get("packageId") + ","
                    + s.get("saleMethodId"));
            Map<String, Object> body = result("1", "");
            body.put("mailAddrs", mail());
            body.put("redirectToUrl", returnUrl + (returnUrl.contains("?") ? "&" : "?") + "payment_intent=" + intent);
            c.json(body);
            return;
        }
        contract(car, p, s);
        Map<String, Object> body = result("0", "");
        body.put("mailAddrs", mail());
        body.put("redirectToUrl", "");
        c.json(body);
    }

    /** A new contract of the car (nothing is charged). */
    private void contract(Map<String, String> car, Map<String, String> p, Map<String, String> s) {
        LocalDate today = today();
        String id = data.nextId("contract");
        boolean trial = "1".equals(s.get("trialPeriodFlg")) && today.format(YMD).compareTo(data.get("connected.trial_start", "")) >= 0
                && today.format(YMD).compareTo(data.get("connected.trial_end", "")) <= 0;
        int months = MyPageApis.parseInt(s.get("applPeriodMonth"), 1);
        data.setField("contract", id, "car", car.get("product_own_id"));
        data.setField("contract", id, "packageId", p.get("packageId"));
        data.setField("contract", id, "saleMethodId", s.get("saleMethodId"));
        data.setField("contract", id, "purchaseNumber", String.format("PN%08d", Long.parseLong(id)));
        data.setField("contract", id, "contractStatus", "1");
        data.setField("contract", id, "applDate", today.format(YMD));
        data.setField("contract", id, "applRouteCd", "3");
        data.setField("contract", id, "applDevice", "3");
        data.setField("contract", id, "contractPeriodEndDate",
                "2".equals(p.get("chargeMethodCd")) ? "" : today.plusMonths(months).minusDays(1).format(YMD));
        data.setField("contract", id, "trialPurchaseFlg", trial ? "1" : "0");
        data.setField("contract", id, "adminPurchaseFlg", "0");
        data.setField("contract", id, "stopped", "");
        data.set("connected.appl_in_progress", "0");
        syncPremium(car);
    }

    /** ThreeDSApplInProgressCheckApi: whether an application's payment is still being checked. */
    private void applicationCheck(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        boolean inProgress = "1".equals(data.get("connected.appl_in_progress"));
        // connected.appl_payment_failed=1: the last application's payment was declined (nothing was contracted);
        // it is told once (an application in progress since supersedes it)
        boolean failed = "1".equals(data.get("connected.appl_payment_failed"));
        data.set("connected.appl_payment_failed", "0");
        Map<String, Object> body = result("0", "");
        body.put("mskmKhStatus", inProgress ? "5" : "0");
        body.put("mailAddrs", mail());
        body.put("httpStatusCode", 200);
        body.put("apiErrorCode", "");
        body.put("paymentIntentStatus", inProgress ? "requires_action" : failed ? "requires_payment_method" : "succeeded");
        c.json(body);
    }

    /** Confirms an application after the card-issuer challenge (POST paymentIntentId). */
    private void applicationChallengeConfirm(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        List<String> pending = list(data.get("connected.pending_appl"));
        if (!"1".equals(data.get("connected.appl_in_progress")) || pending.size() != 4
                || !pending.get(0).equals(in(c, "paymentIntentId"))) {
            c.json(result("-3", "no application waits for this payment"));
            return;
        }
        data.set("connected.pending_appl", null);
        contract(data.car(pending.get(1)), pkg(pending.get(2)), sale(pending.get(3)));
        Map<String, Object> body = result("0", "");
        body.put("mailAddrs", mail());
        c.json(body);
    }

    // --- history, documents, contact -----------------------------------------------------------

    /** ConnectedSolutionPurchaseListGetApi: the car's purchases, newest first, from startPos (1-based). */
    private void purchaseList(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        Map<String, String> car = connectedCar(c);
        if (car == null) {
            return;
        }
        int start = MyPageApis.parseInt(c.given("startPos"), -1);
        int count = MyPageApis.parseInt(c.given("retCnt"), -1);
        if (start < 1 || count < 1) {
            c.json(result("-2", "startPos and retCnt must be 1 or more"));
            return;
        }
        List<Map<String, String>> all = contracts(car);
        all.sort((a, b) -> b.getOrDefault("applDate", "").compareTo(a.getOrDefault("applDate", "")));
        if (all.isEmpty() || start > all.size()) {
            c.json(result("-4", "no purchase"));
            return;
        }
        List<Object> page = new ArrayList<>();
        int last = Math.min(all.size(), start + count - 1);
        for (Map<String, String> k : all.subList(start - 1, last)) {
            Map<String, String> p = pkg(k.get("packageId"));
            Map<String, String> s = sale(k.get("saleMethodId"));
            page.add(Json.obj("packageId", k.get("packageId"), "packageName", p == null ? "" : p.get("packageName"),
                    "iconUrl", p == null ? null : p.get("iconUrl"), "saleMethodId", k.get("saleMethodId"),
                    "saleMethodName", s == null ? "" : s.get("saleMethodName"),
                    "chargeMethodCd", p == null ? "" : p.get("chargeMethodCd"),
                    "capacityUnitCd", s == null ? "" : s.get("capacityUnitCd"),
                    "purchaseNumber", k.get("purchaseNumber"), "purchaseDate", k.getOrDefault("applDate", ""),
                    "taxExAmount", s == null ? "" : s.get("taxExAmount"),
                    "contTaxExAmount", s == null || !"2".equals(p == null ? null : p.get("chargeMethodCd")) ? "" : s.get("taxExAmount"),
                    "applDevice", k.getOrDefault("applDevice", "3"),
                    "contractPeriodEndDate", k.getOrDefault("contractPeriodEndDate", ""),
                    "trialPurchaseFlg", k.getOrDefault("trialPurchaseFlg", "0"),
                    "adminPurchaseFlg", k.getOrDefault("adminPurchaseFlg", "0")));
        }
        Map<String, Object> body = result("0", "");
        body.put("totalCount", Integer.toString(all.size()));
        body.put("firstRecordNo", Integer.toString(start));
        body.put("lastRecordNo", Integer.toString(last));
        body.put("purchaseDTOList", page);
        c.json(body);
    }

    /** ConnectedVariousDraftListGetApi: the contract documents, newest first (X-Api-Status). */
    private void documents(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        int start = MyPageApis.parseInt(c.given("start_pos"), -1);
        int limit = MyPageApis.parseInt(c.given("limit"), -1);
        if (start < 1 || limit < 1 || gw.car(c) == null) {
            c.header(STATUS, "0").header(ERROR, "1").json(Json.obj());
            return;
        }
        List<Map<String, String>> all = data.rows("document");
        all.sort((a, b) -> b.getOrDefault("issue_date", "").compareTo(a.getOrDefault("issue_date", "")));
        List<Object> page = new ArrayList<>();
        int last = Math.min(all.size(), start + limit - 1);
        for (int i = start - 1; i < last; i++) {
            Map<String, String> d = all.get(i);
            page.add(Json.obj("file_hash", d.get("file_hash"), "file_class", d.get("file_class"), "title", d.get("title"),
                    "issue_date", d.get("issue_date")));
        }
        c.header(STATUS, "1").json(Json.obj("total_count", all.size(), "last_record_no", Math.max(last, start - 1),
                "files", page));
    }

    /** ConnectedThirdPartyContactApi: the member's second contact, or -4 when there is none. */
    private void secondContact(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (connectedCar(c) == null) {
            return;
        }
        if (data.get("contact.daisimeiKjSei", "").isEmpty()) {
            c.json(result("-4", "no second contact"));
            return;
        }
        Map<String, Object> body = result("0", "");
        for (String f : Arrays.asList("daisimeiKjSei", "daisimeiKjMei", "daisimeiKanaSei", "daisimeiKanaMei", "daizipCdKami3",
                "daizipCdSimo4", "daiAddr", "daiZokugara", "dainoonTelno", "dainightTelno", "daimalAddrs")) {
            body.put(f, data.get("contact." + f, ""));
        }
        c.json(body);
    }
}
