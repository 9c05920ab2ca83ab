/*
 * Fills a PickNDropBookingBSF's injected fields. The info message goes through BaseBottomSheet's
 * injector helper, and the VehicleAdapter is assigned here. Each injectMembers call pulls a value
 * from both providers.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet;

import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickNDropBookingBSF_MembersInjector implements MembersInjector<PickNDropBookingBSF> {
  private final Provider<InfoMessage> infoMessageProvider;

  /**
   * Queried on each injection; whether that returns a new adapter depends on the binding behind
   * the provider.
   */
  private final Provider<VehicleAdapter> adapterProvider;

  public PickNDropBookingBSF_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<VehicleAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PickNDropBookingBSF> create(
      Provider<InfoMessage> infoMessageProvider, Provider<VehicleAdapter> adapterProvider) {
    return new PickNDropBookingBSF_MembersInjector(infoMessageProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PickNDropBookingBSF instance) {
    // The base bottom sheet's field is set before the sheet's own adapter.
    BaseBottomSheet_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the adapter field directly, replacing any earlier value.
   */
  public static void injectAdapter(PickNDropBookingBSF instance, VehicleAdapter adapter) {
    instance.adapter = adapter;
  }
}
