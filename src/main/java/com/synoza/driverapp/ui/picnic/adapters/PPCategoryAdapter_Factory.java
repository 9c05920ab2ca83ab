/*
 * Creates PPCategoryAdapter objects, which need no dependencies: every get builds a new adapter,
 * while create always returns the one lazily built factory held in InstanceHolder.
 */
package com.synoza.driverapp.ui.picnic.adapters;

import dagger.internal.Factory;

public final class PPCategoryAdapter_Factory implements Factory<PPCategoryAdapter> {
  @Override
  public PPCategoryAdapter get() {
    return newInstance();
  }

  public static PPCategoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPCategoryAdapter newInstance() {
    return new PPCategoryAdapter();
  }

  private static final class InstanceHolder {
    private static final PPCategoryAdapter_Factory INSTANCE = new PPCategoryAdapter_Factory();
  }
}
