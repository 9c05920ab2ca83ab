/*
 * Fills the injectable fields of a PicnicPointsActivity. The constructor, or create as a static
 * shortcut, stores six providers. injectMembers then takes one value from each provider, passes
 * the InfoMessage and DataStoreManager to the static setters of DrawerActivity_MembersInjector,
 * and writes the four adapters straight into the activity's fields. The static inject methods can
 * also be called one at a time by code that already holds the values.
 */
package com.synoza.driverapp.ui.picnic;

import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.ui.picnic.adapters.PPCategoryAdapter;
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicnicPointsActivity_MembersInjector implements MembersInjector<PicnicPointsActivity> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Three providers share the PicnicPointAdapter type, and each one's get is called separately.
   * The trending list and the two subcategory lists therefore receive distinct adapters unless the
   * binding returns a shared instance.
   */
  private final Provider<PicnicPointAdapter> adapterTrendingProvider;

  private final Provider<PPCategoryAdapter> adapterCategoriesProvider;

  private final Provider<PicnicPointAdapter> adapterSubCategories1Provider;

  private final Provider<PicnicPointAdapter> adapterSubCategories2Provider;

  public PicnicPointsActivity_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<PicnicPointAdapter> adapterTrendingProvider,
      Provider<PPCategoryAdapter> adapterCategoriesProvider,
      Provider<PicnicPointAdapter> adapterSubCategories1Provider,
      Provider<PicnicPointAdapter> adapterSubCategories2Provider) {
    this.infoMessageProvider = infoMessageProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adapterTrendingProvider = adapterTrendingProvider;
    this.adapterCategoriesProvider = adapterCategoriesProvider;
    this.adapterSubCategories1Provider = adapterSubCategories1Provider;
    this.adapterSubCategories2Provider = adapterSubCategories2Provider;
  }

  public static MembersInjector<PicnicPointsActivity> create(
      Provider<InfoMessage> infoMessageProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<PicnicPointAdapter> adapterTrendingProvider,
      Provider<PPCategoryAdapter> adapterCategoriesProvider,
      Provider<PicnicPointAdapter> adapterSubCategories1Provider,
      Provider<PicnicPointAdapter> adapterSubCategories2Provider) {
    return new PicnicPointsActivity_MembersInjector(infoMessageProvider, dataStoreManagerProvider, adapterTrendingProvider, adapterCategoriesProvider, adapterSubCategories1Provider, adapterSubCategories2Provider);
  }

  @Override
  public void injectMembers(PicnicPointsActivity instance) {
    // The InfoMessage and DataStoreManager values go through the static methods of
    // DrawerActivity_MembersInjector rather than direct field writes. These two are set before the
    // four adapters declared for this activity.
    DrawerActivity_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    DrawerActivity_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    // Each provider is queried once per injectMembers call, so injecting the same activity again
    // replaces all six values with fresh provider results.
    injectAdapterTrending(instance, adapterTrendingProvider.get());
    injectAdapterCategories(instance, adapterCategoriesProvider.get());
    injectAdapterSubCategories1(instance, adapterSubCategories1Provider.get());
    injectAdapterSubCategories2(instance, adapterSubCategories2Provider.get());
  }

  public static void injectAdapterTrending(PicnicPointsActivity instance,
      PicnicPointAdapter adapterTrending) {
    // Plain field assignment with no null check. Because it is a direct write, adapterTrending
    // cannot be private in PicnicPointsActivity, and the same holds for the other three adapter
    // fields.
    instance.adapterTrending = adapterTrending;
  }

  public static void injectAdapterCategories(PicnicPointsActivity instance,
      PPCategoryAdapter adapterCategories) {
    instance.adapterCategories = adapterCategories;
  }

  public static void injectAdapterSubCategories1(PicnicPointsActivity instance,
      PicnicPointAdapter adapterSubCategories1) {
    instance.adapterSubCategories1 = adapterSubCategories1;
  }

  public static void injectAdapterSubCategories2(PicnicPointsActivity instance,
      PicnicPointAdapter adapterSubCategories2) {
    instance.adapterSubCategories2 = adapterSubCategories2;
  }
}
