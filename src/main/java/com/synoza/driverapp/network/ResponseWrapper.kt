package com.synoza.driverapp.network

/**
 * The backend's envelope: `{"status": true, "message": "...", "result": <payload>}`.
 */
data class ResponseWrapper<T>(
    val status: Boolean = false,
    val message: String? = null,
    val result: T? = null
)
