/*
 * Hosts the sign-in screens in a navigation host fragment placed in the container view, and passes
 * activity results on to whichever fragment that host holds first.
 */
package com.synoza.driverapp.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.synoza.driverapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DrawerActivity::class)
class LoginActivity : Hilt_LoginActivity() {


    override fun getContainer(): Int = R.id.container
    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_AUTH

    lateinit var navHostFragment: NavHostFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Must follow setContentView, as the host comes from that layout; the cast throws if the
        // container holds another fragment type.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navHostFragment.navController
        setListeners()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Throws if the navigation host has no child fragment attached.
        navHostFragment.childFragmentManager.fragments[0].onActivityResult(requestCode,resultCode,data)

    }

    private fun setListeners() {

    }


}
