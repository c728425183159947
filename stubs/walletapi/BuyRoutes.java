// Part of the wallet API stand-in (see WalletApiServer): the endpoints of buying and USDT top-up.
// The market of sell offers (BuyInModelItem fields plus the seller's payee details) lives in Market;
// placed buy orders are the member's buy orders in WalletState, so the order screens see them too.
package walletapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BuyRoutes {
    private BuyRoutes() {
    }

    static final String SOCKET = "getAmountList";
    static final long PAY_WINDOW_MS = 15 * 60 * 1000L;
    static final long USDT_WINDOW_MS = 30 * 60 * 1000L;
    static final double USDT_MIN = 10;
    static final double USDT_MAX = 5000;
    static final List<String> NETWORKS = Arrays.asList("TRC20");

    // Wallets a buyer can pay from (KycBanksModel), and the reasons offered for a cancel.
    static final String[][] WALLETS = {
        {"paytm", "Paytm"}, {"phonepe", "PhonePe"}, {"mobikwik", "MobiKwik"}, {"freecharge", "Freecharge"},
        {"airtel", "Airtel Payments Bank"}, {"slice", "slice"},
    };
    static final String[] CANCEL_REASONS = {
        "I don't want to buy any more", "The payee's account can't be paid", "I paid the wrong amount", "Other",
    };

    private static final Map<WalletApiServer, Market> MARKETS = new WeakHashMap<>();

    /** The market behind a running stand-in (for tests that play the seller or the chain). */
    public static synchronized Market market(WalletApiServer server) {
        return MARKETS.get(server);
    }

    /** The sell offers buyers see, the members' USDT orders and who listens on the amount-list socket. */
    public static final class Market {
        private final WalletApiServer server;
        private final List<JsonObject> offers = new ArrayList<>();
        private final Map<Long, List<JsonObject>> usdtOrders = new ConcurrentHashMap<>();
        /** memberId -> the orderType the member's amount-list socket last asked for. */
        private final Map<Long, Integer> listening = new ConcurrentHashMap<>();
        private long seq = 1;

        Market(WalletApiServer server) {
            this.server = server;
            // The sellers' offers the market opens with.
            addOffer(offer(1, "3", "500", "100", 1, "5"));
            addOffer(offer(1, "3", "2000", "200", 1, null));
            addOffer(offer(2, "1", "1500", "500", 1, "10"));
            addOffer(offer(2, "1", "800", "100", 1, null));
            addOffer(offer(0, "3", "300", "100", 1, null));
            addOffer(offer(0, "3", "3000", "500", 3, null));
        }

        private JsonObject offer(int orderType, String payType, String amount, String min, int maxSplit, String bonus) {
            long seller = 200000 + seq;
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount);
            o.addProperty("minimumAmount", min);
            o.addProperty("maximumAmount", amount);
            o.addProperty("orderType", orderType);
            o.addProperty("payType", payType);
            o.addProperty("maxSplitTimes", maxSplit);
            o.addProperty("splitTimes", 0);
            o.addProperty("memberId", String.valueOf(seller));
            o.addProperty("memberType", "1");
            o.addProperty("avatar", String.valueOf(seller % 6 + 1));
            o.addProperty("creditScore", "100");
            o.addProperty("sellOrderType", orderType);
            o.addProperty("normalOrderType", orderType == 0 ? 1 : 0);
            if (bonus != null) {
                JsonObject r = new JsonObject();
                r.addProperty("bonus", bonus);
                r.addProperty("rewardRate", "1");
                o.add("buyRewardConfig", r);
            }
            // The seller's payee details, shown only on the payment page of an order taken from it.
            if ("1".equals(payType)) {
                o.addProperty("bankName", "State Bank of India");
                o.addProperty("bankCardNumber", "3001200" + (40000 + seller % 10000));
                o.addProperty("bankCardOwner", "Seller " + seller);
                o.addProperty("ifscCode", "SBIN0001234");
            } else {
                o.addProperty("upiId", "seller" + seller + "@okaxis");
                o.addProperty("upiName", "Seller " + seller);
            }
            return o;
        }

        /** Puts a seller's offer on the market (a new platformOrder when it has none) and tells listeners. */
        public synchronized JsonObject addOffer(JsonObject offer) {
            JsonObject o = offer.deepCopy();
            if (!o.has("platformOrder")) {
                o.addProperty("platformOrder", "S" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", seq));
            }
            seq++;
            offers.add(o);
            pushAll();
            return o.deepCopy();
        }

        /** Takes a seller's offer off the market and tells listeners. */
        public synchronized void removeOffer(String platformOrder) {
            offers.removeIf(o -> platformOrder.equals(WalletState.str(o, "platformOrder")));
            pushAll();
        }

        /** The offers as buyers see them (no payee details), optionally of one orderType. */
        public synchronized List<JsonObject> offers(Integer orderType) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : offers) {
                if (orderType != null && orderType != (int) WalletState.num(o, "orderType")) continue;
                JsonObject v = o.deepCopy();
                for (String k : Arrays.asList("bankName", "bankCardNumber", "bankCardOwner", "ifscCode", "upiId", "upiName")) v.remove(k);
                out.add(v);
            }
            return out;
        }

        /** What a list of an orderType shows: the UPI list (1) has the plain UPI offers (0) too. */
        synchronized List<JsonObject> listed(Integer orderType) {
            List<JsonObject> out = offers(orderType);
            if (orderType != null && orderType == 1) out.addAll(offers(0));
            return out;
        }

        synchronized JsonObject offer(String platformOrder) {
            for (JsonObject o : offers) if (platformOrder != null && platformOrder.equals(WalletState.str(o, "platformOrder"))) return o;
            return null;
        }

        /** Takes the amount from the offer; what is left stays on offer if a buyer can still take it. */
        synchronized void take(JsonObject offer, BigDecimal amount) {
            BigDecimal left = new BigDecimal(WalletState.str(offer, "amount")).subtract(amount);
            if (left.compareTo(new BigDecimal(WalletState.str(offer, "minimumAmount"))) < 0) {
                offers.remove(offer);
            } else {
                offer.addProperty("amount", left.stripTrailingZeros().toPlainString());
                offer.addProperty("maximumAmount", left.stripTrailingZeros().toPlainString());
                offer.addProperty("splitTimes", (int) WalletState.num(offer, "splitTimes") + 1);
            }
            pushAll();
        }

        /** A cancelled order's amount goes back to the offer it came from. */
        synchronized void giveBack(JsonObject order) {
            String from = WalletState.str(order, "matchOrderNo");
            JsonObject offer = offer(from);
            BigDecimal amount = new BigDecimal(WalletState.str(order, "amount"));
            if (offer != null) {
                String total = new BigDecimal(WalletState.str(offer, "amount")).add(amount).stripTrailingZeros().toPlainString();
                offer.addProperty("amount", total);
                offer.addProperty("maximumAmount", total);
            } else if (order.has("offer")) {
                JsonObject o = order.getAsJsonObject("offer").deepCopy();
                o.addProperty("amount", amount.stripTrailingZeros().toPlainString());
                o.addProperty("maximumAmount", amount.stripTrailingZeros().toPlainString());
                offers.add(o);
            }
            pushAll();
        }

        /** Sends each listening member the current list of the orderType it asked for. */
        void pushAll() {
            for (Map.Entry<Long, Integer> e : listening.entrySet()) {
                server.pushToMember(SOCKET, e.getKey(), new Gson().toJson(listed(e.getValue())));
            }
        }

        // ------------------------------------------------------------ USDT

        synchronized List<JsonObject> usdt(WalletState.Member m) {
            List<JsonObject> list = usdtOrders.computeIfAbsent(m.memberId, k -> new ArrayList<>());
            long now = System.currentTimeMillis();
            for (JsonObject o : list) {
                if ("3".equals(WalletState.str(o, "status")) && WalletState.num(o, "expireAt") <= now) o.addProperty("status", "10");
            }
            return list;
        }

        /** The chain reports the deposit of a USDT order: it completes and the rupees are credited. */
        public synchronized void receiveUsdt(String platformOrder) {
            WalletState state = server.state();
            for (WalletState.Member m : state.members()) {
                for (JsonObject o : usdt(m)) {
                    if (platformOrder.equals(WalletState.str(o, "platformOrder")) && "3".equals(WalletState.str(o, "status"))) {
                        o.addProperty("status", "7");
                        o.addProperty("paymentTime", now());
                        double balance = WalletState.num(state.profile(m), "balance") + WalletState.num(o, "arbNum")
                            + WalletState.num(o, "usdtBuyReward");
                        state.setProfileField(m.phone, "balance", new JsonPrimitive(balance));
                        return;
                    }
                }
            }
            throw new IllegalArgumentException("No USDT order awaiting payment: " + platformOrder);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static WalletApiServer.ApiError fail(String msg) {
        return WalletApiServer.ApiError.fail(msg);
    }

    private static BigDecimal amount(String label, String value) throws WalletApiServer.ApiError {
        try {
            BigDecimal a = new BigDecimal(value);
            if (a.signum() <= 0) throw fail(label + " must be greater than 0");
            return a;
        } catch (NumberFormatException e) {
            throw fail(label + " is not a number");
        }
    }

    private static String wallet(String bankCode) {
        for (String[] w : WALLETS) if (w[0].equalsIgnoreCase(bankCode)) return w[1];
        return null;
    }

    static void register(WalletApiServer server) {
        WalletState state = server.state();
        Market market = new Market(server);
        synchronized (BuyRoutes.class) {
            MARKETS.put(server, market);
        }

        // ------------------------------------------------------------ the Buy page

        route(server, "GET", "memberInformation/getUsdtCurrencyAndPayType", call -> {
            JsonObject o = new JsonObject();
            JsonArray types = new JsonArray();
            for (String[] t : new String[][] {{"UPI", "3"}, {"Bank", "1"}}) {
                JsonObject p = new JsonObject();
                p.addProperty("name", t[0]);
                p.addProperty("payType", t[1]);
                types.add(p);
            }
            o.add("paymentTypeVo", types);
            o.addProperty("usdtCurrency", usdtRate(state).toPlainString());
            return o;
        });

        // BuyModel: one page of the offers of an orderType within the amount filter.
        route(server, "POST", "buyCenter/buyList", call -> {
            String type = call.param("orderType");
            String min = call.param("minimumAmount");
            String max = call.param("maximumAmount");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : market.listed(type == null ? null : Integer.valueOf(type))) {
                double amount = WalletState.num(o, "amount");
                if (min != null && amount < Double.parseDouble(min)) continue;
                if (max != null && WalletState.num(o, "minimumAmount") > Double.parseDouble(max)) continue;
                list.add(o);
            }
            return WalletApiServer.listPage(list, call);
        });

        // The live amount list: the app sends WsRequestFactory.buildBuyRequest, the answer and every later
        // change of the market are the offers of that orderType as a JSON array.
        server.socketRoute(SOCKET, (member, text) -> {
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            if (!req.has("orderType")) return null;
            int type = req.get("orderType").getAsInt();
            market.listening.put(member.memberId, type);
            return new Gson().toJson(market.listed(type));
        });

        // kycCenter/getBanks/bankListAndBoundListForQuick (the wallet chooser's list) and the wallet OTP
        // (kycThirdParty/sendOtp, kycThirdParty/verifyOtp, kycCenter/verifyOtp) are SellRoutes' (wallet linking).

        // ------------------------------------------------------------ choosing and placing

        route(server, "POST", "buyCenter/quickBuyMatchSellOrder", call -> {
            BigDecimal amount = amount("Amount", call.required("Amount", "amount"));
            JsonObject profile = state.profile(call.member);
            double min = profile.has("quickBuyMinLimit") ? WalletState.num(profile, "quickBuyMinLimit") : 100;
            if (amount.doubleValue() < min) throw fail("The amount must be at least " + (int) min);
            canBuy(state, call.member);
            // The smallest quick offer that covers the amount; otherwise the nearest offers either side.
            JsonObject best = null;
            JsonArray bigger = new JsonArray();
            JsonArray smaller = new JsonArray();
            for (JsonObject o : market.offers(1)) {
                double have = WalletState.num(o, "amount");
                JsonObject s = new JsonObject();
                s.addProperty("amount", WalletState.str(o, "amount"));
                s.addProperty("orderNo", WalletState.str(o, "platformOrder"));
                s.addProperty("payType", WalletState.str(o, "payType"));
                if (have >= amount.doubleValue() && WalletState.num(o, "minimumAmount") <= amount.doubleValue()) {
                    if (best == null || have < WalletState.num(best, "amount")) best = o;
                } else if (have > amount.doubleValue()) {
                    bigger.add(s);
                } else {
                    smaller.add(s);
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("amount", amount.stripTrailingZeros().toPlainString());
            if (best != null) {
                f.addProperty("orderNo", WalletState.str(best, "platformOrder"));
                f.addProperty("payType", WalletState.str(best, "payType"));
            }
            f.add("bigSuggestItems", bigger);
            f.add("littleSuggestItems", smaller);
            return f;
        });

        route(server, "POST", "buyCenter/beforeBuy", call -> {
            JsonObject offer = checkOffer(state, market, call);
            JsonObject o = new JsonObject();
            o.addProperty("platformOrder", WalletState.str(offer, "platformOrder"));
            o.addProperty("payType", WalletState.str(offer, "payType"));
            o.addProperty("orderType", (int) WalletState.num(offer, "orderType"));
            return o;
        });

        WalletApiServer.Handler place = call -> {
            JsonObject offer = checkOffer(state, market, call);
            // A plain UPI offer (orderType 0) is paid from any UPI app: its order names no wallet.
            String bankCode = WalletState.num(offer, "orderType") == 0 ? call.param("bankCode", "buyBankCode")
                : call.required("Payment platform", "bankCode", "buyBankCode");
            if (bankCode != null && wallet(bankCode) == null) throw fail("This payment platform is not supported");
            BigDecimal amount = amount("Amount", call.required("Amount", "amount"));
            JsonObject order = new JsonObject();
            order.addProperty("amount", amount.stripTrailingZeros().toPlainString());
            order.addProperty("actualAmount", amount.stripTrailingZeros().toPlainString());
            order.addProperty("orderStatus", "3");
            // WalletState keeps orderType 1 (a buy order); the offer's kind (0 UPI, 1 OTP-UPI, 2 bank) goes here.
            order.addProperty("offerType", (int) WalletState.num(offer, "orderType"));
            order.addProperty("payType", WalletState.str(offer, "payType"));
            order.addProperty("matchOrderNo", WalletState.str(offer, "platformOrder"));
            for (String k : Arrays.asList("upiId", "upiName", "bankName", "bankCardNumber", "bankCardOwner", "ifscCode")) {
                if (offer.has(k)) order.add(k, offer.get(k));
            }
            if (bankCode != null) order.addProperty("bankCode", bankCode.toLowerCase());
            String kycId = call.param("kycId", "buyerKycId");
            if (kycId != null) order.addProperty("kycId", kycId);
            order.addProperty("buyEntranceType", call.path.endsWith("quickBuyConfirmBuy") ? "FAST_BUY" : "LIST");
            if (offer.has("buyRewardConfig")) order.add("bonus", offer.getAsJsonObject("buyRewardConfig").get("bonus"));
            order.addProperty("paymentExpireAt", System.currentTimeMillis() + PAY_WINDOW_MS);
            order.addProperty("tid", "T" + Long.toString(System.nanoTime(), 36).toUpperCase());
            order.add("offer", offer.deepCopy());
            JsonObject saved = state.addBuyOrder(call.member.phone, order);
            market.take(offer, amount);
            return orderAnswer(saved);
        };
        route(server, "POST", "buyCenter/buy", place);
        route(server, "POST", "buyCenter/quickBuyConfirmBuy", place);

        // ------------------------------------------------------------ paying

        route(server, "GET", "buyCenter/getPaymentPageData", call -> {
            JsonObject o = order(state, call);
            JsonObject p = new JsonObject();
            for (String k : Arrays.asList("amount", "actualAmount", "bankCardNumber", "bankCardOwner", "bankName", "ifscCode",
                "payType", "platformOrder", "upiId", "upiName", "tid")) {
                if (o.has(k)) p.add(k, o.get(k));
            }
            p.addProperty("orderType", (int) WalletState.num(o, "offerType"));
            p.addProperty("buyBankCode", WalletState.str(o, "bankCode"));
            p.addProperty("paymentExpireTime", remaining(o));
            String kycId = WalletState.str(o, "kycId");
            // A linked wallet (kycId) is verified already; any other one must pass an OTP on the bank page.
            p.addProperty("bindingKycStatus", kycId != null ? 1 : 0);
            JsonObject partner = new JsonObject();
            partner.addProperty("bankCode", WalletState.str(o, "bankCode"));
            partner.addProperty("bankName", wallet(WalletState.str(o, "bankCode")));
            partner.addProperty("account", call.member.phone);
            if (kycId != null) partner.addProperty("id", kycId);
            if (o.has("linkstatus")) partner.add("linkstatus", o.get("linkstatus"));
            if (o.has("bankCode")) p.add("buyKycPartner", partner);
            p.addProperty("phonepeWakeupSwitch", true);
            return p;
        });

        route(server, "POST", "buyCenter/submitForWakeUp", call -> {
            String memberId = call.required("Member id", "buyMemberId");
            if (!memberId.equals(String.valueOf(call.member.memberId))) throw fail("Member id does not match the signed-in member");
            String no = call.required("Order number", "matchingOrder");
            // An order placed without a wallet (a plain UPI offer) is paid from any UPI app, named or not.
            String bankCode = unpaid(state, call.member, no).has("bankCode") ? call.required("Payment platform", "bankCode") : call.param("bankCode");
            state.updateOrder(call.member, no, x -> {
                x.addProperty("wakeUpBankCode", bankCode);
                x.addProperty("wakeUps", (int) WalletState.num(x, "wakeUps") + 1);
            });
            return null;
        });

        WalletApiServer.Handler complete = call -> {
            String no = call.required("Order number", "platformOrder");
            String utr = call.required("UTR", "utr");
            if (!utr.matches("\\d{12}")) throw fail("Please enter a valid 12-digit UTR");
            unpaid(state, call.member, no);
            for (WalletState.Member m : state.members()) {
                for (JsonObject o : state.buyOrders(m)) {
                    if (utr.equals(WalletState.str(o, "utr"))) throw fail("This UTR has already been used");
                }
            }
            state.updateOrder(call.member, no, x -> {
                x.addProperty("utr", utr);
                x.addProperty("orderStatus", "4");
                x.addProperty("paymentTime", now());
            });
            return null;
        };
        route(server, "POST", "buyCenter/buyCompleted", complete);
        route(server, "POST", "buyCenter/buyBankCompleted", complete);

        route(server, "POST", "buyCenter/changeBuyBank", call -> {
            String no = call.required("Order number", "platformOrder");
            String bankCode = call.required("Payment platform", "bankCode");
            if (wallet(bankCode) == null) throw fail("This payment platform is not supported");
            unpaid(state, call.member, no);
            String kycId = call.param("kycId");
            return orderAnswer(state.updateOrder(call.member, no, x -> {
                x.addProperty("bankCode", bankCode.toLowerCase());
                if (kycId != null) x.addProperty("kycId", kycId);
                else x.remove("kycId");
            }));
        });

        // ------------------------------------------------------------ cancelling

        route(server, "POST", "buyCenter/getCancelBuyPageDataNew", call -> {
            JsonObject o = order(state, call);
            JsonObject c = new JsonObject();
            for (String k : Arrays.asList("amount", "bankCardNumber", "createTime", "payType", "platformOrder", "upiId")) {
                if (o.has(k)) c.add(k, o.get(k));
            }
            JsonArray reasons = new JsonArray();
            for (int i = 0; i < CANCEL_REASONS.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", i + 1);
                r.addProperty("reason", CANCEL_REASONS[i]);
                r.addProperty("sort", String.valueOf(i + 1));
                reasons.add(r);
            }
            c.add("reason", reasons);
            return c;
        });

        WalletApiServer.Handler cancel = call -> {
            String no = call.required("Order number", "platformOrder");
            if (call.param("reason") == null && call.param("reasonId") == null) throw fail("Please choose a reason");
            JsonObject o = order(state, call.member, no);
            String status = WalletState.str(o, "orderStatus");
            // A paying order can be cancelled; an order placed but not yet paying (1) or timed out (2) too.
            if (!Arrays.asList("1", "2", "3").contains(status)) throw fail("This order can no longer be cancelled");
            JsonObject after = state.updateOrder(call.member, no, x -> {
                x.addProperty("orderStatus", "8");
                x.addProperty("cancellationReason", call.param("reason") != null ? call.param("reason") : CANCEL_REASONS[Math.max(0, call.intParam(1, "reasonId") - 1) % CANCEL_REASONS.length]);
            });
            market.giveBack(after);
            call.msg = "Order cancelled";
            return null;
        };
        route(server, "POST", "buyCenter/cancelPurchaseOrder", cancel);
        route(server, "POST", "buyCenter/cancelPayment", cancel);

        // ------------------------------------------------------------ USDT

        route(server, "GET", "buyCenter/getUsdtBuyPageData", call -> {
            JsonObject profile = state.profile(call.member);
            JsonObject o = new JsonObject();
            o.add("networkProtocolList", new Gson().toJsonTree(NETWORKS));
            JsonArray list = new JsonArray();
            List<JsonObject> orders = market.usdt(call.member);
            for (int i = orders.size() - 1; i >= 0 && list.size() < 3; i--) list.add(usdtRecord(orders.get(i)));
            o.add("orderList", list);
            o.addProperty("usdtCurrency", usdtRate(state).doubleValue());
            o.addProperty("balance", WalletState.str(profile, "balance"));
            o.addProperty("minUsdtPurchaseAmount", USDT_MIN);
            o.addProperty("maxUsdtPurchaseAmount", String.valueOf((int) USDT_MAX));
            o.addProperty("address", WalletState.str(profile, "walletAddress"));
            o.addProperty("usdtBuyReward", profile.has("usdtRewardRate") ? WalletState.str(profile, "usdtRewardRate") : "0");
            return o;
        });

        route(server, "POST", "buyCenter/usdtBuy", call -> {
            JsonObject profile = state.profile(call.member);
            if (!"1".equals(WalletState.str(profile, "authenticationStatus"))) {
                throw new WalletApiServer.ApiError(200, "1075", "Please complete real-name verification first");
            }
            for (JsonObject o : market.usdt(call.member)) {
                if ("3".equals(WalletState.str(o, "status"))) {
                    throw new WalletApiServer.ApiError(200, "1027", "You have an unfinished USDT order");
                }
            }
            BigDecimal usdt = amount("USDT amount", call.required("USDT amount", "usdtAmount"));
            if (usdt.doubleValue() < USDT_MIN) throw fail("The minimum purchase is " + (int) USDT_MIN + " USDT");
            if (usdt.doubleValue() > USDT_MAX) throw fail("The maximum purchase is " + (int) USDT_MAX + " USDT");
            String network = call.required("Network", "networkProtocol");
            if (!NETWORKS.contains(network)) throw fail("Unsupported network: " + network);
            BigDecimal rup = usdt.multiply(usdtRate(state)).setScale(2, RoundingMode.DOWN);
            String arb = call.param("arbAmount");
            // The app fills in the amount not typed, truncated to 2 places: RUP = USDT × rate, or USDT = RUP ÷ rate.
            if (arb != null && amount("RUP amount", arb).compareTo(rup) != 0
                && amount("RUP amount", arb).divide(usdtRate(state), 2, RoundingMode.DOWN).compareTo(usdt) != 0) {
                throw fail("The amount does not match the current rate");
            }
            BigDecimal rate = new BigDecimal(profile.has("usdtRewardRate") ? WalletState.str(profile, "usdtRewardRate") : "0");
            JsonObject o = new JsonObject();
            o.addProperty("platformOrder", "U" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", market.seq++));
            o.addProperty("usdtNum", usdt.stripTrailingZeros().toPlainString());
            o.addProperty("arbNum", rup.stripTrailingZeros().toPlainString());
            o.addProperty("usdtBuyReward", rup.multiply(rate).divide(new BigDecimal("100"), 0, RoundingMode.DOWN).toPlainString());
            o.addProperty("status", "3");
            o.addProperty("createTime", now());
            o.addProperty("networkProtocol", network);
            o.addProperty("usdtAddr", "T" + Long.toString(Math.abs((call.member.memberId * 7919L) ^ System.nanoTime()), 36).toUpperCase() + "VXDEPOSIT");
            o.addProperty("expireAt", System.currentTimeMillis() + USDT_WINDOW_MS);
            synchronized (market) {
                market.usdt(call.member).add(o);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("platformOrder", WalletState.str(o, "platformOrder"));
            answer.addProperty("orderStatus", "3");
            return answer;
        });

        route(server, "GET", "buyCenter/getUsdtPaymentPageData", call -> {
            String no = call.param("platformOrder", "orderNo");
            JsonObject o = null;
            // With no order number: the member's order still awaiting payment.
            for (JsonObject u : market.usdt(call.member)) {
                if (no != null ? no.equals(WalletState.str(u, "platformOrder")) : "3".equals(WalletState.str(u, "status"))) o = u;
            }
            if (o == null) throw fail("Order not found");
            JsonObject p = new JsonObject();
            p.addProperty("orderAmount", WalletState.str(o, "usdtNum"));
            p.addProperty("minUsdtPurchaseAmount", String.valueOf((int) USDT_MIN));
            p.addProperty("platformOrder", WalletState.str(o, "platformOrder"));
            p.addProperty("usdtAddr", WalletState.str(o, "usdtAddr"));
            p.addProperty("usdtPaymentExpireTime", "3".equals(WalletState.str(o, "status"))
                ? (int) Math.max(0, (WalletState.num(o, "expireAt") - System.currentTimeMillis()) / 1000) : 0);
            p.addProperty("networkProtocol", WalletState.str(o, "networkProtocol"));
            return p;
        });

        route(server, "POST", "buyCenter/getUsdtPurchaseRecords", call -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> orders = market.usdt(call.member);
            for (int i = orders.size() - 1; i >= 0; i--) list.add(usdtRecord(orders.get(i)));
            return WalletApiServer.listPage(list, call);
        });

        route(server, "POST", "buyCenter/getUsdtPurchaseOrderDetails", call -> {
            String no = call.required("Order number", "platformOrder");
            for (JsonObject u : market.usdt(call.member)) {
                if (no.equals(WalletState.str(u, "platformOrder"))) {
                    JsonObject d = usdtRecord(u);
                    if (u.has("paymentTime")) d.add("paymentTime", u.get("paymentTime"));
                    d.addProperty("remark", "10".equals(WalletState.str(u, "status")) ? "No deposit arrived in time" : "");
                    return d;
                }
            }
            throw fail("Order not found");
        });
    }

    // ---------------------------------------------------------------- helpers

    private static void route(WalletApiServer server, String method, String path, WalletApiServer.Handler h) {
        server.route(method, path, true, h);
    }

    private static BigDecimal usdtRate(WalletState state) {
        JsonElement e = state.setting("usdtCurrency");
        return e != null ? e.getAsBigDecimal() : new BigDecimal("83.50");
    }

    private static JsonObject usdtRecord(JsonObject o) {
        JsonObject r = new JsonObject();
        for (String k : Arrays.asList("arbNum", "createTime", "platformOrder", "status", "usdtNum", "usdtBuyReward")) {
            if (o.has(k)) r.add(k, o.get(k));
        }
        return r;
    }

    /** The member may buy: buying not switched off, no order still waiting for payment. */
    private static void canBuy(WalletState state, WalletState.Member m) throws WalletApiServer.ApiError {
        if ("0".equals(WalletState.str(state.profile(m), "buyStatus"))) throw fail("Buying is not available for this account");
        for (JsonObject o : state.buyOrders(m)) {
            if (WalletState.BUY_UNPAID.contains(WalletState.str(o, "orderStatus")) && remaining(o) > 0) {
                throw fail("You have an unfinished buy order, please complete or cancel it first");
            }
        }
    }

    /** The offer the request names, after the buyer and the amount are checked against it. */
    private static JsonObject checkOffer(WalletState state, Market market, WalletApiServer.Call call) throws WalletApiServer.ApiError {
        canBuy(state, call.member);
        String no = call.required("Order number", "platformOrder");
        BigDecimal amount = amount("Amount", call.required("Amount", "amount"));
        JsonObject offer = market.offer(no);
        if (offer == null) throw fail("This order is no longer available");
        String type = call.param("orderType");
        int offerType = (int) WalletState.num(offer, "orderType");
        if (type != null && Integer.parseInt(type) != offerType && !(Integer.parseInt(type) == 1 && offerType == 0)) {
            throw fail("This order is no longer available");
        }
        BigDecimal min = new BigDecimal(WalletState.str(offer, "minimumAmount"));
        BigDecimal max = new BigDecimal(WalletState.str(offer, "amount"));
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw fail("The amount must be between " + min.toPlainString() + " and " + max.toPlainString());
        }
        return offer;
    }

    private static JsonObject order(WalletState state, WalletApiServer.Call call) throws WalletApiServer.ApiError {
        return order(state, call.member, call.required("Order number", "platformOrder"));
    }

    /** The member's buy order; one still paying whose time ran out becomes timed out (2). */
    private static JsonObject order(WalletState state, WalletState.Member m, String no) throws WalletApiServer.ApiError {
        for (JsonObject o : state.buyOrders(m)) {
            if (no.equals(WalletState.str(o, "platformOrder"))) {
                if ("3".equals(WalletState.str(o, "orderStatus")) && o.has("paymentExpireAt") && remaining(o) == 0) {
                    return state.updateOrder(m, no, x -> x.addProperty("orderStatus", "2"));
                }
                return o;
            }
        }
        throw fail("Order not found");
    }

    private static JsonObject unpaid(WalletState state, WalletState.Member m, String no) throws WalletApiServer.ApiError {
        JsonObject o = order(state, m, no);
        if (!"3".equals(WalletState.str(o, "orderStatus"))) throw fail("This order is no longer waiting for payment");
        return o;
    }

    private static int remaining(JsonObject o) {
        if (!o.has("paymentExpireAt")) return Integer.MAX_VALUE;
        return (int) Math.max(0, (WalletState.num(o, "paymentExpireAt") - System.currentTimeMillis()) / 1000);
    }

    /** OrderCommonModel of a placed order. */
    private static JsonObject orderAnswer(JsonObject o) {
        JsonObject a = new JsonObject();
        for (String k : Arrays.asList("platformOrder", "payType", "orderStatus", "bonus")) {
            if (o.has(k)) a.add(k, o.get(k));
        }
        a.addProperty("orderType", (int) WalletState.num(o, "offerType"));
        a.addProperty("buyOrderNo", WalletState.str(o, "platformOrder"));
        a.addProperty("paymentExpireTime", remaining(o));
        return a;
    }
}
