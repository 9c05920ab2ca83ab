/*
 * Bundles a token string with a UserModel as one immutable value.
 */
package com.synoza.driverapp.models

data class UserDataModel(
    val token: String,
    val user: UserModel
)
