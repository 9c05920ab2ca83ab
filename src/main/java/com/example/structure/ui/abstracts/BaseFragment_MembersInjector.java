/*
 * Fills the dataStoreManager and infoMessage fields of an already created BaseFragment with values
 * from two providers. injectMembers fetches and assigns both, while each static inject method sets
 * a single field and can be called on its own. The direct field writes need those fields to be
 * reachable from this package.
 */
package com.example.structure.ui.abstracts;

import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<InfoMessage> infoMessageProvider;

  public BaseFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<InfoMessage> infoMessageProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.infoMessageProvider = infoMessageProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<InfoMessage> infoMessageProvider) {
    return new BaseFragment_MembersInjector(dataStoreManagerProvider, infoMessageProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The data store manager is assigned before the info message. Nothing is checked for null: a
    // null instance throws, and a null value from a provider is stored as is.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectInfoMessage(instance, infoMessageProvider.get());
  }

  public static void injectDataStoreManager(BaseFragment instance,
      DataStoreManager dataStoreManager) {
    // This overwrites whatever the field held before, so calling it twice keeps only the latest
    // value.
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectInfoMessage(BaseFragment instance, InfoMessage infoMessage) {
    instance.infoMessage = infoMessage;
  }
}
