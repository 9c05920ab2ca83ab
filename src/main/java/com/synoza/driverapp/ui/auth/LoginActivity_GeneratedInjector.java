/*
 * Declares the injection entry point that fills a LoginActivity's injected fields.
 */
package com.synoza.driverapp.ui.auth;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
