/*
 * Lists three image types: circle, rounded and default.
 */
package com.synoza.driverapp.enums;

public enum ImageType {
    CIRCLE,
    ROUNDED,
    DEFAULT
}
