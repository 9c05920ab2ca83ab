/*
 * Shows the ID confirmation form under a toolbar titled ID Confirmation with a back button.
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
class AddDriverIDActivity : Hilt_AddDriverIDActivity() {


    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    override fun getHeaderText(): String {
        return "ID Confirmation"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Next button is looked up in this layout, so the layout has to be set first.
        setContentView(R.layout.activity_add_driver_id)
        findViewById<AnyButton>(R.id.btnNext).setOnClickListener {
            // Next presents AddDriverCNICActivity, the same screen whose Next button opens this
            // one, so the driver can step back and forth between the two.
            present(AddDriverCNICActivity::class.java)
        }
    }

}
