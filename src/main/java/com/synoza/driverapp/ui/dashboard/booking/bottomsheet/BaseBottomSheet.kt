/*
 * Gives bottom sheets one shared way to react to a network Resource: its status decides whether
 * the progress dialog is shown or hidden, whether a message appears, and whether the caller's
 * success callback runs. infoMessage must be injected before handleState is called.
 */
package com.synoza.driverapp.ui.dashboard.booking.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.Resource.Status
import com.synoza.driverapp.ui.dialogs.CustomProgress
import com.synoza.driverapp.views.errorpopups.InfoMessage
import javax.inject.Inject

open class BaseBottomSheet : BottomSheetDialogFragment() {

    val customProgress: CustomProgress by lazy {
        CustomProgress.getInstance()
    }
    @Inject lateinit var infoMessage: InfoMessage
    /**
     * Success with null data hides the progress but skips onSuccess, a null message is shown as an
     * empty string, and the loading branch needs an attached activity.
     */
    fun <T> handleState(resource: Resource<out T>, onSuccess: (T) -> Unit) {
        when (resource.status) {
            Status.SUCCESS -> {
                customProgress.hideProgress()
                resource.data?.let {
                    onSuccess(it)
                }
            }

            Status.ERROR -> {
                customProgress.hideProgress()
                infoMessage.show(view, resource.message ?: "")
            }

            Status.LOADING -> {
                customProgress.showProgress(requireActivity(), getString(R.string.loading), true)
                infoMessage.show(view, resource.message ?: "")
            }

            else -> {
            }
        }
    }
}
