// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideConfig (library not served).
package com.king.frame.mvvmframe.di.module;

import com.king.frame.mvvmframe.config.AppliesOptions;
import com.king.frame.mvvmframe.config.Config;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class HttpModule_ProvideConfigFactory {
  private HttpModule_ProvideConfigFactory() {
  }

  public static Config provideConfig(Config.Builder builder, AppliesOptions.ConfigOptions options) {
    return HttpModule.INSTANCE.provideConfig(builder, options);
  }
}
