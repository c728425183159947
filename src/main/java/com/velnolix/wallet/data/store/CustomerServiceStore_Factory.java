/*
 * Builds CustomerServiceStore objects that depend on XXPayApiService: create() stores the given
 * service provider in a new factory, and get() resolves it and hands the service to the
 * constructor via newInstance().
 */
package com.velnolix.wallet.data.store;

import com.velnolix.wallet.data.api.XXPayApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceStore_Factory implements Factory<CustomerServiceStore> {
  private final Provider<XXPayApiService> apiServiceProvider;

  public CustomerServiceStore_Factory(Provider<XXPayApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CustomerServiceStore get() {
    // The provider is asked again on every get(); nothing is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static CustomerServiceStore_Factory create(Provider<XXPayApiService> apiServiceProvider) {
    return new CustomerServiceStore_Factory(apiServiceProvider);
  }

  public static CustomerServiceStore newInstance(XXPayApiService apiService) {
    return new CustomerServiceStore(apiService);
  }
}
