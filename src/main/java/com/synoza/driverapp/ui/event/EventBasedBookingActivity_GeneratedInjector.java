/*
 * Declares the one method that fills an EventBasedBookingActivity's injected fields.
 */
package com.synoza.driverapp.ui.event;

public interface EventBasedBookingActivity_GeneratedInjector {
  void injectEventBasedBookingActivity(EventBasedBookingActivity eventBasedBookingActivity);
}
