// Part of the wallet API stand-in (see WalletApiServer): the endpoints of order details, status changes, appeals, cancelling.
package walletapi;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
