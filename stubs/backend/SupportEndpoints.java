package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The backend stand-in's endpoints of settings and support: the app-update server (string
 * app_update_host: the query, the package and the install report), the crash-report server
 * (report_host) that takes crash, ANR and feedback reports, the statistics events of the api host,
 * and the privacy page of the www host.
 */
final class SupportEndpoints {

    private SupportEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // yyappupdate QueryTask: pid, t, sv (the app's version x.y.z), f, uid, scode -> {update: false}
        // or {update: true, version, note, urls, md5} of the newest "appVersions" row of pid above sv
        server.get("/appupdate/query", call -> query(store, call));
        // the package a query hands out: pid, version -> a generated zip, sent as it is
        server.get("/appupdate/apk", call -> new StubServer.Page(apk(call.require("pid"), call.require("version"))));
        // yyappupdate InstallReportTask: pid, uid, tv (installed version), r, scode -> {}; kept in
        // "appUpdateReports"
        server.get("/appupdate/report", call -> installReport(store, call));
        // CrashReport's upload: multipart crashId, nyy (JSON text), history, files (zip of the
        // report's files) -> {}; kept in "reports" with the nyy fields and the zip's entries
        server.post("/crashreport/upload", call -> report(store, call));
        // StatisticsApi / EventApi (EventPoster): uid, event, label, params (JSON text), message,
        // extra, duration, targetId, targetType -> {}; kept in "events"
        server.post("/api/event/report", call -> event(store, call));
        // privacy_policy_url: the privacy page of the about screen, stubs/backend/www/privacy.html
        server.get("/www/privacy.html", call -> new StubServer.Page(Files.readAllBytes(
                new File(System.getProperty("root", "."), "stubs/backend/www/privacy.html").toPath())));
    }

    static JsonObject query(Store store, StubServer.Call call) throws IOException {
        String pid = call.require("pid");
        String current = call.require("sv");
        JsonObject newest = null;
        for (JsonObject row : store.all("appVersions")) {
            if (pid.equals(Store.str(row, "productId")) && compare(Store.str(row, "version"), current) > 0
                    && (newest == null || compare(Store.str(row, "version"), Store.str(newest, "version")) > 0)) {
                newest = row;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("update", newest != null);
        if (newest != null) {
            String version = Store.str(newest, "version");
            answer.addProperty("version", version);
            answer.addProperty("note", Store.str(newest, "note"));
            JsonArray urls = new JsonArray();
            urls.add(call.baseUrl() + "/appupdate/apk?pid=" + pid + "&version=" + version);
            answer.add("urls", urls);
            answer.addProperty("md5", md5(apk(pid, version)));
        }
        return answer;
    }

    /** A small zip standing in for the package of that version. */
    static byte[] apk(String pid, String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        ZipEntry entry = new ZipEntry("version.txt");
        entry.setTime(0);
        zip.putNextEntry(entry);
        zip.write((pid + " " + version + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    static JsonObject installReport(Store store, StubServer.Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("productId", call.require("pid"));
        row.addProperty("uniqueId", call.require("uid"));
        row.addProperty("version", call.require("tv"));
        row.addProperty("result", call.param("r"));
        store.add("appUpdateReports", row);
        return new JsonObject();
    }

    static JsonObject report(Store store, StubServer.Call call) throws IOException {
        JsonObject nyy = new JsonParser().parse(call.require("nyy")).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("crashId", call.require("crashId"));
        row.addProperty("type", nyy.has("crashtype") ? nyy.get("crashtype").getAsString() : "");
        row.addProperty("desc", nyy.has("desc") ? nyy.get("desc").getAsString() : "");
        row.add("nyy", nyy);
        row.addProperty("history", call.param("history"));
        JsonArray files = new JsonArray();
        byte[] zip = call.files.get("files");
        if (zip != null) {
            ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                JsonObject file = new JsonObject();
                file.addProperty("name", entry.getName());
                file.addProperty("size", StubServer.readAll(in).length);
                files.add(file);
            }
        }
        row.add("files", files);
        store.add("reports", row);
        return new JsonObject();
    }

    static JsonObject event(Store store, StubServer.Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("event", call.require("event"));
        for (String key : new String[] {"uid", "label", "message", "extra", "duration", "targetId", "targetType"}) {
            row.addProperty(key, call.param(key));
        }
        if (call.param("params") != null) {
            row.add("params", new JsonParser().parse(call.param("params")));
        }
        store.add("events", row);
        return new JsonObject();
    }

    /** Compares versions x.y.z field by field; positive when a is newer. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
