/*
 * Each list of picnic points is offered to the UI as a private MutableLiveData with a public
 * read-only LiveData, and a matching method fills it. Each method starts a coroutine in
 * viewModelScope that first posts a loading Resource and then posts whatever the repository
 * returns. The paged calls also build a map of string query parameters first. Every call starts a
 * new Job, so when calls overlap the last one to finish sets the value.
 */
package com.synoza.driverapp.ui.picnic.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synoza.driverapp.data.GoogleRepository
import com.synoza.driverapp.data.HomeRepository
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import com.synoza.driverapp.ui.picnic.models.PicnicParentModel
import com.synoza.driverapp.ui.picnic.models.PicnicPointModel
import com.synoza.driverapp.ui.picnic.models.teno.PagingWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PicnicPointViewModel @Inject constructor(
    var repository: HomeRepository,
    var googleRepository: GoogleRepository
) : BaseViewModel() {

    /**
     * This holds no value until getPicnicPoints is first called, so observers get nothing before
     * that.
     */
    private val _picnicPoints = MutableLiveData<Resource<ResponseWrapper<List<PicnicParentModel>>>>()
    val picnicPoints: LiveData<Resource<ResponseWrapper<List<PicnicParentModel>>>> =
        _picnicPoints

    /**
     * The property picnicPoints already makes a JVM getter named getPicnicPoints(), so this
     * function needs another JVM name to avoid a clash.
     */
    @JvmName("getPicnicPoints_2")
    fun getPicnicPoints(): Job = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed, and
        // observers get the loading state before the result.
        _picnicPoints.value = Resource.loading()
        _picnicPoints.value = repository.getPicnicPoints()
    }


    private val _trendingPoints =
        MutableLiveData<Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>>>()
    val trendingPoints: LiveData<Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>>> =
        _trendingPoints

    fun getTrendingPoints(page: Int = 0, limit: Int = 20, search: String = "") =
        viewModelScope.launch {
            // LinkedHashMap keeps insertion order, so the defaults give page "0", limit "20" and
            // search "". An empty search is still sent and not left out.
            val params = LinkedHashMap<String, String>().apply {
                put("page", page.toString())
                put("limit", limit.toString())
                put("search", search)
            }
            _trendingPoints.value = Resource.loading()
            _trendingPoints.value = repository.getTrendingPoints(params)
        }

    private val _searchPoint =
        MutableLiveData<Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>>>()
    val searchPoint: LiveData<Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>>> =
        _searchPoint

    fun getSearchPoint(
        category_id: Int,
        page: Int = 0,
        limit: Int = 20,
        search: String = ""
    ) =
        viewModelScope.launch {
            // category_id goes between limit and search; category 5 on page 1 gives page "1",
            // limit "20", category_id "5", search "".
            val params = LinkedHashMap<String, String>().apply {
                put("page", page.toString())
                put("limit", limit.toString())
                put("category_id", category_id.toString())
                put("search", search)
            }
            _searchPoint.value = Resource.loading()
            _searchPoint.value = repository.getSearchPoint(params)
        }

    private val _searchAllPoint =
        MutableLiveData<Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>>>()
    val searchAllPoint: LiveData<Resource<ResponseWrapper<PagingWrapper<List<PicnicPointModel>>>>> =
        _searchAllPoint

    fun getSearchAllPoint(
        page: Int = 0,
        limit: Int = 20,
        search: String = ""
    ) =
        viewModelScope.launch {
            // These are the same parameters as getTrendingPoints, but they go to a different
            // repository call and a different LiveData.
            val params = LinkedHashMap<String, String>().apply {
                put("page", page.toString())
                put("limit", limit.toString())
                put("search", search)
            }
            _searchAllPoint.value = Resource.loading()
            _searchAllPoint.value = repository.getSearchAllPoint(params)
        }
}
