// Stand-in for the ride service's servers (not the real service): its API, upload, image, update-file and
// OSS hosts over HTTPS on 127.0.0.1, with in-memory state seeded from standin/seed.json.
package standin;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;

import java.io.*;
import java.lang.module.ModuleDescriptor.Version;
import java.net.InetSocketAddress;
import java.security.*;
import java.util.*;
import java.util.regex.*;

import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.*;

public class RideServiceStandIn implements HttpHandler {
    static final int[] PORTS = {28011, 28031, 28041, 28061, 443};
    /** The port each call is served on, as the service splits them. */
    static final Map<String, Integer> PORT = new HashMap<>();
    static {
        String[] calls = {"login checkversion sendcode regist updatepassword updatetoken",
            "getAvailableIncome workout bindvehicle getbills queryorderlist orderlist_reserve",
            "getDriverReviewStatus worktimeCheck uploadimg filldriverinfo", "drivergettriplist driverAcceptOrder"};
        for (int i = 0; i < calls.length; i++) for (String call : calls[i].split(" ")) PORT.put(call, PORTS[i]);
    }

    /** The registration form's parts: text fields, then photos. */
    static final String[] FORM = ("driverId reviewStatus cityCode joinType driverName cardId drivingLicenceId "
            + "drivingLicenceDate carOwner carNumber carRegisterDate carBrand carType carVehicleColor carVehicleType "
            + "cardFront cardBack drivingLicenceFront drivingLicenceBack logbookFront logbookBack logbookBackBack "
            + "car1 car2 car3 car4 manAndCard manAndCar netQualification netRoad").split(" ");

    private static RideServiceStandIn running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, String>> submissions = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, byte[]> ossObjects = new HashMap<>();
    private Map<String, List<Row>> data;

    /** Starts the servers once per JVM and returns the stand-in. */
    public static synchronized RideServiceStandIn start() {
        if (running != null) return running;
        RideServiceStandIn standIn = new RideServiceStandIn();
        standIn.reset();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            for (int port : PORTS) {
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.createContext("/", standIn);
                server.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in could not start", e);
        }
        return running = standIn;
    }

