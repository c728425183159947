// Part of the wallet API stand-in (see WalletApiServer): the endpoints of the home tab.
package walletapi;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
