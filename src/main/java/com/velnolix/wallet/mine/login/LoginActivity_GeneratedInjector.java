/*
 * Declares the hook a component uses to inject a LoginActivity.
 */
package com.velnolix.wallet.mine.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
