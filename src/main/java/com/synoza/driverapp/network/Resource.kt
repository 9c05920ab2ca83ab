package com.synoza.driverapp.network

/**
 * The state of one API call: LOADING, then SUCCESS with data or ERROR with a message and, for HTTP
 * failures, the status code.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorCode: Int? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?, errorCode: Int? = null): Resource<T> =
            Resource(Status.ERROR, null, message, errorCode)
    }
}
