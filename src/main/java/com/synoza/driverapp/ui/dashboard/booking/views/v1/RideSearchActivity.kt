/*
 * Shows a searching-for-driver screen with a ripple animation on its content view. Back presses
 * are held behind a confirmation dialog, so the search is left only when the user agrees.
 */
package com.synoza.driverapp.ui.dashboard.booking.views.v1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.R

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_ride_search.*

@AndroidEntryPoint(DrawerActivity::class)
class RideSearchActivity : Hilt_RideSearchActivity() {

    override fun getToolbarType(): ToolbarType = (ToolbarType.TITLE_WITH_BACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_search)
        // The animation is started once, here in onCreate.
        content.startRippleAnimation()
    }

    override fun onBackPressed() {
        // The default back handling runs only from the YES button, which closes the screen. NO has
        // a null listener, so the dialog just dismisses and the search screen stays open.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.alert))
            .setMessage("Do you want to cancel Searching?")
            .setPositiveButton("YES", { dialog, which ->
                super.onBackPressed()
            })
            .setNegativeButton("NO", null)
            .show()
    }

    override fun getBackButtonVisibility(): Int = View.VISIBLE

    override fun getHeaderText(): String = "Searching For Driver"

    companion object {
        fun start(activity: Activity) =
            activity.startActivity(Intent(activity, RideSearchActivity::class.java))
    }
}
