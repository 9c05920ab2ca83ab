package com.synoza.driverapp.ui.picnic;

/**
 * Entry point that fills the injected fields of a PicnicSearchActivity.
 */
public interface PicnicSearchActivity_GeneratedInjector {
  void injectPicnicSearchActivity(PicnicSearchActivity picnicSearchActivity);
}
