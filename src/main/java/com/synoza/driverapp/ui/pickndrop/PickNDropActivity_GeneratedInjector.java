/*
 * Declares the one method through which a PickNDropActivity gets its injected fields.
 */
package com.synoza.driverapp.ui.pickndrop;

public interface PickNDropActivity_GeneratedInjector {
  void injectPickNDropActivity(PickNDropActivity pickNDropActivity);
}
