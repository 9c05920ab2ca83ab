/*
 * Checks two network rules without any server. First, how safeApiCall turns a block's result or
 * thrown exception into a Resource. Second, which headers RequestInterceptor adds. sent runs one
 * request through a client whose second interceptor records the request and answers 200 itself, so
 * nothing leaves the process. What it records is exactly what the app's interceptor passed on.
 */
package com.synoza.driverapp.network

import com.structure.common.helpers.safeApiCall
import com.synoza.driverapp.dataStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    /**
     * Builds the exception Retrofit throws for a non-2xx reply, with the given code and body.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun safeApiCallMapsEachOutcomeToAResource() = runBlocking {
        assertEquals(Resource.success("ok"), safeApiCall { "ok" })
        // An HTTP failure carries the body's message and the code (401 is how screens spot a lost session).
        assertEquals(Resource.error<Any>("Unauthenticated", 401),
            safeApiCall<Any> { throw httpError(401, """{"status":false,"message":"Unauthenticated","result":null}""") })
        // A body without a message falls back to the status line.
        assertEquals(Resource.error<Any>("Response.error()", 502), safeApiCall<Any> { throw httpError(502, "<html>Bad gateway</html>") })
        // A non-HTTP exception keeps its own message and carries no code.
        assertEquals(Resource.error<Any>("Failed to connect", null), safeApiCall<Any> { throw ConnectException("Failed to connect") })
    }

    /** The request as it leaves the app's interceptor. */
    private fun sent(): Request {
        var seen: Request? = null
        // Interceptors run in the order they are added, so the recorder sees the request after
        // RequestInterceptor has changed it.
        OkHttpClient.Builder().addInterceptor(RequestInterceptor(dataStore())).addInterceptor {
            seen = it.request()
            okhttp3.Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://127.0.0.1/api/profile").build()).execute().close()
        return seen!!
    }

    @Test
    fun interceptorAsksForJsonAndSendsTheStoredTokenAsBearer() {
        sent().let {
            assertEquals("application/json", it.header("Accept"))
            // With no token stored, the header is left out entirely rather than sent empty.
            assertNull(it.header("Authorization"))
        }
        // The write finishes before the next request reads the token.
        runBlocking { dataStore().putString("access_token", "abc123") }
        assertEquals("Bearer abc123", sent().header("Authorization"))
    }
}
