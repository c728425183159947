// Stand-in for the Dagger factory of MVVMFrame's HttpModule.provideGsonBuilder (library not served).
package com.king.frame.mvvmframe.di.module;

import com.google.gson.GsonBuilder;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
public final class HttpModule_ProvideGsonBuilderFactory {
  private HttpModule_ProvideGsonBuilderFactory() {
  }

  public static GsonBuilder provideGsonBuilder() {
    return HttpModule.INSTANCE.provideGsonBuilder();
  }
}
