// Part of the wallet API stand-in (see WalletApiServer): the endpoints of the help center: tickets, progress inquiry, self-service.
package walletapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Help center: open-token verification (workOrderOpen/verify) for logged-out users, tickets
 * (workOrder/workOrder/*), self-service work orders with their material items, submissions and
 * progress, and presigned uploads: generatePresignedUrl answers a URL on this server that takes
 * the file by PUT (oss/upload) and keeps its bytes, served at its fileUrl (oss/file). Every
 * workOrderOpen/ endpoint needs the "openToken" header that verify issued.
 */
public final class HelpCenterRoutes {
    private HelpCenterRoutes() {
    }

    private static final List<String> CLOSED = Arrays.asList("CLOSED", "INVALID", "completed");
    private static volatile Help last;

    /** A ticket of workOrder/workOrder/*. */
    static final class Ticket {
        long id;
        String no;
        String owner;
        String title;
        int typeId;
        String typeName;
        String description;
        String status = "PENDING";
        String submitTime;
        List<String> attachments = new ArrayList<>();
        final JsonArray replies = new JsonArray();
    }

    /** A self-service submission (workOrder/submit), as queryWorkOrderProgress lists it. */
    static final class Submission {
        String no;
        String seq;
        String name;
        String owner;
        String verifiedPhone;
        String submitTime;
        int status;
        String message = "";
        int isReReview;
        JsonArray items;
    }

    /** The help center's state of one server. */
    static final class Help {
        final WalletApiServer server;
        final SecureRandom random = new SecureRandom();
        final Map<String, String> openTokens = new HashMap<>();
        final List<Ticket> tickets = new ArrayList<>();
        final List<Submission> submissions = new ArrayList<>();
        final Map<String, String> pendingUploads = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        final JsonArray types = new JsonArray();
        final JsonArray configs = new JsonArray();
        final Map<String, JsonArray> materials = new HashMap<>();
        long nextTicket = 1;
        int nextNo = 1;

        Help(WalletApiServer server) {
            this.server = server;
            String[] typeNames = {"Buy order", "Sell order", "Account & security", "Other"};
            for (int i = 0; i < typeNames.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("workOrderTypeId", i + 1);
                t.addProperty("workOrderTypeName", typeNames[i]);
                types.add(t);
            }
            // orderRelation: 1 a buy order, 2 a sell order, 0 none; loginLimit 1: members only.
            config("WS1001", "WT1001", "Buy order not credited", 1, 1, 1,
                item(11, "Order number", 2, 1), item(12, "UTR", 1, 1), item(13, "Amount", 8, 1),
                item(14, "Payment screenshot", 4, 0));
            config("WS1002", "WT1002", "Sell order payment not received", 2, 1, 2,
                item(21, "Order number", 2, 1), item(22, "UPI ID", 3, 1), item(23, "Amount", 8, 1),
                item(24, "Bank statement", 6, 0));
            config("WS1003", "WT1003", "Account unfreeze", 0, 0, 3,
                item(31, "Registered name", 7, 1), item(32, "Describe the problem", 7, 1),
                item(33, "ID photo", 4, 0));
        }

        private static JsonObject item(long labelId, String title, int type, int required) {
            JsonObject o = new JsonObject();
            o.addProperty("labelId", labelId);
            o.addProperty("labelTitle", title);
            o.addProperty("type", type);
            o.addProperty("isRequired", required);
            o.addProperty("notes", "Enter " + title.toLowerCase());
            o.addProperty("labelContent", "");
            o.addProperty("language", 0);
            return o;
        }

        private void config(String seq, String no, String name, int relation, int loginLimit, int typeId, JsonObject... items) {
            JsonObject c = new JsonObject();
            c.addProperty("workOrderSeq", seq);
            c.addProperty("workOrderNo", no);
            c.addProperty("workOrderName", name);
            c.addProperty("orderRelation", relation);
            c.addProperty("loginLimit", loginLimit);
            c.addProperty("workOrderTypeId", typeId);
            c.addProperty("status", 1);
            c.addProperty("sort", configs.size() + 1);
            c.addProperty("remark", "");
            configs.add(c);
            JsonArray list = new JsonArray();
            for (int i = 0; i < items.length; i++) {
                items[i].addProperty("sort", i + 1);
                items[i].addProperty("workOrderSeq", seq);
                items[i].addProperty("workOrderName", name);
                list.add(items[i]);
            }
            materials.put(seq, list);
        }

        JsonObject configBy(String key, String value) {
            if (value == null) return null;
            for (JsonElement e : configs) {
                if (value.equals(WalletState.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
            }
            return null;
        }

        String hex(int bytes) {
            byte[] b = new byte[bytes];
            random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        }

        /** The object name of a stored file, from its object name or its fileUrl; null if none was uploaded. */
        String storedObject(String nameOrUrl) {
            if (nameOrUrl == null) return null;
            String name = nameOrUrl;
            int q = name.indexOf("objectName=");
            if (q >= 0) {
                name = name.substring(q + "objectName=".length());
                int amp = name.indexOf('&');
                if (amp >= 0) name = name.substring(0, amp);
                name = URLDecoder.decode(name, StandardCharsets.UTF_8);
            }
            return files.containsKey(name) ? name : null;
        }
    }

    /** The files PUT to presigned URLs of the running server, oldest first. */
    public static List<byte[]> uploadedFiles() {
        Help h = last;
        if (h == null) return new ArrayList<>();
        synchronized (h) {
            return new ArrayList<>(h.files.values());
        }
    }

    static void register(WalletApiServer server) {
        Help h = new Help(server);
        last = h;

        // ---------------------------------------------------------------- open token

        server.route("POST", "workOrderOpen/verify", false, call -> {
            String phone = call.required("Phone number", "phoneNumber");
            if (WalletState.digits(phone).length() < 10) throw WalletApiServer.ApiError.fail("Please enter a valid phone number");
            String code = call.required("Verification code", "code");
            if (!server.state().useSmsCode(phone, code)) throw WalletApiServer.ApiError.fail("Invalid or expired verification code");
            synchronized (h) {
                String token = h.hex(16);
                h.openTokens.put(token, key(phone));
                return token;
            }
        });

        // ---------------------------------------------------------------- tickets

        for (boolean open : new boolean[]{false, true}) {
            String p = open ? "workOrderOpen/" : "workOrder/";

            server.route("GET", p + "workOrderTypeConfig/list", !open, call -> {
                owner(h, call, open);
                return h.types;
            });

            server.route("POST", p + "workOrder/create", !open, call -> {
                String owner = owner(h, call, open);
                String title = call.required("Title", "title");
                String description = call.required("Description", "description");
                synchronized (h) {
                    Ticket t = new Ticket();
                    String typeId = call.param("workOrderTypeId");
                    if (typeId != null) {
                        JsonObject type = null;
                        for (JsonElement e : h.types) {
                            if (typeId.equals(WalletState.str(e.getAsJsonObject(), "workOrderTypeId"))) type = e.getAsJsonObject();
                        }
                        if (type == null) throw WalletApiServer.ApiError.fail("Unknown ticket category");
                        t.typeId = Integer.parseInt(typeId);
                        t.typeName = WalletState.str(type, "workOrderTypeName");
                    }
                    JsonElement att = call.json().get("attachments");
                    if (att != null && att.isJsonArray()) {
                        for (JsonElement e : att.getAsJsonArray()) {
                            if (h.storedObject(e.getAsString()) == null) throw WalletApiServer.ApiError.fail("Attachment not uploaded: " + e.getAsString());
                            t.attachments.add(e.getAsString());
                        }
                    }
                    t.id = h.nextTicket++;
                    t.no = "TK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", t.id);
                    t.owner = owner;
                    t.title = title;
                    t.description = description;
                    t.submitTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                    h.tickets.add(t);
                    return t.no;
                }
            });

            server.route("POST", p + "workOrder/listPage", !open, call -> {
                String owner = owner(h, call, open);
                int pageNo = Math.max(1, call.intParam(1, "pageNo"));
                int pageSize = Math.max(1, call.intParam(10, "pageSize"));
                synchronized (h) {
                    List<Ticket> mine = tickets(h, owner);
                    JsonArray out = new JsonArray();
                    for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) out.add(record(mine.get(i)));
                    return out;
                }
            });

            server.route("GET", p + "workOrder/overview", !open, call -> {
                String owner = owner(h, call, open);
                synchronized (h) {
                    int processing = 0, completed = 0, pending = 0;
                    List<Ticket> mine = tickets(h, owner);
                    for (Ticket t : mine) {
                        if ("PROCESSING".equals(t.status)) processing++;
                        else if ("CLOSED".equals(t.status) || "completed".equals(t.status)) completed++;
                        else if (t.status.startsWith("PENDING")) pending++;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("total", mine.size());
                    o.addProperty("processingCount", processing);
                    o.addProperty("completedCount", completed);
                    o.addProperty("pendingCount", pending);
                    return o;
                }
            });

            server.route("POST", p + "workOrder/getDetail", !open, call -> {
                String owner = owner(h, call, open);
                synchronized (h) {
                    Ticket t = ticket(h, owner, call.required("Ticket id", "id"));
                    JsonObject o = new JsonObject();
                    o.add("record", record(t));
                    o.add("replyList", t.replies.deepCopy());
                    JsonArray files = new JsonArray();
                    for (String url : t.attachments) {
                        JsonObject f = new JsonObject();
                        f.addProperty("labelTitle", "Attachment");
                        f.addProperty("fileUrl", url);
                        files.add(f);
                    }
                    o.add("materialItems", files);
                    return o;
                }
            });

            server.route("POST", p + "workOrder/reply", !open, call -> {
                String owner = owner(h, call, open);
                synchronized (h) {
                    Ticket t = ticket(h, owner, call.required("Ticket id", "workOrderId"));
                    if (CLOSED.contains(t.status)) throw WalletApiServer.ApiError.fail("This ticket is closed");
                    JsonElement att = call.json().get("attachments");
                    JsonArray files = att != null && att.isJsonArray() ? att.getAsJsonArray() : new JsonArray();
                    String content = call.param("content");
                    if (content == null && files.size() == 0) throw WalletApiServer.ApiError.fail("Reply content is required");
                    for (JsonElement e : files) {
                        String url = WalletState.str(e.getAsJsonObject(), "fileUrl");
                        if (h.storedObject(url) == null) throw WalletApiServer.ApiError.fail("Attachment not uploaded: " + url);
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("id", t.replies.size() + 1);
                    r.addProperty("content", content == null ? " " : content);
                    WalletState.Member m = server.state().findMember(owner);
                    String nick = m == null ? null : WalletState.str(server.state().profile(m), "nickname");
                    r.addProperty("senderName", nick != null ? nick : "User " + owner.substring(owner.length() - 4));
                    r.addProperty("senderRoleName", "User");
                    r.addProperty("replyTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                    r.add("attachments", files);
                    t.replies.add(r);
                    if ("PENDING_USER".equals(t.status)) t.status = "PROCESSING";
                    return null;
                }
            });

            // ---------------------------------------------------------------- self-service

            server.route("POST", p + "queryWorkOrderProgress", !open, call -> {
                String owner = owner(h, call, open);
                String phone = call.param("phoneNumber");
                if (open && phone != null && !key(phone).equals(owner)) {
                    throw WalletApiServer.ApiError.fail("This phone number has not been verified");
                }
                synchronized (h) {
                    List<JsonObject> out = new ArrayList<>();
                    for (int i = h.submissions.size() - 1; i >= 0; i--) {
                        Submission s = h.submissions.get(i);
                        if (!owner.equals(s.owner) && !(open && owner.equals(s.verifiedPhone))) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("workOrderNo", s.no);
                        o.addProperty("workOrderName", s.name);
                        o.addProperty("submitTime", s.submitTime);
                        o.addProperty("currentProcessStatus", s.status);
                        o.addProperty("message", s.message);
                        o.addProperty("isReReview", s.isReReview);
                        out.add(o);
                    }
                    return WalletApiServer.listPage(out, call);
                }
            });

            server.route("POST", p + "submit", !open, call -> {
                String verified = owner(h, call, open);
                String owner = verified;
                if (open) {
                    String reg = call.required("Registered phone number", "registerPhoneNumber");
                    if (server.state().findMember(reg) == null) throw WalletApiServer.ApiError.fail("This phone number is not registered");
                    owner = key(reg);
                }
                JsonElement list = call.json().get("listData");
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                    throw WalletApiServer.ApiError.fail("Please fill in the materials");
                }
                JsonArray items = list.getAsJsonArray();
                synchronized (h) {
                    String no = call.param("workOrderNo");
                    Submission s = null;
                    for (Submission x : h.submissions) {
                        if (x.no.equals(no) && (x.owner.equals(owner) || x.owner.equals(verified))) s = x;
                    }
                    JsonObject config;
                    if (s != null) {
                        if (s.status != 3) throw WalletApiServer.ApiError.fail("This work order is already being processed");
                        config = h.configBy("workOrderSeq", s.seq);
                    } else {
                        config = h.configBy("workOrderNo", no);
                        if (config == null) config = h.configBy("workOrderSeq", WalletState.str(items.get(0).getAsJsonObject(), "workOrderSeq"));
                        if (config == null) throw WalletApiServer.ApiError.fail("Work order not found");
                    }
                    String seq = WalletState.str(config, "workOrderSeq");
                    String order = null;
                    for (JsonElement def : h.materials.get(seq)) {
                        JsonObject d = def.getAsJsonObject();
                        String content = contentOf(items, WalletState.str(d, "labelId"));
                        String title = WalletState.str(d, "labelTitle");
                        if (content.isEmpty()) {
                            if ("1".equals(WalletState.str(d, "isRequired"))) throw WalletApiServer.ApiError.fail(title + " is required");
                            continue;
                        }
                        int type = (int) WalletState.num(d, "type");
                        if (type == 4 || type == 5 || type == 6) {
                            for (String f : content.split(",")) {
                                if (h.storedObject(f.trim()) == null) throw WalletApiServer.ApiError.fail(title + ": file not uploaded");
                            }
                        }
                        if (type == 2) order = content;
                    }
                    if (s == null) {
                        s = new Submission();
                        s.no = "WO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", h.nextNo++);
                        s.seq = seq;
                        s.name = WalletState.str(config, "workOrderName");
                        s.owner = owner;
                        s.verifiedPhone = open ? verified : null;
                        h.submissions.add(s);
                    } else {
                        s.isReReview = 1;
                    }
                    s.items = items.deepCopy();
                    s.submitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    // The order named must be one of the member's orders of the work order's side.
                    int relation = (int) WalletState.num(config, "orderRelation");
                    WalletState.Member m = server.state().findMember(owner);
                    if (relation != 0 && (m == null || !hasOrder(relation == 1 ? server.state().buyOrders(m) : server.state().sellOrders(m), order))) {
                        s.status = 3;
                        s.message = "Order " + order + " was not found in your " + (relation == 1 ? "buy" : "sell") + " orders";
                    } else {
                        s.status = 1;
                        s.message = "";
                    }
                    return s.no;
                }
            });
        }

        // Self-service entries; the open list leaves out those for members only.
        server.route("GET", "workOrderConfig/listData", true, call -> h.configs);
        server.route("GET", "workOrderOpen/listData", false, call -> {
            owner(h, call, true);
            JsonArray out = new JsonArray();
            for (JsonElement e : h.configs) {
                if (WalletState.num(e.getAsJsonObject(), "loginLimit") == 0) out.add(e);
            }
            return out;
        });

        for (boolean open : new boolean[]{false, true}) {
            server.route("POST", open ? "workOrderOpen/getMaterialItems" : "workOrderConfig/getMaterialItems", !open, call -> {
                String owner = owner(h, call, open);
                String seq = call.param("workOrderSeq");
                String no = call.param("workOrderNo");
                if (seq == null && no == null) throw WalletApiServer.ApiError.fail("Work order is required");
                synchronized (h) {
                    if (seq != null) {
                        JsonObject c = h.configBy("workOrderSeq", seq);
                        if (c == null || (open && WalletState.num(c, "loginLimit") != 0)) throw WalletApiServer.ApiError.fail("Work order not found");
                        return h.materials.get(seq);
                    }
                    // A submitted work order: its definitions filled with what was sent.
                    for (Submission s : h.submissions) {
                        if (!s.no.equals(no) || !(owner.equals(s.owner) || owner.equals(s.verifiedPhone))) continue;
                        JsonArray out = h.materials.get(s.seq).deepCopy();
                        for (JsonElement e : out) {
                            JsonObject d = e.getAsJsonObject();
                            d.addProperty("labelContent", contentOf(s.items, WalletState.str(d, "labelId")));
                        }
                        return out;
                    }
                    throw WalletApiServer.ApiError.fail("Work order not found");
                }
            });
        }

        // Orders a self-service work order may be about (members only).
        for (int side = 1; side <= 2; side++) {
            int relation = side;
            server.route("POST", side == 1 ? "workOrder/getBuyOrderList" : "workOrder/getSellOrderList", true, call -> {
                String seq = call.required("Work order", "workOrderSeq");
                JsonObject c;
                synchronized (h) {
                    c = h.configBy("workOrderSeq", seq);
                }
                if (c == null || WalletState.num(c, "orderRelation") != relation) throw WalletApiServer.ApiError.fail("Work order not found");
                List<JsonObject> orders = relation == 1 ? server.state().buyOrders(call.member) : server.state().sellOrders(call.member);
                List<JsonObject> out = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject o = orders.get(i);
                    JsonObject r = new JsonObject();
                    for (String k : Arrays.asList("amount", "createTime", "orderStatus", "platformOrder", "utr", "upiId", "payType", "bankCardNumber")) {
                        JsonElement v = o.get(k);
                        if (v != null && !v.isJsonNull()) r.addProperty(k, v.getAsString());
                    }
                    r.addProperty("workOrderSeq", seq);
                    out.add(r);
                }
                return WalletApiServer.listPage(out, call);
            });
        }

        // ---------------------------------------------------------------- presigned uploads

        for (boolean open : new boolean[]{false, true}) {
            server.route("POST", open ? "workOrderOpen/generatePresignedUrl" : "oss/generatePresignedUrl", !open, call -> {
                if (open) owner(h, call, true);
                String contentType = call.required("Content type", "contentType");
                String objectName = call.required("Object name", "objectName");
                if (objectName.contains("..") || objectName.startsWith("/")) throw WalletApiServer.ApiError.fail("Invalid object name");
                synchronized (h) {
                    String signature = h.hex(16);
                    h.pendingUploads.put(objectName, signature);
                    h.fileTypes.put(objectName, contentType);
                    String enc = URLEncoder.encode(objectName, StandardCharsets.UTF_8);
                    JsonObject o = new JsonObject();
                    // The signedUrl points back at this server's oss/upload, and its signature is
                    // random hex that is only looked up in pendingUploads, with no expiry. An
                    // object store's presigned URL instead carries a signature computed over the
                    // request, along with an expiry time.
                    o.addProperty("signedUrl", server.baseUrl() + "oss/upload?objectName=" + enc + "&signature=" + signature);
                    o.addProperty("objectName", objectName);
                    o.addProperty("fileUrl", server.baseUrl() + "oss/file?objectName=" + enc);
                    return o;
                }
            });
        }

        // The presigned URL itself: one PUT of the file, with the content type it was signed for.
        server.route("PUT", "oss/upload", false, call -> {
            String objectName = call.query.get("objectName");
            synchronized (h) {
                String signature = objectName == null ? null : h.pendingUploads.get(objectName);
                if (signature == null || !signature.equals(call.query.get("signature"))) {
                    throw new WalletApiServer.ApiError(403, "403", "Signature does not match");
                }
                String type = call.header("Content-Type");
                if (type == null || !type.startsWith(h.fileTypes.get(objectName))) {
                    throw new WalletApiServer.ApiError(403, "403", "Content type does not match the signed one");
                }
                // Removing the pending entry makes each signed URL good for one PUT only. An
                // object store's presigned PUT URL can be used again until it expires.
                h.pendingUploads.remove(objectName);
                h.files.put(objectName, call.raw);
                return null;
            }
        });

        // The uploaded file at its fileUrl, with the content type it was signed for.
        server.route("GET", "oss/file", false, call -> {
            String objectName = call.query.get("objectName");
            synchronized (h) {
                if (objectName == null || !h.files.containsKey(objectName)) throw new WalletApiServer.ApiError(404, "404", "No such file");
                call.contentType = h.fileTypes.get(objectName);
                return h.files.get(objectName);
            }
        });
    }

    /** The caller: the member's phone, or for an open endpoint the phone its openToken verified. */
    private static String owner(Help h, WalletApiServer.Call call, boolean open) throws WalletApiServer.ApiError {
        if (!open) return key(call.member.phone);
        String token = call.header("openToken");
        String phone;
        synchronized (h) {
            phone = token == null ? null : h.openTokens.get(token);
        }
        if (phone == null) throw new WalletApiServer.ApiError(200, "401", "Please verify your phone number first");
        return phone;
    }

    private static String key(String phone) {
        String d = WalletState.digits(phone);
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static List<Ticket> tickets(Help h, String owner) {
        List<Ticket> out = new ArrayList<>();
        for (int i = h.tickets.size() - 1; i >= 0; i--) {
            if (h.tickets.get(i).owner.equals(owner)) out.add(h.tickets.get(i));
        }
        return out;
    }

    private static Ticket ticket(Help h, String owner, String id) throws WalletApiServer.ApiError {
        for (Ticket t : h.tickets) {
            if (String.valueOf(t.id).equals(id) && t.owner.equals(owner)) return t;
        }
        throw WalletApiServer.ApiError.fail("Ticket not found");
    }

    private static JsonObject record(Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("workOrderNo", t.no);
        o.addProperty("workOrderName", t.title);
        if (t.typeName != null) o.addProperty("workOrderTypeName", t.typeName);
        o.addProperty("description", t.description);
        o.addProperty("ticketStatus", t.status);
        o.addProperty("priority", "NORMAL");
        o.addProperty("submitTime", t.submitTime);
        return o;
    }

    private static String contentOf(JsonArray items, String labelId) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (labelId.equals(WalletState.str(o, "labelId"))) {
                String v = WalletState.str(o, "labelContent");
                return v == null ? "" : v.trim();
            }
        }
        return "";
    }

    private static boolean hasOrder(List<JsonObject> orders, String platformOrder) {
        for (JsonObject o : orders) {
            if (platformOrder != null && platformOrder.equals(WalletState.str(o, "platformOrder"))) return true;
        }
        return false;
    }
}
