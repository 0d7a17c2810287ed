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
    private final JsonObject company, app, cities;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The identity each token uses now: 1 company, 2 personal (Login/ToggleApp switches it). */
    private final Map<String, Integer> loginTypes = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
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
        for (JsonElement e : company.getAsJsonArray("Staff")) {
            JsonObject user = e.getAsJsonObject();
            user.addProperty("PasswordHash", sha1Hex(user.get("Password").getAsString()));
            user.remove("Password");
        }
        registerLogin();
        registerMain();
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
                Call call = new Call(body(exchange), exchange, token, user);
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
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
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

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void openRoute(String path, Route route) {
        routes.put(path, route);
        open.add(path);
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
    private Map<String, Object> signIn(JsonObject user) {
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

        Map<String, Object> service = flags(true, "IsEnableNewCustomerService", "IsEnableVetting", "IsEnableFrequentTraveler");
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
        entry.put("CountryType", city.get("Domestic").getAsBoolean() ? "1" : "2");
        entry.put("GeoType", airport == null ? 1 : 2);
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
                conditions.add(Map.of("Id", field + ":" + value, "TypeCode", String.valueOf(filter.get("Type").getAsInt()), "Name", value));
            }
            Map<String, Object> entry = new TreeMap<>();
            entry.put("Type", filter.get("Type").getAsInt());
            entry.put("FilterType", filter.get("FilterType").getAsInt());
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
        route("user/getUserDetail", this::userInfo);
        route("user/getUserCenterInitInfo", call -> {
            Map<String, Object> result = new TreeMap<>();
            result.put("UserInfo", userInfo(call));
            result.put("CompanyLogoUrl", company.get("CompanyLogoUrl").getAsString());
            result.put("ShowSwitch", identities(call.user, call.token).size() > 1);
            result.put("MemberPoints", 0);
            result.put("AdvancePayment", 0.0);
            return result;
        });
        Route noticeList = this::notices;
        route("notice/list", noticeList);
        route("home/getToDoList", call -> List.of());
        route("home/loadInitInfo/v2", call -> {
            Map<String, Object> basic = new TreeMap<>();
            basic.put("UserInfo", userInfo(call));
            basic.put("CompanyName", company.get("CompanyName").getAsString());
            basic.put("FlightTitle", "机票");
            basic.put("HotelTitle", "酒店");
            basic.put("TrainTitle", "火车票");
            basic.put("CarTitle", "用车");
            basic.put("TripApplicationFormTitle", "出差申请");
            basic.put("UnHandleAuthCodeInfoCount", 0);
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
            result.put("ToDoList", List.of());
            result.put("MessageStatistics", Map.of("TotalCount", 0, "OrderCount", 0, "ApprovalCount", 0));
            result.put("UnHandleAuthCodeListResult", Map.of("TotalCount", 0, "UnHandleAuthCodeInfos", List.of()));
            return result;
        });
        openRoute("flight/getFlightCityList", call -> cityGroups(true, true));
        openRoute("intlflight/getIntlFlightCityList", call -> cityGroups(false, true));
        openRoute("hotel/getHotelCityList", call -> cityGroups(true, false));
        openRoute("intlHotelv2/getCityListV2", call -> cityGroups(false, false));
        route("hotel/getHotelFilterListV2", this::hotelFilters);
        route("intlHotelv2/getHotelFilterList", this::hotelFilters);
    }
}
