/*
 * Fills the dataStoreManager field of a MyFirebaseMessagingService after the service object
 * exists. injectMembers asks the provider for a DataStoreManager and passes it to the static
 * injectDataStoreManager, which writes the field.
 */
package com.synoza.driverapp.firebase;

import com.synoza.driverapp.data.local.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is queried on each injection, so two services get the same manager only if the
    // provider is scoped.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(MyFirebaseMessagingService instance,
      DataStoreManager dataStoreManager) {
    // A direct write needs the field to be non-private, and it replaces any earlier value.
    instance.dataStoreManager = dataStoreManager;
  }
}
