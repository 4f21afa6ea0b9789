// Stand-in for the ride service's servers (not the real service): one small HTTPS server for the
// ride service's API ports, upload.example, images.example, update-files.example and the OSS bucket
// driver-info (Beijing). Its state lives in memory, seeded from standin/seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;

import java.io.*;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RideServiceStandIn implements HttpHandler {
    static final int[] PORTS = {28011, 28031, 28041, 28061, 443};
    static final String OSS_HOST = "driver-info.oss-cn-beijing.aliyuncs.com";
    static final String[] INFO_TEXT = ("driverId reviewStatus cityCode joinType driverName cardId "
            + "drivingLicenceId drivingLicenceDate carOwner carNumber carRegisterDate carBrand carType "
            + "carVehicleColor carVehicleType").split(" ");
    static final String[] INFO_FILES = ("cardFront cardBack drivingLicenceFront drivingLicenceBack logbookFront "
            + "logbookBack logbookBackBack car1 car2 car3 car4 manAndCard manAndCar netQualification "
            + "netRoad").split(" ");
    static final String[] ORDER_FIELDS = "orderId orderType orderTime startPoint endPoint status".split(" ");
    static final List<String> DRIVER_CALLS = List.of("/app/driver/getDriverReviewStatus.api",
            "/app/orderlist/getAvailableIncome.api", "/app/shuttle/driverAcceptOrder.api",
            "/app/driver/worktimeCheck.api", "/app/orderlist/workout.api", "/app/orderlist/queryorderlist.api",
            "/app/orderlist/orderlist_reserve.api", "/app/orderlist/bindvehicle.api",
            "/app/shuttle/drivergettriplist.api", "/app/orderlist/getbills.api",
            "/app/orderlist/getDriverDayFlowBalance.api");
    static final Type SEED = new TypeToken<Map<String, List<Row>>>() { }.getType();

    private static RideServiceStandIn running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, String>> submissions = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, byte[]> ossObjects = new HashMap<>();
    private Map<String, List<Row>> data;
    private int pictureCount;
    private int requestCount;

    /** Starts the servers once per JVM (TLS on 127.0.0.1) and returns the running stand-in. */
    public static synchronized RideServiceStandIn start() {
        if (running != null) return running;
        RideServiceStandIn standIn = new RideServiceStandIn();
        standIn.reset();
        List<HttpsServer> started = new ArrayList<>();
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            });
            for (int port : PORTS) {
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.createContext("/", standIn);
                server.setExecutor(pool);
                server.start();
                started.add(server);
            }
        } catch (Exception e) {
            for (HttpsServer server : started) {
                server.stop(0);
            }
            throw new IllegalStateException("stand-in could not start: " + e, e);
        }
        running = standIn;
        return standIn;
    }

    /** Forgets everything the app did and reloads the seed data. */
    public synchronized void reset() {
        InputStream in = RideServiceStandIn.class.getClassLoader().getResourceAsStream("standin/seed.json");
        try (Reader reader = new InputStreamReader(Objects.requireNonNull(in, "standin/seed.json"), UTF_8)) {
            data = gson.fromJson(reader, SEED);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        codes.clear();
        tokens.clear();
        submissions.clear();
        pictures.clear();
        ossObjects.clear();
        pictureCount = 0;
    }

    // ---- accessors for tests (live state) ----

    public synchronized Row driver(String id) { return find("drivers", "id", id); }

    public synchronized Row order(String orderId) { return find("orders", "orderId", orderId); }

    /** A seeded table: drivers, orders, trips, bills or versions. */
    public synchronized List<Row> table(String name) { return data.get(name); }

    public synchronized byte[] picture(String path) { return pictures.get(path); }

    public synchronized byte[] ossObject(String key) { return ossObjects.get(key); }

    public synchronized String lastCode(String phone, String flag) { return codes.get(phone + "/" + flag); }

    public synchronized String token(String driverId) { return tokens.get(driverId); }

    public synchronized Map<String, String> submission(String driverId) { return submissions.get(driverId); }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            System.out.println("[standin] " + ex.getRequestMethod() + " " + host + path);
            synchronized (this) {
                route(ex, host, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException ignored) {
                // the reply had already begun
            }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String host, String path, byte[] body) throws Exception {
        String key = path.substring(1);
        if (host.equals(OSS_HOST)) {
            oss(ex, key, body);
        } else if (host.equals("images.example")) {
            file(ex, pictures.get(key), "image/png");
        } else if (host.equals("update-files.example")) {
            Row version = find("versions", "apk", key);
            file(ex, version == null ? null : ("APK " + version.get("version")).getBytes(UTF_8),
                    "application/vnd.android.package-archive");
        } else if (path.equals("/app/driver/uploadimg.api")) {
            reply(ex, uploadImg(ex, multipart(ex, body)));
        } else if (path.equals("/app/driver/filldriverinfo.api")) {
            reply(ex, fillDriverInfo(ex, multipart(ex, body)));
        } else {
            Row in = body.length == 0 ? null : gson.fromJson(new String(body, UTF_8), Row.class);
            Row out = api(path, in == null ? new Row() : in);
            if (out == null) {
                file(ex, null, null);
            } else {
                reply(ex, out);
            }
        }
    }

    private Row api(String path, Row in) {
        if (in.containsKey("appClientType") && !"2".equals(s(in, "appClientType"))) {
            return no("appClientType 应为 2（司机端）");
        }
        switch (path) {
            case "/app/driver/login.api": return login(in);
            case "/app/version/checkversion.api": return checkVersion(in);
            case "/app/sms/sendcode.api": return sendCode(in);
            case "/app/driver/regist.api": return regist(in);
            case "/app/driver/updatepassword.api": return updatePassword(in);
            case "/app/device/updatetoken.api": return updateToken(in);
            default: break;
        }
        if (!DRIVER_CALLS.contains(path)) return null;
        Row d = find("drivers", "id", s(in, "driverId"));
        if (d == null) return no("司机不存在");
        String id = (String) d.get("id");
        switch (path) {
            case "/app/driver/getDriverReviewStatus.api":
                return ok(map("list", List.of(pick(d, "reviewStatus", "vehicleId"))));
            case "/app/orderlist/getAvailableIncome.api":
                return ok(d.get("availableIncome"));
            case "/app/shuttle/driverAcceptOrder.api":
                return acceptTrip(d, s(in, "orderId"));
            case "/app/driver/worktimeCheck.api":
                if (!"1".equals(d.get("reviewStatus"))) return no("审核未通过，不能出车");
                d.put("onDuty", true);
                return ok(map("driverId", id, "onDuty", true));
            case "/app/orderlist/workout.api":
                d.put("onDuty", false);
                return ok(map("driverId", id, "onDuty", false));
            case "/app/orderlist/queryorderlist.api":
                return ok(list(where("orders", "driverId", id), ORDER_FIELDS));
            case "/app/orderlist/orderlist_reserve.api":
                List<Row> open = where("orders", "status", "0");
                open.removeIf(o -> !"预约".equals(o.get("orderType")));
                return ok(list(open, ORDER_FIELDS));
            case "/app/orderlist/bindvehicle.api":
                return bindVehicle(d, s(in, "orderId"), s(in, "vehicleId"));
            case "/app/shuttle/drivergettriplist.api":
                return ok(list(where("trips", "driverId", id),
                        "tripId", "startPoint", "endPoint", "departTime", "seatCount", "status"));
            case "/app/orderlist/getbills.api":
                return ok(list(where("bills", "driverId", id), "billId", "amount", "billTime", "billDesc"));
            default: // getDriverDayFlowBalance
                double turnover = 0;
                for (Row bill : where("bills", "driverId", id)) {
                    turnover += Double.parseDouble((String) bill.get("amount"));
                }
                return ok(map("todayTurnover", String.format("%.2f", turnover),
                        "acceptNumber", String.valueOf(where("orders", "driverId", id).size()),
                        "onlineDuration", "0"));
        }
    }

    // ---- sign-in ----

    private Row login(Row in) {
        Row d = find("drivers", "phoneNumber", s(in, "phoneNumber"));
        if (d == null) return no("账号不存在");
        if (!d.get("password").equals(s(in, "passWord"))) return no("密码错误");
        return ok(pick(d, "id", "phoneNumber", "uuid", "name", "nickName", "userPicture", "driverType"));
    }

    private Row checkVersion(Row in) {
        Row newest = null;
        for (Row v : where("versions", "packageName", s(in, "packageName"))) {
            if (newest == null || newer((String) v.get("version"), (String) newest.get("version"))) {
                newest = v;
            }
        }
        if (newest == null) return no("未知的应用: " + s(in, "packageName"));
        return ok(map("url_", newer((String) newest.get("version"), s(in, "version")) ? newest.get("apk") : ""));
    }

    private Row sendCode(Row in) {
        String phone = s(in, "phoneNumber");
        String flag = s(in, "flag");
        if (!phone.matches("1\\d{10}")) return no("手机号格式错误");
        if (!flag.matches("[012]")) return no("flag 应为 0、1 或 2");
        boolean known = find("drivers", "phoneNumber", phone) != null;
        if (flag.equals("1") && known) return no("该手机号已注册");
        if (!flag.equals("1") && !known) return no("账号不存在");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + flag, code);
        System.out.println("[standin] code for " + phone + " (flag " + flag + "): " + code);
        return ok(null);
    }

    private Row regist(Row in) {
        String phone = s(in, "phoneNumber");
        if (find("drivers", "phoneNumber", phone) != null) return no("该手机号已注册");
        if (!codeMatches(phone, "1", s(in, "vcode"))) return no("验证码错误");
        if (s(in, "passWord").isEmpty()) return no("密码不能为空");
        Row d = map("id", String.valueOf(1001 + data.get("drivers").size()), "phoneNumber", phone,
                "password", s(in, "passWord"), "uuid", UUID.randomUUID().toString(), "name", "",
                "nickName", s(in, "nickName"), "userPicture", "", "driverType", "1", "reviewStatus", "2",
                "vehicleId", "", "availableIncome", "0.00", "onDuty", false);
        data.get("drivers").add(d);
        return ok(pick(d, "id"));
    }

    private Row updatePassword(Row in) {
        Row d = find("drivers", "phoneNumber", s(in, "phoneNumber"));
        if (d == null) return no("账号不存在");
        if (!codeMatches((String) d.get("phoneNumber"), "2", s(in, "vcode"))) return no("验证码错误");
        if (s(in, "passWord").isEmpty()) return no("密码不能为空");
        d.put("password", s(in, "passWord"));
        return ok(null);
    }

    private Row updateToken(Row in) {
        if (find("drivers", "id", s(in, "id")) == null) return no("司机不存在");
        if (s(in, "deviceToken").isEmpty()) return no("deviceToken 为空");
        tokens.put(s(in, "id"), s(in, "deviceToken"));
        return ok(null);
    }

    /** A code is good once: it is used up when it matches. */
    private boolean codeMatches(String phone, String flag, String code) {
        return !code.isEmpty() && codes.remove(phone + "/" + flag, code);
    }

    // ---- orders ----

    private Row acceptTrip(Row d, String tripId) {
        Row trip = find("trips", "tripId", tripId);
        if (trip == null) return no("订单不存在");
        if (!d.get("id").equals(trip.get("driverId"))) return no("不是该司机的行程");
        if (!"0".equals(trip.get("status"))) return no("订单已被接走");
        trip.put("status", "1");
        return ok(pick(trip, "tripId", "status"));
    }

    private Row bindVehicle(Row d, String orderId, String vehicleId) {
        Row order = find("orders", "orderId", orderId);
        if (order == null) return no("订单不存在");
        if (!"0".equals(order.get("status"))) return no("订单已被接走");
        if (vehicleId.isEmpty() || !vehicleId.equals(d.get("vehicleId"))) return no("车辆与司机不符");
        order.put("driverId", d.get("id"));
        order.put("vehicleId", vehicleId);
        order.put("status", "1");
        return ok(pick(order, "orderId", "vehicleId"));
    }

    // ---- uploads ----

    private Row uploadImg(HttpExchange ex, Map<String, Part> parts) {
        Part phone = parts.get("phoneNumber");
        Row d = phone == null ? null : find("drivers", "phoneNumber", phone.text());
        if (d == null) return no("账号不存在");
        if (!d.get("uuid").equals(ex.getRequestHeaders().getFirst("UUID"))) return no("UUID 不符");
        Part img = parts.get("fileimg");
        if (img == null || img.filename == null || img.data.length == 0) return no("缺少: fileimg");
        String path = "pictures/" + d.get("id") + "-" + (++pictureCount) + ".png";
        pictures.put(path, img.data);
        d.put("userPicture", path);
        return ok(List.of(map("userPicture", path)));
    }

    private Row fillDriverInfo(HttpExchange ex, Map<String, Part> parts) {
        for (String name : INFO_TEXT) {
            if (!parts.containsKey(name) || parts.get(name).text().isEmpty()) return no("缺少: " + name);
        }
        for (String name : INFO_FILES) {
            Part p = parts.get(name);
            if (p == null || p.filename == null || p.data.length == 0) return no("缺少: " + name);
        }
        Row d = find("drivers", "id", parts.get("driverId").text());
        if (d == null) return no("司机不存在");
        if (!d.get("uuid").equals(ex.getRequestHeaders().getFirst("UUID"))) return no("UUID 不符");
        Map<String, String> submission = new LinkedHashMap<>();
        for (Part p : parts.values()) {
            submission.put(p.name, p.filename == null ? p.text() : p.data.length + " bytes");
        }
        submissions.put((String) d.get("id"), submission);
        d.put("reviewStatus", "3");
        return ok(null);
    }

    private void oss(HttpExchange ex, String key, byte[] body) throws Exception {
        String requestId = String.valueOf(++requestCount);
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
            String sent = ex.getRequestHeaders().getFirst("Content-MD5");
            if (sent != null && !sent.equals(Base64.getEncoder().encodeToString(md5))) {
                ossError(ex, 400, "InvalidDigest", "The Content-MD5 you specified did not match what we received.",
                        requestId);
                return;
            }
            ossObjects.put(key, body);
            ex.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new BigInteger(1, md5)) + "\"");
            ex.sendResponseHeaders(200, -1);
        } else if (ex.getRequestMethod().equals("GET") && ossObjects.containsKey(key)) {
            send(ex, 200, "application/octet-stream", ossObjects.get(key));
        } else {
            ossError(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
        }
    }

    private static void ossError(HttpExchange ex, int status, String code, String message, String requestId)
            throws IOException {
        send(ex, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + requestId + "</RequestId><HostId>"
                + OSS_HOST + "</HostId></Error>").getBytes(UTF_8));
    }

    // ---- multipart/form-data ----

    static class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, UTF_8);
        }
    }

    static Map<String, Part> multipart(HttpExchange ex, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/form-data") || !boundary.find()) return parts;
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int at = indexOf(all, delimiter, 0);
        while (at >= 0) {
            int head = at + delimiter.length + 2; // after the CRLF that follows a delimiter ("--" ends the body)
            if (head > all.length || all[head - 2] == '-') break;
            int split = indexOf(all, "\r\n\r\n".getBytes(ISO_8859_1), head);
            int next = split < 0 ? -1 : indexOf(all, delimiter, split + 4);
            if (next < 0) break;
            String headers = new String(all, head, split - head, UTF_8);
            Part p = new Part();
            p.name = attribute(headers, "name");
            p.filename = attribute(headers, "filename");
            p.data = Arrays.copyOfRange(all, split + 4, next);
            if (p.name != null) {
                parts.put(p.name, p);
            }
            at = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    /** A row of the state (a driver, order, trip, bill or version), a request or a reply object. */
    public static class Row extends LinkedHashMap<String, Object> {
    }

    private void reply(HttpExchange ex, Row envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(UTF_8));
    }

    private static void file(HttpExchange ex, byte[] bytes, String type) throws IOException {
        send(ex, bytes == null ? 404 : 200, bytes == null ? "text/plain" : type,
                bytes == null ? "not found".getBytes(UTF_8) : bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Row ok(Object data) {
        return map("status", 200, "msg", "ok", "data", data);
    }

    private static Row no(String msg) {
        return map("status", 400, "msg", msg, "data", null);
    }

    private static Row map(Object... keysAndValues) {
        Row m = new Row();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Row pick(Row source, String... keys) {
        Row m = new Row();
        for (String key : keys) {
            m.put(key, source.get(key));
        }
        return m;
    }

    private static Row list(List<Row> rows, String... keys) {
        List<Row> items = new ArrayList<>();
        for (Row row : rows) {
            items.add(pick(row, keys));
        }
        return map("list", items);
    }

    private Row find(String table, String key, String value) {
        List<Row> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<Row> where(String table, String key, String value) {
        List<Row> rows = new ArrayList<>();
        for (Row row : data.get(table)) {
            if (value != null && value.equals(row.get(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A request field as text (Gson reads JSON numbers as doubles: 2.0 is "2"). */
    private static String s(Row in, String key) {
        Object v = in.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    /** True when dotted version a is newer than b ("1.10" > "1.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c > 0;
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[standin] serving HTTPS on 127.0.0.1 ports 28011 28031 28041 28061 443");
        Thread.currentThread().join();
    }
}
