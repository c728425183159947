// Part of the wallet API stand-in (see WalletApiServer): the endpoints of the help center: tickets, progress inquiry, self-service.
package walletapi;

final class HelpCenterRoutes {
    private HelpCenterRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
