/*
 * Maintains one OkHttp WebSocket to a single endpoint for a member and reopens it by itself after
 * unexpected closes. connect() builds the URL, sends the access token in the
 * Sec-WebSocket-Protocol header and opens the socket. The listener then sends an optional opening
 * payload, starts a 30-second heartbeat and forwards text or binary frames to onMessage as
 * strings. Closes and failures go through handleDisconnect, which schedules a delayed connect()
 * unless disconnect() was called. A version counter turns callbacks from any replaced socket into
 * no-ops.
 */
package com.velnolix.wallet.common.socket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.velnolix.wallet.data.auth.TokenManager
import java.net.SocketException
import kotlin.math.min
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString

class WsConnection(
    private val endpoint: WsEndpoint,
    private val tag: String,
    private val onMessage: (String) -> Unit,
    private val onOpen: (() -> Unit)? = null,
    private val onOpenMessageProvider: (() -> String)? = null,
    private val heartbeatMessageProvider: () -> String = { WsRequestFactory.ping() }
) {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor { message ->
                Log.d(tag, "WS-HTTP: $message")
            }.apply {
                level = HttpLoggingInterceptor.Level.BODY
                // The access token travels in this header; keep it out of the log.
                redactHeader("Sec-WebSocket-Protocol")
            }
        )
        .build()

    private var webSocket: WebSocket? = null
    private var heartbeatRunnable: Runnable? = null

    // Volatile because listener callbacks run on OkHttp threads while isConnected() and the
    // main-thread heartbeat read it.
    @Volatile
    private var isOpen = false

    @Volatile
    private var isConnecting = false

    // Counts retries since the last successful open. Only onOpen and disconnect() set it back to
    // 0, so once it reaches maxReconnectAttempts a failure schedules nothing more.
    private var reconnectAttempts: Int = 0
    private val maxReconnectAttempts: Int = 5
    private var manualClose: Boolean = false
    private var targetMemberId: String? = null
    // connected* describe the open socket and connecting* the pending one; connect() compares them
    // with its arguments to skip duplicate calls.
    private var connectedMemberId: String? = null
    private var connectedToken: String? = null
    private var connectingMemberId: String? = null
    private var connectingToken: String? = null
    // Generation number captured by each listener; any bump makes callbacks from older sockets
    // return at once.
    private var connectionVersion: Int = 0
    private var reconnectRunnable: Runnable? = null
    // Main-looper handler, so heartbeat sends and reconnect attempts run on the main thread.
    private val handler = Handler(Looper.getMainLooper())

    fun isConnected(): Boolean = isOpen

    // Reopens only when the member or token differ. With the same member and token, an open or
    // opening socket is kept, but a refreshed token forces a new connection.
    @Synchronized
    fun connect(memberId: String) {
        val token = TokenManager.getAccessToken()
        val sameAsOpen = isOpen && connectedMemberId == memberId && connectedToken == token
        val sameAsConnecting = isConnecting && connectingMemberId == memberId && connectingToken == token
        if (sameAsOpen || sameAsConnecting) {
            Log.d(tag, "skip connect: already connected/connecting with same memberId/token")
            return
        }

        val socketUrl = WsUrlFactory.buildUrl(endpoint, memberId)
        // Bumped before closeSocket so the old socket's onClosed or onFailure is ignored and
        // cannot schedule a second reconnect.
        val myVersion = ++connectionVersion

        targetMemberId = memberId
        Log.d(
            tag,
            "connect requested: endpoint=${endpoint.path}, memberId=$memberId, url=$socketUrl, hasToken=${!token.isNullOrBlank()}"
        )
        // Cleared so that failures of the new socket lead to reconnects again after an earlier
        // disconnect().
        manualClose = false
        closeSocket(code = 1000, reason = "Reconnect")
        isConnecting = true
        connectingMemberId = memberId
        connectingToken = token

        val requestBuilder = Request.Builder()
            .url(socketUrl)

        if (!token.isNullOrBlank()) {
            requestBuilder.header("Sec-WebSocket-Protocol", token)
        }

        webSocket = client.newWebSocket(requestBuilder.build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (myVersion != connectionVersion) return
                Log.d(tag, "onOpen: ${endpoint.path}")
                isOpen = true
                isConnecting = false
                connectedMemberId = memberId
                connectedToken = token
                connectingMemberId = null
                connectingToken = null
                // A successful open restarts the backoff, so a later drop waits 5 seconds again.
                reconnectAttempts = 0
                if (onOpenMessageProvider != null) {
                    val openPayload = onOpenMessageProvider.invoke()
                    val openSent = send(openPayload)
                    Log.d(tag, "onOpen send: endpoint=${endpoint.path}, success=$openSent, payload=$openPayload")
                }
                startHeartbeat()
                onOpen?.invoke()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (myVersion != connectionVersion) return
                Log.d(tag, "onMessage(text): endpoint=${endpoint.path}, payload=$text")
                this@WsConnection.onMessage(text)
            }

            // Binary frames are decoded as UTF-8 and reach the same callback as text frames.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                if (myVersion != connectionVersion) return
                val message = bytes.utf8()
                Log.d(tag, "onMessage(bytes): endpoint=${endpoint.path}, payload=$message")
                this@WsConnection.onMessage(message)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (myVersion != connectionVersion) return
                Log.d(tag, "onClosed: $code, $reason")
                handleDisconnect()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (myVersion != connectionVersion) return
                val responseCode = response?.code
                val responseMsg = response?.message
                // This only chooses between warning and error logging; both kinds of failure are
                // handled the same way below.
                if (isRecoverableSocketError(t)) {
                    Log.w(
                        tag,
                        "onFailure(recoverable): endpoint=${endpoint.path}, responseCode=$responseCode, responseMsg=$responseMsg",
                        t
                    )
                } else {
                    Log.e(
                        tag,
                        "onFailure: endpoint=${endpoint.path}, responseCode=$responseCode, responseMsg=$responseMsg",
                        t
                    )
                }
                handleDisconnect()
            }
        })
    }

    @Synchronized
    fun send(message: String): Boolean {
        // Returns false rather than queueing when not open; false also comes back when webSocket
        // is null or OkHttp refuses the frame.
        if (!isOpen) {
            Log.d(tag, "send skipped: socket not open, endpoint=${endpoint.path}, payload=$message")
            return false
        }
        val sent = webSocket?.send(message) ?: false
        Log.d(tag, "send: endpoint=${endpoint.path}, success=$sent, payload=$message")
        return sent
    }

    @Synchronized
    fun disconnect() {
        // Bumping the version drops the closing socket's callbacks, and manualClose plus a null
        // targetMemberId stop any reconnect from being scheduled. The queued reconnect Runnable is
        // removed too.
        connectionVersion++
        manualClose = true
        targetMemberId = null
        reconnectAttempts = 0
        isConnecting = false
        connectingMemberId = null
        connectingToken = null
        stopHeartbeat()
        reconnectRunnable?.let { handler.removeCallbacks(it) }
        reconnectRunnable = null
        closeSocket(code = 1000, reason = "Manual close")
    }

    @Synchronized
    private fun closeSocket(code: Int, reason: String) {
        // Errors from close are ignored so the local state below is always reset.
        try {
            webSocket?.close(code, reason)
        } catch (_: Exception) {
        }
        webSocket = null
        isOpen = false
        isConnecting = false
        connectingMemberId = null
        connectingToken = null
    }

    // Shared by onClosed and onFailure: clears the open and connecting state, stops the heartbeat,
    // then retries unless the close came from disconnect().
    private fun handleDisconnect() {
        isOpen = false
        isConnecting = false
        connectingMemberId = null
        connectingToken = null
        stopHeartbeat()
        if (!manualClose) {
            scheduleReconnect()
        }
    }

    private fun scheduleReconnect() {
        val memberId = targetMemberId ?: return
        if (reconnectAttempts >= maxReconnectAttempts) {
            Log.d(tag, "max reconnect attempts reached")
            return
        }
        // The delay grows by 5 seconds per attempt: attempt 1 waits 5000 ms, attempt 3 waits 15000
        // ms, and attempt 5, the last allowed, waits 25000 ms. min caps it at 30000 ms.
        reconnectAttempts++
        val delay = min(30000L, reconnectAttempts * 5000L)
        Log.d(
            tag,
            "scheduleReconnect: endpoint=${endpoint.path}, attempt=$reconnectAttempts/$maxReconnectAttempts, delayMs=$delay"
        )
        // Kept so disconnect() can remove it; the retry calls the synchronized connect(), which
        // reads the current token again.
        reconnectRunnable = Runnable { connect(memberId) }.also { handler.postDelayed(it, delay) }
    }

    // The first beat goes out 30 seconds after open. Each run re-posts itself only while isOpen,
    // so a closed socket ends the loop even without stopHeartbeat.
    private fun startHeartbeat() {
        stopHeartbeat()
        heartbeatRunnable = object : Runnable {
            override fun run() {
                if (isOpen) {
                    send(heartbeatMessageProvider.invoke())
                    handler.postDelayed(this, 30000L)
                }
            }
        }
        handler.postDelayed(heartbeatRunnable!!, 30000L)
    }

    private fun stopHeartbeat() {
        heartbeatRunnable?.let { handler.removeCallbacks(it) }
        heartbeatRunnable = null
    }

    // Walks the whole cause chain. For example, an IOException caused by a SocketException with
    // the message "Socket closed" lowercases to a match and returns true.
    private fun isRecoverableSocketError(t: Throwable): Boolean {
        var cause: Throwable? = t
        while (cause != null) {
            if (cause is SocketException) {
                val message = cause.message?.lowercase().orEmpty()
                if (
                    message.contains("broken pipe") ||
                    message.contains("socket closed")
                ) {
                    return true
                }
            }
            cause = cause.cause
        }
        return false
    }
}
