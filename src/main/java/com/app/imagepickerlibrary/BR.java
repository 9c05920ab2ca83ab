/*
 * Holds two fixed integer ids: _all is 0 and clickHandler is 1.
 */
package com.app.imagepickerlibrary;

public class BR {

    public static final int _all = 0;
    public static final int clickHandler  = 1;
}
