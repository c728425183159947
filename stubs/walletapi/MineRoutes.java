// Part of the wallet API stand-in (see WalletApiServer): the endpoints of the Mine tab, settings, security, real name, lists.
package walletapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Profile edits (avatar, nickname, phone, email), SMS/email code checks, the payment password, the
 * account-change records of a member's buys and sells, their appeals, and the activities (seed
 * settings "activities").
 */
public final class MineRoutes {
    private MineRoutes() {
    }

    private static final Map<WalletApiServer, Mine> MINES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final List<String> FINAL_OK = Arrays.asList("7", "20", "21");
    private static final List<String> SELL_CANCELLED = Arrays.asList("8", "9", "10", "13", "15", "16");

    /** The area's own state: the e-mail codes sent. */
    private static final class Mine {
        final Map<String, String> emailCodes = new HashMap<>();
        final SecureRandom random = new SecureRandom();
    }

    /** The last code the running server e-mailed to the address and not yet used, or null. */
    public static String lastEmailCode(String email) {
        Mine mine = MINES.get(WalletApiServer.current());
        if (mine == null) return null;
        synchronized (mine) {
            return mine.emailCodes.get(email.trim().toLowerCase());
        }
    }

    static void register(WalletApiServer server) {
        WalletState state = server.state();
        Mine mine = new Mine();
        MINES.put(server, mine);

        // ------------------------------------------------------------ codes

        server.route("POST", "signUp/sendEmailCode", false, call -> {
            String email = email(call);
            String code = String.valueOf(100000 + mine.random.nextInt(900000));
            synchronized (mine) {
                // No e-mail goes out here, unlike a real sending service: the six-digit code is
                // only kept in memory, one per lower-cased address with a newer code replacing the
                // last, and lastEmailCode reads it back until a check uses it up.
                mine.emailCodes.put(email, code);
            }
            call.msg = "Verification code sent";
            return null;
        });

        server.route("POST", "signUp/registerVerifyEmailCode", false, call -> {
            String email = email(call);
            String code = call.required("Verification code", "verificationCode");
            useEmailCode(mine, email, code);
            return null;
        });

        // Checks the code without using it up: the next step (reset) sends it again.
        server.route("POST", "memberInformation/verifySmsCode", true, call -> {
            String phone = call.required("Phone number", "mobileNumber");
            String code = call.required("Verification code", "verificationCode");
            if (!ownPhone(state, call.member, phone)) throw WalletApiServer.ApiError.fail("This phone number is not bound to your account");
            if (!code.equals(state.lastSmsCode(phone))) throw WalletApiServer.ApiError.fail("Invalid or expired verification code");
            return null;
        });

        // ------------------------------------------------------------ profile

        server.route("POST", "memberInformation/updateAvatar", true, call -> {
            int avatar = call.intParam(0, "avatar");
            if (avatar < 1 || avatar > 16) throw WalletApiServer.ApiError.fail("Please choose an avatar");
            setField(state, call.member, "avatar", String.valueOf(avatar));
            call.msg = "Avatar updated";
            return state.profile(call.member);
        });

        server.route("POST", "memberInformation/updateNickname", true, call -> {
            String nick = call.required("Nickname", "nickname");
            if (nick.length() > 12) throw WalletApiServer.ApiError.fail("The nickname can have at most 12 characters");
            setField(state, call.member, "nickname", nick);
            call.msg = "Nickname updated";
            return state.profile(call.member);
        });

        server.route("POST", "memberInformation/updatePhoneNumber", true, call -> {
            String phone = call.required("Phone number", "mobileNumber");
            String code = call.required("Verification code", "verificationCode");
            if (WalletState.digits(phone).length() < 10) throw WalletApiServer.ApiError.fail("Please enter a valid phone number");
            WalletState.Member other = state.findMember(phone);
            if (other != null && other != call.member) throw WalletApiServer.ApiError.fail("This phone number is already bound to another account");
            if (!state.useSmsCode(phone, code)) throw WalletApiServer.ApiError.fail("Invalid or expired verification code");
            setField(state, call.member, "mobileNumber", phone);
            setField(state, call.member, "memberAccount", phone);
            return null;
        });

        server.route("POST", "memberInformation/updateEmail", true, call -> {
            String email = email(call);
            String code = call.required("Verification code", "verificationCode");
            useEmailCode(mine, email, code);
            setField(state, call.member, "emailAccount", email);
            return null;
        });

        // ------------------------------------------------------------ payment password

        server.route("POST", "memberInformation/setNewPaymentPassword", true, call -> {
            String pwd = payPassword(call, "paymentPassword");
            call.required("Password hint", "paymentPasswordHint");
            if (hasPayPassword(state, call.member)) throw WalletApiServer.ApiError.fail("A payment password is already set");
            state.setPaymentPassword(call.member, pwd);
            return null;
        });

        server.route("POST", "memberInformation/updatePaymentPassword", true, call -> {
            String old = call.required("Old payment password", "oldPaymentPassword");
            String pwd = payPassword(call, "newPaymentPassword");
            call.required("Password hint", "paymentPasswordHint");
            if (!state.checkPaymentPassword(call.member, old)) throw WalletApiServer.ApiError.fail("The old payment password is incorrect");
            state.setPaymentPassword(call.member, pwd);
            return null;
        });

        // The code is the one sent to the member's bound phone.
        server.route("POST", "memberInformation/resetPaymentPassword", true, call -> {
            String pwd = payPassword(call, "paymentPassword");
            call.required("Password hint", "paymentPasswordHint");
            String code = call.required("Verification code", "verificationCode");
            String phone = WalletState.str(state.profile(call.member), "mobileNumber");
            if (phone == null || !state.useSmsCode(phone, code)) throw WalletApiServer.ApiError.fail("Invalid or expired verification code");
            state.setPaymentPassword(call.member, pwd);
            return null;
        });

        // ------------------------------------------------------------ lists

        // BaseListBean of MemberAccountChangeRecord, newest first, filtered by changeType and changeDate.
        server.route("POST", "memberInformation/getMemberAccountChangeInfo", true, call -> {
            String type = call.param("changeType");
            String date = call.param("changeDate");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : accountChanges(state, call.member)) {
                if (type != null && !type.equals(WalletState.str(r, "changeMode"))) continue;
                String created = WalletState.str(r, "createTime");
                if (date != null && (created == null || !created.startsWith(date))) continue;
                out.add(r);
            }
            return WalletApiServer.listPage(out, call);
        });

