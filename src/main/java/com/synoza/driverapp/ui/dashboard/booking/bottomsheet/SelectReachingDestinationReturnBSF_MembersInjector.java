/*
 * Sets the infoMessage field of a SelectReachingDestinationReturnBSF for Dagger, in the same way
 * as the base bottom sheet. The constructor or create() stores a provider. The provider is read
 * only when injectMembers runs, and the static injectInfoMessage does the assignment.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReachingDestinationReturnBSF_MembersInjector implements MembersInjector<SelectReachingDestinationReturnBSF> {
  private final Provider<InfoMessage> infoMessageProvider;

  public SelectReachingDestinationReturnBSF_MembersInjector(
      Provider<InfoMessage> infoMessageProvider) {
    this.infoMessageProvider = infoMessageProvider;
  }

  public static MembersInjector<SelectReachingDestinationReturnBSF> create(
      Provider<InfoMessage> infoMessageProvider) {
    return new SelectReachingDestinationReturnBSF_MembersInjector(infoMessageProvider);
  }

  @Override
  public void injectMembers(SelectReachingDestinationReturnBSF instance) {
    // get() is called on every injection, so whether sheets share one InfoMessage depends on how
    // the provider is scoped.
    injectInfoMessage(instance, infoMessageProvider.get());
  }

  public static void injectInfoMessage(SelectReachingDestinationReturnBSF instance,
      InfoMessage infoMessage) {
    instance.infoMessage = infoMessage;
  }
}
