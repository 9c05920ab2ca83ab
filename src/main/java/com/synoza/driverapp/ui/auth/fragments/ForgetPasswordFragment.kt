/*
 * Collects an email for a password change, checks it locally and asks the shared AuthViewModel to
 * send it. When the sendEmail state succeeds, it stores the email on the view model and navigates
 * to the OTP entry screen. onViewCreated must assign the lateinit viewModel before wiring the
 * button and observer, because both read it.
 */
package com.synoza.driverapp.ui.auth.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.structure.ui.abstracts.BaseFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.isValidEmail
import com.synoza.driverapp.extensions.value
import com.synoza.driverapp.ui.auth.AuthViewModel
import com.synoza.driverapp.ui.toolbars.TitleBar
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_forget_password.*
import kotlin.jvm.JvmStatic

/**
 * Hilt generates Hilt_ForgetPasswordFragment as a subclass of BaseFragment, which is why the class
 * extends that name and BaseFragment is passed to the annotation.
 */
@AndroidEntryPoint(BaseFragment::class)
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment(R.layout.fragment_forget_password) {

    lateinit var viewModel: AuthViewModel

    override fun setTitlebar(titleBar: TitleBar?) {
        super.setTitlebar(titleBar)
        titleBar?.showToolbar3()
        titleBar?.setTvTitle("Change Password")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This instance is scoped to the activity, so the email stored on success stays reachable
        // by other fragments hosted by the same activity.
        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        setUpListener()
        setUpObservers()
    }

    private fun setUpListener() {
        view?.findViewById<AnyButton>(R.id.btnChangePassword)!!.setOnClickListener {
            performApiCall()
        }
    }

    private fun setUpObservers() {
        viewModel.sendEmail.observe(viewLifecycleOwner) { state ->
            this.handleState(state) {
                // The email is read again from the field at success time rather than taken from
                // the value that was sent.
                viewModel.email = etEmail.value()
                loadFragment(actionId = R.id.action_forgetPasswordFragment_to_enterOTPFragment2)
            }
        }
    }

    private fun performApiCall() {
        val emailData = etEmail.value()

        // The checks run in order, and the first failure shows its message and returns, so
        // sendEmail is called only for a non-empty address that passes isValidEmail.
        if (emailData.isEmpty()) {
            infoMessage.show(view?.findViewById(R.id.etEmail),getString(R.string.empty_email_address))
            etEmail.error = getString(R.string.empty_email_address)
            return
        }
        if (!emailData.isValidEmail()) {
            infoMessage.show(view?.findViewById(R.id.etEmail),getString(R.string.please_enter_valid_email))
            etEmail.error = getString(R.string.please_enter_valid_email)
            return
        }

        viewModel.sendEmail(emailData)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = ForgetPasswordFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
