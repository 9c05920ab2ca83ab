/*
 * Declares the one method through which a PickNDropSuggestRouteBSF receives injection.
 */
package com.synoza.driverapp.ui.pickndrop.bottomsheet;

public interface PickNDropSuggestRouteBSF_GeneratedInjector {
  void injectPickNDropSuggestRouteBSF(PickNDropSuggestRouteBSF pickNDropSuggestRouteBSF);
}
