/*
 * Builds PicnicPointViewModel objects for Dagger by taking a HomeRepository and a GoogleRepository
 * from two providers and passing both to the view model's constructor.
 */
package com.synoza.driverapp.ui.picnic.viewModels;

import com.synoza.driverapp.data.GoogleRepository;
import com.synoza.driverapp.data.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicnicPointViewModel_Factory implements Factory<PicnicPointViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<GoogleRepository> googleRepositoryProvider;

  public PicnicPointViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<GoogleRepository> googleRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.googleRepositoryProvider = googleRepositoryProvider;
  }

  /**
   * Asks each provider again on every call, so each returned view model is a new object holding
   * whatever repositories the providers hand out at that moment.
   */
  @Override
  public PicnicPointViewModel get() {
    return newInstance(repositoryProvider.get(), googleRepositoryProvider.get());
  }

  public static PicnicPointViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<GoogleRepository> googleRepositoryProvider) {
    return new PicnicPointViewModel_Factory(repositoryProvider, googleRepositoryProvider);
  }

  /**
   * Direct construction path with no providers, for when both repositories are already in hand.
   */
  public static PicnicPointViewModel newInstance(HomeRepository repository,
      GoogleRepository googleRepository) {
    return new PicnicPointViewModel(repository, googleRepository);
  }
}
