// Stand-in for the Dagger factory of MVVMFrame's ConfigModule.provideBaseUrl (library not served).
package com.king.frame.mvvmframe.di.module;

import okhttp3.HttpUrl;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class ConfigModule_ProvideBaseUrlFactory {
  private ConfigModule_ProvideBaseUrlFactory() {
  }

  public static HttpUrl provideBaseUrl(ConfigModule.Builder builder) {
    return ConfigModule.INSTANCE.provideBaseUrl(builder);
  }
}
