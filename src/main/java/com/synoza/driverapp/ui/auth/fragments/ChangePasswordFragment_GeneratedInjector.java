/*
 * Declares the injection entry point that fills a ChangePasswordFragment's injected fields.
 */
package com.synoza.driverapp.ui.auth.fragments;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
