// Stand-in for the Dagger factory of MVVMFrame's ConfigModule.provideConfigModuleBuilder (library not served).
package com.king.frame.mvvmframe.di.module;

import android.content.Context;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class ConfigModule_ProvideConfigModuleBuilderFactory {
  private ConfigModule_ProvideConfigModuleBuilderFactory() {
  }

  public static ConfigModule.Builder provideConfigModuleBuilder(Context context) {
    return ConfigModule.INSTANCE.provideConfigModuleBuilder(context);
  }
}
