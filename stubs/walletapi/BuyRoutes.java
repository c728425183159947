// Part of the wallet API stand-in (see WalletApiServer): the endpoints of buying and USDT top-up.
package walletapi;

final class BuyRoutes {
    private BuyRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
