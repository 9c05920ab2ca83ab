/*
 * Drives the ride-detail screen's three ride actions (accept, cancel and complete), each published
 * through its own LiveData. Every call* method launches in viewModelScope, sets loading, then
 * replaces it with the repository's Resource, so observers always see loading before the result.
 * Completion first turns the RideModel into a JSON request body.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class RideRequestDetailViewModel @Inject constructor(var repository: HomeRepository) : BaseViewModel() {

    private val _acceptRide = MutableLiveData<Resource<ResponseWrapper<JsonObject>>>()
    val acceptRide: LiveData<Resource<ResponseWrapper<JsonObject>>>
        get() = _acceptRide
    /**
     * viewModelScope runs on the main dispatcher, so assigning value directly is allowed; a second
     * call before the first returns launches another coroutine on the same LiveData.
     */
    fun callAcceptRide(id: Int) = viewModelScope.launch {
        _acceptRide.value = Resource.loading()
        _acceptRide.value = repository.acceptRide(id)
    }

    private val _cancelRide = MutableLiveData<Resource<ResponseWrapper<JsonObject>>>()
    val cancelRide: LiveData<Resource<ResponseWrapper<JsonObject>>>
        get() = _cancelRide
    fun callCancelRide(id: Int) = viewModelScope.launch {
        _cancelRide.value = Resource.loading()
        _cancelRide.value = repository.cancelRide(id)
    }

    internal val _completeRide = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()
    val completeRide: LiveData<Resource<ResponseWrapper<JsonElement>>>
        get() = _completeRide
    fun callCompleteRide(rideModel: RideModel) = viewModelScope.launch {
        val params = JSONObject()
        params.apply {

            // Fall back to a default travel time when none was recorded
            if(rideModel.travel_time == null){
                // This writes into the caller's RideModel, so the default stays on that object
                // after the request.
                rideModel.travel_time = "120"
            }
            put("vehicle_type_id", rideModel.vehicle_type_id)
            put("total_km", rideModel.distance)
            put("total_time", rideModel.travel_time)
            // A ride with no driver sends vendor_id 0 instead of failing on null.
            put("vendor_id", rideModel.driver?.vendor_id ?: 0)
        }
        val json = params.toString()
        val body = json.toRequestBody(mediaType)
        // Loading is set only after the body is built, just before the suspending request.
        _completeRide.value = Resource.loading()
        _completeRide.value = repository.completeRide(rideModel.id, body )
    }
}
