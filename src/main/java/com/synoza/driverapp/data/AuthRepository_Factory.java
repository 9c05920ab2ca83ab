/*
 * Supplies AuthRepository instances for Dagger. Each get call takes an AuthAPIService from the
 * held provider and passes it to the constructor through newInstance, which can also be called
 * directly with a service.
 */
package com.synoza.driverapp.data;

import com.synoza.driverapp.data.remote.AuthAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthAPIService> authAPIProvider;

  public AuthRepository_Factory(Provider<AuthAPIService> authAPIProvider) {
    this.authAPIProvider = authAPIProvider;
  }

  @Override
  public AuthRepository get() {
    // The provider is asked on every call, so whether repositories share one service depends on
    // that provider's scope.
    return newInstance(authAPIProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthAPIService> authAPIProvider) {
    return new AuthRepository_Factory(authAPIProvider);
  }

  public static AuthRepository newInstance(AuthAPIService authAPI) {
    return new AuthRepository(authAPI);
  }
}
