/*
 * Sets the requestManager field of an existing DriverListAdapter, either through injectMembers
 * with the stored provider or through the static injectRequestManager with a value passed in.
 */
package com.synoza.driverapp.ui.pooling.adapter;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverListAdapter_MembersInjector implements MembersInjector<DriverListAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public DriverListAdapter_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<DriverListAdapter> create(
      Provider<RequestManager> requestManagerProvider) {
    return new DriverListAdapter_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(DriverListAdapter instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * The field is written directly, so it cannot be private here, and a second call replaces the
   * earlier RequestManager.
   */
  public static void injectRequestManager(DriverListAdapter instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
