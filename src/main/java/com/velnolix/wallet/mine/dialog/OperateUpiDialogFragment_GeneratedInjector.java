/*
 * Declares the hook a component uses to inject an OperateUpiDialogFragment.
 */
package com.velnolix.wallet.mine.dialog;

public interface OperateUpiDialogFragment_GeneratedInjector {
  void injectOperateUpiDialogFragment(OperateUpiDialogFragment operateUpiDialogFragment);
}
