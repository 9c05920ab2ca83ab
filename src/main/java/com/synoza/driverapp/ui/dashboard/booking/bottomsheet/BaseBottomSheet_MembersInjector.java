/*
 * Fills the infoMessage field of a BaseBottomSheet for Dagger. The instance method pulls a value
 * from the held provider each time it runs. The static injectInfoMessage writes a given value
 * directly, so a caller can set the field without any provider.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet;

import com.synoza.driverapp.views.errorpopups.InfoMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheet_MembersInjector implements MembersInjector<BaseBottomSheet> {
  private final Provider<InfoMessage> infoMessageProvider;

  public BaseBottomSheet_MembersInjector(Provider<InfoMessage> infoMessageProvider) {
    this.infoMessageProvider = infoMessageProvider;
  }

  public static MembersInjector<BaseBottomSheet> create(
      Provider<InfoMessage> infoMessageProvider) {
    return new BaseBottomSheet_MembersInjector(infoMessageProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheet instance) {
    injectInfoMessage(instance, infoMessageProvider.get());
  }

  public static void injectInfoMessage(BaseBottomSheet instance, InfoMessage infoMessage) {
    instance.infoMessage = infoMessage;
  }
}
