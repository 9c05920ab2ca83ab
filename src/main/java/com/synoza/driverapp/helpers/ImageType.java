package com.synoza.driverapp.helpers;

public enum ImageType {
    CIRCLE,
    ROUNDED,
    DEFAULT
}
