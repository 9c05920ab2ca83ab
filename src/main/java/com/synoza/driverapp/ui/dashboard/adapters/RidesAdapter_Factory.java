/*
 * Factory for RidesAdapter, which has no dependencies. create() returns one shared factory held in
 * InstanceHolder, created the first time that holder class is used, while every get() builds a new
 * adapter.
 */
package com.synoza.driverapp.ui.dashboard.adapters;

import dagger.internal.Factory;

public final class RidesAdapter_Factory implements Factory<RidesAdapter> {
  @Override
  public RidesAdapter get() {
    return newInstance();
  }

  public static RidesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RidesAdapter newInstance() {
    return new RidesAdapter();
  }

  private static final class InstanceHolder {
    private static final RidesAdapter_Factory INSTANCE = new RidesAdapter_Factory();
  }
}