    /** Forgets everything the app did and reloads the seed data. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("seed.json"), UTF_8)) {
            data = gson.fromJson(in, new TypeToken<Map<String, List<Row>>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> map : List.of(codes, tokens, submissions, pictures, ossObjects)) map.clear();
    }

    public synchronized Row driver(String id) { return find("drivers", "id", id); }

    public synchronized Row order(String orderId) { return find("orders", "orderId", orderId); }

    public synchronized List<Row> table(String name) { return data.get(name); }

    public synchronized byte[] picture(String path) { return pictures.get(path); }

    public synchronized byte[] ossObject(String key) { return ossObjects.get(key); }

    public synchronized String lastCode(String phone, String flag) { return codes.get(phone + "/" + flag); }

    public synchronized String token(String driverId) { return tokens.get(driverId); }

    public synchronized Map<String, String> submission(String driverId) { return submissions.get(driverId); }

    @Override
    public void handle(HttpExchange ex) {
        try (ex) {
            String host = ex.getRequestHeaders().getFirst("Host");
            String key = ex.getRequestURI().getPath().substring(1);
            System.out.println("[standin] " + ex.getRequestMethod() + " " + host + " /" + key);
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                Row apk = find("versions", "apk", key);
                if (host.startsWith("driver-info.")) oss(ex, key, body);
                else if (host.startsWith("images.")) send(ex, 200, "image/png", pictures.get(key));
                else if (host.startsWith("update-files.")) send(ex, 200, "application/vnd.android.package-archive",
                        apk == null ? null : ("APK " + apk.get("version")).getBytes(UTF_8));
                else reply(ex, key, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Answers an API call in the envelope. */
    private void reply(HttpExchange ex, String key, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Row in = type.startsWith("multipart/") ? multipart(type, body)
                : gson.fromJson(new String(body, UTF_8), Row.class);
        in.put("UUID", ex.getRequestHeaders().getFirst("UUID"));
        in.put("port", ex.getLocalAddress().getPort());
        Row reply;
        try {
            reply = map("status", 200, "msg", "ok", "data", api(key, in));
        } catch (Refusal refusal) {
            reply = map("status", 400, "msg", refusal.getMessage(), "data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    private Object api(String key, Row in) {
        String call = key.replaceFirst("^app/\\w+/(\\w+)\\.api$", "$1");
        need(in.remove("port").equals(PORT.get(call)), "未知的接口");
        String phone = s(in, "phoneNumber");
        String id = s(in, "driverId");
        Row user = find("drivers", "phoneNumber", phone);
        Row driver = find("drivers", "id", id);
        switch (call) {
            case "login":
                need(user, "账号不存在");
                need(user.get("password").equals(s(in, "passWord")), "密码错误");
                return pick(user, "id phoneNumber uuid name nickName userPicture driverType");
            case "checkversion":
                Row newest = in; // the newest of the one sent and the known versions
                for (Row v : where("versions", "packageName", s(in, "packageName"))) {
                    if (Version.parse(s(v, "version")).compareTo(Version.parse(s(newest, "version"))) > 0) newest = v;
                }
                return map("url_", s(newest, "apk"));
            case "sendcode":
                String flag = s(in, "flag");
                need(flag.equals("1") == (user == null), user == null ? "账号不存在" : "该手机号已注册");
                String code = String.format("%06d", (int) (Math.random() * 1e6));
                codes.put(phone + "/" + flag, code);
                System.out.println("[standin] code for " + phone + " (flag " + flag + "): " + code);
                return null;
            case "regist":
                need(user == null, "该手机号已注册");
                useCode(phone, "1", in);
                Row added = map("id", "" + (1001 + table("drivers").size()), "phoneNumber", phone,
                        "password", s(in, "passWord"), "uuid", UUID.randomUUID().toString(), "name", "",
                        "nickName", s(in, "nickName"), "userPicture", "", "driverType", "1", "reviewStatus", "2",
                        "vehicleId", "", "availableIncome", "0.00", "onDuty", false);
                table("drivers").add(added);
                return pick(added, "id");
            case "updatepassword":
                need(user, "账号不存在");
                useCode(phone, "2", in);
                user.put("password", s(in, "passWord"));
                return null;
            case "updatetoken":
                need(find("drivers", "id", s(in, "id")), "司机不存在");
                tokens.put(s(in, "id"), s(in, "deviceToken"));
                return null;
            case "uploadimg":
                need(need(user, "账号不存在").get("uuid").equals(in.get("UUID")), "UUID 不符");
                need(in.get("fileimg") instanceof byte[], "缺少: fileimg");
                String path = "pictures/" + user.get("id") + "-" + (pictures.size() + 1) + ".png";
                pictures.put(path, (byte[]) in.get("fileimg"));
                user.put("userPicture", path);
                return List.of(map("userPicture", path));
            case "filldriverinfo":
                need(need(driver, "司机不存在").get("uuid").equals(in.remove("UUID")), "UUID 不符");
                for (String name : FORM) need(!s(in, name).isEmpty(), "缺少: " + name);
                driver.put("reviewStatus", "3");
                Map<String, String> submission = new LinkedHashMap<>();
                in.forEach((name, v) -> submission.put(name, v instanceof byte[] ? ((byte[]) v).length + " bytes"
                        : (String) v));
                submissions.put(id, submission);
                return null;
            case "getDriverReviewStatus":
                return map("list", List.of(pick(need(driver, "司机不存在"), "reviewStatus vehicleId")));
            case "getAvailableIncome":
                return need(driver, "司机不存在").get("availableIncome");
            case "worktimeCheck":
            case "workout":
                boolean onDuty = call.equals("worktimeCheck");
                need(driver, "司机不存在").put("onDuty", onDuty);
                return null;
            case "queryorderlist":
                return map("list", where("orders", "driverId", id));
            case "orderlist_reserve": // the open booking orders
                return map("list", where("orders", "status", "0").stream()
                        .filter(o -> "预约".equals(o.get("orderType"))).toList());
            case "drivergettriplist":
                return map("list", where("trips", "driverId", id));
            case "getbills":
                return map("list", where("bills", "driverId", id));
            case "driverAcceptOrder":
                return pick(take("trips", "tripId", s(in, "orderId")), "tripId status");
            case "bindvehicle":
                need(!s(in, "vehicleId").isEmpty() && s(in, "vehicleId").equals(need(driver, "司机不存在").get("vehicleId")),
                        "车辆与司机不符");
                Row order = take("orders", "orderId", s(in, "orderId"));
                order.put("driverId", id);
                order.put("vehicleId", s(in, "vehicleId"));
                return pick(order, "orderId vehicleId");
            default:
                throw new Refusal("未知的接口");
        }
    }

    /** A code is good once: it is used up when it matches. */
    private void useCode(String phone, String flag, Row in) {
        need(codes.remove(phone + "/" + flag, s(in, "vcode")), "验证码错误");
    }

    /** Takes an open order or trip. */
    private Row take(String table, String key, String value) {
        Row row = need(find(table, key, value), "订单不存在");
        need("0".equals(row.get("status")), "订单已被接走");
        row.put("status", "1");
        return row;
    }

    private void oss(HttpExchange ex, String key, byte[] body) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
        String sent = ex.getRequestHeaders().getFirst("Content-MD5");
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        // Every method but PUT is answered as a read of the object, without checking
        // Authorization, so DELETE or POST leaves the store unchanged and a missing key gets a
        // plain-text 404; OSS itself deletes on DELETE and reports a missing object as a NoSuchKey
        // XML error.
        if (!ex.getRequestMethod().equals("PUT")) {
            send(ex, 200, "application/octet-stream", ossObjects.get(key));
        } else if (!auth.startsWith("OSS " + System.getProperty("oss.accessKeyId") + ":")) {
            send(ex, 403, "application/xml", ("<Error><Code>InvalidAccessKeyId</Code><Message>"
                    + "The access key id you provided is not known.</Message></Error>").getBytes(UTF_8));
        } else if (sent != null && !sent.equals(Base64.getEncoder().encodeToString(md5))) {
            send(ex, 400, "application/xml", ("<Error><Code>InvalidDigest</Code><Message>"
                    + "The Content-MD5 you specified did not match what we received.</Message></Error>")
                    .getBytes(UTF_8));
        } else {
            ossObjects.put(key, body);
            ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(md5) + "\"");
            ex.sendResponseHeaders(200, -1);
        }
    }

