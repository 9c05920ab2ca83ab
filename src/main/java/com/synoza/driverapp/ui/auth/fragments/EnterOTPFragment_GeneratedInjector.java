/*
 * Declares the injection entry point that fills an EnterOTPFragment's injected fields.
 */
package com.synoza.driverapp.ui.auth.fragments;

public interface EnterOTPFragment_GeneratedInjector {
  void injectEnterOTPFragment(EnterOTPFragment enterOTPFragment);
}
