// Part of the wallet API stand-in (see WalletApiServer): the endpoints of tasks, VIP, invites, reward records, team.
package walletapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import walletapi.WalletApiServer.ApiError;
import walletapi.WalletApiServer.Call;

/**
 * Tasks are a fixed catalogue; their progress is computed from the member's profile, completed
 * orders and invitees, and claims are kept here. VIP applications, team read marks as well.
 */
public final class BenefitsRoutes {
    private BenefitsRoutes() {
    }

    /** One task of the catalogue (MemberTaskVo fields). */
    private static final class Task {
        final String id, list, title, flag, type;
        final double reward, target;

        Task(String id, String list, String title, String flag, String type, double reward, double target) {
            this.id = id;
            this.list = list;
            this.title = title;
            this.flag = flag;
            this.type = type;
            this.reward = reward;
            this.target = target;
        }
    }

    private static final List<Task> TASKS = List.of(
        new Task("B1", "beginner", "Complete real-name verification", "real_name_auth", "4", 10, 1),
        new Task("B2", "beginner", "Read the buying guide", "buy_guide", "5", 5, 1),
        new Task("B3", "beginner", "Read the selling guide", "sell_guide", "6", 5, 1),
        new Task("B4", "beginner", "Complete your first buy", "success_buy", "1", 20, 1),
        new Task("D1", "daily", "Buy 3 times today", "success_buy", "1", 15, 3),
        new Task("D2", "daily", "Sell 3 times today", "success_sell", "2", 15, 3),
        new Task("V1", "vip", "Invite 3 new members", "invitation_member", "3", 50, 3),
        new Task("V2", "vip", "Trade 10000 in total", "net_buy_sell_amount", "7", 100, 10000));

    private static final Set<String> DONE = Set.of("7", "20", "21");

    /** A claimed reward (TaskListBean fields) with its claimer. */
    private static final class Claim {
        final long memberId;
        final Task task;
        final String key;
        final String time;

        Claim(long memberId, Task task, String key, String time) {
            this.memberId = memberId;
            this.task = task;
            this.key = key;
            this.time = time;
        }
    }

    /** This area's state, one per server. */
    private static final class Area {
        final List<Claim> claims = new ArrayList<>();
        /** memberId → 1 under review, 2 unlocked. */
        final Map<Long, Integer> vip = new HashMap<>();
        /** memberId → team member ids already seen in the team center. */
        final Map<Long, Set<Long>> seenTeam = new HashMap<>();
        final Map<Long, Double> seenCommission = new HashMap<>();
    }

    private static final Map<WalletApiServer, Area> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Test hook: the review of the member's pending VIP application passes (status 2). */
    public static void approveVip(WalletApiServer server, String phone) {
        Area a = AREAS.get(server);
        WalletState.Member m = server.state().findMember(phone);
        synchronized (a) {
            if (a.vip.getOrDefault(m.memberId, 0) != 1) throw new IllegalStateException("No VIP application under review");
            a.vip.put(m.memberId, 2);
        }
    }

