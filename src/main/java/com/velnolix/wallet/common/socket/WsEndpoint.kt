/*
 * Each endpoint's path becomes one segment of the connection URL.
 */
package com.velnolix.wallet.common.socket

enum class WsEndpoint(val path: String) {
    GET_AMOUNT_LIST("getAmountList"),
    NOTIFY_MEMBER_MESSAGE("notifyMemberMessage"),
    NOTIFY_LOGIN_OUT("notifyLoginOut")
}
