/*
 * Runs a driver dashboard screen with an online/offline toggle label and a list of pending rides.
 * onViewCreated wires the click and refresh listeners, the ride list and the LiveData observers,
 * then reads the stored availability to pick the first label. A tap flips the local isOffline flag
 * and asks the view model for the new state. The driverState observer stores and shows the result,
 * and the rides observer fills the injected adapter.
 */
package com.synoza.driverapp.ui.dashboard.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.structure.ui.abstracts.BaseFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.adapters.RidesAdapter
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.toolbars.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(BaseFragment::class)
class DashboardFragment : Hilt_DashboardFragment(R.layout.fragment_dashboard) {
    val viewModel: DashboardViewModel by viewModels()
    /**
     * Holds the stored availability read at view creation; only the exact string "ONLINE" selects
     * online, and anything else shows offline.
     */
    var availabilityState: String? = null


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = DashboardFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var ridesAdapter: RidesAdapter

    /**
     * Holds the requested state rather than the shown one: a tap flips it before the request, so
     * it can differ from the label until driverState reports back.
     */
    var isOffline: Boolean = true

    override fun setTitlebar(titleBar: TitleBar?) {
        super.setTitlebar(titleBar)
        titleBar?.showToolbar1()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        setUpRecycler()

        setUpObserver()

        // Blocks the main thread until the stored value is read, so the label is set before
        // onViewCreated returns.
        runBlocking {
            // A missing key becomes an empty string, which falls to the offline branch below.
            availabilityState = dataStoreManager.getString("availabilityState")?:""
        }
        if(availabilityState == "ONLINE"){
            isOffline = false
            setOnlineSelected()
        }else{
            setOfflineSelected()
        }

    }

    private fun setUpObserver() {
        viewModel.driverState.observe(viewLifecycleOwner) {
            // The label and the stored value follow the local isOffline flag, and change only when
            // the request succeeds. After a failed request the flag goes back to what the label shows.
            if (it.status == Resource.Status.ERROR)
                isOffline = view?.findViewById<TextView>(R.id.tvUserState)?.text == getString(R.string.offline)
            handleState(it) {
                if (isOffline) {
                    lifecycleScope.launch { dataStoreManager.putString("availabilityState", "OFFLINE") }
                    setOfflineSelected()

                } else {
                    lifecycleScope.launch { dataStoreManager.putString("availabilityState", "ONLINE") }
                    setOnlineSelected()
                }
            }
        }

        // Each view creation starts one fetch of pending rides.
        viewModel.getPendingRides()

        viewModel.rides.observe(viewLifecycleOwner) { result ->
            handleState(result) {
                // A null result clears the list by showing an empty one.
                ridesAdapter.setItems(it.result ?: listOf())
            }
        }
    }

    fun setOnlineSelected(){
        // Needs a created view; the !! throws when view is null.
        view?.findViewById<TextView>(R.id.tvUserState)!!.text = getString(R.string.online)
        view?.findViewById<TextView>(R.id.tvUserState)!!.setBackgroundResource(R.drawable.bgrect_online)
    }

    fun setOfflineSelected(){
        view?.findViewById<TextView>(R.id.tvUserState)!!.text = getString(R.string.offline)
        view?.findViewById<TextView>(R.id.tvUserState)!!.setBackgroundResource(R.drawable.bgrect_offline)
    }

    private fun setUpListener() {
        view?.findViewById<TextView>(R.id.tvUserState)!!.setOnClickListener {
            // Only the flag and the request change here; the label waits for the driverState
            // observer.
            isOffline = !isOffline
            viewModel.updateAvailability(if (isOffline) "OFFLINE" else "ONLINE")
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setOnRefreshListener {
            // A refresh during a load is ignored, and its spinner stops at once.
            if (viewModel.isLoading.value == true) {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                return@setOnRefreshListener
            }
            // The spinner stops after a fixed 2000 ms, not when the rides arrive, and the ?. skips
            // it if the view is gone by then.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            }
            viewModel.clearData()
            viewModel.getPendingRides()
            Toast.makeText(requireContext(), "Refresh", Toast.LENGTH_SHORT).show()
        }

    }

    private fun setUpRecycler() {
        view?.findViewById<RecyclerView>(R.id.rvHome)!!.attach(ridesAdapter)
        ridesAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<RideModel> {
            override fun onItemClick(position: Int, data: RideModel) {
                // Opens the detail screen for the tapped ride.
                RideRequestDetailActivity.start(requireActivity(), data)
            }

        })
    }
}
