/*
 * Fills a PickNDropConfirmBookingBSF's three injected fields from stored providers. The info
 * message is set through BaseBottomSheet's injector helper, then the Glide RequestManager and the
 * VehicleAdapter through this class's own static setters. create wraps the constructor, and every
 * injectMembers call fetches a value from each of the three providers.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet;

import com.bumptech.glide.RequestManager;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter;
import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickNDropConfirmBookingBSF_MembersInjector implements MembersInjector<PickNDropConfirmBookingBSF> {
  private final Provider<InfoMessage> infoMessageProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<VehicleAdapter> adapterProvider;

  public PickNDropConfirmBookingBSF_MembersInjector(Provider<InfoMessage> infoMessageProvider,
      Provider<RequestManager> requestManagerProvider, Provider<VehicleAdapter> adapterProvider) {
    this.infoMessageProvider = infoMessageProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PickNDropConfirmBookingBSF> create(
      Provider<InfoMessage> infoMessageProvider, Provider<RequestManager> requestManagerProvider,
      Provider<VehicleAdapter> adapterProvider) {
    return new PickNDropConfirmBookingBSF_MembersInjector(infoMessageProvider, requestManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PickNDropConfirmBookingBSF instance) {
    // The order is inherited field first, then request manager, then adapter; each setter only
    // assigns one field, so none depends on another.
    BaseBottomSheet_MembersInjector.injectInfoMessage(instance, infoMessageProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Public and static so the value can be set without going through a provider.
   */
  public static void injectRequestManager(PickNDropConfirmBookingBSF instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * Replaces any adapter the sheet already holds.
   */
  public static void injectAdapter(PickNDropConfirmBookingBSF instance, VehicleAdapter adapter) {
    instance.adapter = adapter;
  }
}
