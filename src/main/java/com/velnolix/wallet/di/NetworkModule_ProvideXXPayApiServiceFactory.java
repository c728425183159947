/*
 * Supplies the XXPayApiService from NetworkModule's INSTANCE through one shared factory. create()
 * returns the holder's lazily built singleton. get() and the static provide method both call the
 * module and reject a null result with Dagger's precondition check.
 */
package com.velnolix.wallet.di;

import com.velnolix.wallet.data.api.XXPayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideXXPayApiServiceFactory implements Factory<XXPayApiService> {
  @Override
  public XXPayApiService get() {
    return provideXXPayApiService();
  }

  public static NetworkModule_ProvideXXPayApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XXPayApiService provideXXPayApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideXXPayApiService());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideXXPayApiServiceFactory INSTANCE = new NetworkModule_ProvideXXPayApiServiceFactory();
  }
}
