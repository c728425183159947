/*
 * Declares a single void method that receives an AddEmailActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface AddEmailActivity_GeneratedInjector {
  void injectAddEmailActivity(AddEmailActivity addEmailActivity);
}
