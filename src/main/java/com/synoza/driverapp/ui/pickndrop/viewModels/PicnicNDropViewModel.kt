/*
 * Drives the pick-and-drop screens by turning user actions into HomeRepository calls and
 * publishing each outcome as LiveData. Every operation launches a coroutine in viewModelScope,
 * posts a loading Resource, then replaces it with what the suspending repository call returns.
 * Each operation has its own private MutableLiveData, exposed read-only. submitRequest reads the
 * shared PickNDropHelper selection, so that selection must be filled in first; the route
 * suggestion takes everything as arguments.
 */
package com.synoza.driverapp.ui.pickndrop.viewModels

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.synoza.driverapp.data.GoogleRepository
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import com.synoza.driverapp.ui.pickndrop.PickNDropHelper
import com.synoza.driverapp.ui.pickndrop.model.PnDModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@HiltViewModel
class PicnicNDropViewModel @Inject constructor(var repository: HomeRepository, var googleRepository: GoogleRepository) : BaseViewModel() {
    private val _routes = MutableLiveData<Resource<ResponseWrapper<List<PnDModel>>>>()
    val routes: LiveData<Resource<ResponseWrapper<List<PnDModel>>>>
        get() = _routes

    /**
     * Returns the Job so a caller can cancel it. Calling again while a request runs starts a
     * second one, and whichever finishes last sets the value. Assigning value directly works
     * because viewModelScope runs on the main thread.
     */
    fun getPickNDrops(): Job = viewModelScope.launch {
        _routes.value = Resource.loading()
        _routes.value = repository.getPickNDrops()
    }

    private val _submitRequest = MutableLiveData<Resource<ResponseWrapper<JsonObject>>>()
    val submitRequest: LiveData<Resource<ResponseWrapper<JsonObject>>>
        get() = _submitRequest

    // Builds the request from the selection held in PickNDropHelper
    fun submitRequest(
        startTime: String,
        endTime: String
    ): Job = viewModelScope.launch {
        // org.json's put removes the key when given null, so with no selectedVehicle or
        // pickUpAddress the matching fields are left out of the body rather than sent as null.
        val jObj = JSONObject()
        jObj.put("pick_location_id", PickNDropHelper.selectedVehicle?.pick_location_id)
        jObj.put("pick_vehicle_id", PickNDropHelper.selectedVehicle?.pick_vehicle_id)
        jObj.put("pick_point", PickNDropHelper.getPickUpAddressValue())
        jObj.put("latitude", PickNDropHelper.pickUpAddress?.latitude)
        jObj.put("longitude", PickNDropHelper.pickUpAddress?.longitude)
        jObj.put("gender", PickNDropHelper.selectedGender)
        jObj.put("office_start_time", startTime)
        jObj.put("office_end_time", endTime)
        jObj.put("estimated_price", PickNDropHelper.selectedVehicle?.amount)
        val stringify = jObj.toString()
        val requestBody: RequestBody = stringify.toRequestBody(mediaType)
        // Loading is posted only after the body is built, just before the network call.
        _submitRequest.value = Resource.loading()
        _submitRequest.value = repository.submitPnDRequest(requestBody)
    }

    private val _submitSuggestRouteRequest = MutableLiveData<Resource<ResponseWrapper<JsonObject>>>()
    val submitSuggestRouteRequest: LiveData<Resource<ResponseWrapper<JsonObject>>>
        get() = _submitSuggestRouteRequest

    fun submitSuggestRouteRequest(
        pickUpAddress: Address,
        dropAddress: Address,
        selectedGender: String,
        fromTime: String,
        toTime: String,
        days: String,
        seats: String
    ): Job = viewModelScope.launch {
        // Same fields as submitRequest plus drop point, days and seats, but every value comes from
        // the arguments; the non-null Address parameters mean both coordinate pairs are always
        // present.
        val jObj = JSONObject()
        jObj.put("pick_point", PickNDropHelper.getAddressValue(pickUpAddress))
        jObj.put("latitude", pickUpAddress.latitude)
        jObj.put("longitude", pickUpAddress.longitude)
        jObj.put("gender", selectedGender)
        jObj.put("office_start_time", fromTime)
        jObj.put("office_end_time", toTime)
        jObj.put("drop_point", PickNDropHelper.getAddressValue(dropAddress))
        jObj.put("drop_latitude", dropAddress.latitude)
        jObj.put("drop_longitude", dropAddress.longitude)
        jObj.put("days", days)
        jObj.put("seats", seats)
        val stringify = jObj.toString()
        val requestBody: RequestBody = stringify.toRequestBody(mediaType)
        _submitSuggestRouteRequest.value = Resource.loading()
        _submitSuggestRouteRequest.value = repository.submitPnDSuggestRequest(requestBody)
    }
}
