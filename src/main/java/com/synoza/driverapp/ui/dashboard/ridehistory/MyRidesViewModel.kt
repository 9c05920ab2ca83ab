/*
 * Loads the driver's rides from the repository and exposes them as read-only observable state,
 * which only this class writes.
 */
package com.synoza.driverapp.ui.dashboard.ridehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RidesParentModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyRidesViewModel @Inject constructor(var repository: HomeRepository) : BaseViewModel() {

    private val _rides = MutableLiveData<Resource<ResponseWrapper<RidesParentModel>>>()
    val rides: LiveData<Resource<ResponseWrapper<RidesParentModel>>> = _rides
    /**
     * The scope runs on the main thread, so both values are set directly, and each call emits
     * loading and then the result.
     */
    fun getMyRides() = viewModelScope.launch {
        _rides.value = Resource.loading()
        _rides.value = repository.getMyRides()
    }

    /**
     * Returns an empty list when nothing has loaded yet or the previous group is null.
     */
    fun getCompletedNCancel(): List<RideModel> {
        return rides.value?.data?.result?.previous ?: listOf()
    }
}
