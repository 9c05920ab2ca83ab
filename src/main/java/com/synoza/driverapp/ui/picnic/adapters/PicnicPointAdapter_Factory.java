/*
 * Builds PicnicPointAdapter objects in two steps: newInstance calls the no-argument constructor,
 * then get sets the Glide RequestManager through PicnicPointAdapter_MembersInjector before
 * returning the adapter.
 */
package com.synoza.driverapp.ui.picnic.adapters;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicnicPointAdapter_Factory implements Factory<PicnicPointAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public PicnicPointAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PicnicPointAdapter get() {
    PicnicPointAdapter instance = newInstance();
    // The RequestManager is a field rather than a constructor argument, so an adapter made by
    // newInstance alone has no requestManager until this line runs.
    PicnicPointAdapter_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    return instance;
  }

  public static PicnicPointAdapter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new PicnicPointAdapter_Factory(requestManagerProvider);
  }

  public static PicnicPointAdapter newInstance() {
    return new PicnicPointAdapter();
  }
}
