/*
 * Declares one method that injects dependencies into a ReconnectKycActivity.
 */
package com.velnolix.wallet.home.activity;

public interface ReconnectKycActivity_GeneratedInjector {
  void injectReconnectKycActivity(ReconnectKycActivity reconnectKycActivity);
}
