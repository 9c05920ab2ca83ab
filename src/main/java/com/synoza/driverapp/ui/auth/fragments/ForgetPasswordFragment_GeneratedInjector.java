/*
 * Declares the injection entry point that fills a ForgetPasswordFragment's injected fields.
 */
package com.synoza.driverapp.ui.auth.fragments;

public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
