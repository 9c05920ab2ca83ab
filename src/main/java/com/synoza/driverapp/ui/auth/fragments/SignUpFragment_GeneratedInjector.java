/*
 * Declares the injection entry point that fills a SignUpFragment's injected fields.
 */
package com.synoza.driverapp.ui.auth.fragments;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
