/*
 * Supplies Gson through NetworkModule.INSTANCE.providesGSON, which takes no inputs, so create
 * hands out one shared factory rather than building a new one.
 */
package com.dorbezo.mvvmnewsapp.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesGSONFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGSON();
  }

  public static NetworkModule_ProvidesGSONFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGSON() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGSON());
  }

  /**
   * The nested holder class delays building that single factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesGSONFactory INSTANCE = new NetworkModule_ProvidesGSONFactory();
  }
}
