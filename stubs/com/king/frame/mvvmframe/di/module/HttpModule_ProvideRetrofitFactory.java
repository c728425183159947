// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideRetrofit (library not served).
package com.king.frame.mvvmframe.di.module;

import com.king.frame.mvvmframe.config.AppliesOptions;
import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory {
  private HttpModule_ProvideRetrofitFactory() {
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder, AppliesOptions.RetrofitOptions options) {
    // No null check here, unlike Dagger's factory.
    return HttpModule.INSTANCE.provideRetrofit(builder, options);
  }
}
