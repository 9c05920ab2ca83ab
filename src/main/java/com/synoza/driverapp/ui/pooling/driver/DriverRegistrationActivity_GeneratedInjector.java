/*
 * Single hook through which a DriverRegistrationActivity receives its injected members.
 */
package com.synoza.driverapp.ui.pooling.driver;

public interface DriverRegistrationActivity_GeneratedInjector {
  void injectDriverRegistrationActivity(DriverRegistrationActivity driverRegistrationActivity);
}