        // BaseListBean of ComplaintModel: the member's orders under appeal or appealed before.
        server.route("POST", "memberInformation/viewMyAppeal", true, call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : state.buyOrders(call.member)) if (appealed(o)) out.add(complaint(o, 2));
            for (JsonObject o : state.sellOrders(call.member)) if (appealed(o)) out.add(complaint(o, 1));
            out.sort((a, b) -> String.valueOf(WalletState.str(b, "createTime")).compareTo(String.valueOf(WalletState.str(a, "createTime"))));
            return WalletApiServer.listPage(out, call);
        });

        // BaseListBean of ActivitiesBean, by sort.
        server.route("POST", "activity-info/listPage", true, call -> WalletApiServer.listPage(activities(state), call));

        server.route("GET", "activity-info/detail", true, call -> {
            String id = call.required("Activity id", "id");
            for (JsonObject a : activities(state)) {
                if (id.equals(WalletState.str(a, "id"))) return a;
            }
            throw WalletApiServer.ApiError.fail("This activity does not exist");
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String email(WalletApiServer.Call call) throws WalletApiServer.ApiError {
        String email = call.required("E-mail", "emailAccount").toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw WalletApiServer.ApiError.fail("Please enter a valid e-mail address");
        return email;
    }

    private static void useEmailCode(Mine mine, String email, String code) throws WalletApiServer.ApiError {
        synchronized (mine) {
            if (!code.equals(mine.emailCodes.get(email))) throw WalletApiServer.ApiError.fail("Invalid or expired verification code");
            mine.emailCodes.remove(email);
        }
    }

    private static String payPassword(WalletApiServer.Call call, String name) throws WalletApiServer.ApiError {
        String pwd = call.required("Payment password", name);
        if (!pwd.matches("\\d{4}")) throw WalletApiServer.ApiError.fail("The payment password must be 4 digits");
        return pwd;
    }

    private static boolean hasPayPassword(WalletState state, WalletState.Member m) {
        synchronized (state) {
            return m.paymentPassword != null;
        }
    }

    private static boolean ownPhone(WalletState state, WalletState.Member m, String phone) {
        String bound = WalletState.digits(WalletState.str(state.profile(m), "mobileNumber"));
        String given = WalletState.digits(phone);
        return !given.isEmpty() && (bound.endsWith(given) || given.endsWith(bound)) && Math.min(bound.length(), given.length()) >= 10;
    }

    private static void setField(WalletState state, WalletState.Member m, String field, String value) {
        synchronized (state) {
            m.profile.addProperty(field, value);
        }
    }

    /** The records a member's buys and sells leave: buy (1), buy bonus (8), sell (2), sell refund (3). */
    private static List<JsonObject> accountChanges(WalletState state, WalletState.Member m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.buyOrders(m)) {
            if (!FINAL_OK.contains(WalletState.str(o, "orderStatus"))) continue;
            out.add(change(o, "1", amount(o)));
            if (WalletState.num(o, "bonus") > 0) out.add(change(o, "8", WalletState.num(o, "bonus")));
        }
        for (JsonObject o : state.sellOrders(m)) {
            out.add(change(o, "2", -amount(o)));
            if (SELL_CANCELLED.contains(WalletState.str(o, "orderStatus"))) out.add(change(o, "3", amount(o)));
        }
        out.sort((a, b) -> String.valueOf(WalletState.str(b, "createTime")).compareTo(String.valueOf(WalletState.str(a, "createTime"))));
        return out;
    }

    private static double amount(JsonObject o) {
        return o.has("actualAmount") ? WalletState.num(o, "actualAmount") : WalletState.num(o, "amount");
    }

    private static JsonObject change(JsonObject order, String mode, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("changeMode", mode);
        r.addProperty("amountChange", String.valueOf(amount));
        String time = WalletState.str(order, "updateTime");
        r.addProperty("createTime", time != null ? time : WalletState.str(order, "createTime"));
        r.addProperty("orderNo", WalletState.str(order, "platformOrder"));
        return r;
    }

    private static boolean appealed(JsonObject o) {
        return o.has("appealStatus") || "6".equals(WalletState.str(o, "orderStatus"));
    }

    /** ComplaintModel: appealStatus 1 while the order is still under appeal; appealType 1 sell, 2 buy. */
    private static JsonObject complaint(JsonObject o, int appealType) {
        JsonObject c = new JsonObject();
        int status = "6".equals(WalletState.str(o, "orderStatus")) ? 1 : (int) WalletState.num(o, "appealStatus");
        c.addProperty("appealStatus", status == 0 ? 2 : status);
        c.addProperty("appealType", appealType);
        c.addProperty("platformOrder", WalletState.str(o, "platformOrder"));
        String time = WalletState.str(o, "appealTime");
        c.addProperty("createTime", time != null ? time : WalletState.str(o, "createTime"));
        if (o.has("utr")) c.addProperty("utr", WalletState.str(o, "utr"));
        c.addProperty("orderAmount", WalletState.num(o, "amount"));
        c.addProperty("amount", amount(o));
        if (o.has("displayAppealType")) c.addProperty("displayAppealType", (int) WalletState.num(o, "displayAppealType"));
        return c;
    }

    private static List<JsonObject> activities(WalletState state) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = state.setting("activities");
        if (e != null && e.isJsonArray()) {
            for (JsonElement a : (JsonArray) e) out.add(a.getAsJsonObject());
        }
        out.sort((a, b) -> Double.compare(WalletState.num(a, "sort"), WalletState.num(b, "sort")));
        return out;
    }
}
