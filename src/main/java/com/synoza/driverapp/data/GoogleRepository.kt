/*
 * Fetches directions between an origin and a destination string from GoogleApiService. It routes
 * the call through safeApiCallGoogle, which returns a Resource of ResponseWrapperGoogle instead of
 * the generic ResponseWrapper.
 */
package com.synoza.driverapp.data

import com.synoza.driverapp.data.remote.GoogleApiService
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapperGoogle
import com.structure.common.helpers.safeApiCallGoogle
import javax.inject.Inject

class GoogleRepository  @Inject constructor(var apiService: GoogleApiService){

    suspend fun getDirection(
        origin: String,
        destination: String
    ): Resource<ResponseWrapperGoogle> =
        safeApiCallGoogle { apiService.getDirection(origin, destination) }
}
