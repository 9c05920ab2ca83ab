/*
 * Declares an empty public class with no fields and no methods of its own.
 */
package com.synoza.driverapp.ui.dashboard.home.models;

public class BannerModel_$$ExternalSynthetic0 {}
