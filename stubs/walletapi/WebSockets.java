// Part of the wallet API stand-in (see WalletApiServer): its one public port. Plain HTTP requests are
// passed through to the JDK HttpServer behind it, which cannot upgrade; WebSocket upgrades to
// /websocket/<endpoint>/<memberId> (WsUrlFactory's form, the access token in Sec-WebSocket-Protocol)
// are answered here (RFC 6455, text frames).
package walletapi;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class WebSockets {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** One open socket of a member on an endpoint. */
    final class Session {
        final String endpoint;
        final WalletState.Member member;
        private final Socket socket;
        private final OutputStream out;

        Session(String endpoint, WalletState.Member member, Socket socket) throws IOException {
            this.endpoint = endpoint;
            this.member = member;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized boolean send(int opcode, byte[] payload) {
            try {
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                f.write(0x80 | opcode);
                int n = payload.length;
                if (n < 126) {
                    f.write(n);
                } else if (n < 65536) {
                    f.write(126);
                    f.write(n >>> 8);
                    f.write(n);
                } else {
                    f.write(127);
                    for (int i = 7; i >= 0; i--) f.write((int) ((long) n >>> (8 * i)));
                }
                f.write(payload);
                out.write(f.toByteArray());
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        boolean sendText(String text) {
            return send(0x1, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final WalletApiServer api;
    private final Map<String, WalletApiServer.SocketHandler> handlers = new ConcurrentHashMap<>();
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private ServerSocket listener;
    private ExecutorService executor;
    private int backendPort;

    WebSockets(WalletApiServer api) {
        this.api = api;
    }

    void handler(String endpoint, WalletApiServer.SocketHandler handler) {
        handlers.put(endpoint, handler);
    }

    /** Listens on the public port; plain HTTP goes on to backendPort. */
    synchronized void listen(int port, int backendPort) throws IOException {
        this.backendPort = backendPort;
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        // A server stopped just before may still hold the port for a moment.
        for (int tries = 0; ; tries++) {
            try {
                listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                break;
            } catch (java.net.BindException e) {
                if (tries >= 30) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "walletapi-front");
            t.setDaemon(true);
            return t;
        });
        ServerSocket l = listener;
        executor.execute(() -> {
            while (!l.isClosed()) {
                try {
                    Socket s = l.accept();
                    open.add(s);
                    executor.execute(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return listener.getLocalPort();
    }

    synchronized void close() {
        if (listener == null) return;
        closeQuietly(listener);
        for (Socket s : open) closeQuietly(s);
        open.clear();
        sessions.clear();
        executor.shutdownNow();
        listener = null;
    }

    /** Sends the text to every open socket of the member on the endpoint; the count reached. */
    int push(String endpoint, String memberId, String text) {
        int n = 0;
        for (Session s : sessions) {
            if (s.endpoint.equals(endpoint) && String.valueOf(s.member.memberId).equals(memberId) && s.sendText(text)) n++;
        }
        return n;
    }

    /** Drops the member's sockets on the endpoint without a close frame, as a lost connection does. */
    int drop(String endpoint, String memberId) {
        int n = 0;
        for (Session s : sessions) {
            if (s.endpoint.equals(endpoint) && String.valueOf(s.member.memberId).equals(memberId)) {
                sessions.remove(s);
                closeQuietly(s.socket);
                n++;
            }
        }
        return n;
    }

    int count(String endpoint, String memberId) {
        int n = 0;
        for (Session s : sessions) {
            if (s.endpoint.equals(endpoint) && String.valueOf(s.member.memberId).equals(memberId)) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- one connection

    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            byte[] head = readHead(in);
            if (head == null) return;
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String[] lines = text.split("\r\n");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) headers.put(lines[i].substring(0, c).trim().toLowerCase(), lines[i].substring(c + 1).trim());
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                upgrade(client, in, lines[0], headers);
            } else {
                passThrough(client, in, head);
            }
        } catch (IOException e) {
            // The peer went away.
        } finally {
            open.remove(client);
            closeQuietly(client);
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int matched = 0;
        int c;
        while ((c = in.read()) != -1) {
            b.write(c);
            matched = (c == '\r' && (matched == 0 || matched == 2)) || (c == '\n' && (matched == 1 || matched == 3)) ? matched + 1 : 0;
            if (matched == 4) return b.toByteArray();
            if (b.size() > 65536) return null;
        }
        return null;
    }

    private void passThrough(Socket client, InputStream in, byte[] head) throws IOException {
        try (Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
            open.add(backend);
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(head);
            toBackend.flush();
            executor.execute(() -> {
                try {
                    pump(backend.getInputStream(), client.getOutputStream());
                } catch (IOException ignored) {
                    // Either side closed.
                } finally {
                    closeQuietly(client);
                }
            });
            pump(in, toBackend);
        } catch (IOException ignored) {
            // Either side closed.
        }
    }

    private static void pump(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = from.read(buf)) != -1) {
            to.write(buf, 0, n);
            to.flush();
        }
    }

    private void upgrade(Socket client, InputStream in, String requestLine, Map<String, String> headers) throws IOException {
        OutputStream out = client.getOutputStream();
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        // ".../websocket/<endpoint>/<memberId>"
        int w = path.indexOf("/websocket/");
        String[] rest = w < 0 ? new String[0] : path.substring(w + "/websocket/".length()).split("/");
        String token = headers.get("sec-websocket-protocol");
        WalletState.Member member = token == null ? null : api.state().memberForAccessToken(token.split(",")[0].trim());
        String key = headers.get("sec-websocket-key");
        if (rest.length != 2 || !handlers.containsKey(rest[0]) && !KNOWN.contains(rest[0])) {
            refuse(out, "404 Not Found");
            return;
        }
        if (member == null || !String.valueOf(member.memberId).equals(rest[1]) || key == null) {
            refuse(out, "401 Unauthorized");
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        String answer = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
            + "Sec-WebSocket-Accept: " + accept + "\r\nSec-WebSocket-Protocol: " + token.split(",")[0].trim() + "\r\n\r\n";
        out.write(answer.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Session session = new Session(rest[0], member, client);
        sessions.add(session);
        try {
            readFrames(session, in);
        } finally {
            sessions.remove(session);
        }
    }

    /** The app's endpoints (WsEndpoint); they accept sockets even with no handler for incoming text. */
    private static final List<String> KNOWN = List.of("getAmountList", "notifyMemberMessage", "notifyLoginOut");

    private void refuse(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private void readFrames(Session session, InputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            int opcode = b0 & 0x0F;
            long len = b1 & 0x7F;
            if (len == 126) len = (readByte(in) << 8) | readByte(in);
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | readByte(in);
            }
            byte[] mask = new byte[4];
            boolean masked = (b1 & 0x80) != 0;
            if (masked) readFully(in, mask);
            byte[] payload = new byte[(int) len];
            readFully(in, payload);
            if (masked) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            if (opcode == 0x8) {
                session.send(0x8, payload.length >= 2 ? new byte[] {payload[0], payload[1]} : new byte[0]);
                return;
            }
            if (opcode == 0x9) {
                session.send(0xA, payload);
                continue;
            }
            if (opcode == 0xA) continue;
            message.write(payload);
            if ((b0 & 0x80) == 0) continue;
            String text = message.toString(StandardCharsets.UTF_8);
            message.reset();
            WalletApiServer.SocketHandler h = handlers.get(session.endpoint);
            if (h == null) continue;
            try {
                String reply = h.onText(session.member, text);
                if (reply != null) session.sendText(reply);
            } catch (RuntimeException e) {
                System.err.println("walletapi socket " + session.endpoint + ": " + e);
            }
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new IOException("end of stream");
        return b;
    }

    private static void readFully(InputStream in, byte[] into) throws IOException {
        int off = 0;
        while (off < into.length) {
            int n = in.read(into, off, into.length - off);
            if (n < 0) throw new IOException("end of stream");
            off += n;
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }
}
