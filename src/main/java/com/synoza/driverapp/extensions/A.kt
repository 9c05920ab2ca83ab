/*
 * Declares a single class whose constructor accepts one Int argument.
 */
package com.synoza.driverapp.extensions

class A(value: Int)
