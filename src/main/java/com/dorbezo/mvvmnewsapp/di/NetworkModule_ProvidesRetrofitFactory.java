/*
 * Produces the Retrofit instance from an OkHttpClient and a Gson, each fetched from its provider,
 * by delegating to NetworkModule.INSTANCE.providesRetrofit. Its output is what the auth and home
 * service factories in this package consume, so the chain runs from client and Gson to Retrofit
 * and then to those services.
 */
package com.dorbezo.mvvmnewsapp.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each get pulls a client and a Gson again and builds through the module; nothing is stored
    // here.
    return providesRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit providesRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides turns a null module result into an exception at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(okHttpClient, gson));
  }
}
