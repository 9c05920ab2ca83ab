/*
 * Lists three location states: granted, denied and never ask.
 */
package com.synoza.driverapp.enums;

public enum LocationStates {
    GRANTED,
    DENIED,
    NEVER_ASK
}
