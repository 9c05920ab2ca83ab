/*
 * Creates BookingsViewModel instances for Dagger from a HomeRepository provider and a
 * GoogleRepository provider. get() resolves both providers and passes the values to newInstance,
 * which calls the constructor. create() and newInstance() let other code build either the factory
 * or a view model directly.
 */
package com.synoza.driverapp.ui.dashboard.booking.viewModel;

import com.synoza.driverapp.data.GoogleRepository;
import com.synoza.driverapp.data.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsViewModel_Factory implements Factory<BookingsViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<GoogleRepository> googleRepositoryProvider;

  public BookingsViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<GoogleRepository> googleRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.googleRepositoryProvider = googleRepositoryProvider;
  }

  @Override
  public BookingsViewModel get() {
    // The providers are read in constructor order, home repository first, and each call returns a
    // new view model.
    return newInstance(repositoryProvider.get(), googleRepositoryProvider.get());
  }

  public static BookingsViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<GoogleRepository> googleRepositoryProvider) {
    return new BookingsViewModel_Factory(repositoryProvider, googleRepositoryProvider);
  }

  public static BookingsViewModel newInstance(HomeRepository repository,
      GoogleRepository googleRepository) {
    return new BookingsViewModel(repository, googleRepository);
  }
}
