/*
 * Declares the injection entry point that fills an IntroActivity's injected fields.
 */
package com.synoza.driverapp.ui.auth;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
