/*
 * Supplies a GoogleApiService built by NetworkModule from an OkHttpClient and a Gson, each taken
 * from its own provider. Unlike the auth and home factories in this package, it takes the HTTP
 * client and Gson directly rather than a Retrofit. The static providesGoogleAPIService accepts
 * both values already built and applies the same null check.
 */
package com.dorbezo.mvvmnewsapp.di;

import com.google.gson.Gson;
import com.synoza.driverapp.data.remote.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesGoogleAPIServiceFactory implements Factory<GoogleApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesGoogleAPIServiceFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoogleApiService get() {
    // The client is fetched before the Gson, matching the module method's parameter order; both
    // providers are queried again on every get.
    return providesGoogleAPIService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesGoogleAPIServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesGoogleAPIServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static GoogleApiService providesGoogleAPIService(OkHttpClient okHttpClient, Gson gson) {
    // A null return from the module makes checkNotNullFromProvides throw here instead of handing
    // null onward.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGoogleAPIService(okHttpClient, gson));
  }
}
