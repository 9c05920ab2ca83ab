/*
 * Holds one registration list row: an icon drawable id, a title, and a class that may be null.
 */
package com.synoza.driverapp.ui.pooling.model

data class RegistrationModel(
    var resid: Int,
    val title: String,
    val classToOpen: Class<*>?
)
