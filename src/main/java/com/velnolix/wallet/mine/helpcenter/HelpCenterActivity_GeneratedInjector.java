/*
 * Declares the hook a component uses to inject a HelpCenterActivity.
 */
package com.velnolix.wallet.mine.helpcenter;

public interface HelpCenterActivity_GeneratedInjector {
  void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity);
}
