/*
 * Stand-in for the app's REST backend: the real server can't be had here; this small in-memory server (JDK
 * HttpServer + Gson) answers the paths of network/Api.java as /work/shared/BACKEND.md describes. It starts from
 * seed.json (login accounts and reference lists), computes every answer from the rows it holds, and serves uploaded
 * files back by URL.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    static final int PAGE_SIZE = 1000;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern GENERIC = Pattern.compile("^([a-z_]+)/([a-z_]+?)(_post)?/(all|add|edit|delete)$");
    static final Pattern DATA_KEY = Pattern.compile("^data\\[(\\w+)]$");
    static final List<String> STRIP = Arrays.asList("error", "granted", "message", "custom_data", "online_id",
            "offline_id", "pagination_current", "pagination_total", "pagination_total_data", "pagination_max_result",
            "filter_sort_by", "offlineId", "post_data", "upload_type", "id_online", "id_offline");
    static final String USERS = "users", PROJECTS = "project/list", PLAN = "project/perencanaan",
            FISIK = "project/realisasi_fisik", KEUANGAN = "project/realisasi_keuangan", PEKERJA = "project/pekerja",
            ASSIGN = "project/assign_pekerja", PRESENSI = "project/presensi", GAJI = "project/gaji", STA = "project/sta",
            PROGRESS = "project_pelaksanaan/progress", PROGRESS_FILE = "project_pelaksanaan/progress_file",
            NOTIF = "project_perencanaan/notification", CHAT = "chat/list", FILES = "misc/file";
    static final String DOC = "id project_id task_id task_name title file filename fullname filesize notes can_modify"
            + " user_added user_modified date_added date_modified";
    static final String PDOC = "id progress_id progress_name file filename title date notes can_modify user_added"
            + " user_modified date_added date_modified";
    static final String TOTALS = " progress_hok progress_panjang progress_anggaran total_hok total_panjang total_anggaran";
    static final String REF = "id code name";
    /** The keys every returned row carries (the Data DTO's String fields), "" when unknown. */
    static final Map<String, String> SCHEMA = new HashMap<>();

    static {
        SCHEMA.put(PROJECTS, "id no name project_category_id province_id location location_name location_id"
                + " last_update_datetime zoom satellite notes config status start end project_category_name province_name"
                + " fullname length sta_length number year file filename master_picture bank_id bank_name satker_name"
                + " ppk_name realisasi_hok realisasi_panjang realisasi_anggaran user_id date_added date_modified" + TOTALS);
        SCHEMA.put(PLAN, "id no unit_code item_name item_code hok anggaran anggaran_formatted panjang jangka_waktu"
                + " km_start notes km_end project_id item_id");
        SCHEMA.put("project/perencanaan_detail", "id no item_name item_code hok anggaran panjang jangka_waktu km_start"
                + " notes km_end project_id item_id");
        SCHEMA.put(STA, "id project_id km_start km_end m_start m_end title file filename date_added date_modified");
        SCHEMA.put(PEKERJA, "id project_id fullname address no_ktp no_rek an_no_rek photo file_ktp suket_domisili"
                + " file_rek province_id kota_id kecamatan_id kelurahan_id province_name kota_name kecamatan_name"
                + " kelurahan_name no_hp notes address_2 kota_lahir tanggal_lahir kode_pos ibu_kandung bank_id bank_name"
                + " kelamin date_added date_modified");
        SCHEMA.put("project/bank", "id bank_name bank_code bank_id project_id");
        SCHEMA.put(GAJI, "id type gaji gaji_formatted project_id pekerja kepala_tukang tukang mandor");
        SCHEMA.put("project/file", "id project_id title notes date file filename date_added date_modified");
        SCHEMA.put(ASSIGN, "id fullname project_id pekerja_type gaji_formatted item_name item_id pekerja_id no_ktp"
                + " file_ktp");
        SCHEMA.put(FISIK, "id sta_id sta_name project_id parent_id data_item_id date hok panjang rencana_hok"
                + " rencana_panjang photo_1 photo_2 photo_3 file filename notes date_added date_modified");
        SCHEMA.put(KEUANGAN, "id project_id parent_id data_item_id date anggaran anggaran_formatted rencana_anggaran"
                + " notes file filename date_added date_modified");
        SCHEMA.put(PRESENSI, "id pekerja_id fullname photo project_id progress_fisik_id item_id date notes date_added"
                + " date_modified");
        SCHEMA.put("project/presensi_file", "id title notes file filename project_id item_id date date_added"
                + " date_modified");
        SCHEMA.put("project/realisasi", "id no item_name item_code hok anggaran panjang jangka_waktu km_start notes"
                + " km_end project_id item_id date_added date_modified" + TOTALS);
        SCHEMA.put("project_perencanaan/doc", DOC);
        SCHEMA.put("project_perencanaan/file", DOC);
        SCHEMA.put(PROGRESS, "id project_id task_id task_name title value volume_progress task_unit task_type"
                + " input_type input_stack date file filename notes can_modify user_added user_modified date_added"
                + " date_modified user_photo user_name");
        SCHEMA.put("project_pelaksanaan/progress_doc", PDOC);
        SCHEMA.put(PROGRESS_FILE, PDOC);
        SCHEMA.put("project_perencanaan/member", "id project_id user_id can_modify photo fullname email total_kegiatan"
                + " total_progress access user_added user_modified date_added date_modified");
        SCHEMA.put(NOTIF, "id user type ref_id project_id content title is_read fullname label_desc action_feed photo"
                + " user_added user_modified date_added date_modified");
        SCHEMA.put("misc/dashboard", "id item_id item_name realisasi_hok realisasi_panjang realisasi_anggaran" + TOTALS);
        SCHEMA.put(USERS, "id username fullname email phone photo access jabatan_name");
        SCHEMA.put(CHAT, "id sender_id receiver_id sender_name receiver_name sender_status receiver_status sender_image"
                + " receiver_image body");
        for (String t : "satker ppk bank project_category province kota kecamatan kelurahan item".split(" "))
            SCHEMA.put("reference/" + t, REF);
    }

    static final Map<Integer, BackendStub> RUNNING = new HashMap<>();

    final int port;
    final HttpServer server;
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Long> counters = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    static final class Upload {
        String filename, type;
        byte[] bytes;
    }

    /** One request, its parameters merged from the query, multipart text parts and urlencoded fields. */
    static final class Req {
        String method, path, host, prefix = "";
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> uploads = new HashMap<>();
        Map<String, Object> user;

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String uid() {
            return str(user.get("id"));
        }
    }

    // ---------------------------------------------------------------- public API

    public static synchronized BackendStub start(int port) {
        BackendStub running = RUNNING.get(port);
        if (running != null) return running;
        try {
            BackendStub stub = new BackendStub(port);
            RUNNING.put(port, stub);
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException("Backend stand-in cannot bind 127.0.0.1:" + port, e);
        }
    }

    BackendStub(int port) throws IOException {
        this.port = port;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void stop() {
        synchronized (BackendStub.class) {
            RUNNING.remove(port, this);
        }
        server.stop(0);
    }

    /** Back to the seed: reference lists and accounts reloaded, every other table, token and file dropped. */
    public synchronized void reset() {
        tables.clear();
        counters.clear();
        tokens.clear();
        files.clear();
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<Map<String, Object>> rows = table(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                Map<String, Object> row = toMap(el.getAsJsonObject(), false);
                rows.add(row);
                counters.merge(e.getKey(), (long) num(row.get("id")), Math::max);
            }
        }
    }

    /** The live rows of a table, e.g. "project/list", "project/sta", "users", "reference/item", "chat/list". */
    public synchronized List<Map<String, Object>> table(String key) {
        return tables.computeIfAbsent(key, k -> new ArrayList<>());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in listening on " + stub.baseUrl());
        new CountDownLatch(1).await();
    }

    static String readSeed() {
        List<File> candidates = new ArrayList<>();
        if (System.getProperty("backend.seed") != null) candidates.add(new File(System.getProperty("backend.seed")));
        candidates.add(new File("stubs/backend/seed.json"));
        try {
            File dir = new File(BackendStub.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                candidates.add(new File(dir, "stubs/backend/seed.json"));
                candidates.add(new File(dir, "seed.json"));
            }
        } catch (Exception ignored) {
            // no code source: rely on the other places
        }
        try {
            for (File f : candidates)
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("seed.json not found (set -Dbackend.seed=<path>)");
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            String[] seg = r.path.split("/");
            if (seg.length >= 2 && (seg[seg.length - 2].equals("uploads") || seg[seg.length - 2].equals("preview"))) {
                Upload u;
                synchronized (this) {
                    u = files.get(seg[seg.length - 1]);
                }
                if (u == null) send(ex, 404, "text/plain", "File not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.type, u.bytes);
                return;
            }
            if (seg.length > 3) { // served under a prefix: keep the last three segments
                r.prefix = String.join("/", Arrays.copyOfRange(seg, 0, seg.length - 3)) + "/";
                r.path = String.join("/", Arrays.copyOfRange(seg, seg.length - 3, seg.length));
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = route(r);
            }
            json(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, err("Server error: " + e));
        }
    }

    static void json(HttpExchange ex, Map<String, Object> body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        r.host = ex.getRequestHeaders().getFirst("Host");
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    static void parseForm(String raw, Req r) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.params.put(k, unquote(v));
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, crlf2, start);
            if (hdrEnd >= 0 && hdrEnd < next) {
                String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
                String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
                if (filename != null) {
                    Upload u = new Upload();
                    u.filename = filename;
                    u.bytes = content;
                    Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
                    u.type = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                    r.uploads.put(name == null ? "file" : name, u);
                } else if (name != null) {
                    r.params.put(name, unquote(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Retrofit's Gson converter sends every @Part String as a JSON string literal: use the decoded value. */
    static String unquote(String v) {
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            try {
                JsonElement e = JsonParser.parseString(v);
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return e.getAsString();
            } catch (RuntimeException ignored) {
                // not a JSON literal: keep as sent
            }
        }
        return v;
    }

    // ---------------------------------------------------------------- routing

    Map<String, Object> route(Req r) {
        String p = r.path;
        if (p.equals("user/login/login")) return login(r);
        r.user = userByToken(r.p("token"));
        if (r.user == null) return err("Token tidak valid, silakan login kembali");
        switch (p) {
            case "user/login/update_profile": return updateProfile(r);
            case "user/login/update_fcm_token": return setUserField(r, "fcm_token");
            case "user/login/update_onesignal_token": return setUserField(r, "onesignal_token");
            case "misc/user/all_follower": return page(publicUsers(null), r, false);
            case "misc/user/all_detail": return ok(publicUsers(r.p("user_id")));
            case "misc/file/upload": return upload(r);
            case "misc/dashboard/all": return page(dashboard(r, null), r, false);
            case "misc/dashboard/all_v2": return page(dashboard(r, r.p("item_id")), r, false);
            case "project/list/all": return page(projects(r), r, true);
            case "project/list/favourite": return ok(List.of(row("id", r.p("data[project_id]"))));
            case "project/realisasi/all": return page(realisasi(r.p("data[project_id]")), r, true);
            case "project/sta/generate": return staGenerate(r);
            case "project/pekerja_post/upload_foto": return uploadFoto(r);
            case "project/assign_pekerja_post/add_bulk": return assignBulk(r);
            case "project/presensi_post/add_bulk": return presensiBulk(r);
            case "project/gaji_post/add": case "project/gaji_post/edit": return gajiSave(r);
            case "project_perencanaan/notification/all":
                return page(filter(NOTIF, r, "project_id", r.p("project_id")), r, true);
            default:
        }
        if (p.startsWith("chat/")) return chat(r);
        if (p.startsWith("reference/")) return reference(r);
        Matcher m = GENERIC.matcher(p);
        if (!m.matches()) return err("Endpoint tidak dikenal: " + p);
        String key = m.group(1) + "/" + m.group(2);
        if (key.equals("project_perencanaan/progress")) key = PROGRESS;
        if (key.equals(PROJECTS) && !m.group(4).equals("all") && "PENYEDIA".equals(r.user.get("access")))
            return err("Akses ditolak: PENYEDIA tidak dapat mengubah data paket");
        switch (m.group(4)) {
            case "all": return page(filter(key, r, null, null), r, true);
            case "delete": return delete(key, r);
            default: return save(key, r, m.group(4).equals("edit"));
        }
    }

    // ---------------------------------------------------------------- generic CRUD

    /** Rows of a table kept by every non-empty data[X] (fisik/keuangan match data[item_id] on parent_id). */
    List<Map<String, Object>> filter(String key, Req r, String extraField, String extraValue) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(key)) {
            boolean keep = extraField == null || extraValue.isEmpty() || extraValue.equals(str(row.get(extraField)));
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                Matcher m = DATA_KEY.matcher(e.getKey());
                if (!keep || !m.matches() || e.getValue().isEmpty()) continue;
                String f = m.group(1);
                if (f.equals("item_id") && (key.equals(FISIK) || key.equals(KEUANGAN))) f = "parent_id";
                keep = e.getValue().equals(str(row.get(f)));
            }
            if (keep) out.add(out(key, row));
        }
        return out;
    }

    /** q filter, sort/dir (default date_added desc), one page of PAGE_SIZE rows and the pagination fields. */
    Map<String, Object> page(List<Map<String, Object>> rows, Req r, boolean sort) {
        String q = r.p("q").toLowerCase(Locale.ROOT);
        if (!q.isEmpty())
            rows.removeIf(row -> row.values().stream().noneMatch(
                    v -> v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(q)));
        if (sort) {
            String f = r.p("sort").isEmpty() ? "date_added" : r.p("sort");
            Comparator<Map<String, Object>> c = Comparator.comparing((Map<String, Object> row) -> str(row.get(f)))
                    .thenComparingDouble(row -> num(row.get("id")));
            rows.sort(r.p("dir").equalsIgnoreCase("asc") ? c : c.reversed());
        }
        int pg = Math.max(1, (int) num(r.p("page")));
        int from = Math.min(rows.size(), (pg - 1) * PAGE_SIZE), to = Math.min(rows.size(), from + PAGE_SIZE);
        Map<String, Object> res = ok(new ArrayList<>(rows.subList(from, to)));
        res.put("pagination_current", pg);
        res.put("pagination_max_result", PAGE_SIZE);
        res.put("pagination_total_data", rows.size());
        res.put("pagination_total", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return res;
    }

    /** add (upsert on a known id) and edit; replies online_id and the offlineId echo. */
    Map<String, Object> save(String key, Req r, boolean edit) {
        JsonElement all = allData(r);
        if (all == null || !all.isJsonObject()) return err("all_data tidak valid");
        Map<String, Object> in = toMap(all.getAsJsonObject(), false);
        String offline = in.containsKey("offlineId") ? fmt(num(in.get("offlineId"))) : "0";
        STRIP.forEach(in::remove);
        for (String f : new String[]{"date_added", "date_modified", "user_added", "user_modified"}) in.remove(f);
        Map<String, Object> row = find(key, str(in.remove("id")));
        if (edit && row == null) return err("Data tidak ditemukan");
        boolean isNew = row == null;
        if (isNew) row = insert(key, r.user);
        row.putAll(in);
        touch(row, r.user);
        onSaved(key, row, r.user, isNew);
        log(key, row, isNew ? "ADD" : "EDIT", r.user);
        Map<String, Object> res = ok(List.of(out(key, row)));
        res.put("online_id", str(row.get("id")));
        res.put("offline_id", offline);
        return res;
    }

    Map<String, Object> delete(String key, Req r) {
        Map<String, Object> row = find(key, r.p("id"));
        if (row == null) return err("Data tidak ditemukan");
        table(key).remove(row);
        log(key, row, "DELETE", r.user);
        Map<String, Object> res = ok(new ArrayList<>());
        res.put("message", "Data berhasil dihapus");
        return res;
    }

    /** all_data as JSON, or, when the call sends data[X] parts instead, an object of those. */
    static JsonElement allData(Req r) {
        String s = r.p("all_data");
        if (s.isEmpty()) {
            JsonObject o = new JsonObject();
            r.params.forEach((k, v) -> {
                Matcher m = DATA_KEY.matcher(k);
                if (m.matches()) o.addProperty(m.group(1), v);
            });
            return o.size() == 0 ? null : o;
        }
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
            return e;
        } catch (RuntimeException e) {
            return null;
        }
    }

    Map<String, Object> insert(String key, Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId(key));
        row.put("date_added", now());
        row.put("user_added", str(user.get("id")));
        table(key).add(row);
        return row;
    }

    static void touch(Map<String, Object> row, Map<String, Object> user) {
        row.put("date_modified", now());
        row.put("user_modified", str(user.get("id")));
    }

    String nextId(String key) {
        return String.valueOf(counters.merge(key, 1L, Long::sum));
    }

    Map<String, Object> find(String key, String id) {
        if (id.isEmpty()) return null;
        for (Map<String, Object> row : table(key)) if (id.equals(str(row.get("id")))) return row;
        return null;
    }

    Map<String, Object> findBy(String key, String field, String value) {
        for (Map<String, Object> row : table(key)) if (value.equals(str(row.get(field)))) return row;
        return null;
    }

    /** Values fixed once when a row is written: owner, defaults, normalised numbers, then the joins. */
    void onSaved(String key, Map<String, Object> row, Map<String, Object> user, boolean isNew) {
        String schema = SCHEMA.getOrDefault(key, "");
        if (isNew) {
            if (key.equals(PROJECTS) || key.startsWith("project_perencanaan/")) {
                row.putIfAbsent("fullname", str(user.get("fullname")));
                if (key.equals(PROJECTS)) {
                    row.put("user_id", str(user.get("id")));
                    row.put("fullname", str(user.get("fullname")));
                    if (str(row.get("ppk_id")).isEmpty()) {
                        String ppk = str(user.get("ppk_id"));
                        List<Map<String, Object>> ppks = table("reference/ppk");
                        row.put("ppk_id", !ppk.isEmpty() || ppks.isEmpty() ? ppk : str(ppks.get(0).get("id")));
                    }
                    if (str(row.get("satker_id")).isEmpty()) {
                        Map<String, Object> ppk = find("reference/ppk", str(row.get("ppk_id")));
                        row.put("satker_id", ppk != null ? str(ppk.get("satker_id")) : str(user.get("satker_id")));
                    }
                }
            }
            if (schema.contains(" no ") && str(row.get("no")).isEmpty()) {
                String pid = str(row.get("project_id"));
                row.put("no", String.valueOf(table(key).stream()
                        .filter(x -> key.equals(PROJECTS) || pid.equals(str(x.get("project_id")))).count()));
            }
            if ((" " + schema + " ").contains(" date ") && str(row.get("date")).isEmpty())
                row.put("date", LocalDate.now().toString());
        }
        for (String f : new String[]{"hok", "panjang", "anggaran", "gaji"})
            if (row.containsKey(f) && !key.equals(PROJECTS)) row.put(f, fmt(num(row.get(f))));
        derive(key, row);
    }

    /** Joined and computed fields; run on write and again on every read so joins stay current. */
    void derive(String key, Map<String, Object> row) {
        String pid = str(row.get("project_id"));
        switch (key) {
            case PROJECTS: {
                String id = str(row.get("id"));
                row.put("province_name", refName("reference/province", row.get("province_id")));
                row.put("bank_name", refName("reference/bank", row.get("bank_id")));
                row.put("satker_name", refName("reference/satker", row.get("satker_id")));
                row.put("ppk_name", refName("reference/ppk", row.get("ppk_id")));
                row.put("project_category_name", refName("reference/project_category", row.get("project_category_id")));
                double[] t = new double[3], a = new double[3];
                for (Map<String, Object> x : table(PLAN)) {
                    if (!id.equals(str(x.get("project_id")))) continue;
                    t[0] += num(x.get("hok"));
                    t[1] += num(x.get("panjang"));
                    t[2] += num(x.get("anggaran"));
                }
                for (Map<String, Object> x : table(FISIK)) {
                    if (!id.equals(str(x.get("project_id")))) continue;
                    a[0] += num(x.get("hok"));
                    a[1] += num(x.get("panjang"));
                }
                for (Map<String, Object> x : table(KEUANGAN))
                    if (id.equals(str(x.get("project_id")))) a[2] += num(x.get("anggaran"));
                putTotals(row, "realisasi_", t, a);
                String last = str(row.get("date_modified"));
                for (Map.Entry<String, List<Map<String, Object>>> e : tables.entrySet()) {
                    if (e.getKey().equals(NOTIF)) continue;
                    for (Map<String, Object> x : e.getValue()) {
                        String dm = str(x.get("date_modified"));
                        if (id.equals(str(x.get("project_id"))) && dm.compareTo(last) > 0) last = dm;
                    }
                }
                row.put("last_update_datetime", last);
                break;
            }
            case PLAN: case "project/perencanaan_detail": {
                Map<String, Object> item = find("reference/item", str(row.get("item_id")));
                if (item != null) {
                    row.put("item_name", str(item.get("name")));
                    row.put("item_code", str(item.get("code")));
                    if (key.equals(PLAN)) row.put("unit_code", str(item.get("unit_code")));
                }
                if (key.equals(PLAN)) row.put("anggaran_formatted", rupiah(num(row.get("anggaran"))));
                break;
            }
            case PEKERJA:
                row.put("province_name", refName("reference/province", row.get("province_id")));
                row.put("kota_name", refName("reference/kota", row.get("kota_id")));
                row.put("kecamatan_name", refName("reference/kecamatan", row.get("kecamatan_id")));
                row.put("kelurahan_name", refName("reference/kelurahan", row.get("kelurahan_id")));
                row.put("bank_name", refName("reference/bank", row.get("bank_id")));
                break;
            case "project/bank": {
                Map<String, Object> bank = find("reference/bank", str(row.get("bank_id")));
                row.put("bank_name", bank == null ? "" : str(bank.get("name")));
                row.put("bank_code", bank == null ? "" : str(bank.get("code")));
                break;
            }
            case GAJI:
                row.put("gaji_formatted", rupiah(num(row.get("gaji"))));
                break;
            case ASSIGN: {
                Map<String, Object> w = find(PEKERJA, str(row.get("pekerja_id")));
                if (w != null) for (String f : new String[]{"fullname", "no_ktp", "file_ktp"}) row.put(f, str(w.get(f)));
                Map<String, Object> plan = find(PLAN, str(row.get("item_id")));
                row.put("item_name", plan == null ? "" : str(plan.get("item_name")));
                Map<String, Object> gaji = null;
                for (Map<String, Object> g : table(GAJI))
                    if (pid.equals(str(g.get("project_id"))) && str(g.get("type")).equals(str(row.get("pekerja_type"))))
                        gaji = g;
                row.put("gaji_formatted", gaji == null ? "" : str(gaji.get("gaji_formatted")));
                break;
            }
            case FISIK: case KEUANGAN: {
                Map<String, Object> plan = find(PLAN, str(row.get("parent_id")));
                row.put("data_item_id", plan == null ? "" : str(plan.get("item_id")));
                if (key.equals(FISIK)) {
                    row.put("rencana_hok", plan == null ? "" : str(plan.get("hok")));
                    row.put("rencana_panjang", plan == null ? "" : str(plan.get("panjang")));
                    Map<String, Object> sta = find(STA, str(row.get("sta_id")));
                    if (sta != null && str(row.get("sta_name")).isEmpty()) row.put("sta_name", str(sta.get("title")));
                } else {
                    row.put("rencana_anggaran", plan == null ? "" : str(plan.get("anggaran")));
                    row.put("anggaran_formatted", rupiah(num(row.get("anggaran"))));
                }
                break;
            }
            case PRESENSI: {
                Map<String, Object> w = find(PEKERJA, str(row.get("pekerja_id")));
                if (w != null) row.put("fullname", str(w.get("fullname")));
                String fisik = "";
                for (Map<String, Object> f : table(FISIK))
                    if (str(f.get("parent_id")).equals(str(row.get("item_id"))) && str(f.get("date")).equals(str(row.get("date"))))
                        fisik = str(f.get("id"));
                row.put("progress_fisik_id", fisik);
                break;
            }
            case "project_perencanaan/doc": case "project_perencanaan/file": {
                Map<String, Object> task = find("project_perencanaan/schedule", str(row.get("task_id")));
                row.put("task_name", task == null ? "" : str(task.get("name")));
                Map<String, Object> u = find(USERS, str(row.get("user_added")));
                if (u != null) row.put("fullname", str(u.get("fullname")));
                Upload up = uploadOf(str(row.get("file")));
                row.put("filesize", up == null ? "" : String.valueOf(up.bytes.length));
                break;
            }
            case PROGRESS: {
                Map<String, Object> task = find("project_perencanaan/schedule", str(row.get("task_id")));
                row.put("task_name", task == null ? "" : str(task.get("name")));
                row.put("task_unit", task == null ? "" : str(task.get("unit_code")));
                row.put("task_type", task == null ? "" : str(task.get("type")));
                row.put("volume_progress", str(row.get("value")));
                Map<String, Object> u = find(USERS, str(row.get("user_added")));
                row.put("user_name", u == null ? "" : str(u.get("fullname")));
                row.put("user_photo", u == null ? "" : str(u.get("photo")));
                break;
            }
            case "project_pelaksanaan/progress_doc": case PROGRESS_FILE: {
                Map<String, Object> pr = find(PROGRESS, str(row.get("progress_id")));
                row.put("progress_name", pr == null ? "" : str(pr.get("title")));
                break;
            }
            case "project_perencanaan/member": {
                Map<String, Object> u = find(USERS, str(row.get("user_id")));
                for (String f : new String[]{"fullname", "email", "photo"}) row.put(f, u == null ? "" : str(u.get(f)));
                long all = 0, mine = 0;
                for (Map<String, Object> x : table(PROGRESS)) {
                    if (!pid.equals(str(x.get("project_id")))) continue;
                    all++;
                    if (str(row.get("user_id")).equals(str(x.get("user_added")))) mine++;
                }
                row.put("total_kegiatan", String.valueOf(mine));
                row.put("total_progress", pct(mine, all));
                break;
            }
            default:
        }
    }

    /** A copy of a row as the app gets it: derived fields, every DTO key present, no nulls, no local-only keys. */
    Map<String, Object> out(String key, Map<String, Object> stored) {
        Map<String, Object> row = new LinkedHashMap<>(stored);
        derive(key, row);
        STRIP.forEach(row::remove);
        row.remove("password");
        for (String f : SCHEMA.getOrDefault(key, "id").split(" ")) row.putIfAbsent(f, "");
        row.replaceAll((k, v) -> v == null ? "" : v);
        for (String f : new String[]{"progress_hok", "progress_panjang", "progress_anggaran"})
            if (row.containsKey(f)) row.put(f, String.valueOf(Math.round(num(row.get(f)))));
        for (String f : new String[]{"gps_lat", "gps_lng"})
            if (row.containsKey(f) && !isNumber(str(row.get(f)))) row.remove(f);
        if (row.containsKey("can_modify") && str(row.get("can_modify")).isEmpty()) row.put("can_modify", "1");
        if (key.equals(NOTIF) && str(row.get("is_read")).isEmpty()) row.put("is_read", "0");
        if (key.startsWith("project_perencanaan/doc") || key.equals("project_perencanaan/file") || key.equals(PROGRESS))
            row.put("sub_tree", new ArrayList<>());
        if (key.equals(PROGRESS)) {
            List<Map<String, Object>> fl = new ArrayList<>();
            for (Map<String, Object> f : table(PROGRESS_FILE))
                if (str(f.get("progress_id")).equals(str(row.get("id")))) fl.add(out(PROGRESS_FILE, f));
            row.put("files", fl);
        }
        return row;
    }

    /** One notification row per add, edit or delete of a project's data. */
    void log(String key, Map<String, Object> row, String action, Map<String, Object> user) {
        String pid = key.equals(PROJECTS) ? str(row.get("id")) : str(row.get("project_id"));
        if (pid.isEmpty() || key.equals(NOTIF)) return;
        String module = key.substring(key.indexOf('/') + 1);
        String verb = action.equals("ADD") ? "menambahkan" : action.equals("EDIT") ? "mengubah" : "menghapus";
        String content = "";
        for (String f : new String[]{"title", "name", "item_name", "fullname", "notes"})
            if (content.isEmpty()) content = str(row.get(f));
        Map<String, Object> n = insert(NOTIF, user);
        n.putAll(row("project_id", pid, "type", module.toUpperCase(Locale.ROOT), "ref_id", str(row.get("id")),
                "title", str(user.get("fullname")) + " " + verb + " data " + module, "content", content,
                "fullname", str(user.get("fullname")), "photo", str(user.get("photo")), "user", str(user.get("id")),
                "is_read", "0", "label_desc", verb, "action_feed", action));
        touch(n, user);
    }

    // ---------------------------------------------------------------- auth and users

    Map<String, Object> login(Req r) {
        for (Map<String, Object> u : table(USERS)) {
            if (!str(u.get("username")).isEmpty() && str(u.get("username")).equals(r.p("data[username]"))
                    && str(u.get("password")).equals(r.p("data[password]"))) {
                byte[] b = new byte[20];
                random.nextBytes(b);
                StringBuilder token = new StringBuilder();
                for (byte x : b) token.append(String.format("%02x", x));
                tokens.put(token.toString(), str(u.get("id")));
                u.put("token", token.toString());
                return ok(List.of(out(USERS, u)));
            }
        }
        return err("Username atau password salah");
    }

    Map<String, Object> userByToken(String token) {
        if (token.isEmpty()) return null;
        String id = tokens.get(token);
        if (id != null) return find(USERS, id);
        return findBy(USERS, "token", token); // a token written into the seed
    }

    /** The user as the app stores it, with the token of this session. */
    Map<String, Object> me(Req r) {
        Map<String, Object> u = out(USERS, r.user);
        u.put("token", r.p("token"));
        return u;
    }

    Map<String, Object> updateProfile(Req r) {
        JsonElement all = allData(r);
        if (all == null || !all.isJsonObject()) return err("all_data tidak valid");
        Map<String, Object> in = toMap(all.getAsJsonObject(), false);
        String pass = str(in.get("password"));
        if (!pass.isEmpty() && !pass.equals(str(in.get("re_password"))))
            return err("Password dan konfirmasi password tidak sama");
        for (String f : new String[]{"fullname", "email", "phone", "photo"})
            if (!str(in.get(f)).isEmpty()) r.user.put(f, str(in.get(f)));
        if (!pass.isEmpty()) r.user.put("password", pass);
        return ok(List.of(me(r)));
    }

    Map<String, Object> setUserField(Req r, String field) {
        if (r.params.containsKey(field)) r.user.put(field, r.p(field));
        return ok(List.of(me(r)));
    }

    List<Map<String, Object>> publicUsers(String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : table(USERS)) {
            if (id != null && !id.equals(str(u.get("id")))) continue;
            Map<String, Object> x = out(USERS, u);
            x.remove("token");
            x.remove("fcm_token");
            x.remove("onesignal_token");
            out.add(x);
        }
        return out;
    }

    // ---------------------------------------------------------------- files

    Map<String, Object> upload(Req r) {
        Upload u = r.uploads.get("file");
        if (u == null) return err("File tidak ditemukan");
        String id = nextId(FILES);
        String name = id + "_" + u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        if (u.type.startsWith("application/octet-stream")) {
            String guess = URLConnection.guessContentTypeFromName(u.filename);
            if (guess != null) u.type = guess;
        }
        files.put(name, u);
        String host = r.host == null ? "127.0.0.1:" + port : r.host;
        Map<String, Object> row = row("id", id, "file", "http://" + host + "/" + r.prefix + "uploads/" + name,
                "filename", u.filename, "filesize", String.valueOf(u.bytes.length), "date_added", now(),
                "date_modified", now(), "user_added", r.uid(), "user_modified", r.uid());
        table(FILES).add(row);
        return ok(row);
    }

    Upload uploadOf(String url) {
        int i = url.lastIndexOf("uploads/");
        return i < 0 ? null : files.get(url.substring(i + 8));
    }

    Map<String, Object> uploadFoto(Req r) {
        Map<String, Object> w = find(PEKERJA, r.p("id"));
        if (w == null) return err("Pekerja tidak ditemukan");
        w.put("file_ktp", r.p("file_ktp"));
        touch(w, r.user);
        Map<String, Object> res = ok(List.of(out(PEKERJA, w)));
        res.put("online_id", str(w.get("id")));
        return res;
    }

    // ---------------------------------------------------------------- special writes

    Map<String, Object> staGenerate(Req r) {
        String pid = r.p("data[project_id]"), prefix = r.p("data[prefix]");
        if (pid.isEmpty() || !isNumber(r.p("data[km_start]")) || !isNumber(r.p("data[km_end]"))
                || !isNumber(r.p("data[panjang_segmen]")))
            return err("Data generate STA tidak valid");
        double s = num(r.p("data[km_start]")) * 1000, e = num(r.p("data[km_end]")) * 1000;
        double seg = num(r.p("data[panjang_segmen]"));
        if (seg <= 0 || e <= s || (e - s) / seg > 10000) return err("KM awal, KM akhir atau panjang segmen tidak valid");
        List<Map<String, Object>> created = new ArrayList<>();
        for (int n = 1; s < e - 1e-9; n++, s += seg) {
            double end = Math.min(s + seg, e);
            Map<String, Object> row = insert(STA, r.user);
            row.putAll(row("project_id", pid, "title", prefix + n,
                    "km_start", fmt(Math.floor(s / 1000)), "m_start", fmt(round3(s % 1000)),
                    "km_end", fmt(Math.floor(end / 1000)), "m_end", fmt(round3(end % 1000)), "file", "", "filename", ""));
            touch(row, r.user);
            created.add(out(STA, row));
        }
        log(STA, row("project_id", pid, "title", prefix), "ADD", r.user);
        return ok(created);
    }

    /** Ids from an all_data JSON array (the app sends a Gson list of worker ids). */
    static List<String> ids(Req r) {
        List<String> out = new ArrayList<>();
        JsonElement e = allData(r);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    Map<String, Object> assignBulk(Req r) {
        String pid = r.p("data[project_id]"), item = r.p("data[item_id]"), type = r.p("data[pekerja_type]");
        List<Map<String, Object>> created = new ArrayList<>();
        for (String w : ids(r)) {
            boolean exists = table(ASSIGN).stream().anyMatch(a -> pid.equals(str(a.get("project_id")))
                    && item.equals(str(a.get("item_id"))) && w.equals(str(a.get("pekerja_id"))));
            if (exists) continue;
            Map<String, Object> row = insert(ASSIGN, r.user);
            row.putAll(row("project_id", pid, "item_id", item, "pekerja_id", w, "pekerja_type", type));
            touch(row, r.user);
            onSaved(ASSIGN, row, r.user, true);
            log(ASSIGN, row, "ADD", r.user);
            created.add(out(ASSIGN, row));
        }
        return ok(created);
    }

    Map<String, Object> presensiBulk(Req r) {
        String pid = r.p("data[project_id]"), item = r.p("data[item_id]");
        String date = r.p("data[date]").isEmpty() ? LocalDate.now().toString() : r.p("data[date]");
        List<Map<String, Object>> created = new ArrayList<>();
        for (String w : ids(r)) {
            boolean exists = table(PRESENSI).stream().anyMatch(a -> w.equals(str(a.get("pekerja_id")))
                    && item.equals(str(a.get("item_id"))) && date.equals(str(a.get("date"))));
            if (exists) continue;
            Map<String, Object> row = insert(PRESENSI, r.user);
            row.putAll(row("project_id", pid, "item_id", item, "pekerja_id", w, "date", date, "photo", "", "notes", ""));
            touch(row, r.user);
            onSaved(PRESENSI, row, r.user, true);
            log(PRESENSI, row, "ADD", r.user);
            created.add(out(PRESENSI, row));
        }
        return ok(created);
    }

    /** The app always posts the whole wage set (pekerja, tukang, kepala_tukang, mandor): one row per type. */
    Map<String, Object> gajiSave(Req r) {
        JsonElement all = allData(r);
        if (all == null || !all.isJsonObject()) return err("all_data tidak valid");
        Map<String, Object> in = toMap(all.getAsJsonObject(), false);
        String[][] types = {{"pekerja", "Pekerja"}, {"tukang", "Tukang"}, {"kepala_tukang", "Kepala Tukang"},
                {"mandor", "Mandor"}};
        if (Arrays.stream(types).noneMatch(t -> in.containsKey(t[0])))
            return save(GAJI, r, r.path.endsWith("edit"));
        String pid = str(in.get("project_id"));
        if (pid.isEmpty()) return err("project_id kosong");
        for (String[] t : types) {
            if (!in.containsKey(t[0])) continue;
            Map<String, Object> row = null;
            for (Map<String, Object> g : table(GAJI))
                if (pid.equals(str(g.get("project_id"))) && t[1].equals(str(g.get("type")))) row = g;
            boolean isNew = row == null;
            if (isNew) row = insert(GAJI, r.user);
            row.putAll(row("project_id", pid, "type", t[1], "gaji", str(in.get(t[0]))));
            touch(row, r.user);
            onSaved(GAJI, row, r.user, isNew);
            log(GAJI, row, isNew ? "ADD" : "EDIT", r.user);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : table(GAJI)) if (pid.equals(str(g.get("project_id")))) rows.add(out(GAJI, g));
        Map<String, Object> res = ok(rows);
        res.put("online_id", rows.isEmpty() ? "" : str(rows.get(0).get("id")));
        res.put("offline_id", in.containsKey("offlineId") ? fmt(num(in.get("offlineId"))) : "0");
        return res;
    }

    // ---------------------------------------------------------------- computed lists

    List<Map<String, Object>> projects(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : table(PROJECTS))
            if (projectMatches(p, r)) out.add(out(PROJECTS, p));
        return out;
    }

    static boolean projectMatches(Map<String, Object> p, Req r) {
        return (r.p("satker_id").isEmpty() || r.p("satker_id").equals(str(p.get("satker_id"))))
                && (r.p("ppk_id").isEmpty() || r.p("ppk_id").equals(str(p.get("ppk_id"))))
                && (r.p("type").isEmpty() || r.p("type").equals(str(p.get("status"))));
    }

    /** One row per perencanaan row of the project: its targets, what fisik/keuangan achieved, and progress. */
    List<Map<String, Object>> realisasi(String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> plan : table(PLAN)) {
            if (!pid.isEmpty() && !pid.equals(str(plan.get("project_id")))) continue;
            Map<String, Object> p = out(PLAN, plan);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : "id no item_name item_code jangka_waktu km_start km_end notes project_id item_id hok anggaran panjang date_added date_modified".split(" "))
                row.put(f, str(p.get(f)));
            double[] t = {num(p.get("hok")), num(p.get("panjang")), num(p.get("anggaran"))};
            double[] a = sumRealisasi(List.of(str(p.get("id"))));
            putTotals(row, "total_", t, a);
            out.add(out("project/realisasi", row));
        }
        return out;
    }

    /** Σ fisik.hok, Σ fisik.panjang and Σ keuangan.anggaran over the given perencanaan rows. */
    double[] sumRealisasi(List<String> planIds) {
        double[] a = new double[3];
        for (Map<String, Object> f : table(FISIK))
            if (planIds.contains(str(f.get("parent_id")))) {
                a[0] += num(f.get("hok"));
                a[1] += num(f.get("panjang"));
            }
        for (Map<String, Object> k : table(KEUANGAN))
            if (planIds.contains(str(k.get("parent_id")))) a[2] += num(k.get("anggaran"));
        return a;
    }

    /**
     * targets t and achieved a, as hok/panjang/anggaran: total_* = t, {achievedPrefix}* = a, progress_* = pct.
     * The realisasi list names the achieved sums total_* and the targets hok/panjang/anggaran.
     */
    static void putTotals(Map<String, Object> row, String achievedPrefix, double[] t, double[] a) {
        String[] names = {"hok", "panjang", "anggaran"};
        for (int i = 0; i < 3; i++) {
            if (!achievedPrefix.equals("total_")) row.put("total_" + names[i], fmt(t[i]));
            row.put(achievedPrefix + names[i], fmt(a[i]));
            row.put("progress_" + names[i], pct(a[i], t[i]));
        }
    }

    /** misc/dashboard/all (itemId null): per master item; all_v2: that item's rows per PPK of the project. */
    List<Map<String, Object>> dashboard(Req r, String itemId) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> plan : table(PLAN)) {
            Map<String, Object> p = find(PROJECTS, str(plan.get("project_id")));
            if (p == null || !projectMatches(p, r)) continue;
            if (itemId != null && !itemId.equals(str(plan.get("item_id")))) continue;
            String g = itemId == null ? str(plan.get("item_id")) : str(p.get("ppk_id"));
            groups.computeIfAbsent(g, k -> new ArrayList<>()).add(out(PLAN, plan));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
            double[] t = new double[3];
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> plan : e.getValue()) {
                t[0] += num(plan.get("hok"));
                t[1] += num(plan.get("panjang"));
                t[2] += num(plan.get("anggaran"));
                ids.add(str(plan.get("id")));
            }
            Map<String, Object> first = e.getValue().get(0);
            String name = str(first.get("item_name")).isEmpty() ? "Item " + first.get("item_id") : str(first.get("item_name"));
            Map<String, Object> row = row("id", e.getKey(), "item_id", str(first.get("item_id")), "item_name", name);
            if (itemId != null) {
                String ppk = refName("reference/ppk", e.getKey());
                row.put("ppk_name", ppk.isEmpty() ? "Tanpa PPK" : ppk);
            }
            putTotals(row, "realisasi_", t, sumRealisasi(ids));
            out.add(out("misc/dashboard", row));
        }
        return out;
    }

    // ---------------------------------------------------------------- reference lists

    Map<String, Object> reference(Req r) {
        String pid = r.p("data[project_id]"), item = r.p("data[item_id]");
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (r.path) {
            case "reference/satker/all": return page(refRows("reference/satker", null, null), r, false);
            case "reference/ppk/all": return page(refRows("reference/ppk", "satker_id", r.p("data[satker_id]")), r, false);
            case "reference/bank/all": return page(refRows("reference/bank", null, null), r, false);
            case "reference/project_category/all": return page(refRows("reference/project_category", null, null), r, false);
            case "reference/province/all": case "reference/ref_province/all":
                return page(refRows("reference/province", null, null), r, false);
            case "reference/ref_kab_kota/all": return page(refRows("reference/kota", null, null), r, false);
            case "reference/ref_kecamatan/all":
                return page(refRows("reference/kecamatan", "kota_id", r.p("filter_kota")), r, false);
            case "reference/ref_kelurahan/all":
                return page(refRows("reference/kelurahan", "kecamatan_id", r.p("filter_kecamatan")), r, false);
            case "reference/ref_province/all_with_kota":
                return ok(row("provinsi", refRows("reference/province", null, null),
                        "kota", refRows("reference/kota", null, null)));
            case "reference/item/all":
                for (Map<String, Object> i : refRows("reference/item", null, null)) {
                    i.put("item_name", str(i.get("name")));
                    rows.add(i);
                }
                break;
            case "reference/unit/all":
                for (Map<String, Object> i : table("reference/item")) {
                    String u = str(i.get("unit_code"));
                    if (!u.isEmpty() && rows.stream().noneMatch(x -> u.equals(x.get("id")))) rows.add(row("id", u, "code", u, "name", u));
                }
                break;
            case "reference/item/all_project":
                for (Map<String, Object> p : table(PLAN))
                    if (pid.isEmpty() || pid.equals(str(p.get("project_id")))) {
                        Map<String, Object> o = out(PLAN, p);
                        rows.add(row("id", o.get("id"), "item_id", o.get("item_id"), "item_name", o.get("item_name"),
                                "name", o.get("item_name"), "code", o.get("item_code"), "unit_code", o.get("unit_code")));
                    }
                break;
            case "reference/pekerja/all_project":
                for (Map<String, Object> w : table(PEKERJA)) {
                    if (!pid.isEmpty() && !pid.equals(str(w.get("project_id")))) continue;
                    boolean assigned = !item.isEmpty() && table(ASSIGN).stream().anyMatch(a ->
                            item.equals(str(a.get("item_id"))) && str(w.get("id")).equals(str(a.get("pekerja_id"))));
                    if (!assigned) rows.add(row("id", str(w.get("id")), "fullname", str(w.get("fullname")),
                            "name", str(w.get("fullname")), "project_id", str(w.get("project_id")), "item_id", item,
                            "date_added", str(w.get("date_added")), "date_modified", str(w.get("date_modified"))));
                }
                break;
            case "reference/pekerja/all":
                for (Map<String, Object> a : table(ASSIGN)) {
                    if ((!pid.isEmpty() && !pid.equals(str(a.get("project_id"))))
                            || (!item.isEmpty() && !item.equals(str(a.get("item_id"))))) continue;
                    Map<String, Object> o = out(ASSIGN, a);
                    String type = str(o.get("pekerja_type"));
                    String name = str(o.get("fullname")) + (type.isEmpty() ? "" : " - " + type);
                    rows.add(row("id", str(o.get("pekerja_id")), "fullname", name, "name", name,
                            "project_id", str(o.get("project_id")), "item_id", str(o.get("item_id")),
                            "date_added", str(o.get("date_added")), "date_modified", str(o.get("date_modified"))));
                }
                break;
            case "reference/sta/all":
                for (Map<String, Object> s : table(STA))
                    if (pid.isEmpty() || pid.equals(str(s.get("project_id"))))
                        rows.add(row("id", str(s.get("id")), "code", str(s.get("title")), "title", str(s.get("title")),
                                "name", str(s.get("title"))));
                break;
            case "reference/data_bank/all":
                for (Map<String, Object> b : table("project/bank"))
                    if (pid.isEmpty() || pid.equals(str(b.get("project_id")))) {
                        Map<String, Object> o = out("project/bank", b);
                        rows.add(row("id", o.get("bank_id"), "code", o.get("bank_code"), "name", o.get("bank_name")));
                    }
                break;
            default:
                return err("Endpoint tidak dikenal: " + r.path);
        }
        return page(rows, r, false);
    }

    List<Map<String, Object>> refRows(String key, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(key))
            if (field == null || value.isEmpty() || value.equals(str(row.get(field)))) out.add(out(key, row));
        return out;
    }

    String refName(String key, Object id) {
        Map<String, Object> row = find(key, str(id));
        return row == null ? "" : str(row.get("name"));
    }

    // ---------------------------------------------------------------- chat

    static String first(Map<String, Object> m, String... keys) {
        for (String k : keys) if (!str(m.get(k)).isEmpty()) return str(m.get(k));
        return "";
    }

    Map<String, Object> chat(Req r) {
        String me = r.uid();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : table(CHAT))
            if (me.equals(m.get("sender_id")) || me.equals(m.get("receiver_id"))) mine.add(m);
        mine.sort(Comparator.comparingLong(m -> (long) num(m.get("date"))));
        switch (r.path) {
            case "chat/list_post/add": {
                JsonElement all = allData(r);
                if (all == null || !all.isJsonObject()) return err("all_data tidak valid");
                Map<String, Object> in = toMap(all.getAsJsonObject(), true);
                String to = first(in, "receiver_id");
                Map<String, Object> sender = find(USERS, first(in, "sender_id").isEmpty() ? me : first(in, "sender_id"));
                Map<String, Object> recipient = find(USERS, to);
                if (sender == null || recipient == null) return err("Penerima tidak ditemukan");
                Map<String, Object> m = find(CHAT, str(in.get("id")));
                if (m == null) {
                    m = new LinkedHashMap<>(in);
                    m.put("id", nextId(CHAT));
                    table(CHAT).add(m);
                } else {
                    in.remove("id");
                    m.putAll(in);
                }
                m.putAll(row("sender_id", str(sender.get("id")), "sender_name", str(sender.get("fullname")),
                        "sender_image", str(sender.get("photo")), "receiver_id", to,
                        "receiver_name", str(recipient.get("fullname")), "receiver_image", str(recipient.get("photo"))));
                m.put("body", first(m, "body"));
                if (num(m.get("date")) <= 0) m.put("date", System.currentTimeMillis());
                else m.put("date", (long) num(m.get("date")));
                m.putIfAbsent("delivered", false);
                m.putIfAbsent("read", false);
                Map<String, Object> res = ok(List.of(msgOut(m)));
                res.put("online_id", str(m.get("id")));
                return res;
            }
            case "chat/list/all": { // the user's conversations: the latest message with each partner
                Map<String, Map<String, Object>> last = new LinkedHashMap<>();
                for (Map<String, Object> m : mine)
                    last.put(me.equals(m.get("sender_id")) ? str(m.get("receiver_id")) : str(m.get("sender_id")), m);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : last.values()) rows.add(0, msgOut(m));
                return page(rows, r, false);
            }
            case "chat/list/all_chat": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : mine) rows.add(msgOut(m));
                return page(rows, r, false);
            }
            case "chat/list/delete": {
                Map<String, Object> m = find(CHAT, r.p("id"));
                if (m == null || !mine.contains(m)) return err("Pesan tidak ditemukan");
                table(CHAT).remove(m);
                return ok(new ArrayList<>());
            }
            case "chat/list/delete_subject": {
                String a = r.p("sender_id"), b = r.p("receiver_id");
                table(CHAT).removeIf(m -> (a.equals(m.get("sender_id")) && b.equals(m.get("receiver_id")))
                        || (b.equals(m.get("sender_id")) && a.equals(m.get("receiver_id"))));
                return ok(new ArrayList<>());
            }
            case "chat/list/set_delivered": case "chat/list/set_readed": {
                Map<String, Object> m = find(CHAT, r.p("id"));
                if (m == null || !mine.contains(m)) return err("Pesan tidak ditemukan");
                m.put("delivered", true);
                if (r.path.endsWith("readed")) m.put("read", true);
                return ok(r.path.endsWith("readed") ? List.of(msgOut(m)) : new ArrayList<>());
            }
            default:
                return err("Endpoint tidak dikenal: " + r.path);
        }
    }

    Map<String, Object> msgOut(Map<String, Object> m) {
        Map<String, Object> row = new LinkedHashMap<>(m);
        for (String f : SCHEMA.get(CHAT).split(" ")) row.putIfAbsent(f, "");
        row.replaceAll((k, v) -> v == null ? "" : v);
        return row;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> ok(Object data) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("error", "false");
        res.put("granted", "true");
        res.put("message", "");
        res.put("data", data);
        return res;
    }

    static Map<String, Object> err(String message) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("error", "true");
        res.put("message", message);
        return res;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** JSON object to a row: scalars as strings (JSON types kept when keepTypes), nulls dropped. */
    static Map<String, Object> toMap(JsonObject o, boolean keepTypes) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) {
                JsonPrimitive p = v.getAsJsonPrimitive();
                m.put(e.getKey(), keepTypes && p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString());
            } else if (keepTypes && (v.isJsonArray() || v.isJsonObject())) {
                m.put(e.getKey(), GSON.fromJson(v, Object.class));
            }
        }
        return m;
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Double ? fmt((Double) o) : o.toString();
    }

    static boolean isNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return !s.trim().isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Tolerant number: "" and null are 0, a decimal comma is accepted. */
    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        String s = str(o).trim();
        if (isNumber(s)) return Double.parseDouble(s);
        return isNumber(s.replace(',', '.')) ? Double.parseDouble(s.replace(',', '.')) : 0;
    }

    static double round3(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    static String fmt(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) return Long.toString((long) v);
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static String pct(double achieved, double target) {
        return target > 0 ? String.valueOf(Math.round(100 * achieved / target)) : "0";
    }

    static String rupiah(double v) {
        return "Rp " + String.format(Locale.US, "%,d", Math.round(v)).replace(',', '.');
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
