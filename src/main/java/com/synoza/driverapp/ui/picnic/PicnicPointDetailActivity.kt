/*
 * Shows a picnic point detail screen as a Hilt-injected activity on DrawerActivity, with a "Picnic
 * Points" title toolbar and a visible back button. onCreate inflates the layout first and then
 * wires the listeners, because the listener setup looks up btnBookNow in that layout. Tapping the
 * button opens DashboardActivity with a bundle flag marking the destination as already chosen.
 */
package com.synoza.driverapp.ui.picnic

import android.os.Bundle
import android.view.View
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class PicnicPointDetailActivity : Hilt_PicnicPointDetailActivity(){

    override fun getHeaderText(): String? {
       return "Picnic Points"
    }

    override fun getBackButtonVisibility(): Int {
        return  View.VISIBLE
    }

    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setUpListener, because findViewById finds btnBookNow only once this
        // layout is set.
        setContentView(R.layout.activity_picnic_point_detail)
        setUpObservers()
        setUpListener()
    }


    fun setUpObservers() {

    }

    fun setUpListener() {
        findViewById<AnyButton>(R.id.btnBookNow).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isDestinationPreselected", true)
            present(
                DashboardActivity::class.java,
                bundle
            )
        }

    }
}