    static void register(WalletApiServer server) {
        Area a = new Area();
        AREAS.put(server, a);
        WalletState state = server.state();

        server.route("GET", "taskCenter/fetchTaskCenterDetails", true, call -> {
            synchronized (a) {
                WalletState.Member m = call.member;
                JsonObject o = new JsonObject();
                o.add("beginnerTasks", taskList(state, a, m, "beginner"));
                o.add("dailyTaskList", taskList(state, a, m, "daily"));
                JsonObject vip = new JsonObject();
                vip.addProperty("show", true);
                vip.addProperty("status", a.vip.getOrDefault(m.memberId, 0));
                vip.add("items", taskList(state, a, m, "vip"));
                o.add("vipTaskModel", vip);
                JsonArray winners = new JsonArray();
                for (int i = a.claims.size() - 1; i >= 0 && winners.size() < 10; i--) {
                    Claim c = a.claims.get(i);
                    JsonObject w = new JsonObject();
                    w.addProperty("memberAccount", mask(state.member(c.memberId).phone));
                    w.addProperty("rewardAmount", c.task.reward);
                    w.addProperty("taskType", c.task.type);
                    winners.add(w);
                }
                o.add("prizeWinners", winners);
                double total = 0;
                for (Claim c : a.claims) if (c.memberId == m.memberId) total += c.task.reward;
                o.add("totalTaskRewards", new JsonPrimitive(total));
                return o;
            }
        });

        server.route("POST", "taskCenter/claimTaskReward", true, call -> {
            String id = call.required("Task id", "taskId");
            synchronized (a) {
                WalletState.Member m = call.member;
                Task t = TASKS.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
                if (t == null) throw ApiError.fail("Task not found");
                if (t.list.equals("vip") && a.vip.getOrDefault(m.memberId, 0) != 2) {
                    throw ApiError.fail("Unlock VIP missions first");
                }
                int status = status(state, a, m, t);
                if (status == 2) throw ApiError.fail("Reward already claimed");
                if (status == 0) throw ApiError.fail("Task not completed yet");
                a.claims.add(new Claim(m.memberId, t, claimKey(m, t), now("yyyy-MM-dd HH:mm:ss")));
                JsonObject p = state.profile(m);
                state.setProfileField(m.phone, "balance", new JsonPrimitive(WalletState.num(p, "balance") + t.reward));
                call.msg = "Reward claimed";
                return true;
            }
        });

        server.route("POST", "taskCenter/applyForVip", true, call -> {
            synchronized (a) {
                WalletState.Member m = call.member;
                int status = a.vip.getOrDefault(m.memberId, 0);
                if (status == 2) throw ApiError.fail("VIP missions are already unlocked");
                if (status == 1) throw ApiError.fail("Your VIP application is under review");
                if (!"1".equals(WalletState.str(state.profile(m), "authenticationStatus"))) {
                    throw ApiError.fail("Please complete real-name verification first");
                }
                a.vip.put(m.memberId, 1);
                call.msg = "Application submitted";
                return null;
            }
        });

        // Guide types as GuildActivity sends them, each with the profile flag it finishes.
        server.route("POST", "memberInformation/finishNewUserGuide", true, call -> {
            String field;
            switch (call.required("Guide type", "type")) {
                case "1": field = "buyGuideStatus"; break;
                case "2": field = "sellGuideStatus"; break;
                case "3": field = "antGuideStatus"; break;
                case "4": field = "unlockVipGuide"; break;
                case "5": field = "vipBuyTutorialGuide"; break;
                default: throw ApiError.fail("Unknown guide type");
            }
            state.setProfileField(call.member.phone, field, new JsonPrimitive(1));
            return null;
        });

        // The member's claimed rewards, newest first unless asc; eventCodeTag (flag) or eventCode
        // (task type) and startTime/endTime (yyyy-MM-dd, inclusive) filter.
        server.route("POST", "taskCollectionRecord/getPageList", true, call -> {
            String flag = call.param("eventCodeTag");
            String code = call.param("eventCode");
            String from = call.param("startTime");
            String to = call.param("endTime");
            List<JsonObject> out = new ArrayList<>();
            synchronized (a) {
                for (Claim c : a.claims) {
                    if (c.memberId != call.member.memberId) continue;
                    if (flag != null ? !flag.equals(c.task.flag) : code != null && !code.equals(c.task.type)) continue;
                    String day = c.time.substring(0, 10);
                    if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("taskType", Integer.parseInt(c.task.type));
                    r.addProperty("rewardAmount", c.task.reward);
                    r.addProperty("taskName", c.task.title);
                    r.addProperty("createTime", c.time);
                    r.addProperty("eventFlag", c.task.flag);
                    out.add(r);
                }
            }
            if (!"true".equals(call.param("asc"))) Collections.reverse(out);
            return WalletApiServer.listPage(out, call);
        });

        server.route("POST", "groupCenter/index", true, call -> {
            synchronized (a) {
                WalletState.Member m = call.member;
                JsonObject p = state.profile(m);
                List<WalletState.Member> team = invitees(state, m);
                double buy = 0, sell = 0;
                for (WalletState.Member t : team) {
                    buy += commission(state.buyOrders(t), BUY_RATE);
                    sell += commission(state.sellOrders(t), SELL_RATE);
                }
                double reward = 0;
                for (Claim c : a.claims) {
                    if (c.memberId == m.memberId && c.task.flag.startsWith("invitation")) reward += c.task.reward;
                }
                Set<Long> seen = a.seenTeam.getOrDefault(m.memberId, Collections.emptySet());
                JsonObject o = new JsonObject();
                o.addProperty("memberId", String.valueOf(m.memberId));
                o.addProperty("invitationCode", WalletState.str(p, "invitationCode"));
                o.addProperty("invitationCount", String.valueOf(team.size()));
                o.addProperty("buyReward", String.valueOf(BUY_RATE * 100));
                o.addProperty("sellReward", String.valueOf(SELL_RATE * 100));
                o.addProperty("buyCommission", money(buy));
                o.addProperty("sellCommission", money(sell));
                o.addProperty("totalCommission", money(buy + sell));
                o.addProperty("totalReward", money(reward));
                o.addProperty("hasInvitationMsg", team.stream().anyMatch(t -> !seen.contains(t.memberId)));
                o.addProperty("hasCommissionMsg", buy + sell > a.seenCommission.getOrDefault(m.memberId, 0.0));
                return o;
            }
        });

        server.route("POST", "memberInformation/readGroupCenterMsg", true, call -> {
            synchronized (a) {
                WalletState.Member m = call.member;
                Set<Long> seen = a.seenTeam.computeIfAbsent(m.memberId, k -> new HashSet<>());
                double total = 0;
                for (WalletState.Member t : invitees(state, m)) {
                    seen.add(t.memberId);
                    total += commission(state.buyOrders(t), BUY_RATE) + commission(state.sellOrders(t), SELL_RATE);
                }
                a.seenCommission.put(m.memberId, total);
                state.setProfileField(m.phone, "hasGroupCenterMsg", new JsonPrimitive(false));
                return true;
            }
        });

        // listType 0: members the caller invited; 1: the members they invited in turn.
        server.route("POST", "groupCenter/groupList", true, call -> {
            int type = call.intParam(-1, "listType");
            if (type != 0 && type != 1) throw ApiError.fail("Unknown list type");
            synchronized (a) {
                WalletState.Member m = call.member;
                List<WalletState.Member> team = invitees(state, m);
                if (type == 1) {
                    List<WalletState.Member> next = new ArrayList<>();
                    for (WalletState.Member t : team) next.addAll(invitees(state, t));
                    team = next;
                }
                Set<Long> seen = a.seenTeam.getOrDefault(m.memberId, Collections.emptySet());
                List<JsonObject> out = new ArrayList<>();
                for (WalletState.Member t : team) {
                    JsonObject p = state.profile(t);
                    double buy = commission(state.buyOrders(t), BUY_RATE);
                    double sell = commission(state.sellOrders(t), SELL_RATE);
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", String.valueOf(t.memberId));
                    o.addProperty("childCount", invitees(state, t).size());
                    o.addProperty("avatar", (int) WalletState.num(p, "avatar"));
                    o.addProperty("buyCommission", money(buy));
                    o.addProperty("sellCommission", money(sell));
                    o.addProperty("totalCommission", money(buy + sell));
                    o.addProperty("isNew", type == 0 && !seen.contains(t.memberId));
                    out.add(o);
                }
                return WalletApiServer.listPage(out, call);
            }
        });
    }

