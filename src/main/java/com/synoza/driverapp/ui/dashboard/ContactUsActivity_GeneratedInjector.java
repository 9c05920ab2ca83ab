/*
 * Declares the injection entry point that fills a ContactUsActivity's injected fields.
 */
package com.synoza.driverapp.ui.dashboard;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
