package com.synoza.driverapp.models.splash

/**
 * The app-version reply: `{"version": {"version_number": "17", "flag": 0}}`. flag 1 makes the
 * update mandatory.
 */
data class VersionParentModel(val version: VersionModel = VersionModel())

data class VersionModel(val version_number: String = "0", val flag: Int = 0)
