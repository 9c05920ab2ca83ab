/*
 * Handles two dashboard actions for the driver through HomeRepository: updating availability and
 * fetching pending rides. Each action launches a coroutine in viewModelScope and returns its Job.
 * Each one publishes a loading value and then the repository's result to its own LiveData. Results
 * are assigned with value, which works because viewModelScope runs on the main dispatcher.
 */
package com.synoza.driverapp.ui.dashboard.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@HiltViewModel
class DashboardViewModel @Inject constructor(
    var repository: HomeRepository
) :
    ViewModel() {
    /**
     * Content type for the JSON body that updateAvailability sends.
     */
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    private val _driverState = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()
    val driverState: LiveData<Resource<ResponseWrapper<JsonElement>>> get() = _driverState
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Sends a body of the form {"state": state}. Observers of driverState see Resource.loading()
     * first, then whatever the repository returns.
     */
    fun updateAvailability(state: String): Job = viewModelScope.launch {
        val obj = JSONObject()
        obj.put("state", state);
        val bodyRequest = obj.toString().toRequestBody(mediaType)
        _driverState.value = Resource.loading()
        _driverState.value = repository.updateAvailability(bodyRequest)
    }

    private val _rides = MutableLiveData<Resource<ResponseWrapper<List<RideModel>>>>()
    val rides: LiveData<Resource<ResponseWrapper<List<RideModel>>>> get() = _rides

    /**
     * Follows the same loading-then-result sequence as updateAvailability, but on the rides
     * stream.
     */
    fun getPendingRides(): Job = viewModelScope.launch {
        _rides.value = Resource.loading()
        _rides.value = repository.getPendingRides()
    }

    /**
     * Replaces the current rides with a success that wraps a default ResponseWrapper. Observers
     * leave the loading state without a new request being made.
     */
    fun clearData() {
        _rides.value = Resource.success(ResponseWrapper())
    }
}
