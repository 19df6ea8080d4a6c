// Stand-in for the app's server (accounts, SMS codes, patrol tasks, events, clock-ins, files), reached through the
// HTTP proxy setting; its seed data is stubs/server/seed.json.
package com.velvador.xg.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.*;
import static java.util.stream.Collectors.toList;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] EVENT = {"nodealwith", "0", "ingdealwith", "2", "isdealwith", "1"};
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static HttpServer server;
    private static Seed data;
    private static int nextId;

    static class Seed {
        List<Map<String, String>> companies, types, rules;
        List<User> users;
        List<Route> routes;
        List<Task> tasks;
        List<JsonObject> events;
    }

    static class User { String id, code, userName, password, phone, company; boolean sysRoles; }
    static class Route { String routeId, routeName; List<Point> points; }
    static class Point { String id; double latitude, longitude, radius; }
    static class Task {
        String id, name, ucode, routeId, startTime, endTime, status;
        int day;
        boolean temporary;
        List<String> clocked = new ArrayList<>();
        transient LocalDate date;
    }

    private StubServer() {}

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
        if (server != null) server.stop(0);
        server = null;
    }

    // reloads seed.json (days relative to today), forgets files and codes
    public static synchronized void reset() {
        try {
            data = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDate today = LocalDate.now();
        data.tasks.forEach(t -> t.date = today.plusDays(t.day));
        for (JsonObject e : data.events) {
            e.addProperty("createTime", today.plusDays(e.remove("day").getAsInt()) + " " + e.remove("time").getAsString());
            e.addProperty("typeName", typeName(s(e, "type")));
        }
        codes.clear();
        files.clear();
        nextId = 1000;
    }

    // the last code "sent" (printed) to this phone
    public static synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    static void handle(HttpExchange ex) {
        int status = 500;
        byte[] body = new byte[8192], out = null;
        String path = ex.getRequestURI().getPath(), type = "text/plain";
        try {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            for (int n; (n = ex.getRequestBody().read(body)) > 0; ) in.write(body, 0, n);
            body = in.toByteArray();
            synchronized (StubServer.class) {
                if ("GET".equals(ex.getRequestMethod()) && path.contains("common-api/common/download/file_id=")) {
                    out = files.get(path.substring(path.indexOf("file_id=") + 8).replace("/", ""));
                    type = "application/octet-stream";
                } else {
                    Object reply = path.endsWith("common-api/common/uploadFiles") ? upload(ex, path, body)
                            : reply(path, GSON.fromJson(new String(body, UTF_8), JsonObject.class));
                    if (reply != null) {
                        out = GSON.toJson(reply).getBytes(UTF_8);
                        type = "application/json;charset=utf-8";
                    }
                }
            }
            status = out == null ? 404 : 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            int n = out == null ? 0 : out.length;
            ex.sendResponseHeaders(status, n == 0 ? -1 : n);
            if (n > 0) ex.getResponseBody().write(out);
        } catch (IOException ignored) {
        }
        ex.close();
    }

    static Object reply(String path, JsonObject json) {
        JsonObject req = json == null ? new JsonObject() : json;
        if (path.endsWith("/api/per/sendcode")) {
            String phone = s(req, "phone"), code = String.format("%06d", new Random().nextInt(1000000));
            if (find(data.users, u -> u.phone.equals(phone)) == null) return fail("该手机号未注册");
            codes.put(phone, code);
            // The code is only printed to standard output and kept for smsCode, where a real
            // server would text it to the phone, so no SMS ever leaves this stub.
            System.out.println("[短信] " + phone + " 验证码：" + code);
            return ok(null);
        }
        if (path.endsWith("/api/per/login")) {
            User u = find(data.users, x -> x.userName.equals(s(req, "userName")) && x.password.equals(s(req, "password")));
            if (u == null) return fail("用户名或密码错误");
            String phone = s(req, "phone"), code = s(req, "code");
            if (!(phone + code).isEmpty()) {
                if (!phone.equals(u.phone)) return fail("手机号与账号不匹配");
                if (!code.equals(codes.get(phone))) return fail("验证码错误");
            }
            return ok(map("user", map("id", u.id, "code", u.code, "userName", u.userName, "phone", u.phone, "sysRoles", u.sysRoles),
                    "token", UUID.randomUUID(), "orghierarchy", u.company,
                    "organization", filter(data.companies, c -> c.get("code").equals(u.company))));
        }
        if (path.endsWith("/api/per/updatePasswd")) {
            String phone = s(req, "phone"), code = s(req, "code"), password = s(req, "password");
            User u = find(data.users, x -> x.phone.equals(phone));
            if (u == null) return fail("该手机号未注册");
            if (code.isEmpty() || !code.equals(codes.get(phone))) return fail("验证码错误");
            if (password.isEmpty()) return fail("密码不能为空");
            u.password = password;
            codes.remove(phone);
            return ok(null);
        }
        if (path.endsWith("common-api/common/findValueBygroupCode")) {
            return ok("incidenttype".equals(s(req, "groupCode")) ? data.types : new ArrayList<>());
        }
        if (path.endsWith("manage-api/manage/mCulturaCompany/findPage")) {
            return ok(filter(data.companies, c -> c.get("code").equals(s(req, "code"))));
        }
        if (path.endsWith("sPatrolIncident/save")) {
            JsonObject e = req.deepCopy();
            e.addProperty("id", String.valueOf(++nextId));
            e.addProperty("status", "0");
            e.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            e.addProperty("typeName", typeName(s(req, "type")));
            data.events.add(e);
            return ok(map("id", s(e, "id")));
        }
        if (path.endsWith("sPatrolIncident/findPageApp")) {
            String person = s(req, "reportperson");
            List<JsonObject> all = filter(data.events, e -> inPeriod(day(e), s(req, "reportDates")) && (person.isEmpty()
                    ? s(e, "culturaCompanyCode").equals(s(req, "culturaCompanyCode")) : s(e, "reportperson").contains(person)));
            all.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).reversed());
            return listPage(all, e -> s(e, "status"), req, EVENT);
        }
        if (path.endsWith("sPatrolTask/findPage")) {
            return ok(tasks(t -> t.temporary && t.ucode.equals(s(req, "staffids")) && !"2".equals(t.status), false));
        }
        if (path.endsWith("sPatrolTask/findTaskIndexList")) {
            String dates = s(req, "reportDates");
            LocalDate day = "4".equals(dates) || dates.isEmpty() ? LocalDate.now() : LocalDate.parse(dates);
            List<Object> weeks = IntStream.rangeClosed(1, 7).mapToObj(i -> LocalDate.now().plusDays(i))
                    .map(d -> map("datetime", d.toString(), "date", d.format(DateTimeFormatter.ofPattern("MM-dd"))
                            + " 周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "select", false)).collect(toList());
            return ok(map("futureweeksMap", weeks, "list", tasks(t -> t.ucode.equals(s(req, "ucode")) && t.date.equals(day), false)));
        }
        if (path.endsWith("sPatrolTask/findTaskIndexStatistical")) {
            String company = s(req, "culturaCompanyCode");
            List<Task> ts = filter(data.tasks, t -> find(data.users, u -> u.code.equals(t.ucode) && u.company.equals(company)) != null);
            List<JsonObject> es = filter(data.events, e -> s(e, "culturaCompanyCode").equals(company));
            Function<String, Object> task = p -> counts(map(), ts.stream().filter(t -> inPeriod(t.date, p)).map(t -> t.status),
                    "completed", "2", "nodealwith", "1", "notunfinished", "3");
            Function<String, Object> event = p -> counts(map(), es.stream().filter(e -> inPeriod(day(e), p)).map(e -> s(e, "status")), EVENT);
            return ok(map("mapTodaysPatrolTask", task.apply("1"), "mapSevendaysPatrolTask", task.apply("2"),
                    "mapThirtysPatrolTask", task.apply("3"), "mapYearsPatrolTask", task.apply("y"),
                    "mapSevendaysPatrolIncident", event.apply("2"), "mapThirtysPatrolIncident", event.apply("3"),
                    "mapYearssPatrolIncident", event.apply("y")));
        }
        if (path.endsWith("sPatrolPointRecord/findTaskTrackListPage")) {
            // a searched staff name, else the company's tasks, else the user's own
            String name = s(req, "name"), company = s(req, "culturaCompanyCode");
            Predicate<User> whose = !name.isEmpty() ? u -> u.userName.contains(name)
                    : !company.isEmpty() ? u -> u.company.equals(company) : u -> u.code.equals(s(req, "ucode"));
            List<Map<String, Object>> all = tasks(t -> inPeriod(t.date, s(req, "reportDates"))
                    && find(data.users, u -> u.code.equals(t.ucode) && whose.test(u)) != null, true);
            return listPage(all, t -> (String) t.get("status"), req, "nodealwith", "1", "completed", "2", "notunfinished", "3");
        }
        if (path.endsWith("sPatrolPointRecord/save")) {
            Task t = find(data.tasks, x -> x.id.equals(s(req, "taskId")));
            if (t == null) return fail("任务不存在");
            List<Point> points = find(data.routes, r -> r.routeId.equals(t.routeId)).points;
            Point p = find(points, x -> x.id.equals(s(req, "pointId")));
            if (p == null) return fail("该点位不属于此任务");
            if (!"2".equals(s(req, "type")) && !(distance(p, num(req, "latitude"), num(req, "longitude")) <= p.radius)) {
                return fail("不在打卡范围内（打卡范围" + (int) p.radius + "米）");
            }
            if (!t.clocked.contains(p.id)) t.clocked.add(p.id);
            if (t.clocked.size() >= points.size()) t.status = "2";
            return ok(map("id", String.valueOf(++nextId)));
        }
        return path.endsWith("sPatrolInspectionRules/findPage") ? ok(page(data.rules, req)) : null;
    }

    static Object upload(HttpExchange ex, String path, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return fail("未收到文件");
        // ISO-8859-1: one char per byte, so indexes are byte offsets
        String s = new String(body, ISO_8859_1), end = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int part = s.indexOf("name=\"file\""), from = part < 0 ? -1 : s.indexOf("\r\n\r\n", part) + 4;
        int to = from < 4 ? -1 : s.indexOf(end, from);
        if (to < 0) return fail("未收到文件");
        String id = String.valueOf(++nextId);
        files.put(id, Arrays.copyOfRange(body, from, to));
        return ok(map("uploadSrc", "http://" + ex.getRequestHeaders().getFirst("Host") + path.replace("uploadFiles", "download/file_id=" + id + "/")));
    }

    // "1" today, "2" 7 days, "3" 30 days, "y" this year, "" any, else a yyyy-MM-dd day
    static boolean inPeriod(LocalDate d, String period) {
        LocalDate today = LocalDate.now();
        switch (period) {
            case "": return true;
            case "1": return d.equals(today);
            case "2":
            case "3": return !d.isBefore(today.minusDays("2".equals(period) ? 6 : 29)) && !d.isAfter(today);
            case "y": return d.getYear() == today.getYear() && !d.isAfter(today);
            default: return d.equals(LocalDate.parse(period));
        }
    }

    // tasks as TaskEntity maps, by start time (newest first when desc)
    static List<Map<String, Object>> tasks(Predicate<Task> filter, boolean desc) {
        Comparator<Task> order = Comparator.comparing((Task t) -> t.date).thenComparing(t -> t.startTime);
        return data.tasks.stream().filter(filter).sorted(desc ? order.reversed() : order).map(t -> {
            Route r = find(data.routes, x -> x.routeId.equals(t.routeId));
            return map("id", t.id, "name", t.name, "routeId", t.routeId, "routeName", r.routeName,
                    "startTime", t.date + " " + t.startTime, "endTime", t.date + " " + t.endTime, "status", t.status,
                    "pointCount", r.points.size(), "clockCount", t.clocked.size());
        }).collect(toList());
    }

    // a page of the items with the asked status, and counts by status
    static <T> Object listPage(List<T> all, Function<T, String> status, JsonObject req, String... ks) {
        String want = s(req, "status");
        return ok(map("list", page(filter(all, x -> want.isEmpty() || want.equals(status.apply(x))), req),
                "mapstatus", counts(map("sumCount", String.valueOf(all.size())), all.stream().map(status), ks)));
    }

    // puts in m the count of each status (key, status, ...)
    static Object counts(Map<String, Object> m, Stream<String> statuses, String... ks) {
        List<String> all = statuses.collect(toList());
        for (int i = 0; i < ks.length; i += 2) m.put(ks[i], String.valueOf(Collections.frequency(all, ks[i + 1])));
        return Collections.singletonList(m);
    }

    static <T> List<T> page(List<T> list, JsonObject req) {
        int size = (int) num(req, "size") <= 0 ? 10 : (int) num(req, "size");
        return list.stream().skip((Math.max(1, (int) num(req, "page")) - 1L) * size).limit(size).collect(toList());
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(toList());
    }

    static String typeName(String code) {
        return data.types.stream().filter(t -> t.get("code").equals(code)).map(t -> t.get("value")).findFirst().orElse("");
    }

    static LocalDate day(JsonObject e) {
        return LocalDate.parse(s(e, "createTime").substring(0, 10));
    }

    // metres from p (haversine)
    static double distance(Point p, double lat, double lng) {
        double x = Math.sin(Math.toRadians(lat - p.latitude) / 2), y = Math.sin(Math.toRadians(lng - p.longitude) / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(x * x + Math.cos(Math.toRadians(p.latitude)) * Math.cos(Math.toRadians(lat)) * y * y));
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Object ok(Object data) {
        return map("code", 0, "msg", "成功", "data", data);
    }

    static Object fail(String msg) {
        return map("code", 1, "msg", msg, "data", null);
    }
}
