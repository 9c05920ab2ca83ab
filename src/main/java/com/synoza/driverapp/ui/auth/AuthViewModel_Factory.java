/*
 * Dagger Factory that produces an AuthViewModel from an AuthRepository and a DataStoreManager,
 * each held as a Provider. The providers are read only inside get(), so both dependencies are
 * resolved when a view model is requested, not when the factory is built. create and newInstance
 * are static entry points: one wraps the providers, and the other constructs directly from ready
 * values.
 */
package com.synoza.driverapp.ui.auth;

import com.synoza.driverapp.data.AuthRepository;
import com.synoza.driverapp.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Argument order must match the AuthViewModel constructor called in newInstance: repository
    // first, manager second. Each call constructs a new view model from whatever the providers
    // return.
    return newInstance(authRepositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, dataStoreManagerProvider);
  }

  public static AuthViewModel newInstance(AuthRepository authRepository,
      DataStoreManager dataStoreManager) {
    return new AuthViewModel(authRepository, dataStoreManager);
  }
}
