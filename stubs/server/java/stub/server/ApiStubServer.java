/*
 * Stand-in for the company's API server, which can't be had. The app reaches that server through
 * Retrofit (com.base.hs.net.ApiHost, NetRetrofit, the services in com.base.app.core.api.service)
 * and opens its web pages through HostUrl. This plain server answers, on a free loopback port, the
 * paths that the app's jobs call: each answer is a BaseResp envelope (IsSuccess, ResultData, ErrMsg,
 * ErrorCode) computed from the request, from the small data files in stubs/server/data and from what
 * the app has created while it runs (kept in memory). The app is pointed at it with the system
 * property melvelin.api.host. It is no booking back end.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiStubServer {
    /** Error codes the app's network layer knows (com.base.hs.net.base.ApiRespCode). */
    static final int FAILED = 1, LOGON_EXPIRED = 101, ILLEGAL_QR_CODE = 111;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer that the app shows as an error: IsSuccess false with this ErrMsg and ErrorCode. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }

        Refusal(String message) {
            this(FAILED, message);
        }
    }

    /** One request: its JSON body, its headers and the signed-in user, if any. */
    static final class Call {
        final JsonObject body;
        final HttpExchange exchange;
        final String token;
        final JsonObject user;

        Call(JsonObject body, HttpExchange exchange, String token, JsonObject user) {
            this.body = body;
            this.exchange = exchange;
            this.token = token;
            this.user = user;
        }

        String text(String name) {
            JsonElement e = body.get(name);
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (e == null && entry.getKey().equalsIgnoreCase(name)) e = entry.getValue();
            }
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        String required(String name) throws Refusal {
            String value = text(name);
            if (value.isEmpty()) throw new Refusal(name + " 不能为空");
            return value;
        }

        int number(String name, int fallback) {
            String value = text(name);
            return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }
    }

    interface Route {
        Object answer(Call call) throws Refusal;
    }

    private final HttpServer http;
    private final JsonObject company, app, cities, travel;
    private final JsonObject mall;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The identity each token uses now: 1 company, 2 personal (Login/ToggleApp switches it). */
    private final Map<String, Integer> loginTypes = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The language (0 Chinese, 1 English) of the last reimbursement voucher sent to each e-mail address. */
    private final Map<String, Integer> voucherLanguages = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pendingLogins = new ConcurrentHashMap<>();
    private final Map<String, String> thirdPartyBindings = new ConcurrentHashMap<>();
    private final Map<String, String> thirdPartyPending = new ConcurrentHashMap<>();
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private ApiStubServer(Path data) throws IOException {
        company = read(data, "company.json");
        app = read(data, "app.json");
        cities = read(data, "cities.json");
        travel = read(data, "travel.json");
        mall = read(data, "mall.json");
        for (JsonElement e : company.getAsJsonArray("Staff")) {
            JsonObject user = e.getAsJsonObject();
            user.addProperty("PasswordHash", sha1Hex(user.get("Password").getAsString()));
            user.remove("Password");
        }
        registerLogin();
        registerMain();
        registerHome();
        registerProfile();
        registerSearch();
        registerLists();
        registerOrders();
        registerPay();
        registerSettings();
        registerBooking();
        registerExtras();
        registerRailAccount();
        registerRefundChange();
        registerMore();
        registerDetailsPages();
        registerOrderPages();
        registerFormsAndAliases();
        registerInvoicesAndHelp();
        registerRefundPages();
        registerSessionFour();
        registerIntlFlights();
        registerEnquiryQuotes();
        registerPointsMall();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 and a free port, with the data files of stubs/server/data. */
    public static ApiStubServer start() {
        try {
            ApiStubServer server = new ApiStubServer(dataFolder());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address to give the app as melvelin.api.host, with a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code "sent" to a mobile number or e-mail address (there is no SMS gateway). */
    public String sentCode(String identity) {
        return codes.get(identity);
    }

    /** The language (0 Chinese, 1 English) of the last reimbursement voucher "sent" to an e-mail address (there is no mail server). */
    public Integer sentVoucherLanguage(String email) {
        return voucherLanguages.get(email);
    }

    public static void main(String[] args) {
        ApiStubServer server = start();
        System.out.println("API stand-in at " + server.baseUrl() + " ; start the app with -Dmelvelin.api.host="
                + server.baseUrl().replaceAll("/$", ""));
    }

    // ------------------------------------------------------------------ plumbing

    /** stubs/server/data, found from the system property melvelin.stub.data or upwards from the working folder. */
    private static Path dataFolder() throws IOException {
        String given = System.getProperty("melvelin.stub.data");
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) return data;
        }
        throw new IOException("stubs/server/data not found above " + Paths.get("").toAbsolutePath());
    }

    private static JsonObject read(Path data, String name) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(name))).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] file = path.startsWith("/static/files/") ? uploads.get(path.split("/")[3]) : null;
                if (file != null) {
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                    return;
                }
                page(exchange, path);
                return;
            }
            String key = null;
            for (int i = path.indexOf('/'); i >= 0 && key == null; i = path.indexOf('/', i + 1)) {
                if (routes.containsKey(path.substring(i + 1))) key = path.substring(i + 1);
            }
            if (key == null) {
                send(exchange, 404, "text/plain", "not served: " + path);
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                String token = exchange.getRequestHeaders().getFirst("Token");
                JsonObject user = token == null ? null : sessions.get(token);
                if (user == null && !open.contains(key)) throw new Refusal(LOGON_EXPIRED, "登录已过期，请重新登录");
                JsonObject body = body(exchange);
                if (path.startsWith("/personalapi")) body.addProperty("TravelType", 1); // the personal workbench's trips are private, whatever TravelType its forms carry (0)
                Call call = new Call(body, exchange, token, user);
                reply.add("ResultData", GSON.toJsonTree(routes.get(key).answer(call)));
                reply.addProperty("IsSuccess", true);
                reply.addProperty("ErrorCode", 0);
            } catch (Refusal refusal) {
                reply.addProperty("IsSuccess", false);
                reply.addProperty("ErrMsg", refusal.getMessage());
                reply.addProperty("ErrorCode", refusal.code);
            } catch (RuntimeException e) {
                reply.addProperty("IsSuccess", false);
                reply.addProperty("ErrMsg", "请求有误: " + e.getMessage());
                reply.addProperty("ErrorCode", FAILED);
            }
            send(exchange, 200, "application/json", GSON.toJson(reply));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) return multipart(in.readAllBytes(), type.substring(type.indexOf("boundary=") + 9));
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) return json.getAsJsonObject();
            JsonObject wrapped = new JsonObject();
            wrapped.add("Items", json); // a bare list (systemInfo/uploadFiles) is read as Items
            return wrapped;
        }
    }

    /** A multipart form (a logo upload) as Items: each file part's FileName and its bytes in Base64 as FileData, as systemInfo/uploadFiles reads them. */
    private static JsonObject multipart(byte[] data, String boundary) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        JsonArray items = new JsonArray();
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] file = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            JsonObject item = new JsonObject();
            item.addProperty("FileName", name.group(1));
            item.addProperty("FileData", java.util.Base64.getEncoder().encodeToString(file));
            items.add(item);
        }
        JsonObject wrapped = new JsonObject();
        wrapped.add("Items", items);
        return wrapped;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The web pages that HostUrl opens: a plain page per path, titled from app.json's Pages. */
    private void page(HttpExchange exchange, String path) throws IOException {
        String title = null, best = "";
        for (Map.Entry<String, JsonElement> e : app.getAsJsonObject("Pages").entrySet()) {
            String prefix = e.getKey();
            boolean matches = path.equals(prefix) || !prefix.equals("/") && path.startsWith(prefix + "/");
            if (matches && prefix.length() > best.length()) {
                best = prefix;
                title = e.getValue().getAsString();
            }
        }
        if (title == null) {
            send(exchange, 404, "text/plain", "not served: " + path);
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title))
                .append("</h1><p>").append(escape(path)).append("</p><ul>");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                html.append("<li>").append(escape(URLDecoder.decode(kv[0], StandardCharsets.UTF_8))).append(": ")
                        .append(escape(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : ""))
                        .append("</li>");
            }
        }
        send(exchange, 200, "text/html", html.append("</ul></body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ the points mall (integralapi/front)

    /** Each user's points: the trips' earnings of mall.json, then what the mall spends (newest last). */
    private final Map<String, List<JsonObject>> pointRecords = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> mallOrders = new ConcurrentHashMap<>();

    private List<JsonObject> pointRecords(Call call) {
        return pointRecords.computeIfAbsent(call.user.get("UserID").getAsString(), id -> {
            List<JsonObject> records = new java.util.concurrent.CopyOnWriteArrayList<>();
            JsonArray earned = mall.getAsJsonObject("Earned").getAsJsonArray(id);
            if (earned != null) stream(earned).forEach(e -> records.add(e.getAsJsonObject().deepCopy()));
            return records;
        });
    }

    private int points(Call call) {
        return pointRecords(call).stream().mapToInt(r -> r.get("Points").getAsInt()).sum();
    }

    private JsonObject product(String id) throws Refusal {
        for (JsonElement e : mall.getAsJsonArray("Products")) if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Refusal("商品不存在");
    }

    private void registerPointsMall() {
        route("integralapi/front/integral/queryuserintinfodetail", call -> Map.of("TotalIntegral", points(call)));
        route("integralapi/front/integral/queryrecord", call -> {
            List<JsonObject> newest = new ArrayList<>(pointRecords(call));
            java.util.Collections.reverse(newest);
            // a page of records, grouped by month under the month's income and spending
            Map<String, List<Map<String, Object>>> months = new java.util.LinkedHashMap<>();
            for (JsonObject r : page(newest, call)) {
                int points = r.get("Points").getAsInt();
                months.computeIfAbsent(r.get("Time").getAsString().substring(0, 7), m -> new ArrayList<>()).add(Map.of("IntergralType", r.get("Type").getAsInt(),
                        "IntergralTypeShow", r.get("Show").getAsString(), "Intergral", points, "OrderNo", r.get("OrderNo").getAsString(),
                        "IntergralDateTime", r.get("Time").getAsString(), "OrderPrice", r.get("Price").getAsInt(), "OrderSource", r.get("Show").getAsString()));
            }
            List<Object> groups = new ArrayList<>();
            months.forEach((month, data) -> {
                int in = 0, out = 0;
                for (JsonObject r : newest) {
                    int points = r.get("Points").getAsInt();
                    if (!r.get("Time").getAsString().startsWith(month)) continue;
                    if (points >= 0) in += points; else out -= points;
                }
                groups.add(Map.of("HeaderDto", Map.of("IntegralDate", month + "-01", "InIntegral", String.valueOf(in), "OutIntegral", String.valueOf(out)), "Data", data));
            });
            return Map.of("Total", newest.size(), "PageDate", groups);
        });
        route("integralapi/front/product/productpage", call -> {
            List<JsonObject> goods = new ArrayList<>();
            stream(mall.getAsJsonArray("Products")).forEach(e -> goods.add(e.getAsJsonObject()));
            return Map.of("PageDate", page(goods, call));
        });
        route("integralapi/front/product/productdetail", call -> {
            JsonObject product = product(call.required("Id")).deepCopy();
            product.add("ProductPicLists", new JsonArray());
            return product;
        });
        route("integralapi/front/order/createorder", call -> {
            JsonObject product = product(call.required("ProductId"));
            int count = call.number("ProductCount", 0), cost = count * product.get("ProductIntegral").getAsInt();
            if (count < 1) throw new Refusal("请选择兑换数量");
            if (count > product.get("Limit").getAsInt()) throw new Refusal("超出限购数量，无法购买");
            if (count > product.get("ProductInventory").getAsInt()) throw new Refusal("库存不足");
            if (cost > points(call)) throw new Refusal("积分不足");
            if (product.get("IsDelivery").getAsBoolean() && (call.text("PostMan").isEmpty() || call.text("PostTelephone").isEmpty() || call.text("PostAddress").isEmpty())) throw new Refusal("请填写收货地址");
            if (product.get("ProductType").getAsInt() == 2 && call.text("PostEmail").isEmpty()) throw new Refusal("请填写邮箱");
            product.addProperty("ProductInventory", product.get("ProductInventory").getAsInt() - count);
            String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            String orderNo = "M" + now.replaceAll("\\D", "") + (mallOrders.values().stream().mapToInt(List::size).sum() + 1);
            JsonObject spent = new JsonObject();
            spent.addProperty("Time", now);
            spent.addProperty("Type", 11);
            spent.addProperty("Show", "积分兑换 " + product.get("ProductName").getAsString());
            spent.addProperty("OrderNo", orderNo);
            spent.addProperty("Points", -cost);
            spent.addProperty("Price", 0);
            pointRecords(call).add(spent);
            JsonObject order = new JsonObject();
            order.addProperty("Id", "MO" + orderNo.substring(1));
            order.addProperty("OrderNo", orderNo);
            order.addProperty("OrderTime", now);
            order.addProperty("OrderStatus", 1);
            order.addProperty("OrderStatusDes", "处理中");
            order.add("ProductId", product.get("Id"));
            for (String name : new String[]{"ProductName", "ProductPrice", "IsDelivery", "ProductUseRuleDes"}) order.add(name, product.get(name));
            order.addProperty("ProductIntegral", cost);
            order.addProperty("ProductCount", count);
            for (String name : new String[]{"PostMan", "PostTelephone", "PostAddress", "PostEmail", "Remark"}) order.addProperty(name, call.text(name));
            ownList(mallOrders, call).add(0, order);
            return order.get("Id").getAsString();
        });
        route("integralapi/front/order/querypage", call -> Map.of("PageDate", page(ownList(mallOrders, call), call)));
        route("integralapi/front/order/detail", call -> ownEntry(mallOrders, call, "Id", call.required("Id")));
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void openRoute(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    /** The elements of a JSON array as a stream (Gson 2.9, which the app uses, has no JsonArray.asList). */
    static java.util.stream.Stream<JsonElement> stream(JsonArray array) {
        return java.util.stream.StreamSupport.stream(array.spliterator(), false);
    }

    static String sha1Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ users and sign-in

    private JsonObject findUser(String field, String value) {
        for (JsonElement e : company.getAsJsonArray("Staff")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get(field).getAsString().equalsIgnoreCase(value)) return user;
        }
        return null;
    }

    /** A user by user name, mobile number or e-mail address, as the login screen accepts all three. */
    private JsonObject findAccount(String name) {
        JsonObject user = findUser("UserName", name);
        if (user == null) user = findUser("Mobile", name);
        if (user == null) user = findUser("Email", name);
        return user;
    }

    private String masked(String identity) {
        return identity.contains("@") ? identity.replaceAll("(?<=.).(?=[^@]*@)", "*")
                : identity.length() > 7 ? identity.substring(0, 3) + "****" + identity.substring(identity.length() - 4) : identity;
    }

    /** Makes a six-digit code for the identity and "sends" it: the stand-in prints it, as it has no gateway. */
    private Map<String, Object> sendCode(String identity) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(identity, code);
        System.out.println("[api stand-in] verification code for " + identity + ": " + code);
        Map<String, Object> result = new TreeMap<>();
        result.put("Id", UUID.randomUUID().toString());
        result.put("IntervalSeconds", 60);
        result.put("IsSend", true);
        result.put("HaveAccount", findAccount(identity) != null);
        result.put("Title", "验证码已发送");
        result.put("Tips", "验证码已发送至 " + masked(identity));
        return result;
    }

    /** A code request for a mobile or e-mail that has no account: nothing is sent, the app offers registration. */
    private Map<String, Object> noAccount(String identity) {
        Map<String, Object> result = new TreeMap<>();
        result.put("IsSend", false);
        result.put("HaveAccount", false);
        result.put("Title", "该账号未注册");
        result.put("Tips", masked(identity) + " 未注册");
        return result;
    }

    private void checkCode(String identity, String code, boolean use) throws Refusal {
        if (code.isEmpty() || !code.equals(codes.get(identity))) throw new Refusal("验证码错误或已失效");
        if (use) codes.remove(identity);
    }

    /** The user's identities: the company account (UserType 0) and the personal workbench (UserType 1); the one in use is Choosen. */
    private List<Map<String, Object>> identities(JsonObject user, String token) {
        int current = token == null ? 1 : loginTypes.getOrDefault(token, 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int userType = 0; userType <= 1; userType++) {
            Map<String, Object> identity = new TreeMap<>();
            identity.put("CompanyCode", userType == 0 ? company.get("CompanyCode").getAsString() : "");
            identity.put("CompanyName", userType == 0 ? company.get("CompanyName").getAsString() : "");
            identity.put("CompanyLogoUrl", userType == 0 ? company.get("CompanyLogoUrl").getAsString() : "");
            identity.put("MobilePhone", user.get("Mobile").getAsString());
            identity.put("UserType", userType);
            identity.put("Choosen", current == userType + 1);
            list.add(identity);
        }
        return list;
    }

    /** Signs the user in: a new token (LoginResult.ResponseData) bound to the user for later calls. */
    private Map<String, Object> signIn(JsonObject user) throws Refusal {
        if (closedUsers.contains(user.get("UserID").getAsString())) throw new Refusal("该账号已注销");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        Map<String, Object> push = new TreeMap<>();
        push.put("Alias", user.get("UserID").getAsString());
        push.put("Tags", List.of(company.get("CompanyCode").getAsString()));
        Map<String, Object> result = new TreeMap<>();
        result.put("LoginUserType", 0);
        result.put("Islogin", true);
        result.put("IsBinding", true);
        result.put("NeedVerifyCode", false);
        result.put("PasswordStatus", 0);
        result.put("UserName", user.get("UserName").getAsString());
        result.put("Message", "登录成功");
        result.put("JPushInfo", push);
        result.put("ResponseData", token);
        result.put("UserInfos", identities(user, token));
        return result;
    }

    private Map<String, Object> passwordLogin(Call call) throws Refusal {
        String name = call.required("UserName");
        String password = call.required("Password");
        JsonObject user = findAccount(name);
        if (user == null) throw new Refusal("用户名不存在");
        if (!user.get("PasswordHash").getAsString().equalsIgnoreCase(password)) throw new Refusal("用户名或密码错误");
        if (user.get("SecondVerify").getAsBoolean() && !call.body.has("Biological")) {
            String key = UUID.randomUUID().toString();
            pendingLogins.put(key, user);
            sendCode(key);
            Map<String, Object> result = new TreeMap<>();
            result.put("NeedVerifyCode", true);
            result.put("Key", key);
            result.put("UserName", user.get("UserName").getAsString());
            result.put("ShowTips", "验证码已发送至 " + masked(user.get("Mobile").getAsString()));
            codes.put(user.get("Mobile").getAsString(), codes.get(key));
            return result;
        }
        return signIn(user);
    }

    private void registerLogin() {
        openRoute("Login/UserLogin/v4", this::passwordLogin);
        openRoute("Login/UserLogin/v2", this::passwordLogin);
        openRoute("Login/UserLogin/v4confirm", call -> {
            String key = call.required("Key");
            JsonObject user = pendingLogins.get(key);
            if (user == null) throw new Refusal("登录已失效，请重新登录");
            checkCode(key, call.required("VerifyCode"), true);
            pendingLogins.remove(key);
            codes.remove(user.get("Mobile").getAsString());
            return signIn(user);
        });
        openRoute("Login/CheckUserName", call -> findAccount(call.required("UserName")) != null);
        Route mobileCode = call -> {
            String mobile = call.required("MobilePhone");
            if (findUser("Mobile", mobile) == null) return noAccount(mobile);
            return sendCode(mobile);
        };
        openRoute("Login/GetPhoneVerifyCodeV2", mobileCode);
        openRoute("Login/GetPhoneVerifyCode", mobileCode);
        openRoute("Login/GetVerifyCodeV2", call -> {
            String identity = call.required("Identity");
            if (findAccount(identity) == null) return noAccount(identity);
            return sendCode(identity);
        });
        Route mobileLogin = call -> {
            String mobile = call.required("MobilePhone");
            JsonObject user = findUser("Mobile", mobile);
            if (user == null) throw new Refusal("该手机号未注册");
            String companyCode = call.text("CompanyCode");
            if (!companyCode.isEmpty() && !companyCode.equals(company.get("CompanyCode").getAsString())) {
                throw new Refusal("该账号不属于所选企业");
            }
            checkCode(mobile, call.required("Code"), true);
            return signIn(user);
        };
        openRoute("Login/SignInWithPhoneVerifyCodeV2", mobileLogin);
        openRoute("Login/SignInWithPhoneVerifyCode", mobileLogin);
        openRoute("Login/SignInWithVerifyCode", call -> {
            String identity = call.required("Identity");
            JsonObject user = findAccount(identity);
            if (user == null) throw new Refusal("该账号未注册");
            checkCode(identity, call.required("Code"), true);
            return signIn(user);
        });
        openRoute("login/oaLogin", call -> {
            JsonElement name = company.getAsJsonObject("OaTickets").get(call.required("Code"));
            JsonObject user = name == null ? null : findUser("UserName", name.getAsString());
            if (user == null) throw new Refusal("OA 授权无效");
            Map<String, Object> login = signIn(user);
            Map<String, Object> result = new TreeMap<>();
            result.put("Token", login.get("ResponseData"));
            result.put("JPushInfo", login.get("JPushInfo"));
            result.put("LoginType", 1);
            result.put("Language", 0);
            result.put("AuthorizationCode", "");
            return result;
        });

        // forgotten password: code to the user's mobile, check it, then set the new password
        openRoute("user/getForgotPasswordVerificationCode", call -> {
            JsonObject user = findAccount(call.required("UserName"));
            String mobile = call.required("Mobile");
            if (user == null || !user.get("Mobile").getAsString().equals(mobile)) throw new Refusal("用户名与手机号不匹配");
            return sendCode(mobile);
        });
        openRoute("user/checkVerificationCode", call -> {
            String code = call.required("Code");
            return code.equals(codes.get(call.required("Mobile")));
        });
        openRoute("user/resetPassword/v2", call -> {
            JsonObject user = findAccount(call.required("UserName"));
            String mobile = call.required("Mobile");
            if (user == null || !user.get("Mobile").getAsString().equals(mobile)) throw new Refusal("用户名与手机号不匹配");
            String password = call.required("NewPwd");
            checkCode(mobile, call.required("Code"), true);
            user.addProperty("PasswordHash", password.toLowerCase(Locale.ROOT));
            return true;
        });
        openRoute("user/modifyPasswordByEmail/v2", call -> {
            JsonObject user = findAccount(call.required("UserName"));
            String email = call.required("Email");
            if (user == null || !user.get("Email").getAsString().equalsIgnoreCase(email)) throw new Refusal("用户名与邮箱不匹配");
            System.out.println("[api stand-in] password reset mail to " + email);
            return true;
        });

        // register a company account: kept in memory, one per mobile number
        openRoute("systeminfo/addRegisterCompany", call -> {
            JsonObject entry = new JsonObject();
            for (String field : new String[]{"CompanyName", "ContactName", "Mobile"}) {
                entry.addProperty(field, call.required(field));
            }
            entry.addProperty("Address", call.text("Address"));
            synchronized (registrations) {
                for (JsonObject other : registrations) {
                    if (other.get("Mobile").equals(entry.get("Mobile"))) throw new Refusal("该手机号已提交注册申请");
                }
                registrations.add(entry);
            }
            return true;
        });

        // third-party sign-in: a bound code signs in, an unknown one is kept until the user binds it
        openRoute("ThirdPartyAuth/loginAuth", call -> {
            String key = call.required("ThirdPartType") + ":" + call.required("Code");
            String userName = thirdPartyBindings.get(key);
            if (userName != null) return signIn(findUser("UserName", userName));
            String thirdPartCode = UUID.randomUUID().toString();
            thirdPartyPending.put(thirdPartCode, key);
            Map<String, Object> result = new TreeMap<>();
            result.put("IsBinding", false);
            result.put("ThirdPartCode", thirdPartCode);
            return result;
        });
        route("ThirdPartyAuth/loginAuthBind", call -> {
            String key = thirdPartyPending.remove(call.required("ThirdPartyCode"));
            if (key == null || !key.startsWith(call.required("ThirdPartType") + ":")) throw new Refusal("第三方授权已失效");
            thirdPartyBindings.put(key, call.user.get("UserName").getAsString());
            return true;
        });

        // QR login on another device: the code in the scanned content is confirmed or cancelled
        route("authapi/QRCode/ScanQRCode", call -> {
            String code = qrCode(call);
            if ("cancelled".equals(qrCodes.get(code)) || "confirmed".equals(qrCodes.get(code))) {
                throw new Refusal(ILLEGAL_QR_CODE, "二维码已失效");
            }
            qrCodes.put(code, "scanned");
            return true;
        });
        route("authapi/QRCode/AuthLogin", call -> {
            String code = qrCode(call);
            if (!"scanned".equals(qrCodes.get(code))) throw new Refusal(ILLEGAL_QR_CODE, "二维码已失效");
            qrCodes.put(code, "confirmed");
            return true;
        });
        route("authapi/QRCode/CancelQRCode", call -> {
            qrCodes.put(qrCode(call), "cancelled");
            return true;
        });

        // identities and switching between them; logout ends the token
        Route toggleInfo = call -> Map.of("UserInfos", identities(call.user, call.token));
        route("user/getToggleUserInfo", toggleInfo);
        route("Login/GetLoginUserDetailV2", toggleInfo);
        Route switchLogin = call -> {
            int loginType = call.number("LoginType", 1);
            if (loginType == 1 && !call.text("CompanyCode").equals(company.get("CompanyCode").getAsString())) throw new Refusal("无此企业身份");
            loginTypes.put(call.token, loginType);
            return true;
        };
        route("Login/ToggleAppV2", switchLogin);
        route("Login/ToggleApp", switchLogin);
        route("user/logout", call -> sessions.remove(call.token) != null);
    }

    private static String qrCode(Call call) throws Refusal {
        String content = call.required("qrCodeContent");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]code=([^&#]+)").matcher(content);
        if (!m.find()) throw new Refusal(ILLEGAL_QR_CODE, "非法二维码");
        return m.group(1);
    }

    // ------------------------------------------------------------------ main screen

    private Map<String, Object> userInfo(Call call) {
        JsonObject user = call.user;
        Map<String, Object> info = new TreeMap<>();
        for (String field : new String[]{"UserID", "UserName", "Name", "EName", "Mobile", "MobileCountryCode", "Email"}) {
            info.put(field, user.get(field).getAsString());
        }
        info.put("Gender", user.get("Gender").getAsBoolean());
        info.put("CompanyName", company.get("CompanyName").getAsString());
        info.put("CompanyID", company.get("CompanyID").getAsString());
        info.put("CmpID", company.get("CompanyID").getAsString());
        info.put("CustID", user.get("UserID").getAsString());
        info.put("SoftwareVersion", call.header("SoftwareVersion"));
        info.put("RequestSource", 1);
        return info;
    }

    private boolean hasProduct(String product) {
        for (JsonElement e : company.getAsJsonArray("Products")) if (e.getAsString().equals(product)) return true;
        return false;
    }

    private static Map<String, Object> flags(boolean value, String... names) {
        Map<String, Object> map = new TreeMap<>();
        for (String name : names) map.put(name, value);
        return map;
    }

    /** The user's permissions: the company's products, and management only for a manager. */
    private Map<String, Object> permissions(JsonObject user) {
        boolean flight = hasProduct("Flight"), intlFlight = hasProduct("IntlFlight"), hotel = hasProduct("Hotel");
        boolean intlHotel = hasProduct("IntlHotel"), train = hasProduct("Train"), car = hasProduct("Car"), visa = hasProduct("Visa");
        boolean manager = user.get("IsManager").getAsBoolean();
        Map<String, Object> business = new TreeMap<>();
        business.put("IsEnable", true);
        Map<String, Object> flightPermission = flags(flight, "IsEnableFlightSearch", "IsEnableFlightBook");
        flightPermission.putAll(flags(intlFlight, "IsEnableIntlFlightSearch", "IsEnableIntlFlightBook", "IsEnableIntlFlightInquirySheet"));
        business.put("FlightPermission", flightPermission);
        Map<String, Object> hotelPermission = flags(hotel, "IsEnableHotelSearch", "IsEnableHotelBook");
        hotelPermission.putAll(flags(intlHotel, "IsEnableIntlHotelSearch", "IsEnableIntlHotelBook"));
        business.put("HotelPermission", hotelPermission);
        business.put("TrainPermission", flags(train, "IsEnable", "IsEnableTrainSearch", "IsEnableTrainBook"));
        business.put("CarPermission", flags(car, "IsEnable", "IsEnableCarBook", "IsEnableCarBookBooking", "IsEnableCarSearchBooking"));
        business.put("VisaPermission", flags(visa, "IsEnable", "IsEnableBook"));
        business.put("TripApplicationFormPermission", flags(true, "IsEnable"));
        business.put("IsEnableTravelReportForm", manager);

        Map<String, Object> order = flags(true, "IsEnableAuthorizationCode");
        order.put("IsEnableFlight", flight);
        order.put("IsEnableIntlFlight", intlFlight);
        order.put("IsEnableIntlFlightInquirySheet", intlFlight);
        order.put("IsEnableHotel", hotel);
        order.put("IsEnableIntlHotel", intlHotel);
        order.put("IsEnableTrain", train);
        order.put("IsEnableCar", car);
        order.put("IsEnableVisa", visa);
        Map<String, Object> mine = flags(true, "IsDisplayMyTravelPolicy", "IsDisplayVoucher", "IsDisplayTravelBean", "IsEnableNewMyCenter");
        mine.put("IsDisplayPrePayment", manager);
        mine.put("OrderPermission", order);
        mine.put("ContactManagePermission", flags(true, "IsEnable", "IsEnableAdd"));
        Map<String, Object> travelers = flags(true, "IsEnable", "IsEnableBusiness", "IsEnablePrivate", "IsEnablePrivateAdd");
        travelers.putAll(flags(manager, "IsEnableBusinessAdd", "IsEnableBusinessEdit", "IsEnableBusinessImport"));
        mine.put("TravelerManagePermission", travelers);
        mine.put("VettingManagePermission", flags(manager, "IsEnable"));
        mine.put("ToolManagePermission", flags(true, "IsEnableInvoice", "IsEnableInvoiceByOrder"));

        Map<String, Object> service = flags(true, "IsEnableVetting", "IsEnableFrequentTraveler");
        // the web service, unless the staff entry keeps the user on the chat (NewCustomerService false)
        service.put("IsEnableNewCustomerService", !user.has("NewCustomerService") || user.get("NewCustomerService").getAsBoolean());
        service.put("IsEnableFlight", flight);
        service.put("IsEnableIntlFlight", intlFlight);
        service.put("IsEnableHotel", hotel);
        service.put("IsEnableIntlHotel", intlHotel);
        service.put("IsEnableTrain", train);
        service.put("IsEnableCar", car);
        service.put("IsEnableVisa", visa);

        Map<String, Object> result = new TreeMap<>();
        result.put("BusinessPermission", business);
        result.put("MyMelvelinPermission", mine);
        result.put("CustomerServiceQAPermission", service);
        result.put("ManagePermission", Map.of("CompanyManagePermission", flags(manager, "IsEnable")));
        result.put("MessagePermission", flags(true, "IsEnable", "IsEnableFlightDynamics", "IsEnableApprovalInformation"));
        result.put("PrivatePermission", flags(false, "IsEnable"));
        result.put("TripPermission", flags(true, "IsEnable", "IsEnableAttention"));
        result.put("MelvelinAIPermission", flags(true, "IsEnableMelvelinAI"));
        return result;
    }

    /** Notices, newest first and pinned ones on top, filtered by BusinessTypies and paged by PageIndex/PageSize. */
    private Map<String, Object> notices(Call call) {
        Set<Integer> types = new HashSet<>();
        JsonElement wanted = call.body.get("BusinessTypies");
        if (wanted != null && wanted.isJsonArray()) for (JsonElement e : wanted.getAsJsonArray()) types.add(e.getAsInt());
        else if (wanted != null && wanted.isJsonPrimitive()) types.add(wanted.getAsInt());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : app.getAsJsonArray("Notices")) {
            JsonObject notice = e.getAsJsonObject().deepCopy();
            if (!types.isEmpty() && !types.contains(notice.get("BusinessType").getAsInt())) continue;
            notice.addProperty("NoticeDetailUrl", baseUrlOf(call) + "static/notice?id=" + notice.get("ID").getAsString());
            found.add(notice);
        }
        found.sort((a, b) -> a.get("IsTop").getAsBoolean() != b.get("IsTop").getAsBoolean()
                ? (a.get("IsTop").getAsBoolean() ? -1 : 1)
                : b.get("CreateDate").getAsString().compareTo(a.get("CreateDate").getAsString()));
        int size = Math.max(1, call.number("PageSize", 20)), index = Math.max(1, call.number("PageIndex", 1));
        List<JsonObject> page = found.subList(Math.min(found.size(), (index - 1) * size), Math.min(found.size(), index * size));
        Map<String, Object> result = new TreeMap<>();
        result.put("Notices", page);
        result.put("TotalCount", found.size());
        result.put("NoticeListUrl", baseUrlOf(call) + "static/notice");
        JsonObject ad = app.getAsJsonObject("RecommendAd").deepCopy();   // the splash ad: its picture and page on this host
        for (String field : new String[]{"Url", "NoticeDetailUrl"}) ad.addProperty(field, baseUrlOf(call) + ad.get(field).getAsString().replaceFirst("^/", ""));
        result.put("RecommendAd", ad);
        return result;
    }

    private String baseUrlOf(Call call) {
        return "http://" + call.header("Host") + "/";
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Map<String, Object> mapInfo() {
        JsonObject map = app.getAsJsonObject("Map");
        return Map.of("AndroidKey", map.get("AndroidKey").getAsString(), "MapSource", map.get("MapSource").getAsInt());
    }

    /** Cities grouped by the first letter of their spelling; hot cities first under "热门". */
    private List<Map<String, Object>> cityGroups(boolean domestic, boolean flight) {
        Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
        List<Map<String, Object>> hot = new ArrayList<>();
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("Domestic").getAsBoolean() != domestic) continue;
            List<Map<String, Object>> entries = new ArrayList<>();
            if (flight) {
                for (JsonElement a : city.getAsJsonArray("Airports")) entries.add(cityEntry(city, a.getAsJsonObject()));
            }
            if (!flight || entries.size() != 1) entries.add(0, cityEntry(city, null));
            String letter = city.get("CitySpell").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
            groups.computeIfAbsent(letter, k -> new ArrayList<>()).addAll(entries);
            if (city.get("IsHot").getAsBoolean()) hot.add(entries.get(0));
        }
        List<Map<String, Object>> result = new ArrayList<>();
        result.add(Map.of("Label", "热门", "Label_EN", "Hot", "LabelType", 1, "CityList", hot));
        groups.forEach((letter, list) -> result.add(Map.of("Label", letter, "Label_EN", letter, "LabelType", 2, "CityList", list)));
        return result;
    }

    private static Map<String, Object> cityEntry(JsonObject city, JsonObject airport) {
        Map<String, Object> entry = new TreeMap<>();
        for (String field : new String[]{"CityCode", "CityName_CN", "CityName_EN", "CitySpell", "CountryName_CN", "CountryName_EN"}) {
            entry.put(field, city.get(field).getAsString());
        }
        entry.put("CitySpellShort", city.get("CitySpell").getAsString().substring(0, 1).toUpperCase(Locale.ROOT));
        entry.put("CountryType", city.get("Domestic").getAsBoolean() ? "国内" : "国际");
        entry.put("GeoType", airport == null ? 0 : 1);
        entry.put("IsGat", false);
        if (airport != null) {
            entry.put("AirPortCode", airport.get("Code").getAsString());
            entry.put("AirPortName_CN", airport.get("Name_CN").getAsString());
            entry.put("AirPortName_EN", airport.get("Name_EN").getAsString());
            entry.put("DisplayName", city.get("CityName_CN").getAsString() + " " + airport.get("Name_CN").getAsString());
        } else {
            entry.put("AirPortCode", city.get("CityCode").getAsString());
            entry.put("DisplayName", city.get("CityName_CN").getAsString());
        }
        return entry;
    }

    /** Hotel filters of a city (cityID): each filter's conditions are the distinct values of its hotels. */
    private List<Map<String, Object>> hotelFilters(Call call) throws Refusal {
        String city = call.required("cityID");
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement f : cities.getAsJsonArray("HotelFilters")) {
            JsonObject filter = f.getAsJsonObject();
            String field = filter.get("From").getAsString().substring("Hotels.".length());
            Set<String> values = new java.util.LinkedHashSet<>();
            for (JsonElement h : cities.getAsJsonArray("Hotels")) {
                JsonObject hotel = h.getAsJsonObject();
                if (hotel.get("CityCode").getAsString().equalsIgnoreCase(city)) values.add(hotel.get(field).getAsString());
            }
            if (values.isEmpty()) continue;
            List<Map<String, Object>> conditions = new ArrayList<>();
            for (String value : values) {
                conditions.add(Map.of("Id", field + ":" + value, "Type", filter.get("Type").getAsInt(),
                        "TypeCode", String.valueOf(filter.get("Type").getAsInt()), "Name", value));
            }
            Map<String, Object> entry = new TreeMap<>();
            entry.put("Type", filter.get("Type").getAsInt());
            entry.put("FilterType", filter.get("FilterType").getAsInt());
            entry.put("TypeCode", String.valueOf(filter.get("Type").getAsInt()));
            entry.put("TypeName", filter.get("TypeName").getAsString());
            entry.put("IsMuitSelect", filter.get("IsMuitSelect").getAsBoolean());
            entry.put("Conditions", conditions);
            result.add(entry);
        }
        return result;
    }

    private void registerMain() {
        openRoute("home/GetVersionInfo", call -> {
            JsonObject version = app.getAsJsonObject("Version");
            String mine = call.header("SoftwareVersion");
            if (mine.isEmpty()) mine = "0";
            if (compareVersions(mine, version.get("MinVersion").getAsString()) < 0) {
                throw new Refusal(107, "当前版本过低，请更新至 " + version.get("VersionNumber").getAsString());
            }
            Map<String, Object> result = new TreeMap<>();
            result.put("Remind", compareVersions(mine, version.get("VersionNumber").getAsString()) < 0);
            result.put("VersionNumber", version.get("VersionNumber").getAsString());
            result.put("Info", version.get("Info").getAsString());
            result.put("FilePath", baseUrlOf(call) + version.get("FilePath").getAsString().replaceFirst("^/", ""));
            return result;
        });
        openRoute("home/getUnionInfo", call -> mapInfo());
        openRoute("map/getInitInfo", call -> mapInfo());
        route("user/getPermissions", call -> permissions(call.user));
        route("customer/getSettingsAndPermission", call -> {
            Map<String, Object> result = new TreeMap<>();
            result.put("Permission", permissions(call.user));
            result.put("Settings", company.getAsJsonObject("Settings"));
            return result;
        });
        // a manager's new company logo (a multipart image): kept with the uploads and named the company's logo from then on
        route("customer/updateLogo", call -> {
            JsonArray items = call.body.getAsJsonArray("Items");
            if (items == null || items.size() == 0) throw new Refusal("请选择图片");
            JsonObject item = items.get(0).getAsJsonObject();
            byte[] data = java.util.Base64.getDecoder().decode(item.get("FileData").getAsString());
            if (data.length == 0) throw new Refusal("空文件不能上传");
            String id = UUID.randomUUID().toString().replace("-", "");
            uploads.put(id, data);
            company.addProperty("CompanyLogoUrl", baseUrlOf(call) + "static/files/" + id + "/" + java.net.URLEncoder.encode(item.get("FileName").getAsString(), StandardCharsets.UTF_8));
            return Map.of("CompanyName", company.get("CompanyName").getAsString(), "CompanyLogoUrl", company.get("CompanyLogoUrl").getAsString());
        });
        route("user/getUserDetail", this::userInfo);
        route("user/getUserCenterInitInfo", call -> {
            Map<String, Object> result = new TreeMap<>();
            result.put("UserInfo", userInfo(call));
            result.put("CompanyLogoUrl", company.get("CompanyLogoUrl").getAsString());
            result.put("ShowSwitch", identities(call.user, call.token).size() > 1);
            result.put("MemberPoints", 0);
            result.put("AdvancePayment", 0.0);
            result.put("EnterpriseCodePaymentInfo", Map.of("IsAllowEnterpriseCodePaymentSign", enterpriseCode(call), "IsEnterpriseCodePaymentSigned", false, "EnterpriseCodePaymentAccount", ""));
            result.put("ReservationPasswordInfo", Map.of("IsDisplayReservationPassword", true, "IsSetReservationPassword", call.user.has("ReservationMobile")));
            return result;
        });
        route("personalapi/user/getUserCenterInitInfo", call -> {
            Map<String, Object> user = new TreeMap<>();
            for (String field : new String[]{"MobileCountryCode", "Mobile", "Email", "Name"}) user.put(field, call.user.get(field).getAsString());
            user.put("CustID", call.user.get("UserID").getAsString());
            user.put("HeadImageUrl", "");
            return Map.of("UserInfoV2", user, "ShowSwitch", identities(call.user, call.token).size() > 1, "ExclusiveCustomerServices", app.getAsJsonArray("ExclusiveCustomerServices"),
                    "FLDInfo", Map.of("EnableFLD", false), "LXDInfo", Map.of("EnableLXD", true));
        });
        Route noticeList = this::notices;
        route("notice/list", noticeList);
        route("home/getToDoList", call -> toDos(call.user));
        route("home/loadInitInfo/v2", call -> {
            Map<String, Object> basic = new TreeMap<>();
            basic.put("UserInfo", userInfo(call));
            basic.put("CompanyName", company.get("CompanyName").getAsString());
            basic.put("FlightTitle", "机票");
            basic.put("HotelTitle", "酒店");
            basic.put("TrainTitle", "火车票");
            basic.put("CarTitle", "用车");
            basic.put("TripApplicationFormTitle", "出差申请");
            Map<String, Object> applications = openApplications(call);
            basic.put("UnHandleAuthCodeInfoCount", applications.get("TotalCount"));
            List<Map<String, Object>> ads = new ArrayList<>();
            for (JsonElement e : app.getAsJsonArray("Ads")) {
                JsonObject ad = e.getAsJsonObject();
                ads.add(Map.of("Title", ad.get("Title").getAsString(),
                        "ImageUrl", baseUrlOf(call) + ad.get("ImageUrl").getAsString().replaceFirst("^/", ""),
                        "Url", baseUrlOf(call) + ad.get("Url").getAsString().replaceFirst("^/", "")));
            }
            Map<String, Object> result = new TreeMap<>();
            result.put("BasicInfo", basic);
            result.put("SystemNoticeCollection", notices(call));
            result.put("UnionMessage", mapInfo());
            result.put("CarouselAds", ads);
            List<Map<String, Object>> toDos = toDos(call.user);
            result.put("ToDoList", toDos);
            result.put("MessageStatistics", Map.of("TotalCount", toDos.size(), "OrderCount", 0, "ApprovalCount", toDos.size()));
            result.put("UnHandleAuthCodeListResult", applications);
            result.put("CurrentTheme", app.getAsJsonObject("Theme"));
            for (JsonElement e : company.getAsJsonArray("CarRides")) {
                JsonObject ride = e.getAsJsonObject();
                if (!ride.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) continue;
                result.put("TravelingCarOrder", Map.of("Id", ride.get("Id").getAsString(), "Description", ride.get("Description").getAsString(),
                        "PageBtnInfo", Map.of("IsShowPath", true, "PathJumpType", ride.get("PathJumpType").getAsInt())));
            }
            return result;
        });
        openRoute("flight/getFlightCityList", call -> cityGroups(true, true));
        openRoute("intlflight/getIntlFlightCityList", call -> cityGroups(false, true));
        openRoute("hotel/getHotelCityList", call -> cityGroups(true, false));
        openRoute("intlHotelv2/getCityListV2", call -> cityGroups(false, false));
        route("hotel/getHotelFilterListV2", this::hotelFilters);
        route("intlHotelv2/getHotelFilterList", this::hotelFilters);
    }

    // ------------------------------------------------------------------ home, mine, query init (corporate and personal)

    private JsonObject staff(String userId) {
        return findUser("UserID", userId);
    }

    private final Map<String, java.util.Set<String>> approvalLists = new ConcurrentHashMap<>();

    /** The staff IDs of an approval list: a template's bound staff (0, starting as those of its rank) or a business's designee, white or custom list. */
    private java.util.Set<String> approvalList(int bindType, String business, String templateId) {
        return approvalLists.computeIfAbsent(bindType == 0 ? "0/" + templateId : bindType + "/" + business, k -> {
            java.util.Set<String> ids = java.util.concurrent.ConcurrentHashMap.newKeySet();
            if (bindType == 0) for (JsonElement e : company.getAsJsonArray("Staff"))
                if (templateId.equals("T-" + e.getAsJsonObject().get("Rank").getAsString())) ids.add(e.getAsJsonObject().get("UserID").getAsString());
            return ids;
        });
    }

    private static Map<String, Object> bindPerson(JsonObject staff) {
        return Map.of("UpID", staff.get("UserID").getAsString(), "Name", staff.get("Name").getAsString(),
                "Mobile", staff.get("Mobile").getAsString(), "Email", staff.get("Email").getAsString());
    }

    /** A page of the staff in a list (bound) or not in it (to select), by KeyWord. */
    private Map<String, Object> bindPage(Call call, boolean bound, java.util.Set<String> ids) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : company.getAsJsonArray("Staff")) {
            JsonObject s = e.getAsJsonObject();
            if (ids.contains(s.get("UserID").getAsString()) == bound && matches(call.text("KeyWord"), s.get("Name").getAsString(), s.get("Mobile").getAsString())) found.add(bindPerson(s));
        }
        return Map.of("TotalCount", found.size(), "Data", page(found, call));
    }

    /** Cabin options {Name, Value} for the given cabin codes, named from company.json CabinNames. */
    private List<Map<String, Object>> cabinOptions(Iterable<String> codes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : codes) list.add(Map.of("Name", company.getAsJsonObject("CabinNames").get(code).getAsString(), "Value", code));
        return list;
    }

    /** The cabins a traveler's rank allows (company.json ApprovalRules). */
    private Set<String> allowedCabins(JsonObject user) {
        Set<String> cabins = new java.util.LinkedHashSet<>();
        for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("Rank").getAsString().equals(user.get("Rank").getAsString())) {
                for (JsonElement c : rule.getAsJsonArray("FlightCabins")) cabins.add(c.getAsString());
            }
        }
        return cabins;
    }

    /** Query init of the flight pages: business trips get the user's rank cabins, private trips every cabin. */
    private Map<String, Object> flightQueryInit(Call call) {
        Map<String, Object> result = new TreeMap<>();
        result.put("FlightSearchLimits", cabinOptions(allowedCabins(call.user)));
        result.put("PrivateFlightSearchLimits", cabinOptions(company.getAsJsonObject("CabinNames").keySet()));
        result.put("IntlFlightSearchLimits", result.get("PrivateFlightSearchLimits"));
        return result;
    }

    /** Cabins for the selected passengers: only those every staff passenger's rank allows (others count as the booker). */
    private Map<String, Object> cabinClass(Call call) {
        Set<String> cabins = allowedCabins(call.user);
        JsonElement passengers = call.body.get("SelectedPassengers");
        if (passengers != null && passengers.isJsonArray()) {
            for (JsonElement e : passengers.getAsJsonArray()) {
                JsonElement id = e.getAsJsonObject().get("UpID");
                JsonObject user = id == null || id.isJsonNull() ? null : staff(id.getAsString());
                cabins.retainAll(allowedCabins(user == null ? call.user : user));
            }
        }
        return Map.of("FlightSearchLimits", cabinOptions(cabins));
    }

    private JsonObject application(String code) throws Refusal {
        for (JsonElement e : company.getAsJsonArray("Applications")) {
            if (e.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        throw new Refusal("出差申请单 " + code + " 不存在");
    }

    private static java.time.LocalDate startOf(JsonObject application) {
        return java.time.LocalDate.now().plusDays(application.get("StartInDays").getAsInt());
    }

    private static java.time.LocalDate endOf(JsonObject application) {
        return startOf(application).plusDays(application.get("Days").getAsInt());
    }

    private String cityName(String code) {
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("CityCode").getAsString().equalsIgnoreCase(code)) return city.get("CityName_CN").getAsString();
            for (JsonElement a : city.getAsJsonArray("Airports")) {
                if (a.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code)) return city.get("CityName_CN").getAsString();
            }
        }
        return code;
    }

    private static boolean hasType(JsonObject application, int type) {
        for (JsonElement t : application.getAsJsonArray("BusinessTypes")) if (t.getAsInt() == type) return true;
        return false;
    }

    /** An approved travel application as the app's AuthOrderItemEntity, its dates counted from today. */
    private Map<String, Object> applicationItem(JsonObject application) {
        List<String> codes = new ArrayList<>();
        for (JsonElement c : application.getAsJsonArray("Cities")) codes.add(c.getAsString());
        List<Map<String, Object>> from = List.of(Map.of("Name", cityName(codes.get(0)))), to = new ArrayList<>();
        for (String code : codes.subList(1, codes.size())) to.add(Map.of("Name", cityName(code)));
        String start = startOf(application).toString(), end = endOf(application).toString();
        Map<String, Object> item = new TreeMap<>();
        item.put("Code", application.get("Code").getAsString());
        item.put("Purpose", application.get("Purpose").getAsString());
        item.put("AuthStartTime", start);
        item.put("AuthEndTime", end);
        item.put("ExpireDate", end);
        item.put("CreateDate", java.time.LocalDate.now().minusDays(1).toString());
        List<String> names = new ArrayList<>();
        for (String code : codes) names.add(cityName(code));
        item.put("Cities", names);
        item.put("CityNameStr", String.join("-", names));
        item.put("Passengers", List.of(Map.of("Name", staff(application.get("UserID").getAsString()).get("Name").getAsString())));
        item.put("ApplicationFormStatus", 2);
        item.put("ApplicationFormStatusDesc", "已审批");
        item.put("VettingStatus", 2);
        item.put("VettingStatusDesc", "审批通过");
        for (int type : new int[]{1, 6, 10}) {
            if (!hasType(application, type)) continue;
            Map<String, Object> segment = new TreeMap<>();
            segment.put("DepartCities", from);
            segment.put("ArrivalCities", to);
            segment.put("DepartStartDate", start);
            segment.put("DepartEndDate", end);
            segment.put("IsDisplayBookButton", true);
            segment.put("IsDisplayEnquiryButton", type == 6);
            item.put(type == 1 ? "FlightInfo" : type == 6 ? "IntlFlightInfo" : "TrainInfo", segment);
        }
        if (hasType(application, 2)) {
            item.put("HotelInfo", Map.of("Cities", to, "CheckInDate", start, "CheckOutDate", end, "IsDisplayBookButton", true));
        }
        return item;
    }

    /** The signed-in user's approved applications still open, for the given BusinessType when one is sent. */
    private Map<String, Object> openApplications(Call call) {
        int type = call.number("BusinessType", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : company.getAsJsonArray("Applications")) {
            JsonObject application = e.getAsJsonObject();
            if (!application.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) continue;
            if (type != 0 && !hasType(application, type)) continue;
            if (endOf(application).isBefore(java.time.LocalDate.now()) || cancelledApplications.contains(application.get("Code").getAsString())) continue;
            list.add(applicationItem(application));
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("Title", list.isEmpty() ? "" : "您有 " + list.size() + " 个出差申请待预订");
        result.put("TotalCount", list.size());
        result.put("UnHandleAuthCodeInfos", list);
        return result;
    }

    /** Whether a search may run: the product must be enabled; with an application code, dates and cities must fall in it. */
    private Map<String, Object> canSearch(Call call, String product, int type) throws Refusal {
        String message = "";
        if (!hasProduct(product)) message = "贵司未开通该业务";
        String code = call.text("AuthorizationCode");
        if (message.isEmpty() && !code.isEmpty()) {
            JsonObject application = application(code);
            List<String> dates = new ArrayList<>(), places = new ArrayList<>();
            JsonElement segments = call.body.get("Segments");
            if (segments != null && segments.isJsonArray()) {
                for (JsonElement e : segments.getAsJsonArray()) {
                    JsonObject segment = e.getAsJsonObject();
                    dates.add(segment.has("DepartDate") ? segment.get("DepartDate").getAsString() : "");
                    if (segment.has("ArrivalCode")) places.add(cityName(segment.get("ArrivalCode").getAsString()));
                }
            }
            if (call.body.has("CheckInDate")) dates.add(call.text("CheckInDate"));
            Set<String> allowed = new HashSet<>();
            for (JsonElement c : application.getAsJsonArray("Cities")) allowed.add(cityName(c.getAsString()));
            String start = startOf(application).toString(), end = endOf(application).toString();
            if (!hasType(application, type)) message = "该出差申请不含此业务";
            for (String date : dates) {
                String day = date.length() >= 10 ? date.substring(0, 10) : date;
                if (message.isEmpty() && (day.compareTo(start) < 0 || day.compareTo(end) > 0)) message = "出行日期不在出差申请 " + start + " 至 " + end + " 内";
            }
            for (String place : places) if (message.isEmpty() && !allowed.contains(place)) message = place + " 不在出差申请的城市内";
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("CanSearch", message.isEmpty());
        result.put("Message", message);
        result.put("IsNeedEnterpriseCodePaymentSign", enterpriseCode(call));
        return result;
    }

    private List<Map<String, Object>> ads(Call call) {
        int type = call.number("adType", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : app.getAsJsonArray("Ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (type >= 0 && ad.get("AdType").getAsInt() != type) continue;
            list.add(Map.of("Title", ad.get("Title").getAsString(), "Description", "", "ShareType", 0,
                    "PicUrl", baseUrlOf(call) + ad.get("ImageUrl").getAsString().replaceFirst("^/", ""),
                    "LinkUrl", baseUrlOf(call) + ad.get("Url").getAsString().replaceFirst("^/", "")));
        }
        return list;
    }

    private void registerHome() {
        route("flight/getFlightIndexInitInfo", this::flightQueryInit);
        route("intlflight/get", this::flightQueryInit);
        route("personalapi/domesticFlight/getIndexInitInfo", this::flightQueryInit);
        route("personalapi/intlFlight/indexInit", this::flightQueryInit);
        route("domesticFlightv2/getCabinClass", this::cabinClass);
        route("intlflightv2/getCabinClass", this::cabinClass);
        route("home/getUnHandleAuthCodeInfos/v3", this::openApplications);
        route("oa/oaAuthDetail/v3", call -> {
            JsonObject application = application(call.required("Code"));
            Map<String, Object> result = new TreeMap<>(applicationItem(application));
            result.put("Id", application.get("Code").getAsString());
            result.put("ApplicationFormType", 0);
            result.put("IsDisplayBookButton", !endOf(application).isBefore(java.time.LocalDate.now()));
            result.put("IsDisplayEnquiryButton", hasType(application, 6));
            String[] lists = {"FlightOrders", "IntlFlightOrders", "HotelOrders", "IntlHotelOrders", "TrainOrders", "CarOrders"};
            int[] types = {1, 6, 2, 11, 10, 14};
            for (int i = 0; i < lists.length; i++) { // the orders booked on the application, by product
                List<Map<String, Object>> booked = new ArrayList<>();
                for (JsonObject order : orders) {
                    if (order.has("AuthorizationCode") && order.get("AuthorizationCode").getAsString().equalsIgnoreCase(application.get("Code").getAsString())
                            && listType(order) == types[i]) booked.add(orderItem(order));
                }
                result.put(lists[i], booked);
            }
            return result;
        });
        route("flight/canSearch", call -> canSearch(call, "Flight", 1));
        route("intlflight/canSearch", call -> canSearch(call, "IntlFlight", 6));
        route("hotelv2/canSearch", call -> canSearch(call, call.text("IsInternational").equals("true") ? "IntlHotel" : "Hotel", 2));
        route("intlHotelv2/canSearch", call -> canSearch(call, "IntlHotel", 2));
        route("ad/list", this::ads);
        route("personalapi/systeminfo/getAds", this::ads);
        route("authapi/SiteAuth/GetNewSiteUrl", call -> call.required("callbackUrl"));
        route("user/getMineCountInfo", call -> {
            Map<String, Object> result = new TreeMap<>();
            result.put("MyVettingCount", waitingApprovals(call.user));
            result.put("TravelApplicationFormCount", openApplications(call).get("TotalCount"));
            result.put("VoucherCount", vouchers(call.user, true, 0).stream().mapToInt(v -> (int) v.get("ValidNum")).sum());
            result.put("LXDCount", 0.0);
            result.put("FLDCount", welfareBeans(call.user, new ArrayList<>(), "", ""));
            return result;
        });
        // personal workbench
        route("home/gethomeinitinfo", call -> {
            Map<String, Object> user = new TreeMap<>();
            for (String field : new String[]{"MobileCountryCode", "Mobile", "Email", "Name"}) user.put(field, call.user.get(field).getAsString());
            user.put("CustID", call.user.get("UserID").getAsString());
            user.put("HeadImageUrl", "");
            String version = app.getAsJsonObject("Version").get("VersionNumber").getAsString();
            Map<String, Object> versions = new TreeMap<>();
            for (String field : new String[]{"FlightCityVersion", "IntlFlightCityVersion", "HotelCityVersion", "IntlHotelCityVersionV2", "TrainCityVersion"}) {
                versions.put(field, version);
            }
            return Map.of("UserInfoV2", user, "CityVersion", versions);
        });
        route("message/statistics", call -> {
            int unread[] = new int[2];
            for (int type = 0; type < 2; type++) {
                JsonObject all = new JsonObject();
                all.addProperty("MessageType", type * 3);
                for (Map<String, Object> m : messages(new Call(all, call.exchange, call.token, call.user))) unread[type] += 1 - (int) m.get("IsRead");
            }
            int approvals = waitingApprovals(call.user);
            return Map.of("Version", 1, "OrderCount", unread[0], "ApprovalCount", approvals,
                    "FlightInformationCount", unread[1], "TotalCount", unread[0] + unread[1] + approvals);
        });
        route("systeminfo/getCurrentTheme", call -> app.getAsJsonObject("Theme"));
        route("baseData/flightCityList", call -> cityGroups(true, true));
        route("baseData/intlFlightCityList", call -> cityGroups(false, true));
        route("personalapi_hotel/getHotelCityList", call -> cityGroups(true, false));
        route("personalapi_hotel/intl/getCityListV2", call -> cityGroups(false, false));
        route("personalapi_hotel/getHotelFilterListV2", this::hotelFilters);
        route("personalapi_hotel/intl/getHotelFilterList", this::hotelFilters);
        route("systeminfo/getNotices", this::notices);
    }

    // ------------------------------------------------------------------ travelers and contacts

    /** Travelers each user added (private trips), and each user's order contacts, kept in memory. */
    private final Map<String, List<JsonObject>> travelers = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> contacts = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> mgItems = new ConcurrentHashMap<>();

    /** A staff member as the app's TravelerEntity (business trips); the ID card from company.json. */
    private Map<String, Object> staffTraveler(JsonObject user, Call call) {
        if (call == null) call = new Call(new JsonObject(), null, null, null);
        Map<String, Object> credential = new TreeMap<>();
        credential.put("ID", "ID-" + user.get("UserID").getAsString());
        credential.put("CredentialType", 1);
        credential.put("CredentialName", "身份证");
        credential.put("CredentialNo", user.get("IdNo").getAsString());
        credential.put("IsDefault", true);
        credential.put("EffectiveDate", java.time.LocalDate.now().plusYears(5).withDayOfYear(1).toString()); // a card valid for years to come
        credential.put("Nation", Map.of("Code", "CN", "Name", "中国"));
        String[] english = user.get("EName").getAsString().split("/");
        Map<String, Object> traveler = new TreeMap<>();
        for (String field : new String[]{"ID", "TravelerID", "PsgID"}) traveler.put(field, user.get("UserID").getAsString());
        for (String field : new String[]{"Name", "Mobile", "MobileCountryCode", "Email"}) traveler.put(field, user.get(field).getAsString());
        traveler.put("ChName", user.get("Name").getAsString());
        traveler.put("LastName", english[0]);
        traveler.put("FirstName", english.length > 1 ? english[1] : "");
        traveler.put("NewGender", user.get("Gender").getAsBoolean() ? 1 : 2);
        String id = user.get("IdNo").getAsString(); // the birthday that the ID card number carries
        traveler.put("Birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        traveler.put("Nation", Map.of("Code", "CN", "Name", "中国"));
        traveler.put("Credential", credential);
        traveler.put("Credentials", List.of(credential));
        traveler.put("DefaultCredentialType", 1);
        traveler.put("Department", Map.of("ID", user.get("Department").getAsString(), "Name", user.get("Department").getAsString()));
        traveler.put("EmployeeNo", user.get("UserID").getAsString());
        traveler.put("UpType", 1);
        traveler.put("TravelType", 0);
        traveler.put("IsCurrentLoginUser", user == call.user);
        return traveler;
    }

    private List<JsonObject> ownList(Map<String, List<JsonObject>> store, Call call) {
        return store.computeIfAbsent(call.user.get("UserID").getAsString(), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static boolean matches(String keyword, String... values) {
        if (keyword.isEmpty()) return true;
        for (String value : values) if (value != null && value.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private static String field(Object entry, String name) {
        JsonElement e = GSON.toJsonTree(entry).getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static <T> List<T> page(List<T> all, Call call) {
        return pageOf(all, call, "PageIndex");
    }

    /** Business trips: the company's staff; private trips: the user and the travelers the user added; KeyWord filters. */
    private Map<String, Object> travelerList(Call call) {
        String keyword = call.text("KeyWord");
        List<Object> found = new ArrayList<>();
        if (call.number("TravelType", 0) == 0) {
            for (JsonElement e : company.getAsJsonArray("Staff")) found.add(staffTraveler(e.getAsJsonObject(), call));
        } else {
            found.add(staffTraveler(call.user, call));
            found.addAll(ownList(travelers, call));
        }
        found.removeIf(t -> !matches(keyword, field(t, "Name"), field(t, "Mobile"), field(t, "LastName") + "/" + field(t, "FirstName")));
        Map<String, Object> result = new TreeMap<>();
        result.put("TotalCount", found.size());
        result.put("FrequentTravelers", page(found, call));
        result.put("SupportCredentialTypes", List.of(Map.of("CredentialType", 1, "CredentialName", "身份证"),
                Map.of("CredentialType", 2, "CredentialName", "护照")));
        return result;
    }

    private JsonObject ownEntry(Map<String, List<JsonObject>> store, Call call, String idField, String id) throws Refusal {
        for (JsonObject entry : ownList(store, call)) if (entry.get(idField).getAsString().equals(id)) return entry;
        throw new Refusal("记录不存在或无权操作");
    }

    private void registerProfile() {
        route("frequentTraveler/list", this::travelerList);
        route("frequentTraveler/quicklist", this::travelerList);
        route("customer/getFrequentTravelers", this::travelerList);
        route("customer/quickFrequentTravelers", this::travelerList);
        route("customer/getInvoices", call -> Map.of("InvoiceList", company.getAsJsonArray("Invoices")));
        // a manager's lists of the company's departments (those its staff work in), cost centres, business units and custom items
        String[][] kinds = {{"Department", "Department", "部门"}, {"CostCenters", "CostCenters", "成本中心"}, {"Bu", "BusinessUnits", "子公司"}, {"Customizations", "Customizations", "自定义数据"}};
        for (String[] kind : kinds) {
            java.util.function.Supplier<List<JsonObject>> store = () -> mgItems.computeIfAbsent(kind[0], k -> {
                java.util.Set<String> names = new java.util.LinkedHashSet<>();
                if (k.equals("Department")) stream(company.getAsJsonArray("Staff")).forEach(e -> names.add(e.getAsJsonObject().get("Department").getAsString()));
                else if (company.has(kind[1])) stream(company.getAsJsonArray(kind[1])).forEach(e -> names.add(e.getAsString()));
                List<JsonObject> list = new java.util.concurrent.CopyOnWriteArrayList<>();
                for (String name : names) list.add(GSON.toJsonTree(Map.of("Id", k + "-" + (list.size() + 1), "Name", name, "Remark", "", "ParentID", "")).getAsJsonObject());
                return list;
            });
            route("customer/getMg" + (kind[0].equals("Department") ? "Departments" : kind[0]), call -> {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : store.get()) if (item.get("ParentID").getAsString().equals(call.text("Id")) && matches(call.text("KeyWord"), item.get("Name").getAsString())) found.add(item);
                return Map.of("Title", kind[2], "Data", page(found, call));
            });
            route("customer/add" + kind[0], call -> {
                JsonObject item = GSON.toJsonTree(Map.of("Id", kind[0] + "-" + UUID.randomUUID().toString().substring(0, 8), "Name", call.required("Name"),
                        "Remark", call.text("Remark"), "ParentID", call.text("ParentID"))).getAsJsonObject();
                store.get().add(item);
                return item;
            });
            route("customer/edit" + kind[0], call -> {
                String name = call.required("Name");
                for (JsonObject item : store.get()) {
                    if (!item.get("Id").getAsString().equals(call.required("Id"))) continue;
                    item.addProperty("Name", name);
                    item.addProperty("Remark", call.text("Remark"));
                    return true;
                }
                throw new Refusal("记录不存在");
            });
            route("customer/delete" + kind[0], call -> {
                String id = call.required("Id");
                if (store.get().stream().anyMatch(i -> i.get("ParentID").getAsString().equals(id))) throw new Refusal("请先删除下级");
                if (!store.get().removeIf(i -> i.get("Id").getAsString().equals(id))) throw new Refusal("记录不存在");
                return true;
            });
        }
        // Reason codes are the company's ViolationReasons; a code's Id is its description.
        route("customer/getReasonCodes", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement r : company.getAsJsonArray("ViolationReasons"))
                if (matches(call.text("KeyWord"), r.getAsString())) found.add(Map.of("Id", r.getAsString(), "ReasonDescription", r.getAsString(),
                        "ReasonCodeType", call.number("ReasonCodeType", 1), "ProductType", call.number("BusinessType", 1)));
            return Map.of("Data", page(found, call));
        });
        route("customer/addReasonCode", call -> { company.getAsJsonArray("ViolationReasons").add(call.required("ReasonDescription")); return true; });
        route("customer/editReasonCode", call -> {
            JsonArray reasons = company.getAsJsonArray("ViolationReasons");
            for (int i = 0; i < reasons.size(); i++) {
                if (!reasons.get(i).getAsString().equals(call.required("Id"))) continue;
                reasons.set(i, new com.google.gson.JsonPrimitive(call.required("ReasonDescription")));
                return true;
            }
            throw new Refusal("记录不存在");
        });
        route("customer/deleteReasonCode", call -> {
            if (!company.getAsJsonArray("ViolationReasons").remove(new com.google.gson.JsonPrimitive(call.required("Id")))) throw new Refusal("记录不存在");
            return true;
        });
        // a role's staff: the stand-in's roles are the company's ranks (role ID "R-" + rank)
        route("customer/getRoleBindPerson", call -> {
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (JsonElement e : company.getAsJsonArray("Staff"))
                if (call.text("RoleId").equals("R-" + e.getAsJsonObject().get("Rank").getAsString())) ids.add(e.getAsJsonObject().get("UserID").getAsString());
            return bindPage(call, true, ids);
        });
        route("customer/getStaffList", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement e : company.getAsJsonArray("Staff")) {
                JsonObject s = e.getAsJsonObject();
                String[] en = s.get("EName").getAsString().split("/");
                if (!matches(call.text("KeyWord"), s.get("Name").getAsString(), s.get("Mobile").getAsString(), s.get("EName").getAsString())) continue;
                found.add(Map.of("ID", s.get("UserID").getAsString(), "UserName", s.get("UserName").getAsString(), "ChName", s.get("Name").getAsString(),
                        "LastName", en[0], "FirstName", en.length > 1 ? en[1] : "", "Mobile", s.get("Mobile").getAsString(),
                        "MobileCountryCode", s.get("MobileCountryCode").getAsString(), "Email", s.get("Email").getAsString()));
            }
            return Map.of("TotalCount", found.size(), "Employees", page(found, call));
        });
        // a staff member's details are the company's Staff entry (ranks by its Rank, role "R-" + rank); non-staff are kept here as sent
        List<JsonObject> unStaff = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.function.BiConsumer<JsonObject, Call> fillStaff = (s, call) -> {
            s.addProperty("UserName", call.text("UserName").isEmpty() ? call.text("Mobile") : call.text("UserName"));
            s.addProperty("Name", call.text("ChName"));
            s.addProperty("EName", call.text("LastName") + "/" + call.text("FirstName"));
            s.addProperty("Mobile", call.text("Mobile"));
            s.addProperty("MobileCountryCode", call.text("MobileCountryCode"));
            s.addProperty("Email", call.text("Email"));
        };
        route("customer/getStaffDetailsInit", call -> {
            List<Map<String, Object>> ranks = new ArrayList<>(), roles = new ArrayList<>();
            for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
                String rank = e.getAsJsonObject().get("Rank").getAsString();
                ranks.add(Map.of("ID", rank, "Name", rank));
                roles.add(Map.of("ID", "R-" + rank, "Name", rank));
            }
            Map<String, Object> result = new HashMap<>(Map.of("UPRoleList", roles, "FlightRankList", ranks, "IntlFlightRankList", ranks, "HotelRankList", ranks,
                    "IntlHotelRankList", ranks, "TrainRankList", ranks, "CarRankList", ranks, "BusRankList", ranks, "DiningRankList", ranks));
            if (!call.text("IsEdit").equals("true")) return result;
            for (JsonElement e : company.getAsJsonArray("Staff")) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("UserID").getAsString().equals(call.text("EmployeeId"))) continue;
                String[] en = s.get("EName").getAsString().split("/");
                Map<String, Object> rank = Map.of("ID", s.get("Rank").getAsString(), "Name", s.get("Rank").getAsString());
                result.put("EmployeeDetail", Map.ofEntries(Map.entry("ID", s.get("UserID").getAsString()), Map.entry("UserName", s.get("UserName").getAsString()),
                        Map.entry("ChName", s.get("Name").getAsString()), Map.entry("LastName", en[0]), Map.entry("FirstName", en.length > 1 ? en[1] : ""),
                        Map.entry("Mobile", s.get("Mobile").getAsString()), Map.entry("MobileCountryCode", s.get("MobileCountryCode").getAsString()),
                        Map.entry("Email", s.get("Email").getAsString()), Map.entry("NewGender", s.get("Gender").getAsBoolean() ? 1 : 2),
                        Map.entry("UPRole", Map.of("ID", "R-" + rank.get("ID"), "Name", rank.get("Name"))), Map.entry("FlightRank", rank), Map.entry("HotelRank", rank),
                        Map.entry("TrainRank", rank), Map.entry("CarRank", rank)));
                return result;
            }
            throw new Refusal("记录不存在");
        });
        route("customer/addStaff", call -> {
            JsonObject s = GSON.toJsonTree(Map.of("UserID", "U" + UUID.randomUUID().toString().substring(0, 8), "Password", "", "Gender", call.number("NewGender", 1) != 2,
                    "Department", "", "Rank", "Staff", "IsManager", false, "IdNo", "", "SecondVerify", false)).getAsJsonObject();
            fillStaff.accept(s, call);
            company.getAsJsonArray("Staff").add(s);
            return Map.of("EmployeeId", s.get("UserID").getAsString());
        });
        route("customer/editStaff", call -> {
            for (JsonElement e : company.getAsJsonArray("Staff")) {
                if (!e.getAsJsonObject().get("UserID").getAsString().equals(call.required("ID"))) continue;
                fillStaff.accept(e.getAsJsonObject(), call);
                return true;
            }
            throw new Refusal("记录不存在");
        });
        route("customer/deleteStaff", call -> {
            JsonArray staff = company.getAsJsonArray("Staff");
            for (int i = 0; i < staff.size(); i++) {
                if (!staff.get(i).getAsJsonObject().get("UserID").getAsString().equals(call.required("EmployeeId"))) continue;
                staff.remove(i);
                return true;
            }
            throw new Refusal("记录不存在");
        });
        route("customer/getUnStaff", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : unStaff) if (matches(call.text("KeyWord"), n.get("ChName").getAsString(), n.get("Mobile").getAsString())) found.add(n);
            return Map.of("TotalCount", found.size(), "Employees", page(found, call));
        });
        route("customer/addUnStaff", call -> {
            JsonObject n = call.body.deepCopy();
            n.addProperty("ID", "N" + UUID.randomUUID().toString().substring(0, 8));
            n.addProperty("ChName", call.text("ChName"));
            n.addProperty("Mobile", call.text("Mobile"));
            unStaff.add(n);
            return Map.of("EmployeeId", n.get("ID").getAsString());
        });
        route("customer/editUnStaff", call -> {
            String id = call.required("ID");
            for (int i = 0; i < unStaff.size(); i++) {
                if (!unStaff.get(i).get("ID").getAsString().equals(id)) continue;
                JsonObject n = call.body.deepCopy();
                n.addProperty("ChName", call.text("ChName"));
                n.addProperty("Mobile", call.text("Mobile"));
                unStaff.set(i, n);
                return true;
            }
            throw new Refusal("记录不存在");
        });
        route("customer/deleteUnStaff", call -> {
            if (!unStaff.removeIf(n -> n.get("ID").getAsString().equals(call.text("NupEmployeeId")))) throw new Refusal("记录不存在");
            return true;
        });
        // the company's WeChat, DingTalk and Feishu accounts (one per staff member), each bound to a staff member or not (UserStatus 0 bound, 1 not)
        for (String platform : new String[]{"Wechat", "DingTalk", "Feishu"}) {
            List<JsonObject> accounts = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (JsonElement e : company.getAsJsonArray("Staff")) {
                JsonObject s = e.getAsJsonObject();
                accounts.add(GSON.toJsonTree(Map.of("Id", platform + "-" + s.get("UserID").getAsString(), "Name", s.get("Name").getAsString(), "UserId", s.get("UserName").getAsString(),
                        "HSUserId", "", "HSUserName", "", "UserStatus", 1)).getAsJsonObject());
            }
            route("customer/get" + platform + "Users", call -> {
                int status = call.number("StatusCode", 2);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : accounts) if ((status == 2 || a.get("UserStatus").getAsInt() == status) && matches(call.text("KeyWords"), a.get("Name").getAsString())) found.add(a);
                return Map.of("Count", found.size(), "Users", page(found, call));
            });
            route("customer/binding" + platform + "User", call -> {
                String staffId = call.required("HSUserId");
                JsonObject staff = stream(company.getAsJsonArray("Staff")).map(JsonElement::getAsJsonObject)
                        .filter(st -> st.get("UserID").getAsString().equals(staffId)).findFirst().orElseThrow(() -> new Refusal("员工不存在"));
                for (JsonObject a : accounts) if (a.get("Id").getAsString().equals(call.required("ID"))) {
                    a.addProperty("HSUserId", staffId);
                    a.addProperty("HSUserName", staff.get("Name").getAsString());
                    a.addProperty("UserStatus", 0);
                    return a;
                }
                throw new Refusal("账号不存在");
            });
            route("customer/unBinding" + platform + "User", call -> {
                for (JsonObject a : accounts) if (a.get("Id").getAsString().equals(call.required("ID"))) {
                    a.addProperty("HSUserId", "");
                    a.addProperty("HSUserName", "");
                    a.addProperty("UserStatus", 1);
                    return a;
                }
                throw new Refusal("账号不存在");
            });
        }
        route("frequentTraveler/add", call -> {
            call.required("Name");
            JsonObject traveler = call.body.deepCopy();
            String id = "T" + UUID.randomUUID().toString().substring(0, 8);
            for (String field : new String[]{"ID", "TravelerID", "PsgID"}) traveler.addProperty(field, id);
            traveler.addProperty("UpType", 2);
            traveler.addProperty("TravelType", 1);
            ownList(travelers, call).add(traveler);
            return traveler;
        });
        route("frequentTraveler/put", call -> {
            String id = call.required("TravelerID");
            JsonObject traveler = ownEntry(travelers, call, "TravelerID", id);
            call.required("Name");
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) traveler.add(e.getKey(), e.getValue());
            return true;
        });
        route("frequentTraveler/delete", call -> ownList(travelers, call).remove(ownEntry(travelers, call, "TravelerID", call.required("TravelerID"))));

        // order contacts: the user first, then those the user saved
        route("user/getDefaultContacts", call -> {
            List<JsonObject> all = new ArrayList<>();
            all.add(selfContact(call));
            all.addAll(ownList(contacts, call));
            String name = call.text("Name");
            all.removeIf(c -> !matches(name, c.get("Name").getAsString(), c.has("Mobile") ? c.get("Mobile").getAsString() : ""));
            return page(all, call);
        });
        route("user/addDefaultContact", call -> {
            call.required("Name");
            if (call.text("Mobile").isEmpty() && call.text("Email").isEmpty()) throw new Refusal("手机号和邮箱至少填写一项");
            JsonObject contact = call.body.deepCopy();
            String id = "C" + UUID.randomUUID().toString().substring(0, 8);
            contact.addProperty("ID", id);
            ownList(contacts, call).add(contact);
            return Map.of("IsSuccess", true, "ID", id);
        });
        route("user/setDefaultContact", call -> {
            JsonObject contact = ownEntry(contacts, call, "ID", call.required("ID"));
            call.required("Name");
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) contact.add(e.getKey(), e.getValue());
            return Map.of("IsSuccess", true, "ID", contact.get("ID").getAsString());
        });
        route("user/deleteDefaultContact", call -> ownList(contacts, call).remove(ownEntry(contacts, call, "ID", call.required("id"))));
        route("user/getBookPersons", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : company.getAsJsonArray("Staff")) {
                JsonObject user = e.getAsJsonObject();
                if (!matches(call.text("KeyWord"), user.get("Name").getAsString(), user.get("Mobile").getAsString())) continue;
                list.add(Map.of("ID", user.get("UserID").getAsString(), "Name", user.get("Name").getAsString(),
                        "Mobile", user.get("Mobile").getAsString(), "Email", user.get("Email").getAsString(),
                        "DepartmentName", user.get("Department").getAsString()));
            }
            return list;
        });
    }

    // ------------------------------------------------------------------ city, station and nation search; query init

    private List<JsonObject> citiesMatching(Call call, String keyField, Boolean domestic) {
        String keyword = call.text(keyField);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            if (domestic != null && city.get("Domestic").getAsBoolean() != domestic) continue;
            StringBuilder names = new StringBuilder();
            for (JsonElement a : city.getAsJsonArray("Airports")) names.append(a.getAsJsonObject().get("Name_CN").getAsString()).append(a.getAsJsonObject().get("Name_EN").getAsString()).append(a.getAsJsonObject().get("Code").getAsString());
            for (JsonElement t : city.getAsJsonArray("Stations")) names.append(t.getAsJsonObject().get("Name").getAsString());
            if (matches(keyword, city.get("CityName_CN").getAsString(), city.get("CityName_EN").getAsString(),
                    city.get("CitySpell").getAsString(), city.get("CityCode").getAsString(), names.toString())) list.add(city);
        }
        return list;
    }

    private static Map<String, Object> hotelCity(JsonObject city) {
        Map<String, Object> entry = new TreeMap<>();
        for (String field : new String[]{"CityCode", "CityName_CN", "CityName_EN", "CitySpell", "CountryName_CN", "CountryName_EN"}) {
            entry.put(field, city.get(field).getAsString());
        }
        entry.put("CitySpellShort", city.get("CitySpell").getAsString().substring(0, 1).toUpperCase(Locale.ROOT));
        entry.put("LongName_CN", city.get("CityName_CN").getAsString() + ", " + city.get("CountryName_CN").getAsString());
        entry.put("LongName_EN", city.get("CityName_EN").getAsString() + ", " + city.get("CountryName_EN").getAsString());
        entry.put("IsGat", false);
        return entry;
    }

    private static Map<String, Object> trainCity(JsonObject city) {
        List<Map<String, Object>> stations = new ArrayList<>();
        for (JsonElement t : city.getAsJsonArray("Stations")) {
            JsonObject station = t.getAsJsonObject();
            stations.add(Map.of("Code", station.get("Code").getAsString(), "Name", station.get("Name").getAsString(),
                    "FullName", station.get("Name").getAsString() + "站", "EnglishName", city.get("CityName_EN").getAsString(), "TrainGeoType", 1));
        }
        Map<String, Object> entry = new TreeMap<>();
        entry.put("Code", city.get("CityCode").getAsString());
        entry.put("Name", city.get("CityName_CN").getAsString());
        entry.put("FullName", city.get("CityName_CN").getAsString());
        entry.put("EnglishName", city.get("CityName_EN").getAsString());
        entry.put("TrainGeoType", 0);
        entry.put("Stations", stations);
        // the CityTrainResult.CityListBean form, for the default cities of a train query
        entry.put("CityCode", city.get("CityCode").getAsString());
        entry.put("CityName_CN", city.get("CityName_CN").getAsString());
        entry.put("CityName_EN", city.get("CityName_EN").getAsString());
        entry.put("CitySpell", city.get("CitySpell").getAsString());
        return entry;
    }

    private JsonObject city(String code) throws Refusal {
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("CityCode").getAsString().equalsIgnoreCase(code)) return city;
        }
        throw new Refusal("城市 " + code + " 不存在");
    }

    /** The query-init answer of an approved application: its cities, dates and applicant, for one business. */
    private Map<String, Object> applicationInit(Call call, int type) throws Refusal {
        JsonObject application = application(call.required("AuthorizationCode"));
        if (!hasType(application, type)) throw new Refusal("该出差申请不含此业务");
        List<JsonObject> places = new ArrayList<>();
        for (JsonElement c : application.getAsJsonArray("Cities")) places.add(city(c.getAsString()));
        String start = startOf(application).toString(), end = endOf(application).toString();
        Map<String, Object> result = new TreeMap<>();
        result.put("AuthorizationCode", application.get("Code").getAsString());
        result.put("CityCtrlLevel", 1);
        result.put("DateCtrlLevel", 1);
        result.put("DepartStartDate", start);
        result.put("DepartEndDate", end);
        result.put("ReturnStartDate", start);
        result.put("ReturnEndDate", end);
        result.put("DefaultDepartDate", start);
        result.put("DefaultReturnDepartDate", end);
        result.put("Passengers", List.of(staffTraveler(staff(application.get("UserID").getAsString()), call)));
        List<JsonObject> to = places.subList(1, places.size());
        if (type == 1 || type == 6) {
            List<Map<String, Object>> depart = List.of(cityEntry(places.get(0), null)), arrive = new ArrayList<>();
            for (JsonObject c : to) arrive.add(cityEntry(c, null));
            result.put("DefaultSegmentType", 1);
            result.put("DepartCities", depart);
            result.put("ArrivalCities", arrive);
            result.put("DefaultDepartCity", depart.get(0));
            result.put("DefaultArrivalCity", arrive.get(0));
            result.put("IntlFlightSearchLimits", cabinOptions(allowedCabins(call.user)));
        } else if (type == 10) {
            List<Map<String, Object>> arrive = new ArrayList<>();
            for (JsonObject c : to) arrive.add(trainCity(c));
            result.put("DefaultRouteType", 1);
            result.put("DepartCityAndStations", List.of(trainCity(places.get(0))));
            result.put("ArrivalCityAndStations", arrive);
            result.put("DefaultDepartCity", trainCity(places.get(0)));
            result.put("DefaultArrivalCity", arrive.get(0));
            result.put("canBookDays", company.getAsJsonObject("Settings").getAsJsonObject("TrainSettings").get("CanBookDays").getAsInt());
        } else {
            List<Map<String, Object>> stay = new ArrayList<>();
            for (JsonObject c : to) stay.add(hotelCity(c));
            Map<String, Object> hotel = new TreeMap<>();
            hotel.put("CityCtrlLevel", 1);
            hotel.put("DateCtrlLevel", 1);
            hotel.put("Cities", stay);
            hotel.put("DefaultCity", stay.get(0));
            hotel.put("CheckInDate", start);
            hotel.put("CheckOutDate", end);
            hotel.put("DefaultCheckInDate", start);
            hotel.put("DefaultCheckOutDate", end);
            hotel.put("RoomAmount", 1);
            hotel.put("GuestAmount", 1);
            result.put("HotelInfo", hotel);
        }
        return result;
    }

    private List<Map<String, Object>> nations(Call call, boolean mobile) {
        List<Map<String, Object>> hot = new ArrayList<>(), all = new ArrayList<>();
        for (JsonElement e : cities.getAsJsonArray("Nations")) {
            JsonObject nation = e.getAsJsonObject();
            if (!matches(call.text("KeyWord"), nation.get("Name_CN").getAsString(), nation.get("Name_EN").getAsString(),
                    nation.get("MobileCode").getAsString(), nation.get("Spell").getAsString())) continue;
            Map<String, Object> entry = new TreeMap<>();
            entry.put("Id", nation.get("Code").getAsString());
            if (mobile) {
                entry.put("Code", nation.get("MobileCode").getAsString());
                entry.put("CountryName_CN", nation.get("Name_CN").getAsString());
                entry.put("CountryName_EN", nation.get("Name_EN").getAsString());
                entry.put("CountryName_PinYin", nation.get("Spell").getAsString());
            } else {
                entry.put("NationCode", nation.get("Code").getAsString());
                entry.put("NationName_CN", nation.get("Name_CN").getAsString());
                entry.put("NationName_EN", nation.get("Name_EN").getAsString());
                entry.put("NationSpell", nation.get("Spell").getAsString());
                entry.put("NationSpellShort", nation.get("Spell").getAsString().substring(0, 1).toUpperCase(Locale.ROOT));
            }
            all.add(entry);
            if (nation.get("IsHot").getAsBoolean()) hot.add(entry);
        }
        return mobile ? List.of(Map.of("Label", "热门", "MobileCountryCodeList", hot), Map.of("Label", "全部", "MobileCountryCodeList", all))
                : List.of(Map.of("Label", "热门", "NationList", hot), Map.of("Label", "全部", "NationList", all));
    }

    private void registerSearch() {
        route("flight/searchAirportCity/v2", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject city : citiesMatching(call, "KeyWord", null)) {
                Map<String, Object> entry = cityEntry(city, null);
                List<Map<String, Object>> airports = new ArrayList<>();
                for (JsonElement a : city.getAsJsonArray("Airports")) airports.add(cityEntry(city, a.getAsJsonObject()));
                entry.put("Children", airports);
                entry.put("IsAllowSelect", true);
                list.add(entry);
            }
            return list;
        });
        route("hotel/getHotelCityByKeyword", call -> citiesMatching(call, "KeyWord", true).stream().map(ApiStubServer::hotelCity).toList());
        route("intlhotel/getIntlHotelCityByKeyword", call -> citiesMatching(call, "KeyWord", false).stream().map(ApiStubServer::hotelCity).toList());
        route("Application/SearchCity", call -> citiesMatching(call, "KeyWord", null).stream().map(c -> {
            Map<String, Object> entry = hotelCity(c);
            entry.put("CityType", c.get("Domestic").getAsBoolean() ? 1 : 2);
            return entry;
        }).toList());
        route("car/City/Query", call -> citiesMatching(call, "CityName", true).stream().map(c -> Map.of("CityCode",
                c.get("CityCode").getAsString(), "CityName", c.get("CityName_CN").getAsString(), "CityEName", c.get("CityName_EN").getAsString())).toList());
        route("domesticTrainv2/searchStations", call -> citiesMatching(call, "Keyword", true).stream()
                .filter(c -> c.getAsJsonArray("Stations").size() > 0).map(ApiStubServer::trainCity).toList());
        route("intlflight/getNationList", call -> nations(call, false));
        route("systemInfo/getMobileCountryCodes", call -> nations(call, true));
        route("systemInfo/getMobileCountryCodesByKeyword", call -> nations(call, true).get(1).get("MobileCountryCodeList"));
        route("domesticTrainv2/getIndexInitInfo", call -> {
            Map<String, Object> result = new TreeMap<>();
            int days = company.getAsJsonObject("Settings").getAsJsonObject("TrainSettings").get("CanBookDays").getAsInt();
            result.put("CanBookDays", days);
            result.put("Tip", "可预订 " + java.time.LocalDate.now().plusDays(days - 1) + " 及以前的车票");
            result.put("IsSupportTransfer", false);
            result.put("IsSupportSnatchTicket", false);
            result.put("IsDisplayBindAccount", true);
            result.put("IsRemindIdentityVerify", false);
            return result;
        });
        route("train/canSearch", call -> canSearch(call, "Train", 10));
        route("flight/getAuthorizationInfo/v3", call -> applicationInit(call, 1));
        route("intlflight/getAuthorizationInfo/v3", call -> applicationInit(call, 6));
        route("hotelv2/getHotelAuthorizationInfo", call -> applicationInit(call, 2));
        route("intlHotelv2/getHotelAuthorizationInfo", call -> applicationInit(call, 2));
        route("train/getTrainAuthorizationInfo/v3", call -> applicationInit(call, 10));
    }

    // ------------------------------------------------------------------ flight, train and hotel lists (priced per date)

    /** Seats or rooms taken by the orders made here, by "product|item|date|class". */
    private final Map<String, Integer> taken = new ConcurrentHashMap<>();

    private static java.time.LocalDate day(String text) throws Refusal {
        try {
            return java.time.LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Refusal("日期格式有误: " + text);
        }
    }

    private static java.time.LocalDate futureDay(String text) throws Refusal {
        java.time.LocalDate date = day(text);
        if (date.isBefore(java.time.LocalDate.now())) throw new Refusal("日期 " + date + " 已过，请重新选择");
        return date;
    }

    /** The fare factor of a day: earlier bookings are cheaper, Friday to Sunday dearer. */
    private static double fareFactor(java.time.LocalDate date) {
        long ahead = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), date);
        double factor = ahead >= 14 ? 0.6 : ahead >= 7 ? 0.75 : ahead >= 3 ? 0.9 : 1.0;
        return date.getDayOfWeek().getValue() >= 5 ? factor * 1.1 : factor;
    }

    private static double round10(double price) {
        return Math.round(price / 10) * 10.0;
    }

    /** The airport codes a search code stands for: an airport (GeoType 1) or all airports of a city. */
    private Set<String> airports(String code, int geoType) {
        Set<String> codes = new HashSet<>();
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            for (JsonElement a : city.getAsJsonArray("Airports")) {
                String airport = a.getAsJsonObject().get("Code").getAsString();
                if (airport.equalsIgnoreCase(code) || geoType != 1 && city.get("CityCode").getAsString().equalsIgnoreCase(code)) codes.add(airport);
            }
        }
        return codes;
    }

    private JsonObject cityOfAirport(String airport) {
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("Airports")) {
                if (a.getAsJsonObject().get("Code").getAsString().equals(airport)) {
                    JsonObject city = e.getAsJsonObject().deepCopy();
                    city.add("Airport", a);
                    return city;
                }
            }
        }
        throw new IllegalStateException("airport " + airport + " is in no city");
    }

    private static String at(java.time.LocalDate date, String time, int plusMinutes) {
        return java.time.LocalDateTime.of(date, java.time.LocalTime.parse(time)).plusMinutes(plusMinutes).toString().replace('T', ' ');
    }

    /** One flight on a date as the app's FlightInfoEntity, its cabins priced for the day and marked against the rank's cabins. */
    private Map<String, Object> flightOn(JsonObject flight, java.time.LocalDate date, Set<String> allowed, String searchKey) {
        JsonObject from = cityOfAirport(flight.get("From").getAsString()), to = cityOfAirport(flight.get("To").getAsString());
        String no = flight.get("No").getAsString(), airline = no.substring(0, 2);
        int minutes = flight.get("Minutes").getAsInt();
        Map<String, Object> info = new TreeMap<>();
        info.put("FlightNo", no);
        info.put("AirLineCode", airline);
        info.put("AirLineName", travel.getAsJsonObject("Airlines").get(airline).getAsString());
        info.put("AirLineAbbrName", travel.getAsJsonObject("Airlines").get(airline).getAsString());
        info.put("PlaneName", flight.get("Plane").getAsString());
        info.put("PlaneType", flight.get("Plane").getAsString());
        info.put("DepartDateTime", at(date, flight.get("Depart").getAsString(), 0));
        info.put("ArrivalDateTime", at(date, flight.get("Depart").getAsString(), minutes));
        info.put("AddDays", (int) java.time.temporal.ChronoUnit.DAYS.between(date, java.time.LocalDate.parse(at(date, flight.get("Depart").getAsString(), minutes).substring(0, 10))));
        info.put("Duration", minutes / 60 + "h" + minutes % 60 + "m");
        for (Object[] side : new Object[][]{{"Depart", from, 0}, {"Arrival", to, 1}}) {
            JsonObject city = (JsonObject) side[1];
            info.put(side[0] + "Terminal", flight.getAsJsonArray("Terminals").get((int) side[2]).getAsString());
            info.put(side[0] + "CityCode", city.get("CityCode").getAsString());
            info.put(side[0] + "CityName", city.get("CityName_CN").getAsString());
            info.put(side[0] + "AirportCode", city.getAsJsonObject("Airport").get("Code").getAsString());
            info.put(side[0] + "AirportAbbrName", city.getAsJsonObject("Airport").get("Name_CN").getAsString());
        }
        info.put("DepartCode", from.getAsJsonObject("Airport").get("Code").getAsString());
        info.put("ArrivalCode", to.getAsJsonObject("Airport").get("Code").getAsString());
        info.put("HasMeal", minutes >= 120);
        info.put("SearchKey", searchKey);
        info.put("uniqueKey", no + "|" + date);
        double full = flight.get("Price").getAsDouble(), lowest = Double.MAX_VALUE;
        List<Map<String, Object>> cabins = new ArrayList<>();
        for (Map.Entry<String, JsonElement> c : travel.getAsJsonObject("CabinFactors").entrySet()) {
            String code = c.getKey();
            double origin = round10(full * c.getValue().getAsDouble());
            double price = "Y".equals(code) ? round10(origin * fareFactor(date)) : origin;
            int left = 9 - taken.getOrDefault("flight|" + no + "|" + date + "|" + code, 0);
            if (left <= 0) continue;
            Map<String, Object> cabin = new TreeMap<>();
            cabin.put("CabinID", no + "|" + date + "|" + code);
            cabin.put("CabinType", code);
            cabin.put("CabinName", company.getAsJsonObject("CabinNames").get(code).getAsString());
            cabin.put("SalePrice", price);
            cabin.put("OriginPrice", origin);
            cabin.put("TicketsCount", left >= 9 ? ">9" : String.valueOf(left));
            cabin.put("SalePriceInfo", Map.of("Adult", price, "CHD", round10(origin / 2), "INF", round10(origin / 10)));
            cabin.put("CanChangeOrRefund", true);
            cabin.put("BaggageAndRefundRuleDesc", "Y".equals(code) ? "免费托运 20KG；起飞前 2 小时外退票收取 10%" : "免费托运 30KG；免费退改");
            cabin.put("ViolateRankItemDescs", allowed.contains(code) ? List.of() : List.of("超出差旅标准的舱位"));
            cabin.put("IsLowCabinPrice", false);
            cabins.add(cabin);
            lowest = Math.min(lowest, price);
        }
        info.put("Cabins", cabins);
        info.put("CabinPrice", cabins.isEmpty() ? 0 : lowest);
        info.put("SalePriceInfo", Map.of("Adult", cabins.isEmpty() ? 0 : lowest));
        info.put("TicketsCount", cabins.isEmpty() ? "0" : ">9");
        return info;
    }

    private List<Map<String, Object>> flightsOn(String departCode, int departGeo, String arrivalCode, int arrivalGeo,
                                                java.time.LocalDate date, Set<String> allowed, String searchKey) {
        Set<String> from = airports(departCode, departGeo), to = airports(arrivalCode, arrivalGeo);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : travel.getAsJsonArray("Flights")) {
            JsonObject flight = e.getAsJsonObject();
            if (from.contains(flight.get("From").getAsString()) && to.contains(flight.get("To").getAsString())) {
                list.add(flightOn(flight, date, allowed, searchKey));
            }
        }
        list.sort((a, b) -> ((String) a.get("DepartDateTime")).compareTo((String) b.get("DepartDateTime")));
        return list;
    }

    private Map<String, Object> flightList(Call call) throws Refusal {
        String depart = call.required("DepartCode"), arrival = call.required("ArrivalCode");
        if (depart.equalsIgnoreCase(arrival)) throw new Refusal("出发地与到达地不能相同");
        java.time.LocalDate date = futureDay(call.required("DepartDate"));
        Set<String> allowed = call.number("TravelType", 0) == 0 ? allowedCabins(call.user) : company.getAsJsonObject("CabinNames").keySet();
        String searchKey = UUID.randomUUID().toString();
        List<Map<String, Object>> flights = flightsOn(depart, call.number("DepartGeoType", 0), arrival, call.number("ArrivalGeoType", 0), date, allowed, searchKey);
        Map<String, Object> result = new TreeMap<>();
        result.put("Flights", flights);
        result.put("TotalCount", flights.size());
        result.put("SearchKey", searchKey);
        result.put("FlightFilters", List.of());
        result.put("LowestPrice", flights.stream().mapToDouble(f -> ((Number) f.get("CabinPrice")).doubleValue()).min().orElse(0));
        result.put("NoMatchFlightsTip", flights.isEmpty() ? "该航线当日无航班" : "");
        return result;
    }

    /** The lowest fare of each day from StartDate to EndDate on a route. */
    private List<Map<String, Object>> lowestPrices(Call call) throws Refusal {
        String depart = call.required("DepartCode"), arrival = call.required("ArrivalCode");
        java.time.LocalDate start = day(call.required("StartDate")), end = day(call.required("EndDate"));
        if (start.isBefore(java.time.LocalDate.now())) start = java.time.LocalDate.now();
        List<Map<String, Object>> days = new ArrayList<>();
        for (java.time.LocalDate d = start; !d.isAfter(end) && days.size() < 62; d = d.plusDays(1)) {
            double lowest = flightsOn(depart, 0, arrival, 0, d, Set.of(), "").stream()
                    .mapToDouble(f -> ((Number) f.get("CabinPrice")).doubleValue()).filter(p -> p > 0).min().orElse(0);
            if (lowest <= 0) continue;
            days.add(Map.of("Date", d.toString(), "LowestPriceDesc", "¥" + (int) lowest, "DayType", d.getDayOfWeek().getValue() >= 6 ? 1 : 0, "Title", ""));
        }
        return days;
    }

    private JsonObject stationCity(String code) {
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("Stations")) {
                if (t.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code)) {
                    JsonObject city = e.getAsJsonObject().deepCopy();
                    city.add("Station", t);
                    return city;
                }
            }
        }
        return null;
    }

    /** A train on a date (TrainRouteInfoEntity), its seats priced from the timetable and less the seats taken here. */
    private Map<String, Object> trainOn(JsonObject train, java.time.LocalDate date) {
        JsonObject from = stationCity(train.get("From").getAsString()), to = stationCity(train.get("To").getAsString());
        String no = train.get("No").getAsString();
        int minutes = train.get("Minutes").getAsInt();
        String departs = at(date, train.get("Depart").getAsString(), 0), arrives = at(date, train.get("Depart").getAsString(), minutes);
        List<Map<String, Object>> seats = new ArrayList<>();
        double lowest = 0;
        for (Map.Entry<String, JsonElement> seat : train.getAsJsonObject("Seats").entrySet()) {
            int left = 20 - taken.getOrDefault("train|" + no + "|" + date + "|" + seat.getKey(), 0);
            double price = seat.getValue().getAsDouble();
            Map<String, Object> entry = new TreeMap<>();
            entry.put("SeatID", no + "|" + date + "|" + seat.getKey());
            entry.put("TypeCode", seat.getKey());
            entry.put("TypeName", seat.getKey());
            entry.put("Count", Math.max(0, left));
            entry.put("Price", price);
            seats.add(entry);
            if (left > 0 && (lowest == 0 || price < lowest)) lowest = price;
        }
        Map<String, Object> route = new TreeMap<>();
        route.put("RouteID", no + "|" + date);
        route.put("TrainCode", no);
        route.put("TrainNo", no);
        route.put("TrainType", no.substring(0, 1));
        route.put("DepartureDateTime", departs);
        route.put("ArrivalDateTime", arrives);
        route.put("ArrivalDays", (int) java.time.temporal.ChronoUnit.DAYS.between(date, java.time.LocalDate.parse(arrives.substring(0, 10))));
        route.put("DepartStationCode", train.get("From").getAsString());
        route.put("DepartStationName", from.getAsJsonObject("Station").get("Name").getAsString());
        route.put("ArrivalStationCode", train.get("To").getAsString());
        route.put("ArrivalStationName", to.getAsJsonObject("Station").get("Name").getAsString());
        route.put("StartStationName", from.getAsJsonObject("Station").get("Name").getAsString());
        route.put("EndStationName", to.getAsJsonObject("Station").get("Name").getAsString());
        route.put("RunTime", minutes / 60 + "时" + minutes % 60 + "分");
        route.put("PassByType", 0);
        route.put("AccessByIDCard", true);
        route.put("Seats", seats);
        route.put("ShowSeats", seats);
        route.put("LowPrice", lowest);
        route.put("CanBuyNow", lowest > 0);
        return route;
    }

    /** The station codes a search code stands for: a station, or every station of a city (GeoType 0). */
    private Set<String> stations(String code) {
        Set<String> codes = new HashSet<>();
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            for (JsonElement t : city.getAsJsonArray("Stations")) {
                String station = t.getAsJsonObject().get("Code").getAsString();
                if (station.equalsIgnoreCase(code) || city.get("CityCode").getAsString().equalsIgnoreCase(code)) codes.add(station);
            }
        }
        return codes;
    }

    private Map<String, Object> trainList(Call call) throws Refusal {
        Set<String> from = stations(call.required("DepartStationCode")), to = stations(call.required("ArrivalStationCode"));
        java.time.LocalDate date = futureDay(call.required("DepartDate"));
        int days = company.getAsJsonObject("Settings").getAsJsonObject("TrainSettings").get("CanBookDays").getAsInt();
        if (date.isAfter(java.time.LocalDate.now().plusDays(days - 1))) throw new Refusal("仅可预订 " + days + " 天内的车票");
        boolean highSpeed = "true".equals(call.text("IsOnlyHighSpeed"));
        List<Map<String, Object>> routes = new ArrayList<>();
        for (JsonElement e : travel.getAsJsonArray("Trains")) {
            JsonObject train = e.getAsJsonObject();
            if (!from.contains(train.get("From").getAsString()) || !to.contains(train.get("To").getAsString())) continue;
            if (highSpeed && !train.get("No").getAsString().matches("[GDC].*")) continue;
            Map<String, Object> route = trainOn(train, date);
            Map<String, Object> entry = new TreeMap<>(route); // a direct train: the list reads the route's own fields from the entry
            entry.putAll(Map.of("LinkRouteID", route.get("RouteID"), "TransferType", 0, "AllRouteTime", route.get("RunTime"), "Routes", List.of(route)));
            routes.add(entry);
        }
        String searchKey = UUID.randomUUID().toString();
        Map<String, Object> result = new TreeMap<>();
        result.put("Routes", routes);
        result.put("PageIndex", 1);
        result.put("HasNextPage", false);
        result.put("SearchKey", searchKey);
        result.put("Filters", List.of());
        result.put("QuickFilters", List.of());
        result.put("LowestPrice", routes.stream().mapToDouble(r -> ((Number) ((Map<?, ?>) ((List<?>) r.get("Routes")).get(0)).get("LowPrice")).doubleValue()).min().orElse(0));
        result.put("NoMatchTrainsTip", routes.isEmpty() ? "该线路当日无车次" : "");
        return result;
    }

    private JsonObject trainById(String routeId) throws Refusal {
        String no = routeId.split("\\|")[0];
        for (JsonElement e : travel.getAsJsonArray("Trains")) if (e.getAsJsonObject().get("No").getAsString().equalsIgnoreCase(no)) return e.getAsJsonObject();
        throw new Refusal("车次 " + no + " 不存在");
    }

    /** Nightly price of a room: weekend nights (Friday, Saturday) cost a fifth more. */
    private static double nightly(JsonObject room, java.time.LocalDate night) {
        double price = room.get("Price").getAsDouble();
        return night.getDayOfWeek().getValue() == 5 || night.getDayOfWeek().getValue() == 6 ? round10(price * 1.2) : price;
    }

    /** The nights of a stay; before 06:00 it may begin on yesterday's date, the app's early-morning check-in. */
    private static long[] stay(Call call) throws Refusal {
        java.time.LocalDate in = day(call.required("CheckInDate")), out = day(call.required("CheckOutDate"));
        if (java.time.LocalTime.now().getHour() >= 6 || !in.equals(java.time.LocalDate.now().minusDays(1))) futureDay(in.toString());
        if (!out.isAfter(in)) throw new Refusal("离店日期须晚于入住日期");
        return new long[]{in.toEpochDay(), out.toEpochDay()};
    }

    private Map<String, Object> roomPrice(JsonObject room, long[] nights) {
        double total = 0;
        for (long n = nights[0]; n < nights[1]; n++) total += nightly(room, java.time.LocalDate.ofEpochDay(n));
        double average = round10(total / (nights[1] - nights[0]));
        return Map.of("Price", average, "DisplayPrice", average, "DisplayOriginPrice", room.get("Price").getAsDouble(), "TotalPrice", total);
    }

    private int roomsLeft(JsonObject room, long[] nights) {
        int left = room.get("Count").getAsInt();
        for (long n = nights[0]; n < nights[1]; n++) {
            left = Math.min(left, room.get("Count").getAsInt() - taken.getOrDefault("hotel|" + room.get("Id").getAsString() + "|" + java.time.LocalDate.ofEpochDay(n) + "|", 0));
        }
        return left;
    }

    private Map<String, Object> hotelInfo(JsonObject hotel, long[] nights) {
        JsonObject city = null;
        for (JsonElement e : cities.getAsJsonArray("Cities")) if (e.getAsJsonObject().get("CityCode").getAsString().equals(hotel.get("CityCode").getAsString())) city = e.getAsJsonObject();
        Map<String, Object> info = new TreeMap<>();
        info.put("HotelID", hotel.get("HotelId").getAsString());
        info.put("ChName", hotel.get("Name").getAsString());
        info.put("EnName", hotel.get("EnName").getAsString());
        info.put("Address", hotel.get("Address").getAsString());
        info.put("Location", hotel.get("District").getAsString());
        info.put("CityID", hotel.get("CityCode").getAsString());
        info.put("CityName", city == null ? "" : city.get("CityName_CN").getAsString());
        info.put("StarRate", "一二三四五".indexOf(hotel.get("Star").getAsString().charAt(0)) + 1);
        info.put("CommentScore", hotel.get("Score").getAsString());
        info.put("Latitude", hotel.get("Lat").getAsString());
        info.put("Longitude", hotel.get("Lng").getAsString());
        info.put("Images", List.of());
        info.put("Tags", List.of(Map.of("Name", hotel.get("Brand").getAsString())));
        Map<String, Object> cheapest = null;
        for (JsonElement r : hotel.getAsJsonArray("Rooms")) {
            JsonObject room = r.getAsJsonObject();
            if (nights != null && roomsLeft(room, nights) <= 0) continue;
            Map<String, Object> price = nights == null ? Map.of("Price", room.get("Price").getAsDouble()) : roomPrice(room, nights);
            if (cheapest == null || ((Number) price.get("Price")).doubleValue() < ((Number) cheapest.get("Price")).doubleValue()) cheapest = price;
        }
        info.put("PriceInfo", cheapest == null ? Map.of() : cheapest);
        info.put("IsSale", cheapest != null);
        return info;
    }

    private JsonObject hotel(String id) throws Refusal {
        for (JsonElement h : cities.getAsJsonArray("Hotels")) if (h.getAsJsonObject().get("HotelId").getAsString().equals(id)) return h.getAsJsonObject();
        throw new Refusal("酒店不存在");
    }

    /** Hotels of a city for the stay, filtered by text, star, price and the filter ids of hotelFilters, cheapest first. */
    private Map<String, Object> hotelList(Call call) throws Refusal {
        String city = call.required("CityID");
        long[] nights = stay(call);
        Set<String> wanted = new HashSet<>();
        for (String list : new String[]{"Filters", "ShortcutFilters"}) {
            JsonElement filters = call.body.get(list);
            if (filters != null && filters.isJsonArray()) for (JsonElement f : filters.getAsJsonArray()) {
                JsonElement id = f.isJsonObject() ? (f.getAsJsonObject().has("ID") ? f.getAsJsonObject().get("ID") : f.getAsJsonObject().get("Id")) : f;
                if (id != null && !id.isJsonNull() && id.getAsString().contains(":")) wanted.add(id.getAsString());
            }
        }
        int low = call.number("LowRate", 0), high = call.number("HighRate", 0);
        List<Map<String, Object>> hotels = new ArrayList<>();
        for (JsonElement h : cities.getAsJsonArray("Hotels")) {
            JsonObject hotel = h.getAsJsonObject();
            if (!hotel.get("CityCode").getAsString().equalsIgnoreCase(city)) continue;
            if (!matches(call.text("QueryText"), hotel.get("Name").getAsString(), hotel.get("EnName").getAsString(), hotel.get("Address").getAsString())) continue;
            boolean ok = true;
            for (String id : wanted) {
                String[] kv = id.split(":", 2);
                if (hotel.has(kv[0]) && !hotel.get(kv[0]).getAsString().equals(kv[1])) ok = false;
            }
            Map<String, Object> info = hotelInfo(hotel, nights);
            double price = priceOf(info);
            if (low > 0 && price < low || high > 0 && price > high) ok = false;
            if (ok) hotels.add(info);
        }
        hotels.sort((a, b) -> Double.compare(priceOf(a), priceOf(b)));
        Map<String, Object> result = new TreeMap<>();
        result.put("Hotels", page(hotels, call));
        result.put("SearchKey", UUID.randomUUID().toString());
        result.put("ShortcutFilters", List.of());
        result.put("NoMatchHotelsTip", hotels.isEmpty() ? "没有符合条件的酒店" : "");
        return result;
    }

    /**
     * Hotels recommended after a flight or train booking (the international form names its orders in OrderIds):
     * those of the city the trip arrives in, for the night of the travel day, cheapest first; the domestic answer
     * holds the older hotel form (HotelId, HotelName, LowRate), the international one the hotel list's form.
     */
    private Map<String, Object> recommendHotels(Call call, boolean intl) throws Refusal {
        JsonElement ids = call.body.get("OrderIds");
        if (intl && ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) call.body.add("OrderID", ids.getAsJsonArray().get(ids.getAsJsonArray().size() - 1));
        JsonObject order = order(call), city;
        switch (order.get("Type").getAsInt()) {
            case 1 -> city = cityOfAirport(flightByNo(order.get("Flight").getAsString()).get("To").getAsString());
            case 10 -> city = stationCity(trainById(order.get("Train").getAsString()).get("To").getAsString());
            default -> throw new Refusal("该订单没有推荐酒店");
        }
        java.time.LocalDate in = java.time.LocalDate.parse(order.get("Date").getAsString());
        long[] nights = {in.toEpochDay(), in.toEpochDay() + 1};
        List<Map<String, Object>> hotels = new ArrayList<>();
        for (JsonElement h : cities.getAsJsonArray("Hotels")) {
            if (h.getAsJsonObject().get("CityCode").getAsString().equalsIgnoreCase(city.get("CityCode").getAsString())) hotels.add(hotelInfo(h.getAsJsonObject(), nights));
        }
        hotels.sort((a, b) -> Double.compare(priceOf(a), priceOf(b)));
        if (!intl) hotels = hotels.stream().map(info -> (Map<String, Object>) new TreeMap<>(Map.of("HotelId", info.get("HotelID"), "HotelName", info.get("ChName"),
                "Address", info.get("Address"), "CityID", info.get("CityID"), "CityName", info.get("CityName"), "StarRate", info.get("StarRate"),
                "IsSale", info.get("IsSale"), "LowRate", priceOf(info)))).toList();
        Map<String, Object> result = new TreeMap<>();
        result.put("SearchKey", UUID.randomUUID().toString());
        result.put(intl ? "CityID" : "CityId", city.get("CityCode").getAsString());
        result.put("CityName", city.get("CityName_CN").getAsString());
        result.put("CheckInDate", in.toString());
        result.put("CheckOutDate", in.plusDays(1).toString());
        result.put("Hotels", hotels);
        return result;
    }

    private static double priceOf(Map<String, Object> hotelInfo) {
        Object price = ((Map<?, ?>) hotelInfo.get("PriceInfo")).get("Price");
        return price == null ? 0 : ((Number) price).doubleValue();
    }

    /** The rooms of a hotel for the stay, each with one rate plan (breakfast for the dearer rooms), and the rooms left. */
    private Map<String, Object> hotelRooms(Call call) throws Refusal {
        JsonObject hotel = hotel(call.required("HotelID"));
        long[] nights = stay(call);
        int wanted = Math.max(1, call.number("RoomAmount", 1));
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonElement r : hotel.getAsJsonArray("Rooms")) {
            JsonObject room = r.getAsJsonObject();
            int left = roomsLeft(room, nights);
            Map<String, Object> price = roomPrice(room, nights);
            boolean breakfast = room.get("Price").getAsDouble() >= 500;
            Map<String, Object> plan = new TreeMap<>();
            plan.put("RatePlanID", room.get("Id").getAsString() + "-1");
            plan.put("Name", room.get("Name").getAsString());
            plan.put("BedType", room.get("Bed").getAsString());
            plan.put("Area", room.get("Area").getAsString());
            plan.put("BreadFastCount", breakfast ? 2 : 0);
            plan.put("BreadFastDesc", breakfast ? "含双早" : "无早");
            plan.put("PaymentType", 1);
            plan.put("PriceInfo", price);
            plan.put("RemainingCount", Math.max(0, left));
            plan.put("MaxOccupancy", 2);
            plan.put("IsSale", left >= wanted);
            Map<String, Object> entry = new TreeMap<>();
            entry.put("RoomTypeID", room.get("Id").getAsString());
            entry.put("Name", room.get("Name").getAsString());
            entry.put("BedType", room.get("Bed").getAsString());
            entry.put("Area", room.get("Area").getAsString());
            entry.put("PriceInfo", price);
            entry.put("IsSale", left >= wanted);
            entry.put("RatePlans", List.of(plan));
            rooms.add(entry);
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("Rooms", rooms);
        result.put("SearchKey", call.text("SearchKey").isEmpty() ? UUID.randomUUID().toString() : call.text("SearchKey"));
        result.put("StandardCityCode", hotel.get("CityCode").getAsString());
        return result;
    }

    /** Travel tips of a business: the notices of its notice type (1 domestic flight, 3 domestic hotel, 6 train). */
    private Map<String, Object> tips(int businessType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : app.getAsJsonArray("Notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("BusinessType").getAsInt() != businessType) continue;
            list.add(Map.of("Title", notice.get("Title").getAsString(), "Content", notice.get("NoticeContent").getAsString(), "IsPrompt", notice.get("IsTop").getAsBoolean()));
        }
        return Map.of("TravelTips", list);
    }

    private void registerLists() {
        route("flight/getFlightList", this::flightList);
        route("personalapi/domesticFlight/queryFlights", this::flightList);
        route("routeLowestPrice/get", this::lowestPrices);
        route("domesticFlight/getFlightPerDayLowestPrices", this::lowestPrices);
        route("travelTips/flight/v2", call -> tips(1));
        route("travelTips/hotel", call -> tips(3));
        route("travelTips/train/v2", call -> tips(6));
        route("travelTips/bus", call -> tips(17));
        route("domesticTrainv2/searchRoutes", this::trainList);
        route("domesticTrainv2/searchSeats", call -> {
            String routeId = call.required("RouteID");
            Map<String, Object> route = trainOn(trainById(routeId), futureDay(routeId.contains("|") ? routeId.split("\\|")[1] : call.required("DepartDate")));
            return Map.of("Seats", route.get("Seats"));
        });
        route("domesticTrainv2/getStopInfos", call -> {
            JsonObject train = trainById(call.required("TrainCode"));
            List<Map<String, Object>> stops = new ArrayList<>();
            String depart = train.get("Depart").getAsString();
            int minutes = train.get("Minutes").getAsInt();
            for (String[] stop : new String[][]{{train.get("From").getAsString(), "0"}, {train.get("To").getAsString(), String.valueOf(minutes)}}) {
                String time = java.time.LocalTime.parse(depart).plusMinutes(Integer.parseInt(stop[1])).toString();
                stops.add(Map.of("StationName", stationCity(stop[0]).getAsJsonObject("Station").get("Name").getAsString(),
                        "ArrivalTime", stop[1].equals("0") ? "----" : time, "DepartTime", stop[1].equals("0") ? time : "----", "StopoverTime", "----"));
            }
            return Map.of("StopInfos", stops);
        });
        // The older hotel query screen's init: until this hour of the morning, last night can still be booked.
        Route hotelQueryInit = call -> Map.of("YesterdayCloseHours", company.get("HotelYesterdayCloseHours").getAsInt());
        route("hotelv2/getIndexInitInfo", hotelQueryInit);
        route("intlHotelv2/getIndexInitInfo", hotelQueryInit);
        route("hotelv2/searchHotels", this::hotelList);
        route("intlHotelv2/searchHotels", this::hotelList);
        route("personalapi_hotel/searchHotels", this::hotelList);
        Route hotelDetail = call -> {
            Map<String, Object> info = hotelInfo(hotel(call.required("HotelID")), null);
            info.put("IsFavorites", favouriteSet(call).contains((String) info.get("HotelID")));
            return info;
        };
        route("hotelv2/getHotelDetail", hotelDetail);
        route("intlHotelv2/getHotelDetail", hotelDetail);
        route("hotelv2/getHotelRooms", this::hotelRooms);
        route("intlHotelv2/getHotelRooms", this::hotelRooms);
        route("hotelv2/recommendHotels", call -> recommendHotels(call, false));
        route("intlHotelv2/recommendHotelsByIntlFlight", call -> recommendHotels(call, true));
    }

    // ------------------------------------------------------------------ orders and approvals

    /** Orders: those of company.json Orders (dated from today, priced when the server starts) and those booked here. */
    private final List<JsonObject> orders = new java.util.concurrent.CopyOnWriteArrayList<>();

    private String approverOf(JsonObject user) {
        for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("Rank").getAsString().equals(user.get("Rank").getAsString())) return rule.get("Approver").getAsString();
        }
        return "";
    }

    private static String takenKey(JsonObject order, java.time.LocalDate date) {
        int type = order.get("Type").getAsInt();
        String item = order.get(type == 1 ? "Flight" : type == 2 ? "Class" : "Train").getAsString();
        return (type == 1 ? "flight|" : type == 2 ? "hotel|" : "train|") + item + "|" + date + "|" + (type == 2 ? "" : order.get("Class").getAsString());
    }

    /** Takes (or with -1 gives back) the seats or rooms of an order, one per passenger and night. */
    private void take(JsonObject order, int sign) {
        java.time.LocalDate date = java.time.LocalDate.parse(order.get("Date").getAsString());
        int nights = order.has("Nights") ? order.get("Nights").getAsInt() : 1;
        for (int n = 0; n < nights; n++) taken.merge(takenKey(order, date.plusDays(n)), sign * order.getAsJsonArray("Passengers").size(), Integer::sum);
    }

    /** Prices an order for its date from the timetables and rooms, per passenger. */
    private double price(JsonObject order) throws Refusal {
        java.time.LocalDate date = java.time.LocalDate.parse(order.get("Date").getAsString());
        int people = order.getAsJsonArray("Passengers").size();
        switch (order.get("Type").getAsInt()) {
            case 1: {
                for (Object c : (List<?>) flightOn(flightByNo(order.get("Flight").getAsString()), date, Set.of(), "").get("Cabins")) {
                    Map<?, ?> cabin = (Map<?, ?>) c;
                    if (cabin.get("CabinType").equals(order.get("Class").getAsString())) return people * (((Number) cabin.get("SalePrice")).doubleValue() + intlTax(flightByNo(order.get("Flight").getAsString())));
                }
                throw new Refusal("该舱位已售完");
            }
            case 2: {
                for (JsonElement r : hotel(order.get("Hotel").getAsString()).getAsJsonArray("Rooms")) {
                    JsonObject room = r.getAsJsonObject();
                    if (room.get("Id").getAsString().equals(order.get("Class").getAsString())) {
                        long[] nights = {date.toEpochDay(), date.toEpochDay() + order.get("Nights").getAsInt()};
                        return people * ((Number) roomPrice(room, nights).get("TotalPrice")).doubleValue();
                    }
                }
                throw new Refusal("房型不存在");
            }
            case 20: return people * (order.get("Fee").getAsDouble() + order.get("ServiceCharge").getAsDouble());
            default: {
                JsonElement seat = trainById(order.get("Train").getAsString()).getAsJsonObject("Seats").get(order.get("Class").getAsString());
                if (seat == null) throw new Refusal("席别不存在");
                return people * seat.getAsDouble();
            }
        }
    }

    private JsonObject flightByNo(String no) throws Refusal {
        for (JsonElement e : travel.getAsJsonArray("Flights")) if (e.getAsJsonObject().get("No").getAsString().equalsIgnoreCase(no)) return e.getAsJsonObject();
        throw new Refusal("航班 " + no + " 不存在");
    }

    private void loadOrders() {
        for (JsonElement e : company.getAsJsonArray("Orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            order.addProperty("Date", java.time.LocalDate.now().plusDays(order.get("InDays").getAsInt()).toString());
            order.addProperty("BookDate", java.time.LocalDateTime.now().minusDays(1).withNano(0).toString().replace('T', ' '));
            order.addProperty("Approver", order.has("TravelType") && order.get("TravelType").getAsInt() == 1 ? "" : approverOf(staff(order.get("UserID").getAsString())));
            try {
                order.addProperty("Price", price(order));
            } catch (Refusal refusal) {
                throw new IllegalStateException(refusal.getMessage());
            }
            if (order.get("Type").getAsInt() != 20) take(order, 1);   // a visa order takes no seat or room
            orders.add(order);
        }
    }

    private String statusDesc(JsonObject order) {
        int status = order.get("Status").getAsInt();
        if (status == 2 && order.get("Type").getAsInt() == 2) return "已确认";
        if (status == 6 && order.get("Type").getAsInt() == 2) return "已退订";
        if (status == 2 && order.get("Type").getAsInt() == 20) return "已出签";
        return company.getAsJsonObject("OrderStatus").get(String.valueOf(status)).getAsString();
    }

    private List<String> passengerNames(JsonObject order) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : order.getAsJsonArray("Passengers")) names.add(String.valueOf(person(p.getAsString(), order.get("UserID").getAsString(), null).get("Name")));
        return names;
    }

    /** A passenger as a traveler: a staff member, or one of the travelers the booker added. */
    private Map<String, Object> person(String id, String bookerId, Call call) {
        JsonObject user = staff(id);
        if (user != null) return staffTraveler(user, call);
        for (JsonObject traveler : travelers.getOrDefault(bookerId, List.of())) {
            if (traveler.get("TravelerID").getAsString().equals(id)) return GSON.fromJson(traveler, new com.google.gson.reflect.TypeToken<Map<String, Object>>() { }.getType());
        }
        return Map.of("Name", id);
    }

    private boolean departed(JsonObject order) {
        return java.time.LocalDate.parse(order.get("Date").getAsString()).isBefore(java.time.LocalDate.now());
    }

    private Map<String, Object> buttons(JsonObject order) {
        int state = order.get("Status").getAsInt();
        boolean open = (state == 1 || state == 2 || state == 5) && !departed(order);
        Map<String, Object> buttons = new TreeMap<>();
        buttons.put("IsCanPayNew", open && order.get("Status").getAsInt() == 5);
        buttons.put("IsAllowCancel", open);
        buttons.put("CanRefund", open && order.get("Status").getAsInt() == 2);
        buttons.put("CanChange", open && order.get("Status").getAsInt() == 2 && order.get("Type").getAsInt() != 2);
        buttons.put("IsAllowRefund", buttons.get("CanRefund"));
        // the issued order's pages that the stand-in serves: confirmations, reimbursement vouchers, invoices
        for (String name : new String[]{"CanLookConfirmation", "CanLookReimbursementVoucher", "IsAllowInvoice", "IsAllowInvoiceByOrder", "IsSendConfirmInfo"}) buttons.put(name, state == 2);
        buttons.put("CanCheckInOnline", open && order.get("Status").getAsInt() == 2 && order.get("Type").getAsInt() == 1);
        JsonObject owner = staff(order.get("UserID").getAsString());
        boolean enterpriseCode = owner != null && owner.has("EnterpriseCodePayment") && owner.get("EnterpriseCodePayment").getAsBoolean();
        buttons.put("CanStartEnterpriseCodePay", open && state == 5 && order.get("Type").getAsInt() == 10 && enterpriseCode);
        return buttons;
    }

    /** The parts of an order every product's list item shares, under each product's own field names. */
    private Map<String, Object> orderItem(JsonObject order) throws Refusal {
        int type = order.get("Type").getAsInt();
        java.time.LocalDate date = java.time.LocalDate.parse(order.get("Date").getAsString());
        List<String> names = passengerNames(order);
        Map<String, Object> item = new TreeMap<>();
        String id = order.get("Id").getAsString();
        item.put("Id", id);
        item.put("OrderID", id);
        item.put("OrderNo", id);
        item.put("OrderNumber", id);
        item.put("TravelId", id);
        item.put("OrderStatus", order.get("Status").getAsInt());
        item.put("OrderStatusDesc", statusDesc(order));
        item.put("DisplayStatusName", statusDesc(order));
        item.put("VettingStatus", order.get("Status").getAsInt() == 1 ? 1 : 0);
        item.put("BookerName", staff(order.get("UserID").getAsString()).get("Name").getAsString());
        item.put("OrderPersonName", item.get("BookerName"));
        item.put("TotalPrice", order.get("Price").getAsDouble());
        item.put("ActualPrice", order.get("Price").getAsDouble());
        item.put("OrderDate", order.get("BookDate").getAsString());
        item.put("BookDate", order.get("BookDate").getAsString());
        item.put("CreateDate", order.get("BookDate").getAsString());
        item.put("TravelType", order.has("TravelType") ? order.get("TravelType").getAsInt() : 0);
        item.put("PayType", order.has("PayType") ? order.get("PayType").getAsInt() : 1);
        item.put("PsgNames", names);
        item.put("Names", String.join(",", names));
        item.put("Name", String.join(",", names));
        item.put("PageBtnInfo", buttons(order));
        if (type == 1) {
            Map<String, Object> flight = flightOn(flightByNo(order.get("Flight").getAsString()), date, Set.of(), "");
            item.put("VettingStatus", order.get("Status").getAsInt() == 1 ? "待审批" : "");
            item.put("OrderVettingStatus", order.get("Status").getAsInt() == 1 ? 1 : 0);
            item.put("Route", flight.get("DepartCityName") + "-" + flight.get("ArrivalCityName"));
            item.put("DepartureCityCode", flight.get("DepartCityCode"));
            item.put("ArrivalCityCode", flight.get("ArrivalCityCode"));
            Map<String, Object> segment = new TreeMap<>();
            segment.put("AirLine", flight.get("AirLineName"));
            segment.put("Flight", flight.get("FlightNo"));
            segment.put("DepartureAirport", flight.get("DepartAirportAbbrName"));
            segment.put("DepartureCity", flight.get("DepartCityName"));
            segment.put("DepartTime", flight.get("DepartDateTime"));
            segment.put("ArrivalAirport", flight.get("ArrivalAirportAbbrName"));
            segment.put("ArrivalCity", flight.get("ArrivalCityName"));
            segment.put("ArrivalTime", flight.get("ArrivalDateTime"));
            segment.put("CabinClass", company.getAsJsonObject("CabinNames").get(order.get("Class").getAsString()).getAsString());
            if (listType(order) == 6) { // the international list item's names
                item.put("VettingStatus", order.get("Status").getAsInt() == 1 ? 1 : 0);
                item.put("DepartureDate", date.toString());
                item.put("Passenger", String.join(",", names));
                segment.putAll(Map.of("SegmentID", id + "-1", "Order", 1, "DepartCityCode", flight.get("DepartCityCode"), "DepartCityName", flight.get("DepartCityName"),
                        "ArrivalCityCode", flight.get("ArrivalCityCode"), "ArrivalCityName", flight.get("ArrivalCityName"), "DepartureTime", flight.get("DepartDateTime"),
                        "FlightNo", flight.get("FlightNo"), "FlightNos", List.of(flight.get("FlightNo"))));
            }
            item.putAll(segment);
            item.put("Segments", List.of(segment));
            List<Map<String, Object>> passengers = new ArrayList<>();
            for (String name : names) passengers.add(Map.of("Name", name, "PassengerStatus", order.get("Status").getAsInt(), "PassengerStatusDesc", statusDesc(order)));
            item.put("Passengers", passengers);
            item.put("PassengerStatuInfos", passengers);
        } else if (type == 2) {
            JsonObject hotel = hotel(order.get("Hotel").getAsString());
            item.put("HotelID", hotel.get("HotelId").getAsString());
            item.put("HotelName", hotel.get("Name").getAsString());
            item.put("HotelAddress", hotel.get("Address").getAsString());
            item.put("CheckInDate", date.toString());
            item.put("CheckOutDate", date.plusDays(order.get("Nights").getAsInt()).toString());
            item.put("NightAmount", order.get("Nights").getAsInt());
            item.put("RoomAmount", order.getAsJsonArray("Passengers").size());
            for (JsonElement r : hotel.getAsJsonArray("Rooms")) {
                if (r.getAsJsonObject().get("Id").getAsString().equals(order.get("Class").getAsString())) item.put("RoomType", r.getAsJsonObject().get("Name").getAsString());
            }
            item.put("OrderType", 1);
        } else if (type == 20) {   // a visa order, as the visa list and details read it
            item.put("OrderId", id);
            item.put("ProductName", order.get("Visa").getAsString());
            item.put("TravelDate", date.toString());
            item.put("SalePrice", order.get("Price").getAsDouble());
            item.put("OrderType", 1);
            item.put("OrderTime", order.get("BookDate").getAsString());
            item.put("BookUserName", item.get("BookerName"));
            item.put("PayType", (int) item.get("PayType") == 2 ? "个人支付" : "公司支付");
            item.put("SubmittedMaterial", order.get("Materials").getAsString());
            item.put("PriceInfo", Map.of("Price", names.size() * order.get("Fee").getAsDouble(), "ServiceCharge", names.size() * order.get("ServiceCharge").getAsDouble(),
                    "TotalPrice", order.get("Price").getAsDouble()));
            List<Map<String, Object>> travelers = new ArrayList<>();
            for (String name : names) travelers.add(Map.of("Name", name, "ResultStatus", order.get("Status").getAsInt() == 2 ? 1 : 0, "ResultStatusDesc", statusDesc(order)));
            item.put("Traveler", travelers);
        } else {
            Map<String, Object> route = trainOn(trainById(order.get("Train").getAsString()), date);
            Map<String, Object> ticket = new TreeMap<>();
            ticket.put("TrainCode", route.get("TrainCode"));
            ticket.put("TrainNo", route.get("TrainNo"));
            ticket.put("DepartStationCode", route.get("DepartStationCode"));
            ticket.put("DepartStationName", route.get("DepartStationName"));
            ticket.put("ArrivalStationCode", route.get("ArrivalStationCode"));
            ticket.put("ArrivalStationName", route.get("ArrivalStationName"));
            ticket.put("DepartDate", date.toString());
            ticket.put("DepartureTime", ((String) route.get("DepartureDateTime")).substring(11));
            ticket.put("ArrivalDate", ((String) route.get("ArrivalDateTime")).substring(0, 10));
            ticket.put("ArrivalTime", ((String) route.get("ArrivalDateTime")).substring(11));
            ticket.put("RunTime", route.get("RunTime"));
            ticket.put("SeatTypeName", order.get("Class").getAsString());
            ticket.put("Price", order.get("Price").getAsDouble() / names.size());
            ticket.put("ZalraLioNo", order.get("Id").getAsString());
            ticket.put("CanRefund", buttons(order).get("CanRefund"));
            ticket.put("CanChange", buttons(order).get("CanChange"));
            List<Map<String, Object>> tickets = new ArrayList<>();
            for (String name : names) tickets.add(Map.of("PsgName", name, "SeatTypeName", order.get("Class").getAsString(), "IssueStatusDesc", statusDesc(order)));
            ticket.put("Tickets", tickets);
            item.put("Routes", List.of(ticket));
        }
        return item;
    }

    private static Object item(Map<String, Object> map, String key) {
        return map.getOrDefault(key, List.of());
    }

    private boolean visible(JsonObject order, JsonObject user) {
        String me = user.get("UserID").getAsString();
        if (order.get("UserID").getAsString().equals(me)) return true;
        for (JsonElement p : order.getAsJsonArray("Passengers")) if (p.getAsString().equals(me)) return true;
        return false;
    }

    /** The product an order is listed under: a hotel order (2) in a city abroad is an international hotel order (11). */
    private int listType(JsonObject order) throws Refusal {
        int type = order.get("Type").getAsInt();
        if (type == 1) return abroad(flightByNo(order.get("Flight").getAsString())) ? 6 : 1;
        return type == 2 && !city(hotel(order.get("Hotel").getAsString()).get("CityCode").getAsString()).get("Domestic").getAsBoolean() ? 11 : type;
    }

    /** Status is the order list's tab id: 0 all, 1 to handle (approval/payment), 2 in progress (issued, not yet
     *  travelled), 3 finished (travelled, refunded, changed), 4 cancelled or rejected. */
    private boolean inTab(JsonObject order, int tab) throws Refusal {
        int state = order.get("Status").getAsInt();
        switch (tab) {
            case 1: return state == 1 || state == 5;
            case 2: return state == 2 && !departed(order);
            case 3: return state == 2 && departed(order) || state == 6 || state == 7;
            case 4: return state == 3 || state == 4;
            default: return true;
        }
    }

    /** The user's orders of the given products (as booker or passenger), newest first, paged; Status filters when sent. */
    private Map<String, Object> orderList(Call call, int... types) throws Refusal {
        List<Map<String, Object>> found = new ArrayList<>();
        int status = call.number("Status", 0);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            boolean typeMatches = false;
            for (int type : types) typeMatches |= listType(order) == type;
            if (!typeMatches || !visible(order, call.user) || !inTab(order, status)) continue;
            if (call.number("TravelType", 0) == 1 && !(order.has("TravelType") && order.get("TravelType").getAsInt() == 1)) continue; // the personal workbench lists private trips only
            found.add(orderItem(order));
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("TotalCount", found.size());
        result.put("Orders", page(found, call));
        return result;
    }

    /** The order the request names (OrderID, ID or TravelID), which the user must be allowed to see. */
    private JsonObject order(Call call) throws Refusal {
        String id = call.text("OrderID");
        if (id.isEmpty()) id = call.text("ID");
        if (id.isEmpty()) id = call.text("TravelID");
        if (id.isEmpty()) throw new Refusal("OrderID 不能为空");
        for (JsonObject order : orders) {
            if (order.get("Id").getAsString().equalsIgnoreCase(id) && (visible(order, call.user) || order.get("Approver").getAsString().equals(call.user.get("UserID").getAsString()))) return order;
        }
        throw new Refusal("订单 " + id + " 不存在");
    }

    /** Cancels an order not yet travelled and gives its seats or rooms back. */
    private boolean cancel(Call call) throws Refusal {
        JsonObject order = order(call);
        if (!visible(order, call.user)) throw new Refusal("无权取消该订单");
        synchronized (order) {
            if (order.get("Status").getAsInt() != 1 && order.get("Status").getAsInt() != 2 && order.get("Status").getAsInt() != 5 || departed(order)) throw new Refusal("订单当前状态不可取消");
            order.addProperty("Status", 3);
            take(order, -1);
        }
        return true;
    }

    private Map<String, Object> vettingItem(JsonObject order) throws Refusal {
        Map<String, Object> item = orderItem(order);
        Map<String, Object> entry = new TreeMap<>();
        for (String field : new String[]{"OrderID", "OrderNumber", "BookDate", "TotalPrice", "PsgNames", "PageBtnInfo"}) entry.put(field, item.get(field));
        entry.put("OrderBusinessType", listType(order));
        entry.put("OrderStatus", statusDesc(order));
        entry.put("VettingStatus", order.get("Status").getAsInt() == 1 ? 1 : order.get("Status").getAsInt() == 4 ? 3 : 2);
        entry.put("VettingStatusDesc", order.get("Status").getAsInt() == 1 ? "待审批" : order.get("Status").getAsInt() == 4 ? "已拒绝" : "已通过");
        entry.put("DisplayVettingStatusName", entry.get("VettingStatusDesc"));
        entry.put("needVetting", order.get("Status").getAsInt() == 1);
        entry.put("InstanceId", "I-" + order.get("Id").getAsString());
        entry.put("TemplateNodeId", "N1");
        if (item.containsKey("Segments")) entry.put("Segments", item.get("Segments"));
        if (item.containsKey("Routes")) entry.put("Routes", item.get("Routes"));
        if (item.containsKey("HotelName")) {
            Map<String, Object> hotel = new TreeMap<>();
            for (String field : new String[]{"HotelName", "HotelAddress", "RoomType", "NightAmount", "RoomAmount", "CheckInDate", "CheckOutDate"}) hotel.put(field, item.get(field));
            entry.put("HotelOrderInfo", hotel);
        }
        return entry;
    }

    private int waitingApprovals(JsonObject user) {
        return waitingFor(user).size();
    }

    /** The orders waiting for the user's approval, newest first. */
    private List<JsonObject> waitingFor(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.get("Status").getAsInt() == 1 && order.get("Approver").getAsString().equals(user.get("UserID").getAsString())) list.add(order);
        }
        return list;
    }

    /** The home tab's to-dos (ToDoEntity): the orders waiting for the user's approval, newest first; each opens its order. */
    private List<Map<String, Object>> toDos(JsonObject user) throws Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject order : waitingFor(user)) {
            list.add(Map.of("Id", order.get("Id").getAsString(), "OrderBusinessType", listType(order), "CreateTime", order.get("BookDate").getAsString(),
                    "Title", staff(order.get("UserID").getAsString()).get("Name").getAsString() + "的订单 " + order.get("Id").getAsString() + " 待审批"));
        }
        return list;
    }

    /** A trip of the itinerary (TripOrderItemEntity) for an order that is booked and not yet travelled. */
    private Map<String, Object> tripItem(JsonObject order) throws Refusal {
        Map<String, Object> item = orderItem(order);
        int type = order.get("Type").getAsInt();
        Map<String, Object> trip = new TreeMap<>();
        trip.put("BusinessOrderId", order.get("Id").getAsString());
        trip.put("BusinessOrderNo", order.get("Id").getAsString());
        trip.put("TripType", type);
        trip.put("PassengerName", item.get("Names"));
        trip.put("TripStatus", order.get("Status").getAsInt());
        trip.put("TripStatusDesc", statusDesc(order));
        if (type == 1) {
            trip.put("FlightInfoVO", Map.of("FlightNo", item.get("Flight"), "AirCompany", item.get("AirLine"), "DepartCity", item.get("DepartureCity"),
                    "ArrivalCity", item.get("ArrivalCity"), "DepartTime", item.get("DepartTime"), "ArrivalPlanTime", item.get("ArrivalTime"),
                    "DepartAirportName", item.get("DepartureAirport"), "ArrivalAirportName", item.get("ArrivalAirport")));
        } else if (type == 2) {
            JsonObject hotel = hotel(order.get("Hotel").getAsString());
            trip.put("HotelInfoVO", Map.of("HotelName", item.get("HotelName"), "HotelAddress", item.get("HotelAddress"), "CheckInDate", item.get("CheckInDate"),
                    "CheckOutDate", item.get("CheckOutDate"), "NightNumber", item.get("NightAmount"), "RatePlanName", item.get("RoomType"),
                    "Latitude", hotel.get("Lat").getAsString(), "Longitude", hotel.get("Lng").getAsString()));
        } else {
            Map<?, ?> route = (Map<?, ?>) ((List<?>) item.get("Routes")).get(0);
            trip.put("TrainInfoVO", Map.of("TrainCode", route.get("TrainCode"), "TrainNo", route.get("TrainNo"), "DepartStatCode", route.get("DepartStationCode"),
                    "DepartStatName", route.get("DepartStationName"), "ArriveStatCode", route.get("ArrivalStationCode"), "ArriveStatName", route.get("ArrivalStationName"),
                    "DepartTime", route.get("DepartDate") + " " + route.get("DepartureTime"), "ArrivalTime", route.get("ArrivalDate") + " " + route.get("ArrivalTime"),
                    "RunTime", route.get("RunTime")));
        }
        return trip;
    }

    /** What every order's details share: status, approval state and node, buttons, contacts and the passengers as travelers. */
    private Map<String, Object> orderDetails(JsonObject order, Call call) throws Refusal {
        Map<String, Object> item = orderItem(order);
        Map<String, Object> details = new TreeMap<>(item);
        int status = order.get("Status").getAsInt();
        details.put("ID", order.get("Id").getAsString());
        details.put("TravelID", order.get("Id").getAsString());
        details.put("CurrentUserID", call.user.get("UserID").getAsString());
        details.put("DisplayStatusValue", status);
        details.put("DisplayStatusDesc", statusDesc(order));
        details.put("VettingStatus", status == 1 ? 1 : status == 4 ? 3 : order.get("Approver").getAsString().isEmpty() ? 0 : 2);
        details.put("VettingStatusDesc", status == 1 ? "待审批" : status == 4 ? "已拒绝" : order.get("Approver").getAsString().isEmpty() ? "" : "已通过");
        details.put("Purpose", "商务出行");
        String code = order.has("AuthorizationCode") ? order.get("AuthorizationCode").getAsString() : ""; // the application it was booked on
        details.put("AuthorizationCode", code);
        details.put("IsAllowJumpTripApplicationForm", !code.isEmpty());
        details.put("BookingSource", 2);
        details.put("BookingSourceDesc", "App");
        details.put("CompanyPayPrice", order.get("Price").getAsDouble());
        details.put("TotalPrice", order.get("Price").getAsDouble());
        if (status == 1 && order.get("Approver").getAsString().equals(call.user.get("UserID").getAsString())) {
            details.put("VettingHandleInfo", Map.of("InstanceId", "I-" + order.get("Id").getAsString(), "TemplateNodeId", "N1"));
        }
        if (!order.get("Approver").getAsString().isEmpty()) {
            JsonObject approver = staff(order.get("Approver").getAsString());
            details.put("OrderApprovalFlowNodeInfos", List.of(Map.of("NodeName", "部门审批", "HandleStatus", status == 1 ? 0 : 1,
                    "HandleStatusDesc", details.get("VettingStatusDesc"), "ProcessPersonInfos", List.of(Map.of("Name", approver.get("Name").getAsString())))));
        }
        JsonObject booker = staff(order.get("UserID").getAsString());
        details.put("Contacts", List.of(Map.of("Name", booker.get("Name").getAsString(), "Mobile", booker.get("Mobile").getAsString(),
                "MobileCountryCode", booker.get("MobileCountryCode").getAsString(), "Email", booker.get("Email").getAsString())));
        List<Map<String, Object>> people = new ArrayList<>();
        for (JsonElement p : order.getAsJsonArray("Passengers")) {
            Map<String, Object> person = new TreeMap<>(person(p.getAsString(), order.get("UserID").getAsString(), call));
            person.put("UpID", p.getAsString());
            person.put("ENnameLast", person.getOrDefault("LastName", ""));
            person.put("ENnameFirst", person.getOrDefault("FirstName", ""));
            person.put("OrderPersonID", p.getAsString());
            if (order.get("Type").getAsInt() == 1 && status == 2) person.put("TicketNo", "781-" + Math.abs((order.get("Id").getAsString() + p.getAsString()).hashCode() % 10_000_000_000L));
            people.add(person);
        }
        details.put(order.get("Type").getAsInt() == 2 ? "Guests" : "Passengers", people);
        return details;
    }

    private JsonObject orderOfType(Call call, int type) throws Refusal {
        JsonObject order = order(call);
        if (order.get("Type").getAsInt() != type) throw new Refusal("订单 " + order.get("Id").getAsString() + " 不存在");
        return order;
    }

    private Map<String, Object> hotelOrderDetails(Call call) throws Refusal {
        JsonObject order = orderOfType(call, 2);
        Map<String, Object> details = orderDetails(order, call);
        JsonObject hotel = hotel(order.get("Hotel").getAsString());
        Map<String, Object> info = new TreeMap<>();
        info.put("HotelID", hotel.get("HotelId").getAsString());
        info.put("HotelName", hotel.get("Name").getAsString());
        info.put("HotelNameEN", hotel.get("EnName").getAsString());
        info.put("HotelAddress", hotel.get("Address").getAsString());
        info.put("CityCode", hotel.get("CityCode").getAsString());
        info.put("CityName", cityName(hotel.get("CityCode").getAsString()));
        info.put("Latitude", hotel.get("Lat").getAsString());
        info.put("Longitude", hotel.get("Lng").getAsString());
        info.put("Star", hotel.get("Star").getAsString());
        info.put("RoomID", order.get("Class").getAsString());
        info.put("RoomType", details.get("RoomType"));
        info.put("RatePlanID", order.get("Class").getAsString() + "-1");
        info.put("RatePlanName", details.get("RoomType"));
        details.put("HotelInfo", info);
        details.put("TotalRoomPrice", order.get("Price").getAsDouble());
        details.put("ArrivalTime", "18:00");
        return details;
    }

    private void registerOrders() {
        loadOrders();
        Route flightDetails = call -> {
            JsonObject order = orderOfType(call, 1);
            if (listType(order) != 1) throw new Refusal("订单 " + order.get("Id").getAsString() + " 不存在");
            Map<String, Object> details = orderDetails(order, call);
            Map<String, Object> segment = flightOn(flightByNo(order.get("Flight").getAsString()), java.time.LocalDate.parse(order.get("Date").getAsString()), Set.of(), "");
            segment.remove("Cabins");
            segment.put("ID", order.get("Id").getAsString() + "-1");
            segment.put("CabinName", company.getAsJsonObject("CabinNames").get(order.get("Class").getAsString()).getAsString());
            segment.put("PassengerStatuInfos", item(details, "PassengerStatuInfos"));
            for (String side : new String[]{"Depart", "Arrival"}) {   // the order's segment names its airports and its dates
                segment.put(side + "AirportName", segment.get(side + "AirportAbbrName"));
                segment.put(side + "Date", segment.get(side + "DateTime"));
            }
            details.put("Segments", List.of(segment));
            return details;
        };
        route("flight/getOrderDetail", flightDetails);
        route("personalapi/domesticFlight/getOrderDetail", flightDetails);
        Route hotelDetails = this::hotelOrderDetails;
        route("hotelv2/getOrderDetail/v2", hotelDetails);
        route("personalapi_hotel/getOrderDetail", hotelDetails);
        route("train/getZalraLioDetail", call -> {
            Map<String, Object> details = orderDetails(orderOfType(call, 10), call);
            details.put("ChargeInfo", Map.of("TotalPrice", details.get("TotalPrice")));
            return details;
        });
        route("flight/getOrderList/v3", call -> orderList(call, 1));
        route("personalapi/domesticFlight/queryOrders", call -> orderList(call, 1));
        route("intlflight/orderlist/v3", call -> orderList(call, 6));
        route("hotelv2/getOrderList", call -> orderList(call, 2));
        route("personalapi_hotel/getOrderList/v3", call -> orderList(call, 2));
        route("intlHotelv2/getIntlOrderList", call -> orderList(call, 11));
        route("personalapi_hotel/intl/getIntlOrderList/v2", call -> orderList(call, 11));
        route("train/getTrainOrderList/v2", call -> orderList(call, 10));
        for (String path : new String[]{"flight/cancelOrder", "personalapi/domesticFlight/cancelOrder", "intlflight/cancelOrder",
                "hotelv2/cancelOrder", "personalapi_hotel/cancelOrder", "intlHotelv2/cancelOrder", "personalapi_hotel/intl/cancelOrder", "train/cancelOrder"}) {
            route(path, this::cancel);
        }
        // A manager's approval setup: one template per rank whose rule names an approver (company.json ApprovalRules), for
        // flights (2), hotels (4) and trains (9); each template's bound staff start as those of its rank; the designee (1),
        // white (2) and custom (3) lists start empty. Adding and removing changes these lists for the rest of the run.
        String[][] businesses = {{"2", "国内机票"}, {"4", "国内酒店"}, {"9", "火车票"}};
        route("vetting/getVettingInitInfo", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : businesses) list.add(Map.of("BusinessType", Integer.parseInt(b[0]), "BusinessTypeDesc", b[1], "VettingType", 1, "VettingTypeDesc", "按模板审批"));
            return Map.of("OverTimeNotifyMinutes", 30, "OverTimeNotifyMinutesDesc", "审批超过30分钟未处理将提醒审批人", "VettingBusinesses", list);
        });
        route("vetting/getVettingTemplates", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
                String rank = e.getAsJsonObject().get("Rank").getAsString();
                if (e.getAsJsonObject().get("Approver").getAsString().isEmpty() || !matches(call.text("TemplateName"), rank)) continue;
                found.add(Map.of("TemplateID", "T-" + rank, "TemplateName", rank + "审批", "TemplateType", "1", "Remark", "",
                        "UnitPersonBindCount", approvalList(0, call.text("VettingBusinessType"), "T-" + rank).size(), "CustomItemBindCount", 0));
            }
            return Map.of("VettingTemplates", page(found, call));
        });
        route("vetting/getVettingTemplateDetail", call -> {
            String id = call.required("TemplateID");
            for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
                JsonObject rule = e.getAsJsonObject();
                if (!id.equals("T-" + rule.get("Rank").getAsString()) || rule.get("Approver").getAsString().isEmpty()) continue;
                Map<String, Object> node = Map.of("NodeID", id + "-1", "NodeName", "一级审批", "VettingPerson", bindPerson(staff(rule.get("Approver").getAsString())), "Filters", List.of());
                return Map.of("TemplateID", id, "TemplateType", "1", "TemplateName", rule.get("Rank").getAsString() + "审批", "Remark", "", "Nodes", List.of(node));
            }
            throw new Refusal("审批模板不存在");
        });
        String[][] bindPaths = {{"getTemplateBindPersons", "getVettingSelectPersons", "addBindPerson", "romoveBindPerson"},
                {"getDesigneeList", "getDesigneeSelectPersons", "addDesignee", "romoveDesignee"},
                {"getVettingWhiteList", "getVettingWhiteSelectPersons", "addVettingWhite", "romoveVettingWhite"},
                {"getVettingCustomList", "getVettingCustomSelectPersons", "addVettingCustom", "romoveVettingCustom"}};
        for (int i = 0; i < bindPaths.length; i++) {
            int bindType = i;
            route("vetting/" + bindPaths[i][0], call -> bindPage(call, true, approvalList(bindType, call.text("VettingBusinessType"), call.text("TemplateID"))));
            route("vetting/" + bindPaths[i][1], call -> bindPage(call, false, approvalList(bindType, call.text("VettingBusinessType"), call.text("TemplateID"))));
            route("vetting/" + bindPaths[i][2], call -> {
                List<String> ids = texts(call.body.get("UpIDs"));
                if (ids.isEmpty()) throw new Refusal("请选择人员");
                for (String id : ids) if (staff(id) == null) throw new Refusal("员工不存在");
                approvalList(bindType, call.text("VettingBusinessType"), call.text("TemplateID")).addAll(ids);
                return true;
            });
            route("vetting/" + bindPaths[i][3], call -> approvalList(bindType, call.text("VettingBusinessType"), call.text("TemplateID")).removeAll(texts(call.body.get("UpIDs"))));
        }
        route("vetting/getApprovalOrders", call -> {
            boolean mine = call.number("QuerySource", 0) == 1;
            String me = call.user.get("UserID").getAsString();
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (order.get("Approver").getAsString().isEmpty()) continue;
                if (mine ? order.get("UserID").getAsString().equals(me) : order.get("Approver").getAsString().equals(me)) found.add(vettingItem(order));
            }
            return Map.of("TotalCount", found.size(), "Schedules", page(found, call));
        });
        route("vetting/vettingHandleOrderV1", call -> {
            JsonObject order = order(call);
            if (!order.get("Approver").getAsString().equals(call.user.get("UserID").getAsString())) throw new Refusal("您不是该订单的审批人");
            synchronized (order) {
                if (order.get("Status").getAsInt() != 1) throw new Refusal("该订单已审批");
                boolean pass = call.number("VettingContent", 0) == 1;
                if (!pass && call.text("VettingMemo").isEmpty()) throw new Refusal("请填写拒绝原因");
                order.addProperty("Status", pass ? 2 : 4);
                if (!pass) take(order, -1);
            }
            return Map.of("Result", true, "IsReflushPage", true);
        });
        // The older order-details screens' form of the same vetting answer: the result flag alone.
        route("vetting/vettingHandleOrder", call -> ((Map<?, ?>) routes.get("vetting/vettingHandleOrderV1").answer(call)).get("Result"));
        route("vetting/reSendVettingMessage", call -> {
            JsonObject order = order(call);
            if (order.get("Status").getAsInt() != 1) throw new Refusal("该订单无需审批");
            System.out.println("[api stand-in] approval reminder for " + order.get("Id").getAsString() + " to " + order.get("Approver").getAsString());
            return true;
        });
        route("openapi/trip_dynamic/info/my_trip/info", call -> {
            List<Map<String, Object>> trips = new ArrayList<>();
            List<JsonObject> byDate = new ArrayList<>(orders);
            byDate.sort((a, b) -> a.get("Date").getAsString().compareTo(b.get("Date").getAsString()));
            for (JsonObject order : byDate) {
                int state = order.get("Status").getAsInt();
                if (visible(order, call.user) && (state == 1 || state == 2 || state == 5) && !departed(order) && order.get("Type").getAsInt() != 20) trips.add(tripItem(order));
            }
            int size = Math.max(1, call.number("PageSize", 20)), index = Math.max(1, call.number("CurrPage", 1));
            return trips.subList(Math.min(trips.size(), (index - 1) * size), Math.min(trips.size(), index * size));
        });
    }

    // ------------------------------------------------------------------ pay centre: a billing stand-in that never takes money

    /** Cashier numbers handed out for orders the traveller pays personally (PayType 2), with those orders. */
    private final Map<String, List<JsonObject>> cashiers = new ConcurrentHashMap<>();

    private List<JsonObject> cashier(Call call) throws Refusal {
        List<JsonObject> list = cashiers.get(call.required("orderNo"));
        if (list == null) throw new Refusal("支付单不存在");
        return list;
    }

    private void registerPay() {
        route("Login/GetLoginUserDetail", call -> Map.of("Name", call.user.get("Name").getAsString()));
        Route payStart = call -> {
            JsonElement ids = call.body.get("OrderIDs");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new Refusal("OrderIDs 不能为空");
            List<JsonObject> toPay = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject body = new JsonObject();
                body.add("OrderID", id);
                JsonObject order = order(new Call(body, call.exchange, call.token, call.user));
                if (order.get("Status").getAsInt() == 3 || order.get("Status").getAsInt() == 4) throw new Refusal("订单 " + order.get("Id").getAsString() + " 已取消");
                if (order.has("PayType") && order.get("PayType").getAsInt() == 2 && order.get("Status").getAsInt() == 5) toPay.add(order);
            }
            Map<String, Object> result = new TreeMap<>();
            result.put("IsCanPay", !toPay.isEmpty());
            result.put("Message", toPay.isEmpty() ? "订单由公司统一结算，无需个人支付" : "");
            if (!toPay.isEmpty()) {
                String cashierNo = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                cashiers.put(cashierNo, toPay);
                result.put("CashierNo", cashierNo);
            }
            return result;
        };
        route("Pay/homsompaystart", payStart);
        route("Pay/trainpaystart", payStart);
        route("PayOrder/GetPayOrderInfoV2", call -> {
            List<JsonObject> toPay = cashier(call);
            double price = toPay.stream().mapToDouble(o -> o.get("Price").getAsDouble()).sum();
            Map<String, Object> result = new TreeMap<>();
            result.put("BusinessOrderNo", toPay.get(0).get("Id").getAsString());
            result.put("ProductName", "差旅订单");
            result.put("Price", price);
            result.put("RealPayAmount", price);
            result.put("CmpCode", company.get("CompanyCode").getAsString());
            result.put("PaySources", List.of(Map.of("Name", "微信支付", "Value", 1), Map.of("Name", "支付宝", "Value", 0)));
            return result;
        });
        route("PayOrder/CheckPayOrderV2", call -> {
            double price = cashier(call).stream().mapToDouble(o -> o.get("Price").getAsDouble()).sum();
            return Map.of("RealPayAmount", price, "DeductionAmount", 0.0, "FulidouDeductionAmount", 0.0);
        });
        Route unpaid = call -> {
            cashier(call);
            throw new Refusal("本地替身不收款，订单仍未支付");
        };
        route("PayOrder/AppPay/v2", unpaid);
        route("PayOrder/WalletPay", unpaid);
        route("PayOrder/SharePay", call -> {
            List<JsonObject> toPay = cashier(call);
            double price = toPay.stream().mapToDouble(o -> o.get("Price").getAsDouble()).sum();
            return Map.of("JumpType", 0, "Data", call.user.get("Name").getAsString() + " 请您代付订单 " + toPay.get(0).get("Id").getAsString() + "，金额 ¥" + price);
        });
    }

    // ------------------------------------------------------------------ settings, account, travel policy, trips of others

    /** Staff each user follows on the trip tab (user id -> followed user ids). */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private final Set<String> closedUsers = ConcurrentHashMap.newKeySet();

    private JsonObject rule(JsonObject user) {
        for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
            if (e.getAsJsonObject().get("Rank").getAsString().equals(user.get("Rank").getAsString())) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no rule for rank " + user.get("Rank").getAsString());
    }

    /** The travel policy of the travelers' ranks (or the user's) as TravelStandardResult, for one business or all. */
    private Map<String, Object> standard(Call call, String business) {
        Set<JsonObject> people = new java.util.LinkedHashSet<>();
        JsonElement travelers = call.body.get("Travelers");
        if (travelers != null && travelers.isJsonArray()) {
            for (JsonElement t : travelers.getAsJsonArray()) {
                JsonObject traveler = t.getAsJsonObject();
                JsonElement id = traveler.has("UpID") ? traveler.get("UpID") : traveler.get("ID");
                JsonObject user = id == null || id.isJsonNull() ? null : staff(id.getAsString());
                if (user != null) people.add(user);
            }
        }
        if (people.isEmpty()) people.add(call.user);
        List<Map<String, Object>> ranks = new ArrayList<>();
        List<String> descs = new ArrayList<>();
        for (JsonObject user : people) {
            JsonObject rule = rule(user);
            List<String> cabins = new ArrayList<>();
            for (JsonElement c : rule.getAsJsonArray("FlightCabins")) cabins.add(company.getAsJsonObject("CabinNames").get(c.getAsString()).getAsString());
            List<String> seats = new ArrayList<>();
            for (JsonElement c : rule.getAsJsonArray("TrainSeats")) seats.add(c.getAsString());
            List<Map<String, Object>> items = new ArrayList<>();
            if (business == null || business.equals("flight")) items.add(Map.of("ItemName", "机票", "ItemDescs", List.of("可预订舱位：" + String.join("、", cabins))));
            if (business == null || business.equals("hotel")) items.add(Map.of("ItemName", "酒店", "ItemDescs", List.of("每晚房价不超过 ¥" + rule.get("HotelPriceLimit").getAsInt())));
            if (business == null || business.equals("train")) items.add(Map.of("ItemName", "火车票", "ItemDescs", List.of("可预订席别：" + String.join("、", seats))));
            if (business != null && business.equals("car")) items.add(Map.of("ItemName", "用车", "ItemDescs", List.of("按公司用车规定")));
            if (business != null && business.equals("meals")) items.add(Map.of("ItemName", "用餐", "ItemDescs", List.of("按公司用餐规定")));
            if (business != null && business.equals("bus")) items.add(Map.of("ItemName", "汽车票", "ItemDescs", List.of("按公司汽车票规定")));
            ranks.add(Map.of("Title", user.get("Name").getAsString() + "（" + user.get("Rank").getAsString() + "）", "RankItems", items));
            descs.add(user.get("Name").getAsString() + "：" + user.get("Rank").getAsString() + " 职级差旅标准");
        }
        return Map.of("Ranks", ranks, "RankDescs", descs, "RankCityItems", List.of());
    }

    private Map<String, Object> tripPerson(JsonObject user, boolean followed) {
        return Map.of("Id", user.get("UserID").getAsString(), "UpId", user.get("UserID").getAsString(), "Name", user.get("Name").getAsString(),
                "Mobile", user.get("Mobile").getAsString(), "MobileCountryCode", user.get("MobileCountryCode").getAsString(),
                "Email", user.get("Email").getAsString(), "Select", followed, "CanDelete", followed);
    }

    private Map<String, Object> tripPeople(Call call, boolean onlyFollowed) {
        Set<String> followed = follows.computeIfAbsent(call.user.get("UserID").getAsString(), k -> ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : company.getAsJsonArray("Staff")) {
            JsonObject user = e.getAsJsonObject();
            if (user == call.user || onlyFollowed && !followed.contains(user.get("UserID").getAsString())) continue;
            if (matches(call.text("Name"), user.get("Name").getAsString(), user.get("Mobile").getAsString())) {
                list.add(tripPerson(user, followed.contains(user.get("UserID").getAsString())));
            }
        }
        int size = Math.max(1, call.number("PageSize", 20)), index = Math.max(1, call.number("CurrPage", 1));
        return Map.of("Data", list.subList(Math.min(list.size(), (index - 1) * size), Math.min(list.size(), index * size)));
    }

    private void registerSettings() {
        route("Login/ModifyPassword", call -> {
            if (!call.user.get("PasswordHash").getAsString().equalsIgnoreCase(call.required("Password"))) throw new Refusal("原密码错误");
            String next = call.required("NewPassword");
            if (next.equalsIgnoreCase(call.user.get("PasswordHash").getAsString())) throw new Refusal("新密码不能与原密码相同");
            call.user.addProperty("PasswordHash", next.toLowerCase(Locale.ROOT));
            return true;
        });
        route("user/modifyPassword", call -> {
            if (!call.user.get("PasswordHash").getAsString().equalsIgnoreCase(call.required("OldPassword"))) throw new Refusal("原密码错误");
            String next = call.required("NewPassword");
            if (next.equalsIgnoreCase(call.user.get("PasswordHash").getAsString())) throw new Refusal("新密码不能与原密码相同");
            call.user.addProperty("PasswordHash", next.toLowerCase(Locale.ROOT));
            return true;
        });
        route("Login/InitializationCloseUser", call -> {
            Map<String, Object> info = Map.of("AgreementName", "《账号注销协议》", "AgreementUrl", baseUrlOf(call) + "static/close-account",
                    "Contents", app.getAsJsonArray("CloseAccountRules"));
            return Map.of("ChineseInfo", info, "EnglishInfo", info);
        });
        route("Login/CloseUser", call -> {
            for (JsonObject order : orders) {
                if (order.get("UserID").getAsString().equals(call.user.get("UserID").getAsString()) && (order.get("Status").getAsInt() == 1
                        || order.get("Status").getAsInt() == 5) && !departed(order)) throw new Refusal("您有未完成的订单 " + order.get("Id").getAsString() + "，暂不能注销");
            }
            closedUsers.add(call.user.get("UserID").getAsString());
            sessions.values().removeIf(user -> user == call.user);
            return true;
        });
        route("systemInfo/getCurrencyInfos", call -> app.getAsJsonArray("Currencies"));
        route("jointLogin/thirdPartyUserList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : app.getAsJsonArray("ThirdParties")) {
                JsonObject party = e.getAsJsonObject();
                boolean bound = thirdPartyBindings.entrySet().stream().anyMatch(b -> b.getKey().startsWith(party.get("Type").getAsInt() + ":")
                        && b.getValue().equals(call.user.get("UserName").getAsString()));
                list.add(Map.of("ThirdPartType", party.get("Type").getAsInt(), "ThirdPartName", party.get("Name").getAsString(),
                        "ThirdPartDescribe", bound ? "已绑定" : "未绑定", "ThirdPartIconUrl", "", "OperationType", bound ? 2 : 1));
            }
            return Map.of("ThirdPartUserList", list);
        });
        route("jointLogin/thirdPartyBind", call -> {
            String key = call.required("ThirdPartType") + ":" + call.required("Code");
            String owner = thirdPartyBindings.get(key);
            if (owner != null && !owner.equals(call.user.get("UserName").getAsString())) throw new Refusal("该第三方账号已绑定其他用户");
            thirdPartyBindings.put(key, call.user.get("UserName").getAsString());
            return true;
        });
        route("jointLogin/thirdPartyUnBind", call -> {
            String type = call.required("ThirdPartType") + ":";
            if (!thirdPartyBindings.entrySet().removeIf(b -> b.getKey().startsWith(type) && b.getValue().equals(call.user.get("UserName").getAsString()))) {
                throw new Refusal("尚未绑定该第三方账号");
            }
            return true;
        });
        route("user/getReservationPasswordCaptcha", call -> {
            String mobile = call.required("Mobile");
            if (!mobile.matches("\\d{6,15}")) throw new Refusal("手机号格式有误");
            return sendCode(mobile).get("IsSend");
        });
        route("user/confirmSetReservationPassword", call -> {
            String mobile = call.required("Mobile");
            if (!call.text("Code").isEmpty()) {
                checkCode(mobile, call.text("Code"), true);
            } else {
                // the app sends Captcha and the passwords RSA-encrypted with the company server's public key; the stand-in
                // has no private half to read them, so it takes them as given once a code was sent to that mobile
                for (String field : new String[]{"Captcha", "ReservationPassword", "ConfirmReservationPassword"}) call.required(field);
                if (codes.remove(mobile) == null) throw new Refusal("请先获取验证码");
            }
            call.user.addProperty("ReservationMobile", mobile);
            return Map.of("IsSuccess", true, "Message", "预订验证手机号已设置");
        });
        route("user/myTravelPolicy", call -> {   // the signed-in user's own rank, one entry per product
            Map<String, Object> result = new java.util.LinkedHashMap<>();
            for (String[] p : new String[][]{{"FlightRank", "flight"}, {"IntlFlightRank", "flight"}, {"HotelRank", "hotel"},
                    {"IntlHotelRank", "hotel"}, {"TrainRank", "train"}, {"CarRank", "car"}}) {
                Map<String, Object> s = standard(call, p[1]);
                Map<?, ?> rank = (Map<?, ?>) ((List<?>) s.get("Ranks")).get(0);
                result.put(p[0], Map.of("Name", rank.get("Title"), "RankItems", rank.get("RankItems"),
                        "RankDescs", s.get("RankDescs"), "RankCityItems", s.get("RankCityItems")));
            }
            return result;
        });
        // a manager's list of the company's ranks (company.json ApprovalRules) per product, and one rank's standard for it
        for (String[] p : new String[][]{{"Flight", "flight"}, {"IntlFlight", "flight"}, {"Hotel", "hotel"}, {"IntlHotel", "hotel"},
                {"Train", "train"}, {"Car", "car"}, {"Bus", "bus"}, {"Meals", "meals"}}) {
            route("homsomRank/get" + p[0] + "Ranks", call -> {
                List<Map<String, Object>> found = new ArrayList<>();
                for (JsonElement e : company.getAsJsonArray("ApprovalRules")) {
                    String rank = e.getAsJsonObject().get("Rank").getAsString();
                    if (matches(call.text("KeyWord"), rank)) found.add(Map.of("Id", rank, "Name", rank, "Description", rank + " 职级差旅标准", "BreachRank", 0, "AdvanceBookDays", 0));
                }
                return Map.of("TravelPolicy", "差旅标准按员工职级执行", "Data", page(found, call));
            });
            route("homsomRank/get" + p[0] + "RankDetails", call -> {
                String rank = call.required("Id");
                JsonObject member = stream(company.getAsJsonArray("Staff")).map(JsonElement::getAsJsonObject)
                        .filter(st -> st.get("Rank").getAsString().equals(rank)).findFirst().orElseThrow(() -> new Refusal("职级不存在"));
                JsonObject body = new JsonObject();
                JsonArray travelers = new JsonArray();
                JsonObject traveler = new JsonObject();
                traveler.addProperty("UpID", member.get("UserID").getAsString());
                travelers.add(traveler);
                body.add("Travelers", travelers);
                Map<?, ?> standard = (Map<?, ?>) ((List<?>) standard(new Call(body, call.exchange, call.token, call.user), p[1]).get("Ranks")).get(0);
                return Map.of("Name", rank, "Description", rank + " 职级差旅标准", "RankItems", standard.get("RankItems"));
            });
        }
        route("homsomRank/flightv3", call -> standard(call, "flight"));
        route("homsomRank/intlFlightv3", call -> standard(call, "flight"));
        route("homsomRank/hotelv3", call -> standard(call, "hotel"));
        route("homsomRank/intlHotelv3", call -> standard(call, "hotel"));
        route("homsomRank/trainv3", call -> standard(call, "train"));
        route("homsomRank/carv3", call -> standard(call, "car"));
        route("homsomRank/mealsv3", call -> standard(call, "meals"));
        route("homsomRank/busv3", call -> standard(call, "bus"));
        route("oa/getAuthorizationCodeSettings", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int type = call.number("BusinessType", 0);
            for (Object o : (List<?>) openApplications(call).get("UnHandleAuthCodeInfos")) {
                Map<?, ?> item = (Map<?, ?>) o;
                list.add(Map.of("Code", item.get("Code"), "Purpose", item.get("Purpose"), "CreateDate", item.get("CreateDate"),
                        "ExpireDate", item.get("ExpireDate"), "BusinessType", type, "Passengers", List.of(call.user.get("Name").getAsString())));
            }
            boolean required = company.getAsJsonObject("Settings").getAsJsonObject("TripApplicationFormSettings").get("TripApplicationFormReviewType").getAsInt() == 2;
            return Map.of("IsRequiredAuthorizationCode", required, "Applications", list);
        });
        route("user/getCustomerServiceInitInfo", call -> Map.of("UserInfo", userInfo(call)));
        route("invite/getinviteinfo", call -> Map.of("Head", company.get("CompanyName").getAsString() + " 邀请您加入",
                "Content", call.user.get("Name").getAsString() + " 邀请您加入 " + company.get("CompanyName").getAsString() + " 的差旅平台",
                "Url", baseUrlOf(call) + "module/webview/invite?company=" + company.get("CompanyCode").getAsString() + "&inviter=" + call.user.get("UserID").getAsString()));
        // people who joined through the invitation and wait for a manager's approval (none until the invitation page adds them)
        List<JsonObject> invitations = new java.util.concurrent.CopyOnWriteArrayList<>();
        route("invite/getInviteList", call -> Map.of("TotalCount", invitations.size(), "Employees", page(invitations, call)));
        route("invite/getInviteApproveCount", call -> invitations.size());
        route("invite/inviteApprove", call -> {
            JsonElement ids = call.body.get("Ids");
            if (ids == null || !ids.isJsonArray() || !invitations.removeIf(n -> ids.getAsJsonArray().contains(n.get("ID")))) throw new Refusal("记录不存在");
            return true;
        });
        route("openapi/trip_dynamic/info/attent/allowList", call -> tripPeople(call, false));
        route("openapi/trip_dynamic/info/attent/list", call -> tripPeople(call, true));
        route("openapi/trip_dynamic/info/attent/save", call -> {
            JsonElement list = call.body.get("SaveAttentionList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) throw new Refusal("请选择要关注的人");
            Set<String> followed = follows.computeIfAbsent(call.user.get("UserID").getAsString(), k -> ConcurrentHashMap.newKeySet());
            for (JsonElement e : list.getAsJsonArray()) {
                String id = e.getAsJsonObject().get("UpId").getAsString();
                if (staff(id) == null) throw new Refusal("员工 " + id + " 不存在");
                followed.add(id);
            }
            return true;
        });
        route("openapi/trip_dynamic/info/attent/delete", call -> follows.getOrDefault(call.user.get("UserID").getAsString(), Set.of()).remove(call.required("Id")));
        route("systemInfo/getTravelCardAirLines", call -> travel.getAsJsonObject("Airlines").entrySet().stream()
                .map(a -> Map.of("Code", a.getKey(), "Name", a.getValue().getAsString())).toList());
        route("log/error", call -> {
            System.out.println("[api stand-in] app error log: " + call.body);
            return true;
        });
        // page events are sent from every screen, the sign-in screen's too, with or without a token
        openRoute("collect", call -> true);
    }

    // ------------------------------------------------------------------ booking: checks, then orders kept with the others

    /** The passenger ids of a booking: staff, or travelers the user added; at least one. */
    private List<String> passengers(Call call, String list) throws Refusal {
        JsonElement people = call.body.get(list);
        List<String> ids = new ArrayList<>();
        if (people != null && people.isJsonArray()) {
            for (JsonElement e : people.getAsJsonArray()) {
                JsonObject person = e.getAsJsonObject();
                String id = "";
                for (String field : new String[]{"UpID", "UpId", "PsgID", "TravelerID", "ID"}) {
                    if (id.isEmpty() && person.has(field) && !person.get(field).isJsonNull()) id = person.get(field).getAsString();
                }
                String found = id;
                boolean known = staff(id) != null || ownList(travelers, call).stream().anyMatch(t -> t.get("TravelerID").getAsString().equals(found));
                if (!known) throw new Refusal("出行人 " + (person.has("Name") ? person.get("Name").getAsString() : id) + " 不存在，请重新选择");
                if (!ids.contains(id)) ids.add(id);
            }
        }
        if (ids.isEmpty()) throw new Refusal("请选择出行人");
        return ids;
    }

    /** The rank rules that the business-trip passengers break with this class (flight cabin, train seat, hotel price). */
    private List<String> breaches(Call call, List<String> ids, int type, String cls, double nightly) {
        List<String> found = new ArrayList<>();
        if (call.number("TravelType", 0) != 0) return found;
        for (String id : ids) {
            JsonObject user = staff(id);
            JsonObject rule = rule(user == null ? call.user : user);
            String name = user == null ? id : user.get("Name").getAsString();
            if (type == 1 && !allowedCabins(user == null ? call.user : user).contains(cls)) {
                found.add(name + "：" + company.getAsJsonObject("CabinNames").get(cls).getAsString() + " 超出差旅标准");
            } else if (type == 10 && !rule.getAsJsonArray("TrainSeats").contains(new com.google.gson.JsonPrimitive(cls))) {
                found.add(name + "：" + cls + " 超出差旅标准");
            } else if (type == 2 && nightly > rule.get("HotelPriceLimit").getAsDouble()) {
                found.add(name + "：房价 ¥" + (int) nightly + " 超出标准 ¥" + rule.get("HotelPriceLimit").getAsInt());
            }
        }
        return found;
    }

    private int left(String key, int capacity) {
        return capacity - taken.getOrDefault(key, 0);
    }

    /** A new order from a checked booking: approval first for business trips whose rank rule names an approver. */
    private JsonObject book(Call call, int type, String item, String cls, String date, int nights, List<String> ids) throws Refusal {
        JsonObject order = new JsonObject();
        order.addProperty("Id", (type == 1 ? "F" : type == 2 ? "H" : "T") + (1000 + orders.size() + 1));
        order.addProperty("Type", type);
        order.addProperty("UserID", call.user.get("UserID").getAsString());
        order.addProperty(type == 1 ? "Flight" : type == 2 ? "Hotel" : "Train", item);
        order.addProperty("Class", cls);
        order.addProperty("Date", date);
        order.addProperty("AuthorizationCode", call.text("AuthorizationCode"));
        if (type == 2) order.addProperty("Nights", nights);
        JsonArray people = new JsonArray();
        ids.forEach(people::add);
        order.add("Passengers", people);
        int travelType = call.number("TravelType", 0);
        order.addProperty("TravelType", travelType);
        order.addProperty("PayType", travelType == 1 ? 2 : 1);
        order.addProperty("Approver", travelType == 1 ? "" : approverOf(call.user));
        order.addProperty("Status", travelType == 1 ? 5 : order.get("Approver").getAsString().isEmpty() ? 2 : 1);
        order.addProperty("BookDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("Price", price(order));
        synchronized (taken) {
            int capacity = type == 1 ? 9 : type == 10 ? 20 : 0;
            java.time.LocalDate day = java.time.LocalDate.parse(date);
            for (int n = 0; n < Math.max(1, nights); n++) {
                int room = capacity;
                if (type == 2) {
                    for (JsonElement r : hotel(item).getAsJsonArray("Rooms")) if (r.getAsJsonObject().get("Id").getAsString().equals(cls)) room = r.getAsJsonObject().get("Count").getAsInt();
                }
                if (left(takenKey(order, day.plusDays(n)), room) < ids.size()) throw new Refusal(type == 2 ? "房量不足" : "余票不足");
            }
            take(order, 1);
        }
        orders.add(order);
        return order;
    }

    private Map<String, Object> saved(List<JsonObject> booked) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonObject order : booked) {
            results.add(Map.of("OrderID", order.get("Id").getAsString(), "OrderNo", order.get("Id").getAsString(),
                    "NeedPay", order.get("Status").getAsInt() == 5, "DisplayStatusName", statusDesc(order)));
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("IsSubmitSuccess", true);
        result.put("IsSuccess", true);
        result.put("OrderResults", results);
        result.put("DisplayStatusName", statusDesc(booked.get(0)));
        result.put("OrderID", booked.get(0).get("Id").getAsString());
        result.put("OrderNo", booked.get(0).get("Id").getAsString());
        result.put("PayPrice", booked.stream().filter(o -> o.get("Status").getAsInt() == 5).mapToDouble(o -> o.get("Price").getAsDouble()).sum()); // what the traveller pays
        result.put("ApplicationFormType", 0);
        return result;
    }

    /** The answer of a booking check: 0 fine, 1 rank breaches to confirm, 2 sold out; prices and the payment choice. */
    private Map<String, Object> checked(Call call, List<String> breaches, boolean soldOut, double total) {
        Map<String, Object> result = new TreeMap<>();
        result.put("CommonCheckResult", soldOut ? 2 : breaches.isEmpty() ? 0 : 1);
        result.put("CommonCheckContents", soldOut ? List.of("余票或房量不足，请重新选择") : breaches);
        result.put("TotalPrice", total);
        boolean personal = call.number("TravelType", 0) == 1;
        result.put("PayPrice", personal ? total : 0.0);
        result.put("CompanyPayPrice", personal ? 0.0 : total);
        result.put("ExceedStandardPayPrice", 0.0);
        result.put("ApplicationFormType", 0);
        result.put("IsNeedEnterpriseCodePaymentSign", enterpriseCode(call));
        Map<String, Object> pay = new TreeMap<>();
        pay.put("PayType", personal ? 2 : 1);
        pay.put("PayTypeName", personal ? "个人支付" : "公司支付");
        pay.put("IsChecked", true);
        pay.put("CanBook", !soldOut);
        pay.put("IsNeedVetting", !personal && !approverOf(call.user).isEmpty());
        result.put("PaymentInfos", List.of(pay));
        return result;
    }

    /** The flights of a booking: "No|date|class" cabin ids from flight/getFlightList. */
    private List<String[]> selectedCabins(Call call) throws Refusal {
        JsonElement flights = call.body.get("SelectedFlights");
        List<String[]> cabins = new ArrayList<>();
        if (flights != null && flights.isJsonArray()) {
            for (JsonElement e : flights.getAsJsonArray()) {
                JsonElement id = e.getAsJsonObject().get("CabinID");
                String[] parts = id == null || id.isJsonNull() ? new String[0] : id.getAsString().split("\\|");
                if (parts.length != 3) throw new Refusal("舱位已失效，请重新查询");
                flightByNo(parts[0]);
                futureDay(parts[1]);
                if (!company.getAsJsonObject("CabinNames").has(parts[2])) throw new Refusal("舱位已失效，请重新查询");
                JsonElement reason = e.getAsJsonObject().get("ViolationCabinRankReason");
                cabins.add(new String[]{parts[0], parts[1], parts[2], reason == null || reason.isJsonNull() ? "" : reason.getAsString()});
            }
        }
        if (cabins.isEmpty()) throw new Refusal("请选择航班");
        return cabins;
    }

    private JsonObject roomOf(JsonObject hotel, String roomId) throws Refusal {
        for (JsonElement r : hotel.getAsJsonArray("Rooms")) if (r.getAsJsonObject().get("Id").getAsString().equals(roomId)) return r.getAsJsonObject();
        throw new Refusal("房型不存在");
    }

    private String roomId(Call call) throws Refusal {
        String room = call.text("RoomID");
        if (room.isEmpty()) room = call.required("RatePlanID").replaceFirst("-1$", "");
        return room;
    }

    /** The signed-in user as an order contact: the first of the contacts, and the booker's own contact of a booking init. */
    private JsonObject selfContact(Call call) {
        JsonObject self = new JsonObject();
        self.addProperty("ID", "C-" + call.user.get("UserID").getAsString());
        self.addProperty("ContactUpID", call.user.get("UserID").getAsString());
        for (String field : new String[]{"Name", "Mobile", "MobileCountryCode", "Email"}) self.add(field, call.user.get(field));
        self.addProperty("IsCurrentLoginUser", true);
        return self;
    }

    private void registerBooking() {
        route("domesticFlightv2/loadBookingInfo", call -> Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "AuthorizationCode", call.text("AuthorizationCode"),
                "DefaultContact", selfContact(call)));
        route("domesticFlightv2/checkBooking", call -> {
            List<String> ids = passengers(call, call.body.has("SelectedPassengers") ? "SelectedPassengers" : "Passengers");
            List<String> breaches = new ArrayList<>();
            boolean soldOut = false;
            double total = 0;
            for (String[] cabin : selectedCabins(call)) {
                breaches.addAll(breaches(call, ids, 1, cabin[2], 0));
                soldOut |= left("flight|" + cabin[0] + "|" + cabin[1] + "|" + cabin[2], 9) < ids.size();
                JsonObject probe = new JsonObject();
                probe.addProperty("Type", 1);
                probe.addProperty("Flight", cabin[0]);
                probe.addProperty("Class", cabin[2]);
                probe.addProperty("Date", cabin[1]);
                JsonArray people = new JsonArray();
                ids.forEach(people::add);
                probe.add("Passengers", people);
                total += price(probe);
            }
            return checked(call, breaches, soldOut, total);
        });
        route("domesticFlightv2/booking", call -> {
            List<String> ids = passengers(call, "Passengers");
            List<String[]> cabins = selectedCabins(call);
            for (String[] cabin : cabins) {
                if (!breaches(call, ids, 1, cabin[2], 0).isEmpty() && cabin[3].isEmpty()) throw new Refusal("请选择超出差旅标准的原因");
            }
            JsonObject origin = call.text("OriginOrderId").isEmpty() ? null : operable(call, "OriginOrderId", 1);
            List<JsonObject> booked = new ArrayList<>();
            for (String[] cabin : cabins) booked.add(book(call, 1, cabin[0], cabin[2], cabin[1], 1, ids));
            if (origin != null) settle(origin, 7);
            return saved(booked);
        });
        route("hotelv2/loadBookingInfo", call -> {
            JsonObject room = roomOf(hotel(call.required("HotelID")), roomId(call));
            List<Map<String, Object>> times = new ArrayList<>();
            for (String time : new String[]{"14:00", "18:00", "22:00"}) {
                times.add(Map.of("Name", time + " 前", "Value", time, "IsNeedGuarantee", false, "IsChecked", time.equals("18:00")));
            }
            return Map.of("HotelArrivalTimes", times, "GuaranteeType", "", "BedInfos", List.of(Map.of("BedID", room.get("Bed").getAsString(), "BedType", room.get("Bed").getAsString())),
                    "DefaultContact", selfContact(call), "ChargeInfo", fee(call, 2));
        });
        route("hotelv2/preCheck", call -> {
            JsonObject room = roomOf(hotel(call.required("HotelID")), roomId(call));
            long[] nights = stay(call);
            boolean enough = roomsLeft(room, nights) >= Math.max(1, call.number("RoomAmount", 1));
            return Map.of("Result", enough ? 0 : 2, "Message", enough ? "" : "该房型房量不足，请选择其他房型");
        });
        route("hotelv2/checkBooking", call -> {
            JsonObject room = roomOf(hotel(call.required("HotelID")), roomId(call));
            long[] nights = stay(call);
            List<String> ids = passengers(call, "Guests");
            Map<String, Object> price = roomPrice(room, nights);
            double nightly = ((Number) price.get("Price")).doubleValue();
            int rooms = Math.max(1, call.number("RoomAmount", 1));
            return checked(call, breaches(call, ids, 2, room.get("Id").getAsString(), nightly), roomsLeft(room, nights) < rooms,
                    rooms * ((Number) price.get("TotalPrice")).doubleValue());
        });
        route("hotelv2/booking", call -> {
            JsonObject hotel = hotel(call.required("HotelID"));
            JsonObject room = roomOf(hotel, roomId(call));
            long[] nights = stay(call);
            List<String> ids = passengers(call, "Guests");
            double nightly = ((Number) roomPrice(room, nights).get("Price")).doubleValue();
            if (!breaches(call, ids, 2, room.get("Id").getAsString(), nightly).isEmpty() && call.text("ViolationRankReason").isEmpty()) {
                throw new Refusal("请选择超出差旅标准的原因");
            }
            JsonObject order = book(call, 2, hotel.get("HotelId").getAsString(), room.get("Id").getAsString(),
                    java.time.LocalDate.ofEpochDay(nights[0]).toString(), (int) (nights[1] - nights[0]), ids);
            // the vouchers the booking uses are spent and taken off its price
            Map<String, Object> vouchers = voucherPay(call, order.get("Price").getAsDouble(), hotelProduct(call));
            for (Object use : (List<?>) vouchers.get("UseCoupons")) {
                for (JsonElement e : company.getAsJsonArray("Vouchers")) {
                    JsonObject v = e.getAsJsonObject();
                    if (v.get("UserID").equals(call.user.get("UserID")) && v.get("CouponProductId").getAsString().equals(((Map<?, ?>) use).get("CouponProductId"))) {
                        v.addProperty("Used", v.get("Used").getAsInt() + (int) ((Map<?, ?>) use).get("UseNum"));
                    }
                }
            }
            order.addProperty("Price", (double) vouchers.get("ActualTotalPrice"));
            return saved(List.of(order));
        });
        route("domesticTrainv2/loadBookingInfo", call -> Map.of("AuthorizationCode", call.text("AuthorizationCode"), "Passengers", List.of(),
                "DefaultContact", selfContact(call)));
        route("domesticTrainv2/checkBooking", call -> {
            String[] picked = trainPick(call);
            List<String> ids = passengers(call, "Passengers");
            double price = trainById(picked[0]).getAsJsonObject("Seats").get(picked[2]).getAsDouble() * ids.size();
            return checked(call, breaches(call, ids, 10, picked[2], 0), left("train|" + picked[0] + "|" + picked[1] + "|" + picked[2], 20) < ids.size(), price);
        });
        route("domesticTrainv2/submitBooking", call -> {
            String[] picked = trainPick(call);
            List<String> ids = passengers(call, "Passengers");
            if (!breaches(call, ids, 10, picked[2], 0).isEmpty() && call.text("ViolationRankReason").isEmpty()) throw new Refusal("请选择超出差旅标准的原因");
            return saved(List.of(book(call, 10, picked[0], picked[2], picked[1], 1, ids)));
        });
    }

    /** The train and seat of a booking: GoSelectedTrainInfo's RouteID ("No|date") and SeatTypeCode from the lists. */
    private String[] trainPick(Call call) throws Refusal {
        JsonElement goElement = call.body.get("GoSelectedTrainInfo");
        if (goElement == null || !goElement.isJsonObject()) throw new Refusal("请选择车次");
        JsonObject go = goElement.getAsJsonObject();
        String routeId = go.has("RouteID") && !go.get("RouteID").isJsonNull() ? go.get("RouteID").getAsString() : "";
        String seat = go.has("SeatTypeCode") && !go.get("SeatTypeCode").isJsonNull() ? go.get("SeatTypeCode").getAsString() : "";
        if (!routeId.contains("|") || seat.isEmpty()) throw new Refusal("车次或席别已失效，请重新查询");
        JsonObject train = trainById(routeId);
        if (!train.getAsJsonObject("Seats").has(seat)) throw new Refusal("席别不存在");
        return new String[]{train.get("No").getAsString(), futureDay(routeId.split("\\|")[1]).toString(), seat};
    }

    // ------------------------------------------------------------------ invoice headers, hotel search words, location, points rules

    private final Map<String, List<JsonObject>> invoiceHeaders = new ConcurrentHashMap<>();

    /** A hotel search word: hotels, districts and brands of the city (or all cities) that contain the keyword. */
    private Map<String, Object> hotelSearch(Call call) {
        String keyword = call.text("keyword"), city = call.text("cityId");
        List<Map<String, Object>> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement h : cities.getAsJsonArray("Hotels")) {
            JsonObject hotel = h.getAsJsonObject();
            if (!city.isEmpty() && !hotel.get("CityCode").getAsString().equalsIgnoreCase(city)) continue;
            String cityName = cityName(hotel.get("CityCode").getAsString());
            for (String[] word : new String[][]{{"Name", "酒店", "4"}, {"District", "行政区", "3"}, {"Brand", "品牌", "1"}}) {
                String value = hotel.get(word[0]).getAsString();
                if (keyword.isEmpty() || !matches(keyword, value) || !seen.add(word[0] + value)) continue;
                Map<String, Object> entry = new TreeMap<>();
                entry.put("Id", word[0].equals("Name") ? hotel.get("HotelId").getAsString() : word[0] + ":" + value);
                entry.put("Name", value);
                entry.put("TypeName", word[1]);
                entry.put("Type", Integer.parseInt(word[2]));
                entry.put("FilterType", Integer.parseInt(word[2]));
                entry.put("CityId", hotel.get("CityCode").getAsString());
                entry.put("CityName", cityName);
                entry.put("SubTitle", cityName + " " + hotel.get("District").getAsString());
                if (word[0].equals("Name")) {
                    entry.put("Latitude", hotel.get("Lat").getAsString());
                    entry.put("Longitude", hotel.get("Lng").getAsString());
                }
                found.add(entry);
            }
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("SearchDesc", found.isEmpty() ? "未找到与“" + keyword + "”相关的结果" : "");
        result.put("HotelSearchResultDTOs", found);
        result.put("CurrentCityResults", found);
        result.put("OtherCityResults", List.of());
        return result;
    }

    /** The city of a position: the city of the nearest hotel in the data (the only coordinates it has). */
    private Map<String, Object> location(Call call) throws Refusal {
        double lat, lng;
        try {
            lat = Double.parseDouble(call.required("Latitude"));
            lng = Double.parseDouble(call.required("Longitude"));
        } catch (NumberFormatException e) {
            throw new Refusal("坐标有误");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement h : cities.getAsJsonArray("Hotels")) {
            JsonObject hotel = h.getAsJsonObject();
            double d = Math.pow(hotel.get("Lat").getAsDouble() - lat, 2) + Math.pow(hotel.get("Lng").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                nearest = hotel;
            }
        }
        if (nearest == null || best > 4) throw new Refusal("当前位置附近没有可服务的城市");
        Map<String, Object> result = new TreeMap<>(hotelCity(city(nearest.get("CityCode").getAsString())));
        result.put("CityName", cityName(nearest.get("CityCode").getAsString()));
        result.put("DistrictName", nearest.get("District").getAsString());
        result.put("ShortAddress", nearest.get("District").getAsString());
        result.put("DetailAddress", result.get("CityName") + nearest.get("District").getAsString());
        result.put("Latitude", lat);
        result.put("Longitude", lng);
        return result;
    }

    private void registerExtras() {
        route("v1/invoice/header/list", call -> Map.of("InvoiceHeaderList", ownList(invoiceHeaders, call), "IsAdd", true));
        route("v1/invoice/header/add", call -> {
            JsonObject header = call.body.deepCopy();
            call.required("HeaderName");
            if (call.number("HeaderType", 1) == 1 && call.text("DutyParagraph").isEmpty()) throw new Refusal("企业抬头须填写税号");
            header.addProperty("Id", "IH" + UUID.randomUUID().toString().substring(0, 8));
            header.addProperty("HeaderTypeDesc", call.number("HeaderType", 1) == 1 ? "企业" : "个人");
            header.addProperty("IsEdit", true);
            ownList(invoiceHeaders, call).add(header);
            return header;
        });
        route("v1/invoice/header/update", call -> {
            JsonObject header = ownEntry(invoiceHeaders, call, "Id", call.required("Id"));
            call.required("HeaderName");
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) header.add(e.getKey(), e.getValue());
            return true;
        });
        route("v1/invoice/header/delete", call -> ownList(invoiceHeaders, call).remove(ownEntry(invoiceHeaders, call, "Id", call.required("Id"))));
        for (String path : new String[]{"hotel/getHotelSearchEngineV3", "intlHotelv2/getHotelSearchEngine",
                "personalapi_hotel/getHotelSearchEngineV3", "personalapi_hotel/intl/getHotelSearchEngine"}) {
            route(path, this::hotelSearch);
        }
        for (String path : new String[]{"intlHotelv2/getHotelComments", "personalapi_hotel/intl/getHotelComments"}) {
            route(path, call -> {
                hotel(call.required("HotelID"));
                return Map.of("Comments", List.of());
            });
        }
        route("map/getLocationInfo", this::location);
        route("map/gisConvert", call -> Map.of("Latitude", Double.parseDouble(call.required("Latitude")), "Longitude", Double.parseDouble(call.required("Longitude"))));
        route("map/report", call -> true);
        route("openapi/lxd/order/ruleUrl", call -> Map.of("RuleInfoUrl", baseUrlOf(call) + "module/webview/lxd/rule"));
        route("openapi/order/personal/ruleUrl", call -> Map.of("RuleInfoUrl", baseUrlOf(call) + "module/webview/lxd/rule"));
        route("systeminfo/getAboutUsContent", call -> Map.of("CompanyDesc", company.get("CompanyName").getAsString(),
                "AddressDesc", "", "TelDesc", app.getAsJsonObject("Version").get("VersionNumber").getAsString()));
        route("systeminfo/getCalendars", call -> {
            List<Map<String, Object>> days = new ArrayList<>();
            java.time.LocalDate today = java.time.LocalDate.now();
            for (int i = 0; i < 90; i++) {
                java.time.LocalDate day = today.plusDays(i);
                if (day.getDayOfWeek().getValue() >= 6) days.add(Map.of("Date", day.toString(), "DayType", 1, "Title", "休", "LowestPriceDesc", ""));
            }
            return days;
        });
        route("user/getEmployeeExtendFields", call -> Map.of("ExtendFields", List.of()));
        route("user/getOrderExtendFields", call -> Map.of("ExtendFields", List.of()));
        route("ReceiptVoucher/OrderInvoiceCheck", call -> {
            JsonObject order = order(call);
            if (order.get("Status").getAsInt() != 2) throw new Refusal("订单完成后才可开具报销凭证");
            return true;
        });
        route("ReceiptVoucher/CommonSend", call -> {
            JsonObject order = order(call);
            String email = call.required("Email");
            if (!email.contains("@")) throw new Refusal("邮箱格式有误");
            int language = call.number("LanguageType", 0);
            voucherLanguages.put(email, language);
            System.out.println("[api stand-in] reimbursement voucher of " + order.get("Id").getAsString() + " sent to " + email + (language == 1 ? " in English" : " in Chinese"));
            return true;
        });
        Route noPayment = call -> {
            throw new Refusal("本地替身不收款，未开通企业码支付");
        };
        // the enterprise Alipay code (staff field EnterpriseCodePayment): a billing service, not rebuilt; a plain stand-in
        // for Alipay, whose signing never completes (nobody is ever signed) and whose payments stay unpaid
        route("enterprise-code/frontend/signing/init", call -> Map.of("EmployeeName", call.user.get("Name").getAsString(), "IsSigned", false,
                "Status", "Unsigned", "StatusText", "未签约"));
        route("enterprise-code/frontend/signing/link", call -> {
            String account = call.required("AlipayAccount");
            return Map.of("IsSigned", false, "SignUrl", baseUrlOf(call) + "alipay/sign?account=" + java.net.URLEncoder.encode(account, StandardCharsets.UTF_8),
                    "EmployeeName", call.user.get("Name").getAsString(), "PayingEnterprise", company.get("CompanyName").getAsString(),
                    "MaskedAlipayAccount", account.length() > 4 ? account.substring(0, 3) + "***" + account.substring(account.length() - 2) : account,
                    "ShareCode", Integer.toHexString(account.hashCode()).toUpperCase(Locale.ROOT));
        });
        route("enterprise-code/frontend/signing/status", call -> Map.of("IsSigned", false));
        route("enterprise-code/frontend/signing/unbind", call -> Map.of("IsSigned", false, "Status", "Unsigned", "StatusText", "已解约"));
        route("domesticTrainv2/startEnterpriseCodePay", call -> {
            if (!enterpriseCode(call)) noPayment.answer(call);
            JsonObject order = order(call);
            return Map.of("IsSuccess", true, "Message", "", "EnterpriseCodePayNo", "EC-" + order.get("Id").getAsString());
        });
        Route unpaid = call -> {
            String no = call.required("EnterpriseCodePaymentNo");
            return Map.of("CanPay", true, "AlipayPayUrl", baseUrlOf(call) + "alipay/pay?no=" + no, "Status", "Unpaid", "EnterpriseCodePaymentNo", no,
                    "PaymentTitle", "企业码支付", "PaymentMethodTitle", "支付宝企业码");
        };
        route("enterprise-code/frontend/payment/init", unpaid);
        route("enterprise-code/frontend/payment/status", unpaid);
    }

    /** The car screens' emergency contacts and favourite addresses, by user. */
    private final Map<String, Map<String, String>> carEmergency = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> carFavorites = new ConcurrentHashMap<>();

    /** A hotel of cities.json as a place to get on or off a car (MapAddressEntity's fields). */
    private Map<String, Object> carPlace(JsonObject hotel) {
        String cityName = "";
        for (JsonElement c : cities.getAsJsonArray("Cities")) {
            if (c.getAsJsonObject().get("CityCode").getAsString().equals(hotel.get("CityCode").getAsString())) cityName = c.getAsJsonObject().get("CityName_CN").getAsString();
        }
        return Map.of("ShortAddress", hotel.get("Name").getAsString(), "DetailAddress", hotel.get("Address").getAsString(), "CityName", cityName,
                "CityCode", hotel.get("CityCode").getAsString(), "DistrictName", hotel.get("District").getAsString(),
                "Latitude", hotel.get("Lat").getAsDouble(), "Longitude", hotel.get("Lng").getAsDouble());
    }

    /** The places of the city that the call names (CityCode holds the city's name on these calls). */
    private List<Map<String, Object>> carPlaces(Call call) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (JsonElement e : cities.getAsJsonArray("Hotels")) {
            Map<String, Object> place = carPlace(e.getAsJsonObject());
            if (call.text("CityCode").isEmpty() || call.text("CityCode").equals(place.get("CityName")) || call.text("CityCode").equals(place.get("CityCode"))) places.add(place);
        }
        return places;
    }

    /** The airports or railway stations of the named city whose names hold the filter, as one section. */
    private List<Map<String, Object>> carPorts(Call call, String kind, String filterField) {
        List<Map<String, Object>> ports = new ArrayList<>();
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            if (!call.text("CityName").isEmpty() && !city.get("CityName_CN").getAsString().equals(call.text("CityName"))) continue;
            if (!city.has(kind)) continue;
            for (JsonElement p : city.getAsJsonArray(kind)) {
                JsonObject port = p.getAsJsonObject();
                String name = port.has("Name_CN") ? port.get("Name_CN").getAsString() : port.get("Name").getAsString();
                if (!name.contains(call.text(filterField))) continue;
                ports.add(Map.of("Code", port.get("Code").getAsString(), "Name", name, "CityName", city.get("CityName_CN").getAsString(),
                        "CityCode", city.get("CityCode").getAsString(), "Address", name));
            }
        }
        return ports.isEmpty() ? List.of() : List.of(Map.of("Label", call.text("CityName"), "Sections", ports));
    }

    /** A car ride of the signed-in user (company.json CarRides). */
    private JsonObject carRide(Call call, String id) throws Refusal {
        for (JsonElement e : company.getAsJsonArray("CarRides")) {
            JsonObject ride = e.getAsJsonObject();
            if (ride.get("Id").getAsString().equals(id) && ride.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) return ride;
        }
        throw new Refusal("用车订单 " + id + " 不存在");
    }

    private static boolean enterpriseCode(Call call) {
        return call.user != null && call.user.has("EnterpriseCodePayment") && call.user.get("EnterpriseCodePayment").getAsBoolean();
    }

    // ------------------------------------------------------------------ railway (12306) account: a plain stand-in for that sign-in

    /** Railway accounts signed in here (name -> password hash), identity checks under way (serial -> user), verified users. */
    private final Map<String, String> railAccounts = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> railChecks = new ConcurrentHashMap<>();
    private final Set<String> railVerified = ConcurrentHashMap.newKeySet();

    private Map<String, Object> railCheckStart(JsonObject user) {
        String serial = UUID.randomUUID().toString();
        railChecks.put(serial, user);
        String id = user.get("IdNo").getAsString();
        Map<String, Object> result = new TreeMap<>();
        result.put("Verified", railVerified.contains(user.get("UserID").getAsString()));
        result.put("PassengerName", user.get("Name").getAsString());
        result.put("VerifySerialNo", serial);
        result.put("Tips", "请核验乘车人身份");
        result.put("VerifyCards", List.of(Map.of("CardType", 1, "CardDesc", "身份证", "CardNo", id.substring(0, 3) + "***********" + id.substring(id.length() - 4), "Selected", true)));
        return result;
    }

    /** Signs in to a railway account: the first sign-in of a name keeps its password (at least 6 characters). */
    private Map<String, Object> railSignIn(Call call) throws Refusal {
        String name = call.required("OfficialUserName"), password = call.required("OfficialPassword");
        if (password.length() < 6) return Map.of("IsSuccess", false, "Message", "12306 密码至少 6 位");
        String known = railAccounts.putIfAbsent(name, sha1Hex(password));
        if (known != null && !known.equals(sha1Hex(password))) return Map.of("IsSuccess", false, "Message", "12306 账号或密码错误");
        railUsers.computeIfAbsent(call.user.get("UserID").getAsString(), k -> ConcurrentHashMap.newKeySet()).add(name);
        return Map.of("IsSuccess", true, "Message", name, "IsNeedValidate", false);
    }

    private JsonObject railCheck(Call call) throws Refusal {
        JsonObject user = railChecks.get(call.required("VerifySerialNo"));
        if (user == null) throw new Refusal("核验已失效，请重新开始");
        return user;
    }

    // ------------------------------------------------------------------ booking-form extras, face checks, short links

    private void registerSessionFour() {
        route("travelTips/intlFlight", call -> tips(2));
        // International hotels (cities abroad) book as the hotels at home do; their orders list as product 11.
        for (String step : new String[]{"loadBookingInfo", "checkBooking", "reCalculateFee", "booking"}) {
            Route abroad = call -> {
                if (city(hotel(call.required("HotelID")).get("CityCode").getAsString()).get("Domestic").getAsBoolean()) throw new Refusal("该酒店不是国际酒店");
                return routes.get("hotelv2/" + step).answer(call);
            };
            route("intlHotelv2/" + step, abroad);
            route("personalapi_hotel/intl/" + step, abroad);
        }
        for (String kind : new String[]{"hotelv2", "intlHotelv2", "personalapi_hotel"}) {
            // The member cards of the hotel's brand that the staff among the guests have bound.
            route(kind + "/guestChanges", call -> {
                String brand = hotel(call.required("HotelID")).get("Brand").getAsString();
                List<Map<String, Object>> cards = new ArrayList<>();
                for (String id : passengers(call, "Guests")) {
                    Map<String, String> card = loyalty.getOrDefault(id, Map.of()).get("B:" + brand);
                    if (card != null) cards.add(Map.of("HotelBlocsCode", brand, "HotelBlocsName", brand, "HotelMemberCardId", card.get("Id"),
                            "HotelMemberCardNo", card.get("No"), "Name", staff(id).get("Name").getAsString(), "UpId", id, "IsDefault", true));
                }
                return Map.of("HotelMemberCards", cards);
            });
        }
        registerHotelLoyalty();
        registerRoundTrips();
        // International trip reminders per segment of the search: entry requirements when the segment crosses a
        // border (cities.json countries), and the international flight notices (type 2).
        Route intlReminds = call -> {
            JsonElement search = call.body.get("SearchParams");
            JsonElement segments = search != null && search.isJsonObject() ? search.getAsJsonObject().get("Segments") : null;
            if (segments == null || !segments.isJsonArray() || segments.getAsJsonArray().size() == 0) throw new Refusal("SearchParams.Segments 不能为空");
            List<Map<String, Object>> reminds = new ArrayList<>();
            int index = 0;
            for (JsonElement e : segments.getAsJsonArray()) {
                JsonObject segment = e.getAsJsonObject();
                JsonObject[] ends = new JsonObject[2];
                String[] fields = {"DepartureAirportCode", "ArrivalAirPortCode"};
                for (int i = 0; i < 2; i++) {
                    String code = segment.has(fields[i]) ? segment.get(fields[i]).getAsString() : "";
                    for (JsonElement c : cities.getAsJsonArray("Cities")) {
                        JsonObject city = c.getAsJsonObject();
                        if (city.get("CityCode").getAsString().equalsIgnoreCase(code) || stream(city.getAsJsonArray("Airports")).anyMatch(a -> a.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code))) ends[i] = city;
                    }
                    if (ends[i] == null) throw new Refusal("机场 " + code + " 不存在");
                }
                List<Map<String, Object>> items = new ArrayList<>();
                String country = ends[1].get("CountryName_CN").getAsString();
                if (!country.equals(ends[0].get("CountryName_CN").getAsString())) {
                    items.add(Map.of("Title", "入境提醒", "Content", "前往" + country + "，请确认护照有效期及签证、入境要求", "SubItems", List.of()));
                }
                for (Object tip : (List<?>) tips(2).get("TravelTips")) {
                    Map<?, ?> t = (Map<?, ?>) tip;
                    items.add(Map.of("Title", t.get("Title"), "Content", t.get("Content"), "SubItems", List.of()));
                }
                reminds.add(Map.of("SegmentID", String.valueOf(index++), "SegmentTitle", ends[0].get("CityName_CN").getAsString() + "-" + ends[1].get("CityName_CN").getAsString(), "RemindItems", items));
            }
            return reminds;
        };
        route("intlflightv2/getTripReminds", intlReminds);
        route("personalapi/intlFlight/getTripReminds", intlReminds);
        // An enquiry's order is booked from one of its quoted schemes (see schemes), as an international flight booking.
        route("api/v1/saveOrder", call -> {
            JsonObject enquiry = enquiry(call);
            synchronized (enquiry) {
                Map<String, Object> scheme = openScheme(call, enquiry);
                JsonObject body = call.body.deepCopy();
                body.addProperty("SelectedFareInfoID", (String) scheme.get("SchemeId"));
                Map<?, ?> saved = (Map<?, ?>) routes.get("intlflightv2/booking").answer(new Call(body, call.exchange, call.token, call.user));
                enquiry.addProperty("Scheme", (String) scheme.get("SchemeId"));
                enquiry.addProperty("OrderNo", (String) saved.get("OrderNo"));
                Map<?, ?> first = (Map<?, ?>) ((List<?>) saved.get("OrderResults")).get(0);
                return Map.of("OrderID", saved.get("OrderID"), "OrderNo", saved.get("OrderNo"), "NeedPay", first.get("NeedPay"), "DisplayStatusName", saved.get("DisplayStatusName"));
            }
        });
        // Railway password recovery: the holder is the staff member with that ID card and mobile; the
        // code goes to RequestId (see sentCode), and confirming sets the account's password.
        route("train/getFindPasswordInitInfo", call -> Map.of("SupportCredentials", List.of(Map.of("CredentialType", 1, "CredentialName", "身份证"))));
        route("train/getFindPasswordCaptcha", call -> {
            String card = call.required("CredentialNo"), mobile = call.required("Mobile");
            if (call.required("NewPassword").length() < 6) throw new Refusal("12306 密码至少 6 位");
            boolean holder = stream(company.getAsJsonArray("Staff")).map(JsonElement::getAsJsonObject)
                    .anyMatch(u -> u.get("IdNo").getAsString().equalsIgnoreCase(card) && u.get("Mobile").getAsString().equals(mobile));
            if (!holder) return Map.of("IsSuccess", false, "RequestId", "", "ErrorMsg", "证件号与手机号不匹配");
            String requestId = UUID.randomUUID().toString();
            sendCode(requestId);
            codes.put("rail-reset:" + requestId, mobile);
            return Map.of("IsSuccess", true, "RequestId", requestId, "ErrorMsg", "");
        });
        route("train/confirmFindPassword", call -> {
            String requestId = call.required("RequestId"), mobile = call.required("OfficialUserName"), password = call.required("NewPassword");
            if (!mobile.equals(codes.get("rail-reset:" + requestId))) throw new Refusal("找回密码请求已失效");
            if (!call.required("Code").equals(codes.get(requestId))) throw new Refusal("验证码错误");
            if (password.length() < 6) throw new Refusal("12306 密码至少 6 位");
            codes.remove(requestId);
            codes.remove("rail-reset:" + requestId);
            railAccounts.put(mobile, sha1Hex(password));
            return true;
        });
        // Uploads: kept in memory, served back under /static/files/{id}/{name}.
        route("systemInfo/uploadFiles", call -> {
            JsonArray items = call.body.has("Items") ? call.body.getAsJsonArray("Items") : new JsonArray();
            if (items.size() == 0) throw new Refusal("请选择文件");
            List<Map<String, Object>> saved = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String name = item.has("FileName") && !item.get("FileName").isJsonNull() ? item.get("FileName").getAsString() : "";
                byte[] data;
                try {
                    data = java.util.Base64.getMimeDecoder().decode(item.has("FileData") ? item.get("FileData").getAsString() : "");
                } catch (IllegalArgumentException bad) {
                    throw new Refusal("文件 " + name + " 内容无效");
                }
                if (name.isEmpty() || data.length == 0) throw new Refusal("空文件不能上传");
                String id = UUID.randomUUID().toString().replace("-", "");
                uploads.put(id, data);
                String url = baseUrlOf(call) + "static/files/" + id + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
                String ext = name.toLowerCase().substring(name.lastIndexOf('.') + 1);
                int type = ext.equals("docx") ? 1 : ext.equals("doc") ? 2 : ext.equals("xls") ? 3 : ext.equals("pdf") ? 5
                        : Set.of("jpg", "jpeg", "png", "gif", "bmp", "webp").contains(ext) ? 6 : 0;
                saved.add(Map.of("ID", id, "FileName", name, "FileUrl", url, "FileType", type));
            }
            return saved;
        });
        for (String[] kind : new String[][]{{"flight/v2", "1"}, {"intlflight", "6"}}) {
            int type = Integer.parseInt(kind[1]);
            // Attachments of a refund (its proof): the files uploaded above, by FilePath, or sent inline as FileData.
            route(kind[0] + "/uploadRefundOrderAttachFile", call -> {
                JsonObject order = refunded(call, "ID", type);
                JsonArray files = call.body.has("AttachFiles") ? call.body.getAsJsonArray("AttachFiles") : new JsonArray();
                if (files.size() == 0) throw new Refusal("请选择附件");
                JsonArray kept = order.has("AttachFiles") ? order.getAsJsonArray("AttachFiles") : new JsonArray();
                for (JsonElement e : files) {
                    JsonObject file = e.getAsJsonObject();
                    String path = file.has("FilePath") && !file.get("FilePath").isJsonNull() ? file.get("FilePath").getAsString() : "";
                    if (path.isEmpty()) {
                        JsonObject one = new JsonObject();
                        one.add("Items", GSON.toJsonTree(List.of(file)));
                        path = String.valueOf(((Map<?, ?>) ((List<?>) routes.get("systemInfo/uploadFiles").answer(new Call(one, call.exchange, call.token, call.user))).get(0)).get("FileUrl"));
                    }
                    String[] parts = path.split("/static/files/");
                    if (parts.length < 2 || !uploads.containsKey(parts[1].split("/")[0])) throw new Refusal("附件未上传");
                    JsonObject entry = new JsonObject();
                    entry.addProperty("ID", parts[1].split("/")[0]);
                    entry.addProperty("FileName", file.has("FileName") ? file.get("FileName").getAsString() : "");
                    entry.addProperty("FileUrl", path);
                    kept.add(entry);
                }
                order.add("AttachFiles", kept);
                return true;
            });
            route(kind[0] + "/deleteRefundOrderAttachFile", call -> {
                JsonObject order = refunded(call, "ID", type);
                JsonArray ids = call.body.has("AttachFileIDs") ? call.body.getAsJsonArray("AttachFileIDs") : new JsonArray();
                if (ids.size() == 0 || !order.has("AttachFiles")) throw new Refusal("请选择要删除的附件");
                Set<String> gone = new HashSet<>();
                ids.forEach(id -> gone.add(id.getAsString()));
                JsonArray kept = new JsonArray();
                order.getAsJsonArray("AttachFiles").forEach(f -> {
                    if (!gone.contains(f.getAsJsonObject().get("ID").getAsString())) kept.add(f);
                });
                if (kept.size() == order.getAsJsonArray("AttachFiles").size()) throw new Refusal("附件不存在");
                order.add("AttachFiles", kept);
                return true;
            });
        }
        route("hotelv2/validateCreditCard", call -> {
            String card = call.required("CardNo").replace(" ", "");
            int sum = 0;
            for (int i = 0; i < card.length(); i++) {
                char c = card.charAt(card.length() - 1 - i);
                if (c < '0' || c > '9') throw new Refusal("信用卡号只能是数字");
                int d = (c - '0') * (i % 2 == 1 ? 2 : 1);
                sum += d > 9 ? d - 9 : d;
            }
            boolean valid = card.length() >= 13 && card.length() <= 19 && sum % 10 == 0;
            String[] bank = card.startsWith("4") ? new String[]{"维萨卡", "VISA"} : card.startsWith("5") ? new String[]{"万事达卡", "MasterCard"}
                    : card.startsWith("62") ? new String[]{"银联卡", "UnionPay"} : card.startsWith("34") || card.startsWith("37") ? new String[]{"美国运通卡", "American Express"}
                    : card.startsWith("35") ? new String[]{"JCB卡", "JCB"} : new String[]{"", ""};
            Map<String, Object> result = new TreeMap<>();
            result.put("BankName", bank[0]);
            result.put("BankNameEn", bank[1]);
            result.put("Image", "");
            result.put("CheckStatus", valid && !bank[1].isEmpty());
            result.put("ErrMsg", !valid ? "信用卡号无效" : bank[1].isEmpty() ? "不支持该卡种" : "");
            return result;
        });
        route("home/getshorturl", call -> {
            String url = call.required("Url");
            return Map.of("ShortUrl", baseUrlOf(call) + "static/s?c=" + Integer.toHexString(url.hashCode()));
        });
        route("domesticTrainv2/getSnatchSeats", call -> {
            JsonArray ids = call.body.has("SelectedTrainRouteIds") ? call.body.getAsJsonArray("SelectedTrainRouteIds") : new JsonArray();
            if (ids.size() == 0) throw new Refusal("SelectedTrainRouteIds 不能为空");
            List<Map<String, Object>> groups = new ArrayList<>();
            Set<String> names = new HashSet<>();
            for (int i = ids.size() - 1; i >= 0; i--) {
                String routeId = ids.get(i).getAsString();
                Map<String, Object> route = trainOn(trainById(routeId), futureDay(routeId.contains("|") ? routeId.split("\\|")[1] : call.required("DepartDate")));
                List<Object> seats = new ArrayList<>();
                for (Object seat : (List<?>) route.get("Seats")) {
                    if (names.add(String.valueOf(((Map<?, ?>) seat).get("TypeCode")))) seats.add(seat);
                }
                if (!seats.isEmpty()) groups.add(Map.of("GroupType", i == ids.size() - 1 ? 1 : 2, "Seats", seats));
            }
            return groups;
        });
        // Railway face checks: no camera or face service here, so face and video checks never verify;
        // the init names SMS (0) and the card's last four digits (2) as the ways that work.
        route("openapi/verify/init", call -> {
            JsonObject user = railCheck(call);
            Map<String, Object> result = new TreeMap<>(railCheckStart(user));
            railChecks.remove(String.valueOf(result.get("VerifySerialNo")));
            result.put("VerifySerialNo", call.text("VerifySerialNo"));
            result.put("VerifyScene", call.number("VerifyScene", 0));
            result.put("ValidVerifyMethods", List.of(0, 2));
            result.put("SwitchVerifyMethod", 2);
            result.put("VerifyDescs", List.of());
            result.put("CardVerifyDescs", List.of("请输入证件号后四位完成核验"));
            return result;
        });
        Route face = call -> {
            railCheck(call);
            return Map.of("CardSendSms", false, "Verified", false, "VerifySerialNo", call.text("VerifySerialNo"),
                    "VerifyFailedReason", "人脸核验不可用，请用证件号后四位核验");
        };
        route("openapi/verify/face", face);
        route("openapi/account/active", face);
        route("openapi/verify/video/launch", call -> {
            railCheck(call);
            throw new Refusal("视频核验不可用，请用证件号后四位核验");
        });
        // Bus tickets can't be booked here, so no order or refund of theirs exists.
        route("order/getOrderDetail", call -> {
            throw new Refusal("订单 " + call.required("RelationCode") + " 不存在");
        });
        route("refund/getRefundOrderDetail", call -> {
            throw new Refusal("退票单 " + call.required("RefundId") + " 不存在");
        });
    }

    /** Uploaded files by id. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Hotel loyalty per user: code ("J1".."J3" joint logins, "B:brand" member cards) -> {Id, No}. */
    private final Map<String, Map<String, Map<String, String>>> loyalty = new ConcurrentHashMap<>();

    /** The programmes a user can bind: three joint logins (types 1-3) and a member card per hotel brand (type 4). */
    private List<Map<String, Object>> loyaltyProgrammes(JsonObject user) {
        List<String[]> all = new ArrayList<>(List.of(new String[]{"J1", "1", "携程"}, new String[]{"J2", "2", "华住会"}, new String[]{"J3", "3", "美团"}));
        Set<String> brands = new java.util.LinkedHashSet<>();
        for (JsonElement h : cities.getAsJsonArray("Hotels")) brands.add(h.getAsJsonObject().get("Brand").getAsString());
        for (String brand : brands) all.add(new String[]{"B:" + brand, "4", brand});
        Map<String, Map<String, String>> mine = loyalty.getOrDefault(user.get("UserID").getAsString(), Map.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : all) {
            Map<String, String> bound = mine.get(p[0]);
            Map<String, Object> entry = new TreeMap<>();
            entry.put("HotelGroupMemberCardCode", p[0]);
            entry.put("HotelGroupMemberCardType", Integer.parseInt(p[1]));
            entry.put("HotelGroupMemberCardName", p[2]);
            entry.put("HotelGroupMemberCardDisplayName", p[2] + (p[1].equals("4") ? "会员卡" : "账号"));
            entry.put("HotelGroupMemberCardDescribe", "绑定后预订时可享会员权益");
            entry.put("HotelGroupMemberCardStatus", bound == null ? 1 : 2);
            entry.put("HotelGroupMemberCardId", bound == null ? "" : bound.get("Id"));
            entry.put("HotelGroupMemberCardNo", bound == null ? "" : bound.get("No"));
            list.add(entry);
        }
        return list;
    }

    private String bindLoyalty(Call call, String code, String no) throws Refusal {
        Map<String, Map<String, String>> mine = loyalty.computeIfAbsent(call.user.get("UserID").getAsString(), k -> new ConcurrentHashMap<>());
        if (mine.containsKey(code)) throw new Refusal("已绑定，请先解绑");
        mine.put(code, Map.of("Id", UUID.randomUUID().toString(), "No", no));
        return "绑定成功";
    }

    /** A joint login binds a mobile that got a code from jointlogin/sendMobileVerificationCode. */
    private String bindJointLogin(Call call, String code) throws Refusal {
        String mobile = call.required("LoginAccount");
        if (!call.required("VerificationCode").equals(codes.get("joint:" + mobile))) throw new Refusal("验证码错误");
        codes.remove("joint:" + mobile);
        return bindLoyalty(call, code, mobile);
    }

    private String unbindLoyalty(Call call, String field) throws Refusal {
        String id = call.required(field);
        Map<String, Map<String, String>> mine = loyalty.getOrDefault(call.user.get("UserID").getAsString(), Map.of());
        if (!mine.entrySet().removeIf(e -> e.getValue().get("Id").equals(id))) throw new Refusal("未找到该绑定");
        return "解绑成功";
    }

    private void registerHotelLoyalty() {
        route("hotelgroupmembercard/getHotelGroupMemberCardList", call -> loyaltyProgrammes(call.user));
        route("hotelgroupmembercard/getHotelGroupMemberCardDetail", call -> {
            String code = call.text("HotelGroupMemberCardCode"), id = call.text("HotelGroupMemberCardId");
            for (Map<String, Object> p : loyaltyProgrammes(call.user)) {
                if (!code.isEmpty() && p.get("HotelGroupMemberCardCode").equals(code) || !id.isEmpty() && p.get("HotelGroupMemberCardId").equals(id)) return p;
            }
            throw new Refusal("会员卡不存在");
        });
        route("hotelgroupmembercard/HotelGroupMemberCardBind", call -> {
            String code = call.required("HotelGroupMemberCardCode"), no = call.required("HotelGroupMemberCardNo");
            if (!code.startsWith("B:") || loyaltyProgrammes(call.user).stream().noneMatch(p -> p.get("HotelGroupMemberCardCode").equals(code))) throw new Refusal("会员卡类型不存在");
            if (!no.matches("[0-9A-Za-z]{6,20}")) throw new Refusal("会员卡号格式不正确");
            return bindLoyalty(call, code, no);
        });
        route("hotelgroupmembercard/HotelGroupMemberCardRemoveBind", call -> unbindLoyalty(call, "HotelGroupMemberCardId"));
        route("jointlogin/getHZJointLoginContactIdTypeList", call -> List.of(Map.of("ContactIdType", "C01", "ContactIdTypeDesc", "身份证"),
                Map.of("ContactIdType", "C02", "ContactIdTypeDesc", "护照")));
        route("jointlogin/sendMobileVerificationCode", call -> {
            String mobile = call.required("Mobile");
            if (!mobile.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
            sendCode("joint:" + mobile);
            return "验证码已发送至 " + masked(mobile);
        });
        route("jointlogin/ctripJointLoginBind", call -> bindJointLogin(call, "J1"));
        route("jointlogin/huazhuJointLoginBind", call -> {
            call.required("UserName");
            String type = call.required("ContactIdType"), no = call.required("ContactIdNo");
            if (type.equals("C01") && !no.matches("\\d{17}[0-9Xx]")) throw new Refusal("身份证号格式不正确");
            return bindJointLogin(call, "J2");
        });
        route("jointlogin/meituanJointLoginBind", call -> bindJointLogin(call, "J3"));
        route("jointlogin/deleteHuaZhuJointLoginBind", call -> unbindLoyalty(call, "JointLoginId"));
        route("jointlogin/meituanJointLoginRemoveBind", call -> unbindLoyalty(call, "JointLoginId"));
        route("jointlogin/ctripJointLoginRemoveBind", call -> {
            String id = call.text("JointLoginId");
            unbindLoyalty(call, "JointLoginId");
            return Map.of("JointLoginId", id);
        });
    }

    /** Round-trip searches: search key -> the one-way query of that leg (DepartCode, ArrivalCode, geo types, DepartDate, TravelType). */
    private final Map<String, JsonObject> roundTrips = new ConcurrentHashMap<>();

    /** Round-trip searches: the return leg's search key -> its outbound leg's. */
    private final Map<String, String> outboundKeys = new ConcurrentHashMap<>();

    /** The flights of a round trip's leg, each priced as the round-trip lists show it: an outbound flight at its lowest
     *  fare; a return flight at the fare it adds and, once the outbound flight [goFlightNo] is picked, the two together. */
    private Map<String, Object> roundTripLeg(Call call, String key, int page) throws Refusal {
        JsonObject query = roundTrips.get(key);
        if (query == null) throw new Refusal("查询已失效，请重新查询");
        Map<String, Object> list = flightList(new Call(query, call.exchange, call.token, call.user));
        List<?> flights = (List<?>) list.get("Flights");
        String goFlightNo = call.text("GoSelectedFlightNo"), goKey = outboundKeys.get(key);
        double goFare = 0;
        if (goKey != null && !goFlightNo.isEmpty())
            for (Object f : (List<?>) flightList(new Call(roundTrips.get(goKey), call.exchange, call.token, call.user)).get("Flights"))
                if (goFlightNo.equals(((Map<?, ?>) f).get("FlightNo"))) goFare = ((Number) ((Map<?, ?>) f).get("CabinPrice")).doubleValue();
        for (Object f : flights) {
            Map<String, Object> flight = (Map<String, Object>) f;
            flight.put("SearchKey", key);
            double fare = ((Number) flight.get("CabinPrice")).doubleValue();
            flight.put("RoundTripPrice", fare);
            if (goFare > 0) flight.put("RoundTripPriceInfo", Map.of("Adult", fare, "TotalPrice", Map.of("Adult", goFare + fare)));
        }
        Map<String, Object> result = new TreeMap<>();
        JsonObject paging = new JsonObject();
        paging.addProperty("PageIndex", page);
        paging.addProperty("PageSize", call.number("PageSize", 2000));
        result.put("Flights", page(new ArrayList<>(flights), new Call(paging, call.exchange, call.token, call.user)));
        result.put("TotalCount", flights.size());
        result.put("NoMatchFlightsTip", list.get("NoMatchFlightsTip"));
        result.put("IsCarryChild", false);
        result.put("IsCarryInfant", false);
        return result;
    }

    private JsonObject legQuery(Call call, String from, String to, String date) throws Refusal {
        JsonObject query = new JsonObject();
        query.addProperty("DepartCode", call.required(from + "Code"));
        query.addProperty("DepartGeoType", call.number(from + "GeoType", 0));
        query.addProperty("ArrivalCode", call.required(to + "Code"));
        query.addProperty("ArrivalGeoType", call.number(to + "GeoType", 0));
        query.addProperty("DepartDate", date);
        query.addProperty("TravelType", call.number("TravelType", 0));
        return query;
    }

    @SuppressWarnings("unchecked")
    private void registerRoundTrips() {
        Route search = call -> {
            java.time.LocalDate go = futureDay(call.required("GoDepartDate")), back = futureDay(call.required("BackDepartDate"));
            if (back.isBefore(go)) throw new Refusal("返程日期不能早于去程日期");
            String goKey = UUID.randomUUID().toString(), backKey = UUID.randomUUID().toString();
            roundTrips.put(goKey, legQuery(call, "Depart", "Arrival", go.toString()));
            roundTrips.put(backKey, legQuery(call, "Arrival", "Depart", back.toString()));
            outboundKeys.put(backKey, goKey);
            Map<String, Object> result = roundTripLeg(call, goKey, 1);
            result.put("GoFlightAddInfo", Map.of("SearchKey", goKey, "Sort", 0, "FlightFilters", List.of()));
            result.put("BackFlightAddInfo", Map.of("SearchKey", backKey, "Sort", 0, "FlightFilters", List.of()));
            return result;
        };
        Route filter = call -> {
            boolean back = call.number("RoundTripType", 0) == 1;
            String leg = back ? "BackFlightAddInfo" : "GoFlightAddInfo";
            JsonElement info = call.body.get(leg);
            String key = info != null && info.isJsonObject() && info.getAsJsonObject().has("SearchKey") ? info.getAsJsonObject().get("SearchKey").getAsString() : "";
            if (back && call.text("GoSelectedFlightNo").isEmpty()) throw new Refusal("请先选择去程航班");
            Map<String, Object> result = roundTripLeg(call, key, Math.max(1, call.number("PageIndex", 1)));
            result.put(leg, Map.of("SearchKey", key, "Sort", info != null && info.isJsonObject() && info.getAsJsonObject().has("Sort") ? info.getAsJsonObject().get("Sort").getAsInt() : 0, "FlightFilters", List.of()));
            return result;
        };
        Route cabins = call -> {
            Map<String, Map<String, Object>> legs = new TreeMap<>();
            for (String leg : new String[]{"Go", "Back"}) {
                JsonObject query = roundTrips.get(call.required(leg + "SearchKey"));
                if (query == null) throw new Refusal("查询已失效，请重新查询");
                Set<String> allowed = query.get("TravelType").getAsInt() == 0 ? allowedCabins(call.user) : company.getAsJsonObject("CabinNames").keySet();
                Map<String, Object> flight = flightOn(flightByNo(call.required(leg + "SelectedFlightNo")), futureDay(query.get("DepartDate").getAsString()), allowed, call.text(leg + "SearchKey"));
                String from = query.get("DepartCode").getAsString();
                if (!from.equalsIgnoreCase(String.valueOf(flight.get("DepartCityCode"))) && !from.equalsIgnoreCase(String.valueOf(flight.get("DepartCode")))) throw new Refusal("航班 " + flight.get("FlightNo") + " 不在该航线");
                legs.put(leg, flight);
            }
            Map<String, List<Object>> groups = new java.util.LinkedHashMap<>();
            for (Object g : (List<?>) legs.get("Go").get("Cabins")) {
                Map<String, Object> go = (Map<String, Object>) g;
                for (Object b : (List<?>) legs.get("Back").get("Cabins")) {
                    Map<String, Object> back = (Map<String, Object>) b;
                    if (!back.get("CabinType").equals(go.get("CabinType"))) continue;
                    double price = ((Number) go.get("SalePrice")).doubleValue() + ((Number) back.get("SalePrice")).doubleValue();
                    List<Object> breaches = new ArrayList<>((List<?>) go.getOrDefault("ViolateRankItemDescs", List.of()));
                    breaches.addAll((List<?>) back.getOrDefault("ViolateRankItemDescs", List.of()));
                    Map<String, Object> item = new TreeMap<>();
                    item.put("GoCabin", go);
                    item.put("BackCabin", back);
                    item.put("SalePriceInfo", Map.of("Adult", price, "CHD", price / 2, "INF", price / 10));
                    item.put("OriginPriceInfo", Map.of("Adult", price, "CHD", price / 2, "INF", price / 10));
                    int seats = Math.min(Integer.parseInt(String.valueOf(go.get("TicketsCount")).replace(">9", "10")), Integer.parseInt(String.valueOf(back.get("TicketsCount")).replace(">9", "10")));
                    item.put("TicketsCount", seats > 9 ? ">9" : String.valueOf(seats));
                    item.put("ViolateRankItemDescs", breaches);
                    item.put("TagInfos", List.of());
                    groups.computeIfAbsent((String) go.get("CabinName"), k -> new ArrayList<>()).add(item);
                }
            }
            List<Map<String, Object>> result = new ArrayList<>();
            groups.forEach((name, items) -> result.add(Map.of("Name", name, "CabinItems", items)));
            return Map.of("CabinGroups", result);
        };
        for (String base : new String[]{"flight/v2/", "personalapi/domesticFlight/"}) {
            route(base + (base.startsWith("flight") ? "searchRoundTripGoFlights" : "searchRoundTripFlights"), search);
            route(base + "filtRoundTripFlights", filter);
            route(base + "searchRoundTripCabins", cabins);
        }
    }

    private void registerRailAccount() {
        route("openapi/account/status", call -> railCheckStart(call.user));
        route("openapi/account/check", call -> {
            String name = call.required("PassengerName"), card = call.required("CardNo");
            for (JsonElement e : company.getAsJsonArray("Staff")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("Name").getAsString().equals(name) && user.get("IdNo").getAsString().equalsIgnoreCase(card)) return railCheckStart(user);
            }
            throw new Refusal("姓名与证件号不一致");
        });
        route("openapi/verify/card", call -> {
            JsonObject user = railCheck(call);
            String id = user.get("IdNo").getAsString();
            boolean match = id.toUpperCase(Locale.ROOT).endsWith(call.required("LastCardNum").toUpperCase(Locale.ROOT)); // an X check digit in either case
            if (match) sendCode(call.required("VerifySerialNo"));
            return Map.of("CardSendSms", match, "Verified", false, "VerifySerialNo", call.text("VerifySerialNo"),
                    "VerifyFailedReason", match ? "" : "证件号后四位不正确");
        });
        route("openapi/verify/sms", call -> {
            JsonObject user = railCheck(call);
            String serial = call.text("VerifySerialNo");
            boolean ok = call.text("SMS").equals(codes.get(serial));
            if (ok) {
                codes.remove(serial);
                railVerified.add(user.get("UserID").getAsString());
            }
            return Map.of("CardSendSms", false, "Verified", ok, "VerifySerialNo", serial, "VerifyFailedReason", ok ? "" : "验证码错误");
        });
        // The older 12306 SMS check: a code goes out when the signed-in user's ID card ends with the four digits given.
        route("train/getValidateByIdNoLastFourCaptcha", call -> {
            boolean match = call.user.get("IdNo").getAsString().toUpperCase(Locale.ROOT).endsWith(call.required("IdNoLastFour").toUpperCase(Locale.ROOT));
            if (match) sendCode("rail-sms:" + call.required("OfficialUserName"));
            return Map.of("IsSuccess", match, "Message", match ? "" : "证件号后四位不正确");
        });
        route("train/bindOfficialUser", this::railSignIn);
        route("domesticTrainv2/queryOfficalFrequentPassengers", call -> {
            if (!railAccounts.containsKey(call.required("OfficialUserName"))) throw new Refusal("请先登录 12306 账号");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object t : (List<?>) travelerList(withTravelType(call, 1)).get("FrequentTravelers")) {
                Map<?, ?> traveler = GSON.fromJson(GSON.toJson(t), Map.class);
                Map<?, ?> credential = (Map<?, ?>) traveler.get("Credential");
                list.add(Map.of("Name", String.valueOf(traveler.get("Name")), "TicketType", "成人票", "CredentialType", 1, "CredentialTypeName", "身份证",
                        "CredentialNo", credential == null ? "" : String.valueOf(credential.get("CredentialNo"))));
            }
            return Map.of("FrequentPassengers", list);
        });
    }

    private Call withTravelType(Call call, int travelType) {
        JsonObject body = new JsonObject();
        body.addProperty("TravelType", travelType);
        body.addProperty("PageSize", 100);
        return new Call(body, call.exchange, call.token, call.user);
    }

    // ------------------------------------------------------------------ refunds and changes of issued flight and train orders

    /** The user's issued, not yet travelled order of a product named by the given field (refund and change start from it). */
    private JsonObject operable(Call call, String field, int type) throws Refusal {
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", call.required(field));
        JsonObject order = order(new Call(body, call.exchange, call.token, call.user));
        if (order.get("Type").getAsInt() != type || !visible(order, call.user)) throw new Refusal("订单不存在");
        if (order.get("Status").getAsInt() != 2 || departed(order)) throw new Refusal("订单当前状态不可退改");
        return order;
    }

    /** Ends an order by refund (6) or change (7) and gives its seats back. */
    private void settle(JsonObject order, int status) throws Refusal {
        synchronized (order) {
            if (order.get("Status").getAsInt() != 2) throw new Refusal("订单当前状态不可退改");
            if (status == 6) order.addProperty("RefundFee", refundFee(order));
            order.addProperty("RefundDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            order.addProperty("Status", status);
            take(order, -1);
        }
    }

    private Map<String, Object> tripSegment(JsonObject order) throws Refusal {
        Map<String, Object> item = orderItem(order);
        Map<String, Object> segment = new TreeMap<>();
        segment.put("Id", order.get("Id").getAsString() + "-1");
        segment.put("FlightNo", item.get("Flight"));
        segment.put("DepartDate", item.get("DepartTime"));
        segment.put("ArrivalDate", item.get("ArrivalTime"));
        segment.put("DepartCityCode", item.get("DepartureCityCode"));
        segment.put("DepartCityName", item.get("DepartureCity"));
        segment.put("ArrivalCityCode", item.get("ArrivalCityCode"));
        segment.put("ArrivalCityName", item.get("ArrivalCity"));
        return segment;
    }

    private Map<String, Object> tripItems(JsonObject order) throws Refusal {
        Map<String, Object> trip = new TreeMap<>();
        trip.put("DisplayStatusName", statusDesc(order));
        trip.put("CanOperate", true);
        trip.put("PsgIds", order.getAsJsonArray("Passengers"));
        trip.put("PsgNames", passengerNames(order));
        trip.put("Segments", List.of(tripSegment(order)));
        return trip;
    }

    private Map<String, Object> flightPassengers(Call call) throws Refusal {
        JsonObject order = operable(call, "OrderId", 1);
        List<Map<String, Object>> people = new ArrayList<>();
        List<String> names = passengerNames(order);
        for (int i = 0; i < names.size(); i++) {
            people.add(Map.of("Name", names.get(i), "PassengerId", order.getAsJsonArray("Passengers").get(i).getAsString(), "CanRefund", true, "CanChange", true));
        }
        return Map.of("Passengers", people, "Segments", List.of(tripSegment(order)));
    }

    /** The rules of a cabin: economy pays a share of the fare to change or refund, the other cabins nothing. */
    private List<String> cabinRules(JsonObject order, String what, int percent) {
        boolean economy = "Y".equals(order.get("Class").getAsString());
        double fee = economy ? round10(order.get("Price").getAsDouble() * percent / 100) : 0;
        return List.of(company.getAsJsonObject("CabinNames").get(order.get("Class").getAsString()).getAsString() + what + "费 ¥" + (int) fee,
                "航班延误或取消时免费" + what);
    }

    private Map<String, Object> trainRoute(JsonObject order) throws Refusal {
        Map<?, ?> ticket = (Map<?, ?>) ((List<?>) orderItem(order).get("Routes")).get(0);
        Map<String, Object> route = new TreeMap<>();
        route.put("RouteId", order.get("Id").getAsString() + "-1");
        route.put("TrainCode", ticket.get("TrainCode"));
        route.put("DepartStationCode", ticket.get("DepartStationCode"));
        route.put("DepartStationName", ticket.get("DepartStationName"));
        route.put("ArrivalStationCode", ticket.get("ArrivalStationCode"));
        route.put("ArrivalStationName", ticket.get("ArrivalStationName"));
        route.put("DepartureTime", ticket.get("DepartDate") + " " + ticket.get("DepartureTime"));
        route.put("ArrivalTime", ticket.get("ArrivalDate") + " " + ticket.get("ArrivalTime"));
        route.put("DisplayStatusName", statusDesc(order));
        route.put("CanOperate", true);
        route.put("PsgNames", passengerNames(order));
        return route;
    }

    private void registerRefundChange() {
        for (String kind : new String[]{"domesticFlightv2", "intlflightv2"}) {
            route(kind + "/getChangeSegmentInfo", call -> Map.of("ChangeSegmentItems", List.of(tripItems(operable(call, "OrderId", 1))), "IsDisplayPrivateChange", false));
            route(kind + "/getRefundSegmentInfo", call -> Map.of("RefundSegmentItems", List.of(tripItems(operable(call, "OrderId", 1)))));
            route(kind + "/getChangePassengerInfo", this::flightPassengers);
            route(kind + "/getRefundPassengerInfo", this::flightPassengers);
            route(kind + "/getChangeTypeInfo", call -> {
                JsonObject order = operable(call, "OrderId", 1);
                return Map.of("FlightClass", "Y".equals(order.get("Class").getAsString()) ? 0 : 1, "VoluntaryChangeDescItems", cabinRules(order, "改签", 10),
                        "NonVoluntaryChangeDescItems", List.of("航班延误或取消时免费改签"), "ChangeTypeInfos", List.of(
                                Map.of("ChangeType", 1, "ChangeTypeName", "自愿改签", "ChangeTypeDesc", cabinRules(order, "改签", 10).get(0), "CanChecked", true, "IsChecked", true),
                                Map.of("ChangeType", 2, "ChangeTypeName", "非自愿改签", "ChangeTypeDesc", "航班延误或取消", "CanChecked", true, "IsChecked", false)));
            });
            route(kind + "/getRefundTypeInfo", call -> {
                JsonObject order = operable(call, "OrderId", 1);
                return Map.of("VoluntaryRefundDescItems", cabinRules(order, "退票", 20), "NonVoluntaryRefundDescItems", List.of("航班延误或取消时全额退款"),
                        "RefundTypeInfos", List.of(
                                Map.of("RefundType", 1, "RefundTypeName", "自愿退票", "RefundTypeDesc", cabinRules(order, "退票", 20).get(0), "CanChecked", true, "IsChecked", true),
                                Map.of("RefundType", 2, "RefundTypeName", "非自愿退票", "RefundTypeDesc", "航班延误或取消", "CanChecked", true, "IsChecked", false)));
            });
            route(kind + "/submitRefund", call -> {
                JsonObject order = operable(call, call.text("OrderId").isEmpty() ? "OrderID" : "OrderId", 1);
                settle(order, 6);
                return true;
            });
        }
        // a change search names the order (ItktID) and the new day; the route is the order's
        route("domesticFlightv2/searchChangeFlights", call -> {
            Map<String, Object> item = orderItem(operable(call, "ItktID", 1));
            call.body.addProperty("DepartCode", String.valueOf(item.get("DepartureCityCode")));
            call.body.addProperty("ArrivalCode", String.valueOf(item.get("ArrivalCityCode")));
            return flightList(call);
        });
        route("domesticTrainv2/getChangeRouteInfos", call -> Map.of("RouteInfos", List.of(trainRoute(operable(call, "OriginOrderId", 10)))));
        route("domesticTrainv2/getRefundRouteInfos", call -> Map.of("RouteInfos", List.of(trainRoute(operable(call, call.text("OrderId").isEmpty() ? "OriginOrderId" : "OrderId", 10)))));
        // the older train refund screen: the order's route with one ticket per passenger, and its submit settles the order as above
        route("train/getTrainRefundTicketInitInfo", call -> {
            JsonObject order = operable(call, "OrderID", 10);
            Map<?, ?> route = (Map<?, ?>) ((List<?>) orderItem(order).get("Routes")).get(0);
            List<Map<String, Object>> tickets = new ArrayList<>();
            for (String name : passengerNames(order)) tickets.add(Map.of("TicketID", order.get("Id").getAsString() + "-" + (tickets.size() + 1), "PsgName", name,
                    "IssueStatusDesc", statusDesc(order), "SeatTypeName", order.get("Class").getAsString(), "RefundPrice", route.get("Price")));
            return Map.of("Route", route, "Tickets", tickets);
        });
        route("train/submitTrainRefund", call -> {
            settle(operable(call, "OriginOrderID", 10), 6);
            return Map.of("IsSuccess", true);
        });
        // the older order details' checks before a change or a refund: an issued train not yet gone may change (within the
        // bookable days) or refund; otherwise the refusal's reason comes back as the tip, the refund's as a warning
        route("train/checkTrainChangeInitInfo", call -> {
            try {
                operable(call, "OrderID", 10);
                return Map.of("CanChange", true, "CanChangeDays", company.getAsJsonObject("Settings").getAsJsonObject("TrainSettings").get("CanBookDays").getAsInt(), "Tip", "");
            } catch (Refusal e) {
                return Map.of("CanChange", false, "Tip", e.getMessage());
            }
        });
        route("train/checkTrainRefund", call -> {
            try {
                operable(call, "OrderID", 10);
                return Map.of("RemindType", 0, "Message", "");
            } catch (Refusal e) {
                return Map.of("RemindType", 2, "Message", e.getMessage());
            }
        });
        // the older train booking, change and submit screens: their calls answer as the current train calls they name in the older form
        for (String[] older : new String[][]{{"train/getTrainBookInitInfo", "domesticTrainv2/loadBookingInfo"}, {"train/reCalculateFeeTrain", "domesticTrainv2/reCalculateFee"},
                {"train/checkTrainReasonCode", "domesticTrainv2/getVettingInfo"}, {"train/saveZalraLio", "domesticTrainv2/submitBooking"},
                {"train/getTrainChangeInitInfo", "domesticTrainv2/initChangeApplyInfo"}, {"train/getTrainChangeApprovalInitInfo", "domesticTrainv2/getVettingInfo"},
                {"train/checkChangeReasonCode", "domesticTrainv2/checkChange/v2"}, {"train/submitTrainChange", "domesticTrainv2/submitChange"},
                {"train/getTrainLinkRoutesPrice", "domesticTrainv2/searchLinkRoutes"}}) {
            route(older[0], call -> routes.get(older[1]).answer(call));
        }
        // the booking check passes when the current check finds no breach and seats are left
        route("train/checkTrainBooking", call -> {
            routes.get("domesticTrainv2/checkBooking").answer(call);
            return Map.of("Result", 1, "Message", "");
        });
        // the railway's passenger check can't be had: every passenger passes
        route("train/verifyTrainPassenger", call -> Map.of("IsSuccess", true, "PassengerVerifyStatus", List.of()));
        // the user's first railway account signed in here
        route("train/autoLoginTrainOfficial", call -> {
            String name = railUsers.getOrDefault(call.user.get("UserID").getAsString(), Set.of()).stream().findFirst().orElseThrow(() -> new Refusal("未登录 12306 账号"));
            return Map.of("ID", name, "OfficialUsername", name);
        });
        route("domesticTrainv2/submitRefund/v2", call -> {
            JsonObject order = operable(call, !call.text("OrderId").isEmpty() ? "OrderId" : call.text("OriginOrderId").isEmpty() ? "OrderID" : "OriginOrderId", 10);
            settle(order, 6);
            return Map.of("IsSuccess", true, "OrderID", order.get("Id").getAsString(), "RefundOrderNo", "R" + order.get("Id").getAsString());
        });
    }

    // ------------------------------------------------------------------ cost centres, imports, enquiries, train ticketing steps, points

    private final Map<String, List<JsonObject>> businessItems = new ConcurrentHashMap<>();
    private final List<JsonObject> enquiries = new java.util.concurrent.CopyOnWriteArrayList<>();

    private JsonObject trainOrder(Call call, String field) throws Refusal {
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", call.required(field));
        JsonObject order = order(new Call(body, call.exchange, call.token, call.user));
        if (order.get("Type").getAsInt() != 10) throw new Refusal("订单不存在");
        return order;
    }

    private void registerMore() {
        for (String kind : new String[]{"user/addCostCenter", "user/addCustomItem"}) {
            route(kind, call -> {
                String name = call.required("Name");
                List<JsonObject> items = businessItems.computeIfAbsent(kind, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
                for (JsonObject item : items) if (item.get("Name").getAsString().equals(name)) throw new Refusal(name + " 已存在");
                JsonObject item = new JsonObject();
                item.addProperty("ID", (kind.endsWith("CostCenter") ? "CC-N" : "CI-N") + (items.size() + 1));
                item.addProperty("Name", name);
                items.add(item);
                return item;
            });
        }
        // departments from the staff, cost centres and business units from company.json, with those added here; KeyWord, paging
        for (String[] kind : new String[][]{{"user/getDepartments", "", "DP"}, {"user/getCostCenters", "CostCenters", "CC"},
                {"user/getBusinessUnits", "BusinessUnits", "BU"}, {"user/getCustomItems", "", "CI"}}) {
            route(kind[0], call -> {
                Set<String> names = new java.util.LinkedHashSet<>();
                if (kind[1].isEmpty() && kind[2].equals("DP")) for (JsonElement e : company.getAsJsonArray("Staff")) names.add(e.getAsJsonObject().get("Department").getAsString());
                if (!kind[1].isEmpty()) for (JsonElement e : company.getAsJsonArray(kind[1])) names.add(e.getAsString());
                List<Map<String, Object>> items = new ArrayList<>();
                int i = 0;
                for (String name : names) items.add(Map.of("ID", kind[2] + (++i), "Name", name));
                String added = kind[2].equals("CC") ? "user/addCostCenter" : kind[2].equals("CI") ? "user/addCustomItem" : "";
                for (JsonObject item : businessItems.getOrDefault(added, List.of())) items.add(Map.of("ID", item.get("ID").getAsString(), "Name", item.get("Name").getAsString()));
                items.removeIf(item -> !matches(call.text("KeyWord"), (String) item.get("Name")));
                return page(items, call);
            });
        }
        route("domesticFlightv2/getChangeApplyInfo", call -> Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "AuthorizationCode", ""));
        route("intlflightv2/getChangeApplyInfo", call -> Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "AuthorizationCode", ""));
        route("intlflight/getChangeSelectInitInfo", call -> { // the older change screen: the order's flight as its one changeable segment
            JsonObject order = operable(call, "OrderID", 1);
            Map<String, Object> segment = new TreeMap<>(intlOrderSegments(order).get(0));
            for (String side : new String[]{"Departure", "Arrival"}) {
                Map<?, ?> city = (Map<?, ?>) segment.get(side + "Info");
                segment.put(side + "Info", Map.of("Code", city.get("CityCode"), "Name", city.get("CityName_CN")));
            }
            return Map.of("CanChange", true, "OriginOrderID", order.get("Id").getAsString(), "AdultCount", order.getAsJsonArray("Passengers").size(),
                    "TravelType", 0, "FlightClass", "Y".equals(order.get("Class").getAsString()) ? 0 : 1, "Segments", List.of(segment));
        });
        route("frequentTraveler/batchImport", call -> {
            JsonElement ids = call.body.get("IDs");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new Refusal("请选择员工");
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject user = staff(id.getAsString());
                if (user == null) throw new Refusal("员工 " + id.getAsString() + " 不存在");
                if (ownList(travelers, call).stream().anyMatch(t -> t.get("TravelerID").getAsString().equals(id.getAsString()))) continue;
                JsonObject traveler = GSON.toJsonTree(staffTraveler(user, call)).getAsJsonObject();
                traveler.addProperty("TravelType", 1);
                ownList(travelers, call).add(traveler);
            }
            return true;
        });
        Route noRefundToCancel = call -> {
            JsonObject order = order(call);
            throw new Refusal(order.get("Status").getAsInt() == 6 ? "退票已完成，不能取消" : "该订单没有进行中的退票");
        };
        for (String path : new String[]{"flight/v2/cancelRefundOrder", "intlflight/cancelRefundOrder", "personalapi/domesticFlight/cancelRefundOrder",
                "personalapi/intlFlight/cancelRefundOrder", "hotelRefundOrder/cancelRefundOrder", "personalapi_hotel/refund/cancelRefundOrder"}) {
            route(path, noRefundToCancel);
        }
        route("personalapi/domesticFlight/loadBookingInfo", call -> Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "AuthorizationCode", "", "DefaultContact", selfContact(call)));
        route("personalapi/domesticFlight/getChangeApplyInfo", call -> { // the order's passengers and trip go on to the new flight
            JsonObject order = operable(call, "OrderId", 1);
            List<Map<String, Object>> people = new ArrayList<>();
            List<String> names = passengerNames(order);
            for (int i = 0; i < names.size(); i++) {
                String id = order.getAsJsonArray("Passengers").get(i).getAsString();
                people.add(Map.of("Name", names.get(i), "PassengerId", id, "UpID", id, "UpType", 1));
            }
            return Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "AuthorizationCode", "", "Passengers", people,
                    "OriginOrderInfo", Map.of("OrderId", order.get("Id").getAsString(), "OrderNo", order.get("Id").getAsString(), "Segments", List.of(tripSegment(order))));
        });
        for (String path : new String[]{"personalapi/domesticFlight/reimbursementVoucher/send", "personalapi/intlFlight/reimbursementVoucher/send"}) {
            route(path, call -> {
                JsonObject order = order(call);
                String email = call.required("Email");
                if (!email.contains("@")) throw new Refusal("邮箱格式有误");
                System.out.println("[api stand-in] reimbursement voucher of " + order.get("Id").getAsString() + " sent to " + email);
                return Map.of("IsSuccess", true, "Message", "已发送至 " + email);
            });
        }
        // train ticketing after booking: seats are held at booking, issuing needs the approval done
        route("domesticTrainv2/startOccupySeat", call -> {
            JsonObject order = trainOrder(call, "OrderId");
            int status = order.get("Status").getAsInt();
            return Map.of("IsSuccess", status == 1 || status == 2 || status == 5, "ErrMsg", status == 3 || status == 4 ? "订单已取消" : "");
        });
        route("domesticTrainv2/refreshStatus", call -> {
            JsonObject order = trainOrder(call, "OrderId");
            return Map.of("OrderId", order.get("Id").getAsString(), "DisplayStatusName", statusDesc(order), "DisplayStatusValue", order.get("Status").getAsInt(),
                    "IdentityVerifyStatus", 1, "Message", "");
        });
        route("domesticTrainv2/submitIssuing", call -> {
            JsonObject order = trainOrder(call, "OrderId");
            int status = order.get("Status").getAsInt();
            return Map.of("IsSuccess", status == 2, "ErrMsg", status == 1 ? "订单待审批" : status == 5 ? "订单待支付" : status == 2 ? "" : "订单当前状态不可出票");
        });
        Route identity = call -> {
            JsonObject order = trainOrder(call, "OrderID");
            String upId = call.required("UpID");
            if (!order.getAsJsonArray("Passengers").contains(new com.google.gson.JsonPrimitive(upId))) throw new Refusal("乘客不在该订单中");
            boolean verified = railVerified.contains(upId);
            return Map.of("IdentityVerifyStatus", verified ? 1 : 0, "Message", verified ? "身份已核验" : "请先完成 12306 身份核验",
                    "JumpUrl", verified ? "" : baseUrlOf(call) + "module/webview/train/verify?upId=" + upId);
        };
        route("domesticTrainv2/startIdentityVerify", identity);
        route("personalapi_train/domesticTrainv2/startIdentityVerify", identity);
        route("domesticTrainv2/confirmation/list", call -> {
            JsonObject order = trainOrder(call, "OrderId");
            Map<?, ?> ticket = (Map<?, ?>) ((List<?>) orderItem(order).get("Routes")).get(0);
            List<Map<String, Object>> sheets = new ArrayList<>();
            List<String> names = passengerNames(order);
            for (int i = 0; i < names.size(); i++) {
                sheets.add(Map.of("Id", order.get("Id").getAsString() + "-" + (i + 1), "PassengerName", names.get(i),
                        "DepartDateTime", ticket.get("DepartDate") + " " + ticket.get("DepartureTime"),
                        "DepartureCity", ticket.get("DepartStationName"), "ArrivalCity", ticket.get("ArrivalStationName")));
            }
            return Map.of("ConfirmationSheetInfos", order.get("Status").getAsInt() == 2 ? sheets : List.of());
        });
        route("domesticTrainv2/confirmation/detail", call -> {
            String id = call.required("ConfirmationSheetInfoId");
            JsonObject body = new JsonObject();
            body.addProperty("OrderId", id.replaceFirst("-\\d+$", ""));
            JsonObject order = trainOrder(new Call(body, call.exchange, call.token, call.user), "OrderId");
            return Map.of("ConfirmationSheetInfoId", id, "Name", "乘车确认单 " + id, "Url", baseUrlOf(call) + "static/confirmation/" + id + ".pdf");
        });
        route("domesticTrainv2/filtRoutes", this::trainList);
        route("train/getTrainStopInfo", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("TrainCode", call.required("TrainCode"));
            return routes.get("domesticTrainv2/getStopInfos").answer(new Call(body, call.exchange, call.token, call.user));
        });
        route("domesticTrainv2/deleteOfficalFrequentPassenger", call -> {
            if (!railAccounts.containsKey(call.required("OfficialUserName"))) throw new Refusal("请先登录 12306 账号");
            JsonElement list = call.body.get("Passengers");
            int count = list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0;
            return Map.of("IsSuccess", count > 0, "DeleteSuccessCount", 0, "DeleteFailedCount", count,
                    "Message", "乘车人来自本公司的出行人资料，请在常用旅客中删除");
        });
        route("api/v1/getPreferences", call -> stream(travel.getAsJsonArray("EnquiryPreferences")).map(p -> Map.of(
                "Code", p.getAsJsonObject().get("Code").getAsString(), "Name", p.getAsJsonObject().get("Name").getAsString(), "IsChecked", false)).toList());
        route("api/v1/add", call -> {
            JsonElement people = call.body.get("Passengers");
            if (people == null || !people.isJsonArray() || people.getAsJsonArray().isEmpty()) throw new Refusal("请选择出行人");
            JsonObject enquiry = call.body.deepCopy();
            enquiry.addProperty("Id", "E" + (1000 + enquiries.size() + 1));
            enquiry.addProperty("UserID", call.user.get("UserID").getAsString());
            enquiry.addProperty("CreateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            enquiries.add(enquiry);
            return enquiry.get("Id").getAsString();
        });
        route("openapi/award/predict", call -> {
            JsonElement ids = call.body.get("OrderIds");
            double total = 0;
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject body = new JsonObject();
                    body.add("OrderID", id);
                    total += order(new Call(body, call.exchange, call.token, call.user)).get("Price").getAsDouble();
                }
            }
            return Map.of("IsRemind", total > 0, "TotalAward", (int) (total / 100));
        });
        // the vouchers screen's tabs send their index as CustomerType (0 person, 1 company)
        route("openapi/mine/valid", call -> Map.of("Data", pageOf(vouchers(call.user, true, 0).stream()
                .filter(v -> (int) v.get("CustomerType") == call.number("CustomerType", 0)).toList(), call, "PageNum")));
        route("openapi/mine/history", call -> Map.of("Data", pageOf(vouchers(call.user, false, 0), call, "CurrPage")));
        route("openapi/fld/personal/acct", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            double balance = welfareBeans(call.user, records, call.text("CreateBeginTime"), call.text("CreateEndTime"));
            return Map.of("UserName", call.user.get("Name").getAsString(), "AcctNo", "FLD-" + call.user.get("UserID").getAsString(),
                    "FldCnt", balance, "Records", pageOf(records, call, "CurrPage"), "Status", "1", "StatusDesc", "正常");
        });
        route("openapi/personal/recharge", call -> {
            double amount;
            try {
                amount = Double.parseDouble(call.required("Amount"));
            } catch (NumberFormatException e) {
                throw new Refusal("充值金额有误");
            }
            if (amount <= 0) throw new Refusal("充值金额须大于 0");
            JsonObject recharge = new JsonObject();
            recharge.addProperty("Id", "W" + UUID.randomUUID().toString().substring(0, 8));
            recharge.addProperty("Price", amount);
            String cashierNo = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            cashiers.put(cashierNo, List.of(recharge));
            return Map.of("CashOrderNo", cashierNo);
        });
    }

    /** One page of [all] by the page number the screen sends under [key], PageSize (20 unless given) a page. */
    private static <T> List<T> pageOf(List<T> all, Call call, String key) {
        int size = Math.max(1, call.number("PageSize", 20)), index = Math.max(1, call.number(key, 1));
        return all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size));
    }

    /**
     * The user's vouchers (company.json Vouchers) of a business type (0 any) as the app reads them: those left before
     * their expiry day are valid (UseStatus 1); the history holds the ones used (2) and those left past it (3).
     */
    private List<Map<String, Object>> vouchers(JsonObject user, boolean valid, int businessType) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : company.getAsJsonArray("Vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("UserID").getAsString().equals(user.get("UserID").getAsString())
                    || businessType != 0 && !v.getAsJsonArray("BusinessTypes").contains(new com.google.gson.JsonPrimitive(businessType))) continue;
            java.time.LocalDate expiry = java.time.LocalDate.now().plusDays(v.get("ExpiresInDays").getAsInt());
            boolean expired = expiry.isBefore(java.time.LocalDate.now());
            int used = v.get("Used").getAsInt(), left = v.get("Count").getAsInt() - used;
            for (int[] lot : valid ? new int[][]{{1, expired ? 0 : left}} : new int[][]{{2, used}, {3, expired ? left : 0}}) {
                if (lot[1] <= 0) continue;
                Map<String, Object> voucher = new TreeMap<>();
                for (String field : new String[]{"CouponProductId", "CouponProductName", "CouponBusiTypeDesc", "CouponDesc"}) voucher.put(field, v.get(field).getAsString());
                voucher.put("CouponAmount", v.get("CouponAmount").getAsDouble());
                voucher.put("OrderAmountCondition", v.get("OrderAmountCondition").getAsDouble());
                voucher.put("CustomerType", v.get("CustomerType").getAsInt());
                voucher.put("EffectiveTime", expiry.toString());
                voucher.put("UseStatus", lot[0]);
                voucher.put("ValidNum", lot[1]);
                found.add(voucher);
            }
        }
        return found;
    }

    /**
     * The voucher part of a hotel booking's online payment: how many of the user's valid vouchers the total's order-amount
     * conditions allow (MaxUseCoupons), the best ones as the recommendation (CashCoupons with RecommendNum), and the
     * booking's own choice (UseCoupons, as many as are left), taken off the total.
     */
    private Map<String, Object> voucherPay(Call call, double total, int businessType) {
        List<Map<String, Object>> valid = new ArrayList<>(vouchers(call.user, true, businessType));
        valid.sort((a, b) -> Double.compare((double) b.get("CouponAmount"), (double) a.get("CouponAmount")));
        int max = 0;
        double uncovered = total;
        List<Map<String, Object>> recommended = new ArrayList<>(), used = new ArrayList<>();
        for (Map<String, Object> v : valid) {
            double condition = (double) v.get("OrderAmountCondition");
            int left = (int) v.get("ValidNum");
            max += condition > 0 ? Math.min(left, (int) (total / condition)) : left;
            int picked = condition > 0 ? Math.min(left, (int) (uncovered / condition)) : left;
            if (picked <= 0) continue;
            Map<String, Object> pick = new TreeMap<>(v);
            pick.put("RecommendNum", picked);
            recommended.add(pick);
            uncovered -= picked * condition;
        }
        double off = 0;
        JsonElement asked = call.body.get("UseCoupons");
        for (JsonElement a : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            for (Map<String, Object> v : valid) {
                int n = Math.min(a.getAsJsonObject().get("UseNum").getAsInt(), (int) v.get("ValidNum"));
                if (n <= 0 || !v.get("CouponProductId").equals(a.getAsJsonObject().get("CouponProductId").getAsString())) continue;
                Map<String, Object> use = new TreeMap<>(v);
                use.put("UseNum", n);
                used.add(use);
                off += n * (double) v.get("CouponAmount");
            }
        }
        off = Math.min(off, total);
        return Map.of("MaxUseCoupons", max, "CashCoupons", recommended, "UseCoupons", used, "CouponsPrice", off,
                "ActualTotalPrice", total - off, "OnlinePayTotalPrice", total - off, "ServiceCharge", 0.0);
    }

    /** The product of the request's hotel: 2 at home, 11 abroad. */
    private int hotelProduct(Call call) throws Refusal {
        return city(hotel(call.required("HotelID")).get("CityCode").getAsString()).get("Domestic").getAsBoolean() ? 2 : 11;
    }

    /**
     * The user's welfare-bean records (company.json WelfareBeans) from the first, each with the balance after it; those in
     * the given days (yyyy-MM-dd, either blank for open) are added to [records] newest first. Answers the balance.
     */
    private double welfareBeans(JsonObject user, List<Map<String, Object>> records, String begin, String end) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : company.getAsJsonArray("WelfareBeans")) {
            if (e.getAsJsonObject().get("UserID").getAsString().equals(user.get("UserID").getAsString())) own.add(e.getAsJsonObject());
        }
        own.sort((a, b) -> Integer.compare(a.get("InDays").getAsInt(), b.get("InDays").getAsInt()));
        double balance = 0;
        for (JsonObject r : own) {
            double count = r.get("FldCnt").getAsDouble();
            balance += count;
            String day = java.time.LocalDate.now().plusDays(r.get("InDays").getAsInt()).toString();
            if (!begin.isEmpty() && day.compareTo(begin.substring(0, Math.min(10, begin.length()))) < 0
                    || !end.isEmpty() && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            Map<String, Object> record = new TreeMap<>();
            for (String field : new String[]{"BusiTypeDesc", "OperaTypeDesc", "BusiOrderNo"}) record.put(field, r.has(field) ? r.get(field).getAsString() : "");
            record.put("BusiType", r.get("BusiType").getAsInt());
            record.put("OperaType", r.get("OperaType").getAsInt());
            record.put("FlowNo", "FLD-" + user.get("UserID").getAsString() + "-" + (own.indexOf(r) + 1));
            record.put("CreateTime", day + " 09:30:00");
            record.put("FldCnt", Math.abs(count));
            record.put("PosiAndNegaSign", count > 0);
            record.put("FldBalance", balance);
            records.add(0, record);
        }
        return balance;
    }

    // ------------------------------------------------------------------ cabins of a flight, seat checks, favourites, train cities, pinyin

    private final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();

    /** A text field anywhere in a JSON tree (first found, depth first), for ids nested in the app's param objects. */
    private static String find(JsonElement e, String key) {
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key) && entry.getValue().isJsonPrimitive()) return entry.getValue().getAsString();
                String inner = find(entry.getValue(), key);
                if (!inner.isEmpty()) return inner;
            }
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String inner = find(item, key);
                if (!inner.isEmpty()) return inner;
            }
        }
        return "";
    }

    /** The cabins of one flight on a date, grouped by class, each group with its lowest fare. */
    private Map<String, Object> flightCabins(Call call) throws Refusal {
        JsonObject flight = flightByNo(call.required("FlightNo"));
        java.time.LocalDate date = futureDay(call.required("DepartDate"));
        Set<String> allowed = call.number("TravelType", 0) == 0 ? allowedCabins(call.user) : company.getAsJsonObject("CabinNames").keySet();
        Map<String, Object> info = flightOn(flight, date, allowed, call.text("SearchKey"));
        Map<String, List<Object>> groups = new java.util.LinkedHashMap<>();
        for (Object c : (List<?>) info.get("Cabins")) groups.computeIfAbsent((String) ((Map<?, ?>) c).get("CabinName"), k -> new ArrayList<>()).add(c);
        List<Map<String, Object>> categories = new ArrayList<>();
        groups.forEach((name, list) -> categories.add(Map.of("Name", name, "CabinList", list,
                "LowPrice", list.stream().mapToDouble(c -> ((Number) ((Map<?, ?>) c).get("SalePrice")).doubleValue()).min().orElse(0))));
        Map<String, Object> result = new TreeMap<>();
        result.put("CabinCategorys", categories);
        result.put("SelectedFlightInfo", info);
        result.put("SearchKey", call.text("SearchKey"));
        return result;
    }

    /** Whether the chosen cabin still has seats, and whether a cheaper economy fare leaves within two hours on the route. */
    private Map<String, Object> checkCabin(Call call) throws Refusal {
        String[] parts = find(call.body.get("SelectedFlight"), "CabinID").split("\\|");
        if (parts.length != 3) throw new Refusal("舱位已失效，请重新查询");
        JsonObject flight = flightByNo(parts[0]);
        java.time.LocalDate date = futureDay(parts[1]);
        int left = left("flight|" + parts[0] + "|" + date + "|" + parts[2], 9);
        Map<String, Object> chosen = flightOn(flight, date, Set.of(), "");
        double price = 0;
        for (Object c : (List<?>) chosen.get("Cabins")) if (((Map<?, ?>) c).get("CabinType").equals(parts[2])) price = ((Number) ((Map<?, ?>) c).get("SalePrice")).doubleValue();
        java.time.LocalDateTime departs = java.time.LocalDateTime.parse(((String) chosen.get("DepartDateTime")).replace(' ', 'T'));
        Map<String, Object> cheaper = null;
        if ("Y".equals(parts[2])) {
            for (Map<String, Object> other : flightsOn((String) chosen.get("DepartCityCode"), 0, (String) chosen.get("ArrivalCityCode"), 0, date, Set.of(), "")) {
                java.time.LocalDateTime at = java.time.LocalDateTime.parse(((String) other.get("DepartDateTime")).replace(' ', 'T'));
                double fare = ((Number) other.get("CabinPrice")).doubleValue();
                if (!other.get("FlightNo").equals(parts[0]) && Math.abs(java.time.Duration.between(at, departs).toMinutes()) <= 120 && fare > 0 && fare < price
                        && (cheaper == null || fare < ((Number) cheaper.get("CabinPrice")).doubleValue())) cheaper = other;
            }
        }
        Map<String, Object> result = new TreeMap<>();
        result.put("IsHaveLeftSeat", left > 0);
        result.put("IsBookable", left > 0);
        result.put("IsViolateLowestPrice", cheaper != null && call.number("TravelType", 0) == 0);
        result.put("FloorTimeRange", 2);
        result.put("Message", left <= 0 ? "该舱位已售完" : cheaper != null ? "前后两小时内有更低价航班 " + cheaper.get("FlightNo") : "");
        if (cheaper != null) {
            result.put("RecommendFlightInfo", cheaper);
            result.put("ReasonCodes", stream(company.getAsJsonArray("ViolationReasons")).map(r -> Map.of("ID", r.getAsString(), "ReasonDescription", r.getAsString())).toList());
        }
        return result;
    }

    /** Train cities with their stations (TrainGeoType 1), grouped by the first letter of the spelling. */
    private List<Map<String, Object>> trainCities() {
        Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
        for (JsonElement e : cities.getAsJsonArray("Cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.getAsJsonArray("Stations").isEmpty()) continue;
            String letter = city.get("CitySpell").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
            List<Map<String, Object>> list = groups.computeIfAbsent(letter, k -> new ArrayList<>());
            list.add(Map.of("CityCode", city.get("CityCode").getAsString(), "CityName_CN", city.get("CityName_CN").getAsString(), "CityName_EN",
                    city.get("CityName_EN").getAsString(), "CitySpell", city.get("CitySpell").getAsString(), "CitySpellShort", letter, "TrainGeoType", 0,
                    "FullName", city.get("CityName_CN").getAsString()));
            for (JsonElement t : city.getAsJsonArray("Stations")) {
                JsonObject station = t.getAsJsonObject();
                list.add(Map.of("CityCode", station.get("Code").getAsString(), "CityName_CN", station.get("Name").getAsString(), "CityName_EN",
                        city.get("CityName_EN").getAsString(), "CitySpell", city.get("CitySpell").getAsString(), "CitySpellShort", letter, "TrainGeoType", 1,
                        "FullName", station.get("Name").getAsString() + "站"));
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        groups.forEach((letter, list) -> result.add(Map.of("Label", letter, "CityList", list)));
        return result;
    }

    /** Pinyin of a Chinese name, per character, learned from the staff's names and their English names (ZHANG/WEI). */
    private Map<String, Object> pinyin(Call call) throws Refusal {
        Map<Character, Set<String>> known = new HashMap<>();
        for (JsonElement e : company.getAsJsonArray("Staff")) {
            JsonObject user = e.getAsJsonObject();
            String name = user.get("Name").getAsString();
            String[] english = user.get("EName").getAsString().split("/");
            if (english.length == 2 && name.length() == 2) {
                known.computeIfAbsent(name.charAt(0), k -> new java.util.LinkedHashSet<>()).add(english[0].toLowerCase(Locale.ROOT));
                known.computeIfAbsent(name.charAt(1), k -> new java.util.LinkedHashSet<>()).add(english[1].toLowerCase(Locale.ROOT));
            }
        }
        String name = call.required("ChName");
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            Set<String> readings = known.get(name.charAt(i));
            if (readings == null) throw new Refusal("无法识别“" + name.charAt(i) + "”的拼音，请手动填写英文名");
            items.add(Map.of("ChNameChar", String.valueOf(name.charAt(i)), "CharIndex", i, "Pinyins", readings));
        }
        return Map.of("PinyinNameItems", items);
    }

    private Set<String> favouriteSet(Call call) {
        return favourites.computeIfAbsent(call.user.get("UserID").getAsString(), k -> ConcurrentHashMap.newKeySet());
    }

    private void registerDetailsPages() {
        route("flight/getCabins/v3", this::flightCabins);
        route("personalapi/domesticFlight/searchCabins", this::flightCabins);
        route("flight/checkLeftSeatAndLowestPrice", this::checkCabin);
        route("flight/filtFlights", this::flightList);
        route("personalapi/domesticFlight/searchFlights", this::flightList);
        route("personalapi/domesticFlight/filtFlights", this::flightList);
        route("train/getTrainCityList", call -> trainCities());
        // the older bus query screen's cities: the stand-in's cities grouped by first letter, as the train cities are
        route("bus/getBusCityList", call -> {
            Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
            for (JsonElement e : cities.getAsJsonArray("Cities")) {
                JsonObject city = e.getAsJsonObject();
                String letter = city.get("CitySpell").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
                groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(Map.of("CityCode", city.get("CityCode").getAsString(), "CityName_CN",
                        city.get("CityName_CN").getAsString(), "CityName_EN", city.get("CityName_EN").getAsString(), "CitySpell", city.get("CitySpell").getAsString()));
            }
            List<Map<String, Object>> result = new ArrayList<>();
            groups.forEach((letter, list) -> result.add(Map.of("Label", letter, "CityList", list)));
            return result;
        });
        route("domesticTrainv2/searchLinkRoutes", this::trainList);
        route("domesticTrainv2/filtLinkRoutes", this::trainList);
        route("user/convertPinyinName", this::pinyin);
        route("systemInfo/getHotelGroups", call -> {
            Set<String> brands = new java.util.LinkedHashSet<>();
            for (JsonElement h : cities.getAsJsonArray("Hotels")) brands.add(h.getAsJsonObject().get("Brand").getAsString());
            return brands.stream().map(b -> Map.of("Code", b, "Name", b, "Name_EN", b)).toList();
        });
        for (String kind : new String[]{"hotelv2", "intlHotelv2", "personalapi_hotel", "personalapi_hotel/intl"}) {
            route(kind + "/addFavorites", call -> favouriteSet(call).add(hotel(call.required("HotelID")).get("HotelId").getAsString()));
            route(kind + "/cancelFavorites", call -> { // the app sends HotelIds, a list
                JsonArray ids = call.body.has("HotelIds") ? call.body.getAsJsonArray("HotelIds") : new JsonArray();
                if (ids.isEmpty()) ids.add(call.required("HotelID"));
                boolean removed = false;
                for (JsonElement id : ids) removed |= !id.isJsonNull() && favouriteSet(call).remove(id.getAsString());
                if (!removed) throw new Refusal("该酒店未收藏");
                return true;
            });
            route(kind + "/favorites", call -> {
                List<Map<String, Object>> hotels = new ArrayList<>();
                Map<String, Map<String, Object>> inCities = new TreeMap<>();
                for (String id : favouriteSet(call)) {
                    Map<String, Object> info = new TreeMap<>(hotelInfo(hotel(id), null));
                    info.put("IsFavorites", true);
                    if (!call.text("CityID").isEmpty() && !call.text("CityID").equalsIgnoreCase((String) info.get("CityID"))) continue;
                    hotels.add(info);
                    inCities.put((String) info.get("CityID"), Map.of("CityID", info.get("CityID"), "CityName", info.get("CityName")));
                }
                return Map.of("TotalCount", hotels.size(), "Hotels", page(hotels, call), "Cities", new ArrayList<>(inCities.values()), "SearchKey", "", "ShowPriceType", 0);
            });
            route(kind + "/getCancelTime", call -> {
                long[] nights = stay(call);
                String latest = java.time.LocalDate.ofEpochDay(nights[0]).minusDays(1) + " 18:00";
                return Map.of("Result", 0, "Message", latest + " 前可免费取消");
            });
            route(kind + "/getHotelSharedInfo", call -> {
                JsonObject hotel = hotel(call.required("HotelID"));
                return Map.of("HotelName", hotel.get("Name").getAsString(), "Description", hotel.get("Address").getAsString(), "ImageUrl", "",
                        "Url", baseUrlOf(call) + "module/hotel/detail?hotelId=" + hotel.get("HotelId").getAsString());
            });
        }
        route("intlHotelv2/preCheck", routes.get("hotelv2/preCheck"));
        route("user/addOrderExtendField", call -> {
            String name = call.required("Name");
            System.out.println("[api stand-in] order extend field value " + name + " for " + call.user.get("UserID").getAsString());
            return name;
        });
        route("car/Order/List/v2", call -> List.of());
        // car rides are booked on the car supplier's pages, which can't be had: company.json CarRides holds a running one
        route("car/Order/OperationUrl/v2", call -> {
            JsonObject ride = carRide(call, call.required("OrderId"));
            return Map.of("H5Url", baseUrlOf(call) + "module/car/car/orderSuccess?OrderNo=" + ride.get("Id").getAsString() + "&operationType=" + call.number("OperationType", 1));
        });
        // the older native car booking screen's calls: its car types are priced by the car supplier, which can't be had
        // (no car type is offered, so nothing can be ordered); the rules it checks find nothing against the order, and no
        // application's car riders are known
        route("car/Order/QueryCarPrice/v2", call -> List.of());
        route("car/Order/LoadBookInit/v2", call -> Map.of("PayTypes", List.of(1)));
        route("car/Order/CheckReasonCode/v2", call -> Map.of("IsViolate", false));
        route("car/Order/CheckRepeatBooking/v2", call -> Map.of("IsRepeat", false));
        route("car/Order/OAQueryInit/v2", call -> Map.of("Passengers", List.of()));
        route("car/Order/Save/v2", call -> { throw new Refusal("暂无可预订的车型"); });
        route("car/Order/DriveOrderStatus/v2", call -> {
            JsonObject ride = carRide(call, call.required("OrderId"));
            return Map.of("OrderId", ride.get("Id").getAsString(), "OutOrderStatus", ride.get("OutOrderStatus").getAsInt(), "OutOrderStatusDesc", ride.get("Description").getAsString());
        });
        // the native car screens: a rider's emergency contact and favourite addresses (kept per user while the stand-in runs),
        // distress messages (logged), places to get on (company.json's hotels of the city, the nearest one for a point) and
        // the car's stations (the city's airports and railway stations); no fences are known, so a point has no children
        route("car/Emergency/Get", call -> carEmergency.get(call.user.get("UserID").getAsString()));
        route("car/Emergency/Save", call -> {
            carEmergency.put(call.user.get("UserID").getAsString(), Map.of("ContactName", call.required("ContactName"), "ContactPhone", call.required("ContactPhone")));
            return true;
        });
        route("car/Emergency/SendDistressMessage", call -> {
            Map<String, String> contact = carEmergency.get(call.user.get("UserID").getAsString());
            if (contact == null) throw new Refusal("请先设置紧急联系人");
            carRide(call, call.required("OrderId"));
            System.out.println("[api stand-in] distress message of order " + call.text("OrderId") + " at " + call.text("CurrentAddress") + " to " + contact.get("ContactPhone"));
            return true;
        });
        route("car/FavoriteAddress/Get", call -> carFavorites.getOrDefault(call.user.get("UserID").getAsString(), Map.of()));
        route("car/FavoriteAddress/Save", call -> {
            int type = call.number("AddressType", 0);
            if (type != 1 && type != 2) throw new Refusal("AddressType 有误");
            carFavorites.computeIfAbsent(call.user.get("UserID").getAsString(), k -> new ConcurrentHashMap<>()).put(type == 1 ? "HomeAddress" : "CompanyAddress", call.body);
            return true;
        });
        route("car/FavoriteAddress/Delete", call -> {
            Map<String, JsonObject> saved = carFavorites.getOrDefault(call.user.get("UserID").getAsString(), new ConcurrentHashMap<>());
            return saved.remove(call.number("AddressType", 0) == 1 ? "HomeAddress" : "CompanyAddress") != null;
        });
        route("car/Address/Search", call -> carPlaces(call).stream().filter(place -> String.valueOf(place.get("ShortAddress")).contains(call.text("Keyword"))
                || String.valueOf(place.get("DetailAddress")).contains(call.text("Keyword"))).toList());
        route("car/Address/HotSpots", this::carPlaces);
        Route point = call -> {
            double lat = Double.parseDouble(call.required("Latitude")), lng = Double.parseDouble(call.required("Longitude"));
            Map<String, Object> nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : cities.getAsJsonArray("Hotels")) {
                JsonObject hotel = e.getAsJsonObject();
                double d = Math.pow(hotel.get("Lat").getAsDouble() - lat, 2) + Math.pow(hotel.get("Lng").getAsDouble() - lng, 2);
                if (d < best) { best = d; nearest = carPlace(hotel); }
            }
            Map<String, Object> result = new TreeMap<>(nearest == null ? Map.of() : nearest);
            result.put("Latitude", lat);
            result.put("Longitude", lng);
            result.put("Children", List.of());
            result.put("Enclosures", List.of());
            return result;
        };
        route("car/Address/SearchFence", point);
        route("car/Address/SearchAddressFence", point);
        route("car/Port/AirPorts", call -> carPorts(call, "Airports", "AirportName"));
        route("car/Port/TrainStations", call -> carPorts(call, "Stations", "TrainStationName"));
        route("visa/list", call -> orderList(call, 20));
        route("api/v1/queryAppList", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (JsonObject enquiry : enquiries) {
                if (enquiry.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) records.add(0, enquiryItem(enquiry));
            }
            return Map.of("Records", page(records, call));
        });
        route("api/queryCancelType", call -> List.of(Map.of("Code", 1, "Name", "行程变更"), Map.of("Code", 2, "Name", "已通过其他渠道预订"), Map.of("Code", 3, "Name", "其他")));
        route("api/v1/cancel", call -> {
            JsonObject enquiry = enquiry(call);
            synchronized (enquiry) {
                if (enquiry.has("Cancelled")) throw new Refusal("询价单已取消");
                if (enquiry.has("OrderNo")) throw new Refusal("询价单已预订，请取消订单 " + enquiry.get("OrderNo").getAsString());
                enquiry.addProperty("Cancelled", true);
                enquiry.addProperty("Reason", call.text("Reason"));
            }
            return true;
        });
        route("domesticFlightv2/checkOrderPrice", call -> {
            JsonObject order = order(call);
            JsonObject now = order.deepCopy();
            double price = price(now);
            boolean changed = Math.abs(price - order.get("Price").getAsDouble()) >= 1;
            return Map.of("IsChangePrice", changed, "ChangePriceKey", changed ? order.get("Id").getAsString() + "@" + (int) price : "",
                    "ChangePriceContent", changed ? "票价由 ¥" + order.get("Price").getAsDouble() + " 变为 ¥" + price : "");
        });
        route("enterprise-code/frontend/signing/unbind", call -> Map.of("IsSigned", false, "Status", "UNSIGNED", "StatusText", "未签约企业码"));
        route("openapi/lxd/personal/acct", call -> Map.of("UserName", call.user.get("Name").getAsString(), "AcctNo", "LXD-" + call.user.get("UserID").getAsString(),
                "NewLxdCnt", 0.0, "LxdRecordList", List.of(), "Status", "1", "StatusDesc", "正常"));
    }

    // ------------------------------------------------------------------ order pages: confirmations, sending, check-in, refund forms

    private Map<String, Object> confirmations(Call call) throws Refusal {
        JsonObject order = order(call);
        Map<String, Object> item = orderItem(order);
        boolean train = order.get("Type").getAsInt() == 10;
        Map<?, ?> ticket = train ? (Map<?, ?>) ((List<?>) item.get("Routes")).get(0) : item;
        List<Map<String, Object>> sheets = new ArrayList<>();
        List<String> names = passengerNames(order);
        for (int i = 0; i < names.size() && order.get("Status").getAsInt() == 2; i++) {
            sheets.add(Map.of("Id", order.get("Id").getAsString() + "-" + (i + 1), "PassengerName", names.get(i),
                    "DepartDateTime", train ? ticket.get("DepartDate") + " " + ticket.get("DepartureTime") : item.get("DepartTime"),
                    "DepartureCity", train ? ticket.get("DepartStationName") : item.get("DepartureCity"),
                    "ArrivalCity", train ? ticket.get("ArrivalStationName") : item.get("ArrivalCity")));
        }
        return Map.of("ConfirmationSheetInfos", sheets);
    }

    private Map<String, Object> confirmationPage(Call call) throws Refusal {
        String id = call.required("ConfirmationSheetInfoId");
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", id.replaceFirst("-\\d+$", ""));
        JsonObject order = order(new Call(body, call.exchange, call.token, call.user));
        return Map.of("ConfirmationSheetInfoId", id, "Name", (order.get("Type").getAsInt() == 10 ? "乘车" : "行程") + "确认单 " + id,
                "Url", baseUrlOf(call) + "static/confirmation/" + id + ".pdf");
    }

    /** Sends an order's confirmation to an e-mail address or mobile number given in the request (printed: there is no gateway). */
    private Map<String, Object> sendConfirmation(Call call) throws Refusal {
        JsonObject order = order(call);
        String to = find(call.body, "Email");
        if (to.isEmpty()) to = find(call.body, "Mobile");
        if (to.isEmpty()) throw new Refusal("请填写接收的邮箱或手机号");
        if (order.get("Status").getAsInt() != 2) throw new Refusal("订单确认后才可发送确认信息");
        System.out.println("[api stand-in] confirmation of " + order.get("Id").getAsString() + " sent to " + to);
        return Map.of("IsSuccess", true, "Message", "已发送至 " + to);
    }

    private void registerOrderPages() {
        for (String path : new String[]{"domesticFlightv2/confirmation/list", "intlflightv2/confirmation/list", "personalapi/domesticFlight/confirmation/list"}) route(path, this::confirmations);
        for (String path : new String[]{"domesticFlightv2/confirmation/detail", "intlflightv2/confirmation/detail", "personalapi/domesticFlight/confirmation/detail"}) route(path, this::confirmationPage);
        for (String path : new String[]{"domesticFlightv2/confirmation/send", "intlflightv2/confirmation/send", "domesticTrainv2/confirmation/send",
                "hotel/sendConfirmInfo", "personalapi/domesticFlight/confirmation/send", "personalapi_hotel/sendConfirmInfo"}) route(path, this::sendConfirmation);
        route("flight/getInsurancePolicyDownloadUrl", call -> {
            order(call);
            throw new Refusal("该订单未购买保险");
        });
        route("ReceiptVoucher/CommonDetail", call -> {
            JsonObject order = order(call);
            List<Map<String, Object>> vouchers = new ArrayList<>();
            if (order.get("Status").getAsInt() == 2) {
                for (String name : passengerNames(order)) vouchers.add(Map.of("PassengerName", name, "OrderId", order.get("Id").getAsString()));
            }
            return Map.of("defaultEmail", call.user.get("Email").getAsString(), "ReimbursementVouchers", vouchers);
        });
        Route checkIn = call -> {
            JsonObject order = order(call);
            if (order.get("Type").getAsInt() != 1 || order.get("Status").getAsInt() != 2 || departed(order)) throw new Refusal("该订单不可在线值机");
            return Map.of("Message", "", "Url", baseUrlOf(call) + "module/webview/checkin?flightNo=" + order.get("Flight").getAsString() + "&date=" + order.get("Date").getAsString());
        };
        route("flight/v2/checkInOnline", checkIn);
        route("personalapi/domesticFlight/checkInOnline", checkIn);
        route("flight/v2/submitChooseSeat", call -> {
            JsonObject order = order(call);
            if (order.get("Type").getAsInt() != 1 || order.get("Status").getAsInt() != 2 || departed(order)) throw new Refusal("该订单不可选座");
            order.add("ChooseSeats", call.body.get("ChooseSeats"));
            return true;
        });
        route("hotelRefundOrder/checkOrderCanRefund", call -> {
            JsonObject order = order(call);
            boolean can = order.get("Type").getAsInt() == 2 && order.get("Status").getAsInt() == 2 && !departed(order);
            return Map.of("IsSuccess", can, "Message", can ? "" : "该订单不可退订");
        });
        route("hotelv2/getVouchers", call -> Map.of("Data", page(vouchers(call.user, true, 2), call)));
        route("intlHotelv2/getVouchers", call -> Map.of("Data", page(vouchers(call.user, true, 11), call)));
        route("domesticTrainv2/getRefundApplyInfo", call -> {
            JsonObject order = operable(call, call.text("OrderId").isEmpty() ? "OriginOrderId" : "OrderId", 10);
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement p : order.getAsJsonArray("Passengers")) {
                Map<String, Object> person = new TreeMap<>(person(p.getAsString(), order.get("UserID").getAsString(), call));
                person.put("PassengerId", p.getAsString());
                person.put("UpID", p.getAsString());
                people.add(person);
            }
            return Map.of("OriginRoute", trainRoute(order), "Passengers", people, "OirignOrderNo", order.get("Id").getAsString());
        });
        route("domesticTrainv2/getRefundPassengerInfos", call -> {
            JsonObject order = operable(call, call.text("OrderId").isEmpty() ? "OriginOrderId" : "OrderId", 10);
            List<Map<String, Object>> people = new ArrayList<>();
            List<String> names = passengerNames(order);
            for (int i = 0; i < names.size(); i++) {
                String id = order.getAsJsonArray("Passengers").get(i).getAsString();
                people.add(Map.of("Name", names.get(i), "PassengerId", id, "UpID", id, "CanOperate", true));
            }
            Map<String, Object> result = new TreeMap<>();
            result.put("Passengers", people);
            result.put("RouteInfo", trainRoute(order));
            result.put("IsDisplayNormalRefund", true);
            result.put("CanNormalRefundChooseMultPassenger", true);
            return result;
        });
        route("domesticTrainv2/checkRefund/v2", call -> {
            JsonObject order = operable(call, call.text("OrderId").isEmpty() ? "OriginOrderId" : "OrderId", 10);
            long hours = java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDate.parse(order.get("Date").getAsString()).atStartOfDay()).toHours();
            return Map.of("Message", hours < 48 ? "开车前 48 小时内退票收取 5% 退票费" : "", "OfficialUserValidResult", 0, "RemindType", hours < 48 ? 1 : 0);
        });
        for (String kind : new String[]{"domesticFlightv2", "intlflightv2"}) {
            route(kind + "/getRefundApplyInfo", call -> {
                JsonObject order = operable(call, call.text("OrderId").isEmpty() ? "OrderID" : "OrderId", 1);
                double fee = "Y".equals(order.get("Class").getAsString()) ? round10(order.get("Price").getAsDouble() * 0.2) : 0;
                List<Map<String, Object>> people = new ArrayList<>();
                List<String> names = passengerNames(order);
                for (int i = 0; i < names.size(); i++) {
                    people.add(Map.of("PassengerId", order.getAsJsonArray("Passengers").get(i).getAsString(), "Name", names.get(i), "CredentialType", 1, "CredentialName", "身份证"));
                }
                return Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "Passengers", people, "IsDisplayAmount", true,
                        "RefundTotalPrice", order.get("Price").getAsDouble() - fee, "AuthorizationCode", "", "DefaultContact", selfContact(call));
            });
            route(kind + "/getRefundVettingInfo", call -> Map.of("IsNeedVetting", false, "IsSameVetting", true, "ApprovalFlowInfos", List.of()));
        }
        route("domesticFlightv2/checkVettingRefundFee", call -> {
            order(call);
            return Map.of("IsChangePrice", false, "ChangePriceKey", "", "ChangePriceContent", "");
        });
        // orders by product: international flights (6) are booked through intlflight/list; visa, car and international hotel lookups check the product too
        for (String[] lookup : new String[][]{{"intlflight/orderdetail", "6"}, {"intlHotelv2/getOrderDetail/v2", "11"}, {"personalapi_hotel/intl/getOrderDetail", "11"},
                {"visa/detail", "20"}, {"visa/refundDetail", "20"}, {"car/Order/OrderCancel/v2", "14"}}) {
            route(lookup[0], call -> {
                JsonObject order = order(call);
                if (listType(order) != Integer.parseInt(lookup[1])) throw new Refusal("订单 " + order.get("Id").getAsString() + " 不存在");
                Map<String, Object> details = orderDetails(order, call);
                if (listType(order) == 6) details.put("Segments", intlOrderSegments(order));
                if (listType(order) == 20) details.put("ContactInfo", details.get("Contacts"));
                return details;
            });
        }
    }

    // ------------------------------------------------------------------ approval flows, fees, applications, railway accounts, personal aliases

    private final Set<String> cancelledApplications = ConcurrentHashMap.newKeySet();
    /** Railway account names each user signed in with here. */
    private final Map<String, Set<String>> railUsers = new ConcurrentHashMap<>();

    /** The approval flow a booking by the user will go through: the approver of the user's rank rule, if any. */
    private Map<String, Object> vettingFlow(Call call) {
        String approver = call.number("TravelType", 0) == 0 ? approverOf(call.user) : "";
        List<Map<String, Object>> flows = new ArrayList<>();
        if (!approver.isEmpty()) {
            flows.add(Map.of("Title", "部门审批", "IsNeedVetting", true, "ProcessNodes",
                    List.of(Map.of("NodeName", "部门审批", "ProcessPersonNames", List.of(staff(approver).get("Name").getAsString())))));
        }
        return Map.of("IsNeedVetting", !approver.isEmpty(), "IsSameVetting", true, "ApprovalFlowInfos", flows, "VettingProcessToFlights", List.of());
    }

    /** The price of a booking being edited, as the flight, hotel and train fee forms show it. */
    private Map<String, Object> fee(Call call, int type) throws Refusal {
        double total;
        if (type == 1) {
            List<String> ids = passengers(call, call.body.has("SelectedPassengers") ? "SelectedPassengers" : "Passengers");
            total = 0;
            for (String[] cabin : selectedCabins(call)) {
                JsonObject probe = new JsonObject();
                probe.addProperty("Type", 1);
                probe.addProperty("Flight", cabin[0]);
                probe.addProperty("Class", cabin[2]);
                probe.addProperty("Date", cabin[1]);
                JsonArray people = new JsonArray();
                ids.forEach(people::add);
                probe.add("Passengers", people);
                total += price(probe);
            }
        } else if (type == 2) {
            JsonObject room = roomOf(hotel(call.required("HotelID")), roomId(call));
            total = Math.max(1, call.number("RoomAmount", 1)) * ((Number) roomPrice(room, stay(call)).get("TotalPrice")).doubleValue();
        } else {
            String[] picked = trainPick(call);
            // the booking screen sends its passengers as CheckPassengers
            total = trainById(picked[0]).getAsJsonObject("Seats").get(picked[2]).getAsDouble() * passengers(call, call.body.has("CheckPassengers") ? "CheckPassengers" : "Passengers").size();
        }
        if (type == 2) return Map.of("TotalPrice", total, "ServiceCharge", 0.0, "IsDisplayAmount", true, "OnlinePayInfo", voucherPay(call, total, hotelProduct(call)));
        return Map.of("TotalPrice", total, "ServiceCharge", 0.0, "IsDisplayAmount", true);
    }

    private void registerFormsAndAliases() {
        for (String path : new String[]{"domesticFlightv2/getVettingInfo", "intlflightv2/getVettingInfo", "hotelv2/getVettingInfo", "intlHotelv2/getVettingInfo",
                "domesticTrainv2/getVettingInfo"}) route(path, this::vettingFlow);
        route("domesticFlightv2/reCalculateFee", call -> fee(call, 1));
        route("personalapi/domesticFlight/reCalculateFee", call -> fee(call, 1));
        route("hotelv2/reCalculateFee", call -> fee(call, 2));
        route("personalapi_hotel/reCalculateFee", call -> fee(call, 2));
        route("domesticTrainv2/reCalculateFee", call -> fee(call, 10));
        route("user/getPurposes", call -> company.getAsJsonArray("Purposes"));
        route("frequentTraveler/refreshFrequentTravelerExchangeInfos", call -> {
            JsonElement ids = call.body.get("IDs");
            List<Object> found = new ArrayList<>();
            if (ids != null && ids.isJsonArray()) {
                for (Object traveler : (List<?>) travelerList(withTravelType(call, call.number("TravelType", 0))).get("FrequentTravelers")) {
                    for (JsonElement id : ids.getAsJsonArray()) if (id.getAsString().equals(field(traveler, "ID"))) found.add(traveler);
                }
            }
            return Map.of("TotalCount", found.size(), "FrequentTravelers", found);
        });
        route("domesticTrainv2/searchTransferSeats", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("RouteID", call.required("RouteID"));
            Map<?, ?> seats = (Map<?, ?>) routes.get("domesticTrainv2/searchSeats").answer(new Call(body, call.exchange, call.token, call.user));
            Map<?, ?> cheapest = null;
            for (Object seat : (List<?>) seats.get("Seats")) {
                Map<?, ?> s2 = (Map<?, ?>) seat;
                if (((Number) s2.get("Count")).intValue() > 0 && (cheapest == null || ((Number) s2.get("Price")).doubleValue() < ((Number) cheapest.get("Price")).doubleValue())) cheapest = s2;
            }
            if (cheapest == null) throw new Refusal("余票不足");
            return Map.of("Count", cheapest.get("Count"), "Price", cheapest.get("Price"), "RequiredToBindAccount", false, "BookingJumpType", 0, "ViolateRankItemDescs", List.of());
        });
        route("domesticTrainv2/mcp/train/seats", call -> {
            JsonObject train = trainById(call.required("TrainCode"));
            Map<String, Object> route = trainOn(train, futureDay(call.required("DepartDate")));
            return Map.of("SearchCacheKey", UUID.randomUUID().toString(), "Seats", route.get("Seats"),
                    "Route", Map.of("LinkRouteID", route.get("RouteID"), "TransferType", 0, "AllRouteTime", route.get("RunTime"), "Routes", List.of(route)));
        });
        route("frequentTraveler/application", call -> {
            JsonObject application = application(call.required("AuthorizationCode"));
            Map<String, Object> traveler = staffTraveler(staff(application.get("UserID").getAsString()), call);
            return Map.of("TotalCount", 1, "FrequentTravelers", List.of(traveler));
        });
        Route cabinRules = call -> {
            String[] parts = find(call.body, "CabinID").split("\\|");
            if (parts.length != 3 || !company.getAsJsonObject("CabinNames").has(parts[2])) throw new Refusal("舱位已失效，请重新查询");
            boolean economy = parts[2].equals("Y");
            return Map.of("ProductDesc", company.getAsJsonObject("CabinNames").get(parts[2]).getAsString(),
                    "RefundAndChangeNoteItems", List.of(economy ? "改签收取票面价 10%，退票收取 20%" : "免费退改", economy ? "免费托运 20KG" : "免费托运 30KG"));
        };
        route("domesticFlightv2/getCabinRules", cabinRules);
        route("personalapi/domesticFlight/getCabinRules", cabinRules);
        Route unusedTickets = call -> { // the app sends the check's passengers as CheckPassengers
            passengers(call, call.body.has("CheckPassengers") ? "CheckPassengers" : call.body.has("SelectedPassengers") ? "SelectedPassengers" : "Passengers");
            return Map.of("IsExistsNoUseTicketRecords", false, "Message", "", "SegmentNoUseTicketRecords", List.of());
        };
        route("flight/checkIsExistsNoUseTicket", unusedTickets);
        route("intlflight/checkIsExistsNoUseTicket", unusedTickets);
        route("Application/List", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : company.getAsJsonArray("Applications")) {
                JsonObject application = e.getAsJsonObject();
                if (!application.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) continue;
                if (!call.text("Code").isEmpty() && !application.get("Code").getAsString().equalsIgnoreCase(call.text("Code"))) continue;
                Map<String, Object> item = new TreeMap<>(applicationItem(application));
                if (cancelledApplications.contains(application.get("Code").getAsString())) {
                    item.put("ApplicationFormStatus", 4);
                    item.put("ApplicationFormStatusDesc", "已撤销");
                }
                list.add(item);
            }
            return Map.of("TotalCount", list.size(), "AuthCodeInfos", page(list, call));
        });
        route("Application/AiInit", call -> { // a new application drafted from the user's own application with this code
            JsonObject application = application(call.required("Code"));
            if (!application.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) throw new Refusal("无权查看该申请单");
            List<Map<String, Object>> from = new ArrayList<>(), to = new ArrayList<>();
            for (JsonElement c : application.getAsJsonArray("Cities")) {
                (from.isEmpty() ? from : to).add(Map.of("CityCode", c.getAsString(), "CityName_CN", cityName(c.getAsString())));
            }
            Map<String, Object> segment = Map.of("StartDate", startOf(application).toString(), "EndDate", endOf(application).toString(),
                    "DepartureCities", from, "ArrivelCities", to, "BusinessTypes", application.getAsJsonArray("BusinessTypes"), "TripType", 1);
            return Map.of("Purpose", application.get("Purpose").getAsString(), "ItineraryInfos", List.of(segment));
        });
        route("Application/CancelApplicationOrder", call -> {
            JsonObject application = application(call.required("Code"));
            if (!application.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) throw new Refusal("无权撤销该申请单");
            if (!cancelledApplications.add(application.get("Code").getAsString())) throw new Refusal("申请单已撤销");
            return true;
        });
        route("Application/SaveAndSubmitAfterOrder", call -> { // the older native form: the itinerary becomes a new application
            if (!call.body.has("ItineraryInfos") || call.body.getAsJsonArray("ItineraryInfos").isEmpty()) throw new Refusal("请填写行程");
            JsonArray segments = call.body.getAsJsonArray("ItineraryInfos"), cities = new JsonArray(), types = new JsonArray();
            for (JsonElement e : segments) {
                JsonObject segment = e.getAsJsonObject();
                if (cities.isEmpty()) cities.add(segment.getAsJsonArray("DepartureCities").get(0).getAsJsonObject().get("CityCode"));
                for (JsonElement c : segment.getAsJsonArray("ArrivelCities")) cities.add(c.getAsJsonObject().get("CityCode"));
                for (JsonElement t : segment.getAsJsonArray("BusinessTypes")) if (!types.contains(t)) types.add(t);
            }
            java.time.LocalDate start = java.time.LocalDate.parse(segments.get(0).getAsJsonObject().get("StartDate").getAsString().substring(0, 10));
            java.time.LocalDate end = java.time.LocalDate.parse(segments.get(segments.size() - 1).getAsJsonObject().get("EndDate").getAsString().substring(0, 10));
            JsonObject application = new JsonObject();
            application.addProperty("Code", "TA" + (1001 + company.getAsJsonArray("Applications").size()));
            application.addProperty("UserID", call.user.get("UserID").getAsString());
            application.addProperty("Purpose", call.text("Purpose"));
            application.addProperty("StartInDays", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), start));
            application.addProperty("Days", java.time.temporal.ChronoUnit.DAYS.between(start, end));
            application.add("Cities", cities);
            application.add("BusinessTypes", types);
            company.getAsJsonArray("Applications").add(application);
            return Map.of("ApplicationId", application.get("Code").getAsString());
        });
        // railway accounts signed in here, per user
        route("domesticTrainv2/loginOfficial/V2", this::railSignIn);
        route("train/getOfficialUsers", call -> railUsers.getOrDefault(call.user.get("UserID").getAsString(), Set.of()).stream()
                .map(name -> Map.of("ID", name, "OfficialUsername", name)).toList());
        route("train/deleteOfficialUser", call -> {
            String name = call.text("OfficialUserName").isEmpty() ? call.required("ID") : call.text("OfficialUserName");
            boolean removed = railUsers.getOrDefault(call.user.get("UserID").getAsString(), Set.of()).remove(name);
            return Map.of("IsSuccess", removed, "Message", removed ? "" : "未登录该 12306 账号");
        });
        route("user/getPrePaymentRecordDetails", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (order.has("PayType") && order.get("PayType").getAsInt() == 2 || order.get("Status").getAsInt() != 2) continue;
                Map<String, Object> item = new TreeMap<>(Map.of("Id", "PP-" + order.get("Id").getAsString(), "OrderId", order.get("Id").getAsString(),
                        "OrderNo", order.get("Id").getAsString(), "AmountDesc", "-¥" + order.get("Price").getAsDouble(), "CreateDate", order.get("BookDate").getAsString(),
                        "BusinessType", listType(order), "OperationType", 2, "OperationTypeName", "消费", "CanLink", true));
                item.put("BusinessTypeName", order.get("Type").getAsInt() == 1 ? "机票" : order.get("Type").getAsInt() == 2 ? "酒店" : order.get("Type").getAsInt() == 20 ? "签证" : "火车票");
                item.put("Operator", staff(order.get("UserID").getAsString()).get("Name").getAsString());
                items.add(item);
            }
            return Map.of("TotalCount", items.size(), "Items", page(items, call));
        });
        route("openapi/personal/acct", call -> Map.of("UserName", call.user.get("Name").getAsString(), "AcctNo", "W-" + call.user.get("UserID").getAsString(),
                "Balance", 0.0, "WalletRecordList", List.of(), "Status", "1", "StatusDesc", "正常"));
        // the personal workbench's names for the same work
        String[][] aliases = {
            {"personalapi/domesticFlight/checkBooking", "domesticFlightv2/checkBooking"}, {"personalapi/domesticFlight/submitBooking", "domesticFlightv2/booking"},
            {"personalapi/domesticFlight/checkLeftTicket", "flight/checkLeftSeatAndLowestPrice"}, {"personalapi/domesticFlight/searchChangeFlights", "domesticFlightv2/searchChangeFlights"},
            {"personalapi/domesticFlight/getChangeSegmentInfo", "domesticFlightv2/getChangeSegmentInfo"}, {"personalapi/domesticFlight/getChangePassengerInfo", "domesticFlightv2/getChangePassengerInfo"},
            {"personalapi/domesticFlight/getChangeTypeInfo", "domesticFlightv2/getChangeTypeInfo"}, {"personalapi/domesticFlight/getRefundSegmentInfo", "domesticFlightv2/getRefundSegmentInfo"},
            {"personalapi/domesticFlight/getRefundPassengerInfo", "domesticFlightv2/getRefundPassengerInfo"}, {"personalapi/domesticFlight/getRefundTypeInfo", "domesticFlightv2/getRefundTypeInfo"},
            {"personalapi/domesticFlight/reimbursementVoucher/list", "ReceiptVoucher/CommonDetail"}, {"personalapi/domesticFlight/getInsurancePolicyDownloadUrl", "flight/getInsurancePolicyDownloadUrl"},
            {"personalapi_hotel/checkBooking", "hotelv2/checkBooking"}, {"personalapi_hotel/preCheck", "hotelv2/preCheck"}, {"personalapi_hotel/loadBookingInfo", "hotelv2/loadBookingInfo"},
            {"personalapi_hotel/getHotelDetail", "hotelv2/getHotelDetail"}, {"personalapi_hotel/getHotelRooms", "hotelv2/getHotelRooms"}, {"personalapi_hotel/booking", "hotelv2/booking"},
            {"personalapi_hotel/refund/checkOrderCanRefund", "hotelRefundOrder/checkOrderCanRefund"},
            {"personalapi/customer/addFrequentTraveler", "frequentTraveler/add"}, {"personalapi/customer/updateFrequentTraveler", "frequentTraveler/put"},
            {"personalapi/customer/deleteFrequentTraveler", "frequentTraveler/delete"},
            {"personalapi/systeminfo/getFlightTravelTips", "travelTips/flight/v2"}, {"personalapi/systeminfo/getHotelTravelTips", "travelTips/hotel"},
            {"personalapi/baseData/getTravelCardAirLines", "systemInfo/getTravelCardAirLines"}, {"personalapi/baseData/mobileCountryCodeList", "systemInfo/getMobileCountryCodes"},
            {"personalapi/baseData/getMobileCountryCodesByKeyword", "systemInfo/getMobileCountryCodesByKeyword"}, {"personalapi/baseData/nationList", "intlflight/getNationList"},
            {"personalapi/baseData/searchAirportCity", "flight/searchAirportCity/v2"},
            {"invoiceApply/api/person/invoice/header/list", "v1/invoice/header/list"}, {"invoiceApply/api/person/invoice/header/add", "v1/invoice/header/add"},
            {"invoiceApply/api/person/invoice/header/update", "v1/invoice/header/update"}, {"invoiceApply/api/person/invoice/header/delete", "v1/invoice/header/delete"}};
        for (String[] alias : aliases) route(alias[0], routes.get(alias[1]));
    }

    // ------------------------------------------------------------------ invoices of orders, customer-service answers

    /** Invoices applied for here (issued at once, kept in memory), by order. */
    private final List<JsonObject> invoices = new java.util.concurrent.CopyOnWriteArrayList<>();

    private JsonObject invoiceOf(String orderId) {
        for (JsonObject invoice : invoices) if (invoice.get("OrderNo").getAsString().equalsIgnoreCase(orderId)) return invoice;
        return null;
    }

    private JsonObject invoicedOrder(Call call) throws Refusal {
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", call.required("OrderNo"));
        JsonObject order = order(new Call(body, call.exchange, call.token, call.user));
        if (order.get("Status").getAsInt() != 2) throw new Refusal("订单完成后才可开票");
        return order;
    }

    private static Map<String, Object> qa(JsonObject entry) {
        return Map.of("ID", entry.get("ID").getAsString(), "Question", entry.get("Question").getAsString(), "Answer", entry.get("Answer").getAsString(), "AnswerPic", "");
    }

    private void registerInvoicesAndHelp() {
        route("v1/invoice/new/verify", call -> {
            JsonObject order = invoicedOrder(call);
            JsonObject invoice = invoiceOf(order.get("Id").getAsString());
            double amount = order.get("Price").getAsDouble();
            Map<String, Object> type = Map.of("InvoiceTypeTitle", "电子普通发票", "VoucherClass", 1, "InvoiceTypeDesc", "开具后发送至邮箱", "IndividAmount", amount);
            Map<String, Object> result = new TreeMap<>();
            result.put("InvoiceTypeList", List.of(type));
            result.put("InvoiceType", type);
            result.put("InvoicableAmount", invoice == null ? amount : 0.0);
            result.put("InvoicedAmount", invoice == null ? 0.0 : amount);
            result.put("InvoiceStatus", invoice == null ? 0 : 2);
            result.put("InvoiceStatusDesc", invoice == null ? "未开票" : "已开票");
            result.put("InvoiceContent", "代订" + (order.get("Type").getAsInt() == 1 ? "机票" : order.get("Type").getAsInt() == 2 ? "住宿" : order.get("Type").getAsInt() == 20 ? "签证" : "火车票") + "服务费");
            result.put("Button", Map.of("ApplyButton", invoice == null, "DoubleApplyButton", false, "RepeatButton", invoice != null));
            if (invoice != null) result.put("RecordVO", invoice);
            return result;
        });
        route("v1/invoice/new/apply", call -> {
            JsonObject order = invoicedOrder(call);
            if (invoiceOf(order.get("Id").getAsString()) != null) throw new Refusal("该订单已开票");
            String email = call.required("Email");
            if (!email.contains("@")) throw new Refusal("邮箱格式有误");
            call.required("HeaderName");
            if (call.number("HeaderType", 1) == 1 && call.text("DutyParagraph").isEmpty()) throw new Refusal("企业抬头须填写税号");
            JsonObject invoice = call.body.deepCopy();
            String id = "INV" + (1000 + invoices.size() + 1);
            invoice.addProperty("Id", id);
            invoice.addProperty("InvoiceId", id);
            invoice.addProperty("OrderId", order.get("Id").getAsString());
            invoice.addProperty("OrderNo", order.get("Id").getAsString());
            invoice.addProperty("BusinessType", listType(order));
            invoice.addProperty("IndividAmount", order.get("Price").getAsDouble());
            invoice.addProperty("InvoiceStatus", 2);
            invoice.addProperty("InvoiceStatusDesc", "已开票");
            invoice.addProperty("ApplyTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            invoice.addProperty("InvoiceUrl", baseUrlOf(call) + "static/invoice?id=" + id);
            invoice.addProperty("UserID", call.user.get("UserID").getAsString());
            invoices.add(invoice);
            System.out.println("[api stand-in] invoice " + id + " sent to " + email);
            return true;
        });
        route("v1/invoice/apply/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = invoices.size() - 1; i >= 0; i--) {
                JsonObject invoice = invoices.get(i);
                if (!invoice.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) continue;
                if (!call.text("OrderNo").isEmpty() && !invoice.get("OrderNo").getAsString().equalsIgnoreCase(call.text("OrderNo"))) continue;
                if (call.number("BusinessType", 0) > 0 && invoice.get("BusinessType").getAsInt() != call.number("BusinessType", 0)) continue;
                list.add(invoice);
            }
            int size = Math.max(1, call.number("Size", 20)), index = Math.max(1, call.number("Page", 1));
            return Map.of("Records", list.subList(Math.min(list.size(), (index - 1) * size), Math.min(list.size(), index * size)));
        });
        route("v1/invoice/repeat", call -> {
            String id = call.required("Id"), email = call.required("Email");
            for (JsonObject invoice : invoices) {
                if (invoice.get("Id").getAsString().equals(id) && invoice.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) {
                    System.out.println("[api stand-in] invoice " + id + " sent again to " + email);
                    return true;
                }
            }
            throw new Refusal("发票不存在");
        });
        route("invoice/obtain/instructions", call -> "订单出票或入住完成后可申请电子发票，发票将发送至填写的邮箱。");
        route("qa/checkEnable", call -> Map.of("IsEnable", true, "Message", "您好，" + call.user.get("Name").getAsString() + "，请问有什么可以帮您？", "GroupName", "常见问题",
                "RelatedQAs", stream(app.getAsJsonArray("QA")).map(q -> qa(q.getAsJsonObject())).toList()));
        route("qa/list", call -> {
            String keyword = call.text("QuestionKeyword");
            // questions sharing the most characters with the keyword first
            Map<Map<String, Object>, Integer> scores = new HashMap<>();
            for (JsonElement q : app.getAsJsonArray("QA")) {
                JsonObject entry = q.getAsJsonObject();
                int score = 0;
                for (char c : keyword.toCharArray()) if (Character.isLetterOrDigit(c) && entry.get("Question").getAsString().indexOf(c) >= 0) score++;
                if (score > 0) scores.put(qa(entry), score);
            }
            List<Map<String, Object>> found = new ArrayList<>(scores.keySet());
            found.sort((a, b) -> scores.get(b) - scores.get(a));
            Map<String, Object> result = new TreeMap<>();
            result.put("IsEnable", true);
            result.put("Message", found.isEmpty() ? "暂未找到相关答案，请联系人工客服" : "");
            if (!found.isEmpty()) result.put("RecommendQA", found.get(0));
            result.put("RelatedQAs", found.size() > 1 ? found.subList(1, found.size()) : List.of());
            return result;
        });
        route("qa/get", call -> {
            for (JsonElement q : app.getAsJsonArray("QA")) if (q.getAsJsonObject().get("ID").getAsString().equals(call.required("ID"))) return qa(q.getAsJsonObject());
            throw new Refusal("问题不存在");
        });
    }

    // ------------------------------------------------------------------ refund forms and refund details; train changes

    /** The refund fee of an order today: economy flights 20%, trains 5% within 48 hours, hotels the first night after the eve 18:00. */
    private double refundFee(JsonObject order) {
        double price = order.get("Price").getAsDouble();
        java.time.LocalDateTime start = java.time.LocalDate.parse(order.get("Date").getAsString()).atStartOfDay();
        switch (order.get("Type").getAsInt()) {
            case 1: return "Y".equals(order.get("Class").getAsString()) ? round10(price * 0.2) : 0;
            case 2: return java.time.LocalDateTime.now().isAfter(start.minusHours(6)) ? round10(price / order.get("Nights").getAsInt()) : 0;
            default: return java.time.Duration.between(java.time.LocalDateTime.now(), start).toHours() < 48 ? round10(price * 0.05) : 0;
        }
    }

    /** A refunded order named by its refund number ("R" + order id) or order id. */
    private JsonObject refunded(Call call, String field, int type) throws Refusal {
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", call.required(field).replaceFirst("^R", ""));
        JsonObject order = order(new Call(body, call.exchange, call.token, call.user));
        if (order.get("Type").getAsInt() != type || order.get("Status").getAsInt() != 6) throw new Refusal("退票单不存在");
        return order;
    }

    private void registerRefundPages() {
        Route hotelRefundInit = call -> {
            JsonObject order = operable(call, "OrderID", 2);
            Map<String, Object> details = hotelOrderDetails(call);
            Map<String, Object> result = new TreeMap<>();
            for (String field : new String[]{"CheckInDate", "CheckOutDate", "NightAmount", "RoomAmount", "OrderID", "OrderNumber", "HotelInfo", "Contacts"}) result.put(field, details.get(field));
            List<Map<String, Object>> rooms = new ArrayList<>();
            List<String> names = passengerNames(order);
            for (int i = 0; i < names.size(); i++) rooms.add(Map.of("RoomNo", i + 1, "Guests", List.of(Map.of("Name", names.get(i)))));
            result.put("Rooms", rooms);
            result.put("RefundType", 1);
            double fee = refundFee(order);
            result.put("MoreThanCancelTimeApplyRefundRemind", fee > 0 ? "已过免费取消时间，退订将收取首晚房费 ¥" + (int) fee : "");
            return result;
        };
        route("hotelRefundOrder/v2/CompanyRefundInitInfo", hotelRefundInit);
        route("personalapi_hotel/refund/v2/getRefundInitInfo", hotelRefundInit);
        route("hotelRefundOrder/getRefundInitInfo", call -> {
            operable(call, "OrderID", 2);
            return hotelOrderDetails(call);
        });
        route("personalapi_hotel/refund/getRefundInitInfo", routes.get("hotelRefundOrder/getRefundInitInfo"));
        route("hotelRefundOrder/checkRefundOrderFee", call -> {
            JsonObject order = operable(call, "OrderID", 2);
            return Map.of("IsDisplay", true, "TotalPrice", order.get("Price").getAsDouble() - refundFee(order));
        });
        Route hotelRefund = call -> {
            JsonObject order = operable(call, call.text("OrderID").isEmpty() ? "OriginOrderID" : "OrderID", 2);
            settle(order, 6);
            String refund = "R" + order.get("Id").getAsString();
            return Map.of("ID", refund, "RefundOrderID", refund, "RefundOrderNumber", refund);
        };
        route("hotelRefundOrder/saveRefundOrder", hotelRefund);
        route("personalapi_hotel/refund/saveRefundOrder", hotelRefund);
        Route hotelRefundDetails = call -> {
            JsonObject order = refunded(call, "RefundOrderID", 2);
            JsonObject body = new JsonObject();
            body.addProperty("OrderID", order.get("Id").getAsString());
            Map<String, Object> details = new TreeMap<>(hotelOrderDetails(new Call(body, call.exchange, call.token, call.user)));
            details.put("RefundOrderID", "R" + order.get("Id").getAsString());
            details.put("RefundOrderNumber", "R" + order.get("Id").getAsString());
            details.put("OriginOrderID", order.get("Id").getAsString());
            details.put("OriginOrderNumber", order.get("Id").getAsString());
            details.put("RefundDate", order.get("RefundDate").getAsString());
            details.put("TotalPrice", order.get("Price").getAsDouble() - order.get("RefundFee").getAsDouble());
            return details;
        };
        route("hotelRefundOrder/getHotelRefundOrderDetail", hotelRefundDetails);
        route("personalapi_hotel/refund/getHotelRefundOrderDetail", hotelRefundDetails);
        Route flightRefundDetails = call -> {
            JsonObject order = refunded(call, call.text("RefundNo").isEmpty() ? "ID" : "RefundNo", 1);
            Map<String, Object> details = orderDetails(order, call);
            double fee = order.get("RefundFee").getAsDouble(), price = order.get("Price").getAsDouble();
            Map<String, Object> result = new TreeMap<>();
            for (String field : new String[]{"Contacts", "DisplayStatusName", "DisplayStatusDesc", "DisplayStatusValue", "TravelType"}) result.put(field, details.get(field));
            result.put("ID", "R" + order.get("Id").getAsString());
            result.put("RefundNo", "R" + order.get("Id").getAsString());
            result.put("CreateDate", order.get("RefundDate").getAsString());
            result.put("CreateBy", staff(order.get("UserID").getAsString()).get("Name").getAsString());
            result.put("RefundStatus", 2);
            result.put("RefundStatusDesc", "已退款");
            result.put("TicketPrice", (int) price);
            result.put("RefundPrice", (int) fee);
            result.put("ServicePrice", 0);
            result.put("TotalPrice", price - fee);
            result.put("RefundToGuestAmount", price - fee);
            result.put("Passenger", Map.of("Name", String.join(",", passengerNames(order))));
            result.put("OriginOrders", List.of(Map.of("OrderId", order.get("Id").getAsString(), "OrderNo", order.get("Id").getAsString(), "Segments", List.of(tripSegment(order)))));
            result.put("ChargeInfo", Map.of("RefundTotalPrice", price - fee, "IsDisplayAmount", true));
            result.put("CanUploadAttachFile", true);
            result.put("AttachFiles", order.has("AttachFiles") ? order.get("AttachFiles") : new JsonArray());
            return result;
        };
        route("flight/v2/getRefundOrderDetail", flightRefundDetails);
        // international flights can't be booked here, so their refunds are never found
        route("intlflight/getRefundOrderDetail", call -> orderDetails(refunded(call, "ID", 6), call));
        route("personalapi/intlFlight/getRefundOrderDetail", call -> orderDetails(refunded(call, "ID", 6), call));
        route("personalapi/domesticFlight/getRefundOrderDetail", flightRefundDetails);
        // train changes: the new train is booked like a booking, and the original order ends as changed
        route("domesticTrainv2/getChangePassengerInfos/v2", call -> {
            JsonObject order = operable(call, "OriginOrderId", 10);
            List<Map<String, Object>> people = new ArrayList<>();
            List<String> names = passengerNames(order);
            for (int i = 0; i < names.size(); i++) {
                String id = order.getAsJsonArray("Passengers").get(i).getAsString();
                people.add(Map.of("Name", names.get(i), "PassengerId", id, "UpID", id, "CanOperate", true));
            }
            Map<String, Object> result = new TreeMap<>();
            result.put("Passengers", people);
            result.put("RouteInfo", trainRoute(order));
            result.put("CanChangeDays", company.getAsJsonObject("Settings").getAsJsonObject("TrainSettings").get("CanBookDays").getAsInt());
            result.put("IsDisplayNormalChange", true);
            result.put("CanNormalChangeChooseMultPassenger", true);
            return result;
        });
        route("domesticTrainv2/initChangeApplyInfo", call -> {
            JsonObject order = operable(call, "OriginOrderId", 10);
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement p : order.getAsJsonArray("Passengers")) {
                Map<String, Object> person = new TreeMap<>(person(p.getAsString(), order.get("UserID").getAsString(), call));
                person.put("PassengerId", p.getAsString());
                person.put("UpID", p.getAsString());
                people.add(person);
            }
            return Map.of("OriginRoute", trainRoute(order), "Passengers", people, "AuthorizationCode", "");
        });
        route("domesticTrainv2/checkChange/v2", call -> {
            operable(call, "OriginOrderId", 10);
            JsonObject body = call.body.deepCopy();
            if (body.has("SelectedTrainInfo")) body.add("GoSelectedTrainInfo", body.get("SelectedTrainInfo"));
            return routes.get("domesticTrainv2/checkBooking").answer(new Call(body, call.exchange, call.token, call.user));
        });
        route("domesticTrainv2/submitChange", call -> {
            JsonObject origin = operable(call, "OriginOrderId", 10);
            JsonObject body = call.body.deepCopy();
            if (body.has("SelectedTrainInfo")) body.add("GoSelectedTrainInfo", body.get("SelectedTrainInfo"));
            Call booking = new Call(body, call.exchange, call.token, call.user);
            String[] picked = trainPick(booking);
            List<String> ids = passengers(booking, "Passengers");
            JsonObject order = book(booking, 10, picked[0], picked[2], picked[1], 1, ids);
            settle(origin, 7);
            return saved(List.of(order));
        });
    }

    // ------------------------------------------------------------------ international flights, messages, personal aliases

    /** A flight that leaves or reaches a city abroad (cities.json Domestic false); its orders list as international (6). */
    private boolean abroad(JsonObject flight) {
        return !cityOfAirport(flight.get("From").getAsString()).get("Domestic").getAsBoolean()
                || !cityOfAirport(flight.get("To").getAsString()).get("Domestic").getAsBoolean();
    }

    /** Taxes and fees per passenger of a flight abroad: a share of the route's full fare (none at home). */
    private double intlTax(JsonObject flight) {
        return abroad(flight) ? round10(flight.get("Price").getAsDouble() * 0.12) : 0;
    }

    private static List<String> texts(JsonElement list) {
        List<String> out = new ArrayList<>();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(e.getAsString());
        return out;
    }

    /** The flights of a trip from its segment ids ("No|date", as intlflight/list gives them). */
    private List<Object[]> tripOf(List<String> ids) throws Refusal {
        List<Object[]> trip = new ArrayList<>();
        for (String id : ids) {
            String[] parts = id.split("\\|");
            if (parts.length != 2) throw new Refusal("航班已失效，请重新查询");
            trip.add(new Object[]{flightByNo(parts[0]), futureDay(parts[1])});
        }
        if (trip.isEmpty()) throw new Refusal("请选择航班");
        return trip;
    }

    /** The fare of a whole trip in one class per adult, as the app's FareInfoEntity (id: segment ids + "#" + class); null when sold out. */
    private Map<String, Object> intlFare(List<Object[]> trip, List<String> ids, String cls, Set<String> allowed) {
        double price = 0, tax = 0;
        int left = 9;
        for (Object[] leg : trip) {
            JsonObject flight = (JsonObject) leg[0];
            Map<?, ?> cabin = null;
            for (Object c : (List<?>) flightOn(flight, (java.time.LocalDate) leg[1], allowed, "").get("Cabins")) if (((Map<?, ?>) c).get("CabinType").equals(cls)) cabin = (Map<?, ?>) c;
            if (cabin == null) return null;
            price += ((Number) cabin.get("SalePrice")).doubleValue();
            tax += intlTax(flight);
            left = Math.min(left, left("flight|" + flight.get("No").getAsString() + "|" + leg[1] + "|" + cls, 9));
        }
        boolean economy = "Y".equals(cls);
        Map<String, Object> fare = new TreeMap<>();
        fare.put("FareInfoID", String.join("+", ids) + "#" + cls);
        fare.put("CabinType", company.getAsJsonObject("CabinNames").get(cls).getAsString());
        fare.put("TicketCount", left);
        fare.put("AvgPrice", price);
        fare.put("AvgTax", tax);
        fare.put("AvgPriceWithTax", price + tax);
        fare.put("IsFreeBaggage", true);
        fare.put("BaggageDesc", economy ? "免费托运 23KG×1" : "免费托运 32KG×2");
        fare.put("RefundAndChangeRuleDesc", economy ? "改签收取票面价 10%，退票收取 20%" : "免费退改");
        fare.put("TagInfos", List.of());
        fare.put("ViolateRankItemDescs", allowed.contains(cls) ? List.of() : List.of("超出差旅标准的舱位"));
        return fare;
    }

    /** One flight of a segment list as the app's IntlFlightSegmentEntity (one leg, direct) with the trip's fares. */
    private Map<String, Object> intlSegment(JsonObject flight, java.time.LocalDate date, List<Map<String, Object>> fares) {
        Map<String, Object> info = flightOn(flight, date, Set.of(), "");
        Map<String, Object> leg = new TreeMap<>(), segment = new TreeMap<>();
        for (String side : new String[]{"Depart", "Arrival"}) {
            String at = (String) info.get(side + "DateTime");
            JsonObject city = cityOfAirport((String) info.get(side + "AirportCode"));
            for (Map<String, Object> m : List.of(leg, segment)) {
                m.put(side + "AirportCode", info.get(side + "AirportCode"));
                m.put(side + "AirportAbbrName", info.get(side + "AirportAbbrName"));
                m.put(side + "DateTime", at);
                m.put(side + "Time", at.substring(11));
                m.put(side + "Terminal", info.get(side + "Terminal"));
            }
            leg.put(side + "AirportName", city.getAsJsonObject("Airport").get("Name_CN").getAsString());
            leg.put(side + "CityCode", info.get(side + "CityCode"));
            leg.put(side + "CityName", info.get(side + "CityName"));
            leg.put(side + "Date", at.substring(0, 10));
            leg.put(side + "DayOfWeek", java.time.LocalDate.parse(at.substring(0, 10)).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.CHINA));
        }
        Map<String, Object> lowest = fares.stream().min((a, b) -> Double.compare((double) a.get("AvgPrice"), (double) b.get("AvgPrice"))).orElseThrow();
        leg.put("FlightNo", info.get("FlightNo"));
        leg.put("AirLine", info.get("AirLineCode"));
        leg.put("AirLineName", info.get("AirLineName"));
        leg.put("AirLineAbbrName", info.get("AirLineAbbrName"));
        leg.put("Plane", info.get("PlaneName"));
        leg.put("CabinName", lowest.get("CabinType"));
        leg.put("IsCodeShare", false);
        leg.put("StopInfos", List.of());
        boolean meal = (boolean) info.get("HasMeal");
        for (Map<String, Object> m : List.of(leg, segment)) {
            m.put("Duration", info.get("Duration"));
            m.put("IsHasMeal", meal);
            m.put("MealDesc", meal ? "含餐" : "");
        }
        segment.put("ID", flight.get("No").getAsString() + "|" + date);
        segment.put("uniqueKey", segment.get("ID"));
        segment.put("AddDays", info.get("AddDays"));
        segment.put("CabinType", lowest.get("CabinType"));
        segment.put("DirectFilter", "直飞");
        segment.put("TransferTimeFilter", "");
        segment.put("FlightLegs", List.of(leg));
        segment.put("FareInfo", lowest);
        segment.put("FareInfos", fares);
        segment.put("StopInfos", List.of());
        segment.put("TrainsferInfos", List.of());
        segment.put("HasAgreementPrice", false);
        segment.put("RecommentTagDesc", "");
        return segment;
    }

    private Set<String> fareCabins(Call call, JsonObject params) {
        return new Call(params, call.exchange, call.token, call.user).number("TravelType", 0) == 0 ? allowedCabins(call.user) : company.getAsJsonObject("CabinNames").keySet();
    }

    /** The trip's fares in each class (FlightClass narrows; "0" or empty: all). */
    private List<Map<String, Object>> tripFares(Call call, JsonObject params, List<String> ids) throws Refusal {
        List<Object[]> trip = tripOf(ids);
        String wanted = find(params, "FlightClass");
        List<Map<String, Object>> fares = new ArrayList<>();
        for (String cls : company.getAsJsonObject("CabinNames").keySet()) {
            Map<String, Object> fare = wanted.isEmpty() || "0".equals(wanted) || wanted.equals(cls) ? intlFare(trip, ids, cls, fareCabins(call, params)) : null;
            if (fare != null) fares.add(fare);
        }
        return fares;
    }

    private static JsonObject searchParams(Call call) {
        JsonElement params = call.body.get("SearchParams");
        return params != null && params.isJsonObject() ? params.getAsJsonObject() : call.body;
    }

    /** intlflight/list and filt: the flights abroad of the requested segment (RequestSegmentIndex, from 1) on its date,
     *  priced as the whole trip with the segments chosen before (SelectedSegmentIDs); Sort 1/2 by time, 7/8 by price. */
    private Map<String, Object> intlFlightList(Call call) throws Refusal {
        JsonObject params = searchParams(call);
        Call query = new Call(params, call.exchange, call.token, call.user);
        JsonElement segments = params.get("Segments");
        int index = Math.max(1, query.number("RequestSegmentIndex", 1));
        if (segments == null || !segments.isJsonArray() || segments.getAsJsonArray().size() < index) throw new Refusal("请选择航段");
        JsonObject segment = segments.getAsJsonArray().get(index - 1).getAsJsonObject();
        String from = find(segment, "DepartureAirportCode"), to = find(segment, "ArrivalAirPortCode");
        if (from.isEmpty() || to.isEmpty()) throw new Refusal("请选择出发地和到达地");
        if (from.equalsIgnoreCase(to)) throw new Refusal("出发地与到达地不能相同");
        java.time.LocalDate date = futureDay(find(segment, "DepartureTime"));
        List<String> before = texts(params.get("SelectedSegmentIDs"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : travel.getAsJsonArray("Flights")) {
            JsonObject flight = e.getAsJsonObject();
            if (!airports(from, 0).contains(flight.get("From").getAsString()) || !airports(to, 0).contains(flight.get("To").getAsString()) || !abroad(flight)) continue;
            List<String> ids = new ArrayList<>(before);
            ids.add(flight.get("No").getAsString() + "|" + date);
            List<Map<String, Object>> fares = tripFares(call, params, ids);
            if (!fares.isEmpty()) found.add(intlSegment(flight, date, fares));
        }
        int sort = query.number("Sort", 0);
        java.util.Comparator<Map<String, Object>> order = sort == 1 || sort == 2 ? java.util.Comparator.comparing(s -> (String) s.get("DepartDateTime"))
                : java.util.Comparator.comparingDouble(s -> (double) ((Map<?, ?>) s.get("FareInfo")).get("AvgPrice"));
        found.sort(sort == 2 || sort == 8 ? order.reversed() : order);
        Map<String, Object> result = new TreeMap<>();
        result.put("Segments", page(found, query));
        result.put("TotalCount", found.size());
        result.put("Sort", sort);
        result.put("IsDisplayAvgPriceWithoutTax", query.text("IsDisplayAvgPriceWithoutTax").equals("true"));
        result.put("IntlFlightFilters", List.of());
        result.put("QuickFilters", List.of());
        result.put("NoMatchFlightsTip", found.isEmpty() ? "该航线当日无航班" : "");
        return result;
    }

    /** The trip and class of a chosen fare (SelectedFareInfoID from the list or cabins). */
    private Object[] chosenFare(Call call) throws Refusal {
        String[] parts = find(call.body, "SelectedFareInfoID").split("#");
        if (parts.length != 2 || !company.getAsJsonObject("CabinNames").has(parts[1])) throw new Refusal("运价已失效，请重新查询");
        List<String> ids = List.of(parts[0].split("\\+"));
        return new Object[]{tripOf(ids), ids, parts[1]};
    }

    @SuppressWarnings("unchecked")
    private double intlTotal(Object[] fare, int people) {
        double total = 0;
        for (Object[] leg : (List<Object[]>) fare[0]) {
            for (Object c : (List<?>) flightOn((JsonObject) leg[0], (java.time.LocalDate) leg[1], Set.of(), "").get("Cabins")) {
                if (((Map<?, ?>) c).get("CabinType").equals(fare[2])) total += ((Number) ((Map<?, ?>) c).get("SalePrice")).doubleValue();
            }
            total += intlTax((JsonObject) leg[0]);
        }
        return total * people;
    }

    /** The messages of the user's orders (one per order, its latest state), MessageType 3: flight news of coming flights. */
    private List<Map<String, Object>> messages(Call call) throws Refusal {
        List<Integer> kinds = new ArrayList<>();
        for (JsonElement k : call.body.has("BusinessType") && call.body.get("BusinessType").isJsonArray() ? call.body.getAsJsonArray("BusinessType") : new JsonArray()) kinds.add(k.getAsInt());
        boolean news = call.number("MessageType", 0) == 3;
        Set<String> read = readMessages.computeIfAbsent(call.user.get("UserID").getAsString(), k -> ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            int type = order.get("Type").getAsInt(), tag = type == 1 ? 0 : type == 2 ? 1 : 2;
            if (type == 20) continue;   // the message centre's kinds are flights, hotels and trains
            if (!visible(order, call.user) || !kinds.isEmpty() && !kinds.contains(tag) || news && (type != 1 || order.get("Status").getAsInt() != 2 || departed(order))) continue;
            Map<String, Object> item = orderItem(order);
            String route = String.valueOf(type == 1 ? item.get("Route") : type == 2 ? item.get("HotelName") : ((Map<?, ?>) ((List<?>) item.get("Routes")).get(0)).get("DepartStationName") + "-"
                    + ((Map<?, ?>) ((List<?>) item.get("Routes")).get(0)).get("ArrivalStationName"));
            String time = type == 1 ? (String) item.get("DepartTime") : order.get("Date").getAsString();
            String id = order.get("Id").getAsString() + "/" + order.get("Status").getAsInt();
            Map<String, Object> message = new TreeMap<>();
            message.put("Id", id);
            message.put("Type", listType(order));
            message.put("IsRead", read.contains(id) ? 1 : 0);
            message.put("ContentType", news ? "航班动态" : statusDesc(order));
            message.put("Content", news ? "航班 " + item.get("Flight") + "（" + route + "）计划 " + time + " 起飞，请提前到达机场"
                    : "订单 " + order.get("Id").getAsString() + "（" + route + "）" + statusDesc(order));
            message.put("CreateTime", order.has("RefundDate") ? order.get("RefundDate").getAsString() : order.get("BookDate").getAsString());
            message.put("OrderId", order.get("Id").getAsString());
            message.put("OrderNo", order.get("Id").getAsString());
            message.put("Routes", List.of(Map.of("Route", route, "RouteTime", time, "DepartureCityName", route.split("-")[0], "ArrivalCityName", route.contains("-") ? route.split("-")[1] : "")));
            list.add(message);
        }
        return list;
    }

    /** An international order's flight as the app's IntlFlightOrderSegmentEntity with its one leg. */
    private List<Map<String, Object>> intlOrderSegments(JsonObject order) throws Refusal {
        Map<String, Object> f = flightOn(flightByNo(order.get("Flight").getAsString()), java.time.LocalDate.parse(order.get("Date").getAsString()), Set.of(), "");
        Map<String, Object> leg = new TreeMap<>(), segment = new TreeMap<>();
        for (String[] side : new String[][]{{"Depart", "Departure"}, {"Arrival", "Arrival"}}) {
            String at = (String) f.get(side[0] + "DateTime");
            leg.put(side[1] + "Time", at);
            leg.put(side[1] + "ShortTime", at.substring(11));
            leg.put(side[1] + "City", f.get(side[0] + "CityCode"));
            leg.put(side[1] + "CityName", f.get(side[0] + "CityName"));
            leg.put(side[1] + "Airport", f.get(side[0] + "AirportCode"));
            leg.put(side[1] + "AirportName", f.get(side[0] + "AirportAbbrName"));
            leg.put(side[1] + "Terminal", f.get(side[0] + "Terminal"));
            segment.put(side[1] + "Time", at);
            segment.put(side[1] + "Info", Map.of("CityCode", f.get(side[0] + "CityCode"), "CityName_CN", f.get(side[0] + "CityName")));
        }
        leg.putAll(Map.of("FlightNo", f.get("FlightNo"), "FlightTime", f.get("Duration"), "PlaneTypeName", f.get("PlaneName"), "AirLineName", f.get("AirLineName"),
                "AirLineCode", f.get("AirLineCode"), "Meal", (boolean) f.get("HasMeal") ? "含餐" : "", "Sort", 1, "StopInfoList", List.of(),
                "CabinName", company.getAsJsonObject("CabinNames").get(order.get("Class").getAsString()).getAsString()));
        String depart = (String) f.get("DepartDateTime");
        segment.putAll(Map.of("SegmentName", "第1程", "DepartureShortTime", depart.substring(11), "DepartureShortDate", depart.substring(5, 10), "DepartureDate", depart.substring(0, 10),
                "DepartDayOfWeek", java.time.LocalDate.parse(depart.substring(0, 10)).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.CHINA),
                "Route", f.get("DepartCityName") + "-" + f.get("ArrivalCityName"), "Sort", 1, "FlightTime", f.get("Duration"), "Legs", List.of(leg), "CorssDay", f.get("AddDays")));
        return List.of(segment);
    }

    private final Map<String, Set<String>> readMessages = new ConcurrentHashMap<>();
    private final List<JsonObject> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** An enquiry's state: 3 cancelled, 4 booked, 2 quoted (schemes found), 1 waiting for a quote. */
    private Object[] enquiryState(JsonObject enquiry) throws Refusal {
        if (enquiry.has("Cancelled")) return new Object[]{3, "已取消"};
        if (enquiry.has("OrderNo")) return new Object[]{4, "已预订"};
        return schemes(enquiry).isEmpty() ? new Object[]{1, "询价中"} : new Object[]{2, "已报价"};
    }

    private JsonObject enquiry(Call call) throws Refusal {
        String id = call.text("SerialNo").isEmpty() ? call.required("Id") : call.text("SerialNo");
        for (JsonObject enquiry : enquiries) {
            if (enquiry.get("Id").getAsString().equals(id) && enquiry.get("UserID").getAsString().equals(call.user.get("UserID").getAsString())) return enquiry;
        }
        throw new Refusal("询价单不存在");
    }

    private Map<String, Object> enquiryItem(JsonObject enquiry) throws Refusal {
        Object[] state = enquiryState(enquiry);
        Map<String, Object> item = new TreeMap<>();
        for (String field : new String[]{"Trips", "Passengers", "TravelType", "TripType", "CabinType", "Preference", "CreateTime", "Reason"}) {
            if (enquiry.has(field)) item.put(field, enquiry.get(field));
        }
        item.put("Id", enquiry.get("Id").getAsString());
        item.put("SerialNo", enquiry.get("Id").getAsString());
        item.put("Status", state[0]);
        item.put("StatusDesc", state[1]);
        item.put("CancelBtn", (int) state[0] <= 2);
        item.put("BookingUserName", staff(enquiry.get("UserID").getAsString()).get("Name").getAsString());
        return item;
    }

    /** The schemes quoted for an enquiry from the timetable: one per flight abroad of its first trip (the later trips on their
     *  earliest flight), in the asked class; a scheme's id is the fare id of intlflight/list, so booking prices it the same way. */
    private List<Map<String, Object>> schemes(JsonObject enquiry) throws Refusal {
        List<List<JsonObject>> options = new ArrayList<>();
        List<java.time.LocalDate> dates = new ArrayList<>();
        for (JsonElement t : enquiry.has("Trips") && enquiry.get("Trips").isJsonArray() ? enquiry.getAsJsonArray("Trips") : new JsonArray()) {
            java.time.LocalDate date = day(find(t, "DepartDate"));
            Set<String> from = airports(find(t, "DepartCityCode"), 0), to = airports(find(t, "ArriveCityCode"), 0);
            List<JsonObject> flights = new ArrayList<>();
            for (JsonElement e : travel.getAsJsonArray("Flights")) {
                JsonObject f = e.getAsJsonObject();
                if (from.contains(f.get("From").getAsString()) && to.contains(f.get("To").getAsString()) && abroad(f)) flights.add(f);
            }
            flights.sort(java.util.Comparator.comparing(f -> f.get("Depart").getAsString()));
            if (flights.isEmpty() || date.isBefore(java.time.LocalDate.now())) return List.of();
            options.add(flights);
            dates.add(date);
        }
        String asked = enquiry.has("CabinType") ? enquiry.get("CabinType").getAsString() : "";
        String cls = company.getAsJsonObject("CabinNames").has(asked) ? asked : "Y";
        int people = Math.max(1, enquiry.has("Passengers") ? enquiry.getAsJsonArray("Passengers").size() : 1);
        List<Map<String, Object>> schemes = new ArrayList<>();
        for (int n = 0; !options.isEmpty() && n < options.get(0).size(); n++) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) ids.add(options.get(i).get(i == 0 ? n : 0).get("No").getAsString() + "|" + dates.get(i));
            Map<String, Object> fare = intlFare(tripOf(ids), ids, cls, company.getAsJsonObject("CabinNames").keySet());
            if (fare == null) continue;
            List<Map<String, Object>> trips = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject order = new JsonObject();
                order.addProperty("Flight", ids.get(i).split("\\|")[0]);
                order.addProperty("Date", dates.get(i).toString());
                order.addProperty("Class", cls);
                Map<String, Object> segment = intlOrderSegments(order).get(0);
                Map<?, ?> leg = (Map<?, ?>) ((List<?>) segment.get("Legs")).get(0);
                Map<String, Object> tripLeg = new TreeMap<>();
                for (String[] side : new String[][]{{"Departure", "Departure"}, {"Arrival", "Arrival"}}) {
                    tripLeg.put(side[0] + "Time", leg.get(side[1] + "Time"));
                    tripLeg.put(side[0] + "City", leg.get(side[1] + "City"));
                    tripLeg.put(side[0] + "CityName", leg.get(side[1] + "CityName"));
                    tripLeg.put(side[0] + "AirPortCode", leg.get(side[1] + "Airport"));
                    tripLeg.put(side[0] + "AirPortName", leg.get(side[1] + "AirportName"));
                    tripLeg.put(side[0] + "AirPortTerminal", leg.get(side[1] + "Terminal"));
                }
                tripLeg.putAll(Map.of("AirLineCode", leg.get("AirLineCode"), "AirLineName", leg.get("AirLineName"), "FlightNo", leg.get("FlightNo"), "Cabin", cls,
                        "CabinClass", leg.get("CabinName"), "StopInfo", ""));
                trips.add(new TreeMap<>(Map.of("SchemeTripId", ids.get(i), "TripSort", i + 1, "SegementName", "第" + (i + 1) + "程", "CityRoute", segment.get("Route"),
                        "Route", leg.get("DepartureAirport") + "-" + leg.get("ArrivalAirport"), "DepartureDate", leg.get("DepartureTime"), "FlightTime", segment.get("FlightTime"),
                        "CrossDay", segment.get("CorssDay"), "BaggageAllowance", fare.get("BaggageDesc"), "Legs", List.of(tripLeg))));
            }
            String id = (String) fare.get("FareInfoID");
            boolean booked = id.equals(enquiry.has("Scheme") ? enquiry.get("Scheme").getAsString() : "");
            Map<String, Object> scheme = new TreeMap<>();
            scheme.put("SchemeId", id);
            scheme.put("SchemeName", "方案" + (schemes.size() + 1));
            scheme.put("TripType", enquiry.has("TripType") ? enquiry.get("TripType").getAsInt() : 0);
            scheme.put("Trips", trips);
            scheme.put("Currency", "CNY");
            scheme.put("SalesPrice", (double) fare.get("AvgPrice") * people);
            scheme.put("Tax", (double) fare.get("AvgTax") * people);
            scheme.put("ServiceFee", 0.0);
            scheme.put("Amount", (double) fare.get("AvgPriceWithTax") * people);
            scheme.put("IsSelected", booked ? 1 : 0);
            scheme.put("BusinessNo", booked ? enquiry.get("OrderNo").getAsString() : "");
            scheme.put("IsBooking", !enquiry.has("Cancelled") && !enquiry.has("OrderNo"));
            scheme.put("TipContent", (int) fare.get("TicketCount") < people ? "余票不足" : "");
            scheme.put("RecommendReason", "");
            schemes.add(scheme);
        }
        // the preference picks the recommended scheme: the earliest for Time, else the cheapest
        String preference = enquiry.has("Preference") ? enquiry.get("Preference").getAsString() : "";
        schemes.stream().min(java.util.Comparator.comparingDouble(s -> "Time".equals(preference)
                ? (double) schemes.indexOf(s) : (double) s.get("Amount"))).ifPresent(best -> {
            best.put("IsRecommend", true);
            best.put("RecommendReason", "Time".equals(preference) ? "出发时间最早" : "价格最低");
        });
        for (Map<String, Object> s : schemes) s.putIfAbsent("IsRecommend", false);
        return schemes;
    }

    /** The scheme a booking names (SchemeId of the enquiry SerialNo), still open. */
    private Map<String, Object> openScheme(Call call, JsonObject enquiry) throws Refusal {
        if (enquiry.has("Cancelled")) throw new Refusal("询价单已取消");
        if (enquiry.has("OrderNo")) throw new Refusal("询价单已预订");
        String id = call.required("SchemeId");
        for (Map<String, Object> scheme : schemes(enquiry)) if (scheme.get("SchemeId").equals(id)) return scheme;
        throw new Refusal("报价方案已失效，请刷新询价单");
    }

    private void registerEnquiryQuotes() {
        route("api/v1/detail", call -> {
            JsonObject enquiry = enquiry(call);
            Map<String, Object> details = enquiryItem(enquiry);
            details.put("DemandSchemes", schemes(enquiry));
            String asked = enquiry.has("CabinType") ? enquiry.get("CabinType").getAsString() : "";
            details.put("CabinName", company.getAsJsonObject("CabinNames").has(asked) ? company.getAsJsonObject("CabinNames").get(asked).getAsString() : "不限");
            details.put("PreferenceStr", enquiry.has("PreferenceDesc") ? enquiry.get("PreferenceDesc").getAsString() : "");
            details.put("BookingSourceDesc", "App");
            return details;
        });
        route("api/v1/getBookInitInfo", call -> {
            JsonObject enquiry = enquiry(call);
            Map<String, Object> scheme = openScheme(call, enquiry);
            List<Object> travelers = new ArrayList<>(), segments = new ArrayList<>();
            for (JsonElement p : enquiry.getAsJsonArray("Passengers")) {
                JsonObject user = staff(find(p, "PassengerId"));
                if (user != null) travelers.add(staffTraveler(user, call));
            }
            for (Object trip : (List<?>) scheme.get("Trips")) {
                String[] id = ((String) ((Map<?, ?>) trip).get("SchemeTripId")).split("\\|");
                JsonObject order = new JsonObject();
                order.addProperty("Flight", id[0]);
                order.addProperty("Date", id[1]);
                order.addProperty("Class", ((String) scheme.get("SchemeId")).replaceAll(".*#", ""));
                segments.addAll(intlOrderSegments(order));
            }
            int people = Math.max(1, enquiry.getAsJsonArray("Passengers").size());
            Map<String, Object> result = new TreeMap<>();
            result.put("TravelType", enquiry.has("TravelType") ? enquiry.get("TravelType").getAsInt() : 0);
            result.put("TripType", scheme.get("TripType"));
            result.put("Travelers", travelers);
            result.put("SegementList", segments);
            result.put("Rule", ((String) scheme.get("SchemeId")).endsWith("#Y") ? "改签收取票面价 10%，退票收取 20%" : "免费退改");
            result.put("BaggageAllowance", ((Map<?, ?>) ((List<?>) scheme.get("Trips")).get(0)).get("BaggageAllowance"));
            result.put("IsRequiredAuthorizationCode", false);
            result.put("IsRequiredUploadAttachFile", false);
            result.put("AuthorizationCode", enquiry.has("AuthorizationCode") && !enquiry.get("AuthorizationCode").isJsonNull() ? enquiry.get("AuthorizationCode").getAsString() : "");
            result.put("InsuranceProducts", List.of());
            result.put("PayTypes", List.of(1, 2));
            result.put("DefaultContact", selfContact(call));
            result.put("ChargeInfo", Map.of("Price", (double) scheme.get("SalesPrice") / people, "Tax", (double) scheme.get("Tax") / people, "ServicePrice", 0.0, "Rebate", 0.0, "PassengerType", 1));
            return result;
        });
        route("api/v1/checkReasonCodeV2", call -> {
            JsonObject enquiry = enquiry(call);
            openScheme(call, enquiry);
            passengers(call, "Passengers");
            boolean vetting = call.number("TravelType", 0) == 0 && !approverOf(call.user).isEmpty();
            return Map.of("IsNeedVetting", vetting, "IsSameVetting", true, "VettingProcessList", List.of(), "VettingProcessToFlights", List.of());
        });
    }

    @SuppressWarnings("unchecked")
    private void registerIntlFlights() {
        Route list = this::intlFlightList;
        Route cabins = call -> {
            JsonObject params = searchParams(call);
            List<Map<String, Object>> fares = tripFares(call, params, texts(call.body.get("SelectedSegmentIDs")));
            if (fares.isEmpty()) throw new Refusal("该航班已售完");
            return Map.of("FareInfos", fares);
        };
        Route rule = call -> {
            Object[] fare = chosenFare(call);
            boolean economy = "Y".equals(fare[2]);
            return Map.of("ProductDesc", company.getAsJsonObject("CabinNames").get((String) fare[2]).getAsString(), "RefundAndChangeNoteItems",
                    List.of(economy ? "改签收取票面价 10%，退票收取 20%" : "免费退改", economy ? "免费托运 23KG×1" : "免费托运 32KG×2"));
        };
        Route lowest = call -> {
            Object[] fare = chosenFare(call);
            List<Map<String, Object>> fares = tripFares(call, searchParams(call), (List<String>) fare[1]);
            boolean left = fares.stream().anyMatch(f -> ((String) f.get("FareInfoID")).endsWith("#" + fare[2]) && (int) f.get("TicketCount") > 0);
            // a one-flight trip: a cheaper fare of the class on the same city pair leaving within two hours
            List<Object[]> trip = (List<Object[]>) fare[0];
            Map<String, Object> cheaper = null;
            double price = intlTotal(fare, 1);
            JsonObject chosen = (JsonObject) trip.get(0)[0];
            java.time.LocalDate date = (java.time.LocalDate) trip.get(0)[1];
            for (JsonElement e : call.number("TravelType", 0) == 1 ? new JsonArray() : travel.getAsJsonArray("Flights")) {
                JsonObject other = e.getAsJsonObject();
                String id = other.get("No").getAsString() + "|" + date;
                long apart = java.time.Duration.between(java.time.LocalTime.parse(other.get("Depart").getAsString()), java.time.LocalTime.parse(chosen.get("Depart").getAsString())).abs().toMinutes();
                if (trip.size() != 1 || other == chosen || apart > 120 || !cityOfAirport(other.get("From").getAsString()).get("CityCode").equals(cityOfAirport(chosen.get("From").getAsString()).get("CityCode"))
                        || !cityOfAirport(other.get("To").getAsString()).get("CityCode").equals(cityOfAirport(chosen.get("To").getAsString()).get("CityCode"))) continue;
                Map<String, Object> offer = intlFare(tripOf(List.of(id)), List.of(id), (String) fare[2], fareCabins(call, searchParams(call)));
                if (offer != null && (double) offer.get("AvgPriceWithTax") < price && (cheaper == null || (double) offer.get("AvgPriceWithTax") < (double) ((Map<?, ?>) cheaper.get("FareInfo")).get("AvgPriceWithTax"))) {
                    cheaper = new TreeMap<>(Map.of("FareInfo", offer, "RecommendFlightTitle", "前后两小时内更低价航班", "Segments", List.of(intlSegment(other, date, List.of(offer)))));
                }
            }
            Map<String, Object> result = new TreeMap<>(Map.of("IsBookable", left, "IsViolateLowestPrice", cheaper != null, "FloorTimeRange", 2,
                    "Message", !left ? "该舱位已售完" : cheaper != null ? "前后两小时内有更低价航班" : "", "ReasonCodes", cheaper == null ? List.of()
                            : stream(company.getAsJsonArray("ViolationReasons")).map(r -> Map.of("ID", r.getAsString(), "ReasonDescription", r.getAsString())).toList()));
            if (cheaper != null) result.put("RecommendFlight", cheaper);
            return result;
        };
        Route load = call -> {
            Object[] fare = chosenFare(call);
            return Map.of("Reasons", company.getAsJsonArray("ViolationReasons"), "AuthorizationCode", call.text("AuthorizationCode"), "DefaultContact", selfContact(call),
                    "ChargeInfo", Map.of("TotalPrice", intlTotal(fare, Math.max(1, call.body.has("Passengers") && call.body.get("Passengers").isJsonArray() ? call.body.getAsJsonArray("Passengers").size() : 1)), "ServiceCharge", 0.0, "IsDisplayAmount", true));
        };
        Route fee = call -> Map.of("TotalPrice", intlTotal(chosenFare(call), passengers(call, "Passengers").size()), "ServiceCharge", 0.0, "IsDisplayAmount", true);
        Route check = call -> {
            Object[] fare = chosenFare(call);
            List<String> ids = passengers(call, "Passengers");
            List<String> breaches = breaches(call, ids, 1, (String) fare[2], 0);
            boolean soldOut = false;
            for (Object[] leg : (List<Object[]>) fare[0]) soldOut |= left("flight|" + ((JsonObject) leg[0]).get("No").getAsString() + "|" + leg[1] + "|" + fare[2], 9) < ids.size();
            return checked(call, breaches, soldOut, intlTotal(fare, ids.size()));
        };
        Route booking = call -> {
            Object[] fare = chosenFare(call);
            List<String> ids = passengers(call, "Passengers");
            if (!breaches(call, ids, 1, (String) fare[2], 0).isEmpty() && call.text("ReasonCode").isEmpty()) throw new Refusal("请选择超出差旅标准的原因");
            String originId = find(searchParams(call), "OriginOrderID");
            JsonObject origin = originId.isEmpty() ? null : operable(new Call(GSON.toJsonTree(Map.of("OrderId", originId)).getAsJsonObject(), call.exchange, call.token, call.user), "OrderId", 1);
            List<JsonObject> booked = new ArrayList<>();
            for (Object[] leg : (List<Object[]>) fare[0]) booked.add(book(call, 1, ((JsonObject) leg[0]).get("No").getAsString(), (String) fare[2], leg[1].toString(), 1, ids));
            if (origin != null) settle(origin, 7); // a change: the original order is changed
            return saved(booked);
        };
        for (String base : new String[]{"intlflight/", "personalapi/intlFlight/"}) {
            boolean business = base.startsWith("intlflight");
            route(base + (business ? "list" : "searchFlights"), list);
            route(base + (business ? "filt" : "filtFlights"), list);
            route(base + "getCabinMorePrice", cabins);
            route(base + (business ? "getIntlFlightCabinRule" : "getCabinRule"), rule);
            String step = business ? "intlflightv2/" : base;
            route(step + "loadBookingInfo", load);
            route(step + "reCalculateFee", fee);
            route(step + "checkBooking", check);
            route(step + "booking", booking);
        }
        route("intlflightv2/checkLowestPrice", lowest);
        route("flight/v2/checkRoundTripLeftSeat", call -> {
            Map<String, Object> result = null;
            for (String leg : new String[]{"GoSelectedFlight", "BackSelectedFlight"}) {
                JsonObject body = new JsonObject();
                body.add("SelectedFlight", call.body.get(leg));
                body.addProperty("TravelType", call.number("TravelType", 0));
                Map<String, Object> one = checkCabin(new Call(body, call.exchange, call.token, call.user));
                if (result == null || (boolean) result.get("IsBookable") && (!(boolean) one.get("IsBookable") || (boolean) one.get("IsViolateLowestPrice"))) result = one;
            }
            return result;
        });
        route("flight/getCabinsByFlightNo", this::flightCabins);
        for (String path : new String[]{"message/getlist", "personalapi/message/getlist"}) route(path, call -> Map.of("Messages", page(messages(call), call)));
        for (String path : new String[]{"message/setallread", "personalapi/message/setallread"}) {
            route(path, call -> {
                JsonObject all = new JsonObject();
                all.addProperty("MessageType", call.number("MessageType", 0));
                for (Map<String, Object> m : messages(new Call(all, call.exchange, call.token, call.user))) readMessages.get(call.user.get("UserID").getAsString()).add((String) m.get("Id"));
                return true;
            });
        }
        for (String path : new String[]{"user/sendBindMobileValidCode", "personalapi/user/sendBindMobileValidCode"}) {
            route(path, call -> {
                String mobile = call.required("Mobile");
                if (!mobile.matches("1\\d{10}")) throw new Refusal("手机号格式有误");
                if (findUser("Mobile", mobile) != null) throw new Refusal("该手机号已绑定账号");
                sendCode("bind:" + mobile);
                return true;
            });
        }
        for (String path : new String[]{"user/bindMobile", "personalapi/user/bindMobile"}) {
            route(path, call -> {
                String mobile = call.required("Mobile");
                checkCode("bind:" + mobile, call.required("Code"), true);
                if (findUser("Mobile", mobile) != null) throw new Refusal("该手机号已绑定账号");
                call.user.addProperty("Mobile", mobile);
                return true;
            });
        }
        for (String path : new String[]{"systeminfo/submitComplaintAndSuggestion", "personalapi/systeminfo/submitComplaintAndSuggestion"}) {
            route(path, call -> {
                String content = call.required("Content");
                feedbacks.add(call.body.deepCopy());
                System.out.println("[api stand-in] feedback (" + call.text("ContentType") + ") from " + call.user.get("UserName").getAsString() + ": " + content);
                return true;
            });
        }
        route("personalapi_train/domesticTrainv2/list", call -> orderList(call, 10));
        route("personalapi_train/domesticTrainv2/cancelOrder", this::cancel);
        route("personalapi/intlFlight/orderlist", call -> orderList(call, 6));
        route("personalapi/intlFlight/cancelOrder", this::cancel);
        route("enterprise-code/frontend/payment/status", call -> Map.of("Status", "UNPAID", "StatusText", "未支付", "IsPaid", false));
        String[][] aliases = {
            {"openapi/client/personal/flow", "openapi/lxd/personal/acct"}, {"personalapi/intlFlight/orderdetail", "intlflight/orderdetail"}, {"personalapi/intlFlight/confirmationlist", "intlflightv2/confirmation/list"},
            {"personalapi/intlFlight/confirmationdetail", "intlflightv2/confirmation/detail"}, {"personalapi/intlFlight/confirmationsend", "intlflightv2/confirmation/send"},
            {"personalapi/intlFlight/getChangeApplyInfo", "intlflightv2/getChangeApplyInfo"}, {"personalapi/intlFlight/getChangeTypeInfo", "intlflightv2/getChangeTypeInfo"},
            {"personalapi/intlFlight/getChangePassengerInfo", "intlflightv2/getChangePassengerInfo"}, {"personalapi/intlFlight/getChangeSegmentInfo", "intlflightv2/getChangeSegmentInfo"},
            {"personalapi/intlFlight/getRefundTypeInfo", "intlflightv2/getRefundTypeInfo"}, {"personalapi/intlFlight/getRefundPassengerInfo", "intlflightv2/getRefundPassengerInfo"},
            {"personalapi/intlFlight/getRefundSegmentInfo", "intlflightv2/getRefundSegmentInfo"}, {"personalapi/intlFlight/submitRefund", "intlflightv2/submitRefund"},
            {"personalapi/intlFlight/getRefundApplyInfo", "intlflightv2/getRefundApplyInfo"}, {"personalapi/intlFlight/reimbursementVoucher/list", "ReceiptVoucher/CommonDetail"},
            {"personalapi/domesticFlight/getRefundApplyInfo", "domesticFlightv2/getRefundApplyInfo"}, {"personalapi/domesticFlight/submitRefund", "domesticFlightv2/submitRefund"},
            {"personalapi_hotel/intl/getHotelDetail", "intlHotelv2/getHotelDetail"}, {"personalapi_hotel/intl/getHotelRooms", "intlHotelv2/getHotelRooms"},
            {"personalapi_hotel/intl/preCheck", "intlHotelv2/preCheck"}, {"personalapi_hotel/intl/searchHotels", "intlHotelv2/searchHotels"},
            {"invoiceApply/api/person/invoice/verify", "v1/invoice/new/verify"}, {"invoiceApply/api/person/invoice/apply", "v1/invoice/new/apply"},
            {"invoiceApply/api/person/invoice/apply/list", "v1/invoice/apply/list"}, {"invoiceApply/api/person/invoice/repeat", "v1/invoice/repeat"},
            {"invoiceApply/api/invoice/obtain/person/instructions", "invoice/obtain/instructions"}};
        for (String[] alias : aliases) {
            if (!routes.containsKey(alias[1])) throw new IllegalStateException("no route " + alias[1]);
            route(alias[0], routes.get(alias[1]));
        }
    }
}
