/*
 * Holds integer codes for location events. The values are not contiguous, so they cannot serve as
 * array indexes.
 */
package com.synoza.driverapp.enums;

public class Events {
    public static final int ON_LOCATION_SELECTED = 3;
    public static final int ON_LOCATION_PERMISSION_CHANGE = 6;
    public static final int ON_LOCATION_RECEIVE = 7;
    public static final int ON_LOCATION_RESOLUTION_DENY = 9;
    public static final int ON_LOCATION_RESOLUTION_ALLOW = 10;
}
