/*
 * Declares the method a Dagger component implements to inject UPIOtherListFragment fields.
 */
package com.velnolix.wallet.mine.settings.fragment;

public interface UPIOtherListFragment_GeneratedInjector {
  void injectUPIOtherListFragment(UPIOtherListFragment upIOtherListFragment);
}
