package com.synoza.driverapp.data.remote

import com.synoza.driverapp.network.ResponseWrapperGoogle
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The directions service, on its own base URL; origin and destination are "lat,lng".
 */
interface GoogleApiService {
    @GET("directions/json")
    suspend fun getDirection(
        @Query("origin") origin: String,
        @Query("destination") destination: String
    ): ResponseWrapperGoogle
}
