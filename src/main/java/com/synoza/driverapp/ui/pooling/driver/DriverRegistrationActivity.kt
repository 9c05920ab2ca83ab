/*
 * Builds the driver registration screen: once the layout is set, six rows go into a Hilt-injected
 * RegistrationListAdapter shown in a vertical RecyclerView, each row with a localized title, the
 * same home icon and no class to open. The Done button hands AddDriverLicenseActivity to present,
 * which leads into the license, CNIC and ID screens.
 */
package com.synoza.driverapp.ui.pooling.driver

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.pooling.adapter.RegistrationListAdapter
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverLicenseActivity
import com.synoza.driverapp.ui.pooling.model.RegistrationModel
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_DriverRegistrationActivity as a DrawerActivity subclass that performs the
 * injection, so this class extends the generated class instead of DrawerActivity.
 */
@AndroidEntryPoint(DrawerActivity::class)
class DriverRegistrationActivity : Hilt_DriverRegistrationActivity() {

    /**
     * These overrides answer DrawerActivity hooks: they pick a toolbar with a title and back
     * arrow, show the back button, and set the header to Driver.
     */
    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    override fun getHeaderText(): String {
        return "Driver"
    }

    /**
     * Hilt fills this in during super.onCreate, and because the property is lateinit, reading it
     * before then throws.
     */
    @Inject
    lateinit var adapter: RegistrationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setUpRecycler and setUpListener run, because both look up
        // their views inside it.
        setContentView(R.layout.activity_driver_registration)
        setUpRecycler()
        setUpListener()
    }

    fun setUpListener(){
        findViewById<AnyButton>(R.id.btnDone).setOnClickListener {
            present(AddDriverLicenseActivity::class.java)
        }
    }

    private fun setUpRecycler() {
        // Rows appear in the order they are added, and the null third argument means no row
        // carries a class to open.
        val list: ArrayList<RegistrationModel> = ArrayList()

        list.add(
            RegistrationModel(
                R.drawable.menu_home,
                resources.getString(R.string.basic_info),
                null
            )
        )

        list.add(
            RegistrationModel(
                R.drawable.menu_home,
                resources.getString(R.string.driving_license),
                null
            )
        )
        list.add(
            RegistrationModel(
                R.drawable.menu_home,
                resources.getString(R.string.id_confirmation),
                null
            )
        )
        list.add(
            RegistrationModel(
                R.drawable.menu_home,
                resources.getString(R.string.cnic),
                null
            )
        )
        list.add(
            RegistrationModel(
                R.drawable.menu_home,
                resources.getString(R.string.agent_referral_code),
                null
            )
        )
        list.add(
            RegistrationModel(
                R.drawable.menu_home,
                resources.getString(R.string.vehicle_info),
                null
            )
        )

        adapter.setItems(list)

        val rvRegistration = findViewById<RecyclerView>(R.id.rvRegistration)
        rvRegistration.attach(adapter, RecyclerView.VERTICAL)
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<RegistrationModel> {
            override fun onItemClick(position: Int, data: RegistrationModel) {
            }

        })
    }


}
