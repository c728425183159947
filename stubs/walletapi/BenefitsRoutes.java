// Part of the wallet API stand-in (see WalletApiServer): the endpoints of tasks, VIP, invites, reward records, team.
package walletapi;

final class BenefitsRoutes {
    private BenefitsRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
