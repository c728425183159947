// Part of the wallet API stand-in (see WalletApiServer): the endpoints of register, forgot password, log out.
package walletapi;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
