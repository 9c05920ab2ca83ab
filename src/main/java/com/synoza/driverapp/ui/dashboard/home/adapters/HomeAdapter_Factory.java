/*
 * Builds HomeAdapter objects, which need no dependencies.
 */
package com.synoza.driverapp.ui.dashboard.home.adapters;

import dagger.internal.Factory;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  @Override
  public HomeAdapter get() {
    return newInstance();
  }

  public static HomeAdapter_Factory create() {
    // One stateless factory is created when InstanceHolder is first loaded and is shared by all
    // callers; get still returns a new adapter on every call.
    return InstanceHolder.INSTANCE;
  }

  public static HomeAdapter newInstance() {
    return new HomeAdapter();
  }

  private static final class InstanceHolder {
    private static final HomeAdapter_Factory INSTANCE = new HomeAdapter_Factory();
  }
}
