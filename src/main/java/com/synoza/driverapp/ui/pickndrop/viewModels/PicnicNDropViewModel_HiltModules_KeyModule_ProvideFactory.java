/*
 * Supplies the class-name string from KeyModule as a Dagger Factory: get and provide both return
 * KeyModule.provide() after a null check, and create always hands out one shared factory object.
 */
package com.synoza.driverapp.ui.pickndrop.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicnicNDropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PicnicNDropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PicnicNDropViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, so the single
   * factory is built lazily without locking.
   */
  private static final class InstanceHolder {
    private static final PicnicNDropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicnicNDropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
