// Part of the wallet API stand-in (see WalletApiServer): the endpoints of selling, UPI wallets, receiving payments, rewards cards.
package walletapi;

final class SellRoutes {
    private SellRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
