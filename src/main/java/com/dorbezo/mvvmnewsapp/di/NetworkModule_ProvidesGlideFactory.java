/*
 * Dagger's factory for the Glide RequestManager: each get() takes a Context from the provider and
 * runs NetworkModule.providesGlide on it.
 */
package com.dorbezo.mvvmnewsapp.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGlideFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesGlideFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // This class keeps no result; every get() makes a fresh call.
    return providesGlide(contextProvider.get());
  }

  public static NetworkModule_ProvidesGlideFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesGlideFactory(contextProvider);
  }

  public static RequestManager providesGlide(Context context) {
    // A null result from the module throws here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGlide(context));
  }
}
