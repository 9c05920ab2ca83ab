/*
 * Shows the driving license form under a toolbar titled Driving License with a back button. It is
 * the first screen reached from the registration list's Done button.
 */
package com.synoza.driverapp.ui.pooling.driver.registration

import android.os.Bundle
import android.view.View
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.present
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class AddDriverLicenseActivity : Hilt_AddDriverLicenseActivity() {


    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    override fun getHeaderText(): String {
        return "Driving License"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_driver_license)
        findViewById<AnyButton>(R.id.btnNext).setOnClickListener {
            // Next moves on to the CNIC screen, which is also where the ID screen's Next button
            // leads.
            present(AddDriverCNICActivity::class.java)
        }
    }

}
