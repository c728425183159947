// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideOkHttpClient (library not served).
package com.king.frame.mvvmframe.di.module;

import com.king.frame.mvvmframe.config.AppliesOptions;
import com.king.frame.mvvmframe.config.Config;
import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory {
  private HttpModule_ProvideOkHttpClientFactory() {
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, Config config, AppliesOptions.OkHttpClientOptions options) {
    // No null check here, unlike Dagger's generated factory.
    return HttpModule.INSTANCE.provideOkHttpClient(builder, config, options);
  }
}
