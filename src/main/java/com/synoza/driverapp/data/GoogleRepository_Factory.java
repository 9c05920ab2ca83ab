/*
 * Supplies GoogleRepository instances for Dagger. Each get call pulls a GoogleApiService from the
 * stored provider and hands it to the constructor via newInstance. The static create and
 * newInstance methods let generated components build the factory or the repository without
 * reflection.
 */
package com.synoza.driverapp.data;

import com.synoza.driverapp.data.remote.GoogleApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleRepository_Factory implements Factory<GoogleRepository> {
  private final Provider<GoogleApiService> apiServiceProvider;

  public GoogleRepository_Factory(Provider<GoogleApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GoogleRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static GoogleRepository_Factory create(Provider<GoogleApiService> apiServiceProvider) {
    return new GoogleRepository_Factory(apiServiceProvider);
  }

  public static GoogleRepository newInstance(GoogleApiService apiService) {
    return new GoogleRepository(apiService);
  }
}
