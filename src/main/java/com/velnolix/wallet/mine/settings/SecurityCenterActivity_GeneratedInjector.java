/*
 * Declares a single void method that receives a SecurityCenterActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface SecurityCenterActivity_GeneratedInjector {
  void injectSecurityCenterActivity(SecurityCenterActivity securityCenterActivity);
}
