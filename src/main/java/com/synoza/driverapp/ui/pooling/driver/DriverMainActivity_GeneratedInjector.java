/*
 * Single hook through which a DriverMainActivity receives its injected members.
 */
package com.synoza.driverapp.ui.pooling.driver;

public interface DriverMainActivity_GeneratedInjector {
  void injectDriverMainActivity(DriverMainActivity driverMainActivity);
}
