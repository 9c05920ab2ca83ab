/*
 * Shows a ride-request confirmation screen. Tapping btnConfirm opens a success dialog, and its
 * done action clears the back stack down to HomeActivity.
 */
package com.synoza.driverapp.ui.pooling.pessenger

import android.os.Bundle
import android.view.View
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dialogs.GenericSuccessDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_ride_request.*

@AndroidEntryPoint(DrawerActivity::class)
class RideRequestActivity : Hilt_RideRequestActivity() {

    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK
    override fun getHeaderText(): String = "Ride Request"
    override fun getBackButtonVisibility() = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_request)

        btnConfirm.setOnClickListener {
            showSuccessDialog()
        }
    }

    // The dialog reports done through the DialogProtocol callback rather than closing on its own,
    // so navigation happens only from onDoneClick.
    private fun showSuccessDialog() {
        val dialog = GenericSuccessDialog(
            this,
            object : GenericSuccessDialog.DialogProtocol {
                override fun onDoneClick() {
                    clearStackTo(HomeActivity::class.java)
                }
            },
            shortDesc = "Request Submitted",
            longDesc = "Thank You!"
        )
        dialog.show()
    }
}
