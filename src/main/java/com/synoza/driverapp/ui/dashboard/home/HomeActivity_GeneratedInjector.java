/*
 * Declares one method that hands a HomeActivity over for member injection.
 */
package com.synoza.driverapp.ui.dashboard.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
