// Part of the wallet API stand-in (see WalletApiServer): the endpoints of register, forgot password, log out.
// signUp/sendSmsCode, phoneSignUp and resetPassword live in WalletApiServer itself.
package walletapi;

import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(WalletApiServer server) {
        // CheckPhoneResponse: whether a member already has this phone.
        server.route("POST", "signUp/checkPhoneNumberAvailability", false, call -> {
            String phone = call.required("Phone number", "mobileNumber");
            if (WalletState.digits(phone).length() < 10) {
                throw WalletApiServer.ApiError.fail("Please enter a valid phone number");
            }
            JsonObject o = new JsonObject();
            o.addProperty("isExist", server.state().findMember(phone) != null);
            o.addProperty("mobileNumber", phone);
            return o;
        });
    }
}
