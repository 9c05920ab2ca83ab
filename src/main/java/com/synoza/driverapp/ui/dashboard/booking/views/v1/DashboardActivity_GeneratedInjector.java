/*
 * Declares the one method through which Dagger injects a DashboardActivity.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
