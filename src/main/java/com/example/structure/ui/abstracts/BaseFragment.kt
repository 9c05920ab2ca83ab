/*
 * Base fragment that inflates the layout whose resource id it is given and keeps a reference to
 * the hosting DrawerActivity. Loader, state handling, menu and title bar calls are passed on to
 * that activity. The reference is set in onAttach and set again in onActivityCreated, which also
 * caches the progress bar. Until then, or under any other host, these forwarding calls do nothing.
 * Subclasses override setTitlebar, which onResume calls, and navigate with loadFragment.
 */
package com.example.structure.ui.abstracts

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.synoza.driverapp.data.local.DataStoreManager
import com.synoza.driverapp.extensions.hide
import com.synoza.driverapp.extensions.show
import com.synoza.driverapp.extensions.slideInOutNavOption
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.ui.abstracts.BaseActivity
import com.synoza.driverapp.ui.toolbars.TitleBar
import com.synoza.driverapp.views.errorpopups.InfoMessage
import com.vertex.raido.R

import javax.inject.Inject

abstract class BaseFragment(private val layoutId: Int) : Fragment() {
    @Inject
    lateinit var infoMessage: InfoMessage
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Stays null until onActivityCreated, so showLoader and hideLoader do nothing before then.
     */
    private var progressBar: ProgressBar? = null
    protected var myBaseActivity: DrawerActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast gives null for any other host, so every forwarding method below silently
        // does nothing.
        myBaseActivity = context as? DrawerActivity
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        myBaseActivity = activity as? DrawerActivity
        progressBar = myBaseActivity?.progressBar
    }

    fun hideMenu() {
        myBaseActivity?.hideMenu()
    }


    private fun setupViews() {
    }


    open fun setTitlebar(titleBar: TitleBar?) {
    }

    protected fun <T> handleState(resource: Resource<T>, onSuccess: ((T) -> Unit)) {
        myBaseActivity?.handleState(resource, onSuccess)
    }

    protected fun showLoader() {
        progressBar?.show()
    }

    protected fun hideLoader() {
        progressBar?.hide()
    }

    protected fun loadFragment(
        container: Int? = null,
        actionId: Int,
        navOptions: NavOptions = slideInOutNavOption()) {
        // Falls back to the activity's own navigation container when none is given
        val mActivity = (activity as? BaseActivity)
        // A null container falls back to getContainer(). If the host is not a BaseActivity, no
        // navigation happens.
        mActivity?.findNavController(container ?: mActivity.getContainer())
            ?.navigate(actionId, null, navOptions)


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title bar is set up again when the fragment comes back from
        // the back stack.
        setTitlebar(getBaseActivity()?.titleBar)
    }

    protected open fun getBaseActivity(): DrawerActivity? {
        return myBaseActivity
    }

    fun logOutUser(onSuccess: ((Unit) -> Unit)) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        // Only the "OK" button, in the negative slot, calls onSuccess. The button labelled with
        // the cancel string just dismisses the dialog. requireActivity throws if the fragment is
        // detached.
        builder.setMessage(requireActivity().getString(R.string.are_you_sure_you_want_to_log_out))
            .setTitle(requireActivity().getString(R.string.logout))
            .setCancelable(true)
            .setPositiveButton(requireActivity().getString(R.string.cancel), null)
            .setNegativeButton("OK") { _: DialogInterface?, _: Int ->
                onSuccess(Unit)
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }
}
