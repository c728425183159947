/*
 * Declares one method that injects dependencies into an OtpUPIBuyFragment.
 */
package com.velnolix.wallet.home.buy.fragment;

public interface OtpUPIBuyFragment_GeneratedInjector {
  void injectOtpUPIBuyFragment(OtpUPIBuyFragment otpUPIBuyFragment);
}
