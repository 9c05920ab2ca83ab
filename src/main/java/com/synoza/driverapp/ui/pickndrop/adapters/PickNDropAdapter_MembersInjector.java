/*
 * Sets the Glide RequestManager field on an existing PickNDropAdapter. injectMembers pulls the
 * value from the stored provider, while the static injectRequestManager takes it directly and is
 * the path PickNDropAdapter_Factory uses after construction.
 */
package com.synoza.driverapp.ui.pickndrop.adapters;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickNDropAdapter_MembersInjector implements MembersInjector<PickNDropAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public PickNDropAdapter_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<PickNDropAdapter> create(
      Provider<RequestManager> requestManagerProvider) {
    return new PickNDropAdapter_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(PickNDropAdapter instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * Plain field assignment with no checks, so calling it again replaces the previous manager.
   */
  public static void injectRequestManager(PickNDropAdapter instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
