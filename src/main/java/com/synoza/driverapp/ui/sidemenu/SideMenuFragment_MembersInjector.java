/*
 * Fills a SideMenuFragment's injected fields from three providers. The constructor, or the create
 * factory, stores the providers, and injectMembers pulls one value from each and assigns it.
 * DataStoreManager and InfoMessage are set through BaseFragment_MembersInjector's static helpers,
 * while the Glide RequestManager is set by this class's own injectRequestManager.
 */
package com.synoza.driverapp.ui.sidemenu;

import com.bumptech.glide.RequestManager;
import com.example.structure.ui.abstracts.BaseFragment_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SideMenuFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<InfoMessage> infoMessageProvider, Provider<RequestManager> requestManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.infoMessageProvider = infoMessageProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<SideMenuFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<InfoMessage> infoMessageProvider, Provider<RequestManager> requestManagerProvider) {
    return new SideMenuFragment_MembersInjector(dataStoreManagerProvider, infoMessageProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(SideMenuFragment instance) {
    BaseFragment_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    BaseFragment_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  // Assigns the field directly, so requestManager cannot be private in SideMenuFragment; other
  // code can also call this to set a RequestManager without a provider.
  public static void injectRequestManager(SideMenuFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
