// Stand-in for the wallet's HTTP API, the server behind com.velnolix.wallet.data.api.XXPayApiService
// (paths, methods and JSON shapes taken from that interface, data/model and ApiClient). Plain JDK
// HttpServer on 127.0.0.1 behind WebSockets (the public port, which also serves the app's WebSockets);
// every answer is computed from the request and WalletState.
package walletapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests reach it as the app's ApiClient sends them: /auth/oauth/token as it is, every other
 * endpoint under /wallet/app/ (an optional base path in front is ignored). Answers use the
 * ApiResponse envelope {"code","msg","data"} with code "200" for success. Member endpoints need a
 * live Bearer token, else HTTP 401.
 */
public final class WalletApiServer {

    public static final String OK = "200";

    /** One endpoint's work; the returned value becomes the envelope's data. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An error answer: HTTP status plus the envelope's code and msg. */
    public static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        public final int httpStatus;
        public final String code;

        public ApiError(int httpStatus, String code, String msg) {
            super(msg);
            this.httpStatus = httpStatus;
            this.code = code;
        }

        /** HTTP 200 with a failure code, which the app shows as a message. */
        public static ApiError fail(String msg) {
            return new ApiError(200, "400", msg);
        }
    }

    /** One request: its parameters (JSON body, form, then query) and the signed-in member. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonElement body;
        public WalletState.Member member;
        /** The envelope's msg for a success; a handler may change it. */
        public String msg = "success";
        /** The request body as sent (e.g. a file PUT to a presigned URL). */
        public byte[] raw = new byte[0];
        /** The content type of bytes a handler returns (a download, or a web page's HTML). */
        public String contentType = "application/octet-stream";

        Call(String method, String path, Map<String, String> headers, Map<String, String> query,
             Map<String, String> form, JsonElement body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.form = form;
            this.body = body;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The first non-blank value among the names, from the JSON body, the form or the query. */
        public String param(String... names) {
            for (String name : names) {
                String v = WalletState.str(json(), name);
                if (v == null) v = form.get(name);
                if (v == null) v = query.get(name);
                if (v != null && !v.isBlank()) return v.trim();
            }
            return null;
        }

        public String required(String label, String... names) throws ApiError {
            String v = param(names);
            if (v == null) throw ApiError.fail(label + " is required");
            return v;
        }

        public int intParam(int fallback, String... names) {
            String v = param(names);
            try {
                return v == null ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static final class Route {
        final String method;
        final boolean member;
        final Handler handler;

        Route(String method, boolean member, Handler handler) {
            this.method = method;
            this.member = member;
            this.handler = handler;
        }
    }

    private static volatile WalletApiServer current;

    // Nulls are left out of data so the app's Kotlin defaults stay in place.
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final WalletState state;
    private final boolean log = Boolean.getBoolean("walletapi.log");
    private HttpServer server;
    private ExecutorService executor;
    // The public port: HTTP passes through to server, WebSockets are answered there.
    private final WebSockets sockets = new WebSockets(this);

    public WalletApiServer() {
        this(WalletState.fromSeed());
    }

    public WalletApiServer(WalletState state) {
        this.state = state;
        registerAuth();
        registerSignUp();
        registerMember();
        registerHome();
        registerOrders();
        registerBenefits();
        // Each area's endpoints, one class each.
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        BuyRoutes.register(this);
        SellRoutes.register(this);
        OrderRoutes.register(this);
        BenefitsRoutes.register(this);
        MineRoutes.register(this);
        HelpCenterRoutes.register(this);
    }

    // ---------------------------------------------------------------- life cycle

    /** Starts on 127.0.0.1 at the port (0 = any free one). */
    public synchronized WalletApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "walletapi");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        sockets.listen(port, server.getAddress().getPort());
        current = this;
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            sockets.close();
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        if (current == this) current = null;
    }

    public int port() {
        return sockets.port();
    }

    /** The base URL to give the app (Constants.BASE_URL form, ending in "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public WalletState state() {
        return state;
    }

    /** The last started server, or null. */
    public static WalletApiServer current() {
        return current;
    }

    /** The last SMS code the running server sent to the phone and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        WalletApiServer s = current;
        return s == null ? null : s.state.lastSmsCode(phone);
    }

    /** What a WebSocket endpoint answers to a text the app sends on it; null sends nothing back. */
    public interface SocketHandler {
        String onText(WalletState.Member member, String text);
    }

    /** Handles texts on the WebSocket endpoint (WsEndpoint path, e.g. "getAmountList"). */
    public void socketRoute(String endpointPath, SocketHandler handler) {
        sockets.handler(endpointPath, handler);
    }

    /** Sends the text on every open socket of the member on the endpoint; returns how many got it. */
    public int pushToMember(String endpointPath, long memberId, String text) {
        return sockets.push(endpointPath, String.valueOf(memberId), text);
    }

    /** Drops the member's sockets on the endpoint as a lost connection would; returns how many. */
    public int dropSockets(String endpointPath, long memberId) {
        return sockets.drop(endpointPath, String.valueOf(memberId));
    }

    /** How many sockets the member has open on the endpoint. */
    public int socketCount(String endpointPath, long memberId) {
        return sockets.count(endpointPath, String.valueOf(memberId));
    }

    /** The handler of an endpoint registered so far, or null (to build on another area's answer). */
    public Handler handler(String path) {
        Route r = routes.get(path);
        return r == null ? null : r.handler;
    }

    /** Adds or replaces an endpoint; path as in XXPayApiService, e.g. "buyCenter/buyList". */
    public void route(String method, String path, boolean memberOnly, Handler handler) {
        routes.put(path, new Route(method, memberOnly, handler));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        WalletApiServer s = new WalletApiServer().start(port);
        java.nio.file.Path seed = WalletState.locateSeed();
        System.out.println("Wallet API stand-in on " + s.baseUrl() + " (seed: " + seed + ")");
        if (seed == null) System.err.println("No " + WalletState.SEED_PATH + " found: no members; set -D" + WalletState.SEED_PROPERTY + "=<file>");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        String path = "";
        try {
            path = endpoint(ex.getRequestURI().getRawPath());
            Call call = readCall(ex, path);
            Route route = routes.get(path);
            if (route == null) throw new ApiError(404, "404", "No such endpoint: " + path);
            if (!route.method.equals(call.method)) {
                throw new ApiError(405, "405", "Method " + call.method + " not allowed for " + path);
            }
            if (route.member) {
                String auth = call.header("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                call.member = state.memberForAccessToken(token);
                if (call.member == null) throw new ApiError(401, "401", "Token invalid or expired, please log in again");
            }
            Object data = route.handler.handle(call);
            if (data instanceof byte[]) {
                // A file download (e.g. the app's APK) or a web page: the bytes themselves, no envelope.
                byte[] file = (byte[]) data;
                ex.getResponseHeaders().set("Content-Type", call.contentType);
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            body = envelope(OK, call.msg, data);
        } catch (ApiError e) {
            status = e.httpStatus;
            body = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope("500", "Server error: " + e, null);
        }
        if (log) System.err.println("walletapi " + ex.getRequestMethod() + " " + path + " -> " + status + " " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** "/x/wallet/app/banner/getBannerList" -> "banner/getBannerList"; "/auth/oauth/token" -> "auth/oauth/token". */
    static String endpoint(String rawPath) {
        String p = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        int i = p.indexOf("/wallet/app/");
        if (i >= 0) return p.substring(i + "/wallet/app/".length());
        i = p.indexOf("/auth/");
        if (i >= 0) return p.substring(i + 1);
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private Call readCall(HttpExchange ex, String path) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> form = new LinkedHashMap<>();
        JsonElement json = null;
        String trimmed = text.trim();
        if (type.contains("application/x-www-form-urlencoded")) {
            form = parseForm(text);
        } else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                json = JsonParser.parseString(trimmed);
            } catch (RuntimeException e) {
                json = null;
            }
        }
        Call call = new Call(ex.getRequestMethod().toUpperCase(), path, headers, query, form, json);
        call.raw = raw;
        return call;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A repeated field (a List @Field) becomes one comma list.
            out.merge(k, v, (x, y) -> x + "," + y);
        }
        return out;
    }

    private String envelope(String code, String msg, Object data) {
        return "{\"code\":" + gson.toJson(code) + ",\"msg\":" + gson.toJson(msg == null ? "" : msg)
            + ",\"data\":" + (data == null ? "null" : gson.toJson(data)) + "}";
    }

    // ---------------------------------------------------------------- auth/oauth/token

    private void registerAuth() {
        route("POST", "auth/oauth/token", false, call -> {
            // ApiClient sends a fixed Basic client credential here, never a Bearer token.
            String auth = call.header("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) {
                throw new ApiError(401, "401", "Client authentication required");
            }
            String grant = call.param("grant_type");
            if ("password".equals(grant)) {
                String account = call.required("Phone number", "username");
                String password = call.required("Password", "password");
                WalletState.Member m = state.findMember(account);
                if (m == null) throw ApiError.fail("This phone number is not registered");
                if (!state.checkPassword(m, password)) throw ApiError.fail("Incorrect phone number or password");
                return tokenAnswer(state.issueTokens(m), true);
            }
            if ("refresh_token".equals(grant)) {
                WalletState.Tokens t = state.refresh(call.param("refresh_token"));
                if (t == null) throw new ApiError(401, "401", "Invalid refresh token");
                return tokenAnswer(t, false);
            }
            throw ApiError.fail("Unsupported grant type: " + grant);
        });
    }

    /** LoginResponse: the OAuth fields plus the member's ids and, for a login, the profile. */
    private JsonObject tokenAnswer(WalletState.Tokens t, boolean withProfile) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.accessToken);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", t.refreshToken);
        o.addProperty("expires_in", t.expiresIn);
        o.addProperty("scope", "read");
        JsonObject profile = state.profile(t.member);
        o.addProperty("userId", t.member.memberId);
        o.addProperty("username", t.member.phone);
        o.addProperty("memberId", t.member.memberId);
        o.addProperty("antLevel", (int) WalletState.num(profile, "level"));
        if (withProfile) o.add("memberInfo", profile);
        return o;
    }

    // ---------------------------------------------------------------- signUp/*

    private void registerSignUp() {
        route("GET", "signUp/getCurrentCustomerServiceSystem", false, call ->
            customerService("1".equals(call.param("antCustomer"))));

        route("POST", "signUp/sendSmsCode", false, call -> {
            String phone = phone(call, "mobileNumber");
            state.sendSmsCode(phone);
            call.msg = "Verification code sent";
            return null;
        });

        route("POST", "signUp/phoneSignUp", false, call -> {
            String phone = phone(call, "mobileNumber");
            String code = call.required("Verification code", "verificationCode");
            if (state.findMember(phone) != null) throw ApiError.fail("This phone number is already registered");
            if (!state.useSmsCode(phone, code)) throw ApiError.fail("Invalid or expired verification code");
            WalletState.Member m = state.createMember(phone, call.param("password"), call.param("inviteCode"));
            JsonObject o = new JsonObject();
            o.addProperty("token", state.issueTokens(m).accessToken);
            o.addProperty("userId", String.valueOf(m.memberId));
            return o;
        });

        route("POST", "signUp/resetPassword", false, call -> {
            String account = call.required("Phone number", "memberAccount");
            String password = call.required("Password", "password");
            String code = call.required("Verification code", "verificationCode");
            WalletState.Member m = state.findMember(account);
            if (m == null) throw ApiError.fail("This phone number is not registered");
            if (!state.useSmsCode(m.phone, code)) {
                throw ApiError.fail("Invalid or expired verification code");
            }
            state.setPassword(m, password);
            call.msg = "Password reset";
            return null;
        });
    }

    private static String phone(Call call, String... names) throws ApiError {
        String phone = call.required("Phone number", names);
        if (WalletState.digits(phone).length() < 10) throw ApiError.fail("Please enter a valid phone number");
        return phone;
    }

    private JsonObject customerService(boolean ant) {
        JsonElement e = ant && state.setting("antCustomerService") != null
            ? state.setting("antCustomerService") : state.setting("customerService");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---------------------------------------------------------------- memberInformation/*

    private void registerMember() {
        route("GET", "memberInformation/getCurrentMemberInfo", true, call -> state.profile(call.member));

        route("GET", "memberInformation/getCurrentCustomerServiceSystem", true, call -> customerService(false));

        route("GET", "memberInformation/verificationStatus", true, call -> {
            JsonObject p = state.profile(call.member);
            JsonObject o = new JsonObject();
            for (String k : Arrays.asList("buyStatus", "sellStatus", "buyGuideStatus", "sellGuideStatus")) {
                if (p.has(k)) o.add(k, p.get(k));
            }
            return o;
        });

        route("POST", "memberInformation/bindDeviceId", true, call -> {
            String deviceId = call.required("Device id", "deviceId");
            String memberId = call.param("memberId");
            if (memberId != null && !memberId.equals(String.valueOf(call.member.memberId))) {
                throw ApiError.fail("Member id does not match the signed-in member");
            }
            state.setDeviceId(call.member, deviceId);
            return true;
        });

        route("GET", "memberInformation/getWalletHomeFloatButtonConfig", true, call -> {
            JsonElement e = state.setting("walletHomeFloatButton");
            return e != null && e.isJsonObject() ? e : new JsonObject();
        });

        route("GET", "memberInformation/getLevelInfo", true, call -> {
            JsonElement e = state.setting("levels");
            return e != null && e.isJsonArray() ? e : new JsonArray();
        });
    }

    // ---------------------------------------------------------------- home

    private void registerHome() {
        route("GET", "banner/getBannerList", true, call -> {
            JsonObject o = new JsonObject();
            for (String slot : Arrays.asList("bannerOne", "bannerTwo", "bannerThree")) {
                o.add(slot, gson.toJsonTree(state.banners(slot)));
            }
            return o;
        });

        route("GET", "memberInformation/getDailyAnnouncement", true, call -> state.dailyAnnouncements());

        route("POST", "memberInformation/getMemberProcessingOrder", true, call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : state.buyOrders(call.member)) {
                if (!WalletState.BUY_FINAL.contains(WalletState.str(o, "orderStatus"))) out.add(processing(o));
            }
            for (JsonObject o : state.sellOrders(call.member)) {
                if (!WalletState.SELL_FINAL.contains(WalletState.str(o, "orderStatus"))) out.add(processing(o));
            }
            out.sort((a, b) -> String.valueOf(WalletState.str(b, "createTime"))
                .compareTo(String.valueOf(WalletState.str(a, "createTime"))));
            return out;
        });

        route("POST", "app-info/getAppInfo", false, call -> state.appInfo());

        // BaseListBean of AnnouncementBean, newest first unless asc is true.
        route("POST", "announcement/getAnnouncementList", true, call -> {
            List<JsonObject> all = state.announcements();
            if (!"true".equals(call.param("asc"))) Collections.reverse(all);
            return listPage(all, call);
        });

        // The newest buy order still waiting for payment, as OrderJumpDialog reads it.
        route("GET", "buyCenter/getOrderJumpStatus", true, call -> {
            List<JsonObject> buys = state.buyOrders(call.member);
            JsonObject o = new JsonObject();
            for (int i = buys.size() - 1; i >= 0; i--) {
                JsonObject b = buys.get(i);
                if (WalletState.BUY_UNPAID.contains(WalletState.str(b, "orderStatus"))) {
                    for (String k : Arrays.asList("platformOrder", "payType", "bonus", "orderStatus", "orderType")) {
                        if (b.has(k)) o.add(k, b.get(k));
                    }
                    // The app reads orderType as the kind of offer the order was taken from (0 UPI, 1 OTP-UPI, 2 bank).
                    if (b.has("offerType")) o.add("orderType", b.get("offerType"));
                    o.addProperty("orderJumpStatus", "1");
                    return o;
                }
            }
            o.addProperty("orderJumpStatus", "0");
            return o;
        });
    }

    /** A stored order (TradeOrder fields) as ProcessingOrderResponse. */
    private static JsonObject processing(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("bankCardNumber");
        try {
            int status = Integer.parseInt(WalletState.str(order, "orderStatus"));
            o.addProperty("orderStatus", status);
            o.addProperty("status", status);
        } catch (NumberFormatException e) {
            o.remove("orderStatus");
        }
        return o;
    }

    // ---------------------------------------------------------------- orders tab

    private void registerOrders() {
        route("POST", "buyCenter/getBuyOrderList", true, call -> orderPage(state.buyOrders(call.member), call));
        // A split order's sub-orders are reached through their parent (its details' sellOrderList).
        route("POST", "sellCenter/getSellOrderList", true, call -> {
            List<JsonObject> parents = new ArrayList<>();
            for (JsonObject o : state.sellOrders(call.member)) if (!o.has("parentOrderNo")) parents.add(o);
            return orderPage(parents, call);
        });
    }

    /** OrderListResponse: newest first, filtered by orderStatus (comma list) and date (yyyy-MM-dd). */
    private static JsonObject orderPage(List<JsonObject> orders, Call call) {
        String statusFilter = call.param("orderStatus");
        List<String> statuses = statusFilter == null ? null : Arrays.asList(statusFilter.split("\\s*,\\s*"));
        String date = call.param("date");
        List<JsonObject> matched = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (statuses != null && !statuses.contains(WalletState.str(o, "orderStatus"))) continue;
            String created = WalletState.str(o, "createTime");
            if (date != null && (created == null || !created.startsWith(date))) continue;
            matched.add(o);
        }
        int pageSize = Math.max(1, call.intParam(20, "pageSize"));
        int from = (Math.max(1, call.intParam(1, "pageNo")) - 1) * pageSize;
        String last = call.param("lastPlatformOrder");
        if (last != null) {
            for (int i = 0; i < matched.size(); i++) {
                if (last.equals(WalletState.str(matched.get(i), "platformOrder"))) {
                    from = i + 1;
                    break;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(matched.size(), from + pageSize); i++) list.add(matched.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", matched.size());
        return out;
    }

    /** BaseListBean: one page (pageNo from 1, pageSize) of the items. */
    static JsonObject listPage(List<JsonObject> items, Call call) {
        int pageNo = Math.max(1, call.intParam(1, "pageNo"));
        int pageSize = Math.max(1, call.intParam(10, "pageSize"));
        JsonArray list = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < Math.min(items.size(), from + pageSize); i++) list.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("total", items.size());
        return out;
    }

    // ---------------------------------------------------------------- benefits tab

    private void registerBenefits() {
        route("GET", "taskCenter/fetchTaskCenterDetails", true, call -> {
            WalletState.Member m = call.member;
            JsonArray beginner = state.tasks(m, "beginnerTasks");
            JsonArray daily = state.tasks(m, "dailyTaskList");
            JsonObject o = new JsonObject();
            o.add("beginnerTasks", beginner);
            o.add("dailyTaskList", daily);
            o.add("prizeWinners", gson.toJsonTree(state.prizeWinners()));
            JsonObject vip = state.vipTasks(m);
            if (vip != null) o.add("vipTaskModel", vip);
            // Rewards of the tasks already claimed (taskStatus 2).
            double total = 0;
            for (JsonArray list : Arrays.asList(beginner, daily)) {
                for (JsonElement e : list) {
                    JsonObject t = e.getAsJsonObject();
                    if ("2".equals(WalletState.str(t, "taskStatus"))) total += WalletState.num(t, "taskReward");
                }
            }
            o.add("totalTaskRewards", new JsonPrimitive(total));
            return o;
        });

        route("GET", "taskCenter/getTaskRuleDetails", true, call -> {
            JsonObject o = new JsonObject();
            JsonElement e = state.setting("taskRulesContent");
            if (e != null) o.add("taskRulesContent", e);
            return o;
        });
    }
}