    /** A multipart/form-data body: text parts as text, file parts as bytes. */
    static Row multipart(String type, byte[] body) {
        Row parts = new Row();
        String boundary = "\r\n--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : ("\r\n" + new String(body, ISO_8859_1)).split(Pattern.quote(boundary))) {
            String head = part.substring(0, Math.max(0, part.indexOf("\r\n\r\n")));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = part.substring(head.length() + 4).getBytes(ISO_8859_1);
            parts.put(name.group(1), head.contains("filename=") ? bytes : new String(bytes, UTF_8));
        }
        return parts;
    }

    /** A row of the state, a request or a reply object. */
    public static class Row extends LinkedHashMap<String, Object> {
    }

    static class Refusal extends RuntimeException {
        Refusal(String msg) { super(msg); }
    }

    /** Refuses the call with msg unless the value is there (not null, not false). */
    private static <T> T need(T value, String msg) {
        if (value == null || value.equals(false)) throw new Refusal(msg);
        return value;
    }

    /** Sends the reply; null bytes: 404 not found. */
    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Row map(Object... pairs) {
        Row m = new Row();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static Row pick(Row row, String keys) {
        Row m = new Row();
        for (String key : keys.split(" ")) m.put(key, row.get(key));
        return m;
    }

    private Row find(String table, String key, String value) {
        return where(table, key, value).stream().findFirst().orElse(null);
    }

    private List<Row> where(String table, String key, String value) {
        return data.get(table).stream().filter(row -> value != null && value.equals(row.get(key))).toList();
    }

    /** A field as text: "" when missing, 2 for the 2.0 Gson reads from a JSON number. */
    private static String s(Row row, String key) {
        Object v = row.get(key);
        return v instanceof Double d && d % 1 == 0 ? "" + d.longValue() : Objects.toString(v, "");
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[standin] serving");
        Thread.currentThread().join();
    }
}
