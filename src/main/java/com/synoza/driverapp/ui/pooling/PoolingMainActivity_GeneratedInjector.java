/*
 * Single hook through which a PoolingMainActivity receives its injected members.
 */
package com.synoza.driverapp.ui.pooling;

public interface PoolingMainActivity_GeneratedInjector {
  void injectPoolingMainActivity(PoolingMainActivity poolingMainActivity);
}
