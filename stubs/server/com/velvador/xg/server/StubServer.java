package com.velvador.xg.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the app's back end in tests: the account service (http://203.0.113.10:8282/api/per/...)
 * and the patrol services under http://service.example/tsscjk/ (common-api, manage-api, cruisingcheck-api),
 * including file upload/download. Reached through an HTTP proxy (http.proxyHost/http.proxyPort), so
 * requests are routed by the end of their path. The SMS gateway is System.out.
 * Data comes from stubs/server/seed.json (day offsets relative to today); every reply is computed from it.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RANDOM = new Random();

    private static HttpServer server;
    private static Seed data;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final List<JsonObject> clockIns = new ArrayList<>();
    private static int nextId;

    static class Seed {
        List<Company> companies;
        List<User> users;
        List<Map<String, String>> types;
        List<Map<String, String>> rules;
        List<Route> routes;
        List<Task> tasks;
        List<JsonObject> events;
    }

    static class Company {
        String code, name;
    }

    static class User {
        String id, code, userName, password, phone, company;
        boolean sysRoles;
    }

    static class Route {
        String routeId, routeName;
        List<Point> points;
    }

    static class Point {
        String id, name;
        double latitude, longitude, radius;
    }

    static class Task {
        String id, name, ucode, routeId, startTime, endTime, status;
        int day;
        boolean temporary;
        List<String> clocked;
        transient LocalDate date;
    }

    private StubServer() {
    }

    /** Binds 127.0.0.1 on a free port, loads the seed and returns the port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                reset();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StubServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the seed and forgets stored events, clock-ins, files and codes. */
    public static synchronized void reset() {
        try {
            String json = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
            data = GSON.fromJson(json, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDate today = LocalDate.now();
        for (Task t : data.tasks) {
            t.date = today.plusDays(t.day);
            t.clocked = t.clocked == null ? new ArrayList<>() : new ArrayList<>(t.clocked);
        }
        for (JsonObject e : data.events) {
            e.addProperty("createTime", today.plusDays(e.remove("day").getAsInt()) + " " + e.remove("time").getAsString());
            e.addProperty("typeName", typeName(s(e, "type")));
        }
        codes.clear();
        files.clear();
        clockIns.clear();
        nextId = 1000;
    }

    /** The last code sent to this phone (null if none). */
    public static synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.contains("common-api/common/download/file_id=")) {
                String id = path.substring(path.indexOf("file_id=") + 8).replace("/", "");
                byte[] bytes;
                synchronized (StubServer.class) {
                    bytes = files.get(id);
                }
                send(ex, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            Object reply;
            synchronized (StubServer.class) {
                if (path.endsWith("common-api/common/uploadFiles")) {
                    reply = upload(ex, path, body);
                } else {
                    JsonObject req = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                    reply = route(path, req == null ? new JsonObject() : req);
                }
            }
            if (reply == null) {
                send(ex, 404, new byte[0], "text/plain");
            } else {
                send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, new byte[0], "text/plain");
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static Object route(String path, JsonObject req) {
        if (path.endsWith("/api/per/sendcode")) {
            String phone = s(req, "phone");
            if (userBy(u -> u.phone.equals(phone)) == null) {
                return fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[短信] " + phone + " 验证码：" + code);
            return ok(null);
        }
        if (path.endsWith("/api/per/login")) {
            User u = userBy(x -> x.userName.equals(s(req, "userName")) && x.password.equals(s(req, "password")));
            if (u == null) {
                return fail("用户名或密码错误");
            }
            String phone = s(req, "phone"), code = s(req, "code");
            if (!phone.isEmpty() || !code.isEmpty()) {
                if (!phone.equals(u.phone)) {
                    return fail("手机号与账号不匹配");
                }
                if (!code.equals(codes.get(phone))) {
                    return fail("验证码错误");
                }
            }
            Company c = data.companies.stream().filter(x -> x.code.equals(u.company)).findFirst().orElse(null);
            return ok(map("user", map("id", u.id, "code", u.code, "userName", u.userName, "phone", u.phone, "sysRoles", u.sysRoles),
                    "token", UUID.randomUUID().toString(), "orghierarchy", u.company,
                    "organization", c == null ? Collections.emptyList() : Collections.singletonList(c)));
        }
        if (path.endsWith("/api/per/updatePasswd")) {
            String phone = s(req, "phone"), code = s(req, "code");
            User u = userBy(x -> x.phone.equals(phone));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (code.isEmpty() || !code.equals(codes.get(phone))) {
                return fail("验证码错误");
            }
            if (s(req, "password").isEmpty()) {
                return fail("密码不能为空");
            }
            u.password = s(req, "password");
            codes.remove(phone);
            return ok(null);
        }
        if (path.endsWith("common-api/common/findValueBygroupCode")) {
            return ok("incidenttype".equals(s(req, "groupCode")) ? data.types : Collections.emptyList());
        }
        if (path.endsWith("manage-api/manage/mCulturaCompany/findPage")) {
            return ok(data.companies.stream().filter(c -> c.code.equals(s(req, "code"))).collect(Collectors.toList()));
        }
        if (path.endsWith("sPatrolIncident/save")) {
            JsonObject e = req.deepCopy();
            String id = String.valueOf(++nextId);
            e.addProperty("id", id);
            e.addProperty("status", "0");
            e.addProperty("createTime", LocalDateTime.now().format(TIME));
            e.addProperty("typeName", typeName(s(req, "type")));
            data.events.add(e);
            return ok(map("id", id));
        }
        if (path.endsWith("sPatrolIncident/findPageApp")) {
            String person = s(req, "reportperson"), company = s(req, "culturaCompanyCode"), status = s(req, "status");
            List<JsonObject> base = data.events.stream()
                    .filter(e -> inPeriod(LocalDate.parse(s(e, "createTime").substring(0, 10)), s(req, "reportDates")))
                    .filter(e -> person.isEmpty() ? s(e, "culturaCompanyCode").equals(company) : s(e, "reportperson").contains(person))
                    .sorted(Comparator.comparing((JsonObject e) -> s(e, "createTime")).reversed())
                    .collect(Collectors.toList());
            List<JsonObject> shown = base.stream().filter(e -> status.isEmpty() || s(e, "status").equals(status)).collect(Collectors.toList());
            return ok(map("list", page(shown, req), "mapstatus", Collections.singletonList(map("sumCount", String.valueOf(base.size()),
                    "nodealwith", eventCount(base, "0"), "ingdealwith", eventCount(base, "2"), "isdealwith", eventCount(base, "1")))));
        }
        if (path.endsWith("sPatrolTask/findPage")) {
            return ok(tasks(t -> t.temporary && t.ucode.equals(s(req, "staffids")) && !"2".equals(t.status), false));
        }
        if (path.endsWith("sPatrolTask/findTaskIndexList")) {
            String dates = s(req, "reportDates");
            LocalDate day = "4".equals(dates) || dates.isEmpty() ? LocalDate.now() : LocalDate.parse(dates);
            List<Map<String, Object>> weeks = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                weeks.add(map("datetime", d.toString(), "date", d.format(DateTimeFormatter.ofPattern("MM-dd"))
                        + " 周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "select", false));
            }
            return ok(map("futureweeksMap", weeks, "list", tasks(t -> t.ucode.equals(s(req, "ucode")) && t.date.equals(day), false)));
        }
        if (path.endsWith("sPatrolTask/findTaskIndexStatistical")) {
            String company = s(req, "culturaCompanyCode");
            List<Task> ts = data.tasks.stream().filter(t -> {
                User u = userBy(x -> x.code.equals(t.ucode));
                return u != null && u.company.equals(company);
            }).collect(Collectors.toList());
            List<JsonObject> es = data.events.stream().filter(e -> s(e, "culturaCompanyCode").equals(company)).collect(Collectors.toList());
            return ok(map("mapTodaysPatrolTask", taskStats(ts, "1"), "mapSevendaysPatrolTask", taskStats(ts, "2"),
                    "mapThirtysPatrolTask", taskStats(ts, "3"), "mapYearsPatrolTask", taskStats(ts, "y"),
                    "mapSevendaysPatrolIncident", eventStats(es, "2"), "mapThirtysPatrolIncident", eventStats(es, "3"),
                    "mapYearssPatrolIncident", eventStats(es, "y")));
        }
        if (path.endsWith("sPatrolPointRecord/findTaskTrackListPage")) {
            String name = s(req, "name"), status = s(req, "status");
            List<Map<String, Object>> base = tasks(t -> t.ucode.equals(s(req, "ucode")) && inPeriod(t.date, s(req, "reportDates"))
                    && (name.isEmpty() || t.name.contains(name)), true);
            List<Map<String, Object>> shown = base.stream().filter(t -> status.isEmpty() || status.equals(t.get("status"))).collect(Collectors.toList());
            return ok(map("list", page(shown, req), "mapstatus", Collections.singletonList(map("sumCount", String.valueOf(base.size()),
                    "nodealwith", taskCount(base, "1"), "completed", taskCount(base, "2"), "notunfinished", taskCount(base, "3")))));
        }
        if (path.endsWith("sPatrolPointRecord/save")) {
            return clockIn(req);
        }
        if (path.endsWith("sPatrolInspectionRules/findPage")) {
            return ok(page(data.rules, req));
        }
        return null;
    }

    private static Object clockIn(JsonObject req) {
        Task t = data.tasks.stream().filter(x -> x.id.equals(s(req, "taskId"))).findFirst().orElse(null);
        if (t == null) {
            return fail("任务不存在");
        }
        List<Point> points = route(t.routeId).points;
        Point p = points.stream().filter(x -> x.id.equals(s(req, "pointId"))).findFirst().orElse(null);
        if (p == null) {
            return fail("该点位不属于此任务");
        }
        boolean abnormal = "2".equals(s(req, "type"));
        if (!abnormal) {
            double dist = distance(p.latitude, p.longitude, num(req, "latitude"), num(req, "longitude"));
            if (!(dist <= p.radius)) {
                return fail("不在打卡范围内（打卡范围" + (int) p.radius + "米）");
            }
        }
        JsonObject rec = req.deepCopy();
        String id = String.valueOf(++nextId);
        rec.addProperty("id", id);
        rec.addProperty("abnormal", abnormal);
        rec.addProperty("createTime", LocalDateTime.now().format(TIME));
        clockIns.add(rec);
        if (!t.clocked.contains(p.id)) {
            t.clocked.add(p.id);
        }
        if (t.clocked.size() >= points.size()) {
            t.status = "2";
        }
        return ok(map("id", id));
    }

    private static Object upload(HttpExchange ex, String path, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return fail("未收到文件");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so indexes are byte offsets
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int part = s.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : s.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : s.indexOf("\r\n--" + boundary, start + 4);
        if (end < 0) {
            return fail("未收到文件");
        }
        String id = String.valueOf(++nextId);
        files.put(id, Arrays.copyOfRange(body, start + 4, end));
        String prefix = path.substring(0, path.indexOf("common-api"));
        return ok(map("uploadSrc", "http://" + ex.getRequestHeaders().getFirst("Host") + prefix
                + "common-api/common/download/file_id=" + id + "/"));
    }

    // "1" today, "2" last 7 days, "3" last 30 days, "y" this year (up to today), "" any, else a yyyy-MM-dd day
    private static boolean inPeriod(LocalDate d, String period) {
        LocalDate today = LocalDate.now();
        switch (period) {
            case "":
                return true;
            case "1":
                return d.equals(today);
            case "2":
                return !d.isBefore(today.minusDays(6)) && !d.isAfter(today);
            case "3":
                return !d.isBefore(today.minusDays(29)) && !d.isAfter(today);
            case "y":
                return d.getYear() == today.getYear() && !d.isAfter(today);
            default:
                return d.equals(LocalDate.parse(period));
        }
    }

    // tasks as TaskEntity maps, by start time (newest first when desc)
    private static List<Map<String, Object>> tasks(Predicate<Task> filter, boolean desc) {
        Comparator<Task> order = Comparator.comparing((Task t) -> t.date).thenComparing(t -> t.startTime);
        return data.tasks.stream().filter(filter).sorted(desc ? order.reversed() : order)
                .map(t -> map("id", t.id, "name", t.name, "routeId", t.routeId, "routeName", route(t.routeId).routeName,
                        "startTime", t.date + " " + t.startTime, "endTime", t.date + " " + t.endTime, "status", t.status,
                        "pointCount", route(t.routeId).points.size(), "clockCount", t.clocked.size()))
                .collect(Collectors.toList());
    }

    private static List<Map<String, Object>> taskStats(List<Task> ts, String period) {
        List<Task> in = ts.stream().filter(t -> inPeriod(t.date, period)).collect(Collectors.toList());
        return Collections.singletonList(map("completed", count(in, "2"), "nodealwith", count(in, "1"), "notunfinished", count(in, "3")));
    }

    private static String count(List<Task> ts, String status) {
        return String.valueOf(ts.stream().filter(t -> status.equals(t.status)).count());
    }

    private static String taskCount(List<Map<String, Object>> ts, String status) {
        return String.valueOf(ts.stream().filter(t -> status.equals(t.get("status"))).count());
    }

    private static List<Map<String, Object>> eventStats(List<JsonObject> es, String period) {
        List<JsonObject> in = es.stream().filter(e -> inPeriod(LocalDate.parse(s(e, "createTime").substring(0, 10)), period))
                .collect(Collectors.toList());
        return Collections.singletonList(map("nodealwith", eventCount(in, "0"), "ingdealwith", eventCount(in, "2"), "isdealwith", eventCount(in, "1")));
    }

    private static String eventCount(List<JsonObject> es, String status) {
        return String.valueOf(es.stream().filter(e -> s(e, "status").equals(status)).count());
    }

    private static <T> List<T> page(List<T> list, JsonObject req) {
        int page = Math.max(1, (int) num(req, "page")), size = (int) num(req, "size");
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Route route(String routeId) {
        return data.routes.stream().filter(r -> r.routeId.equals(routeId)).findFirst().orElseThrow(IllegalStateException::new);
    }

    private static User userBy(Predicate<User> p) {
        return data.users.stream().filter(p).findFirst().orElse(null);
    }

    private static String typeName(String code) {
        return data.types.stream().filter(t -> t.get("code").equals(code)).map(t -> t.get("value")).findFirst().orElse("");
    }

    // metres between two points (haversine)
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "成功", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg, "data", null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
