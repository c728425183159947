// Stand-in for the wallet server's data: the in-memory state behind WalletApiServer (members,
// tokens, SMS codes, orders, banners, announcements, settings), seeded from seed-users.json.
package walletapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All methods are synchronized on the instance; callers get copies of the stored JSON. */
public final class WalletState {

    public static final String SEED_FILE = "seed-users.json";
    /** Looked up under the working directory, the class location and their parents. */
    public static final String SEED_PATH = "stubs/walletapi/" + SEED_FILE;
    /** Overrides the seed file's location. */
    public static final String SEED_PROPERTY = "walletapi.seed";

    static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;

    // Order statuses after which an order is no longer in progress (see OrderStatusJumpUtil).
    static final Set<String> BUY_FINAL = new HashSet<>(Arrays.asList("7", "8", "9", "10", "12", "13", "20", "21"));
    static final Set<String> SELL_FINAL = new HashSet<>(Arrays.asList("7", "8", "9", "10", "13", "15", "16", "20", "21"));
    // Buy statuses that still wait for the buyer to pay.
    static final Set<String> BUY_UNPAID = new HashSet<>(Arrays.asList("1", "3"));

    public static final class Member {
        public final long memberId;
        public final String phone;
        volatile String password;
        volatile String paymentPassword;
        final JsonObject profile;
        final List<JsonObject> buyOrders = new ArrayList<>();
        final List<JsonObject> sellOrders = new ArrayList<>();
        /** Receiving accounts other than the linked wallets (CurrentCollectionInfoItemModel fields). */
        final List<JsonObject> collectionInfo = new ArrayList<>();
        final JsonObject tasks;
        String deviceId;

        Member(long memberId, String phone, String password, JsonObject profile, JsonObject tasks) {
            this.memberId = memberId;
            this.phone = phone;
            this.password = password;
            this.profile = profile;
            this.tasks = tasks;
        }
    }

    /** One issued access token. */
    static final class Session {
        final long memberId;
        final String refreshToken;
        volatile long expiresAt;

        Session(long memberId, String refreshToken, long expiresAt) {
            this.memberId = memberId;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    /** The answer to a token grant. */
    public static final class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresIn;
        public final Member member;

        Tokens(String accessToken, String refreshToken, long expiresIn, Member member) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresIn = expiresIn;
            this.member = member;
        }
    }

    private static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> banners = new LinkedHashMap<>();
    private final List<JsonObject> dailyAnnouncements = new ArrayList<>();
    private final List<JsonObject> announcements = new ArrayList<>();
    private final List<JsonObject> prizeWinners = new ArrayList<>();
    private JsonObject settings = new JsonObject();
    private JsonObject appInfo;
    private long accessTokenTtlSeconds = 7200;
    private long nextMemberId = 100001;
    private long orderSeq = 1;

    // ---------------------------------------------------------------- seed

