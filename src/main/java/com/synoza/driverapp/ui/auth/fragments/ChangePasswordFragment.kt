/*
 * Collects a new password and its confirmation, checks them in a fixed order, and asks the shared
 * AuthViewModel to change the password for the email it holds. onViewCreated binds the
 * activity-scoped view model first, then wires the button and the changePass observer. A click
 * runs the checks in performApiCall, and only if all pass does it call changePassword. The result
 * arrives through changePass, and the block given to handleState calls clearStackTo with
 * LoginActivity.
 */
package com.synoza.driverapp.ui.auth.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.example.structure.ui.abstracts.BaseFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.clearStackTo
import com.synoza.driverapp.extensions.minLength
import com.synoza.driverapp.extensions.value
import com.synoza.driverapp.ui.auth.AuthViewModel
import com.synoza.driverapp.ui.auth.LoginActivity
import com.synoza.driverapp.ui.toolbars.TitleBar
import com.synoza.driverapp.views.widget.AnyEditText
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password) {

    /**
     * Set in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var viewModel: AuthViewModel

    override fun setTitlebar(titleBar: TitleBar?) {
        super.setTitlebar(titleBar)
        titleBar?.showToolbar3()
        titleBar?.setTvTitle("Change Password")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so every fragment of that activity gets the same AuthViewModel
        // instance, and with it the same email.
        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]

        setUpListener()
        // Runs after viewModel is assigned, since the observer subscribes to viewModel.changePass.
        setUpObservers()
    }


    private fun setUpListener() {

        requireView().findViewById<AnyButton>(R.id.btnChangePassword).setOnClickListener { performApiCall() }

    }

    private fun setUpObservers() {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not add a second observer.
        viewModel.changePass.observe(viewLifecycleOwner) { state ->
            handleState(state) {
                requireActivity().clearStackTo(LoginActivity::class.java)
            }
        }
    }

    private fun performApiCall() {

        val pass = requireView().findViewById<EditText>(R.id.etPass).value()
        val cpass = requireView().findViewById<EditText>(R.id.etConfirmPass).value()

        // Each check returns at its first failure, showing a message anchored to etPass and an
        // error on one field. For pass "abc12", the length check fails and the later checks never
        // run. For "secret1" and "secret2", both length checks pass and only the mismatch branch
        // fires.
        if (pass.isEmpty()) {
            infoMessage.show(
                requireView().findViewById(R.id.etPass),
                getString(R.string.empty_password)
            )
            requireView().findViewById<AnyEditText>(R.id.etPass).setError(getString(R.string.empty_password))
            return
        } else if (pass.minLength(6)) {
            infoMessage.show(
                requireView().findViewById(R.id.etPass),
                String.format(
                    getString(R.string._s_must_be_at_least__d_characters_long),
                    getString(R.string.password), 6
                )
            )
            requireView().findViewById<AnyEditText>(R.id.etPass).setError(
                String.format(
                    getString(R.string._s_must_be_at_least__d_characters_long),
                    getString(R.string.password), 6
                )
            )
            return
        } else if (cpass.isEmpty()) {
            infoMessage.show(
                requireView().findViewById(R.id.etPass),
                getString(R.string.empty_password)
            )
            requireView().findViewById<AnyEditText>(R.id.etConfirmPass)
                .setError(getString(R.string.empty_password))
            return
        } else if (cpass.minLength(6)) {
            infoMessage.show(
                requireView().findViewById(R.id.etPass),
                String.format(
                    getString(R.string._s_must_be_at_least__d_characters_long),
                    getString(R.string.password), 6
                )
            )
            requireView().findViewById<AnyEditText>(R.id.etConfirmPass).setError(
                String.format(
                    getString(R.string._s_must_be_at_least__d_characters_long),
                    getString(R.string.password), 6
                )
            )
            return
        } else if (pass != cpass) {
            infoMessage.show(
                requireView().findViewById(R.id.etPass),
                getString(R.string.password_mismatch)
            )
            requireView().findViewById<AnyEditText>(R.id.etConfirmPass)
                .setError(getString(R.string.password_mismatch))
            return
        }

        // A null email is sent as an empty string; the outcome comes back through changePass.
        viewModel.changePassword(viewModel.email ?: "", pass)

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChangePasswordFragment().apply {
                // Builds the fragment with an empty arguments Bundle.
                arguments = Bundle()
            }
    }
}
