/*
 * Declares the injection entry point that fills a MyProfileActivity's injected fields.
 */
package com.synoza.driverapp.ui.auth;

public interface MyProfileActivity_GeneratedInjector {
  void injectMyProfileActivity(MyProfileActivity myProfileActivity);
}
