/*
 * Stand-in backend (test stub): the app's notices (url_message_get / url_message_read, rows
 * message.N) and the member's message wall (url_wall_infomation, rows wall.N, with their links
 * wall_link.N and spots wall_spot.N, each naming its message in wall_id).
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApis {

    /** Fields of a wall message as TaldevoWallInformationDownloaderTaskConf reads them. */
    private static final List<String> WALL_FIELDS = List.of("category_id", "service_id", "view", "provider_id",
            "ins_timestamp", "seen", "table_name", "id1", "id2", "id3", "title", "text", "track", "image1_id",
            "image1_caption", "image2_id", "image2_caption");

    /** Fields of a message's spot as the conf task reads them (TaldevoWallSpot; "id" is spot_id). */
    private static final List<String> SPOT_FIELDS = List.of("kanjiname", "zipcode", "addrs", "phone", "location_x",
            "location_y", "content", "image1_id", "image2_id", "link_name");

    private final Gateway gw;
    private final MemberData data;

    MessageApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_message_get", this::messageGet);
        r.on("url_message_read", this::messageRead);
        r.on("url_wall_infomation", this::wall);
    }

    /**
     * TaldevoMessageDownloaderTask: "11" when the client already holds the newest notice (its
     * X-App-Msg-Api-Key is the highest notice id), else XML with the notices after that key.
     */
    private void messageGet(Call c) {
        if (!gw.pass(c)) {
            return;
        }
        String today = java.time.LocalDate.now().toString().replace("-", "/");
        long known = number(c.header("X-App-Msg-Api-Key"));
        long newest = 0;
        StringBuilder x = new StringBuilder();
        for (Map<String, String> m : data.rows("message")) {
            long id = number(m.get("_id"));
            if (m.getOrDefault("start_date", "").compareTo(today) > 0) {
                continue;
            }
            newest = Math.max(newest, id);
            if (id > known) {
                x.append("<message msg_id=\"").append(id).append("\">").append(Formats.el("title", m.get("title")))
                        .append(Formats.el("content", m.get("content"))).append(Formats.el("start_date", m.get("start_date")))
                        .append("</message>");
            }
        }
        if (newest <= known) {
            c.text("text/plain", StandardCharsets.UTF_8, "11");
            return;
        }
        c.xml("<messages>" + Formats.el("app_msg_api_key", Long.toString(newest)) + x + "</messages>");
    }

    /** TaldevoMessageUploaderTask: marks the notices in X-App-Message-Id read; "00", "01" or "02". */
    private void messageRead(Call c) {
        if (!gw.pass(c)) {
            return;
        }
        String ids = c.header("X-App-Message-Id");
        if (ids == null || ids.isEmpty()) {
            c.text("text/plain", StandardCharsets.UTF_8, "01");
            return;
        }
        for (String id : ids.split(",")) {
            if (data.get("message." + id.trim() + ".title") == null) {
                c.text("text/plain", StandardCharsets.UTF_8, "01");
                return;
            }
        }
        for (String id : ids.split(",")) {
            String key = "message." + id.trim() + ".read_count";
            data.set(key, Long.toString(number(data.get(key)) + 1));
        }
        c.text("text/plain", StandardCharsets.UTF_8, "00");
    }

    /** TaldevoWallInformationDownloader: cmd wallGet, wallNew, wallSeen, wallDelete, wallPut, wallUpdate. */
    private void wall(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        if (cmd == null) {
            c.json(Json.obj("result", "9"));
            return;
        }
        switch (cmd) {
            case "wallGet": {
                List<Map<String, String>> rows = selectWall(c);
                int count = (int) Math.max(1, number(c.given("count") == null ? "20" : c.given("count")));
                boolean more = rows.size() > count;
                rows = rows.subList(0, Math.min(count, rows.size()));
                List<Object> list = new ArrayList<>();
                for (Map<String, String> w : rows) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", w.get("_id"));
                    for (String f : WALL_FIELDS) {
                        o.put(f, w.get(f));
                    }
                    o.put("links", links(w.get("_id")));
                    o.put("spots", spots(w.get("_id")));
                    list.add(o);
                }
                String max = rows.isEmpty() ? "0" : rows.get(0).get("_id");
                String min = rows.isEmpty() ? "0" : rows.get(rows.size() - 1).get("_id");
                c.json(Json.obj("max_id", max, "min_id", min, "has_more", more ? "1" : "0", "data", list));
                return;
            }
            case "wallNew": {
                boolean unseen = false;
                for (Map<String, String> w : selectWall(c)) {
                    // a warning-lamp message checked through url_dtcmsg_change_check is no longer new
                    unseen |= !"1".equals(w.get("seen")) && !"1".equals(w.get("dtc_checked"));
                }
                c.json(Json.obj("result", unseen ? "1" : "0"));
                return;
            }
            case "wallSeen":
                for (Map<String, String> w : selectWall(c)) {
                    data.setField("wall", w.get("_id"), "seen", "1");
                }
                c.json(Json.obj("result", "0"));
                return;
            case "wallDelete": {
                String id = c.given("id");
                if (id == null || data.get("wall." + id + ".title") == null) {
                    c.json(Json.obj("result", "9"));
                    return;
                }
                data.deleteRow("wall", id);
                c.json(Json.obj("id", id));
                return;
            }
            case "wallPut":
            case "wallUpdate": {
                Map<String, Object> reg = Json.parseObject(c.param("data"));
                String id = "wallPut".equals(cmd) ? data.nextId("wall") : c.given("id");
                if (reg == null || id == null || ("wallUpdate".equals(cmd) && data.get("wall." + id + ".title") == null)) {
                    c.json(Json.obj("result", "9"));
                    return;
                }
                for (String f : WALL_FIELDS) {
                    if (reg.get(f) != null) {
                        data.setField("wall", id, f, reg.get(f).toString());
                    }
                }
                if ("wallPut".equals(cmd)) {
                    data.setField("wall", id, "seen", "0");
                    data.setField("wall", id, "ins_timestamp",
                            java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                }
                c.json(Json.obj("id", id, "result", "0"));
                return;
            }
            default:
                c.json(Json.obj("result", "9"));
        }
    }

    /** The links of a message ({url, url_caption, url_attrib}), or null when it has none. */
    private List<Object> links(String wallId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> l : data.rows("wall_link")) {
            if (wallId.equals(l.get("wall_id"))) {
                out.add(Json.obj("url", l.get("url"), "url_caption", l.get("url_caption"), "url_attrib", l.get("url_attrib")));
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** The spots of a message (TaldevoWallSpot fields; positions in seconds of arc), or null when it has none. */
    private List<Object> spots(String wallId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> sp : data.rows("wall_spot")) {
            if (wallId.equals(sp.get("wall_id"))) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", sp.get("spot_id"));
                for (String f : SPOT_FIELDS) {
                    o.put(f, sp.get(f));
                }
                out.add(o);
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** Wall rows matching the request's selectors, newest first. */
    private List<Map<String, String>> selectWall(Call c) {
        String id = c.given("id");
        long start = number(c.given("start_id"));
        boolean newer = !"0".equals(c.given("newer"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> w : data.rows("wall")) {
            long wid = number(w.get("_id"));
            if ((id != null && !id.equals(w.get("_id")))
                    || (c.given("category_id") != null && !c.given("category_id").equals(w.get("category_id")))
                    || (c.given("service_id") != null && !c.given("service_id").equals(w.get("service_id")))
                    || (c.given("view") != null && !c.given("view").equals(w.get("view")))
                    || (c.given("seen") != null && !c.given("seen").equals(w.get("seen")))
                    || (start > 0 && (newer ? wid <= start : wid >= start))) {
                continue;
            }
            out.add(0, w);
        }
        return out;
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
