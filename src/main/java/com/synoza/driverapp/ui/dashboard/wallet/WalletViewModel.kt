/*
 * Holds the state of the wallet balance request for WalletActivity. getBalance launches a
 * coroutine that publishes a loading Resource, then the repository's result, through a read-only
 * LiveData.
 */
package com.synoza.driverapp.ui.dashboard.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(var repository: HomeRepository) : BaseViewModel() {

    private val _walletBalance = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()
    fun getBalance() = viewModelScope.launch {
        // Setting value must happen on the main thread; viewModelScope launches on the main
        // dispatcher, so both writes run there in order.
        _walletBalance.value = Resource.loading()
        _walletBalance.value = repository.getWalletBalance()
    }

    /**
     * Exposes _walletBalance as read-only, so only this class can publish states.
     */
    val walletBalance: LiveData<Resource<ResponseWrapper<JsonElement>>> get() = _walletBalance

}
