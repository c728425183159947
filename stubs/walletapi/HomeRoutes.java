// Part of the wallet API stand-in (see WalletApiServer): the endpoints of the home tab.
// Banners, announcements, app info and the order-jump check are WalletApiServer.registerHome's; the
// KYC re-link OTP (kycThirdParty/sendOtp, kycCenter/verifyOtp) and activity-info/detail are served by
// SellRoutes and MineRoutes. This adds the web pages (Constants.WEB_HOST), the APK download and the KYC
// link state of orders in progress.
package walletapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import walletapi.WalletApiServer.ApiError;
import walletapi.WalletApiServer.Handler;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(WalletApiServer server) {
        WalletState state = server.state();

        // The web pages the app opens on its WEB_HOST (user notice, tutorials): HTML from the data file's webPages.
        JsonElement pages = state.setting("webPages");
        if (pages != null) {
            for (Map.Entry<String, JsonElement> page : pages.getAsJsonObject().entrySet()) {
                server.route("GET", page.getKey(), false, call -> {
                    call.contentType = "text/html; charset=utf-8";
                    return page.getValue().getAsString().getBytes(StandardCharsets.UTF_8);
                });
            }
        }

        // The APK of the version app-info/getAppInfo announces; AppUpdateDownloader fetches it.
        server.route("GET", "app-info/download", false, call -> {
            String version = call.required("Version", "version");
            JsonObject info = state.appInfo();
            if (info == null || !version.equals(WalletState.str(info, "appVersion"))) {
                throw new ApiError(404, "404", "No APK for version " + version);
            }
            return apk(WalletState.str(info, "appName"), version);
        });

        // The orders in progress as registerHome answers them, each with the link state of the UPI
        // wallet it was placed with (its kycId): kycLinkStatus and kycInfoVo, as the warning dialog reads
        // them. The wallets are the sell side's, read through its list endpoint.
        Handler processing = server.handler("memberInformation/getMemberProcessingOrder");
        server.route("POST", "memberInformation/getMemberProcessingOrder", true, call -> {
            Object answer = processing.handle(call);
            Map<String, JsonObject> wallets = OrderRoutes.wallets(server, call.member);
            if (!(answer instanceof List)) return answer;
            for (Object item : (List<?>) answer) {
                JsonObject order = (JsonObject) item;
                JsonObject w = wallets.get(WalletState.str(order, "kycId"));
                // An order without a wallet has none disconnected: 2 (no KYC), as a missing state reads as 0.
                order.addProperty("kycLinkStatus", w == null ? 2 : (int) WalletState.num(w, "linkStatus"));
                if (w == null) continue;
                order.add("kycInfoVo", OrderRoutes.kycInfo(w));
            }
            return answer;
        });
    }

    /** A small zip standing in for the release APK of the version. */
    private static byte[] apk(String appName, String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                // The zip holds only this text entry, with no AndroidManifest.xml and no
                // signature, so Android will not install it as it would the release APK.
                zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
                zip.write((appName + " " + version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
