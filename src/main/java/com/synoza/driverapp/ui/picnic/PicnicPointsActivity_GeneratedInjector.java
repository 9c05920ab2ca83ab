/*
 * Declares one method through which a component injects a PicnicPointsActivity.
 */
package com.synoza.driverapp.ui.picnic;

public interface PicnicPointsActivity_GeneratedInjector {
  void injectPicnicPointsActivity(PicnicPointsActivity picnicPointsActivity);
}
