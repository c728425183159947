// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideRetrofitBuilder (library not served).
package com.king.frame.mvvmframe.di.module;

import com.google.gson.Gson;
import com.king.frame.mvvmframe.config.Config;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilderFactory {
  private HttpModule_ProvideRetrofitBuilderFactory() {
  }

  public static Retrofit.Builder provideRetrofitBuilder(HttpUrl baseUrl, OkHttpClient client, Gson gson, Config config) {
    // No null check here, unlike Dagger's generated factory.
    return HttpModule.INSTANCE.provideRetrofitBuilder(baseUrl, client, gson, config);
  }
}
