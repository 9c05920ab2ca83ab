/*
 * Builds RideRequestDetailViewModel instances around a HomeRepository. get asks the provider for a
 * repository on each call and passes it to newInstance, which can also be called directly when a
 * repository is already available.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail;

import com.synoza.driverapp.data.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideRequestDetailViewModel_Factory implements Factory<RideRequestDetailViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public RideRequestDetailViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RideRequestDetailViewModel get() {
    // Each call returns a new view model, and whether its repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static RideRequestDetailViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new RideRequestDetailViewModel_Factory(repositoryProvider);
  }

  public static RideRequestDetailViewModel newInstance(HomeRepository repository) {
    return new RideRequestDetailViewModel(repository);
  }
}
