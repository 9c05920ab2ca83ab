/*
 * Two side-menu directions, each carrying its own name as a string.
 */
package com.synoza.driverapp.enums

enum class SideMenuDirection(val value: String) { LEFT("LEFT"), RIGHT("RIGHT") }
