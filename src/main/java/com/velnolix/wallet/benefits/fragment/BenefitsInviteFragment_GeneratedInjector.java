/*
 * Declares the single method that injects dependencies into a BenefitsInviteFragment instance.
 */
package com.velnolix.wallet.benefits.fragment;

public interface BenefitsInviteFragment_GeneratedInjector {
  void injectBenefitsInviteFragment(BenefitsInviteFragment benefitsInviteFragment);
}
