/*
 * Declares the single method that injects dependencies into a BenefitsFragment instance.
 */
package com.velnolix.wallet.benefits.fragment;

public interface BenefitsFragment_GeneratedInjector {
  void injectBenefitsFragment(BenefitsFragment benefitsFragment);
}
