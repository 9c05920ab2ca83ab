/*
 * Builds PicnicNDropViewModel instances for Dagger: create wraps a HomeRepository provider and a
 * GoogleRepository provider, and each get call pulls one value from each provider and passes both
 * to newInstance, which calls the view model constructor in that order.
 */
package com.synoza.driverapp.ui.pickndrop.viewModels;

import com.synoza.driverapp.data.GoogleRepository;
import com.synoza.driverapp.data.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicnicNDropViewModel_Factory implements Factory<PicnicNDropViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<GoogleRepository> googleRepositoryProvider;

  public PicnicNDropViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<GoogleRepository> googleRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.googleRepositoryProvider = googleRepositoryProvider;
  }

  @Override
  public PicnicNDropViewModel get() {
    // Both providers are queried on every call, so whether two view models share a repository
    // depends on how each repository is bound, not on this factory.
    return newInstance(repositoryProvider.get(), googleRepositoryProvider.get());
  }

  public static PicnicNDropViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<GoogleRepository> googleRepositoryProvider) {
    return new PicnicNDropViewModel_Factory(repositoryProvider, googleRepositoryProvider);
  }

  public static PicnicNDropViewModel newInstance(HomeRepository repository,
      GoogleRepository googleRepository) {
    return new PicnicNDropViewModel(repository, googleRepository);
  }
}
