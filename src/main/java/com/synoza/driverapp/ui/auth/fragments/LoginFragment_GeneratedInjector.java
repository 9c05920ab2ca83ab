/*
 * Declares the injection entry point that fills a LoginFragment's injected fields.
 */
package com.synoza.driverapp.ui.auth.fragments;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
