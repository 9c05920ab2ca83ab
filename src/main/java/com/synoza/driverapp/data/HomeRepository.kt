/*
 * Gives callers suspend functions for the driver app's backend: wallet, vehicles, fares, rides,
 * locations, picnic points and pick-and-drop requests. Each function forwards its arguments
 * unchanged to the same-named call on the injected HomeAPIService and runs it inside safeApiCall.
 * The reply comes back as a Resource wrapping a ResponseWrapper of the typed payload. The
 * functions share no state apart from the service reference, so they can be called in any order.
 */
package com.synoza.driverapp.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.synoza.driverapp.data.remote.HomeAPIService
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RidesParentModel
import com.synoza.driverapp.ui.pickndrop.model.PnDModel
import com.synoza.driverapp.ui.picnic.models.PicnicParentModel
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.driverapp.ui.picnic.models.teno.PagingWrapper
import com.structure.common.helpers.safeApiCall
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * The service is a public var, and every function reads it at call time, so assigning a new
 * service redirects all later calls.
 */
class HomeRepository @Inject constructor(
    var apiService: HomeAPIService
) {

    /**
     * The payload is a raw JsonElement, not a model, so callers must read its shape themselves.
     */
    suspend fun getWalletBalance(): Resource<ResponseWrapper<JsonElement>> = safeApiCall {
        apiService.getWalletBalance()
    }

    suspend fun getVehicles(): Resource<ResponseWrapper<List<VehicleModel>>> = safeApiCall {
        apiService.getVehicles()
    }

    /**
     * The request body is built by the caller and passed through as-is, with no checks here.
     */
    suspend fun submitRequest(requestBody: RequestBody): Resource<ResponseWrapper<JsonObject>> = safeApiCall {
        apiService.submitRequest(requestBody)
    }

    suspend fun getFareCalculation(requestBody: RequestBody): Resource<ResponseWrapper<JsonObject>> = safeApiCall {
        apiService.getFareCalculation(requestBody)
    }

    suspend fun getMyRides(): Resource<ResponseWrapper<RidesParentModel>> = safeApiCall {
        apiService.getMyRides()
    }

    suspend fun getLocations(): Resource<ResponseWrapper<List<LocationModel>>> = safeApiCall {
        apiService.getLocations()
    }

    suspend fun getPendingRides(): Resource<ResponseWrapper<List<RideModel>>> = safeApiCall {
        apiService.getPendingRides()
    }

    /**
     * The ride id goes to the service untouched; acceptRide, cancelRide and completeRide all take
     * the id this way.
     */
    suspend fun acceptRide(id: Int): Resource<ResponseWrapper<JsonObject>> = safeApiCall {
        apiService.acceptRide(id)
    }

    suspend fun cancelRide(id: Int): Resource<ResponseWrapper<JsonObject>> = safeApiCall {
        apiService.cancelRide(id)
    }

    /**
     * Unlike accept and cancel, completing a ride also sends a body and returns a JsonElement
     * instead of a JsonObject.
     */
    suspend fun completeRide(id: Int, requestBody: RequestBody): Resource<ResponseWrapper<JsonElement>> = safeApiCall {
        apiService.completeRide(id, requestBody)
    }

    suspend fun updateAvailability(requestBody: RequestBody): Resource<ResponseWrapper<JsonElement>> = safeApiCall {
        apiService.updateAvailability(requestBody)
    }

    suspend fun getPicnicPoints(): Resource<ResponseWrapper<List<PicnicParentModel>>> = safeApiCall {
        apiService.getPicnicPoints()
    }

    /**
     * The query map is forwarded as-is, and results arrive paged in a PagingWrapper; the two
     * search functions below work the same way.
     */
    suspend fun getTrendingPoints(params: Map<String, String>): Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>> = safeApiCall {
        apiService.getTrendingPoints(params)
    }

    suspend fun getSearchPoint(params: Map<String, String>): Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>> = safeApiCall {
        apiService.getSearchPoint(params)
    }

    suspend fun getSearchAllPoint(params: Map<String, String>): Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>> = safeApiCall {
        apiService.getSearchAllPoint(params)
    }

    suspend fun getPickNDrops(): Resource<ResponseWrapper<List<PnDModel>>> = safeApiCall {
        apiService.getPickNDrops()
    }

    suspend fun submitPnDRequest(requestBody: RequestBody): Resource<ResponseWrapper<JsonObject>> = safeApiCall {
        apiService.submitPnDRequest(requestBody)
    }

    /**
     * Sends a suggestion through its own service call, kept apart from submitPnDRequest above.
     */
    suspend fun submitPnDSuggestRequest(requestBody: RequestBody): Resource<ResponseWrapper<JsonObject>> = safeApiCall {
        apiService.submitPnDSuggestRequest(requestBody)
    }

}
