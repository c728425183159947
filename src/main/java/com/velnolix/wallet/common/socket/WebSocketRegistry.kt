/*
 * Keeps two app-wide socket connections: every message on the logout one calls the stored callback
 * on the main thread, whatever its content, and member-message traffic goes to
 * OrderStatusWsHandler, with the same member-message payload sent on open and as the heartbeat.
 * disconnectAll closes both.
 */
package com.velnolix.wallet.common.socket

import android.os.Handler
import android.os.Looper

object WebSocketRegistry {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var onLoginOut: (() -> Unit)? = null

    private val memberMessageConnection = WsConnection(
        endpoint = WsEndpoint.NOTIFY_MEMBER_MESSAGE,
        tag = "MemberMessageWS",
        onMessage = { message -> OrderStatusWsHandler.onMessage(message) },
        onOpenMessageProvider = { WsRequestFactory.memberMessageHeartbeat() },
        heartbeatMessageProvider = { WsRequestFactory.memberMessageHeartbeat() }
    )

    private val loginOutConnection = WsConnection(
        endpoint = WsEndpoint.NOTIFY_LOGIN_OUT,
        tag = "LoginOutWS",
        onMessage = { _ ->
            mainHandler.post {
                // The field is read when the post runs, so a message posted before
                // disconnectMainSockets clears the callback does nothing.
                onLoginOut?.invoke()
            }
        }
    )

    fun connectMainSockets(memberId: String, onLoginOut: () -> Unit) {
        this.onLoginOut = onLoginOut
        loginOutConnection.connect(memberId)
    }

    fun disconnectMainSockets() {
        loginOutConnection.disconnect()
        onLoginOut = null
    }

    fun connectMemberMessageSocket(memberId: String) {
        memberMessageConnection.connect(memberId)
    }

    fun disconnectMemberMessageSocket() {
        memberMessageConnection.disconnect()
    }

    fun disconnectAll() {
        disconnectMainSockets()
        disconnectMemberMessageSocket()
    }
}
