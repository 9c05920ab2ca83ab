/*
 * Declares the injection entry point that fills a SplashActivity's injected fields.
 */
package com.synoza.driverapp.ui.auth;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
