/*
 * Declares the Retrofit contract for rides and places: pending and past rides, areas, vehicle
 * types, fare calculation, ride requests, driver state, the accept, cancel and complete calls for
 * one request, wallet balance, the pick-location calls and the category and trending searches.
 * Each suspend method sends one request and decodes the reply into a ResponseWrapper; the calls
 * that return JsonObject or JsonElement leave the caller to read the fields by name. List
 * endpoints either return plain lists or, for the category searches, a PagingWrapper around a page
 * of PicnicPointModel. POST and PUT bodies are RequestBody objects built by the caller.
 */
package com.synoza.driverapp.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RidesParentModel
import com.synoza.driverapp.ui.pickndrop.model.PnDModel
import com.synoza.driverapp.ui.picnic.models.PicnicParentModel
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.driverapp.ui.picnic.models.teno.PagingWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeAPIService {

    @GET("pending_rides")
    suspend fun getPendingRides(): ResponseWrapper<List<RideModel>>

    @GET("rides")
    suspend fun getMyRides(): ResponseWrapper<RidesParentModel>

    @GET("get_areas")
    suspend fun getLocations(): ResponseWrapper<List<LocationModel>>

    @GET("vehicle_types")
    suspend fun getVehicles(): ResponseWrapper<List<VehicleModel>>

    @POST("user_request")
    suspend fun submitRequest(@Body requestBody: RequestBody): ResponseWrapper<JsonObject>

    @POST("fare_calculation")
    suspend fun getFareCalculation(@Body requestBody: RequestBody): ResponseWrapper<JsonObject>

    /**
     * PUT replaces the driver state on the server with whatever the body carries; the reply is
     * untyped JSON.
     */
    @PUT("drive_state")
    suspend fun updateAvailability(@Body requestBody: RequestBody): ResponseWrapper<JsonElement>

    /**
     * Retrofit puts id into the path, so acceptRide(42) sends PUT user_request/42/accept with no
     * body.
     */
    @PUT("user_request/{id}/accept")
    suspend fun acceptRide(@Path("id") id: Int): ResponseWrapper<JsonObject>

    @PUT("user_request/{id}/cancel")
    suspend fun cancelRide(@Path("id") id: Int): ResponseWrapper<JsonObject>

    /**
     * Unlike accept and cancel, completion also sends a body alongside the path id.
     */
    @PUT("user_request/{id}/complete")
    suspend fun completeRide(@Path("id") id: Int, @Body requestBody: RequestBody): ResponseWrapper<JsonElement>

    @GET("customer_updated_balance")
    suspend fun getWalletBalance(): ResponseWrapper<JsonElement>

    @GET("pick-locations")
    suspend fun getPickNDrops(): ResponseWrapper<List<PnDModel>>

    @POST("pick-request")
    suspend fun submitPnDRequest(@Body requestBody: RequestBody): ResponseWrapper<JsonObject>

    /**
     * Takes the same kind of prebuilt body as submitPnDRequest but posts it to a separate
     * customize path.
     */
    @POST("pick-request-customize")
    suspend fun submitPnDSuggestRequest(@Body requestBody: RequestBody): ResponseWrapper<JsonObject>

    @GET("categories")
    suspend fun getPicnicPoints(): ResponseWrapper<List<PicnicParentModel>>

    /**
     * Each map entry becomes a URL-encoded query parameter, so a map of "key" to "a b" adds
     * ?key=a%20b; an empty map sends no query.
     */
    @GET("category-locations")
    suspend fun getSearchPoint(@QueryMap queries: Map<String, String>): ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>

    /**
     * Same paging reply as getSearchPoint, but for the search path across categories.
     */
    @GET("category-locations-search")
    suspend fun getSearchAllPoint(@QueryMap queries: Map<String, String>): ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>

    @GET("trending")
    suspend fun getTrendingPoints(@QueryMap queries: Map<String, String>): ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>
}
