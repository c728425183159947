/*
 * Declares the single method that injects dependencies into a BenefitsTaskFragment instance.
 */
package com.velnolix.wallet.benefits.fragment;

public interface BenefitsTaskFragment_GeneratedInjector {
  void injectBenefitsTaskFragment(BenefitsTaskFragment benefitsTaskFragment);
}
