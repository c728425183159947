// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideClientBuilder (library not served).
package com.king.frame.mvvmframe.di.module;

import okhttp3.OkHttpClient;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class HttpModule_ProvideClientBuilderFactory {
  private HttpModule_ProvideClientBuilderFactory() {
  }

  public static OkHttpClient.Builder provideClientBuilder() {
    return HttpModule.INSTANCE.provideClientBuilder();
  }
}