    /** Reads the seed file found by {@link #locateSeed()}; an empty state if there is none. */
    public static WalletState fromSeed() {
        WalletState state = new WalletState();
        try {
            Path path = locateSeed();
            if (path != null) {
                try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    state.load(r);
                }
                return state;
            }
            InputStream in = WalletState.class.getResourceAsStream(SEED_FILE);
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    state.load(r);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the wallet API seed file", e);
        }
        return state;
    }

    public static WalletState fromSeed(Path path) throws IOException {
        WalletState state = new WalletState();
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            state.load(r);
        }
        return state;
    }

    /**
     * The -Dwalletapi.seed file, else stubs/walletapi/seed-users.json (or seed-users.json beside
     * the class file) under the working directory, the class location or one of their parents.
     */
    public static Path locateSeed() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isBlank()) {
            Path p = Paths.get(prop);
            return Files.isRegularFile(p) ? p : null;
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            URL loc = WalletState.class.getProtectionDomain().getCodeSource().getLocation();
            if (loc != null) {
                Path p = Paths.get(loc.toURI());
                starts.add(p);
                Path beside = p.resolve("walletapi").resolve(SEED_FILE);
                if (Files.isRegularFile(beside)) return beside;
            }
        } catch (Exception ignored) {
            // No usable code source: the working directory is searched alone.
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve(SEED_PATH);
                if (Files.isRegularFile(candidate)) return candidate;
            }
        }
        return null;
    }

    /** Adds the seed's users and settings to this state. */
    public synchronized void load(Reader reader) {
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        if (root.has("settings")) {
            settings = root.getAsJsonObject("settings").deepCopy();
            if (settings.has("accessTokenTtlSeconds")) {
                accessTokenTtlSeconds = settings.get("accessTokenTtlSeconds").getAsLong();
            }
            if (settings.has("appInfo")) appInfo = settings.getAsJsonObject("appInfo").deepCopy();
            if (settings.has("prizeWinners")) {
                for (JsonElement e : settings.getAsJsonArray("prizeWinners")) prizeWinners.add(e.getAsJsonObject());
            }
        }
        if (root.has("users")) {
            for (JsonElement e : root.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                JsonObject profile = u.has("profile") ? u.getAsJsonObject("profile").deepCopy() : new JsonObject();
                long id = profile.has("memberId") ? profile.get("memberId").getAsLong() : nextMemberId;
                JsonObject tasks = u.has("tasks") ? u.getAsJsonObject("tasks").deepCopy() : new JsonObject();
                Member m = addMember(id, str(u, "phone"), str(u, "password"), profile, tasks);
                m.paymentPassword = str(u, "paymentPassword");
                if (u.has("buyOrders")) for (JsonElement o : u.getAsJsonArray("buyOrders")) addBuyOrder(m.phone, o.getAsJsonObject());
                if (u.has("sellOrders")) for (JsonElement o : u.getAsJsonArray("sellOrders")) addSellOrder(m.phone, o.getAsJsonObject());
                if (u.has("collectionInfo")) for (JsonElement c : u.getAsJsonArray("collectionInfo")) m.collectionInfo.add(c.getAsJsonObject().deepCopy());
            }
        }
    }

    private Member addMember(long id, String phone, String password, JsonObject profile, JsonObject tasks) {
        if (phone == null || phone.isBlank()) throw new IllegalArgumentException("A member needs a phone");
        String idText = String.valueOf(id);
        // Identity fields come from the member itself, the rest of the profile from the seed.
        profile.addProperty("memberId", idText);
        if (!profile.has("userId")) profile.addProperty("userId", idText);
        if (!profile.has("uid")) profile.addProperty("uid", idText);
        profile.addProperty("mobileNumber", phone);
        if (!profile.has("memberAccount")) profile.addProperty("memberAccount", phone);
        if (!profile.has("username")) profile.addProperty("username", phone);
        if (!profile.has("nickname")) profile.addProperty("nickname", "User" + phone.substring(Math.max(0, phone.length() - 4)));
        if (!profile.has("invitationCode")) profile.addProperty("invitationCode", randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6));
        if (!profile.has("balance")) profile.addProperty("balance", 0.0);
        Member m = new Member(id, phone, password, profile, tasks);
        members.put(id, m);
        nextMemberId = Math.max(nextMemberId, id + 1);
        return m;
    }

    // ---------------------------------------------------------------- members

    /** The member whose phone (or member account) is this one, ignoring spaces and a +91 prefix. */
    public synchronized Member findMember(String account) {
        if (account == null) return null;
        String wanted = digits(account);
        for (Member m : members.values()) {
            if (account.equals(m.phone) || account.equals(str(m.profile, "memberAccount"))) return m;
            String have = digits(m.phone);
            if (!wanted.isEmpty() && samePhone(have, wanted)) return m;
        }
        return null;
    }

    public synchronized Member member(long memberId) {
        return members.get(memberId);
    }

    public synchronized List<Member> members() {
        return new ArrayList<>(members.values());
    }

    /** A new member with an empty profile apart from the identity fields. */
    public synchronized Member createMember(String phone, String password, String inviteCode) {
        JsonObject profile = new JsonObject();
        if (inviteCode != null && !inviteCode.isBlank()) profile.addProperty("inviterCode", inviteCode);
        profile.addProperty("balance", 0.0);
        profile.addProperty("hasPaymentPassword", 0);
        return addMember(nextMemberId, phone, password, profile, new JsonObject());
    }

    public synchronized boolean checkPassword(Member m, String password) {
        return m.password != null && m.password.equals(password);
    }

    public synchronized void setPassword(Member m, String password) {
        m.password = password;
    }

    /** True when the member has a payment password and this is it. */
    public synchronized boolean checkPaymentPassword(Member m, String password) {
        return m.paymentPassword != null && m.paymentPassword.equals(password);
    }

    public synchronized void setPaymentPassword(Member m, String password) {
        m.paymentPassword = password;
        m.profile.addProperty("hasPaymentPassword", password == null ? 0 : 1);
    }

    /** A copy of the member's profile as the app reads it (UserProfile). */
    public synchronized JsonObject profile(Member m) {
        JsonObject p = m.profile.deepCopy();
        if (!p.has("totalAsset")) {
            p.addProperty("totalAsset", num(p, "balance") + num(p, "frozenAmount") + num(p, "biFrozenAmount"));
        }
        p.addProperty("totalBuySuccessCount", countStatus(m.buyOrders, "7", "20", "21"));
        p.addProperty("totalSellSuccessCount", countStatus(m.sellOrders, "7", "20", "21"));
        return p;
    }

    /** Sets one profile field, e.g. for a test: ("buyGuideStatus", 0). */
    public synchronized void setProfileField(String phone, String field, JsonElement value) {
        require(phone).profile.add(field, value);
    }

    public synchronized void setDeviceId(Member m, String deviceId) {
        m.deviceId = deviceId;
    }

    public synchronized String deviceId(String phone) {
        return require(phone).deviceId;
    }

    // ---------------------------------------------------------------- tokens

    public synchronized Tokens issueTokens(Member m) {
        String refresh = randomToken();
        refreshTokens.put(refresh, m.memberId);
        return newAccessToken(m, refresh);
    }

    /** A new access token for a refresh token issued before (the old access token ends), or null. */
    public synchronized Tokens refresh(String refreshToken) {
        Long id = refreshToken == null ? null : refreshTokens.get(refreshToken);
        Member m = id == null ? null : members.get(id);
        if (m == null) return null;
        sessions.values().removeIf(s -> refreshToken.equals(s.refreshToken));
        return newAccessToken(m, refreshToken);
    }

    private Tokens newAccessToken(Member m, String refresh) {
        String access = randomToken();
        sessions.put(access, new Session(m.memberId, refresh, System.currentTimeMillis() + accessTokenTtlSeconds * 1000));
        return new Tokens(access, refresh, accessTokenTtlSeconds, m);
    }

    /** The member of a live access token, or null when it is unknown or expired. */
    public synchronized Member memberForAccessToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return members.get(s.memberId);
    }

    /** Ends every access token; refresh tokens stay valid (for tests of the 401 → refresh path). */
    public synchronized void expireAccessTokens() {
        sessions.clear();
    }

    /** Ends every refresh token of the member's phone. */
    public synchronized void revokeRefreshTokens(String phone) {
        long id = require(phone).memberId;
        refreshTokens.values().removeIf(v -> v == id);
    }

    public synchronized long accessTokenTtlSeconds() {
        return accessTokenTtlSeconds;
    }

    // ---------------------------------------------------------------- SMS codes

    /** A new 6-digit code for the phone; it replaces any earlier one. */
    public synchronized String sendSmsCode(String phone) {
        String code = randomCode("0123456789", 6);
        smsCodes.put(digits(phone), new SmsCode(code, System.currentTimeMillis()));
        return code;
    }

    /** The last code sent to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        SmsCode c = smsCodes.get(digits(phone));
        return c == null ? null : c.code;
    }

    /** True when the code is the phone's last one and still fresh; a match uses it up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String key = digits(phone);
        SmsCode c = smsCodes.get(key);
        if (c == null || code == null || !c.code.equals(code.trim())) return false;
        if (System.currentTimeMillis() - c.sentAt > SMS_CODE_TTL_MS) return false;
        smsCodes.remove(key);
        return true;
    }

    // ---------------------------------------------------------------- orders

    /** Adds a buy order (TradeOrder fields) to the member; missing keys get fresh values. */
    public synchronized JsonObject addBuyOrder(String phone, JsonObject order) {
        return addOrder(require(phone).buyOrders, order, 1, "B");
    }

    public synchronized JsonObject addSellOrder(String phone, JsonObject order) {
        return addOrder(require(phone).sellOrders, order, 2, "S");
    }

    private JsonObject addOrder(List<JsonObject> list, JsonObject order, int type, String prefix) {
        JsonObject o = order.deepCopy();
        if (!o.has("platformOrder")) {
            o.addProperty("platformOrder", prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orderSeq++));
        }
        o.addProperty("orderType", type);
        if (!o.has("orderStatus")) o.addProperty("orderStatus", "1");
        else o.addProperty("orderStatus", o.get("orderStatus").getAsString());
        if (!o.has("amount")) o.addProperty("amount", "0");
        if (!o.has("createTime")) o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // When the order entered its status (epoch ms); updateOrder moves it on with the status.
        if (!o.has("statusTime")) {
            try {
                o.addProperty("statusTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "createTime")).getTime());
            } catch (java.text.ParseException e) {
                o.addProperty("statusTime", System.currentTimeMillis());
            }
        }
        list.add(o);
        return o.deepCopy();
    }

    /** Hears of every order changed through updateOrder (the member, a copy of the order). */
    private final List<java.util.function.BiConsumer<Member, JsonObject>> orderListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void onOrderChange(java.util.function.BiConsumer<Member, JsonObject> listener) {
        orderListeners.add(listener);
    }

    /** Changes the member's buy or sell order in place and tells the listeners; a copy, or null if there is none. */
    public JsonObject updateOrder(Member m, String platformOrder, java.util.function.Consumer<JsonObject> change) {
        JsonObject copy = null;
        synchronized (this) {
            for (List<JsonObject> list : Arrays.asList(m.buyOrders, m.sellOrders)) {
                for (JsonObject o : list) {
                    if (platformOrder != null && platformOrder.equals(str(o, "platformOrder"))) {
                        String before = str(o, "orderStatus");
                        change.accept(o);
                        if (before != null && !before.equals(str(o, "orderStatus"))) o.addProperty("statusTime", System.currentTimeMillis());
                        copy = o.deepCopy();
                    }
                }
            }
        }
        if (copy != null) for (java.util.function.BiConsumer<Member, JsonObject> l : orderListeners) l.accept(m, copy.deepCopy());
        return copy;
    }

    public synchronized List<JsonObject> buyOrders(Member m) {
        return copies(m.buyOrders);
    }

    public synchronized List<JsonObject> sellOrders(Member m) {
        return copies(m.sellOrders);
    }

    public synchronized List<JsonObject> collectionInfo(Member m) {
        return copies(m.collectionInfo);
    }

    // ---------------------------------------------------------------- home, benefits, settings

    /** Adds a banner (BannerItem fields) to slot bannerOne, bannerTwo or bannerThree. */
    public synchronized JsonObject addBanner(String slot, JsonObject banner) {
        JsonObject b = banner.deepCopy();
        List<JsonObject> list = banners.computeIfAbsent(slot, k -> new ArrayList<>());
        if (!b.has("id")) b.addProperty("id", (long) (countAll(banners) + 1));
        list.add(b);
        return b.deepCopy();
    }

    public synchronized List<JsonObject> banners(String slot) {
        List<JsonObject> list = copies(banners.getOrDefault(slot, Collections.emptyList()));
        list.sort((a, b) -> Integer.compare((int) num(a, "sortOrder"), (int) num(b, "sortOrder")));
        return list;
    }

    /** Adds a daily announcement (DailyAnnouncement fields). */
    public synchronized JsonObject addDailyAnnouncement(JsonObject announcement) {
        JsonObject a = announcement.deepCopy();
        if (!a.has("id")) a.addProperty("id", (long) dailyAnnouncements.size() + 1);
        dailyAnnouncements.add(a);
        return a.deepCopy();
    }

    public synchronized List<JsonObject> dailyAnnouncements() {
        List<JsonObject> list = copies(dailyAnnouncements);
        list.sort((a, b) -> Integer.compare((int) num(a, "sort"), (int) num(b, "sort")));
        return list;
    }

    /** Adds an announcement (AnnouncementBean fields) to the announcement list. */
    public synchronized JsonObject addAnnouncement(JsonObject announcement) {
        JsonObject a = announcement.deepCopy();
        if (!a.has("id")) a.addProperty("id", (long) announcements.size() + 1);
        if (!a.has("createTime")) a.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        announcements.add(a);
        return a.deepCopy();
    }

    /** Oldest first, as added. */
    public synchronized List<JsonObject> announcements() {
        return copies(announcements);
    }

    public synchronized void setAppInfo(JsonObject info) {
        appInfo = info == null ? null : info.deepCopy();
    }

    public synchronized JsonObject appInfo() {
        return appInfo == null ? null : appInfo.deepCopy();
    }

    /** A copy of a settings entry (customerService, levels, taskRulesContent ...), or null. */
    public synchronized JsonElement setting(String name) {
        JsonElement e = settings.get(name);
        return e == null ? null : e.deepCopy();
    }

    public synchronized void setSetting(String name, JsonElement value) {
        settings.add(name, value);
    }

    public synchronized JsonArray tasks(Member m, String list) {
        JsonElement e = m.tasks.get(list);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    public synchronized JsonObject vipTasks(Member m) {
        JsonElement e = m.tasks.get("vipTaskModel");
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : null;
    }

    /** Adds a task (MemberTaskVo fields) to the member's beginnerTasks or dailyTaskList. */
    public synchronized void addTask(String phone, String list, JsonObject task) {
        Member m = require(phone);
        JsonElement e = m.tasks.get(list);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            m.tasks.add(list, e);
        }
        e.getAsJsonArray().add(task.deepCopy());
    }

    public synchronized List<JsonObject> prizeWinners() {
        return copies(prizeWinners);
    }

    // ---------------------------------------------------------------- helpers

    private Member require(String phone) {
        Member m = findMember(phone);
        if (m == null) throw new IllegalArgumentException("No member with phone " + phone);
        return m;
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String randomCode(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    // Equal digits, or one is the other with a country code in front (10-digit local numbers).
    private static boolean samePhone(String a, String b) {
        if (a.equals(b)) return true;
        String longer = a.length() > b.length() ? a : b;
        String shorter = longer == a ? b : a;
        return shorter.length() >= 10 && longer.endsWith(shorter);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static int countStatus(List<JsonObject> orders, String... statuses) {
        List<String> wanted = Arrays.asList(statuses);
        int n = 0;
        for (JsonObject o : orders) if (wanted.contains(str(o, "orderStatus"))) n++;
        return n;
    }

    private static int countAll(Map<String, List<JsonObject>> map) {
        int n = 0;
        for (List<JsonObject> l : map.values()) n += l.size();
        return n;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list.size());
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }
}
