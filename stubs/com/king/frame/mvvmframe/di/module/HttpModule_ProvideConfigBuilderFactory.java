// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideConfigBuilder (library not served).
package com.king.frame.mvvmframe.di.module;

import com.king.frame.mvvmframe.config.Config;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class HttpModule_ProvideConfigBuilderFactory {
  private HttpModule_ProvideConfigBuilderFactory() {
  }

  public static Config.Builder provideConfigBuilder() {
    return HttpModule.INSTANCE.provideConfigBuilder();
  }
}
