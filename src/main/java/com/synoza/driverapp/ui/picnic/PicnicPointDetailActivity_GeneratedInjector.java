/*
 * Declares one method through which a component injects a PicnicPointDetailActivity.
 */
package com.synoza.driverapp.ui.picnic;

public interface PicnicPointDetailActivity_GeneratedInjector {
  void injectPicnicPointDetailActivity(PicnicPointDetailActivity picnicPointDetailActivity);
}
