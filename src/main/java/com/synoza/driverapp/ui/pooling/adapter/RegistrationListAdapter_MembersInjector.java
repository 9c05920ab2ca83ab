/*
 * Fills the requestManager field of an already built RegistrationListAdapter, both for
 * RegistrationListAdapter_Factory through the static helper and for instances made elsewhere
 * through injectMembers.
 */
package com.synoza.driverapp.ui.pooling.adapter;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationListAdapter_MembersInjector implements MembersInjector<RegistrationListAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public RegistrationListAdapter_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<RegistrationListAdapter> create(
      Provider<RequestManager> requestManagerProvider) {
    return new RegistrationListAdapter_MembersInjector(requestManagerProvider);
  }

  /**
   * Pulls a fresh value from the provider on every call, so injecting the same adapter twice may
   * replace the field with a different RequestManager.
   */
  @Override
  public void injectMembers(RegistrationListAdapter instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(RegistrationListAdapter instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