    // Commission rates on the completed orders of the members one invited.
    private static final double BUY_RATE = 0.003;
    private static final double SELL_RATE = 0.002;

    private static JsonArray taskList(WalletState state, Area a, WalletState.Member m, String list) {
        JsonArray out = new JsonArray();
        for (Task t : TASKS) {
            if (!t.list.equals(list)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("taskId", t.id);
            o.addProperty("taskTitle", t.title);
            o.addProperty("taskReward", t.reward);
            o.addProperty("taskStatus", status(state, a, m, t));
            o.addProperty("taskType", t.type);
            o.addProperty("eventFlag", t.flag);
            o.addProperty("taskCurrentNum", fmt(Math.min(progress(state, m, t), t.target)));
            o.addProperty("taskTargetNum", t.target);
            o.addProperty("taskTarget", 1);
            if (t.list.equals("daily")) o.addProperty("taskCycle", "1");
            // VIP tasks past the first need level 2.
            if (t.list.equals("vip")) o.addProperty("minLevel", t.id.equals("V1") ? 0 : 2);
            out.add(o);
        }
        return out;
    }

    /** 0 not finished, 1 finished and unclaimed, 2 claimed. */
    private static int status(WalletState state, Area a, WalletState.Member m, Task t) {
        String key = claimKey(m, t);
        for (Claim c : a.claims) if (c.key.equals(key)) return 2;
        return progress(state, m, t) >= t.target ? 1 : 0;
    }

    private static double progress(WalletState state, WalletState.Member m, Task t) {
        JsonObject p = state.profile(m);
        String today = t.list.equals("daily") ? now("yyyy-MM-dd") : "";
        switch (t.flag) {
            case "real_name_auth": return "1".equals(WalletState.str(p, "authenticationStatus")) ? 1 : 0;
            case "buy_guide": return WalletState.num(p, "buyGuideStatus") == 1 ? 1 : 0;
            case "sell_guide": return WalletState.num(p, "sellGuideStatus") == 1 ? 1 : 0;
            case "success_buy": return completed(state.buyOrders(m), today).size();
            case "success_sell": return completed(state.sellOrders(m), today).size();
            case "invitation_member": return invitees(state, m).size();
            default: {
                double sum = 0;
                for (JsonObject o : completed(state.buyOrders(m), today)) sum += WalletState.num(o, "amount");
                for (JsonObject o : completed(state.sellOrders(m), today)) sum += WalletState.num(o, "amount");
                return sum;
            }
        }
    }

    private static List<JsonObject> completed(List<JsonObject> orders, String dayPrefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            String created = String.valueOf(WalletState.str(o, "createTime"));
            if (DONE.contains(WalletState.str(o, "orderStatus")) && created.startsWith(dayPrefix)) out.add(o);
        }
        return out;
    }

    private static double commission(List<JsonObject> orders, double rate) {
        double sum = 0;
        for (JsonObject o : completed(orders, "")) sum += WalletState.num(o, "amount");
        return sum * rate;
    }

    /** Members who signed up with m's invitation code. */
    private static List<WalletState.Member> invitees(WalletState state, WalletState.Member m) {
        String code = WalletState.str(state.profile(m), "invitationCode");
        List<WalletState.Member> out = new ArrayList<>();
        if (code == null) return out;
        for (WalletState.Member t : state.members()) {
            if (code.equalsIgnoreCase(String.valueOf(WalletState.str(state.profile(t), "inviterCode")))) out.add(t);
        }
        return out;
    }

    // Daily tasks can be claimed once a day, the others once.
    private static String claimKey(WalletState.Member m, Task t) {
        return m.memberId + ":" + t.id + (t.list.equals("daily") ? ":" + now("yyyy-MM-dd") : "");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String mask(String phone) {
        return phone.length() < 6 ? phone : phone.substring(0, 2) + "****" + phone.substring(phone.length() - 2);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
