/*
 * Fills the injectable fields of a PicnicSearchActivity from three providers. The InfoMessage and
 * DataStoreManager go through DrawerActivity_MembersInjector, and a PicnicPointAdapter is assigned
 * to adapterSubCategories. create is a static shortcut for the constructor.
 */
package com.synoza.driverapp.ui.picnic;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicnicSearchActivity_MembersInjector implements MembersInjector<PicnicSearchActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<PicnicPointAdapter> adapterSubCategoriesProvider;

  public PicnicSearchActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<PicnicPointAdapter> adapterSubCategoriesProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterSubCategoriesProvider = adapterSubCategoriesProvider;
  }

  public static MembersInjector<PicnicSearchActivity> create(
      Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<PicnicPointAdapter> adapterSubCategoriesProvider) {
    return new PicnicSearchActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterSubCategoriesProvider);
  }

  @Override
  public void injectMembers(PicnicSearchActivity instance) {
    // The two values set through DrawerActivity_MembersInjector come before the search adapter,
    // and none of these setters checks for null.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectAdapterSubCategories(instance, adapterSubCategoriesProvider.get());
  }

  public static void injectAdapterSubCategories(PicnicSearchActivity instance,
      PicnicPointAdapter adapterSubCategories) {
    // Direct assignment, so adapterSubCategories cannot be private in PicnicSearchActivity.
    // Calling this method alone leaves the other two fields as they were.
    instance.adapterSubCategories = adapterSubCategories;
  }
}
