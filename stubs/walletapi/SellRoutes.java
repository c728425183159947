// Part of the wallet API stand-in (see WalletApiServer): the endpoints of selling, UPI wallets, receiving payments, rewards cards.
package walletapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each member's linked UPI wallets (KYC partners, CollectionInfo / KycBanksModel fields) and
 * rewards cards (RewardsCardListModel fields); sell orders go into WalletState, where the buy side
 * finds them (orderStatus "1" = matching). KYC OTPs are SMS codes to the wallet's phone
 * (WalletApiServer.lastSmsCode reads them).
 */
public final class SellRoutes {
    private SellRoutes() {
    }

    // Error codes SellActivity branches on.
    static final String CODE_KYC_RECONNECT = "1137";
    static final String CODE_UPI_RECEIPT_LIMIT = "1120";
    static final String CODE_UPI_DISABLED = "1050";

    static final int TYPE_UPI = 3;
    static final double MIN_SELL_AMOUNT = 100;
    static final int MAX_SELL_ORDERS = 10;
    /** How long a sell order stays matching. */
    static final int MATCH_MINUTES = 30;
    /** Open (not final) sell orders one wallet may receive for at once. */
    static final int UPI_OPEN_ORDER_LIMIT = 3;

    // The wallets a member can link: code, name, recommended.
    private static final String[][] BANKS = {
        {"paytm", "Paytm", "1"}, {"phonepe", "PhonePe", "1"}, {"mobikwik", "MobiKwik", "1"},
        {"freecharge", "Freecharge", "0"}, {"airtel", "Airtel Payments Bank", "0"}, {"slice", "slice", "0"},
    };

    /** The sell side's data of one server. */
    static final class Area {
        final WalletApiServer server;
        final WalletState state;
        final Map<Long, List<JsonObject>> wallets = new LinkedHashMap<>();
        final Map<Long, List<JsonObject>> cards = new LinkedHashMap<>();
        final SecureRandom random = new SecureRandom();
        long nextWalletId = 601;
        long nextCardId = 801;

        Area(WalletApiServer server) {
            this.server = server;
            this.state = server.state();
        }

        synchronized List<JsonObject> wallets(WalletState.Member m) {
            return wallets.computeIfAbsent(m.memberId, k -> new ArrayList<>());
        }

        synchronized List<JsonObject> cards(WalletState.Member m) {
            return cards.computeIfAbsent(m.memberId, k -> new ArrayList<>());
        }

        synchronized JsonObject addWallet(WalletState.Member m, String bankCode, String account, String upiId, int linkStatus) {
            List<JsonObject> list = wallets(m);
            JsonObject w = new JsonObject();
            long id = nextWalletId++;
            w.addProperty("id", id);
            w.addProperty("kycId", String.valueOf(id));
            w.addProperty("bankCode", bankCode);
            w.addProperty("bankName", bankName(bankCode));
            w.addProperty("upiName", bankName(bankCode));
            w.addProperty("upiId", upiId == null || upiId.isBlank() ? account + "@" + bankCode : upiId);
            w.addProperty("mobileNumber", account);
            w.addProperty("linkStatus", linkStatus);
            w.addProperty("defaultStatus", list.isEmpty() ? 1 : 0);
            w.addProperty("unban", 0);
            w.addProperty("unbanAmount", "0");
            w.addProperty("linkUrl", "");
            list.add(w);
            return w;
        }

