/*
 * Builds MyRidesViewModel instances around a HomeRepository. get reads the provider on each call
 * and hands the result to newInstance, which can also be used directly with a repository already
 * at hand.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory;

import com.synoza.driverapp.data.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRidesViewModel_Factory implements Factory<MyRidesViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyRidesViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyRidesViewModel get() {
    // A new view model is created on every call.
    return newInstance(repositoryProvider.get());
  }

  public static MyRidesViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MyRidesViewModel_Factory(repositoryProvider);
  }

  public static MyRidesViewModel newInstance(HomeRepository repository) {
    return new MyRidesViewModel(repository);
  }
}
