package com.synoza.driverapp.network

import com.synoza.driverapp.data.local.DataStoreManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token (saved by AuthViewModel.setToken) as a Bearer header, and asks for
 * JSON. Runs on OkHttp's thread, so the blocking read is safe.
 */
@Singleton
class RequestInterceptor @Inject constructor(private val dataStoreManager: DataStoreManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { dataStoreManager.getString("access_token") }
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
        if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }
}
