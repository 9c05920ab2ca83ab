/*
 * Sets the Glide RequestManager field on an existing PicnicPointAdapter. injectMembers takes one
 * value from the stored provider and writes it with the static injectRequestManager, which
 * PicnicPointAdapter_Factory also calls directly.
 */
package com.synoza.driverapp.ui.picnic.adapters;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicnicPointAdapter_MembersInjector implements MembersInjector<PicnicPointAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public PicnicPointAdapter_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<PicnicPointAdapter> create(
      Provider<RequestManager> requestManagerProvider) {
    return new PicnicPointAdapter_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(PicnicPointAdapter instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(PicnicPointAdapter instance,
      RequestManager requestManager) {
    // No null check is made, so whatever value is passed in, including null, is stored.
    instance.requestManager = requestManager;
  }
}
