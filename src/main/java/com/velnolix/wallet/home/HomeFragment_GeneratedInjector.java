/*
 * Declares the single method used to inject a HomeFragment's members.
 */
package com.velnolix.wallet.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
