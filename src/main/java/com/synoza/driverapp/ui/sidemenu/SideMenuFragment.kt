/*
 * Shows the side menu: a driver header with name, mobile number, rating and photo, above a
 * vertical list of menu entries. onViewCreated finds the header views and builds the list.
 * onResume fills the header from dataStoreManager.userModel, so the header is refilled every time
 * the fragment resumes. Taps on list entries go to the listener passed in through newInstance,
 * while the logout row and the driver header have their own handlers.
 */
package com.synoza.driverapp.ui.sidemenu

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.example.structure.ui.abstracts.BaseFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.ui.abstracts.BaseAdapter.OnItemClickListener
import com.synoza.driverapp.ui.auth.MyProfileActivity
import com.synoza.driverapp.ui.dashboard.ContactUsActivity
import com.synoza.driverapp.ui.dashboard.TnCActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity
import com.synoza.driverapp.ui.dashboard.wallet.WalletActivity
import com.synoza.ui.views.widget.AnyTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class SideMenuFragment : Hilt_SideMenuFragment(R.layout.fragment_sidemenu) {

    /**
     * setUpRecycler hands the current value to the adapter. It must be assigned before the view is
     * created, and reassigning it later does not reach the adapter.
     */
    var onItemClickListener: OnItemClickListener<SideMenuModel>? = null
    var resideMenuHandler: ResideMenuHandler? = null

    var currentPosition = 0
    /**
     * These header views are set in onViewCreated and force-unwrapped in setUserData, which relies
     * on onResume running after view creation.
     */
    var tvName: TextView? = null
    var tvEmail: TextView? = null
    var ivUser: ImageView? = null

    /**
     * Injected by Hilt and used to load the driver photo.
     */
    @Inject
    lateinit var requestManager: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvName = view.findViewById(R.id.tvName)
        ivUser = view.findViewById(R.id.img)
        tvEmail = view.findViewById(R.id.tvEmail)
        setUpRecycler()

        // Logout goes through the host activity and hides the menu in the callback. Nothing
        // happens when myBaseActivity is null.
        view.findViewById<LinearLayout>(R.id.llLogout).setOnClickListener {
            myBaseActivity?.logOutUser({
                hideMenu()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(200)
                }
            })
        }
        // Tapping the driver header opens the profile screen.
        view.findViewById<LinearLayout>(R.id.ll_driver).setOnClickListener {
            requireActivity().present(MyProfileActivity::class.java)
        }
    }

    /**
     * The mobile number is shown in the tvEmail view.
     */
    private fun setUserData() {
        val userModel = dataStoreManager.userModel
        tvName!!.text = userModel.name
        tvEmail!!.text = userModel.mobile

        // Unlike the other header views, the rating view is looked up here each time through view.
        view?.findViewById<AnyTextView>(R.id.tvRatings)!!.text =
            userModel.average_rating.toString()

        // The photo is cropped to a circle, and the placeholder shows while fullPath loads.
        requestManager
            .load(userModel.fullPath)
            .apply(
                RequestOptions
                    .circleCropTransform()
                    .placeholder(R.drawable.user_placeholder)
            )
            .into(ivUser!!)
    }

    /**
     * Builds seven fixed entries in display order. The third argument is the activity an entry
     * opens; Home, Invite and Logout pass null.
     */
    private fun setUpRecycler() {

        val adapter = SideMenuAdapter()
        view?.findViewById<RecyclerView>(R.id.rvMenuItems)!!.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val arrayList = ArrayList<SideMenuModel>()

        // with makes the localized title the receiver, so this inside the block is that string.
        with(getString(R.string.home)) {
            arrayList.add(SideMenuModel(R.drawable.menu_home, this, null))
        }

        with(getString(R.string.my_bookings)) {
            arrayList.add(SideMenuModel(R.drawable.ic_car, this, MyRidesActivity::class.java))
        }
        with(getString(R.string.wallet)) {
            arrayList.add(SideMenuModel(R.drawable.menu_wallet, this, WalletActivity::class.java))
        }
        with(getString(R.string.contact_us)) {
            arrayList.add(SideMenuModel(R.drawable.menu_contact, this, ContactUsActivity::class.java))
        }
        with(getString(R.string.invite)) {
            arrayList.add(SideMenuModel(R.drawable.ic_invite, this, null))
        }
        with(getString(R.string.tncs)) {
            arrayList.add(SideMenuModel(R.drawable.menu_setting, this, TnCActivity::class.java))
        }
        with(getString(R.string.logout)) {
            arrayList.add(SideMenuModel(R.drawable.ic_menu_logout, this, null))
        }

        // Items are set before the adapter is attached, and the listener after.
        adapter.setItems(arrayList)

        view?.findViewById<RecyclerView>(R.id.rvMenuItems)!!.attach(adapter)

        adapter.setOnItemClickListener(onItemClickListener)
    }

    /**
     * Refreshes the header on each resume, including on return from screens opened from the menu.
     */
    override fun onResume() {
        super.onResume()
        setUserData()
    }

    interface ResideMenuHandler{
        fun hideMenu()
    }

    companion object {
        fun moveToLoginActivity(activity: Activity?) {
        }

        /**
         * bind the onItemListener to this fragment
         * @param onItemClickListener OnItemClickListener - pass your listener
         */
        fun newInstance(resideMenuHandler: ResideMenuHandler?,onItemClickListener: OnItemClickListener<SideMenuModel>?) = SideMenuFragment().apply {

                // Both fields are set before any lifecycle call, so setUpRecycler sees the
                // listener. They are not stored in arguments, so a fragment recreated by the
                // system has both as null.
                this.resideMenuHandler=resideMenuHandler
                this.onItemClickListener=onItemClickListener
        }
    }
}
