// Part of the wallet API stand-in (see WalletApiServer): the endpoints of the Mine tab, settings, security, real name, lists.
package walletapi;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
