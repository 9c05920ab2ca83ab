/*
 * Declares one method through which a SideMenuFragment instance receives its injected members.
 */
package com.synoza.driverapp.ui.sidemenu;

public interface SideMenuFragment_GeneratedInjector {
  void injectSideMenuFragment(SideMenuFragment sideMenuFragment);
}