        synchronized JsonObject addCard(WalletState.Member m, String name, String amount, int status, boolean expired) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(nextCardId++));
            c.addProperty("memberId", m.memberId);
            c.addProperty("cardName", name);
            c.addProperty("amount", amount);
            c.addProperty("description", "Sell up to ₹" + amount + " with this card");
            c.addProperty("status", status);
            c.addProperty("frozenFlag", 0);
            c.addProperty("expiredFlag", expired ? 1 : 0);
            c.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + (expired ? -1 : 30) * 86_400_000L)));
            cards(m).add(c);
            return c;
        }

        /** The member's wallet with this collection id, KYC id or UPI id, or null. */
        synchronized JsonObject findWallet(WalletState.Member m, String id, String kycId, String upiId) {
            for (JsonObject w : wallets(m)) {
                if (id != null && id.equals(WalletState.str(w, "id"))) return w;
                if (kycId != null && kycId.equals(WalletState.str(w, "kycId"))) return w;
                if (id == null && kycId == null && upiId != null && upiId.equals(WalletState.str(w, "upiId"))) return w;
            }
            return null;
        }

        synchronized JsonObject findWallet(WalletState.Member m, String bankCode, String account) {
            for (JsonObject w : wallets(m)) {
                if (bankCode.equalsIgnoreCase(WalletState.str(w, "bankCode"))
                    && WalletState.digits(account).equals(WalletState.digits(WalletState.str(w, "mobileNumber")))) return w;
            }
            return null;
        }

        synchronized JsonObject findCard(WalletState.Member m, String id) {
            for (JsonObject c : cards(m)) if (id != null && id.equals(WalletState.str(c, "id"))) return c;
            return null;
        }
    }

    private static final Map<WalletApiServer, Area> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(WalletApiServer server) {
        Area area = new Area(server);
        AREAS.put(server, area);
        WalletState state = server.state();

        // ------------------------------------------------------------ sell home and sell screen

        server.route("GET", "sellCenter/fetchPageData", true, call -> {
            WalletState.Member m = call.member;
            String cardId = call.param("rewardCardId");
            if (cardId != null && usableCard(area, m, cardId) == null) throw ApiError("This rewards card can't be used");
            return pageData(area, m);
        });

        server.route("GET", "buySellRewardConfig/getRewardConfig", true, call -> {
            JsonElement e = state.setting("buySellRewardConfig");
            if (e != null && e.isJsonObject()) return e;
            JsonObject o = new JsonObject();
            o.add("buyConfig", tiers(new String[][] {{"100", "4999", "0.5"}, {"5000", "100000", "1"}}));
            o.add("sellConfig", tiers(new String[][] {{"100", "4999", "1"}, {"5000", "100000", "1.5"}}));
            return o;
        });

        server.route("GET", "sellCenter/getAllPaymentInfo", true, call -> {
            JsonObject o = new JsonObject();
            JsonArray upi = new JsonArray();
            synchronized (area) {
                for (JsonObject w : area.wallets(call.member)) upi.add(collectionInfo(w));
            }
            o.add("bankCardCollectionInfos", new JsonArray());
            o.add("upiCollectionInfos", upi);
            return o;
        });

        server.route("POST", "sellCenter/beforeSell", true, call -> {
            JsonObject w = area.findWallet(call.member, null, call.param("kycId"), call.param("upiId"));
            if (w == null) throw ApiError("Please select a payment method");
            checkWallet(area, call.member, w);
            return null;
        });

        server.route("POST", "sellCenter/sell", true, call -> sell(area, call));

        // ------------------------------------------------------------ linking UPI wallets (KYC)

        server.route("POST", "kycCenter/getBanks", true, call -> banks(null));
        server.route("POST", "kycCenter/getBanks/bankList", true, call -> banks(null));

        server.route("POST", "kycCenter/getBanks/bankListAndBoundListForQuick", true, call -> {
            String cardId = call.param("rewardCardId");
            if (cardId != null) {
                JsonObject c = area.findCard(call.member, cardId);
                if (c == null || isClosed(c) || WalletState.num(c, "status") != 0) throw ApiError("This rewards card can't be activated");
            }
            JsonObject o = new JsonObject();
            o.add("allBanks", banks(null));
            JsonArray bound = new JsonArray();
            synchronized (area) {
                for (JsonObject w : area.wallets(call.member)) bound.add(banks(w).get(0));
            }
            o.add("boundBanks", bound);
            return o;
        });

        WalletApiServer.Handler sendOtp = call -> {
            String phone = call.required("Phone number", "phoneNumber", "mobileNumber");
            String bankCode = call.required("Wallet", "bankCode");
            if (bankName(bankCode) == null) throw ApiError("This wallet is not supported");
            if (WalletState.digits(phone).length() != 10) throw ApiError("Please enter a valid phone number");
            String kycId = call.param("kycId");
            if (kycId != null && area.findWallet(call.member, null, kycId, null) == null) throw ApiError("Wallet not found");
            state.sendSmsCode(phone);
            call.msg = "OTP sent";
            return "REQ" + Long.toHexString(area.random.nextLong() & Long.MAX_VALUE);
        };
        server.route("POST", "kycCenter/sendOtp", true, sendOtp);
        server.route("POST", "kycThirdParty/sendOtp", true, sendOtp);

        server.route("POST", "kycCenter/addKycPartner", true, call -> {
            String account = call.required("Phone number", "account");
            String bankCode = call.required("Wallet", "bankCode");
            String otp = call.required("OTP", "otp");
            if (bankName(bankCode) == null) throw ApiError("This wallet is not supported");
            if (WalletState.digits(account).length() != 10) throw ApiError("Please enter a valid phone number");
            String cardId = call.param("rewardCardId");
            JsonObject card = cardId == null ? null : area.findCard(call.member, cardId);
            if (cardId != null && (card == null || isClosed(card) || WalletState.num(card, "status") != 0)) {
                throw ApiError("This rewards card can't be activated");
            }
            if (!state.useSmsCode(account, otp)) throw ApiError("Incorrect OTP, please try again");
            synchronized (area) {
                JsonObject w = area.findWallet(call.member, bankCode, account);
                if (w == null) area.addWallet(call.member, bankCode.toLowerCase(), account, call.param("upiId"), 1);
                else w.addProperty("linkStatus", 1);
                if (card != null) card.addProperty("status", 1);
            }
            call.msg = "Wallet linked";
            return null;
        });

        // Links (again) the wallet the OTP was sent for; JSON or, for a buy appeal, a form.
        WalletApiServer.Handler verifyOtp = call -> {
            String phone = call.required("Phone number", "phoneNumber");
            String bankCode = call.required("Wallet", "bankCode");
            String otp = call.required("OTP", "otp");
            String kycId = call.param("kycId");
            JsonObject w = kycId != null ? area.findWallet(call.member, null, kycId, null) : area.findWallet(call.member, bankCode, phone);
            if (kycId != null && w == null) throw ApiError("Wallet not found");
            if (!state.useSmsCode(phone, otp)) throw ApiError("Incorrect OTP, please try again");
            synchronized (area) {
                if (w == null) area.addWallet(call.member, bankCode.toLowerCase(), phone, call.param("upiId"), 1);
                else w.addProperty("linkStatus", 1);
            }
            call.msg = "Wallet connected";
            return null;
        };
        server.route("POST", "kycCenter/verifyOtp", true, verifyOtp);
        server.route("POST", "kycThirdParty/verifyOtp", true, verifyOtp);

        server.route("POST", "kycCenter/syncWalletKycLinkStatus", true, call -> null);

        // ------------------------------------------------------------ receiving payments

        server.route("POST", "memberInformation/getCurrentUserKycInfoList", true, call -> {
            List<JsonObject> items = new ArrayList<>();
            synchronized (area) {
                for (JsonObject w : area.wallets(call.member)) {
                    JsonObject o = collectionInfo(w);
                    o.addProperty("kycIcon", "");
                    items.add(o);
                }
            }
            return WalletApiServer.listPage(items, call);
        });

        // The member's receiving accounts that are not linked wallets (from the seed; the app adds none).
        server.route("POST", "memberInformation/getCurrentCollectionInfo", true, call ->
            WalletApiServer.listPage(state.collectionInfo(call.member), call));

        server.route("POST", "memberInformation/deleteCollectionInfo", true, call -> {
            String id = call.required("Id", "id");
            synchronized (area) {
                JsonObject w = area.findWallet(call.member, id, null, null);
                if (w == null) throw ApiError("Payment method not found");
                if (openOrders(state, call.member, WalletState.str(w, "upiId")) > 0) {
                    throw ApiError("This payment method has sell orders in progress");
                }
                List<JsonObject> list = area.wallets(call.member);
                list.remove(w);
                if (WalletState.num(w, "defaultStatus") == 1 && !list.isEmpty()) list.get(0).addProperty("defaultStatus", 1);
            }
            call.msg = "Deleted";
            return null;
        });

        server.route("GET", "memberInformation/getUsdtReceiveInfo", true, call -> {
            // The address is "T" followed by the hex form of the member id times a fixed constant,
            // repeated and cut to 34 characters, so it only looks like a TRON address; a real TRON
            // address is Base58Check-encoded with a checksum, and these hex strings carry no
            // checksum and may contain '0', which Base58 does not use.
            String seed = Long.toHexString(call.member.memberId * 2654435761L);
            StringBuilder address = new StringBuilder("T");
            while (address.length() < 34) address.append(seed);
            JsonObject o = new JsonObject();
            o.addProperty("address", address.substring(0, 34));
            o.addProperty("protocol", "TRC20");
            o.addProperty("network", "TRON");
            o.addProperty("qrCode", address.substring(0, 34));
            return o;
        });

        // ------------------------------------------------------------ rewards cards

        // queryType 1: available (not used, not expired), 2: used, 3: expired.
        server.route("POST", "rewardCardUsageRecord/list", true, call -> {
            int type = call.intParam(1, "queryType");
            List<JsonObject> items = new ArrayList<>();
            synchronized (area) {
                for (JsonObject c : area.cards(call.member)) {
                    boolean used = WalletState.num(c, "status") == 2;
                    boolean expired = WalletState.num(c, "expiredFlag") == 1;
                    if ((type == 2 && used) || (type == 3 && expired && !used) || (type == 1 && !used && !expired)) {
                        items.add(c.deepCopy());
                    }
                }
            }
            return WalletApiServer.listPage(items, call);
        });
    }

    // ---------------------------------------------------------------- test hooks

    /** Links a wallet (bank code such as "paytm") to the member of the phone; linkStatus 1 = connected, 0 = disconnected. */
    public static JsonObject addWallet(WalletApiServer server, String phone, String bankCode, int linkStatus) {
        Area area = AREAS.get(server);
        WalletState.Member m = area.state.findMember(phone);
        return area.addWallet(m, bankCode, phone, null, linkStatus).deepCopy();
    }

    /** Gives the member a rewards card; status 0 = to activate, 1 = activated, 2 = used. */
    public static JsonObject addRewardCard(WalletApiServer server, String phone, String amount, int status, boolean expired) {
        Area area = AREAS.get(server);
        WalletState.Member m = area.state.findMember(phone);
        return area.addCard(m, "Sell card ₹" + amount, amount, status, expired).deepCopy();
    }

    // ---------------------------------------------------------------- helpers

    private static WalletApiServer.ApiError ApiError(String msg) {
        return WalletApiServer.ApiError.fail(msg);
    }

    private static String bankName(String code) {
        for (String[] b : BANKS) if (b[0].equalsIgnoreCase(code)) return b[1];
        return null;
    }

    /** Every linkable wallet (w == null), or the one linked wallet w, as KycBanksModel. */
    private static JsonArray banks(JsonObject w) {
        JsonArray out = new JsonArray();
        for (String[] b : BANKS) {
            if (w != null && !b[0].equals(WalletState.str(w, "bankCode"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bankCode", b[0]);
            o.addProperty("bankName", b[1]);
            o.addProperty("name", b[1]);
            o.addProperty("isRecommend", Integer.parseInt(b[2]));
            o.addProperty("smsCodeLength", 6);
            o.addProperty("sourceType", 1);
            o.addProperty("status", 1);
            if (w != null) {
                o.addProperty("source", "bound");
                o.addProperty("account", WalletState.str(w, "mobileNumber"));
                o.addProperty("upiId", WalletState.str(w, "upiId"));
                o.addProperty("id", WalletState.str(w, "kycId"));
                o.addProperty("linkstatus", (int) WalletState.num(w, "linkStatus"));
            }
            out.add(o);
        }
        return out;
    }

    /** A wallet as AllPaymentInfoModel.CollectionInfoModel (every field filled). */
    private static JsonObject collectionInfo(JsonObject w) {
        JsonObject o = w.deepCopy();
        o.addProperty("type", TYPE_UPI);
        o.addProperty("bankCardNumber", "");
        o.addProperty("bankCardOwner", "");
        o.addProperty("email", "");
        o.addProperty("ifscCode", "");
        return o;
    }

    private static JsonArray tiers(String[][] rows) {
        JsonArray a = new JsonArray();
        for (String[] r : rows) {
            JsonObject t = new JsonObject();
            t.addProperty("min", r[0]);
            t.addProperty("max", r[1]);
            t.addProperty("bonusRate", r[2]);
            a.add(t);
        }
        return a;
    }

    private static boolean isClosed(JsonObject card) {
        return WalletState.num(card, "status") == 2 || WalletState.num(card, "expiredFlag") == 1
            || WalletState.num(card, "frozenFlag") == 1;
    }

    /** The member's activated, unused card of this id, or null. */
    private static JsonObject usableCard(Area area, WalletState.Member m, String id) {
        JsonObject c = area.findCard(m, id);
        return c == null || isClosed(c) || WalletState.num(c, "status") != 1 ? null : c;
    }

    private static List<JsonObject> ongoing(WalletState state, WalletState.Member m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.sellOrders(m)) {
            if (!WalletState.SELL_FINAL.contains(WalletState.str(o, "orderStatus"))) out.add(o);
        }
        return out;
    }

    private static int openOrders(WalletState state, WalletState.Member m, String upiId) {
        int n = 0;
        for (JsonObject o : ongoing(state, m)) if (upiId != null && upiId.equals(WalletState.str(o, "upiId"))) n++;
        return n;
    }

    /** The member's single-order limit from the level table (settings.levels), 0 = none. */
    private static double levelLimit(WalletState state, JsonObject profile) {
        JsonElement levels = state.setting("levels");
        if (levels == null || !levels.isJsonArray()) return 0;
        int level = (int) WalletState.num(profile, "level");
        for (JsonElement e : levels.getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            if ((int) WalletState.num(l, "level") == level) return WalletState.num(l, "singleAmountLimit");
        }
        return 0;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** SellModel for the member. */
    private static JsonObject pageData(Area area, WalletState.Member m) {
        WalletState state = area.state;
        JsonObject p = state.profile(m);
        double balance = WalletState.num(p, "balance");
        List<JsonObject> ongoing = ongoing(state, m);
        double trading = 0;
        JsonArray orders = new JsonArray();
        for (int i = ongoing.size() - 1; i >= 0; i--) {
            JsonObject o = ongoing.get(i);
            trading += WalletState.num(o, "amount");
            JsonObject item = new JsonObject();
            for (String k : new String[] {"platformOrder", "amount", "orderStatus", "orderType", "payType", "utr", "createTime",
                "rewardCardSellFlag", "displayAppealType", "autoDisplayAppealType", "isParentOrder"}) {
                if (o.has(k)) item.add(k, o.get(k));
            }
            OrderRoutes.expireTimes(o, item);
            JsonObject w = area.findWallet(m, null, WalletState.str(o, "kycId"), null);
            if (w != null) {
                item.addProperty("kycLinkStatus", (int) WalletState.num(w, "linkStatus"));
                item.add("kycInfoVo", OrderRoutes.kycInfo(w));
            }
            orders.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("balance", money(balance));
        o.addProperty("availableBalance", money(balance));
        // Funds under a use restriction (e.g. a merchant recharge to be spent there) can't be sold.
        double restricted = WalletState.num(p, "restrictedAmount");
        o.addProperty("sellBalance", money(Math.max(0, balance - restricted)));
        o.addProperty("tradingBalance", money(trading));
        String sellStatus = WalletState.str(p, "sellStatus");
        o.addProperty("memberSellStatus", sellStatus == null ? "1" : sellStatus);
        o.addProperty("ongoingOrderCount", ongoing.size());
        o.addProperty("maxSellOrderNum", MAX_SELL_ORDERS);
        o.addProperty("type", TYPE_UPI);
        o.addProperty("memberType", WalletState.str(p, "memberType"));
        o.addProperty("memberMinimumSellAmount", String.valueOf((int) MIN_SELL_AMOUNT));
        double limit = levelLimit(state, p);
        if (limit > 0) o.addProperty("maxSellAmount", money(limit));
        o.addProperty("sellMatchingDuration", MATCH_MINUTES);
        o.addProperty("showBenefitOption", 1);
        synchronized (area) {
            for (JsonObject w : area.wallets(m)) {
                if (WalletState.num(w, "defaultStatus") == 1) {
                    o.addProperty("defaultUpiId", WalletState.str(w, "upiId"));
                    o.addProperty("defaultPaymentInfoId", WalletState.str(w, "id"));
                }
            }
            boolean hasCard = false;
            for (JsonObject c : area.cards(m)) hasCard |= !isClosed(c);
            o.addProperty("hasAvailableRewardCard", hasCard ? 1 : 0);
        }
        JsonElement forced = state.setting("sellForcedEmail");
        o.addProperty("enableForcedEmail", forced != null && forced.getAsBoolean());
        o.addProperty("transactionRestrictionsNotify", restricted > 0);
        if (restricted > 0) o.addProperty("transactionRestrictionsAmount", money(restricted));
        String returnUrl = WalletState.str(p, "merchantReturnUrl");
        if (returnUrl != null) o.addProperty("returnUrl", returnUrl);
        String phone = WalletState.str(p, "mobileNumber");
        if (phone != null) o.addProperty("mobilePhone", phone);
        o.add("ongoingOrders", orders);
        return o;
    }

    /** The reasons a wallet can't receive a sell order, as the codes SellActivity reads. */
    private static void checkWallet(Area area, WalletState.Member m, JsonObject w) throws WalletApiServer.ApiError {
        int link = (int) WalletState.num(w, "linkStatus");
        if (link == 4) throw new WalletApiServer.ApiError(200, CODE_UPI_DISABLED, "This UPI is disabled for receiving");
        if (link != 1) throw new WalletApiServer.ApiError(200, CODE_KYC_RECONNECT, "Your wallet is disconnected, please verify it again");
        if (openOrders(area.state, m, WalletState.str(w, "upiId")) >= UPI_OPEN_ORDER_LIMIT) {
            throw new WalletApiServer.ApiError(200, CODE_UPI_RECEIPT_LIMIT, "This UPI has reached its receipt limit");
        }
    }

    /** Puts a new sell order on the buy side's market as an OTP-UPI offer buyers can take. */
    private static void offer(Area area, WalletState.Member m, JsonObject order, String platformOrder, double minimum) {
        BuyRoutes.Market market = BuyRoutes.market(area.server);
        if (market == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("platformOrder", platformOrder);
        o.add("amount", order.get("amount"));
        o.addProperty("minimumAmount", money(minimum > 0 ? minimum : Math.min(MIN_SELL_AMOUNT, WalletState.num(order, "amount"))));
        o.add("maximumAmount", order.get("amount"));
        o.addProperty("orderType", 1);
        o.addProperty("sellOrderType", 1);
        o.addProperty("normalOrderType", 0);
        o.addProperty("payType", String.valueOf(TYPE_UPI));
        o.addProperty("maxSplitTimes", 1);
        o.addProperty("splitTimes", 0);
        o.addProperty("memberId", String.valueOf(m.memberId));
        JsonObject p = area.state.profile(m);
        o.addProperty("memberType", WalletState.str(p, "memberType") == null ? "1" : WalletState.str(p, "memberType"));
        o.addProperty("avatar", WalletState.str(p, "avatar") == null ? "1" : WalletState.str(p, "avatar"));
        o.addProperty("creditScore", "100");
        o.add("upiId", order.get("upiId"));
        o.add("upiName", order.get("upiName"));
        market.addOffer(o);
    }

    /** sellCenter/sell: checks the amount and wallet, holds the amount and opens matching orders. */
    private static JsonObject sell(Area area, WalletApiServer.Call call) throws WalletApiServer.ApiError {
        WalletState state = area.state;
        WalletState.Member m = call.member;
        JsonObject p = state.profile(m);
        if ("0".equals(WalletState.str(p, "sellStatus"))) throw ApiError("Selling is not available for your account");
        if (WalletState.num(p, "hasPaymentPassword") != 1) throw ApiError("Please set a payment password first");
        String payType = call.param("payType");
        if (payType != null && !String.valueOf(TYPE_UPI).equals(payType)) throw ApiError("This payment type is not supported");
        String walletId = call.required("Payment method", "upiCollectionInfoId");
        JsonObject w = area.findWallet(m, walletId, null, null);
        if (w == null) throw ApiError("Payment method not found");
        double amount;
        try {
            amount = Double.parseDouble(call.required("Amount", "amount"));
        } catch (NumberFormatException e) {
            throw ApiError("Please enter a valid amount");
        }
        String cardId = call.param("rewardCardId");
        JsonObject card = null;
        double balance = WalletState.num(p, "balance");
        synchronized (area) {
            if (cardId != null) {
                card = usableCard(area, m, cardId);
                if (card == null) throw ApiError("This rewards card can't be used");
                if (amount != Math.floor(WalletState.num(card, "amount"))) throw ApiError("The amount must match the rewards card");
            } else {
                if (amount < MIN_SELL_AMOUNT) throw ApiError("The minimum sell amount is " + (int) MIN_SELL_AMOUNT);
                if (amount % 100 != 0) throw ApiError("The amount must be a multiple of 100");
                if (amount > balance) throw ApiError("Insufficient balance");
                if (amount > balance - WalletState.num(p, "restrictedAmount")) throw ApiError("Restricted funds can't be sold");
                double limit = levelLimit(state, p);
                if (limit > 0 && amount > limit) throw ApiError("The amount exceeds your single order limit of " + (int) limit);
            }
            if (ongoing(state, m).size() >= MAX_SELL_ORDERS) throw ApiError("You have too many sell orders in progress");
            checkWallet(area, m, w);
            double minimum = call.param("minimumAmount") == null ? 0 : Double.parseDouble(call.param("minimumAmount"));
            if (minimum > amount) throw ApiError("The minimum limit can't exceed the amount");

            // The revenue-max strategy splits large sells into parts of whole hundreds.
            int parts = card == null && call.intParam(0, "sellStrategy") == 1 ? (int) Math.min(3, amount / 1000) : 1;
            parts = Math.max(1, parts);
            List<String> ids = new ArrayList<>();
            double left = amount;
            for (int i = 0; i < parts; i++) {
                double part = i == parts - 1 ? left : Math.floor(amount / parts / 100) * 100;
                left -= part;
                JsonObject o = new JsonObject();
                o.addProperty("amount", money(part));
                o.addProperty("orderStatus", "1");
                o.addProperty("payType", String.valueOf(TYPE_UPI));
                for (String k : new String[] {"upiId", "upiName", "kycId", "bankCode", "mobileNumber"}) o.add(k, w.get(k));
                o.addProperty("sellStrategy", call.intParam(0, "sellStrategy"));
                if (minimum > 0) o.addProperty("minimumAmount", money(minimum));
                if (card != null) {
                    o.addProperty("rewardCardSellFlag", 1);
                    o.addProperty("rewardCardId", WalletState.str(card, "id"));
                }
                o.addProperty("isParentOrder", 0);
                String platformOrder = WalletState.str(state.addSellOrder(m.phone, o), "platformOrder");
                ids.add(platformOrder);
                offer(area, m, o, platformOrder, minimum);
            }
            if (card != null) {
                card.addProperty("status", 2);
                card.addProperty("useTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            } else {
                state.setProfileField(m.phone, "balance", new com.google.gson.JsonPrimitive(balance - amount));
                state.setProfileField(m.phone, "frozenAmount",
                    new com.google.gson.JsonPrimitive(WalletState.num(p, "frozenAmount") + amount));
            }
            JsonObject out = new JsonObject();
            out.addProperty("platformOrder", String.join(",", ids));
            out.addProperty("orderStatus", "1");
            out.addProperty("payType", String.valueOf(TYPE_UPI));
            out.addProperty("orderType", 2);
            call.msg = "Sell order placed";
            return out;
        }
    }
}
