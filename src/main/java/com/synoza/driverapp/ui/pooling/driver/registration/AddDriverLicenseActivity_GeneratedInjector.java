/*
 * Declares one method through which an AddDriverLicenseActivity instance receives its injected
 * members.
 */
package com.synoza.driverapp.ui.pooling.driver.registration;

public interface AddDriverLicenseActivity_GeneratedInjector {
  void injectAddDriverLicenseActivity(AddDriverLicenseActivity addDriverLicenseActivity);
}
