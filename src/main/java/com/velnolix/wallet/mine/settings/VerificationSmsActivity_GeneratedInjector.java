/*
 * Declares a single void method that receives a VerificationSmsActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface VerificationSmsActivity_GeneratedInjector {
  void injectVerificationSmsActivity(VerificationSmsActivity verificationSmsActivity);
}
