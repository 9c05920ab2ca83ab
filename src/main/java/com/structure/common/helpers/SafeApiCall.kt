package com.structure.common.helpers

import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapperGoogle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Runs the call on the IO dispatcher. A non-2xx reply becomes an error carrying the body's
 * "message" and the HTTP code (401 sends the user back to login); any other failure becomes an
 * error with the exception's message.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> = withContext(Dispatchers.IO) {
    try {
        Resource.success(apiCall())
    } catch (e: HttpException) {
        Resource.error(errorMessage(e), e.code())
    } catch (e: Exception) {
        Resource.error(e.message, null)
    }
}

suspend fun safeApiCallGoogle(apiCall: suspend () -> ResponseWrapperGoogle): Resource<ResponseWrapperGoogle> =
    safeApiCall(apiCall)

private fun errorMessage(e: HttpException): String? {
    val message = try {
        e.response()?.errorBody()?.string()?.let { JSONObject(it).optString("message") }
    } catch (_: Exception) {
        null
    }
    return if (message.isNullOrEmpty()) e.message() else message
}
