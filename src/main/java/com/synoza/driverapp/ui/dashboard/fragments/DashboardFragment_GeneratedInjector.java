/*
 * Declares one method that hands a DashboardFragment over for member injection.
 */
package com.synoza.driverapp.ui.dashboard.fragments;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
