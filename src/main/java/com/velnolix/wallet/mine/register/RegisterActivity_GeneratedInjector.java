/*
 * Declares the hook a component uses to inject a RegisterActivity.
 */
package com.velnolix.wallet.mine.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
