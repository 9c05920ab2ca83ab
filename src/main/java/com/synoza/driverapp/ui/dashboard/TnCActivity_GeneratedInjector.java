/*
 * Declares the injection entry point that fills a TnCActivity's injected fields.
 */
package com.synoza.driverapp.ui.dashboard;

public interface TnCActivity_GeneratedInjector {
  void injectTnCActivity(TnCActivity tnCActivity);
}
