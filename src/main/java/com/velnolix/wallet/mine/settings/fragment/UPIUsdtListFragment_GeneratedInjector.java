/*
 * Declares the method a Dagger component implements to inject UPIUsdtListFragment fields.
 */
package com.velnolix.wallet.mine.settings.fragment;

public interface UPIUsdtListFragment_GeneratedInjector {
  void injectUPIUsdtListFragment(UPIUsdtListFragment upIUsdtListFragment);
}
