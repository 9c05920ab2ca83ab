/*
 * Builds the OkHttpClient by fetching a RequestInterceptor and an HttpLoggingInterceptor from
 * their providers and passing both to NetworkModule.INSTANCE.providesHttpClient. The OkHttpClient
 * type produced here is the input that the Retrofit and Google service factories in this package
 * ask for.
 */
package com.dorbezo.mvvmnewsapp.di;

import com.synoza.driverapp.network.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are called anew on each get, and this class keeps no built client, so any
    // reuse depends on the providers passed in.
    return providesHttpClient(requestInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // The argument order, request interceptor first, must match the constructor, since both
    // parameters are plain providers of different types.
    return new NetworkModule_ProvidesHttpClientFactory(requestInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient providesHttpClient(RequestInterceptor requestInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // If the module returns null, checkNotNullFromProvides throws rather than letting a null
    // client spread to the factories that depend on it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClient(requestInterceptor, loggingInterceptor));
  }
}
