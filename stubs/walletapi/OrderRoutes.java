// Part of the wallet API stand-in (see WalletApiServer): the endpoints of order details, status changes, appeals, cancelling.
package walletapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders move through their statuses (OrderStatusJumpUtil's codes) as the seller and buyer act; a
 * matched pair is linked by the sell order's "buyOrderNo" and the buy order's "sellOrderNo". Every
 * change made through WalletState.updateOrder is pushed to the owner's notifyMemberMessage socket
 * as an OrderWsMessage (type "1" for a sell order, "2" for a buy order).
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    /** Sell statuses in which the seller may still confirm the receipt. */
    private static final List<String> SELL_CONFIRMABLE = Arrays.asList("3", "4", "5", "6", "11", "14", "17");
    /** How long the seller has to confirm the receipt once the buyer has paid. */
    static final long CONFIRM_WINDOW_MS = 15 * 60 * 1000L;
    /** How often the seller may stop the matching of one order. */
    private static final int ALLOWED_CANCEL_MATCH = 3;
    /** Sell statuses in which the seller may cancel the order. */
    private static final List<String> SELL_CANCELLABLE = Arrays.asList("1", "2");
    /** kycCenter/verifyOtp types that link a wallet to a buy order: appeal (1), confirming (2, 7). */
    private static final List<Integer> LINK_FOR_BUY_ORDER = Arrays.asList(1, 2, 7);
    /** The wallet an order was paid from is disconnected (as SellRoutes answers it). */
    private static final String CODE_KYC_RECONNECT = "1137";
    private static final String[] SELL_CANCEL_REASONS = {
        "I don't want to sell now", "The buyer asked me to cancel", "I entered a wrong amount", "Other"
    };

    /** The stand-in's own state of this area: the appeals, by order number (both sides of a pair). */
    private static final class State {
        final Map<String, JsonObject> appeals = new LinkedHashMap<>();
    }

    static void register(WalletApiServer server) {
        WalletState state = server.state();
        State mine = new State();

        state.onOrderChange((member, order) -> {
            JsonObject msg = new JsonObject();
            msg.addProperty("memberId", String.valueOf(member.memberId));
            msg.addProperty("platformOrder", WalletState.str(order, "platformOrder"));
            msg.addProperty("type", "2".equals(WalletState.str(order, "orderType")) ? "1" : "2");
            msg.addProperty("orderStatus", WalletState.str(order, "orderStatus"));
            server.pushToMember("notifyMemberMessage", member.memberId, msg.toString());
        });

        server.route("POST", "buyCenter/getBuyOrderDetails", true, call ->
            detail(server, call.member, own(state, call, false), mine));
        server.route("POST", "sellCenter/getSellOrderDetails", true, call ->
            detail(server, call.member, own(state, call, true), mine));
        // The sell list's rows with the link state of the wallet each order is paid into (kycId), as its details have it.
        WalletApiServer.Handler sellList = server.handler("sellCenter/getSellOrderList");
        server.route("POST", "sellCenter/getSellOrderList", true, call -> {
            JsonObject page = (JsonObject) sellList.handle(call);
            Map<String, JsonObject> wallets = wallets(server, call.member);
            for (com.google.gson.JsonElement e : page.getAsJsonArray("list")) {
                JsonObject w = wallets.get(WalletState.str(e.getAsJsonObject(), "kycId"));
                if (w != null) e.getAsJsonObject().addProperty("kycLinkStatus", (int) WalletState.num(w, "linkStatus"));
            }
            return page;
        });

        // The seller confirms the receipt with the payment password: both sides complete.
        server.route("POST", "sellCenter/buyCompleted", true, call -> {
            String password = call.required("Payment password", "paymentPassword");
            JsonObject sell = own(state, call, true);
            if (!SELL_CONFIRMABLE.contains(WalletState.str(sell, "orderStatus"))) {
                throw WalletApiServer.ApiError.fail("This order can no longer be confirmed");
            }
            if (!state.checkPaymentPassword(call.member, password)) {
                throw WalletApiServer.ApiError.fail("Incorrect payment password");
            }
            JsonObject done = setStatus(state, call.member, sell, "7");
            String buyNo = WalletState.str(sell, "buyOrderNo");
            WalletState.Member buyer = ownerOf(state, buyNo);
            if (buyer != null) setStatus(state, buyer, findOrder(state, buyer, buyNo), "7");
            JsonObject o = new JsonObject();
            o.addProperty("platformOrder", WalletState.str(done, "platformOrder"));
            o.addProperty("orderStatus", "7");
            o.addProperty("orderType", 2);
            return o;
        });

        // Stops matching for now (the time-out status, from which it may continue or be cancelled).
        server.route("POST", "sellCenter/cancelMatching", true, call -> {
            JsonObject sell = own(state, call, true);
            if (!"1".equals(WalletState.str(sell, "orderStatus"))) throw WalletApiServer.ApiError.fail("The order is not matching");
            if (WalletState.num(sell, "cancelMatchTimes") >= ALLOWED_CANCEL_MATCH) {
                throw WalletApiServer.ApiError.fail("No cancellations of matching left for this order");
            }
            state.updateOrder(call.member, WalletState.str(sell, "platformOrder"), o -> {
                o.addProperty("orderStatus", "2");
                o.addProperty("cancelMatchTimes", (int) WalletState.num(o, "cancelMatchTimes") + 1);
            });
            return true;
        });

        server.route("POST", "sellCenter/continueMatching", true, call -> {
            JsonObject sell = own(state, call, true);
            if (!"2".equals(WalletState.str(sell, "orderStatus"))) throw WalletApiServer.ApiError.fail("The order has not timed out");
            // The wallet the order is paid into must be connected before matching goes on.
            JsonObject paidTo = wallets(server, call.member).get(WalletState.str(sell, "kycId"));
            if (paidTo != null && WalletState.num(paidTo, "linkStatus") != 1) {
                throw new WalletApiServer.ApiError(200, CODE_KYC_RECONNECT, "Your wallet is disconnected, please connect it again");
            }
            setStatus(state, call.member, sell, "1");
            return true;
        });

        server.route("POST", "sellCenter/getCancelSellPageData", true, call -> {
            JsonObject sell = own(state, call, true);
            JsonObject o = new JsonObject();
            for (String k : Arrays.asList("amount", "bonus", "createTime", "platformOrder", "upiId")) {
                if (sell.has(k)) o.add(k, sell.get(k));
            }
            o.addProperty("sellQuantity", WalletState.str(sell, "amount"));
            JsonArray reasons = new JsonArray();
            for (int i = 0; i < SELL_CANCEL_REASONS.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", i + 1);
                r.addProperty("reason", SELL_CANCEL_REASONS[i]);
                r.addProperty("sort", i + 1);
                reasons.add(r);
            }
            o.add("reason", reasons);
            return o;
        });

        server.route("POST", "sellCenter/cancelSellOrder", true, call -> {
            String reason = call.required("Cancel reason", "reason");
            JsonObject sell = own(state, call, true);
            if (!SELL_CANCELLABLE.contains(WalletState.str(sell, "orderStatus"))) {
                throw WalletApiServer.ApiError.fail("This order can no longer be cancelled");
            }
            state.updateOrder(call.member, WalletState.str(sell, "platformOrder"), o -> {
                o.addProperty("orderStatus", "8");
                o.addProperty("cancellationReason", reason);
            });
            call.msg = "Order cancelled";
            return true;
        });

        // Amount error: the seller withdraws the application; the order goes back to confirming.
        server.route("POST", "sellCenter/cancelApplication", true, call -> {
            JsonObject sell = own(state, call, true);
            if (!"11".equals(WalletState.str(sell, "orderStatus"))) throw WalletApiServer.ApiError.fail("No amount error to cancel");
            setStatus(state, call.member, sell, "4");
            return true;
        });

        server.route("POST", "sellCenter/beforeBuyCompleted", true, call -> {
            JsonObject sell = own(state, call, true);
            JsonObject o = new JsonObject();
            o.addProperty("actualAmount", WalletState.str(sell, "actualAmount") != null ? WalletState.str(sell, "actualAmount") : WalletState.str(sell, "amount"));
            if (sell.has("bonus")) o.add("bonus", sell.get("bonus"));
            o.addProperty("checkResult", "1");
            if (sell.has("buyOrderNo")) o.add("matchOrderNo", sell.get("buyOrderNo"));
            return o;
        });

        server.route("POST", "sellCenter/submitSellOrderAppeal", true, call -> {
            JsonObject sell = own(state, call, true);
            String reason = call.required("Appeal reason", "appealReason");
            appeal(state, mine, call, sell, 1, reason, null);
            return commonModel(state, call.member, sell, 1);
        });

        server.route("POST", "sellCenter/processAmountError", true, call -> {
            JsonObject sell = own(state, call, true);
            String amount = call.required("Actual amount", "orderActualAmount");
            try {
                if (Double.parseDouble(amount) <= 0) throw WalletApiServer.ApiError.fail("Please enter the amount received");
            } catch (NumberFormatException e) {
                throw WalletApiServer.ApiError.fail("Please enter the amount received");
            }
            appeal(state, mine, call, sell, 2, null, amount);
            return commonModel(state, call.member, sell, 2);
        });

        server.route("POST", "buyCenter/submitBuyOrderAppeal", true, call -> {
            JsonObject buy = own(state, call, false);
            call.required("UTR", "utr");
            // The wallet the buyer paid from must be connected before the appeal can be checked.
            JsonObject paidFrom = wallets(server, call.member).get(WalletState.str(buy, "kycId"));
            if (paidFrom != null && WalletState.num(paidFrom, "linkStatus") != 1) {
                throw new WalletApiServer.ApiError(200, CODE_KYC_RECONNECT, "Your wallet is disconnected, please connect it again");
            }
            String reason = call.required("Appeal reason", "appealReason");
            appeal(state, mine, call, buy, 1, reason, call.param("orderActualAmount"));
            return commonModel(state, call.member, buy, 1);
        });

        // type 1: orderNo is a buy order, 2: a sell order; either side of the pair may ask.
        server.route("POST", "sellCenter/fetchAppealDetail", true, call -> {
            String no = call.required("Order number", "orderNo", "orderno");
            synchronized (mine) {
                JsonObject a = mine.appeals.get(no);
                if (a == null) throw WalletApiServer.ApiError.fail("No appeal for this order");
                return a.deepCopy();
            }
        });

        // The appeal screens' uploads go through oss/generatePresignedUrl (HelpCenterRoutes).

        // Linking a wallet for a buy order (SellRoutes' verifyOtp links it): while the order is
        // confirming (type 2/7, with its UTR) or with a buy appeal (type 1, filed as an automatic appeal).
        WalletApiServer.Handler verifyOtp = server.handler("kycCenter/verifyOtp");
        server.route("POST", "kycCenter/verifyOtp", true, call -> {
            int type = call.intParam(0, "type");
            if (call.param("platformOrder") == null || !LINK_FOR_BUY_ORDER.contains(type)) return verifyOtp.handle(call);
            JsonObject buy = own(state, call, false);
            String reason = null;
            if (type == 1) {
                call.required("UTR", "utr");
                reason = call.required("Appeal reason", "appealReason");
            } else {
                if (!Arrays.asList("4", "14").contains(WalletState.str(buy, "orderStatus"))) {
                    throw WalletApiServer.ApiError.fail("This order is not waiting for confirmation");
                }
                if (!call.required("UTR", "utr").equals(WalletState.str(buy, "utr"))) {
                    throw WalletApiServer.ApiError.fail("The UTR does not match this order");
                }
            }
            Object answer = verifyOtp.handle(call);
            String phone = WalletState.digits(call.required("Phone number", "phoneNumber"));
            String bankCode = call.required("Wallet", "bankCode");
            for (JsonObject w : wallets(server, call.member).values()) {
                if (bankCode.equalsIgnoreCase(WalletState.str(w, "bankCode")) && phone.equals(WalletState.digits(WalletState.str(w, "mobileNumber")))) {
                    state.updateOrder(call.member, WalletState.str(buy, "platformOrder"), o -> o.addProperty("kycId", WalletState.str(w, "kycId")));
                }
            }
            if (type == 1) appeal(state, mine, call, buy, 4, reason, call.param("orderActualAmount"));
            return answer;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in member's order named by platformOrder (sell or buy), else an error. */
    private static JsonObject own(WalletState state, WalletApiServer.Call call, boolean sell) throws WalletApiServer.ApiError {
        String no = call.required("Order number", "platformOrder");
        for (JsonObject o : sell ? state.sellOrders(call.member) : state.buyOrders(call.member)) {
            if (no.equals(WalletState.str(o, "platformOrder"))) return o;
        }
        throw WalletApiServer.ApiError.fail("Order not found");
    }

    private static JsonObject findOrder(WalletState state, WalletState.Member m, String no) {
        for (List<JsonObject> list : Arrays.asList(state.buyOrders(m), state.sellOrders(m))) {
            for (JsonObject o : list) if (no.equals(WalletState.str(o, "platformOrder"))) return o;
        }
        return null;
    }

    private static WalletState.Member ownerOf(WalletState state, String no) {
        if (no == null) return null;
        for (WalletState.Member m : state.members()) if (findOrder(state, m, no) != null) return m;
        return null;
    }

    private static JsonObject setStatus(WalletState state, WalletState.Member m, JsonObject order, String status) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return state.updateOrder(m, WalletState.str(order, "platformOrder"), o -> {
            o.addProperty("orderStatus", status);
            if ("7".equals(status)) o.addProperty("completionTime", now);
        });
    }

    /**
     * OrderDetailResponse: the stored order, its appeal's media, the times the screens count down; a
     * sell order's sub-orders (sell orders naming it as parentOrderNo); a buy order's kind (offerType);
     * the state of the wallet the order is paid from or into (kycId).
     */
    private static JsonObject detail(WalletApiServer server, WalletState.Member m, JsonObject order, State mine) throws WalletApiServer.ApiError {
        JsonObject o = order.deepCopy();
        String no = WalletState.str(order, "platformOrder");
        // The wallet a buy order is paid from, or a sell order paid into, and its state.
        JsonObject w = wallets(server, m).get(WalletState.str(order, "kycId"));
        if (w != null) {
            int link = (int) WalletState.num(w, "linkStatus");
            o.addProperty("kycLinkStatus", link);
            o.addProperty("bindingKycStatus", link == 1 ? 1 : 0);
            o.add("kycInfoVo", kycInfo(w));
        }
        if ("2".equals(WalletState.str(order, "orderType"))) {
            // A sell order (tradeType 2) has the kind of the offer it is listed as: UPI (1) or bank (2).
            o.addProperty("tradeType", 2);
            o.addProperty("orderType", "1".equals(WalletState.str(order, "payType")) ? 2 : 1);
            JsonArray subs = new JsonArray();
            double sold = 0, underway = 0;
            for (JsonObject s : server.state().sellOrders(m)) {
                if (!no.equals(WalletState.str(s, "parentOrderNo"))) continue;
                JsonObject sub = s.deepCopy();
                expireTimes(s, sub);
                subs.add(sub);
                String st = WalletState.str(s, "orderStatus");
                if (Arrays.asList("7", "20", "21").contains(st)) sold += WalletState.num(s, "amount");
                else if (!WalletState.SELL_FINAL.contains(st)) underway += WalletState.num(s, "amount");
            }
            if (subs.size() > 0) {
                o.add("sellOrderList", subs);
                o.addProperty("soldAmount", String.valueOf(sold));
                o.addProperty("inProgressAmount", String.valueOf(underway));
                o.addProperty("remainingAmount", String.valueOf(Math.max(0, WalletState.num(order, "amount") - sold - underway)));
            }
        } else {
            if (order.has("offerType")) o.add("orderType", order.get("offerType"));
            // 0: the buyer still has to link the wallet paid from, 1: linked.
            o.addProperty("buyConfirmButtonStatus", w == null ? 0 : 1);
        }
        if (!o.has("actualAmount")) o.add("actualAmount", o.get("amount"));
        expireTimes(order, o);
        if ("2".equals(WalletState.str(order, "orderType"))) {
            int left = ALLOWED_CANCEL_MATCH - (int) WalletState.num(order, "cancelMatchTimes");
            o.addProperty("allowCancelMatchTimes", ALLOWED_CANCEL_MATCH);
            o.addProperty("remainingCancelMatchTimes", left);
            o.addProperty("cancellable", "1".equals(WalletState.str(order, "orderStatus")) && left > 0);
            if (!o.has("remainingAmount")) o.add("remainingAmount", o.get("amount"));
        }
        JsonObject a;
        synchronized (mine) {
            a = mine.appeals.get(WalletState.str(order, "platformOrder"));
        }
        if (a != null) {
            o.addProperty("displayAppealType", (int) WalletState.num(a, "displayAppealType"));
            String pics = WalletState.str(a, "2".equals(WalletState.str(order, "orderType")) ? "sellerPics" : "buyerPics");
            if (pics != null) o.addProperty(WalletState.num(a, "displayAppealType") == 2 ? "amountErrorImage" : "picInfo", pics);
        }
        return o;
    }

    /**
     * The seconds left (0 once past) of the window the order's status runs in, from when it entered the
     * status (statusTime): matching (a sell order's 1), payment (3; a placed buy order's own deadline),
     * the seller's confirmation (4, 14, 15).
     */
    static void expireTimes(JsonObject order, JsonObject out) {
        String status = WalletState.str(order, "orderStatus");
        double since = WalletState.num(order, "statusTime");
        if ("1".equals(status) && "2".equals(WalletState.str(order, "orderType"))) {
            out.addProperty("matchExpireTime", secondsUntil(since + SellRoutes.MATCH_MINUTES * 60_000L));
        } else if ("3".equals(status)) {
            out.addProperty("paymentExpireTime", secondsUntil(order.has("paymentExpireAt")
                ? WalletState.num(order, "paymentExpireAt") : since + BuyRoutes.PAY_WINDOW_MS));
        } else if (Arrays.asList("4", "14", "15").contains(status)) {
            out.addProperty("confirmExpireTime", secondsUntil(since + CONFIRM_WINDOW_MS));
        }
    }

    private static int secondsUntil(double at) {
        return (int) Math.max(0, (at - System.currentTimeMillis()) / 1000);
    }

    /** Records the appeal on the order (status 6, or 11 for an amount error) and its counterpart. */
    private static void appeal(WalletState state, State mine, WalletApiServer.Call call, JsonObject order, int type,
                               String reason, String actualAmount) throws WalletApiServer.ApiError {
        String status = WalletState.str(order, "orderStatus");
        if (WalletState.BUY_FINAL.contains(status) && "1".equals(WalletState.str(order, "orderType"))
            || WalletState.SELL_FINAL.contains(status) && "2".equals(WalletState.str(order, "orderType"))) {
            throw WalletApiServer.ApiError.fail("This order can no longer be appealed");
        }
        List<String> images = multi(call, "images");
        if (images.isEmpty()) throw WalletApiServer.ApiError.fail("Please upload at least one image");
        boolean sell = "2".equals(WalletState.str(order, "orderType"));
        String no = WalletState.str(order, "platformOrder");
        String other = WalletState.str(order, sell ? "buyOrderNo" : "sellOrderNo");
        if (other == null && !sell) other = WalletState.str(order, "matchOrderNo");
        JsonObject a = new JsonObject();
        a.addProperty("appealStatus", 1);
        a.addProperty("displayAppealType", type);
        a.addProperty("sellOrderNo", sell ? no : other == null ? "" : other);
        a.addProperty("buyOrderNo", sell ? other == null ? "" : other : no);
        a.addProperty("orderAmount", WalletState.str(order, "amount"));
        if (actualAmount != null) a.addProperty("actualAmount", actualAmount);
        a.addProperty(sell ? "sellerReason" : "buyerReason", reason);
        a.addProperty(sell ? "sellerPics" : "buyerPics", String.join(",", images));
        String video = call.param("video");
        if (video != null) a.addProperty(sell ? "sellerVideo" : "buyerVideo", video);
        a.addProperty("sellerType", sell ? 1 : 0);
        synchronized (mine) {
            mine.appeals.put(no, a);
            if (other != null) mine.appeals.put(other, a);
        }
        String newStatus = type == 2 ? "11" : "6";
        state.updateOrder(call.member, no, o -> {
            o.addProperty("orderStatus", newStatus);
            o.addProperty("displayAppealType", type);
        });
        WalletState.Member counterpart = ownerOf(state, other);
        if (counterpart != null) {
            state.updateOrder(counterpart, other, o -> {
                o.addProperty("orderStatus", newStatus);
                o.addProperty("displayAppealType", type);
            });
        }
    }

    /** An order's kycInfoVo: the wallet it is paid from or into. */
    static JsonObject kycInfo(JsonObject w) {
        JsonObject kyc = new JsonObject();
        kyc.addProperty("kycId", WalletState.str(w, "kycId"));
        kyc.addProperty("kycBankCode", WalletState.str(w, "bankCode"));
        kyc.addProperty("kycPhoneNumber", WalletState.str(w, "mobileNumber"));
        kyc.addProperty("kycName", WalletState.str(w, "upiName"));
        return kyc;
    }

    /** The member's linked wallets by kycId, as SellRoutes lists them (memberInformation/getCurrentUserKycInfoList). */
    static Map<String, JsonObject> wallets(WalletApiServer server, WalletState.Member m) throws WalletApiServer.ApiError {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        WalletApiServer.Handler list = server.handler("memberInformation/getCurrentUserKycInfoList");
        if (list == null) return out;
        WalletApiServer.Call ask = new WalletApiServer.Call("POST", "memberInformation/getCurrentUserKycInfoList",
            java.util.Collections.emptyMap(), java.util.Collections.singletonMap("pageSize", "1000"), java.util.Collections.emptyMap(), null);
        ask.member = m;
        Object page = list.handle(ask);
        if (page instanceof JsonObject && ((JsonObject) page).has("list")) {
            for (com.google.gson.JsonElement e : ((JsonObject) page).getAsJsonArray("list")) {
                out.put(WalletState.str(e.getAsJsonObject(), "kycId"), e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject commonModel(WalletState state, WalletState.Member m, JsonObject order, int type) {
        JsonObject now = findOrder(state, m, WalletState.str(order, "platformOrder"));
        JsonObject o = new JsonObject();
        o.addProperty("platformOrder", WalletState.str(now, "platformOrder"));
        o.addProperty("orderStatus", WalletState.str(now, "orderStatus"));
        o.addProperty("autoDisplayAppealType", type);
        return o;
    }

    /** A repeated form field (images=a&images=b) or a comma list. */
    private static List<String> multi(WalletApiServer.Call call, String name) {
        List<String> out = new java.util.ArrayList<>();
        String v = call.param(name);
        if (v != null) for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }
}
