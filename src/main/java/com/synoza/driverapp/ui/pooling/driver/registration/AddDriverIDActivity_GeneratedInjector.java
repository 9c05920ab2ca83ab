/*
 * Declares one method through which an AddDriverIDActivity instance receives its injected members.
 */
package com.synoza.driverapp.ui.pooling.driver.registration;

public interface AddDriverIDActivity_GeneratedInjector {
  void injectAddDriverIDActivity(AddDriverIDActivity addDriverIDActivity);
}
