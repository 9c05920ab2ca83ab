/*
 * Lets subclasses navigate by action id inside the container view they name, with slide animations
 * unless other NavOptions are passed.
 */
package com.synoza.driverapp.ui.abstracts

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.synoza.driverapp.extensions.slideInOutNavOption

abstract class BaseActivity : AppCompatActivity() {
    fun loadFragment(actionId: Int, navOptions: NavOptions = slideInOutNavOption()) {
        findNavController(getContainer()).navigate(actionId, null, navOptions)
    }

    /**
     * Subclasses override this with their nav host view id, because loadFragment looks up the nav
     * controller from it.
     */
    @IdRes
    open fun getContainer(): Int = 0
}
