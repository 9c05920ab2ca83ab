/*
 * Fills the injected fields of MyProfileActivity from three providers: InfoMessage,
 * DataStoreManager and a Glide RequestManager. The first two are set through the static setters of
 * DrawerActivity_MembersInjector, and the RequestManager field is set by this class's own static
 * setter. Each injectMembers call takes one value from every provider. The static setters also let
 * a single field be set without building the injector.
 */
package com.synoza.driverapp.ui.auth;

import com.bumptech.glide.RequestManager;
import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public MyProfileActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<InfoMessage> infoMessageProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new MyProfileActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    // Fields handled by the DrawerActivity setters are filled first, then the requestManager field
    // that this injector sets itself.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(MyProfileActivity instance,
      RequestManager requestManager) {
    // A direct field write, so requestManager in MyProfileActivity must stay non-private for this
    // same-package assignment to compile.
    instance.requestManager = requestManager;
  }
}
