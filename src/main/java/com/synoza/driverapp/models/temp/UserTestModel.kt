/*
 * Pairs a token string with its User record in one immutable value.
 */
package com.synoza.driverapp.models.temp

data class UserTestModel(
    val token: String,
    val user: User
)
