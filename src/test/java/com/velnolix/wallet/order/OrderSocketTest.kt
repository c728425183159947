/*
 * Drives the app's socket subscriptions against the test server. Each test logs in and waits until
 * the server counts exactly one open socket on a channel for the seed member. It then has the
 * server change an order, drop the socket or push a message, and checks which screen the app moves
 * to. Waiting for the count first matters, because a push or a drop sent before the app subscribes
 * reaches no socket.
 */
package com.velnolix.wallet.order

import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.order.activity.OrderSellPendingPaymentActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The server pushes on notifyMemberMessage when an order changes; notifyLoginOut ends the session. */
class OrderSocketTest : OrderTest() {

    @Test
    fun aPushedStatusChangeMovesTheMatchingScreenOn() {
        val no = sellOrder("1")
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusSellJumpPage(main, "1", no)
        val matching = open(main, OrderSellMatchingActivity::class.java)
        // The order update below is pushed only to open sockets, so the test waits until one
        // notifyMemberMessage socket for this member is counted.
        assertTrue(idleUntil { server.socketCount("notifyMemberMessage", member.memberId) == 1 })
        // A buyer was matched: the server moves the order on and pushes the change.
        server.state().updateOrder(member, no) { it.addProperty("orderStatus", "3") }
        open(matching, OrderSellPendingPaymentActivity::class.java)
        assertTrue(matching.isFinishing)
    }

    @Test
    fun aLostSocketIsOpenedAgain() {
        loggedInMain()
        assertTrue(idleUntil { server.socketCount("notifyLoginOut", member.memberId) == 1 })
        // dropSockets returns how many sockets it closed, so exactly one also shows that the
        // earlier wait left no duplicate connection behind.
        assertEquals(1, server.dropSockets("notifyLoginOut", member.memberId))
        // WsConnection retries 5 s after a failure.
        assertTrue(idleUntil {
            // Each poll moves the main looper's clock forward one second, so the retry delay
            // passes within a few polls instead of waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            server.socketCount("notifyLoginOut", member.memberId) == 1
        })
    }

    @Test
    fun aLoginOutPushSendsTheUserBackToLogin() {
        val main = loggedInMain()
        assertTrue(idleUntil { server.socketCount("notifyLoginOut", member.memberId) == 1 })
        // The returned count is the number of sockets the message went to; one means the logged-in
        // session received it.
        assertEquals(1, server.pushToMember("notifyLoginOut", member.memberId, "{\"type\":\"loginOut\"}"))
        open(main, LoginActivity::class.java)
        // The stored access token must be gone as well, not just the screen changed.
        assertNull(TokenManager.getAccessToken())
    }
}
