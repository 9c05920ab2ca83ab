/*
 * Declares the hook that injects members into MyFirebaseMessagingService.
 */
package com.synoza.driverapp.firebase;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
