/*
 * Runs the booking screen's network calls. Each public fetch launches a coroutine in
 * viewModelScope, sets a loading Resource on a private MutableLiveData, then replaces it with the
 * repository's result, which observers read through a read-only LiveData. The submit and fare
 * requests build a JSON body from trip state held in BookingHelper, so the vehicle, addresses,
 * times and trip type should be set there before calling them. Calls are neither cancelled nor
 * deduplicated, so repeated calls run side by side and the last one to finish sets the value.
 */
package com.synoza.driverapp.ui.dashboard.booking.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.synoza.driverapp.data.GoogleRepository
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.extensions.toFormat
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.network.ResponseWrapperGoogle
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel
import com.synoza.driverapp.ui.dashboard.booking.models.VehicleModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

@HiltViewModel
class BookingsViewModel @Inject constructor(
    var repository: HomeRepository,
    var googleRepository: GoogleRepository) : BaseViewModel() {

    /**
     * Only this class writes the vehicle state; the UI observes it through vehicles.
     */
    private val _vehicles = MutableLiveData<Resource<ResponseWrapper<List<VehicleModel>>>>()
    val vehicles: LiveData<Resource<ResponseWrapper<List<VehicleModel>>>> get() = _vehicles

    // JVM name differs from the getter of `vehicles`
    @JvmName("getVehicles_2")
    fun getVehicles() = viewModelScope.launch {
        // Loading is set first so observers can show progress; it is then replaced by whatever
        // Resource the repository returns, success or error.
        _vehicles.value = Resource.loading()
        _vehicles.value = repository.getVehicles()
    }

    private val _submitRequest = MutableLiveData<Resource<ResponseWrapper<JsonObject>>>()
    val submitRequest: LiveData<Resource<ResponseWrapper<JsonObject>>> get() = _submitRequest

    /**
     * price and isAc are sent as given; every other field is read from BookingHelper when the
     * coroutine builds the body.
     */
    fun submitRequest(price: String, isAc: String) = viewModelScope.launch {
        val params = JSONObject()
        // With org.json, putting a null value removes the key, so a missing vehicle, address,
        // coordinate or trip type is left out of the body rather than sent as null.
        params.put("vehicle_type_id", BookingHelper.vehicleModel?.id)
        // The stored total is doubled, and a null total becomes 0.0; for example, 12.5 is sent as
        // 25.0.
        params.put("distance", (BookingHelper.distanceTotal ?: 0.0) * 2 )
        params.put("start_address", BookingHelper.getPickUpAddressValue())
        params.put("start_latitude" , BookingHelper.pickUpAddress?.latitude)
        params.put("start_longitude" , BookingHelper.pickUpAddress?.longitude)
        params.put("end_address", BookingHelper.getDropOffAddressValue())
        params.put("end_latitude" , BookingHelper.dropOffAddress?.latitude)
        params.put("end_longitude" , BookingHelper.dropOffAddress?.longitude)
        // Both times use a 12-hour clock with an AM/PM marker, the same pattern the fare request
        // sends.
        params.put("reached_time" , BookingHelper.pickUpTime.toFormat("yyyy-MM-dd hh:mm:ss a"))
        params.put("return_time" , BookingHelper.dropOffTime.toFormat("yyyy-MM-dd hh:mm:ss a"))
        params.put("number_of_passenger" , BookingHelper.vehicleModel?.passenger_capacity)
        params.put("estimated_price" , price)
        params.put("is_ac" , isAc)
        params.put("trip_type" , BookingHelper.tripType?.name)
        // location_id is sent only when a picnic point has been chosen.
        if(BookingHelper.picnicPointModel != null){
            params.put("location_id" , BookingHelper.picnicPointModel?.id)
        }

        // The JSON is serialized to text and wrapped with mediaType, which is not declared in this
        // class.
        val requestBody: RequestBody = params.toString().toRequestBody(mediaType)

        _submitRequest.value = Resource.loading()
        _submitRequest.value = repository.submitRequest(requestBody)
    }

    private val _fareCalculation = MutableLiveData<Resource<ResponseWrapper<JsonObject>>>()
    val fareCalculation: LiveData<Resource<ResponseWrapper<JsonObject>>> get() = _fareCalculation

    /**
     * Unlike submitRequest, the distance comes from the caller rather than
     * BookingHelper.distanceTotal, and it also sends total_time from getTimeCalculation.
     */
    fun getFareCalculation(distance: Double) = viewModelScope.launch {
        val params = JSONObject()
        params.put("vehicle_type_id", BookingHelper.vehicleModel?.id)
        // The distance is doubled here as well, so 10.0 is sent as 20.0.
        params.put("distance", distance * 2 )
        params.put("total_time", BookingHelper.getTimeCalculation())
        params.put("trip_type" , BookingHelper.tripType?.name)
        params.put("reached_time" , BookingHelper.pickUpTime.toFormat("yyyy-MM-dd hh:mm:ss a"))
        params.put("return_time" , BookingHelper.dropOffTime.toFormat("yyyy-MM-dd hh:mm:ss a"))
        if(BookingHelper.picnicPointModel != null){
            params.put("location_id" , BookingHelper.picnicPointModel?.id)
        }

        val requestBody: RequestBody = params.toString().toRequestBody(mediaType)

        _fareCalculation.value = Resource.loading()
        _fareCalculation.value = repository.getFareCalculation(requestBody)
    }

    private val _locations = MutableLiveData<Resource<ResponseWrapper<List<LocationModel>>>>()
    val locations: LiveData<Resource<ResponseWrapper<List<LocationModel>>>> get() = _locations

    // JVM name differs from the getter of `locations`
    @JvmName("getLocations_2")
    fun getLocations() = viewModelScope.launch {
        _locations.value = Resource.loading()
        // Loading stays visible for at least 300 ms before the repository is called.
        delay(300)
        _locations.value = repository.getLocations()
    }

    private val _direction = MutableLiveData<Resource<ResponseWrapperGoogle>>()
    val direction: LiveData<Resource<ResponseWrapperGoogle>> get() = _direction

    /**
     * Origin and destination go unchanged to googleRepository, whose result uses
     * ResponseWrapperGoogle instead of ResponseWrapper.
     */
    fun getDirection(origin: String, destination: String) = viewModelScope.launch {
        _direction.value = Resource.loading()
        _direction.value = googleRepository.getDirection(origin, destination)
    }

}
