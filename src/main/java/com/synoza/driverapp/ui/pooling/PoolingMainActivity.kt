/*
 * Car-pooling entry screen: it shows a titled toolbar with a back button, then sends the passenger
 * button to PessengerMainActivity and the driver button to DriverRegistrationActivity through
 * present. The toolbar hooks override the Hilt-generated DrawerActivity base and only return fixed
 * values.
 */
package com.synoza.driverapp.ui.pooling

import android.os.Bundle
import android.view.View
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.ui.pooling.driver.DriverRegistrationActivity
import com.synoza.driverapp.ui.pooling.pessenger.PessengerMainActivity
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class PoolingMainActivity: Hilt_PoolingMainActivity() {

    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    override fun getHeaderText(): String {
       return "Car Pooling"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pooling_main)
        // Listeners are attached only after setContentView, because findViewById searches the
        // layout that call inflated.
        setUpListener()
    }

    private fun setUpListener(){
        findViewById<AnyButton>(R.id.btnPassenger).setOnClickListener {
            present(PessengerMainActivity::class.java)
        }

        findViewById<AnyButton>(R.id.btnDriver).setOnClickListener {
            present(DriverRegistrationActivity::class.java)
        }
    }
}
