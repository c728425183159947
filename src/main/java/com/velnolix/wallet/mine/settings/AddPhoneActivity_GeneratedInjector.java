/*
 * Declares a single void method that receives an AddPhoneActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface AddPhoneActivity_GeneratedInjector {
  void injectAddPhoneActivity(AddPhoneActivity addPhoneActivity);
}
