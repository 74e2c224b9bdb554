/*
 * Stand-in backend (test stub): what the message centre needs besides the wall itself
 * (MessageApis): the category master (wall_category.N), provider icons (provider.N) and message
 * images (image.N; drawn as PNG tiles from their colour and label), the warning-lamp check
 * (url_dtcmsg_change_check) and the read mark of a message (url_onetoone_viewer).
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class WallApis {

    /** The wall category whose messages are warning-lamp (DTC) messages. */
    private static final String DTC_CATEGORY = "6";

    private final Gateway gw;
    private final MemberData data;

    WallApis(Gateway gw) {
        this.gw = gw;
        this.data = gw.data;
    }

    void register(StandInBackend.Registry r) {
        r.on("url_wall_master", this::wallMaster);
        r.on("url_souce_deliver", this::sourceDeliver);
        r.on("url_onetoone_img", this::messageImages);
        r.on("url_dtcmsg_change_check", this::dtcCheck);
        r.on("url_onetoone_viewer", this::markRead);
    }

    /** TaldevoWallMasterDownloaderTask: {"categories": [{category_id, category_name}]}, else {"error": [{code}]}. */
    private void wallMaster(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        if (!"category".equals(c.given("cmd"))) {
            c.json(Json.obj("error", List.of(Json.obj("code", "1001", "message", "unknown cmd"))));
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> w : data.rows("wall_category")) {
            list.add(Json.obj("category_id", w.get("category_id"), "category_name", w.get("category_name")));
        }
        c.json(Json.obj("categories", list));
    }

    /**
     * TaldevoSourceDeliverDownloaderTask (cmd sourceGet, source_id: a message image) and
     * TaldevoProviderImageDownloaderTask (cmd provider, provider_id: the provider's icon): a PNG.
     */
    private void sourceDeliver(Call c) throws Exception {
        if (!gw.passWithSession(c)) {
            return;
        }
        String cmd = c.given("cmd");
        Map<String, String> row = null;
        String label = null;
        if ("sourceGet".equals(cmd)) {
            row = data.find("image", "image_id", c.given("source_id"));
            label = row == null ? null : row.get("label");
        } else if ("provider".equals(cmd)) {
            row = data.find("provider", "provider_id", c.given("provider_id"));
            label = row == null ? null : row.get("name");
        }
        if (row == null) {
            c.status(404).header("X-Api-Status", "0").header("X-Api-Error-Code", "02");
            return;
        }
        int size = "provider".equals(cmd) ? 96 : 320;
        c.header("X-Api-Status", "1").bytes("image/png", Images.tile(row.get("color"), label, size, "provider".equals(cmd) ? 96 : 240));
    }

    /** TaldevoOnetoOneImageDownloaderTask: X-Api-Status 1 and a zip of the message's image(s). */
    private void messageImages(Call c) throws Exception {
        if (!gw.passWithSession(c)) {
            return;
        }
        String contents = c.given("contents_id");
        Map<String, String> wall = contents == null ? null : data.rows("wall").stream()
                .filter(w -> w.get("_id").equals(contents)).findFirst().orElse(null);
        List<Map<String, String>> images = new ArrayList<>();
        if (wall != null) {
            for (String f : new String[] {"image1_id", "image2_id"}) {
                String id = wall.get(f);
                if (id != null && !id.isEmpty() && (c.given("image_id") == null || c.given("image_id").equals(id))) {
                    Map<String, String> img = data.find("image", "image_id", id);
                    if (img != null) {
                        images.add(img);
                    }
                }
            }
        }
        if (images.isEmpty()) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", wall == null ? "01" : "02")
                    .bytes("application/zip", new byte[0]);
            return;
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            for (Map<String, String> img : images) {
                z.putNextEntry(new ZipEntry(img.get("image_id") + ".png"));
                z.write(Images.tile(img.get("color"), img.get("label"), 320, 240));
                z.closeEntry();
            }
        }
        c.header("X-Api-Status", "1").bytes("application/zip", zip.toByteArray());
    }

    /**
     * DtcMsgChangeCheckTask: X-Api-Status 1 (0 with X-Api-Error-Code 1 on a parameter error).
     * CHK_FLG 1 marks the member's warning-lamp messages as checked.
     */
    private void dtcCheck(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String flag = c.given("CHK_FLG");
        if (!"1".equals(c.given("TYPE")) || !("0".equals(flag) || "1".equals(flag))) {
            c.header("X-Api-Status", "0").header("X-Api-Error-Code", "1");
            return;
        }
        if ("1".equals(flag)) {
            for (Map<String, String> w : data.rows("wall")) {
                if (DTC_CATEGORY.equals(w.get("category_id"))) {
                    data.setField("wall", w.get("_id"), "dtc_checked", "1");
                }
            }
        }
        c.header("X-Api-Status", "1").text("text/plain", java.nio.charset.StandardCharsets.UTF_8, "");
    }

    /** TaldevoOnetoOneMarkReadUploaderTask: {"Viewer_markRead": {"result": "0"}} once the message is marked read. */
    private void markRead(Call c) {
        if (!gw.passWithSession(c)) {
            return;
        }
        String id = c.given("contents_id");
        if (!"markRead".equals(c.given("cmd")) || id == null || data.get("wall." + id + ".title") == null) {
            c.json(Json.obj("Viewer_markRead", Json.obj("result", "9")));
            return;
        }
        data.setField("wall", id, "seen", "1");
        c.json(Json.obj("Viewer_markRead", Json.obj("result", "0")));
    }
}
