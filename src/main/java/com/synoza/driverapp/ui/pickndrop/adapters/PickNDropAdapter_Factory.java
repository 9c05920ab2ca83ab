/*
 * Builds PickNDropAdapter instances: get creates one with the no-argument constructor, then sets
 * its Glide RequestManager through PickNDropAdapter_MembersInjector. Each get call makes a new
 * adapter and asks the provider again.
 */
package com.synoza.driverapp.ui.pickndrop.adapters;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickNDropAdapter_Factory implements Factory<PickNDropAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public PickNDropAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PickNDropAdapter get() {
    PickNDropAdapter instance = newInstance();
    PickNDropAdapter_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    return instance;
  }

  public static PickNDropAdapter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new PickNDropAdapter_Factory(requestManagerProvider);
  }

  /**
   * Bare construction only, so a caller using this directly must inject the request manager
   * itself.
   */
  public static PickNDropAdapter newInstance() {
    return new PickNDropAdapter();
  }
}
