/*
 * Builds base/websocket/<endpoint path>/<memberId>, trimming trailing slashes from the base first.
 */
package com.velnolix.wallet.common.socket

import com.velnolix.wallet.common.constants.Constants

object WsUrlFactory {
    fun buildUrl(endpoint: WsEndpoint, memberId: String): String {
        return "${Constants.BASE_SOCKET_URL.trimEnd('/')}/websocket/${endpoint.path}/$memberId"
    }
}
