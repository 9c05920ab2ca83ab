/*
 * Supplies the view model's key string to Dagger as a Factory<String>, reading it from
 * KeyModule.provide and rejecting a null result through Preconditions.
 */
package com.synoza.driverapp.ui.picnic.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicnicPointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder class delays building the one shared factory until create is first called, and
   * every later call returns that same instance.
   */
  public static PicnicPointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PicnicPointViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PicnicPointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicnicPointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
