// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideGson (library not served).
package com.king.frame.mvvmframe.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.king.frame.mvvmframe.config.AppliesOptions;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class HttpModule_ProvideGsonFactory {
  private HttpModule_ProvideGsonFactory() {
  }

  public static Gson provideGson(GsonBuilder builder, AppliesOptions.GsonOptions options) {
    return HttpModule.INSTANCE.provideGson(builder, options);
  }
}
